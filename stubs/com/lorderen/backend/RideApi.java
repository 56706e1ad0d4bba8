// Part of the backend stand-in: the ride code paths (ride-server/api/ride/*). A user's ride account (status, pay
// channel, whether it can't be used now, special crowd, arrears, frozen, same-route codes, trip notifications) comes
// from the seed key "rideCodes" by user id; a user without one has no ride code opened. The online code of a code id is issued per request; the offline code data
// carries the private key of an SM2 key pair made for the user (the app signs the code data with it while offline),
// and the public key is kept to check what the app signed. Registered after UserCenterApi, whose ride-code answers
// these replace.
package com.lorderen.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.lorderen.backend.Backend.ApiError;
import com.lorderen.backend.Store.User;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.util.encoders.Hex;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RideApi {

    /** The instance of the last started backend (tests read the codes and keys it handed out). */
    public static RideApi last;

    /** Ride accounts by user id, as seeded. */
    public final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
    /** Online codes issued: the code's text (what its QR holds) to the code id. */
    public final Map<String, String> issued = new ConcurrentHashMap<>();
    /** The public key (hex, uncompressed point) of the offline key pair last handed to each user. */
    public final Map<String, String> offlinePublicKeys = new ConcurrentHashMap<>();

    static void register(Backend b, Path seedFile) throws IOException {
        RideApi ride = new RideApi();
        last = ride;
        JsonObject seed = JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject();
        if (seed.has("rideCodes")) {
            seed.getAsJsonObject("rideCodes").entrySet().forEach(e -> ride.accounts.put(e.getKey(), e.getValue().getAsJsonObject()));
        }
        Store s = b.store;
        Map<String, Backend.Route> r = b.routes;

        r.put("ride-server/api/ride/rideCodeInfo", req -> {
            User user = AccountApi.auth(s, req);
            JsonObject a = ride.account(user);
            Map<String, Object> out = ride.channel(a);
            out.put("rideStatus", status(a));
            out.put("isAuth", user.realName ? "1" : "0");
            out.put("standardCodeId", "SC" + user.userId);
            return out;
        });
        r.put("ride-server/api/ride/qrCode", req -> {
            User user = AccountApi.auth(s, req);
            JsonObject a = ride.openedAccount(user, req.str("qrCodeId"), true);
            String text = hex(req.str("qrCodeId") + "|" + user.userId + "|" + s.now());
            ride.issued.put(text, req.str("qrCodeId"));
            Map<String, Object> out = ride.channel(a);
            out.put("consult", has(a, "defaultPayChannel") && !bool(a, "channelUnavailable") ? "1" : "0");
            out.put("hasArrearsBill", bool(a, "arrears") ? "1" : "0");
            out.put("qrCode", Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)));
            return out;
        });
        r.put("ride-server/api/ride/offlineQrCode", req -> {
            User user = AccountApi.auth(s, req);
            JsonObject a = ride.openedAccount(user, req.str("qrCodeId"), false);
            X9ECParameters curve = GMNamedCurves.getByName("sm2p256v1");
            ECKeyPairGenerator generator = new ECKeyPairGenerator();
            generator.init(new ECKeyGenerationParameters(
                    new ECDomainParameters(curve.getCurve(), curve.getG(), curve.getN(), curve.getH()), new SecureRandom()));
            AsymmetricCipherKeyPair pair = generator.generateKeyPair();
            ride.offlinePublicKeys.put(user.userId, Hex.toHexString(((ECPublicKeyParameters) pair.getPublic()).getQ().getEncoded(false)));
            JsonObject code = new JsonObject();
            code.addProperty("privateKey", ((ECPrivateKeyParameters) pair.getPrivate()).getD().toString(16));
            code.addProperty("qrCodeData", hex(req.str("qrCodeId") + "|" + user.userId + "|" + s.now() + "|OFFLINE"));
            Map<String, Object> out = ride.channel(a);
            out.put("defaultEnterpriseId", str(a, "defaultEnterpriseId"));
            out.put("consult", has(a, "defaultPayChannel") && !bool(a, "channelUnavailable") ? "1" : "0");
            out.put("hasArrearsBill", bool(a, "arrears") ? "1" : "0");
            out.put("offlineQrCodeJson", code.toString());
            out.put("qrCode", "");
            return out;
        });
        // the user's pending trip notifications (seed "tripNotifies" of the ride account), each handed out once
        r.put("ride-server/api/ride/tripNotifyList", req -> {
            JsonObject a = ride.account(AccountApi.auth(s, req));
            return a.has("tripNotifies") ? a.remove("tripNotifies") : new JsonArray();
        });
        // the user's same-route codes, while the ride code is open
        r.put("ride-server/api/ride/togetherCodeList", req -> {
            JsonObject a = ride.account(AccountApi.auth(s, req));
            JsonArray out = new JsonArray();
            if (!"OPENED".equals(status(a)) || !a.has("togetherCodes")) return out;
            for (JsonElement id : a.getAsJsonArray("togetherCodes")) {
                JsonObject code = new JsonObject();
                code.addProperty("togetherCodeId", id.getAsString());
                out.add(code);
            }
            return out;
        });
    }

    private JsonObject account(User user) {
        return accounts.getOrDefault(user.userId, new JsonObject());
    }

    /** The user's open account, when the code id is the user's standard code (or, if allowed, one of its same-route codes). */
    private JsonObject openedAccount(User user, String codeId, boolean together) {
        JsonObject a = account(user);
        boolean own = ("SC" + user.userId).equals(codeId)
                || together && codeId != null && a.has("togetherCodes") && a.getAsJsonArray("togetherCodes").toString().contains("\"" + codeId + "\"");
        if (!own) throw new ApiError("乘车码不存在");
        if (!"OPENED".equals(status(a))) throw new ApiError("乘车码未开通");
        return a;
    }

    private Map<String, Object> channel(JsonObject a) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("defaultPayChannel", str(a, "defaultPayChannel"));
        out.put("defaultEnterpriseName", str(a, "defaultEnterpriseName"));
        out.put("defaultSpecialCrowd", str(a, "defaultSpecialCrowd"));
        return out;
    }

    /** Frozen accounts are FREEZE; a code is open only with a pay channel to charge. */
    private static String status(JsonObject a) {
        if (bool(a, "frozen")) return "FREEZE";
        if (!has(a, "defaultPayChannel")) return "NOT";
        return a.has("rideStatus") ? a.get("rideStatus").getAsString() : "NOT";
    }

    private static String hex(String text) {
        return Hex.toHexString(text.getBytes(StandardCharsets.UTF_8)).toUpperCase();
    }

    private static boolean has(JsonObject a, String key) {
        return !str(a, key).isEmpty();
    }

    private static String str(JsonObject a, String key) {
        return a.has(key) && !a.get(key).isJsonNull() ? a.get(key).getAsString() : "";
    }

    private static boolean bool(JsonObject a, String key) {
        return a.has(key) && a.get(key).getAsBoolean();
    }
}
