package com.fenvevo.txresult;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int sumup_ic_tx_cash_1 = 2131233224;

        public static int sumup_ic_tx_cash_2 = 2131233225;

        public static int sumup_ic_tx_error = 2131233226;

        public static int sumup_ic_tx_error_frame_1 = 2131233227;

        public static int sumup_ic_tx_error_frame_2 = 2131233228;

        public static int sumup_ic_tx_error_frame_3 = 2131233229;

        public static int sumup_ic_tx_error_frame_4 = 2131233230;

        public static int sumup_ic_tx_error_frame_5 = 2131233231;

        public static int sumup_ic_tx_error_frame_6 = 2131233232;

        public static int sumup_ic_tx_error_frame_7 = 2131233233;

        public static int sumup_ic_tx_success = 2131233234;

        public static int sumup_ic_tx_success_frame_1 = 2131233235;

        public static int sumup_ic_tx_success_frame_2 = 2131233236;

        public static int sumup_ic_tx_success_frame_3 = 2131233237;

        public static int sumup_ic_tx_success_frame_4 = 2131233238;

        public static int sumup_ic_tx_success_frame_5 = 2131233239;

        public static int sumup_ic_tx_success_frame_6 = 2131233240;

        public static int sumup_ic_tx_success_frame_7 = 2131233241;

        public static int sumup_ic_tx_warn = 2131233242;

        public static int sumup_ic_tx_warn_frame_1 = 2131233243;

        public static int sumup_ic_tx_warn_frame_2 = 2131233244;

        public static int sumup_ic_tx_warn_frame_3 = 2131233245;

        public static int sumup_ic_tx_warn_frame_4 = 2131233246;

        private drawable() {
        }
    }

    public static final class id {
        public static int btn_done = 2131427540;

        public static int btn_primary = 2131427551;

        public static int btn_print = 2131427552;

        public static int btn_print_gift_card = 2131427553;

        public static int btn_secondary = 2131427554;

        public static int btn_send_receipt = 2131427555;

        public static int btn_show_qr_code = 2131427556;

        public static int constraint_layout = 2131427669;

        public static int content_layout = 2131427700;

        public static int iv_icon = 2131428057;

        public static int iv_success = 2131428074;

        public static int loyalty_layout = 2131428170;

        public static int notification_and_buttons = 2131428297;

        public static int progress_bar = 2131428434;

        public static int receipt_title = 2131428476;

        public static int toast_notification = 2131428787;

        public static int tv_amount = 2131428836;

        public static int tv_description = 2131428846;

        public static int tv_details = 2131428847;

        public static int tv_title = 2131428888;

        public static int tv_transaction_successful = 2131428889;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment_transaction_failed = 2131624053;

        public static int fragment_transaction_success = 2131624054;

        public static int layout_toast_and_buttons_success = 2131624077;

        private layout() {
        }
    }

    public static final class string {
        public static int sumup_btn_done = 2132018062;

        public static int sumup_btn_send = 2132018076;

        public static int sumup_l10n_printing = 2132018181;

        public static int sumup_mobile_payments_qr_scan = 2132018211;

        public static int sumup_print = 2132018273;

        public static int sumup_receipt_alert_title_print = 2132018302;

        public static int sumup_receipt_btn_send = 2132018303;

        public static int sumup_receipt_field_qr_code_cta = 2132018310;

        public static int sumup_receipt_screen_title = 2132018312;

        public static int sumup_successful_transaction = 2132018340;

        public static int sumup_successful_transaction_give_cash = 2132018341;

        public static int sumup_successful_transaction_money_sent = 2132018342;

        public static int sumup_tx_successful_next_payment = 2132018382;

        public static int sumup_txresult_cash_result_info = 2132018384;

        public static int sumup_txresult_dismiss = 2132018385;

        public static int sumup_txresult_print_gift_card = 2132018386;

        public static int sumup_txresult_print_missing_transaction_data_message = 2132018387;

        public static int sumup_txresult_print_receipt = 2132018388;

        public static int sumup_txresult_print_receipt_download_failed_message = 2132018389;

        public static int sumup_txresult_print_timed_out_message = 2132018390;

        public static int sumup_txresult_tip_result_info = 2132018391;

        private string() {
        }
    }
}
