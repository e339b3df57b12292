/*
 * Maps each deployment environment to the base URLs and flags the app uses to reach its backend
 * services. For each environment, buildEnvironmentMap walks a fixed set of URL type keys. It
 * resolves each key either by joining a subdomain to that environment's base domain through
 * buildHttpsUrl or by returning a literal host, and it leaves out keys that resolve to null. The
 * object builds urls, settings and tapOnPhoneUrls eagerly in declaration order, so
 * environmentDomains and allUrlTypes must be declared above anything that reads them.
 * stringToEnvironmentType turns a case-insensitive name into the EnvironmentType used as the key
 * in these maps.
 */
package com.fenvevo.core.system.environment

/**
 * Simplified urls based on environments.
 */

object EndpointEnvironmentURLResolver {

    /**
     * Base domain for each environment. STAGING and THETA share one domain, so THETA hosts are
     * told apart by a "-theta" style suffix on the subdomain. buildEnvironmentMap throws
     * IllegalArgumentException for an environment missing here, and tapOnPhoneUrls reads these
     * entries with !!, so removing one fails while the object initializes.
     */
    val environmentDomains = mapOf(
        EnvironmentType.PRODUCTION to "paymentco.example",
        EnvironmentType.STAGING to "stage-apps.example",
        EnvironmentType.THETA to "stage-apps.example",
    )

    // Must be initialized before urls, which builds its maps from this set.
    val allUrlTypes = setOf(
        "api",
        "hardware_mobile_edge",
        "dashboard",
        "card",
        "api_gateway",
        "fleet_base_url",
        "salesforce_gateway",
        "salesforce_crm",
        "payments_registry",
        "referrals",
        "receipts",
        "auth",
        "auto_receipts",
        "marketplace",
        "online_store_admin",
        "image_search",
        "fleet",
        "payout_settings",
        "otel_collector",
        "paypal",
        "website_backend",
        "payout_reports",
        "payout_settings_edge",
        "billing_subscriptions_api",
        "customer_directory_api",
        "solo_edge",
        "hi",
        "permissions_admin_internal_url",
        "shop",
        "messaging",
        "metamorphosis",
        "order_and_pay",
        "image_service",
        "websocket_gateway",
        "sales-receipt",
    )
    
    /**
     * Built once, when the object is first accessed. Each entry calls buildEnvironmentMap, which
     * reads environmentDomains and allUrlTypes, so both must stay above this property or they are
     * still null when it runs. A lookup such as urls[STAGING]?.get("salesforce_crm") returns null
     * because keys with no URL for an environment are dropped.
     */
    val urls: Map<EnvironmentType, Map<String, String>> = mapOf(
        EnvironmentType.PRODUCTION to buildEnvironmentMap(EnvironmentType.PRODUCTION),
        EnvironmentType.STAGING to buildEnvironmentMap(EnvironmentType.STAGING),
        EnvironmentType.THETA to buildEnvironmentMap(EnvironmentType.THETA),
    )

    /**
     * Flags looked up by environment and then by key; "grpc_connection_secure" is true for all
     * three environments.
     */
    val settings = mapOf(
        EnvironmentType.PRODUCTION to mapOf(
            "grpc_connection_secure" to true
        ),
        EnvironmentType.STAGING to mapOf(
            "grpc_connection_secure" to true
        ),
        EnvironmentType.THETA to mapOf(
            "grpc_connection_secure" to true
        )
    )

    val tapOnPhoneUrls = mapOf(
        EnvironmentType.PRODUCTION to buildHttpsUrl(
            domain = environmentDomains[EnvironmentType.PRODUCTION]!!,
            subdomain = "hardware-mobile-edge"
        ),
        EnvironmentType.STAGING to buildHttpsUrl(
            domain = environmentDomains[EnvironmentType.STAGING]!!,
            subdomain = "hardware-mobile-edge"
        ),
        EnvironmentType.THETA to buildHttpsUrl(
            domain = environmentDomains[EnvironmentType.THETA]!!,
            subdomain = "hardware-mobile-edge-" + EnvironmentType.THETA.name.lowercase()
        )
    )

    fun buildHttpsUrl(subdomain: String, domain: String, path: String = ""): String {
        return "https://$subdomain.$domain${if (path.isNotEmpty()) "/$path" else ""}/"
    }

    /**
     * Resolves every key in allUrlTypes for one environment into a map from key to URL. Each key
     * has its own when block, and most branch on env. The inner when expressions have no else, so
     * the compiler requires them to cover every EnvironmentType value. Adding a value therefore
     * needs a branch in each block plus an entry in environmentDomains.
     */
    fun buildEnvironmentMap(env: EnvironmentType): Map<String, String> {
        // The domain lookup sits inside the lambda, so an environment missing from
        // environmentDomains throws on the first key. An empty allUrlTypes means no lookup happens
        // at all, and an empty map comes back.
        return allUrlTypes.mapNotNull { urlType ->
            val domain = environmentDomains[env] ?: throw IllegalArgumentException("Unknown environment: $env")
            // Keys are matched exactly and case-sensitively. "sales-receipt" uses a hyphen while
            // the other keys use underscores, so lookups must use the same spelling.
            val url = when (urlType) {
                "sales-receipt" -> when (env) {
                    EnvironmentType.PRODUCTION -> buildHttpsUrl(
                        domain = domain,
                        subdomain = "sales-receipt",
                    )
                    EnvironmentType.STAGING -> buildHttpsUrl(
                        domain = domain,
                        subdomain = "sales-receipt",
                    )
                    EnvironmentType.THETA -> "https://pos-sales-receipt-public.fleet.dev.eu-west-1.paymentco-net.example/"
                }
                "api" -> when (env) {
                    EnvironmentType.PRODUCTION -> buildHttpsUrl(
                        domain = domain,
                        subdomain = "triangle-ng",
                    )
                    EnvironmentType.STAGING -> buildHttpsUrl(
                        domain = domain,
                        subdomain = "triangle-ng",
                    )
                    EnvironmentType.THETA -> buildHttpsUrl(
                        domain = domain,
                        subdomain = "triangle-ng-theta",
                    )
                }
                "websocket_gateway" -> when (env) {
                    // These values have no scheme and no trailing slash, for example
                    // "socket.paymentco.example", unlike buildHttpsUrl results, so whatever reads
                    // them must supply any scheme.
                    EnvironmentType.PRODUCTION -> "socket.$domain"
                    EnvironmentType.STAGING -> "socket.$domain"
                    EnvironmentType.THETA -> "socket-dev.$domain"
                }
                "image_service" -> when (env) {
                    // Literal hosts without a trailing slash that do not follow
                    // environmentDomains, so changing a domain there leaves them as they are.
                    EnvironmentType.PRODUCTION -> "https://images.paymentco.example"
                    EnvironmentType.STAGING -> "https://images.stage-apps.example"
                    EnvironmentType.THETA -> "https://images-dev.stage-apps.example"
                }
                "order_and_pay" -> when (env) {
                    // STAGING and THETA resolve to the same host.
                    EnvironmentType.PRODUCTION -> "https://api.orderandpay.paymentco.example"
                    EnvironmentType.STAGING -> "https://api.orderandpay.stage-apps.example"
                    EnvironmentType.THETA -> "https://api.orderandpay.stage-apps.example"
                }
                "metamorphosis" -> when (env) {
                    EnvironmentType.PRODUCTION -> "https://metamorphosis-ext.fleet.live.eu-west-1.paymentco-net.example"
                    EnvironmentType.STAGING -> "https://metamorphosis-ext.fleet.dev.eu-west-1.paymentco-net.example"
                    EnvironmentType.THETA -> "https://metamorphosis-ext.fleet.dev.eu-west-1.paymentco-net.example"
                }
                "messaging" -> when (env) {
                    // Each environment has its own literal host under the fleet.live, fleet.stage
                    // or fleet.dev name, so none of them changes with environmentDomains.
                    EnvironmentType.PRODUCTION -> "https://messaging.fleet.live.eu-west-1.paymentco-net.example"
                    EnvironmentType.STAGING -> "https://messaging.fleet.stage.eu-west-1.paymentco-net.example"
                    EnvironmentType.THETA -> "https://messaging.fleet.dev.eu-west-1.paymentco-net.example"
                }
                "shop" -> when (env) {
                    // PRODUCTION uses the "store" subdomain, while STAGING and THETA share
                    // "storefront-vercel". All three end with a slash.
                    EnvironmentType.PRODUCTION -> "https://store.${domain}/"
                    EnvironmentType.STAGING -> "https://storefront-vercel.${domain}/"
                    EnvironmentType.THETA -> "https://storefront-vercel.${domain}/"
                }
                "permissions_admin_internal_url" -> when (env) {
                    EnvironmentType.PRODUCTION -> "https://permissions-admin-internal.${domain}"
                    EnvironmentType.STAGING -> "https://permissions-admin-internal.${domain}"
                    EnvironmentType.THETA -> "https://permissions-admin-theta-internal.${domain}"
                }
                "hi" -> when (env) {
                    EnvironmentType.PRODUCTION -> "https://hi.${domain}"
                    EnvironmentType.STAGING -> "https://hi.${domain}"
                    EnvironmentType.THETA -> "https://hi-theta.${domain}"
                }
                "solo_edge" -> when (env) {
                    EnvironmentType.PRODUCTION -> buildHttpsUrl(
                        domain = domain,
                        subdomain = "solo-edge",
                    )
                    EnvironmentType.STAGING -> buildHttpsUrl(
                        domain = domain,
                        subdomain = "solo-edge",
                    )
                    // Written as a template, but matches what buildHttpsUrl would return for
                    // subdomain "solo-edge-theta".
                    EnvironmentType.THETA -> "https://solo-edge-theta.${domain}/"
                }
                "customer_directory_api" -> when (env) {
                    EnvironmentType.PRODUCTION -> buildHttpsUrl(
                        domain = domain,
                        subdomain = "api",
                        path = "ucd"
                    )
                    EnvironmentType.STAGING -> buildHttpsUrl(
                        domain = domain,
                        subdomain = "api",
                        path = "ucd"
                    )
                    EnvironmentType.THETA -> buildHttpsUrl(
                        domain = domain,
                        subdomain = "api-theta",
                        path = "ucd"
                    )
                }
                "billing_subscriptions_api" -> when (env) {
                    // Fixed hosts for every environment, PRODUCTION included, independent of
                    // environmentDomains; each ends in "/api/".
                    EnvironmentType.PRODUCTION -> "https://op-billing-subscriptions-api.op-live-eks-eu-west-1.stage-apps.example/api/"
                    EnvironmentType.STAGING -> "https://op-billing-subscriptions-api.op-stage-eks-eu-west-1.stage-apps.example/api/"
                    EnvironmentType.THETA -> "https://op-billing-subscriptions-api.op-dev-eks-eu-west-1.stage-apps.example/api/"
                }
                "payout_settings_edge" -> when (env) {
                    EnvironmentType.PRODUCTION -> buildHttpsUrl(
                        domain = domain,
                        subdomain = "payout-settings-edge",
                    )
                    EnvironmentType.STAGING -> buildHttpsUrl(
                        domain = domain,
                        subdomain = "payout-settings-edge",
                    )
                    // Same shape as buildHttpsUrl output, written as a template with the "-theta"
                    // suffix.
                    EnvironmentType.THETA -> "https://payout-settings-edge-theta.${domain}/"
                }
                "otel_collector" -> when (env) {
                    // The first label of each host is used exactly as written. THETA's label
                    // differs from the one PRODUCTION and STAGING share, and none of the three has
                    // a trailing slash.
                    EnvironmentType.PRODUCTION -> "https://6f74656c.${domain}"
                    EnvironmentType.STAGING -> "https://6f74656c.${domain}"
                    EnvironmentType.THETA -> "https://6F74656C2D7468657461.${domain}"
                }
                "paypal" -> when (env) {
                    EnvironmentType.PRODUCTION -> "https://op-gw-paypal.op-live-eks-eu-west-1.stage-apps.example"
                    EnvironmentType.STAGING -> "https://op-gw-paypal.op-stage-eks-eu-west-1.stage-apps.example"
                    EnvironmentType.THETA -> "https://op-gw-paypal.op-dev-eks-eu-west-1.stage-apps.example"
                }
                "marketplace" -> "https://www.marketplace-shop.example/"
                "auth" -> when (env) {
                    EnvironmentType.PRODUCTION -> buildHttpsUrl(
                        domain = domain,
                        subdomain = "auth"
                    )
                    EnvironmentType.STAGING -> buildHttpsUrl(
                        domain = domain,
                        subdomain = "auth"
                    )
                    EnvironmentType.THETA -> buildHttpsUrl(
                        domain = domain,
                        subdomain = "auth-theta"
                    )
                }
                "dashboard" -> when (env) {
                    EnvironmentType.PRODUCTION -> "https://me.${domain}/"
                    EnvironmentType.STAGING -> buildHttpsUrl(
                        domain = domain,
                        subdomain = "dashboard"
                    )
                    EnvironmentType.THETA -> buildHttpsUrl(
                        domain = domain,
                        subdomain = "dashboard-theta"
                    )
                }
                "api_gateway" -> when (env) {
                    EnvironmentType.PRODUCTION -> buildHttpsUrl(
                        domain = domain,
                        subdomain = "api",
                    )
                    EnvironmentType.STAGING -> buildHttpsUrl(
                        domain = domain,
                        subdomain = "api",
                    )
                    EnvironmentType.THETA -> buildHttpsUrl(
                        domain = domain,
                        subdomain = "api-theta"
                    )
                }
                "salesforce_crm" -> when (env) {
                    // Only PRODUCTION has a value. Other environments reach else -> null, so the
                    // key is absent from their maps. The path segment is used as written.
                    EnvironmentType.PRODUCTION -> "https://cloud.crm.${domain}/7YymxVp5Rn"
                    else -> null
                }
                "salesforce_gateway" -> when (env) {
                    EnvironmentType.PRODUCTION -> "https://sf-gateway-api.${domain}/"
                    EnvironmentType.STAGING -> buildHttpsUrl(
                        domain = domain,
                        subdomain = "salesforce-gateway.k8s-eu-west-1-stage.internal",
                    )
                    EnvironmentType.THETA -> buildHttpsUrl(
                        domain = domain,
                        subdomain = "salesforce-gateway.k8s-eu-central-1-theta.internal",
                    )
                }
                "fleet_base_url" -> when (env) {
                    // A bare host plus a slash, with no scheme. PRODUCTION gives
                    // "paymentco.example/", and the other two are literal hosts not taken from the
                    // domain.
                    EnvironmentType.PRODUCTION -> "$domain/"
                    EnvironmentType.STAGING -> "fleet.stage.paymentco-net.example/"
                    EnvironmentType.THETA -> "fleet.dev.paymentco-net.example/"
                }
                "hardware_mobile_edge" -> when (env) {
                    EnvironmentType.PRODUCTION -> buildHttpsUrl(
                        domain = domain,
                        subdomain = "hardware-mobile-edge"
                    )
                    EnvironmentType.STAGING -> buildHttpsUrl(
                        domain = domain,
                        subdomain = "hardware-mobile-edge"
                    )
                    EnvironmentType.THETA -> "https://hardware-mobile-edge-theta.${domain}/"
                }
                "payout_reports" -> when (env) {
                    EnvironmentType.PRODUCTION -> buildHttpsUrl(
                        domain = domain,
                        subdomain = "payout-reports-edge"
                    )
                    EnvironmentType.STAGING -> buildHttpsUrl(
                        domain = domain,
                        subdomain = "payout-reports-edge"
                    )
                    EnvironmentType.THETA -> "https://payout-reports-edge-theta.${domain}/"
                }
                "payments_registry" -> when (env) {
                    // Resolves to the same URLs as "api_gateway" in every environment.
                    EnvironmentType.PRODUCTION -> buildHttpsUrl(
                        domain = domain,
                        subdomain = "api"
                    )
                    EnvironmentType.STAGING -> buildHttpsUrl(
                        domain = domain,
                        subdomain = "api"
                    )
                    EnvironmentType.THETA -> buildHttpsUrl(
                        domain = domain,
                        subdomain = "api-theta"
                    )
                }
                "image_search" -> when (env) {
                    EnvironmentType.PRODUCTION -> "https://apigw.magicpay.${domain}/v1/images/merchants/"
                    EnvironmentType.STAGING -> "https://apigw.staging.imagegw-staging.example/v1/images/merchants/"
                    EnvironmentType.THETA -> "https://apigw.staging.imagegw-staging.example/v1/images/merchants/"
                }
                "fleet" -> when (env) {
                    EnvironmentType.PRODUCTION -> "https://api.paymentco-net.example/"
                    EnvironmentType.STAGING -> "https://api.fleet.stage-pci-shared.paymentco-net.example/"
                    EnvironmentType.THETA -> "https://api.fleet.dev-pci-shared.paymentco-net.example/"
                }
                "payout_settings" -> when (env) {
                    // Same values as "auto_receipts", with no trailing slash, so appending a path
                    // needs its own separator.
                    EnvironmentType.PRODUCTION -> "https://api.${domain}"
                    EnvironmentType.STAGING -> "https://api.${domain}"
                    EnvironmentType.THETA -> "https://api-theta.${domain}"
                }
                "receipts" -> when (env) {
                    EnvironmentType.PRODUCTION -> "https://receipts-mobile-edge.${domain}"
                    EnvironmentType.STAGING -> "https://receipts-mobile-edge.${domain}"
                    EnvironmentType.THETA -> "https://receipts-mobile-edge.k8s-eu-central-1-theta.external.${domain}"
                }
                "referrals" -> when (env) {
                    EnvironmentType.PRODUCTION -> buildHttpsUrl(
                        domain = domain,
                        subdomain = "api",
                        path = "v0.1/referrals"
                    )
                    EnvironmentType.STAGING -> buildHttpsUrl(
                        domain = domain,
                        subdomain = "api",
                        path = "v0.1/referrals"
                    )
                    EnvironmentType.THETA -> buildHttpsUrl(
                        domain = domain,
                        subdomain = "api-theta",
                        path = "v0.1/referrals"
                    )
                }
                "card" -> when (env) {
                    // No scheme and no trailing slash. STAGING adds a "-stage" suffix here, just
                    // as THETA adds "-theta", even though both already share the stage-apps
                    // domain.
                    EnvironmentType.PRODUCTION -> "card-mobile-edge.${domain}"
                    EnvironmentType.STAGING -> "card-mobile-edge-stage.${domain}"
                    EnvironmentType.THETA -> "card-mobile-edge-theta.${domain}"
                }
                "auto_receipts" -> when (env) {
                    EnvironmentType.PRODUCTION -> "https://api.${domain}"
                    EnvironmentType.STAGING -> "https://api.${domain}"
                    EnvironmentType.THETA -> "https://api-theta.${domain}"
                }
                "website_backend" -> when (env) {
                    EnvironmentType.PRODUCTION -> buildHttpsUrl(
                        domain = domain,
                        subdomain = "website-backend",
                    )
                    EnvironmentType.STAGING -> buildHttpsUrl(
                        domain = domain,
                        subdomain = "website-backend",
                    )
                    // Like the "receipts" entry, THETA places a cluster segment before the domain;
                    // this one ends with a slash.
                    EnvironmentType.THETA -> "https://website-backend.k8s-eu-central-1-theta.external.${domain}/"
                }
                "online_store_admin" -> when (env) {
                    // All three hosts are literals on separate domains, not built from
                    // environmentDomains.
                    EnvironmentType.PRODUCTION -> "https://admin-api.paymentco-store.example/"
                    EnvironmentType.STAGING -> "https://admin-api.store-preprod.example/"
                    EnvironmentType.THETA -> "https://admin-api.store-theta.example/"
                }
                else -> null
            }
            // A null URL, from salesforce_crm outside PRODUCTION or from a key with no matching
            // branch, becomes a null pair that mapNotNull drops before toMap. The map then has no
            // entry instead of a null value, and because allUrlTypes is a set, toMap never sees a
            // duplicate key.
            if (url != null) urlType to url else null
        }.toMap()
    }

    /**
     * Matching is case-insensitive, so "Staging" and "THETA" both resolve, and Kotlin's
     * lowercase() does not depend on the device locale. There is no trimming, so any other text,
     * including an empty string or " staging" with a space, throws IllegalArgumentException.
     */
    fun stringToEnvironmentType(str: String): EnvironmentType {
        return when (str.lowercase()) {
            "production" -> EnvironmentType.PRODUCTION
            "staging" -> EnvironmentType.STAGING
            "theta" -> EnvironmentType.THETA
            else -> throw IllegalArgumentException("Unknown environment: $str")
        }
    }
}
