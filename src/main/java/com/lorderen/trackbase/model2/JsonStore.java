/*
 * Maps string keys to arbitrary objects in a public HashMap; getJson hands back a stored value
 * only when it is a JSONObject, otherwise null.
 */
package com.lorderen.trackbase.model2;

import java.util.HashMap;

import org.json.JSONObject;

public final class JsonStore implements Tagged {
    public HashMap<String, Object> values = new HashMap<>();

    public final JSONObject getJson(String key) {
        Object o = this.values.get(key);
        return (o == null || !(o instanceof JSONObject)) ? null : (JSONObject) o;
    }

    public final void put(String key, Object value) {
        this.values.put(key, value);
    }
}
