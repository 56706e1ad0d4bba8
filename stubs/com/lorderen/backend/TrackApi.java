// Part of the backend stand-in: the analytics SDK's upload path (the URL given at init, base URL + "sa"). It takes
// the batch in the form field data_list (a JSON array of events, gzip=0), keeps each event in arrival order and
// prints one line per event to the log, as the analytics server would record it.
package com.lorderen.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class TrackApi {
    private static final Map<Backend, List<JsonObject>> RECEIVED = new WeakHashMap<>();

    static void register(Backend b) {
        List<JsonObject> events = new ArrayList<>();
        synchronized (RECEIVED) {
            RECEIVED.put(b, events);
        }
        b.routes.put("sa", req -> {
            String list = req.str("data_list");
            if (list == null || !"0".equals(req.str("gzip"))) throw new Backend.ApiError("data_list missing");
            JsonArray batch = JsonParser.parseString(list).getAsJsonArray();
            for (JsonElement e : batch) {
                JsonObject event = e.getAsJsonObject();
                synchronized (events) {
                    events.add(event);
                }
                System.out.println("[backend] sa: " + event.get("event").getAsString()
                        + (event.has("login_id") ? " login_id=" + event.get("login_id").getAsString() : "")
                        + " " + event.get("properties"));
            }
            return batch.size();
        });
    }

    /** The events this backend has received so far, oldest first. */
    public static List<JsonObject> received(Backend b) {
        List<JsonObject> events;
        synchronized (RECEIVED) {
            events = RECEIVED.get(b);
        }
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
