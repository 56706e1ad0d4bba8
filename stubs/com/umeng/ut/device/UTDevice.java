// Stand-in for the Umeng device-id library (utdid): com.umeng.ut.device.UTDevice.getUtdid, a stable device id.
// It is the setting (system property) "umeng.utdid" when given, else a random id made once and kept in the
// app's preferences ("umeng_utdid").
package com.umeng.ut.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UTDevice {
    public static String getUtdid(Context context) {
        String fixed = System.getProperty("umeng.utdid");
        if (fixed != null) return fixed;
        SharedPreferences prefs = context.getSharedPreferences("umeng_utdid", Context.MODE_PRIVATE);
        String id = prefs.getString("utdid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
            prefs.edit().putString("utdid", id).apply();
        }
        return id;
    }
}
