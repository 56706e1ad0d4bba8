// Part of the backend stand-in: the native home's paths (booth resources, the service grid, information
// columns, categories and contents with likes, favourites and comments, the life pages' article list, nearby
// bus stations, travel information), computed from the seed keys homeBooths, shopBooths, homeScenes,
// homeInformation, lifeInformation, infoColumns, infoCategories, articles, informationComments, busStations
// and travelInfo (and userCenter's booths of the mine page); likes,
// favourites and comments are kept per user while the server runs.
package com.lorderen.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.lorderen.backend.Backend.ApiError;
import com.lorderen.backend.Backend.Req;
import com.lorderen.backend.Store.User;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class HomeApi {
    static final int ARTICLES_PER_PAGE = 10;
    private final JsonObject seed;
    private final Map<String, Set<String>> likes = new HashMap<>(), favourites = new HashMap<>();

    private HomeApi(JsonObject seed) {
        this.seed = seed;
    }

    static void register(Backend b, Path seedFile) throws IOException {
        HomeApi h = new HomeApi(JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject());
        Store s = b.store;
        Map<String, Backend.Route> r = b.routes;

        // the resources of the asked booths of one page: the home's and the shop's booths, and the mine page's
        // (userCenter.booths by page)
        r.put("digital-base-server/booth/query-list-booth-resource", req -> {
            Set<String> codes = new HashSet<>();
            JsonElement asked = req.body.get("boothCode");
            if (asked != null && asked.isJsonArray()) asked.getAsJsonArray().forEach(c -> codes.add(c.getAsString()));
            else if (asked != null) codes.add(asked.getAsString());
            JsonArray page = new JsonArray();
            for (JsonElement e : h.array("homeBooths")) page.add(e);
            for (JsonElement e : h.array("shopBooths")) page.add(e);
            JsonObject byPage = s.userCenter != null && s.userCenter.has("booths") ? s.userCenter.getAsJsonObject("booths") : new JsonObject();
            if (byPage.has(req.str("pageCode"))) for (JsonElement e : byPage.getAsJsonArray(req.str("pageCode"))) {
                JsonObject booth = e.getAsJsonObject().deepCopy();
                booth.addProperty("pageCode", req.str("pageCode"));
                page.add(booth);
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : page) {
                JsonObject booth = e.getAsJsonObject();
                if (booth.get("pageCode").getAsString().equals(req.str("pageCode")) && codes.contains(booth.get("boothCode").getAsString())) out.add(booth);
            }
            return out;
        });
        // the service grid: every scene with its services; a signed-in user's chosen services come first in userSelectedSceneInfo
        r.put("digital-base-server/index-service/list", req -> {
            JsonObject out = new JsonObject();
            out.add("sceneList", h.array("homeScenes"));
            User u = h.userOrNull(s, req);
            JsonArray chosen = new JsonArray();
            if (u != null) {
                JsonElement ids = h.seed.has("userScenes") ? h.seed.getAsJsonObject("userScenes").get(u.userId) : null;
                if (ids != null) for (JsonElement id : ids.getAsJsonArray())
                    for (JsonElement scene : h.array("homeScenes"))
                        for (JsonElement svc : scene.getAsJsonObject().getAsJsonArray("serviceInfoList"))
                            if (svc.getAsJsonObject().get("id").getAsString().equals(id.getAsString())) chosen.add(svc);
            }
            out.add("userSelectedSceneInfo", chosen);
            return out;
        });
        // the home's travel notes, each marked liked / collected for the signed-in user
        r.put("digital-base-server/information/query-page-column-category-content-home", req -> {
            User u = h.userOrNull(s, req);
            JsonArray out = new JsonArray();
            for (JsonElement e : h.array("homeInformation")) {
                JsonObject info = e.getAsJsonObject();
                if (info.has("home") && info.get("home").getAsBoolean()) out.add(h.marked(info, u));
            }
            return out;
        });
        // the life pages' contents are information contents too (liked, collected and commented the same way)
        h.array("homeInformation").addAll(h.array("lifeInformation"));
        // the columns of a page, and the categories of a column on a page
        r.put("digital-base-server/information/query-list-column", req -> h.matching("infoColumns", req, "pageCode"));
        r.put("digital-base-server/information/query-list-column-category", req -> h.matching("infoCategories", req, "columnCode", "pageCode"));
        // one page (pageNum from 1, pageSize) of a column's category contents, each marked for the signed-in user
        r.put("digital-base-server/information/query-page-column-category-content", req -> {
            User u = h.userOrNull(s, req);
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement e : h.matching("homeInformation", req, "columnCode", "categoryCode")) found.add(h.marked(e.getAsJsonObject(), u));
            return pageOf(found, req);
        });
        // the article list: page p (from 0) of ARTICLES_PER_PAGE articles, curPage p + 1, over on the last page
        JsonArray articles = h.array("articles");
        for (int p = 0; p <= articles.size() / ARTICLES_PER_PAGE; p++) {
            int page = p;
            r.put("digital-base-server/article/list/" + p + "/json", req -> {
                JsonArray datas = new JsonArray();
                for (int i = page * ARTICLES_PER_PAGE; i < Math.min(articles.size(), (page + 1) * ARTICLES_PER_PAGE); i++) datas.add(articles.get(i));
                JsonObject out = new JsonObject();
                out.add("datas", datas);
                out.addProperty("curPage", page + 1);
                out.addProperty("over", (page + 1) * ARTICLES_PER_PAGE >= articles.size());
                return out;
            });
        }
        // like (like=true) or take back a like
        r.put("digital-base-server/information/likeInfo", req -> {
            User u = AccountApi.auth(s, req);
            JsonObject info = h.info(req.str("infoId"));
            Set<String> mine = h.likes.computeIfAbsent(u.userId, k -> new HashSet<>());
            boolean changed = Boolean.parseBoolean(req.str("like")) ? mine.add(req.str("infoId")) : mine.remove(req.str("infoId"));
            if (changed) info.addProperty("likeNumber", info.get("likeNumber").getAsInt() + (mine.contains(req.str("infoId")) ? 1 : -1));
            return result(changed);
        });
        r.put("xuzhou-biz-server/api/user/favorites/addInformation", req -> {
            User u = AccountApi.auth(s, req);
            h.info(req.str("informationId"));
            return result(h.favourites.computeIfAbsent(u.userId, k -> new HashSet<>()).add(req.str("informationId")));
        });
        // a bus line in one direction
        r.put("xuzhou-biz-server/api/user/favorites/addLine", req -> {
            User u = AccountApi.auth(s, req);
            if (h.line(req.str("lineCode")) == null) throw new ApiError("线路不存在");
            return result(h.favourites.computeIfAbsent(u.userId, k -> new HashSet<>()).add(lineKey(req.str("lineCode"), req.str("lineDirectionType"))));
        });
        // a line (the request names lineCode) or, type 3, an information content (stations are not kept here)
        r.put("xuzhou-biz-server/api/user/favorites/cancel", req -> {
            User u = AccountApi.auth(s, req);
            if (req.str("lineCode") != null)
                return result(h.favourites.computeIfAbsent(u.userId, k -> new HashSet<>()).remove(lineKey(req.str("lineCode"), req.str("lineDirectionType"))));
            if (!"3".equals(req.str("type"))) throw new ApiError("不支持的收藏类型");
            return result(h.favourites.computeIfAbsent(u.userId, k -> new HashSet<>()).remove(req.str("informationId")));
        });
        // a content's published comments (a submitted one waits for review)
        r.put("digital-base-server/information/query-list-column-category-content-comment", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : h.array("informationComments")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("contentId").getAsString().equals(req.str("contentId")) && "PASS".equals(c.get("status").getAsString())) out.add(c);
            }
            return out;
        });
        r.put("digital-base-server/information/submit-column-category-content-comment", req -> {
            User u = AccountApi.auth(s, req);
            h.info(req.str("contentId"));
            String text = req.str("commentContent");
            if (text == null || text.isBlank()) throw new ApiError("评论内容不能为空");
            JsonObject c = new JsonObject();
            c.addProperty("id", "C" + System.nanoTime());
            c.addProperty("contentId", req.str("contentId"));
            c.addProperty("content", text);
            c.addProperty("nickname", u.nickName);
            c.addProperty("uid", u.userId);
            c.addProperty("time", String.valueOf(s.now()));
            c.addProperty("mobile", u.mobile);
            c.addProperty("avatar", u.avatar);
            c.addProperty("status", "AUDIT");
            h.array("informationComments").add(c);
            System.out.println("[backend] comment from " + u.mobile + " on " + req.str("contentId") + ": " + text);
            return "评论成功";
        });
        // bus stations within 1 km of lat/lon, nearest first, with their distance in metres
        r.put("xuzhou-biz-server/api/realtimeBus/getNearbyStationWithLineList", req -> {
            double lat = Double.parseDouble(req.str("lat")), lon = Double.parseDouble(req.str("lon"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : h.array("busStations")) {
                JsonObject st = e.getAsJsonObject().deepCopy();
                int metres = (int) Math.round(distanceKm(lat, lon, st.get("lat").getAsDouble(), st.get("lon").getAsDouble()) * 1000);
                st.addProperty("stationDistance", metres);
                if (metres <= 1000) found.add(st);
            }
            found.sort(Comparator.comparingInt(o -> o.get("stationDistance").getAsInt()));
            JsonArray out = new JsonArray();
            found.forEach(out::add);
            return out;
        });
        // the lines stopping at the bus stations within 1 km of lat/lon, nearest station first, each marked
        // favourite for the signed-in user (no live bus positions here: no coming bus is named)
        r.put("xuzhou-biz-server/api/realtimeBus/getRecommendLineWithRealtime", req -> {
            User u = h.userOrNull(s, req);
            double lat = Double.parseDouble(req.str("lat")), lon = Double.parseDouble(req.str("lon"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : h.array("busStations")) {
                JsonObject st = e.getAsJsonObject();
                int metres = (int) Math.round(distanceKm(lat, lon, st.get("lat").getAsDouble(), st.get("lon").getAsDouble()) * 1000);
                if (metres > 1000) continue;
                for (JsonElement l : st.getAsJsonArray("lineList")) {
                    JsonObject line = l.getAsJsonObject().deepCopy();
                    int direction = line.has("lineDirectionType") ? line.get("lineDirectionType").getAsInt() : 0;
                    line.addProperty("lineDirectionType", direction);
                    line.addProperty("recentStationCode", st.get("stationCode").getAsInt());
                    line.addProperty("recentStationName", st.get("stationName").getAsString());
                    line.addProperty("recentStationDistance", metres);
                    line.addProperty("recentStationLat", st.get("lat").getAsDouble());
                    line.addProperty("recentStationLon", st.get("lon").getAsDouble());
                    line.addProperty("isFavoritesLine", u != null && h.favourites.getOrDefault(u.userId, Set.of())
                            .contains(lineKey(line.get("lineCode").getAsString(), String.valueOf(direction))));
                    found.add(line);
                }
            }
            found.sort(Comparator.comparingInt(o -> o.get("recentStationDistance").getAsInt()));
            JsonArray out = new JsonArray();
            found.forEach(out::add);
            return out;
        });
        // the signed-in user's travel information, paged by pageNum / pageSize
        r.put("xuzhou-biz-server/api/travel/getTravelInfoList", req -> {
            User u = AccountApi.auth(s, req);
            List<JsonElement> mine = new ArrayList<>();
            for (JsonElement e : h.array("travelInfo")) if (u.userId.equals(e.getAsJsonObject().get("userId").getAsString())) mine.add(e);
            return pageOf(mine, req);
        });
    }

    /** one page (pageNum from 1, pageSize) of the items: current, size, total and records */
    private static JsonObject pageOf(List<JsonElement> items, Req req) {
        int num = Integer.parseInt(req.str("pageNum")), size = Integer.parseInt(req.str("pageSize"));
        JsonArray records = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(items.size(), num * size); i++) records.add(items.get(i));
        JsonObject out = new JsonObject();
        out.addProperty("current", num);
        out.addProperty("size", size);
        out.addProperty("total", items.size());
        out.add("records", records);
        return out;
    }

    /** the entries of a seed list whose named fields equal the request's */
    private JsonArray matching(String key, Req req, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array(key)) {
            boolean all = true;
            for (String f : fields) all &= e.getAsJsonObject().has(f) && e.getAsJsonObject().get(f).getAsString().equals(req.str(f));
            if (all) out.add(e);
        }
        return out;
    }

    private JsonArray array(String key) {
        if (!seed.has(key)) seed.add(key, new JsonArray());
        return seed.getAsJsonArray(key);
    }

    private JsonObject line(String code) {
        for (JsonElement st : array("busStations"))
            for (JsonElement l : st.getAsJsonObject().getAsJsonArray("lineList"))
                if (l.getAsJsonObject().get("lineCode").getAsString().equals(code)) return l.getAsJsonObject();
        return null;
    }

    private static String lineKey(String code, String direction) {
        return "line:" + code + ":" + direction;
    }

    private JsonObject info(String id) {
        for (JsonElement e : array("homeInformation")) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        throw new ApiError("资讯不存在");
    }

    private JsonObject marked(JsonObject info, User u) {
        JsonObject out = info.deepCopy();
        String id = info.get("id").getAsString();
        out.addProperty("hasLiked", u != null && likes.getOrDefault(u.userId, Set.of()).contains(id));
        out.addProperty("hasCollected", u != null && favourites.getOrDefault(u.userId, Set.of()).contains(id));
        return out;
    }

    private User userOrNull(Store s, Req req) {
        return req.header("authorization") == null ? null : AccountApi.auth(s, req);
    }

    private static Map<String, Object> result(boolean success) {
        Map<String, Object> out = new HashMap<>();
        out.put("success", success);
        return out;
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
