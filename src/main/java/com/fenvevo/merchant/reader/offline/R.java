package com.fenvevo.merchant.reader.offline;

public final class R {

  private R() {
  }

  public static final class string {
    public static int sumup_offline_device_not_supported = 2132018223;

    public static int sumup_offline_failed_transaction = 2132018224;

    public static int sumup_offline_failure_reason_batch_not_uploaded = 2132018225;

    public static int sumup_offline_failure_reason_invalid_security_patch = 2132018226;

    public static int sumup_offline_failure_reason_max_amount_per_tx_limit = 2132018227;

    public static int sumup_offline_failure_reason_max_tx_limit = 2132018228;

    public static int sumup_offline_failure_reason_min_amount_per_tx_limit = 2132018229;

    public static int sumup_offline_failure_reason_time_window_limit = 2132018230;

    public static int sumup_offline_payment_flow_indicator_message = 2132018231;

    public static int sumup_offline_payment_terminal_connection_prompt = 2132018232;

    public static int sumup_offline_successful_transaction = 2132018233;

    private string() {
    }
  }
}
