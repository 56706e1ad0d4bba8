// Stands in for Umeng push's PushAgent (not served): keeps the aliases set on this device (alias type ->
// alias) in memory and answers each call at once; no push service is reached.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.api.UPushAliasCallback;

import java.util.HashMap;
import java.util.Map;

public class PushAgent {
    private static final PushAgent instance = new PushAgent();

    public final Map<String, String> aliases = new HashMap<>();

    public static PushAgent getInstance(Context context) {
        return instance;
    }

    public void setAlias(String alias, String type, UPushAliasCallback callback) {
        aliases.put(type, alias);
        callback.onMessage(true, "");
    }

    public void deleteAlias(String alias, String type, UPushAliasCallback callback) {
        boolean had = alias != null && alias.equals(aliases.get(type));
        if (had) aliases.remove(type);
        callback.onMessage(had, "");
    }
}
