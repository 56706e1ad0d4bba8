// Part of the backend stand-in: the remaining paths that view models and repositories call with no screen of
// their own: coupon write-off (seed key merchantCoupons), task and achievement reports,
// the shop's token conversion, one service agreement by code, the user's often-used addresses, unread system
// messages (seed key messages) and binding a third-party account; kept per user while the server runs.
package com.lorderen.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.lorderen.backend.Backend.ApiError;
import com.lorderen.backend.Store.ThirdAccount;
import com.lorderen.backend.Store.User;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class MiscApi {
    static void register(Backend b, Path seedFile) throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray coupons = seed.has("merchantCoupons") ? seed.getAsJsonArray("merchantCoupons") : new JsonArray();
        JsonArray messages = seed.has("messages") ? seed.getAsJsonArray("messages") : new JsonArray();
        Map<String, String> cereTokens = new HashMap<>();
        // what each user reported, as "task:TYPE" / "achievement:CODE", in order
        Map<String, List<String>> reports = new HashMap<>();
        Map<String, List<JsonObject>> addresses = new HashMap<>();
        Store s = b.store;
        Map<String, Backend.Route> r = b.routes;

        // a merchant writes off a coupon by its code: once only
        r.put("xuzhou-biz-server/api/merchant/rights/directConfirm", req -> {
            User u = AccountApi.auth(s, req);
            for (JsonElement e : coupons) {
                JsonObject c = e.getAsJsonObject();
                if (!c.get("couponCode").getAsString().equals(req.str("couponCode"))) continue;
                if ("USED".equals(c.get("status").getAsString())) throw new ApiError("该券码已核销");
                c.addProperty("status", "USED");
                c.addProperty("confirmedBy", u.userId);
                return c.get("name").getAsString();
            }
            throw new ApiError("券码不存在");
        });
        r.put("xuzhou-biz-server/api/eventSupport/sendTaskCollect", req -> report(reports, AccountApi.auth(s, req), "task:" + req.str("taskType")));
        r.put("xuzhou-biz-server/api/eventSupport/sendAchievementCollect", req -> report(reports, AccountApi.auth(s, req), "achievement:" + req.str("targetCode")));
        // the shop's own token for the signed-in user (the same one while the server runs)
        r.put("xuzhou-shop/bizLogin/tokenConvert", req -> {
            User u = AccountApi.auth(s, req);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("cereToken", cereTokens.computeIfAbsent(u.userId, k -> "cere-" + UUID.randomUUID()));
            return out;
        });
        r.put("digital-base-server/service-agreement/query-service-agreement", req -> {
            for (JsonElement a : s.agreements) if (a.getAsJsonObject().get("code").getAsString().equals(req.str("code"))) return a;
            throw new ApiError("协议不存在");
        });
        // home / company addresses: one per label, a new one replaces the old
        r.put("xuzhou-biz-server/api/oftenAddress/list", req -> {
            User u = AccountApi.auth(s, req);
            JsonArray out = new JsonArray();
            for (JsonObject a : addresses.getOrDefault(u.userId, List.of()))
                if (req.str("addressLabel") == null || req.str("addressLabel").equals(a.get("addressLabel").getAsString())) out.add(a);
            return out;
        });
        r.put("xuzhou-biz-server/api/oftenAddress/add", req -> {
            User u = AccountApi.auth(s, req);
            if (req.str("name") == null || req.str("addressLabel") == null) throw new ApiError("地址信息不完整");
            JsonObject a = req.body.deepCopy();
            a.addProperty("id", "A" + System.nanoTime());
            a.addProperty("uid", u.userId);
            a.addProperty("createBy", u.userId);
            a.addProperty("createTime", String.valueOf(s.now()));
            List<JsonObject> mine = addresses.computeIfAbsent(u.userId, k -> new ArrayList<>());
            mine.removeIf(o -> o.get("addressLabel").getAsString().equals(req.str("addressLabel")));
            mine.add(a);
            return a.get("id").getAsString();
        });
        // whether the signed-in user has unread system messages
        r.put("digital-base-server/message-center/query-all-un-read-message", req -> {
            User u = AccountApi.auth(s, req);
            for (JsonElement m : messages)
                if (m.getAsJsonObject().get("userId").getAsString().equals(u.userId) && !m.getAsJsonObject().get("read").getAsBoolean()) return "true";
            return "false";
        });
        // operation bind: the third-party account (type, thirdCode) joins the user; unbind: the user's account of that type goes
        r.put("digital-base-server/user/bindThirdAcc", req -> {
            User u = AccountApi.auth(s, req);
            String type = req.str("type"), code = req.str("thirdCode");
            Map<String, Object> out = new HashMap<>();
            if ("unbind".equalsIgnoreCase(req.str("operation"))) {
                out.put("success", s.thirdAccounts.removeIf(t -> t.userId.equals(u.userId) && t.type.equals(type)));
                return out;
            }
            if (!"bind".equalsIgnoreCase(req.str("operation")) || type == null || code == null) throw new ApiError("参数错误");
            for (ThirdAccount t : s.thirdAccounts) {
                if (t.type.equals(type) && t.code.equals(code) && !t.userId.equals(u.userId)) throw new ApiError("该账号已绑定其他用户");
                if (t.type.equals(type) && t.userId.equals(u.userId)) throw new ApiError("已绑定同类账号，请先解绑");
            }
            ThirdAccount t = new ThirdAccount();
            t.type = type;
            t.code = code;
            t.userId = u.userId;
            s.thirdAccounts.add(t);
            out.put("success", true);
            return out;
        });
    }

    private static String report(Map<String, List<String>> reports, User u, String what) {
        List<String> mine = reports.computeIfAbsent(u.userId, k -> new ArrayList<>());
        mine.add(what);
        System.out.println("[backend] report from " + u.mobile + ": " + what);
        return String.valueOf(mine.size());
    }
}
