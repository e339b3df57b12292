/*
 * Names five tax scheme support options, from IN_FLOW to DO_NOT_CAPTURE.
 */
package co.galvotor.kiosk.domain.campaign

enum class TaxSchemeSupport {
    IN_FLOW, LATER, OVER_TAX_SCHEME_LIMIT_ONLY, OVER_TAX_SCHEME_LIMIT_ONLY_LATER, DO_NOT_CAPTURE
}
