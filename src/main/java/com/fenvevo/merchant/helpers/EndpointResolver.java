/*
 * Sets the base URL and target API path of an rpcAction from a Directive API kind and an optional
 * endpoint path, taking every base URL from CoreState. Both convenience overloads funnel into the
 * three-argument setActionUrlForApi. One reads the kind and endpoint from a Directive. The other
 * passes a null endpoint, so each transaction-gateway kind falls back to its default path
 * constant. The method only sets fields on the action and returns nothing, so it has to run before
 * the action is posted.
 */
package com.fenvevo.merchant.helpers;

import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.Network.rpcActions.rpcAction;
import com.fenvevo.merchant.serverdriven.model.Directive;

public class EndpointResolver {

    /**
     * These are the default target paths for the transaction-gateway kinds. Each is used only when
     * no endpoint is supplied, except the stone path, which is always used.
     */
    public static final String TX_CHIPSIG_ENDPOINT = "api/payment/chipnsign_pos/v0";
    public static final String TX_PINPLUS_PAYMENT_ENDPOINT = "api/payment/pinplus/v0";
    public static final String TX_ECOM_CHIP_ENDPOINT = "api/payment/ecom/v0";
    public static final String TX_MANUAL_ENTRY_ENDPOINT = "api/payment/manual_entry/v0";
    public static final String TX_READER_FW_ENDPOINT = "api/reader/get_fw_update/v1";
    public static final String TX_STONE_ENDPOINT = "api/payment/pax-stone/v0";

    public static void setActionUrlForApi(rpcAction action, Directive.Api api, String endpoint) {
        switch (api) {
            case TRIANGLE:{
                // Without an explicit endpoint only the default API base URL is used
                if (endpoint == null) {
                    action.setBaseUrl(CoreState.getApiBaseUrl());
                    break;
                }
                // With an endpoint, the triangle base URL replaces the default one and the
                // endpoint becomes the target API path.
                action.setBaseUrl(CoreState.getApiTriangleUrl());
                action.setTargetApi(endpoint);
                break;
            }
            case TXGW:
                action.setBaseUrl(CoreState.getApiTransactionGatewayUrl());
                // A null endpoint falls back to the chip-and-signature path. For example,
                // setActionUrlForApi(action, TXGW) targets api/payment/chipnsign_pos/v0 on the
                // gateway URL.
                action.setTargetApi(endpoint == null ? TX_CHIPSIG_ENDPOINT : endpoint);
                break;
            case TXGW_ECOM_READER:
                action.setBaseUrl(CoreState.getApiTransactionGatewayUrl());
                action.setTargetApi(endpoint == null ? TX_ECOM_CHIP_ENDPOINT : endpoint);
                break;
            case TXGW_STONE_PAYMENT:
                action.setBaseUrl(CoreState.getApiTransactionGatewayUrl());
                // This kind ignores any endpoint passed in and always targets the fixed stone
                // path.
                action.setTargetApi(TX_STONE_ENDPOINT);
                break;
            case TXGW_PINPLUS_READER: {
                action.setBaseUrl(CoreState.getApiTransactionGatewayUrl());
                action.setTargetApi(endpoint == null ? TX_PINPLUS_PAYMENT_ENDPOINT : endpoint);
                break;
            }
            case TXGW_MANUAL_ENTRY: {
                action.setBaseUrl(CoreState.getApiTransactionGatewayUrl());
                action.setTargetApi(endpoint == null ? TX_MANUAL_ENTRY_ENDPOINT : endpoint);
                break;
            }
            case TXGW_READER_FW: {
                action.setBaseUrl(CoreState.getApiTransactionGatewayUrl());
                action.setTargetApi(endpoint == null ? TX_READER_FW_ENDPOINT : endpoint);
                break;
            }
            default:
                // Any other enum value throws here, so no action leaves this method without a URL
                // set.
                throw new RuntimeException(String.format("Unknown API endpoint: %s", api));
        }

    }

    public static void setActionUrlForDirective(rpcAction action, Directive directive) {
        setActionUrlForApi(action, directive.getApi(), directive.getEndpoint());
    }

    public static void setActionUrlForApi(rpcAction action, Directive.Api api) {
        // Passing null makes each gateway kind choose its default path constant.
        setActionUrlForApi(action, api, null);
    }
}
