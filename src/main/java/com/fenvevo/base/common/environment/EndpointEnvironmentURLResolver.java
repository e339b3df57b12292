/*
 * Builds fixed, read-only lookup tables of service endpoint URLs for the three environments
 * PRODUCTION, STAGING and THETA. Each environment is mapped to a base domain. buildEnvironmentMap
 * walks the list of URL type keys and, for each key and environment, picks either a URL built from
 * that domain (mostly through buildHttpsUrl) or a fixed host. The per-environment URL maps, a
 * boolean settings table and a separate map for one edge URL are all built once in static
 * initializers, so buildEnvironmentMap relies on environmentDomains and allUrlTypes already being
 * set. stringToEnvironmentType turns a case-insensitive name into one of the three environment
 * constants.
 */
package com.fenvevo.base.common.environment;

import com.fenvevo.core.system.environment.EnvironmentType;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

public final class EndpointEnvironmentURLResolver {

    /**
     * Base domain for each environment. STAGING and THETA share one domain, so THETA URLs are told
     * apart by a theta-marked subdomain or a different fixed host. An environment missing from
     * this map makes buildEnvironmentMap throw.
     */
    public static final Map environmentDomains = MapsKt.mapOf(new Pair(EnvironmentType.PRODUCTION, "live.example"), new Pair(EnvironmentType.STAGING, "test.example"), new Pair(EnvironmentType.THETA, "test.example"));

    /**
     * Every key that buildEnvironmentMap tries to resolve. The switch there has a branch for each
     * of these 33 keys, so a key added here without a matching branch is silently left out of
     * every environment's map.
     */
    public static final Set allUrlTypes = SetsKt.setOf((Object[]) new String[]{"api", "hardware_mobile_edge", "dashboard", "card", "api_gateway", "fleet_base_url", "salesforce_gateway", "salesforce_crm", "payments_registry", "referrals", "receipts", "auth", "auto_receipts", "marketplace", "online_store_admin", "image_search", "fleet", "payout_settings", "otel_collector", "paypal", "website_backend", "payout_reports", "payout_settings_edge", "billing_subscriptions_api", "customer_directory_api", "solo_edge", "hi", "permissions_admin_internal_url", "shop", "messaging", "metamorphosis", "order_and_pay", "image_service"});

    /**
     * Static initializers run in textual order, so this field must stay below environmentDomains
     * and allUrlTypes; if it were moved above them, buildEnvironmentMap would read null fields and
     * class initialization would fail. PRODUCTION gets all 33 keys, while STAGING and THETA get
     * 32, because one key resolves only in production.
     */
    public static final Map urls = MapsKt.mapOf(new Pair(EnvironmentType.PRODUCTION, buildEnvironmentMap(EnvironmentType.PRODUCTION)), new Pair(EnvironmentType.STAGING, buildEnvironmentMap(EnvironmentType.STAGING)), new Pair(EnvironmentType.THETA, buildEnvironmentMap(EnvironmentType.THETA)));

    /**
     * Per-environment flags, kept apart from the URL maps; each of the three environments sets the
     * same single key to TRUE.
     */
    public static final Map settings = MapsKt.mapOf(new Pair(EnvironmentType.PRODUCTION, MapsKt.mapOf(TuplesKt.to("grpc_connection_secure", Boolean.TRUE))), new Pair(EnvironmentType.STAGING, MapsKt.mapOf(TuplesKt.to("grpc_connection_secure", Boolean.TRUE))), new Pair(EnvironmentType.THETA, MapsKt.mapOf(TuplesKt.to("grpc_connection_secure", Boolean.TRUE))));

    public static final Map tapOnPhoneUrls = MapsKt.mapOf(new Pair(EnvironmentType.PRODUCTION, buildHttpsUrl("hardware-mobile-edge", "live.example", "")), new Pair(EnvironmentType.STAGING, buildHttpsUrl("hardware-mobile-edge", "test.example", "")), new Pair(EnvironmentType.THETA, "https://hardware-mobile-edge-theta.test.example/"));

    // URL types that have no URL for the given environment are left out of the map.
    public static Map buildEnvironmentMap(EnvironmentType environment) {
        // Collects (type, URL) pairs only for types that resolve, so the final map holds no null
        // values.
        ArrayList urlPairs = new ArrayList();
        // The cast to Set<String> is unchecked on the raw Set; it holds because allUrlTypes is
        // built only from Strings.
        for (String urlType : (Set<String>) allUrlTypes) {
            // The domain is looked up once per URL type, and the result is the same on every pass.
            // For an environment outside environmentDomains, the first pass throws before any
            // switch runs.
            String domain = (String) environmentDomains.get(environment);
            if (domain == null) {
                throw new IllegalArgumentException("Unknown environment: " + environment);
            }
            // Branches give mixed shapes: buildHttpsUrl results end in "/", plain concatenations
            // such as the "hi" key have no trailing slash, and the card and fleet_base_url values
            // have no scheme, so appending a path gives different forms per key.
            String url;
            switch (urlType) {
                case "permissions_admin_internal_url":
                    // The inner default branches only run for an environment that is in
                    // environmentDomains but has no case here; they yield null, which drops the
                    // key.
                    switch (environment) {
                        case PRODUCTION:
                        case STAGING:
                            url = "https://permissions-admin-internal." + domain;
                            break;
                        case THETA:
                            url = "https://permissions-admin-theta-internal." + domain;
                            break;
                        default:
                            url = null;
                            break;
                    }
                    break;
                case "online_store_admin":
                    switch (environment) {
                        case PRODUCTION:
                            // These hosts ignore domain entirely, so changing environmentDomains
                            // does not move this endpoint.
                            url = "https://admin-api.store.example/";
                            break;
                        case STAGING:
                            url = "https://admin-api.store-preprod.example/";
                            break;
                        case THETA:
                            url = "https://admin-api.store-theta.example/";
                            break;
                        default:
                            url = null;
                            break;
                    }
                    break;
                case "customer_directory_api":
                    switch (environment) {
                        case PRODUCTION:
                        case STAGING:
                            url = buildHttpsUrl("api", domain, "ucd");
                            break;
                        case THETA:
                            url = buildHttpsUrl("api-theta", domain, "ucd");
                            break;
                        default:
                            url = null;
                            break;
                    }
                    break;
                // Both keys fall through to the same branch, so within an environment they resolve
                // to the same URL.
                case "api_gateway":
                case "payments_registry":
                    switch (environment) {
                        case PRODUCTION:
                        case STAGING:
                            url = buildHttpsUrl("api", domain, "");
                            break;
                        case THETA:
                            url = buildHttpsUrl("api-theta", domain, "");
                            break;
                        default:
                            url = null;
                            break;
                    }
                    break;
                case "payout_settings_edge":
                    switch (environment) {
                        case PRODUCTION:
                        case STAGING:
                            url = buildHttpsUrl("payout-settings-edge", domain, "");
                            break;
                        case THETA:
                            url = "https://payout-settings-edge-theta." + domain + '/';
                            break;
                        default:
                            url = null;
                            break;
                    }
                    break;
                case "messaging":
                    switch (environment) {
                        case PRODUCTION:
                            // Fixed hosts with no trailing slash; they do not use domain, so each
                            // environment names its host outright.
                            url = "https://messaging.fleet.live.eu-west-1.backend.example";
                            break;
                        case STAGING:
                            url = "https://messaging.fleet.stage.eu-west-1.backend.example";
                            break;
                        case THETA:
                            url = "https://messaging.fleet.dev.eu-west-1.backend.example";
                            break;
                        default:
                            url = null;
                            break;
                    }
                    break;
                case "billing_subscriptions_api":
                    switch (environment) {
                        case PRODUCTION:
                            url = "https://op-billing-subscriptions-api.op-live-eks-eu-west-1.test.example/api/";
                            break;
                        case STAGING:
                            url = "https://op-billing-subscriptions-api.op-stage-eks-eu-west-1.test.example/api/";
                            break;
                        case THETA:
                            url = "https://op-billing-subscriptions-api.op-dev-eks-eu-west-1.test.example/api/";
                            break;
                        default:
                            url = null;
                            break;
                    }
                    break;
                case "fleet_base_url":
                    switch (environment) {
                        case PRODUCTION:
                            // PRODUCTION reuses the domain as the whole value, giving
                            // "live.example/" with no scheme; the other two environments use fixed
                            // hosts of the same form.
                            url = domain.concat("/");
                            break;
                        case STAGING:
                            url = "fleet.stage.backend.example/";
                            break;
                        case THETA:
                            url = "fleet.dev.backend.example/";
                            break;
                        default:
                            url = null;
                            break;
                    }
                    break;
                case "solo_edge":
                    switch (environment) {
                        case PRODUCTION:
                        case STAGING:
                            url = buildHttpsUrl("solo-edge", domain, "");
                            break;
                        case THETA:
                            url = "https://solo-edge-theta." + domain + '/';
                            break;
                        default:
                            url = null;
                            break;
                    }
                    break;
                case "dashboard":
                    switch (environment) {
                        case PRODUCTION:
                            url = "https://me." + domain + '/';
                            break;
                        case STAGING:
                            url = buildHttpsUrl("dashboard", domain, "");
                            break;
                        case THETA:
                            url = buildHttpsUrl("dashboard-theta", domain, "");
                            break;
                        default:
                            url = null;
                            break;
                    }
                    break;
                case "order_and_pay":
                    switch (environment) {
                        case PRODUCTION:
                            url = "https://api.orderandpay.live.example";
                            break;
                        // STAGING and THETA fall through to one shared URL, so the two test
                        // environments cannot be told apart by this key.
                        case STAGING:
                        case THETA:
                            url = "https://api.orderandpay.test.example";
                            break;
                        default:
                            url = null;
                            break;
                    }
                    break;
                case "paypal":
                    switch (environment) {
                        case PRODUCTION:
                            url = "https://op-gw-paypal.op-live-eks-eu-west-1.test.example";
                            break;
                        case STAGING:
                            url = "https://op-gw-paypal.op-stage-eks-eu-west-1.test.example";
                            break;
                        case THETA:
                            url = "https://op-gw-paypal.op-dev-eks-eu-west-1.test.example";
                            break;
                        default:
                            url = null;
                            break;
                    }
                    break;
                case "referrals":
                    switch (environment) {
                        case PRODUCTION:
                        case STAGING:
                            url = buildHttpsUrl("api", domain, "v0.1/referrals");
                            break;
                        case THETA:
                            url = buildHttpsUrl("api-theta", domain, "v0.1/referrals");
                            break;
                        default:
                            url = null;
                            break;
                    }
                    break;
                case "receipts":
                    switch (environment) {
                        case PRODUCTION:
                        case STAGING:
                            url = "https://receipts-mobile-edge." + domain;
                            break;
                        case THETA:
                            url = "https://receipts-mobile-edge.k8s-eu-central-1-theta.external." + domain;
                            break;
                        default:
                            url = null;
                            break;
                    }
                    break;
                case "salesforce_crm":
                    // Only available in production.
                    if (environment == EnvironmentType.PRODUCTION) {
                        url = "https://cloud.crm." + domain + "/7YymxVp5Rn";
                    } else {
                        // This null is dropped by the filter after the switch, so the STAGING and
                        // THETA maps have no entry for this key, and a lookup there returns null
                        // rather than a URL.
                        url = null;
                    }
                    break;
                case "otel_collector":
                    switch (environment) {
                        case PRODUCTION:
                        case STAGING:
                            // PRODUCTION and STAGING share this host label and differ only in
                            // domain; THETA uses a different label on the shared test domain.
                            url = "https://6f74656c." + domain;
                            break;
                        case THETA:
                            url = "https://6F74656C2D7468657461." + domain;
                            break;
                        default:
                            url = null;
                            break;
                    }
                    break;
                case "hi":
                    switch (environment) {
                        case PRODUCTION:
                        case STAGING:
                            url = "https://hi." + domain;
                            break;
                        case THETA:
                            url = "https://hi-theta." + domain;
                            break;
                        default:
                            url = null;
                            break;
                    }
                    break;
                case "api":
                    switch (environment) {
                        case PRODUCTION:
                        case STAGING:
                            url = buildHttpsUrl("triangle-ng", domain, "");
                            break;
                        case THETA:
                            url = buildHttpsUrl("triangle-ng-theta", domain, "");
                            break;
                        default:
                            url = null;
                            break;
                    }
                    break;
                case "auth":
                    switch (environment) {
                        case PRODUCTION:
                        case STAGING:
                            url = buildHttpsUrl("auth", domain, "");
                            break;
                        case THETA:
                            url = buildHttpsUrl("auth-theta", domain, "");
                            break;
                        default:
                            url = null;
                            break;
                    }
                    break;
                case "card":
                    switch (environment) {
                        case PRODUCTION:
                            // Host only, with no scheme or slash. Unlike most keys, STAGING has
                            // its own label here, giving "card-mobile-edge-stage.test.example".
                            url = "card-mobile-edge." + domain;
                            break;
                        case STAGING:
                            url = "card-mobile-edge-stage." + domain;
                            break;
                        case THETA:
                            url = "card-mobile-edge-theta." + domain;
                            break;
                        default:
                            url = null;
                            break;
                    }
                    break;
                case "shop":
                    switch (environment) {
                        case PRODUCTION:
                            // PRODUCTION uses its own host, while STAGING and THETA share one.
                            url = "https://store." + domain + '/';
                            break;
                        case STAGING:
                        case THETA:
                            url = "https://storefront-vercel." + domain + '/';
                            break;
                        default:
                            url = null;
                            break;
                    }
                    break;
                case "payout_reports":
                    switch (environment) {
                        case PRODUCTION:
                        case STAGING:
                            url = buildHttpsUrl("payout-reports-edge", domain, "");
                            break;
                        case THETA:
                            url = "https://payout-reports-edge-theta." + domain + '/';
                            break;
                        default:
                            url = null;
                            break;
                    }
                    break;
                case "fleet":
                    switch (environment) {
                        case PRODUCTION:
                            // The PRODUCTION host lacks the fleet label that both test hosts
                            // carry.
                            url = "https://api.backend.example/";
                            break;
                        case STAGING:
                            url = "https://api.fleet.stage-pci-shared.backend.example/";
                            break;
                        case THETA:
                            url = "https://api.fleet.dev-pci-shared.backend.example/";
                            break;
                        default:
                            url = null;
                            break;
                    }
                    break;
                case "payout_settings":
                case "auto_receipts":
                    switch (environment) {
                        case PRODUCTION:
                        case STAGING:
                            url = "https://api." + domain;
                            break;
                        case THETA:
                            url = "https://api-theta." + domain;
                            break;
                        default:
                            url = null;
                            break;
                    }
                    break;
                case "marketplace":
                    // There is no environment switch here: every environment that passes the
                    // domain check gets this same URL.
                    url = "https://www.marketplace.example/";
                    break;
                case "salesforce_gateway":
                    switch (environment) {
                        case PRODUCTION:
                            url = "https://sf-gateway-api." + domain + '/';
                            break;
                        case STAGING:
                            // buildHttpsUrl does not check the subdomain, so this dotted
                            // multi-label value is joined as-is before the domain and the trailing
                            // slash.
                            url = buildHttpsUrl("salesforce-gateway.k8s-eu-west-1-stage.internal", domain, "");
                            break;
                        case THETA:
                            url = buildHttpsUrl("salesforce-gateway.k8s-eu-central-1-theta.internal", domain, "");
                            break;
                        default:
                            url = null;
                            break;
                    }
                    break;
                case "metamorphosis":
                    switch (environment) {
                        case PRODUCTION:
                            url = "https://metamorphosis-ext.fleet.live.eu-west-1.backend.example";
                            break;
                        case STAGING:
                        case THETA:
                            // STAGING shares the dev host with THETA.
                            url = "https://metamorphosis-ext.fleet.dev.eu-west-1.backend.example";
                            break;
                        default:
                            url = null;
                            break;
                    }
                    break;
                case "image_search":
                    switch (environment) {
                        case PRODUCTION:
                            // Only PRODUCTION builds the host from domain; both test environments
                            // use one fixed staging host.
                            url = "https://apigw.media." + domain + "/v1/images/merchants/";
                            break;
                        case STAGING:
                        case THETA:
                            url = "https://apigw.staging.media.example/v1/images/merchants/";
                            break;
                        default:
                            url = null;
                            break;
                    }
                    break;
                case "hardware_mobile_edge":
                    switch (environment) {
                        case PRODUCTION:
                        case STAGING:
                            // tapOnPhoneUrls repeats these values, so a change here is not
                            // reflected there.
                            url = buildHttpsUrl("hardware-mobile-edge", domain, "");
                            break;
                        case THETA:
                            url = "https://hardware-mobile-edge-theta." + domain + '/';
                            break;
                        default:
                            url = null;
                            break;
                    }
                    break;
                case "image_service":
                    switch (environment) {
                        case PRODUCTION:
                            url = "https://images.live.example";
                            break;
                        case STAGING:
                            url = "https://images.test.example";
                            break;
                        case THETA:
                            url = "https://images-dev.test.example";
                            break;
                        default:
                            url = null;
                            break;
                    }
                    break;
                case "website_backend":
                    switch (environment) {
                        case PRODUCTION:
                        case STAGING:
                            url = buildHttpsUrl("website-backend", domain, "");
                            break;
                        case THETA:
                            // The THETA host sits under the same theta external label as receipts
                            // does, but here it ends with a slash.
                            url = "https://website-backend.k8s-eu-central-1-theta.external." + domain + '/';
                            break;
                        default:
                            url = null;
                            break;
                    }
                    break;
                default:
                    // Any type without a branch ends here with null and is left out of the map
                    // without an error.
                    url = null;
                    break;
            }
            Pair pair = url != null ? TuplesKt.to(urlType, url) : null;
            if (pair != null) {
                urlPairs.add(pair);
            }
        }
        // Kotlin's toMap returns a read-only map. Because allUrlTypes is a set, no key appears
        // twice, so no pair overwrites another.
        return MapsKt.toMap(urlPairs);
    }

    /**
     * Joins the scheme, subdomain, domain and an optional path, always ending in "/"; an empty
     * path adds no segment. A null path fails on length().
     */
    public static String buildHttpsUrl(String subdomain, String domain, String path) {
        return "https://" + subdomain + "." + domain + (path.length() > 0 ? "/" + path : "") + "/";
    }

    /**
     * Matches the name case-insensitively, so "Staging" or "THETA" both resolve; any other name
     * throws IllegalArgumentException with the original name in the message, and a null name fails
     * on toLowerCase.
     */
    public static EnvironmentType stringToEnvironmentType(String name) {
        // Locale.ROOT keeps lower-casing independent of the default locale; under a Turkish
        // locale, for example, "PRODUCTION" would lower-case with a dotless i and match no case.
        switch (name.toLowerCase(Locale.ROOT)) {
            case "production":
                return EnvironmentType.PRODUCTION;
            case "theta":
                return EnvironmentType.THETA;
            case "staging":
                return EnvironmentType.STAGING;
            default:
                throw new IllegalArgumentException("Unknown environment: ".concat(name));
        }
    }
}
