// Part of the backend stand-in: the native "mine" and service-centre paths (member counts, medals, prizes,
// picture uploads, feedback problem types, submissions and replies, travel preferences), computed from the
// request and the Store's "userCenter" data (the mine page's booths are answered by HomeApi, the ride code by
// RideApi, the help/agreement article pages by HomeApi's article list).
package com.lorderen.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.lorderen.backend.Backend.ApiError;
import com.lorderen.backend.Store.User;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

final class UserCenterApi {

    static void register(Backend b) {
        Store s = b.store;
        Map<String, Backend.Route> r = b.routes;
        // userCenter: members {userId: {gradeCode, gradeName, pointsCount, travelDistance, medals, prizes}},
        // booths {pageCode: [{boothCode, boothResources}]}, problemConfigs, feedbacks
        JsonObject data = s.userCenter == null ? new JsonObject() : s.userCenter;
        for (JsonElement e : feedbacks(data)) infoRoute(r, s, data, e.getAsJsonObject().get("id").getAsString());
        // travel preferences: all options by type, the user's chosen ones, and a new choice replacing them
        JsonArray types = data.has("preferenceTypes") ? data.getAsJsonArray("preferenceTypes") : new JsonArray();
        if (!data.has("preferences")) data.add("preferences", new JsonObject());
        JsonObject chosen = data.getAsJsonObject("preferences");
        r.put("digital-base-server/preference/list", req -> {
            AccountApi.auth(s, req);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("typeList", types);
            return out;
        });
        r.put("digital-base-server/preference/selected", req -> {
            User user = AccountApi.auth(s, req);
            return chosen.has(user.userId) ? chosen.get(user.userId) : new JsonArray();
        });
        r.put("digital-base-server/preference/add", req -> {
            User user = AccountApi.auth(s, req);
            JsonArray picked = new JsonArray();
            JsonArray list = req.body.has("list") ? req.body.getAsJsonArray("list") : new JsonArray();
            for (JsonElement e : list) {
                String id = e.getAsJsonObject().get("id").getAsString();
                JsonObject option = null;
                for (JsonElement t : types) {
                    for (JsonElement o : t.getAsJsonObject().getAsJsonArray("preferenceList")) {
                        if (o.getAsJsonObject().get("preferenceId").getAsString().equals(id)) option = o.getAsJsonObject();
                    }
                }
                if (option == null) throw new ApiError("偏好不存在");
                picked.add(option);
            }
            chosen.add(user.userId, picked);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("success", true);
            return out;
        });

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
        // uploads keep the picture and answer its address, named by its content
        r.put("digital-base-server/upload/img", req -> {
            AccountApi.auth(s, req);
            return upload(b, filePart(req));
        });
        r.put("digital-base-server/upload/base64-img", req -> {
            AccountApi.auth(s, req);
            return upload(b, decode(req.str("base64")));
        });
        r.put("digital-base-server/upload/base64-img/much", req -> {
            AccountApi.auth(s, req);
            JsonArray out = new JsonArray();
            if (!req.body.has("base64")) throw new ApiError("请选择图片");
            for (JsonElement e : req.body.getAsJsonArray("base64")) out.add(upload(b, decode(e.getAsString())));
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
            JsonObject[] type = problemType(data.has("problemConfigs") ? data.getAsJsonArray("problemConfigs") : new JsonArray(), null, req.str("mainClass"));
            f.addProperty("problemClass", type == null ? "" : type[0].get("mainClass").getAsString());
            f.addProperty("problemClassName", type == null ? "" : type[0].get("mainClassName").getAsString());
            f.addProperty("problemSubclass", type == null ? "" : type[1].get("mainClass").getAsString());
            f.addProperty("problemSubclassName", type == null ? "" : type[1].get("mainClassName").getAsString());
            f.addProperty("problemDetail", req.str("detail"));
            f.addProperty("problemImg", req.body.has("img") && req.body.get("img").isJsonArray() ? String.join(",", Backend.GSON.fromJson(req.body.get("img"), String[].class)) : "");
            f.addProperty("readStatus", "0");
            f.addProperty("replyStatus", "F");
            f.add("replyContentList", new JsonArray());
            f.addProperty("gmtCreate", String.valueOf(s.now()));
            list.add(f);
            infoRoute(r, s, data, f.get("id").getAsString());
            return f.get("id").getAsString();
        });
        // the user's feedback with the asked reply status, one page at a time
        r.put("digital-base-server/user/feedback/customerServiceCenter/getFeedbackList", req -> {
            User user = AccountApi.auth(s, req);
            int pageNum = req.str("pageNum") == null ? 1 : Integer.parseInt(req.str("pageNum"));
            int pageSize = req.str("pageSize") == null ? 10 : Integer.parseInt(req.str("pageSize"));
            String status = req.str("replyStatus");
            JsonArray mine = new JsonArray();
            for (JsonElement e : feedbacks(data)) {
                JsonObject f = e.getAsJsonObject();
                if (f.get("userId").getAsString().equals(user.userId)
                        && (status == null || status.isEmpty() || status.equals(f.get("replyStatus").getAsString()))) mine.add(f);
            }
            JsonArray page = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(mine.size(), pageNum * pageSize); i++) {
                JsonObject f = mine.get(i).getAsJsonObject().deepCopy();
                // the latest reply, shown under the entry
                JsonArray replies = f.has("replyContentList") ? f.getAsJsonArray("replyContentList") : new JsonArray();
                String last = replies.size() == 0 ? "" : replies.get(replies.size() - 1).getAsJsonObject().get("replyContent").getAsString();
                f.addProperty("replyContent", last);
                f.addProperty("reserve", last);
                page.add(f);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("records", page);
            out.put("total", mine.size());
            out.put("current", pageNum);
            out.put("size", pageSize);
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

    /** The problem type with this code and the type above it, found in the config tree. */
    private static JsonObject[] problemType(JsonArray nodes, JsonObject parent, String code) {
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            if (parent != null && n.get("mainClass").getAsString().equals(code)) return new JsonObject[]{parent, n};
            JsonObject[] below = problemType(n.getAsJsonArray("subclass"), n, code);
            if (below != null) return below;
        }
        return null;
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

    /** The bytes of a multipart form's part "file": between the blank line after its headers and the next boundary. */
    private static byte[] filePart(Backend.Req req) {
        String type = req.header("Content-Type");
        if (type == null || !type.contains("boundary=")) throw new ApiError("请选择图片");
        String text = new String(req.raw, StandardCharsets.ISO_8859_1);
        int part = text.indexOf("name=\"file\"");
        if (part < 0) throw new ApiError("请选择图片");
        int start = text.indexOf("\r\n\r\n", part) + 4;
        int end = text.indexOf("\r\n--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), start);
        return java.util.Arrays.copyOfRange(req.raw, start, end);
    }

    private static String upload(Backend b, byte[] content) {
        try {
            StringBuilder name = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-1").digest(content)) name.append(String.format("%02x", x));
            b.store.uploads.put(name + ".jpg", content);
            return b.baseUrl() + "files/upload/" + name + ".jpg";
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
