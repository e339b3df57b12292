/*
 * The endpoints of the backend stand-in, as the app's services call them (host, method, path, JSON fields), and
 * the errors the app's code handles: 401 for a wrong password or an unknown or expired token, 400 for bad input
 * (and for /me of a login with no merchant, for a campaign the merchant's plan does not allow), 404 for an
 * unknown id, 409 for a terminal provider integration that must be reconnected. Error bodies are {code, message}.
 */
package co.galvotor.kiosk.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Api {
    static final String ACCOUNTS = "api.galvotor.co";
    static final String DONATIONS = "api.donations.example";
    static final String KIOSK = "api.kiosk.example";
    static final String DEVICES = "api.donation-kiosk.example";

    private static final long PROVIDER_TOKEN_SECONDS = 3600;
    /** A UK tax scheme campaign that asks only above this amount (OVER_TAX_SCHEME_LIMIT_ONLY*). */
    private static final BigDecimal TAX_SCHEME_LIMIT = new BigDecimal("30");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    record Call(String method, String host, String path, Map<String, String> query, String body, String bearer) {
        JsonObject json() {
            if (body.isBlank()) {
                return new JsonObject();
            }
            JsonElement json = JsonParser.parseString(body);
            if (!json.isJsonObject()) {
                throw new Failure(400, "INVALID_REQUEST", "A JSON object is expected");
            }
            return json.getAsJsonObject();
        }
    }

    record Reply(int status, byte[] body, String contentType, String location) {
        static Reply json(int status, JsonElement body) {
            return new Reply(status, new Gson().toJson(body).getBytes(StandardCharsets.UTF_8), "application/json; charset=UTF-8", null);
        }

        static Reply created(JsonElement body, String location) {
            Reply reply = json(201, body);
            return new Reply(201, reply.body, reply.contentType, location);
        }
    }

    static final class Failure extends RuntimeException {
        final int status;
        final String code;

        Failure(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private interface Handler {
        Reply handle(Call call, Matcher path);
    }

    private record Route(String method, String host, Pattern path, Handler handler) {
    }

    private final Store s;
    private final List<Route> routes = new ArrayList<>();

    Api(Store store) {
        this.s = store;
        route("POST", ACCOUNTS, "/accounts/login", this::login);
        route("POST", ACCOUNTS, "/accounts/consume-otp", this::consumeOtp);
        route("POST", ACCOUNTS, "/accounts/exchange-token", this::exchangeToken);
        route("GET", DONATIONS, "/accounts/terminal-provider-token", this::terminalProviderToken);
        route("POST", DONATIONS, "/integrations/([^/]+)/introspect-token", this::introspectProviderToken);
        route("GET", DONATIONS, "/me", this::me);
        route("GET", KIOSK, "/v2/campaigns/search/findAllAppCampaigns", this::campaigns);
        route("GET", KIOSK, "/v2/campaigns/([^/]+)", this::campaign);
        route("POST", DEVICES, "/devices", this::createDevice);
        route("GET", DEVICES, "/devices/([^/]+)", this::getDevice);
        route("POST", DEVICES, "/devices/([^/]+)/register", this::registerDevice);
        route("GET", DEVICES, "/v2/devices/search/findByDeviceId", this::findByDeviceId);
        route("GET", DEVICES, "/devices/([^/]+)/campaign", this::deviceCampaign);
        route("POST", DEVICES, "/devices/([^/]+)/(check-in|set-campaign|set-tap-and-go-mode|set-menu-locked|set-pushy-token|set-quick-mode|log)", this::deviceAction);
        route("POST", KIOSK, "/appdonations", (c, m) -> initiate(c, s.donations, "https://" + KIOSK + "/appdonations/"));
        route("POST", KIOSK, "/appdonations/record-offline", this::recordOffline);
        route("GET", KIOSK, "/appdonations/([^/]+)", (c, m) -> Reply.json(200, s.donation(find(s.donations, m.group(1)))));
        route("PUT", KIOSK, "/appdonations/([^/]+)/check-status", (c, m) -> report(c, find(s.donations, m.group(1))));
        route("PUT", KIOSK, "/donations/([^/]+)/(give-marketing-consent|join-tax-scheme|join-tax-scheme-later|make-tax-scheme-declaration|exclude-tax-scheme|register-email-address|request-receipt|submit-data)",
                (c, m) -> step(c, find(s.donations, m.group(1)), m.group(2)));
        route("POST", DONATIONS, "/recurringinstructions", (c, m) -> initiate(c, s.recurring, "https://" + DONATIONS + "/recurringinstructions/"));
        route("GET", DONATIONS, "/recurringinstructions/([^/]+)", (c, m) -> Reply.json(200, s.donation(find(s.recurring, m.group(1)))));
        route("PUT", DONATIONS, "/recurringinstructions/([^/]+)/confirm-payment", (c, m) -> report(c, find(s.recurring, m.group(1))));
        route("PUT", DONATIONS, "/recurringinstructions/([^/]+)/(marketing-consent|join-tax-scheme|join-tax-scheme-later|set-options)",
                (c, m) -> step(c, find(s.recurring, m.group(1)), m.group(2)));
        route("GET", DONATIONS, "/transactions", this::transactions);
        route("POST", DONATIONS, "/integrations/stripe/create-terminal-location", this::stripeLocation);
        route("POST", DONATIONS, "/integrations/stripe/create-terminal-connection-token", this::stripeConnectionToken);
        route("POST", KIOSK, "/integrations/torlatro/record-transaction", this::torlatroTransaction);
        route("GET", KIOSK, "/appreleases/latest", this::latestRelease);
        route("GET", KIOSK, "/appreleases/([^/]+)/package.apk", this::releasePackage);
    }

    private void route(String method, String host, String path, Handler handler) {
        routes.add(new Route(method, host, Pattern.compile(path), handler));
    }

    Reply dispatch(Call call) {
        synchronized (s) {
            try {
                for (Route route : routes) {
                    Matcher m = route.path.matcher(call.path());
                    if (route.method.equals(call.method()) && route.host.equalsIgnoreCase(call.host()) && m.matches()) {
                        return route.handler.handle(call, m);
                    }
                }
                throw new Failure(404, "NOT_FOUND", "No endpoint " + call.method() + " " + call.host() + call.path());
            } catch (Failure f) {
                return error(f.status, f.code, f.getMessage());
            } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | ClassCastException
                     | NumberFormatException e) {
                return error(400, "INVALID_REQUEST", String.valueOf(e.getMessage()));
            } catch (RuntimeException e) {
                return error(500, "INTERNAL_ERROR", String.valueOf(e));
            }
        }
    }

    private static Reply error(int status, String code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        return Reply.json(status, error);
    }

    // Accounts

    private Reply login(Call c, Matcher m) {
        JsonObject body = c.json();
        String email = text(body, "emailAddress", true);
        String password = text(body, "password", true);
        long session = body.has("sessionLength") ? body.get("sessionLength").getAsLong() : 86400;
        if (session <= 0) {
            throw new Failure(400, "INVALID_REQUEST", "sessionLength must be positive");
        }
        JsonObject account = s.accountByEmail(email);
        if (account == null || !password.equals(account.get("password").getAsString())) {
            throw new Failure(401, "INVALID_CREDENTIALS", "Wrong email address or password");
        }
        return Reply.json(200, s.issue(account.get("id").getAsString(), session));
    }

    private Reply consumeOtp(Call c, Matcher m) {
        String token = text(c.json(), "token", true);
        Store.Token refresh = s.tokens.get(token);
        if (refresh == null || !refresh.valid("refresh")) {
            throw new Failure(401, "INVALID_TOKEN", "Unknown, used or expired token");
        }
        s.tokens.remove(token);
        return Reply.json(200, s.issue(refresh.accountId(), refresh.sessionSeconds()));
    }

    private Reply exchangeToken(Call c, Matcher m) {
        JsonObject body = c.json();
        String provider = text(body, "provider", true);
        Store.Token token = s.tokens.get(text(body, "accessToken", true));
        if (token == null || !token.valid("provider") || !provider.equals(token.provider())) {
            throw new Failure(401, "INVALID_TOKEN", "Unknown or expired " + provider + " token");
        }
        return Reply.json(200, s.issue(token.accountId(), 86400));
    }

    private JsonObject account(Call c) {
        Store.Token token = c.bearer() == null ? null : s.tokens.get(c.bearer());
        if (token == null || !token.valid("access")) {
            throw new Failure(401, "INVALID_TOKEN", "Unknown or expired access token");
        }
        return s.accounts.get(token.accountId());
    }

    private JsonObject merchant(Call c) {
        JsonObject merchant = s.merchantOf(account(c));
        if (merchant == null) {
            throw new Failure(400, "NOT_REGISTERED", "The account has no merchant");
        }
        return merchant;
    }

    private static String id(JsonObject o) {
        return o.get("id").getAsString();
    }

    private Reply me(Call c, Matcher m) {
        JsonObject account = account(c);
        merchant(c);
        return Reply.json(200, s.user(account));
    }

    private Reply terminalProviderToken(Call c, Matcher m) {
        JsonObject merchant = merchant(c);
        String provider = param(c, "provider");
        String deviceId = param(c, "deviceId");
        JsonObject integration = Store.integration(merchant, provider);
        if (integration == null) {
            throw new Failure(400, "NO_INTEGRATION", "The merchant has no " + provider + " integration");
        }
        if (!integration.get("active").getAsBoolean()) {
            throw new Failure(409, provider.toUpperCase() + "_RECONNECT_REQUIRED", "The " + provider + " integration must be reconnected");
        }
        if (deviceByAndroidId(merchant, deviceId) == null) {
            throw new Failure(404, "NOT_FOUND", "No device " + deviceId);
        }
        JsonObject token = new JsonObject();
        token.addProperty("accessToken", s.issueProviderToken(account(c).get("id").getAsString(), provider, PROVIDER_TOKEN_SECONDS));
        token.addProperty("expiresIn", PROVIDER_TOKEN_SECONDS);
        return Reply.json(200, token);
    }

    /**
     * What a payment provider's stand-in asks of a token the app hands it: whether this stand-in issued it for
     * that provider and it is unexpired, and for whose provider account (RFC 7662's "active" and the account).
     */
    private Reply introspectProviderToken(Call c, Matcher m) {
        String provider = m.group(1);
        Store.Token token = s.tokens.get(text(c.json(), "token", true));
        JsonObject reply = new JsonObject();
        boolean active = token != null && token.valid("provider") && provider.equals(token.provider());
        reply.addProperty("active", active);
        if (active) {
            JsonObject merchant = s.merchantOf(s.accounts.get(token.accountId()));
            reply.addProperty("accountId", Store.integration(merchant, provider).get("accountId").getAsString());
            reply.addProperty("merchantName", merchant.get("name").getAsString());
            reply.addProperty("currency", merchant.get("currency").getAsString());
            reply.addProperty("expiresIn", (token.expiresAt() - System.currentTimeMillis()) / 1000);
        }
        return Reply.json(200, reply);
    }

    // Campaigns

    private List<JsonObject> campaignsOf(JsonObject merchant) {
        return s.campaigns.values().stream().filter(c -> id(merchant).equals(c.get("merchant").getAsString())).toList();
    }

    private Reply campaigns(Call c, Matcher m) {
        List<JsonObject> all = new ArrayList<>(campaignsOf(merchant(c)));
        String sort = c.query().getOrDefault("sort", "id");
        all.sort(Comparator.comparing(o -> o.has(sort) ? o.get(sort).getAsString() : ""));
        int page = Integer.parseInt(c.query().getOrDefault("page", "0"));
        int size = Integer.parseInt(c.query().getOrDefault("size", "20"));
        if (page < 0 || size <= 0) {
            throw new Failure(400, "INVALID_REQUEST", "Bad page or size");
        }
        JsonArray campaigns = new JsonArray();
        all.stream().skip((long) page * size).limit(size).forEach(o -> campaigns.add(s.campaign(o)));
        JsonObject embedded = new JsonObject();
        embedded.add("campaigns", campaigns);
        JsonObject paging = new JsonObject();
        paging.addProperty("size", size);
        paging.addProperty("totalElements", all.size());
        paging.addProperty("totalPages", (all.size() + size - 1) / size);
        paging.addProperty("number", page);
        JsonObject result = new JsonObject();
        result.add("_embedded", embedded);
        result.add("page", paging);
        return Reply.json(200, result);
    }

    private Reply campaign(Call c, Matcher m) {
        JsonObject campaign = s.campaigns.get(m.group(1));
        if (campaign == null || !campaignsOf(merchant(c)).contains(campaign)) {
            throw new Failure(404, "NOT_FOUND", "No campaign " + m.group(1));
        }
        return Reply.json(200, s.campaign(campaign));
    }

    // Devices

    private JsonObject deviceByAndroidId(JsonObject merchant, String deviceId) {
        return s.devices.values().stream()
                .filter(d -> d.get("deviceId").getAsString().equals(deviceId) && d.get("merchant").getAsString().equals(id(merchant)))
                .findFirst().orElse(null);
    }

    private JsonObject device(String id) {
        return find(s.devices, id);
    }

    private JsonObject ownDevice(Call c, String id) {
        JsonObject device = s.devices.get(id);
        if (device == null || !device.get("merchant").getAsString().equals(id(merchant(c)))) {
            throw new Failure(404, "NOT_FOUND", "No device " + id);
        }
        return device;
    }

    private Reply createDevice(Call c, Matcher m) {
        JsonObject merchant = merchant(c);
        JsonObject body = c.json();
        String deviceId = text(body, "deviceId", true);
        if (!("merchants/" + id(merchant)).equals(text(body, "merchant", true))) {
            throw new Failure(403, "FORBIDDEN", "A device can only be created for the account's merchant");
        }
        if (deviceByAndroidId(merchant, deviceId) != null) {
            throw new Failure(409, "CONFLICT", "Device " + deviceId + " exists");
        }
        JsonObject device = new JsonObject();
        device.addProperty("id", s.newId());
        device.addProperty("deviceId", deviceId);
        device.addProperty("merchant", id(merchant));
        device.addProperty("name", "Kiosk " + (s.devices.size() + 1));
        device.addProperty("locked", false);
        device.addProperty("menuLocked", false);
        device.add("remoteLogLevel", JsonNull.INSTANCE);
        device.addProperty("quickMode", false);
        device.addProperty("tapAndGoMode", false);
        device.addProperty("version", 0);
        device.add("campaignId", JsonNull.INSTANCE);
        device.add("tags", new JsonArray());
        device.add("pushyToken", JsonNull.INSTANCE);
        device.add("metadata", new JsonObject());
        device.addProperty("premium", merchant.get("premium").getAsBoolean());
        device.add("referrer", JsonNull.INSTANCE);
        s.devices.put(id(device), device);
        return Reply.created(s.device(device), "https://" + DEVICES + "/devices/" + id(device));
    }

    private Reply getDevice(Call c, Matcher m) {
        return Reply.json(200, s.device(ownDevice(c, m.group(1))));
    }

    private Reply registerDevice(Call c, Matcher m) {
        JsonObject device = ownDevice(c, m.group(1));
        JsonObject body = c.json();
        device.addProperty("appVersion", text(body, "appVersion", true));
        if (body.has("metadata") && !body.get("metadata").isJsonNull()) {
            device.add("metadata", body.getAsJsonObject("metadata"));
        }
        device.addProperty("registeredAt", Store.now());
        return changed(device);
    }

    private Reply findByDeviceId(Call c, Matcher m) {
        JsonObject device = deviceByAndroidId(merchant(c), param(c, "deviceId"));
        if (device == null) {
            throw new Failure(404, "NOT_FOUND", "No device " + c.query().get("deviceId"));
        }
        return Reply.json(200, s.device(device));
    }

    private Reply deviceCampaign(Call c, Matcher m) {
        JsonElement campaignId = device(m.group(1)).get("campaignId");
        if (campaignId.isJsonNull()) {
            throw new Failure(404, "NO_CAMPAIGN", "The device has no campaign");
        }
        return Reply.json(200, s.campaign(s.campaigns.get(campaignId.getAsString())));
    }

    private Reply deviceAction(Call c, Matcher m) {
        JsonObject device = device(m.group(1));
        String action = m.group(2);
        if (action.equals("log")) {
            JsonElement entries = JsonParser.parseString(c.body());
            if (!entries.isJsonArray()) {
                throw new Failure(400, "INVALID_REQUEST", "A JSON array of log entries is expected");
            }
            for (JsonElement entry : entries.getAsJsonArray()) {
                JsonObject log = new JsonObject();
                log.addProperty("device", id(device));
                log.addProperty("receivedAt", Store.now());
                log.add("entry", entry);
                s.logs.add(log);
            }
            return Reply.json(202, new JsonObject());
        }
        JsonObject body = c.json();
        switch (action) {
            case "check-in" -> {
                device.add("screen", body.has("screen") ? body.get("screen") : JsonNull.INSTANCE);
                device.addProperty("lastCheckInAt", Store.now());
                return Reply.json(202, s.device(device));
            }
            case "set-campaign" -> {
                String campaignId = text(body, "campaignId", true);
                JsonObject campaign = s.campaigns.get(campaignId);
                JsonObject merchant = s.merchants.get(device.get("merchant").getAsString());
                if (campaign == null || !campaign.get("merchant").getAsString().equals(id(merchant))) {
                    throw new Failure(404, "NOT_FOUND", "No campaign " + campaignId);
                }
                if (campaign.has("premiumOnly") && campaign.get("premiumOnly").getAsBoolean() && !merchant.get("premium").getAsBoolean()) {
                    throw new Failure(400, "NOT_PREMIUM", "The merchant's plan does not allow this campaign");
                }
                device.addProperty("campaignId", campaignId);
                if (defaultItem(campaign) == null) {
                    device.addProperty("tapAndGoMode", false);
                }
            }
            case "set-tap-and-go-mode" -> {
                boolean on = flag(body, "tapAndGoMode", true);
                JsonElement campaignId = device.get("campaignId");
                if (on && (campaignId.isJsonNull() || defaultItem(s.campaigns.get(campaignId.getAsString())) == null)) {
                    throw new Failure(400, "NO_DEFAULT_AMOUNT", "Tap and go needs a campaign with a default amount");
                }
                device.addProperty("tapAndGoMode", on);
            }
            case "set-menu-locked" -> device.addProperty("menuLocked", flag(body, "locked", true));
            case "set-pushy-token" -> device.addProperty("pushyToken", text(body, "pushyToken", true));
            case "set-quick-mode" -> device.addProperty("quickMode", flag(body, "quickMode", true));
            default -> throw new IllegalStateException(action);
        }
        return changed(device);
    }

    private static JsonObject defaultItem(JsonObject campaign) {
        for (JsonElement item : campaign.getAsJsonArray("items")) {
            if (item.getAsJsonObject().has("default") && item.getAsJsonObject().get("default").getAsBoolean()) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private Reply changed(JsonObject device) {
        device.addProperty("version", device.get("version").getAsLong() + 1);
        return Reply.json(202, s.device(device));
    }

    // Donations and recurring instructions

    private Reply initiate(Call c, Map<String, JsonObject> into, String location) {
        JsonObject body = c.json();
        boolean recurring = into == s.recurring;
        JsonObject device = s.devices.get(text(body, "deviceId", true));
        if (device == null) {
            throw new Failure(400, "UNKNOWN_DEVICE", "No device " + body.get("deviceId"));
        }
        JsonObject campaign = campaignOf(device, text(body, "campaignId", true));
        if (recurring && !(campaign.has("allowRecurring") && campaign.get("allowRecurring").getAsBoolean())) {
            throw new Failure(400, "RECURRING_NOT_ALLOWED", "The campaign takes no recurring donations");
        }
        JsonObject donation = newDonation(text(body, "paymentProvider", true), device, campaign, amount(body));
        if (recurring) {
            donation.addProperty("channel", text(body, "channel", true));
            donation.addProperty("frequency", "MONTHLY");
            donation.addProperty("inflationaryGivingEnabled", false);
            donation.add("donorName", JsonNull.INSTANCE);
            JsonElement rate = s.inflationRates.get(donation.get("currency").getAsString());
            donation.add("currentInflationRate", rate != null ? rate : JsonNull.INSTANCE);
        } else {
            donation.addProperty("readerType", text(body, "readerType", false));
            donation.addProperty("readerSerialNumber", text(body, "readerSerialNumber", false));
        }
        // A recurring instruction by Stripe is set up on a setup intent made here; a one-off donation's payment
        // intent is made by the app through the payment terminal's SDK (its stripeClientSecret stays null).
        if (recurring && "STRIPE".equals(donation.get("paymentProvider").getAsString())) {
            donation.addProperty("stripeClientSecret", "seti_" + id(donation).replace("-", "") + s.secret("_secret_"));
        }
        into.put(id(donation), donation);
        return Reply.created(s.donation(donation), location + id(donation));
    }

    private JsonObject campaignOf(JsonObject device, String campaignId) {
        JsonObject campaign = s.campaigns.get(campaignId);
        if (campaign == null || !campaign.get("merchant").getAsString().equals(device.get("merchant").getAsString())) {
            throw new Failure(400, "UNKNOWN_CAMPAIGN", "No campaign " + campaignId);
        }
        return campaign;
    }

    private JsonObject newDonation(String provider, JsonObject device, JsonObject campaign, BigDecimal amount) {
        JsonObject donation = new JsonObject();
        donation.addProperty("id", s.newId());
        donation.addProperty("currency", campaign.get("currency").getAsString());
        donation.addProperty("amount", amount);
        donation.addProperty("status", "AWAITING_PAYMENT");
        donation.addProperty("campaignId", id(campaign));
        donation.addProperty("deviceId", id(device));
        donation.addProperty("paymentProvider", provider.toUpperCase());
        donation.addProperty("createdAt", Store.now());
        for (String flag : List.of("background", "hasDonorPostalAddress", "excludedFromExistingTaxScheme", "existingTaxSchemeApplied",
                "newTaxSchemeApplied", "existingMarketingConsentGiven", "newMarketingConsentGiven", "receiptRequested",
                "receiptSentAutomatically", "taxSchemeDetailsRequested", "processedOffline",
                "existingTaxSchemeDeclarationAppliedToPast", "perDonationTaxSchemeConsentOnly")) {
            donation.addProperty(flag, false);
        }
        donation.add("donorEmailAddress", JsonNull.INSTANCE);
        String support = campaign.has("taxSchemeSupport") && !campaign.get("taxSchemeSupport").isJsonNull()
                ? campaign.get("taxSchemeSupport").getAsString() : "DO_NOT_CAPTURE";
        donation.addProperty("offerTaxScheme", switch (support) {
            case "IN_FLOW", "LATER" -> true;
            case "OVER_TAX_SCHEME_LIMIT_ONLY", "OVER_TAX_SCHEME_LIMIT_ONLY_LATER" -> amount.compareTo(TAX_SCHEME_LIMIT) > 0;
            default -> false;
        });
        donation.add("stripeClientSecret", JsonNull.INSTANCE);
        return donation;
    }

    /**
     * What the payment terminal reported: by the app after the terminal took the payment (no body), or by a
     * payment provider's stand-in with {successful, code, paymentMethod{type,last4Digits,expiryMonth,expiryYear,funding}}.
     */
    private Reply report(Call c, JsonObject donation) {
        JsonObject body = c.json();
        boolean successful = !body.has("successful") || body.get("successful").getAsBoolean();
        s.settle(donation, successful, text(body, "code", false), body.get("paymentMethod"), Store.now());
        return Reply.json(200, s.donation(donation));
    }

    private Reply recordOffline(Call c, Matcher m) {
        JsonObject body = c.json();
        String donationId = text(body, "donationId", true);
        JsonObject device = s.devices.get(text(body, "deviceId", true));
        if (device == null) {
            throw new Failure(400, "UNKNOWN_DEVICE", "No device " + body.get("deviceId"));
        }
        JsonObject campaign = campaignOf(device, text(body, "campaignId", true));
        String userId = text(body, "userId", true);
        if (!s.accounts.containsKey(userId)) {
            throw new Failure(400, "UNKNOWN_USER", "No user " + userId);
        }
        if (!campaign.get("currency").getAsString().equals(text(body, "currency", true))) {
            throw new Failure(400, "WRONG_CURRENCY", "The campaign takes " + campaign.get("currency").getAsString());
        }
        BigDecimal amount = amount(body);
        String createdAt;
        try {
            createdAt = OffsetDateTime.parse(text(body, "createdAt", true)).toInstant().toString();
        } catch (DateTimeParseException e) {
            throw new Failure(400, "INVALID_REQUEST", "createdAt is no ISO date and time");
        }
        String location = "https://" + KIOSK + "/appdonations/" + donationId;
        if (s.donations.containsKey(donationId)) {
            return Reply.created(s.donation(s.donations.get(donationId)), location);
        }
        JsonObject donation = newDonation(text(body, "paymentProvider", true), device, campaign, amount);
        donation.addProperty("id", donationId);
        donation.addProperty("createdAt", createdAt);
        donation.addProperty("processedOffline", true);
        s.donations.put(donationId, donation);
        s.settle(donation, true, null, null, createdAt);
        return Reply.created(s.donation(donation), location);
    }

    /** The steps after a payment, on a donation or (the names in brackets) a recurring instruction. */
    private Reply step(Call c, JsonObject donation, String action) {
        JsonObject body = c.json();
        if ("FAILED".equals(donation.get("status").getAsString())) {
            throw new Failure(400, "DONATION_FAILED", "The donation's payment failed");
        }
        switch (action) {
            case "give-marketing-consent", "marketing-consent" -> {
                boolean email = flag(body, "email", false), post = flag(body, "post", false);
                boolean phone = flag(body, "phone", false), sms = flag(body, "sms", false);
                // An address already on record serves; the kiosk then sends none.
                String emailAddress = email(body, email && (!donation.has("donorEmailAddress") || donation.get("donorEmailAddress").isJsonNull()));
                String phoneNumber = text(body, "phoneNumber", phone || sms);
                JsonObject consent = new JsonObject();
                consent.addProperty("email", email);
                consent.addProperty("post", post);
                consent.addProperty("phone", phone);
                consent.addProperty("sms", sms);
                consent.addProperty("phoneNumber", phoneNumber);
                donation.add("marketingConsent", consent);
                donation.addProperty("newMarketingConsentGiven", email || post || phone || sms);
                remember(donation, emailAddress);
            }
            case "join-tax-scheme" -> {
                offered(donation);
                JsonObject declaration = new JsonObject();
                for (String key : List.of("firstName", "lastName", "firstLineOfAddress", "postcode", "declarationText")) {
                    declaration.addProperty(key, text(body, key, true));
                }
                declaration.addProperty("applyToPast", flag(body, "applyToPast", false));
                declaration.addProperty("applyToFuture", flag(body, "applyToFuture", false));
                donation.add("taxSchemeDeclaration", declaration);
                donation.addProperty("newTaxSchemeApplied", true);
                donation.addProperty("hasDonorPostalAddress", true);
                remember(donation, email(body, false));
            }
            case "join-tax-scheme-later" -> {
                offered(donation);
                donation.addProperty("taxSchemeDetailsRequested", true);
                remember(donation, email(body, false));
            }
            case "make-tax-scheme-declaration" -> {
                offered(donation);
                JsonObject declaration = new JsonObject();
                declaration.addProperty("declarationText", text(body, "declarationText", true));
                declaration.addProperty("applyToPast", flag(body, "applyToPast", false));
                declaration.addProperty("applyToFuture", flag(body, "applyToFuture", false));
                donation.add("taxSchemeDeclaration", declaration);
                donation.addProperty("newTaxSchemeApplied", true);
            }
            case "exclude-tax-scheme" -> {
                donation.addProperty("excludedFromExistingTaxScheme", true);
                donation.addProperty("existingTaxSchemeApplied", false);
                donation.addProperty("newTaxSchemeApplied", false);
            }
            case "register-email-address" -> remember(donation, email(body, true));
            case "request-receipt" -> {
                remember(donation, email(body, true));
                donation.addProperty("receiptRequested", true);
                donation.addProperty("retainForFutureDonations", flag(body, "retainForFutureDonations", false));
            }
            case "submit-data" -> {
                if (!body.has("data") || !body.get("data").isJsonObject()) {
                    throw new Failure(400, "INVALID_REQUEST", "data is required");
                }
                JsonObject values = body.getAsJsonObject("data");
                JsonElement requests = s.campaigns.get(donation.get("campaignId").getAsString()).get("dataRequests");
                if (requests != null && requests.isJsonArray()) {
                    for (JsonElement e : requests.getAsJsonArray()) {
                        JsonObject request = e.getAsJsonObject();
                        String key = request.get("id").getAsString();
                        if (request.get("required").getAsBoolean() && (!values.has(key) || values.get(key).isJsonNull()
                                || values.get(key).getAsString().isBlank())) {
                            throw new Failure(400, "INVALID_REQUEST", key + " is required");
                        }
                    }
                }
                donation.add("data", values);
            }
            case "set-options" -> {
                remember(donation, email(body, true));
                donation.addProperty("inflationaryGivingEnabled", flag(body, "inflationaryGivingEnabled", true));
                donation.addProperty("donorName", text(body, "donorName", false));
            }
            default -> throw new IllegalStateException(action);
        }
        return Reply.json(200, s.donation(donation));
    }

    private static void offered(JsonObject donation) {
        if (!donation.get("offerTaxScheme").getAsBoolean()) {
            throw new Failure(400, "TAX_SCHEME_NOT_OFFERED", "The tax scheme is not offered for this donation");
        }
    }

    private static void remember(JsonObject donation, String emailAddress) {
        if (emailAddress != null) {
            donation.addProperty("donorEmailAddress", emailAddress);
        }
    }

    // Transactions

    private Reply transactions(Call c, Matcher m) {
        JsonObject merchant = merchant(c);
        String deviceId = param(c, "deviceId");
        Instant from, to;
        try {
            from = OffsetDateTime.parse(param(c, "from")).toInstant();
            to = OffsetDateTime.parse(param(c, "to")).toInstant();
        } catch (DateTimeParseException e) {
            throw new Failure(400, "INVALID_REQUEST", "from and to are ISO dates and times");
        }
        int page = Integer.parseInt(c.query().getOrDefault("page", "0"));
        int size = Integer.parseInt(c.query().getOrDefault("size", "20"));
        if (page < 0 || size <= 0) {
            throw new Failure(400, "INVALID_REQUEST", "Bad page or size");
        }
        JsonObject device = deviceByAndroidId(merchant, deviceId);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : s.transactions) {
            Instant at = Instant.parse(t.get("timestamp").getAsString());
            if (device != null && t.get("device").getAsString().equals(id(device)) && !at.isBefore(from) && at.isBefore(to)) {
                found.add(t);
            }
        }
        Comparator<JsonObject> byTime = Comparator.comparing(t -> Instant.parse(t.get("timestamp").getAsString()));
        found.sort("DESC".equalsIgnoreCase(c.query().get("direction")) ? byTime.reversed() : byTime);
        String currency = merchant.get("currency").getAsString();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject t : found) {
            if (t.get("status").getAsString().equals("SUCCESSFUL") && t.get("currency").getAsString().equals(currency)) {
                total = total.add(t.get("amount").getAsBigDecimal());
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("page", page);
        result.addProperty("size", size);
        result.addProperty("totalResults", found.size());
        result.addProperty("currency", currency);
        result.addProperty("totalAmount", total.doubleValue());
        result.add("results", Store.array(found.stream().skip((long) page * size).limit(size).toList()));
        return Reply.json(200, result);
    }

    // Payment integrations

    private JsonObject integration(Call c, String provider) {
        JsonObject integration = Store.integration(merchant(c), provider);
        if (integration == null || !integration.get("active").getAsBoolean()) {
            throw new Failure(400, "NO_INTEGRATION", "The merchant has no active " + provider + " integration");
        }
        return integration;
    }

    private Reply stripeLocation(Call c, Matcher m) {
        JsonObject integration = integration(c, "stripe");
        if (!integration.has("terminalLocationId") || integration.get("terminalLocationId").isJsonNull()) {
            integration.addProperty("terminalLocationId", s.secret("tml_").substring(0, 20));
        }
        JsonObject location = new JsonObject();
        location.add("locationId", integration.get("terminalLocationId"));
        return Reply.json(200, location);
    }

    private Reply stripeConnectionToken(Call c, Matcher m) {
        integration(c, "stripe");
        JsonObject token = new JsonObject();
        token.addProperty("secret", s.secret("pst_test_"));
        return Reply.json(200, token);
    }

    private Reply torlatroTransaction(Call c, Matcher m) {
        JsonObject body = c.json();
        JsonObject donation = find(s.donations, text(body, "donationId", true));
        donation.addProperty("panHash", text(body, "panHash", false));
        s.settle(donation, true, null, null, Store.now());
        return Reply.json(200, s.donation(donation));
    }

    // App releases

    private Reply latestRelease(Call c, Matcher m) {
        JsonObject latest = s.releases.values().stream()
                .max(Comparator.comparingInt(r -> r.get("versionCode").getAsInt()))
                .orElseThrow(() -> new Failure(404, "NOT_FOUND", "No app release"));
        return Reply.json(200, s.release(latest));
    }

    /** The release's package: a zip that carries the release's record (no APK is built here). */
    private Reply releasePackage(Call c, Matcher m) {
        JsonObject release = find(s.releases, m.group(1));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("release.json"));
            zip.write(new Gson().toJson(s.release(release)).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Reply(200, bytes.toByteArray(), "application/vnd.android.package-archive", null);
    }

    // Input

    private static JsonObject find(Map<String, JsonObject> in, String id) {
        JsonObject found = in.get(id);
        if (found == null) {
            throw new Failure(404, "NOT_FOUND", "No such id " + id);
        }
        return found;
    }

    private static String param(Call c, String name) {
        String value = c.query().get(name);
        if (value == null || value.isBlank()) {
            throw new Failure(400, "INVALID_REQUEST", name + " is required");
        }
        return value;
    }

    private static String text(JsonObject body, String key, boolean required) {
        JsonElement value = body.get(key);
        if (value == null || value.isJsonNull() || value.getAsString().isBlank()) {
            if (required) {
                throw new Failure(400, "INVALID_REQUEST", key + " is required");
            }
            return null;
        }
        return value.getAsString().trim();
    }

    private static boolean flag(JsonObject body, String key, boolean required) {
        JsonElement value = body.get(key);
        if (value == null || value.isJsonNull()) {
            if (required) {
                throw new Failure(400, "INVALID_REQUEST", key + " is required");
            }
            return false;
        }
        if (!value.isJsonPrimitive() || !value.getAsJsonPrimitive().isBoolean()) {
            throw new Failure(400, "INVALID_REQUEST", key + " is true or false");
        }
        return value.getAsBoolean();
    }

    private static String email(JsonObject body, boolean required) {
        String emailAddress = text(body, "emailAddress", required);
        if (emailAddress != null && !EMAIL.matcher(emailAddress).matches()) {
            throw new Failure(400, "INVALID_EMAIL_ADDRESS", emailAddress + " is no email address");
        }
        return emailAddress;
    }

    private static BigDecimal amount(JsonObject body) {
        JsonElement value = body.get("amount");
        if (value == null || value.isJsonNull() || value.getAsBigDecimal().signum() <= 0) {
            throw new Failure(400, "INVALID_REQUEST", "amount must be above zero");
        }
        return value.getAsBigDecimal();
    }
}
