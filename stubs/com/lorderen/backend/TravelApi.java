// Part of the backend stand-in: the travel paths (xuzhou-biz-server/api/routeRemind/*, xuzhou-biz-server/api/travel/*):
// arrival reminders opened when a trip starts and closed on arrival, and the trips a person adds to the schedule,
// kept in memory and read back by id.
package com.lorderen.backend;

import com.google.gson.JsonObject;

import com.lorderen.backend.Backend.ApiError;
import com.lorderen.backend.Backend.Req;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class TravelApi {

    /** The instance of the last started backend (tests read the reminders it keeps). */
    public static TravelApi last;

    /** Reminders by remindId: the request's fields, plus {@code open} and, once closed, distance and duration. */
    public final Map<String, JsonObject> reminds = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> travels = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();

    static void register(Backend b) {
        TravelApi t = new TravelApi();
        last = t;
        Map<String, Backend.Route> r = b.routes;

        r.put("xuzhou-biz-server/api/routeRemind/openRouteRemind", req -> {
            for (String f : new String[]{"origin", "destination"}) {
                if (req.str(f) == null || req.str(f).isEmpty()) throw new ApiError("缺少" + f);
            }
            String id = "R" + t.ids.incrementAndGet();
            JsonObject remind = req.body.deepCopy();
            remind.addProperty("open", true);
            t.reminds.put(id, remind);
            JsonObject out = new JsonObject();
            out.addProperty("remindId", id);
            return out;
        });
        r.put("xuzhou-biz-server/api/routeRemind/closeRouteRemind", req -> {
            String id = req.str("remindId");
            JsonObject remind = id == null ? null : t.reminds.get(id);
            if (remind == null || !remind.get("open").getAsBoolean()) throw new ApiError("提醒不存在或已关闭");
            remind.addProperty("open", false);
            remind.addProperty("distance", intOr(req.str("distance")));
            remind.addProperty("usedTime", intOr(req.str("duration")));
            JsonObject out = new JsonObject();
            out.addProperty("remindId", id);
            return out;
        });
        r.put("xuzhou-biz-server/api/travel/addUserTravel", req -> {
            if (req.str("destinationPlace") == null || req.str("originPlace") == null) throw new ApiError("缺少起终点");
            String id = "T" + t.ids.incrementAndGet();
            JsonObject travel = req.body.deepCopy();
            travel.addProperty("travelId", id);
            // the plan is read back under the name the detail answer gives it
            if (travel.has("transLineRes")) travel.add("travelLineRes", travel.remove("transLineRes"));
            t.travels.put(id, travel);
            return id;
        });
        r.put("xuzhou-biz-server/api/travel/getTravelPlanInfo/", req -> {
            JsonObject travel = req.str("travelId") == null ? null : t.travels.get(req.str("travelId"));
            if (travel == null) throw new ApiError("行程不存在");
            return travel;
        });
    }

    private static int intOr(String v) {
        try {
            return v == null ? 0 : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
