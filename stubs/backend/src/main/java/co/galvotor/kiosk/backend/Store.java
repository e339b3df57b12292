/*
 * The backend stand-in's state, in memory: accounts and their tokens, merchants (integrations, configuration),
 * campaigns with items, devices, donations, recurring instructions, transactions, remote logs and app releases.
 * It starts from data.json and renders entities in the JSON the app's domain classes read.
 */
package co.galvotor.kiosk.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Store {
    /** A refresh token (the one-time token /consume-otp takes) lasts this long. */
    static final long REFRESH_SECONDS = 30L * 24 * 3600;

    record Token(String kind, String accountId, String provider, long sessionSeconds, long expiresAt) {
        boolean valid(String wantedKind) {
            return kind.equals(wantedKind) && System.currentTimeMillis() < expiresAt;
        }
    }

    final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    final Map<String, JsonObject> merchants = new LinkedHashMap<>();
    final Map<String, JsonObject> campaigns = new LinkedHashMap<>();
    final Map<String, JsonObject> releases = new LinkedHashMap<>();
    final Map<String, JsonObject> devices = new LinkedHashMap<>();
    final Map<String, JsonObject> donations = new LinkedHashMap<>();
    final Map<String, JsonObject> recurring = new LinkedHashMap<>();
    final List<JsonObject> transactions = new ArrayList<>();
    final List<JsonObject> logs = new ArrayList<>();
    final Map<String, Token> tokens = new HashMap<>();
    /** Yearly inflation by currency, which a recurring instruction's inflationary giving follows. */
    JsonObject inflationRates;

    private final Path data;
    private final SecureRandom random = new SecureRandom();

    Store(Path data) {
        this.data = data;
        reset();
    }

    synchronized void reset() {
        JsonObject start;
        try {
            start = JsonParser.parseString(Files.readString(data)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Map<String, JsonObject> map : List.of(accounts, merchants, campaigns, releases, devices, donations, recurring)) {
            map.clear();
        }
        transactions.clear();
        logs.clear();
        tokens.clear();
        load(start, "accounts", accounts);
        load(start, "merchants", merchants);
        load(start, "campaigns", campaigns);
        load(start, "appReleases", releases);
        inflationRates = start.getAsJsonObject("inflationRates");
        campaigns.values().stream().filter(c -> !c.has("completedDonations")).forEach(c -> c.addProperty("completedDonations", 0));
    }

    private static void load(JsonObject start, String name, Map<String, JsonObject> into) {
        for (JsonElement e : start.getAsJsonArray(name)) {
            into.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
    }

    /** One of accounts, merchants, campaigns, appReleases, devices, donations, recurringInstructions, transactions, logs. */
    synchronized String dump(String name) {
        Object value = switch (name) {
            case "accounts" -> accounts.values();
            case "merchants" -> merchants.values();
            case "campaigns" -> campaigns.values();
            case "appReleases" -> releases.values();
            case "devices" -> devices.values();
            case "donations" -> donations.values();
            case "recurringInstructions" -> recurring.values();
            case "transactions" -> transactions;
            case "logs" -> logs;
            default -> throw new IllegalArgumentException("No such state: " + name);
        };
        return new Gson().toJson(value);
    }

    String newId() {
        return UUID.randomUUID().toString();
    }

    String secret(String prefix) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return prefix + HexFormat.of().formatHex(bytes);
    }

    static String now() {
        return Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
    }

    // Accounts and tokens

    JsonObject accountByEmail(String emailAddress) {
        return accounts.values().stream()
                .filter(a -> emailAddress.equalsIgnoreCase(a.get("emailAddress").getAsString()))
                .findFirst().orElse(null);
    }

    /** A new access token for sessionSeconds and a refresh token that /consume-otp exchanges once. */
    JsonObject issue(String accountId, long sessionSeconds) {
        String access = secret("at_");
        String refresh = secret("rt_");
        long now = System.currentTimeMillis();
        tokens.put(access, new Token("access", accountId, null, sessionSeconds, now + sessionSeconds * 1000));
        tokens.put(refresh, new Token("refresh", accountId, null, sessionSeconds, now + REFRESH_SECONDS * 1000));
        JsonObject pair = new JsonObject();
        pair.addProperty("accessToken", access);
        pair.addProperty("refreshToken", refresh);
        return pair;
    }

    String issueProviderToken(String accountId, String provider, long seconds) {
        String token = secret(provider + "_");
        tokens.put(token, new Token("provider", accountId, provider, seconds, System.currentTimeMillis() + seconds * 1000));
        return token;
    }

    JsonObject merchantOf(JsonObject account) {
        JsonElement id = account.get("merchant");
        return id == null || id.isJsonNull() ? null : merchants.get(id.getAsString());
    }

    /** Each merchant's integration with the provider goes inactive, as when its owner disconnects it there. */
    synchronized void deactivate(String provider) {
        merchants.values().stream().map(m -> integration(m, provider)).filter(i -> i != null)
                .forEach(i -> i.addProperty("active", false));
    }

    /** Each merchant's integration with the provider is gone, as when its owner removes it there. */
    synchronized void disconnect(String provider) {
        merchants.values().forEach(m -> m.getAsJsonArray("integrations").remove(integration(m, provider)));
    }

    static JsonObject integration(JsonObject merchant, String provider) {
        for (JsonElement e : merchant.getAsJsonArray("integrations")) {
            if (provider.equals(e.getAsJsonObject().get("provider").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // Rendering, in the shapes of the app's domain classes

    JsonObject user(JsonObject account) {
        JsonObject user = new JsonObject();
        for (String key : List.of("id", "firstName", "lastName", "marketingConsentRequestedAt", "marketingConsentGiven", "authorities")) {
            user.add(key, account.has(key) ? account.get(key) : JsonNull.INSTANCE);
        }
        user.add("merchant", merchantOf(account));
        return user;
    }

    /** The campaign with its items, an item that stands for another campaign (campaign lists) carrying it. */
    JsonObject campaign(JsonObject stored) {
        JsonObject campaign = stored.deepCopy();
        for (JsonElement e : campaign.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            if (item.has("campaignId")) {
                item.add("campaign", campaign(campaigns.get(item.get("campaignId").getAsString())));
            }
        }
        return campaign;
    }

    JsonObject device(JsonObject stored) {
        JsonObject device = stored.deepCopy();
        JsonElement campaignId = stored.get("campaignId");
        device.add("campaign", campaignId == null || campaignId.isJsonNull() ? JsonNull.INSTANCE : campaign(campaigns.get(campaignId.getAsString())));
        return device;
    }

    /** A donation or recurring instruction, with the count of its campaign's completed donations. */
    JsonObject donation(JsonObject stored) {
        JsonObject donation = stored.deepCopy();
        donation.add("publicCompletedDonations", campaigns.get(stored.get("campaignId").getAsString()).get("completedDonations"));
        return donation;
    }

    JsonObject release(JsonObject stored) {
        JsonObject release = stored.deepCopy();
        release.addProperty("packageUrl", "https://" + Api.KIOSK + "/appreleases/" + stored.get("id").getAsString() + "/package.apk");
        return release;
    }

    // Payments

    /**
     * Applies what the payment terminal reported for a donation or recurring instruction still awaiting payment:
     * its status, a transaction, and on success the campaign's total and count. A later report changes nothing.
     */
    void settle(JsonObject donation, boolean successful, String code, JsonElement paymentMethod, String timestamp) {
        if (!"AWAITING_PAYMENT".equals(donation.get("status").getAsString())) {
            return;
        }
        donation.addProperty("status", successful ? "VERIFIED" : "FAILED");
        BigDecimal amount = donation.get("amount").getAsBigDecimal();
        if (successful) {
            JsonObject campaign = campaigns.get(donation.get("campaignId").getAsString());
            JsonElement total = campaign.get("totalRaised");
            campaign.addProperty("totalRaised", (total == null || total.isJsonNull() ? BigDecimal.ZERO : total.getAsBigDecimal()).add(amount));
            campaign.addProperty("completedDonations", campaign.get("completedDonations").getAsInt() + 1);
        }
        JsonObject transaction = new JsonObject();
        transaction.addProperty("id", newId());
        transaction.addProperty("code", code != null ? code : secret("TX").substring(0, 12).toUpperCase());
        transaction.addProperty("status", successful ? "SUCCESSFUL" : "FAILED");
        transaction.addProperty("timestamp", timestamp);
        transaction.addProperty("currency", donation.get("currency").getAsString());
        transaction.addProperty("amount", amount.doubleValue());
        transaction.addProperty("feeAmount", 0.0);
        transaction.add("paymentMethod", paymentMethod != null ? paymentMethod : JsonNull.INSTANCE);
        transaction.addProperty("device", donation.get("deviceId").getAsString());
        transaction.addProperty("donationId", donation.get("id").getAsString());
        transactions.add(transaction);
        donation.addProperty("transactionCode", transaction.get("code").getAsString());
    }

    static JsonArray array(Iterable<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }
}
