/*
 * Shared string keys and integer codes for a JSON-RPC 2.0 exchange: envelope members, method
 * names, targets, settings keys, attribute names inside message bodies, server error codes and
 * payment type numbers. There is no state or behavior here. Other code reads these constants when
 * it builds or parses messages, so each key has to match the text on the wire exactly. Every
 * interface field is implicitly public, static and final, and these are compile-time constants.
 * Their values are therefore copied into each class that uses them, and a changed value takes
 * effect only after those classes are recompiled.
 */
package com.fenvevo.base.network.serverdriven.cube.rpc;

/**
 * Rpc protocol definition
 *
 */
public interface rpcProtocol {

    /**
     * This field has no modifiers but is just as public static final as the marked fields below,
     * because every interface field is. JSON-RPC 2.0 expects exactly this value in the jsonrpc
     * member.
     */
    String JSON_RPC_VERSION = "2.0";

    /**
     * The settings keys use both a SETTINGS_ and a SETTING_ prefix, so a search for one prefix
     * misses part of the group.
     */
    public static final String SETTINGS = "settings";
    public static final String SETTINGS_MOBILE_PAYMENT = "mobile_payment";
    public static final String SETTINGS_CASH_PAYMENT = "cash_payment";
    public static final String SETTINGS_CASH_MANAGEMENT = "cash_management";
    /**
     * The key on the wire is the string value, which here does not follow the constant name. The
     * same holds for the table management, offline payment and installments keys below.
     */
    public static final String SETTINGS_PIN_CODE_FEATURE = "pos_pin_access";
    public static final String SETTINGS_INCLUDE_VAT = "include_vat";
    public static final String SETTINGS_CHECKOUT_PREFERENCE_ID = "checkout_preference_id";
    public static final String SETTINGS_TABLE_MANAGEMENT = "pos_table_management";
    public static final String SETTINGS_ADVANCED_MODE = "advanced_mode";
    public static final String SETTINGS_READER_PAYMENT = "reader_payment";
    public static final String SETTING_TIPPING = "tipping";
    public static final String SETTING_TIP_RATES = "tip_rates";
    public static final String SETTING_READER_OFFLINE_PAYMENT = "offline_payment";
    public static final String SETTING_SURCHARGING = "surcharging";
    public static final String SETTING_SURCHARGING_RATE = "surcharging_rate";
    public static final String SETTING_INSTALLMENTS = "installments_enabled";
    public static final String SETTINGS_MULTIPLE_OPEN_ORDERS = "multiple_open_orders";
    public static final String SETTING_DEFAULT_ORDER_TYPE = "default_order_type";
    public static final String SETTING_ORDER_TYPE_ENABLED = "order_type_enabled";

    /**
     * These are the four members of a JSON-RPC 2.0 request: the version marker, the method name,
     * the parameters and the id. The server echoes the id in its response so that a reply can be
     * matched to its call.
     */
    public static final String JSON_RPC = "jsonrpc";
    public static final String METHOD = "method";
    public static final String PARAMS = "params";
    public static final String ID = "id";
    public static final String ATTR_TIME_STAMP = "time_stamp";
    public static final String ATTR_SESSION_ID = "session_id";
    /**
     * This key is camelCase, unlike the snake_case keys around it, so copy the value exactly.
     */
    public static final String ATTR_DASHBOARD_OTP = "otpToken";
    public static final String ATTR_RESULT = "result";
    public static final String ATTR_PRODUCT_IMAGE_URL = "image_url";
    /**
     * This holds the same value as ATTR_SELL_ONLINE below, so either constant writes or reads the
     * same key.
     */
    public static final String ATTR_PRODUCT_SELL_ONLINE = "sell_online";
    public static final String CHECKOUT_ENDPOINT_PATH = "/api/checkout/v0";

    public static final String ATTR_SELL_ONLINE = "sell_online";
    public static final String ATTR_LOGIN_USERNAME = "username";
    public static final String ATTR_LOGIN_PASSWORD = "password";
    public static final String ATTR_LOGIN_LANGUAGE = "language";
    public static final String ATTR_LOGIN_LOCALE = "locale";
    public static final String ATTR_JWT = "jwt";

    public static final String ATT_SCREENS = "screens";

    public static final String ATTR_SHOW_SCREEN = "show_screen";
    public static final String ATTR_VAT_DESCRIPTION = "description";
    public static final String ATTR_VAT_RATE = "rate";

    /**
     * generic server response attributes
     */
    public static final String ATTR_ID = "id";
    /**
     * Together with ATTR_ID (the same string as ID) and ATTR_RESULT, this names the members of a
     * JSON-RPC 2.0 response, which carries either a result or an error but not both.
     */
    public static final String ATTR_ERROR = "error";

    /**
     * server specific error codes
     */
    public static final int ERR_USER_ACCESS_TOKEN_INVALID = 1;
    /**
     * These are small positive codes compared against the code the server returns. The negative
     * -32010 above falls in the -32000 to -32099 band that JSON-RPC 2.0 reserves for
     * server-defined errors, so the two groups cannot collide.
     */
    public static final int ERR_USER_ACCESS_TOKEN_EXPIRED = 2;
    public static final int ERR_USER_ACCESS_TOKEN_MISSING = 3;
    public static final int ERR_USER_ACCESS_OUTDATED_APP = 8;
    public static final int ERR_SERVER_MAINTENANCE = 515;

    /**
     * error codes
     */
    public static final int RPC_ERROR_INVALID_PASSWORD_REFUND = -32010;

    /**
     * This is the same string as ATTR_LOGIN_LOCALE, so both constants produce one key.
     */
    public static final String ATTR_LOCALE = "locale";

    /**
     * Both constants hold the same key and can be used interchangeably.
     */
    public static final String ATTR_ACCESSTOKEN = "accesstoken";
    public static final String ATTR_ACCESS_TOKEN = "accesstoken";

    public static final String METHOD_LOGIN = "login";

    public static final String METHOD_CHECKOUT = "checkout";

    /**
     * Method names go in the method member of the envelope. They mix a plain lowercase word and
     * camelCase, so copy them as written.
     */
    public static final String METHOD_GET_TRANSACTION_STATUS = "getTransactionStatus";


    public static final String ATTR_TRANSACTION = "transaction";
    public static final String ATTR_TRANSACTION_CLIENT_TRANSACTION_ID = "client_transaction_id";
    public static final String ATTR_TRANSACTION_CHECKOUT_ID = "checkout_id";
    public static final String ATTR_TRANSACTION_AMOUNT = "amount";
    public static final String ATTR_TRANSACTION_TRANSACTION_CODE = "transaction_code";
    public static final String ATTR_TRANSACTION_STATUS = "status";
    public static final String ATTR_TRANSACTION_MERCHANT_CODE = "merchant_code";
    public static final String ATTR_TRANSACTION_TRANSACTION_ID = "transaction_id";
    public static final String ATTR_TRANSACTION_SERVER_TRANSACTION_ID = "server_transaction_id";
    public static final String ATTR_TRANSACTION_URL = "url";

    /* error codes */
    public static final int PAYMENT_ERROR_INVALID_AFFILIATE_CREDENTIALS = 10;

    /* Payment Types */
    public static final int PAYMENT_TYPE_CASH = 1;
    /**
     * The numbers are not contiguous (1 to 4, then 8 to 10, then 33). Code that maps them must
     * therefore list each value rather than test a range.
     */
    public static final int PAYMENT_TYPE_CC_SIGNATURE = 2;
    public static final int PAYMENT_TYPE_CC = 3;
    public static final int PAYMENT_TYPE_ELV = 4;
    public static final int PAYMENT_TYPE_CC_CUSTOMER_ENTERED = 8;
    public static final int PAYMENT_TYPE_MANUAL_ENTRY = 9;
    public static final int PAYMENT_TYPE_EMV = 10;
    public static final int PAYMENT_TYPE_CFT_CASH = 33;

    /* Constants for logging in to user management */
    public static final String ATTR_LOGIN_SDK_KEY = "sdk_key";

    public static final String ATTR_CURRENCY = "currency";

    /* JSON-RPC API content attributes */
    public static final String ATTR_LATITUDE = "lat";
    public static final String ATTR_LONGITUDE = "lon";
    public static final String ATTR_HORIZONTAL_ACCURACY = "horizontal_accuracy";
    public static final String ATTR_LOCATION = "location";

    /**
     * JSON-RPC API targets
     */

    public static final String TARGET_PRODUCT = "product";
    public static final String TARGET_SHELF = "shelf";
    public static final String TARGET_REFERRAL = "referral";
    public static final String TARGET_USER = "user";

    public static final String TARGET_PAYMENT = "payment";
    public static final String TARGET_READER = "reader";
    public static final String TARGET_AUTH = "auth";
    public static final String TARGET_TRANSACTIONS = "transactions";
    public static final String TARGET_SMS = "sms";
    public static final String TARGET_MANUAL_ENTRY = "manual_entry";
    public static final String TARGET_UPLOAD = "upload";
    public static final String TARGET_COMMON = "common";
    /**
     * Most targets are single lowercase words. However, activation-code, id-verifications and
     * checkout-tokens use hyphens, and manual_entry uses an underscore.
     */
    public static final String TARGET_ACTIVATION_CODE = "activation-code";
    public static final String TARGET_PAYOUTS = "payouts";
    public static final String TARGET_VERIFICATIONS = "id-verifications";
    public static final String TARGET_CHECKOUT_TOKENS = "checkout-tokens";

    /**
     * Generic checkout request attributes
     */

    public static final String ATTR_ITEM_ID = "item_id";
    public static final String ATTR_PRODUCT_ID = "product_id";
    public static final String ATTR_LEGACY_ID = "legacy_id";
    public static final String ATTR_PRODUCT_TITLE = "title";
    public static final String ATTR_PRODUCT_SUBTITLE = "subtitle";
    /**
     * This key is the same as ATTR_PRICE_EXTERNAL_ID. Which object it belongs to is decided by
     * where it is written, not by the key itself.
     */
    public static final String ATTR_PRODUCT_EXTERNAL_ID = "external_id";
    public static final String ATTR_PRODUCT_SHELF_ID = "shelf_id";
    public static final String ATTR_TX_ID = "tx_id";
    public static final String ATTR_TAX_AMOUNT = "tax_amount";
    public static final String ATTR_PRODUCT_VAT_ID = "vat_id";
    public static final String ATTR_PRICE_EXTERNAL_ID = "external_id";
    public static final String ATTR_PRICE_DESCRIPTION = "description";
    public static final String ATTR_PRICE_NET = "net";

    /**
     * Products service attributes
     */
    public static final String ATTR_PRODUCT_COLOR = "color_id";

    public static final String ATTR_SELLING_PRICE = "selling_price";
    public static final String ATTR_VARIANT_ID = "variant_id";
    public static final String ATTR_VARIANT_DESCRIPTION = "variant_description";
    public static final String ATTR_GROSS_PRICE = "gross_price";
    public static final String ATTR_NET_PRICE = "net_price";
    public static final String ATTR_ITEM_NAME = "item_name";
    public static final String ATTR_SUBTITLE = "subtitle";

    /**
     * Shelf service parameters
     */
    public static final String ATTR_SHELF_ORDER = "order";
    /**
     * This key is camelCase shelfId, while ATTR_PRODUCT_SHELF_ID is shelf_id, so the two are not
     * interchangeable.
     */
    public static final String ATTR_SHELF_ID = "shelfId";
    public static final String ATTR_SHELF_NAME = "name";
    public static final String ATTR_CATEGORY_ID = "category_id";
    public static final String ATTR_CATEGORY_NAME = "category_name";
    /**
     * The value color_id also appears in ATTR_PRODUCT_COLOR and ATTR_PURCHASED_PRODUCT_COLOR, so
     * all three constants name one key.
     */
    public static final String ATTR_COLOR = "color_id";
    public static final String ATTR_TITLE = "title";
    public static final String ATTR_TAX = "tax";
    public static final String ATTR_PRODUCT = "product";
    public static final String ATTR_SHELF = "shelf";
    public static final String ATTR_PRICE = "price";
    public static final String ATTR_PRICES = "prices";
    public static final String ATTR_BUTTONS_PRESSED = "buttons_pressed";
    public static final String ATTR_IMAGE_URL = "image_url";
    /**
     * The keys title and price here repeat the values of ATTR_TITLE and ATTR_PRICE. The
     * PURCHASED_PRODUCT names only group them; the keys are identical.
     */
    public static final String ATTR_PURCHASED_PRODUCT_TITLE = "title";
    public static final String ATTR_PURCHASED_PRODUCT_QUANTITY = "quantity";
    public static final String ATTR_PURCHASED_PRODUCT_COLOR = "color_id";
    public static final String ATTR_PURCHASED_PRODUCT_VAT = "vat";
    public static final String ATTR_PURCHASED_PRODUCT_PRICE = "price";
    public static final String ATTR_PURCHASED_PRODUCT_PRICE_LABEL = "price_label";
}
