// Stand-in for the Umeng push SDK: com.umeng.message.PushAgent. There is no push service: registration and
// aliases are recorded (alias type -> alias) and answered as successful.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.ut.device.UTDevice;

import java.util.HashMap;
import java.util.Map;

public class PushAgent {
    private static PushAgent instance;
    private Context context;
    /** The aliases bound now, by alias type. */
    public final Map<String, String> aliases = new HashMap<>();
    private String deviceToken;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent(context);
        instance.context = context.getApplicationContext();
        return instance;
    }

    /**
     * Answers at once, token = utdid; the real agent gets its token from Umeng's servers.
     */
    public void register(UPushRegisterCallback callback) {
        deviceToken = UTDevice.getUtdid(context);
        if (callback != null) callback.onSuccess(deviceToken);
    }

    public void setAlias(String alias, String type, UPushAliasCallback callback) {
        aliases.put(type, alias);
        if (callback != null) callback.onMessage(true, "alias set");
    }

    public void deleteAlias(String alias, String type, UPushAliasCallback callback) {
        boolean had = alias != null && alias.equals(aliases.get(type));
        if (had) aliases.remove(type);
        if (callback != null) callback.onMessage(had, had ? "alias deleted" : "no such alias");
    }
}
