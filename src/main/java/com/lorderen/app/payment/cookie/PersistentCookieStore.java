/*
 * Keeps OkHttp cookies grouped by host in memory and mirrors them in the SharedPreferences file
 * "habit_cookie". Each host key there stores a comma-separated list of cookie names, and each
 * cookie is stored under "cookie_" plus its name as a hex string of a serialized
 * SerializableHttpCookie. The constructor rebuilds the in-memory map from that layout, and
 * removeCookie updates both copies together.
 */
package com.lorderen.app.payment.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lorderen.app.payment.http.cookie.store.SerializableHttpCookie;
import com.lorderen.trackbase.cookie.CookieStore;
import okhttp3.Cookie;
import okhttp3.HttpUrl;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PersistentCookieStore implements CookieStore {
    /**
     * Outer keys are url hosts, and inner keys are the stored cookie names, which removeCookie
     * builds as name@domain.
     */
    public final HashMap<String, ConcurrentHashMap<String, Cookie>> cookies;
    public final SharedPreferences prefs;

    public PersistentCookieStore(Context context) {
        this.prefs = context.getSharedPreferences("habit_cookie", 0);
        this.cookies = new HashMap<>();
        for (Map.Entry<String, ?> entry : this.prefs.getAll().entrySet()) {
            // Keys starting with "cookie_" hold cookie data rather than name lists, so they are
            // skipped, and every other non-null value is cast to String and split as a host's name
            // list.
            if (entry.getValue() != null && !entry.getKey().startsWith("cookie_")) {
                for (String name : TextUtils.split((String) entry.getValue(), ",")) {
                    String encodedCookie = this.prefs.getString("cookie_" + name, null);
                    if (encodedCookie != null) {
                        Cookie decodedCookie = hexToCookie(encodedCookie);
                        // A cookie that fails to decode is dropped, and a host gets an inner map
                        // only if at least one of its cookies decodes.
                        if (decodedCookie != null) {
                            if (!this.cookies.containsKey(entry.getKey())) {
                                this.cookies.put(entry.getKey(), new ConcurrentHashMap<>());
                            }
                            this.cookies.get(entry.getKey()).put(name, decodedCookie);
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns each pair of hex characters into one byte, high nibble first, so "4a" becomes 0x4A,
     * then deserializes the bytes; an odd-length string makes charAt(i + 1) throw
     * StringIndexOutOfBoundsException, while IO or class errors return null.
     */
    public final Cookie hexToCookie(String str) {
        int len = str.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(str.charAt(i), 16) << 4) + Character.digit(str.charAt(i + 1), 16));
        }
        Cookie decodeCookie = null;
        try {
            // getCookie returns the cookie that readObject rebuilt.
            decodeCookie = ((SerializableHttpCookie) new ObjectInputStream(new ByteArrayInputStream(data)).readObject()).getCookie();

            return decodeCookie;
        } catch (IOException | ClassNotFoundException ignored) {

        }

        return decodeCookie;
    }

    public boolean removeCookie(HttpUrl url, Cookie cookie) {
        // The in-memory key is built from cookie.name() and cookie.domain() joined by "@"; it must match
        // the key used when the cookie was stored.
        String name = cookie.name() + "@" + cookie.domain();
        // Returns false without touching preferences when the host or the cookie key is absent.
        if (!this.cookies.containsKey(url.host()) || !this.cookies.get(url.host()).containsKey(name)) {
            return false;
        }
        this.cookies.get(url.host()).remove(name);
        SharedPreferences.Editor editor = this.prefs.edit();
        if (this.prefs.contains("cookie_" + name)) {
            editor.remove("cookie_" + name);
        }
        // The host's name list is rewritten from the keys that remain, so the constructor will not
        // look up the removed cookie again.
        editor.putString(url.host(), TextUtils.join(",", this.cookies.get(url.host()).keySet()));
        // apply saves in the background, and the in-memory map is already updated by this point.
        editor.apply();
        return true;
    }
}
