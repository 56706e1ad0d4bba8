// Part of the backend stand-in: the in-memory data (users, SMS codes, tokens, access keys, agreements,
// versions, puttings, charging piles and orders, the station dictionary) seeded from one JSON file, and the
// field encoding the app uses for phone numbers and passwords (CryptoUtils: AES with the built-in key, Base64).
package com.lorderen.backend;

import com.google.gson.JsonArray;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class Store {

    public static final class User {
        public String userId, mobile, password, nickName, avatar, gender, birthday, fullName, identityCard, email;
        public String status = "ENABLE", disableCause = "", applyingStartTime = "";
        public boolean realName, merchantStatus;
    }

    public static final class ThirdAccount {
        public String type, code, userId;
    }

    /** A charging pile: its guns by number, each with its state ("0" free, "1" plugged in). */
    public static final class Pile {
        public String pileNo;
        public Map<String, String> guns;
    }

    /** A charging order on one gun; status "2" waiting to start, "3" charging, "4" unpaid, "5" closed. */
    public static final class ChargeOrder {
        public String orderId, pileNo, gunNo, status;
    }

    public static final class Settings {
        public long accessTokenSeconds, refreshTokenSeconds, smsSeconds, accessKeySeconds;
        public int cancelDays;
    }

    /** An issued token, SMS code or access key: whose it is and until when it holds. */
    public static final class Grant {
        public final String userId, value, scene, pair;
        public final long expiresAt;

        Grant(String userId, String value, String scene, String pair, long expiresAt) {
            this.userId = userId;
            this.value = value;
            this.scene = scene;
            this.pair = pair;
            this.expiresAt = expiresAt;
        }
    }

    // from the seed file
    public Settings settings;
    public List<User> users = new ArrayList<>();
    public List<ThirdAccount> thirdAccounts = new ArrayList<>();
    public JsonArray agreements, stands, stationDic;
    public Map<String, String> version;
    public List<Pile> piles = new ArrayList<>();
    public List<ChargeOrder> chargeOrders = new ArrayList<>();
    public JsonArray chargeStations, parkings;
    public com.google.gson.JsonObject parkEntrances;
    public com.google.gson.JsonObject userCenter;

    // made while serving
    final transient Map<String, Grant> accessTokens = new HashMap<>(), refreshTokens = new HashMap<>();
    final transient Map<String, Grant> smsCodes = new HashMap<>(), accessKeys = new HashMap<>();
    public final transient List<String> smsLog = new ArrayList<>();
    /** Uploaded pictures by file name, served under files/upload/. */
    final transient Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();
    private transient long clockOffset;
    private final transient SecureRandom random = new SecureRandom();

    public static Store load(Path seed) throws IOException {
        return Backend.GSON.fromJson(Files.readString(seed, StandardCharsets.UTF_8), Store.class);
    }

    public long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    /** Moves the store's clock forward (tokens, codes and keys age with it). */
    public synchronized void advanceClock(long seconds) {
        clockOffset += seconds * 1000;
    }

    User userById(String userId) {
        return users.stream().filter(u -> u.userId.equals(userId)).findFirst().orElse(null);
    }

    User userByMobile(String mobile) {
        return users.stream().filter(u -> mobile != null && mobile.equals(u.mobile)).findFirst().orElse(null);
    }

    User newUser(String mobile) {
        User user = new User();
        user.userId = "U" + (100000 + users.size() + 1);
        user.mobile = mobile;
        users.add(user);
        return user;
    }

    /** Sends an SMS code: keeps it for the number and prints it to the log. */
    String sendSms(String mobile, String scene) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile, new Grant(null, code, scene, null, now() + settings.smsSeconds * 1000));
        String line = "[sms] to " + mobile + " (" + scene + "): " + code;
        smsLog.add(line);
        System.out.println(line);
        return code;
    }

    /** The last code sent to a number, as the person reads it off the phone. */
    public synchronized String lastSmsCode(String mobile) {
        Grant g = smsCodes.get(mobile);
        return g == null ? null : g.value;
    }

    void checkSms(String mobile, String code) {
        Grant g = smsCodes.get(mobile);
        if (g == null || code == null || !g.value.equals(code)) throw new Backend.ApiError("验证码错误");
        if (g.expiresAt < now()) throw new Backend.ApiError("验证码已过期");
        smsCodes.remove(mobile);
    }

    /** Issues a fresh access/refresh token pair for the user. */
    Map<String, Object> issueTokens(User user) {
        String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
        accessTokens.put(access, new Grant(user.userId, access, null, refresh, now() + settings.accessTokenSeconds * 1000));
        refreshTokens.put(refresh, new Grant(user.userId, refresh, null, access, now() + settings.refreshTokenSeconds * 1000));
        Map<String, Object> out = new HashMap<>();
        out.put("accessToken", access);
        out.put("refreshToken", refresh);
        return out;
    }

    void revoke(Grant access) {
        accessTokens.remove(access.value);
        refreshTokens.remove(access.pair);
    }

    String issueAccessKey(User user, String scene) {
        String key = UUID.randomUUID().toString();
        accessKeys.put(key, new Grant(user.userId, key, scene, null, now() + settings.accessKeySeconds * 1000));
        return key;
    }

    // ---- the app's field encoding (CryptoUtils with key "") ----
    private static final String DEFAULT_KEY = "com.lorderen.app.donghu";

    private static Cipher cipher(int mode) {
        try {
            byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(DEFAULT_KEY.getBytes(StandardCharsets.UTF_8)), 16);
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(mode, new SecretKeySpec(key, "AES"));
            return c;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String text) {
        if (text == null || text.isEmpty()) return null;
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new Backend.ApiError("参数解密失败");
        }
    }

    public static String encrypt(String text) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
