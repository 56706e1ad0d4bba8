// Part of the backend stand-in: the native "mine" and service-centre paths (member counts, medals, prizes,
// booth banners, picture uploads, the ride code's arrears check, feedback problem types, submissions and
// replies), computed from the request and the Store's "userCenter" data.
package com.lorderen.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.lorderen.backend.Backend.ApiError;
import com.lorderen.backend.Store.User;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

final class UserCenterApi {

    static void register(Backend b) {
        Store s = b.store;
        Map<String, Backend.Route> r = b.routes;
        // userCenter: members {userId: {gradeCode, gradeName, pointsCount, travelDistance, medals, prizes,
        // rideStatus, arrears}}, booths {pageCode: [{boothCode, boothResources}]}, problemConfigs, feedbacks
        JsonObject data = s.userCenter == null ? new JsonObject() : s.userCenter;
        for (JsonElement e : feedbacks(data)) infoRoute(r, s, data, e.getAsJsonObject().get("id").getAsString());

        r.put("xuzhou-biz-server/api/person/center/count", req -> {
            JsonObject m = member(data, AccountApi.auth(s, req));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("gradeCode", str(m, "gradeCode", "V1"));
            out.put("gradeName", str(m, "gradeName", "普通会员"));
            out.put("pointsCount", num(m, "pointsCount"));
            out.put("prizeCount", num(m, "prizes"));
            out.put("travelDistance", m.has("travelDistance") ? m.get("travelDistance").getAsFloat() : 0f);
            return out;
        });
        r.put("xuzhou-biz-server/api/user/achieve/count", req -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("achieveCount", num(member(data, AccountApi.auth(s, req)), "medals"));
            return out;
        });
        r.put("xuzhou-biz-server/api/prize/queryCount", req -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("count", num(member(data, AccountApi.auth(s, req)), "prizes"));
            return out;
        });
        // the booths of a page that the request names
        r.put("digital-base-server/booth/query-list-booth-resource", req -> {
            JsonArray out = new JsonArray();
            JsonObject booths = data.has("booths") ? data.getAsJsonObject("booths") : new JsonObject();
            JsonArray page = booths.has(req.str("pageCode")) ? booths.getAsJsonArray(req.str("pageCode")) : new JsonArray();
            String wanted = String.valueOf(req.str("boothCode"));
            for (JsonElement e : page) {
                if (wanted.contains("\"" + e.getAsJsonObject().get("boothCode").getAsString() + "\"")) out.add(e);
            }
            return out;
        });
        // uploads answer the address of the stored picture, named by its content
        r.put("digital-base-server/upload/img", req -> {
            AccountApi.auth(s, req);
            return upload(req.body.toString().getBytes(StandardCharsets.UTF_8));
        });
        r.put("digital-base-server/upload/base64-img", req -> {
            AccountApi.auth(s, req);
            return upload(decode(req.str("base64")));
        });
        r.put("digital-base-server/upload/base64-img/much", req -> {
            AccountApi.auth(s, req);
            JsonArray out = new JsonArray();
            if (!req.body.has("base64")) throw new ApiError("请选择图片");
            for (JsonElement e : req.body.getAsJsonArray("base64")) out.add(upload(decode(e.getAsString())));
            return out;
        });
        // the ride code of the user: its status and whether an unpaid bill stands
        r.put("ride-server/api/ride/rideCodeInfo", req -> {
            User user = AccountApi.auth(s, req);
            JsonObject m = member(data, user);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("rideStatus", str(m, "rideStatus", "UNOPENED"));
            out.put("isAuth", String.valueOf(user.realName));
            out.put("standardCodeId", "SC" + user.userId);
            return out;
        });
        r.put("ride-server/api/ride/qrCode", req -> {
            User user = AccountApi.auth(s, req);
            if (!("SC" + user.userId).equals(req.str("qrCodeId"))) throw new ApiError("乘车码不存在");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("hasArrearsBill", member(data, user).has("arrears") && member(data, user).get("arrears").getAsBoolean() ? "1" : "0");
            out.put("qrCode", user.userId + ":" + s.now());
            return out;
        });
        r.put("digital-base-server/user/problem-config/query-list-problem-config", req -> {
            AccountApi.auth(s, req);
            return data.has("problemConfigs") ? data.getAsJsonArray("problemConfigs") : new JsonArray();
        });
        r.put("digital-base-server/user/feedback/submit-problem", req -> {
            User user = AccountApi.auth(s, req);
            if (req.str("detail") == null || req.str("detail").trim().isEmpty()) throw new ApiError("请描述您遇到的问题");
            JsonArray list = feedbacks(data);
            JsonObject f = new JsonObject();
            f.addProperty("id", String.valueOf(list.size() + 1));
            f.addProperty("userId", user.userId);
            f.addProperty("problemClass", req.str("mainClass"));
            f.addProperty("problemDetail", req.str("detail"));
            f.addProperty("problemImg", req.body.has("img") ? String.join(",", Backend.GSON.fromJson(req.body.get("img"), String[].class)) : "");
            f.addProperty("readStatus", "0");
            f.addProperty("replyStatus", "0");
            f.addProperty("gmtCreate", new SimpleDateFormat(AccountApi.TIME).format(new Date(s.now())));
            list.add(f);
            infoRoute(r, s, data, f.get("id").getAsString());
            return f.get("id").getAsString();
        });
        // the user's feedback with the asked reply status, one page at a time
        r.put("digital-base-server/user/feedback/customerServiceCenter/getFeedbackList", req -> {
            User user = AccountApi.auth(s, req);
            int pageNum = req.str("pageNum") == null ? 1 : Integer.parseInt(req.str("pageNum"));
            int pageSize = req.str("pageSize") == null ? 10 : Integer.parseInt(req.str("pageSize"));
            JsonArray mine = new JsonArray();
            for (JsonElement e : feedbacks(data)) {
                JsonObject f = e.getAsJsonObject();
                if (f.get("userId").getAsString().equals(user.userId)
                        && (req.str("replyStatus") == null || req.str("replyStatus").equals(f.get("replyStatus").getAsString()))) mine.add(f);
            }
            JsonArray page = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(mine.size(), pageNum * pageSize); i++) page.add(mine.get(i));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", page);
            out.put("total", mine.size());
            out.put("pageNum", pageNum);
            out.put("pageSize", pageSize);
            out.put("pages", (mine.size() + pageSize - 1) / pageSize);
            return out;
        });
    }

    /** The detail of one feedback: its path ends with the feedback's id; only its author may read it. */
    private static void infoRoute(Map<String, Backend.Route> r, Store s, JsonObject data, String id) {
        r.put("digital-base-server/user/feedback/customerServiceCenter/getFeedbackInfo/" + id, req -> {
            User user = AccountApi.auth(s, req);
            for (JsonElement e : feedbacks(data)) {
                JsonObject f = e.getAsJsonObject();
                if (f.get("id").getAsString().equals(id) && f.get("userId").getAsString().equals(user.userId)) return f;
            }
            throw new ApiError("反馈记录不存在");
        });
    }

    private static JsonArray feedbacks(JsonObject data) {
        if (!data.has("feedbacks")) data.add("feedbacks", new JsonArray());
        return data.getAsJsonArray("feedbacks");
    }

    private static JsonObject member(JsonObject data, User user) {
        JsonObject members = data.has("members") ? data.getAsJsonObject("members") : new JsonObject();
        return members.has(user.userId) ? members.getAsJsonObject(user.userId) : new JsonObject();
    }

    private static String str(JsonObject o, String name, String fallback) {
        return o.has(name) ? o.get(name).getAsString() : fallback;
    }

    private static int num(JsonObject o, String name) {
        return o.has(name) ? o.get(name).getAsInt() : 0;
    }

    private static byte[] decode(String base64) {
        if (base64 == null || base64.isEmpty()) throw new ApiError("请选择图片");
        return Base64.getDecoder().decode(base64.replaceFirst("^data:[^,]*,", ""));
    }

    private static String upload(byte[] content) {
        try {
            StringBuilder name = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-1").digest(content)) name.append(String.format("%02x", x));
            return "files/upload/" + name + ".jpg";
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
