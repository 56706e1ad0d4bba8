/*
 * Contract whose one method removes a cookie stored for a URL and returns a boolean.
 */
package com.lorderen.trackbase.cookie;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 按主机保存的 Cookie 仓库（PersistentCookieStore 实现它）
 */
public interface CookieStore {
    boolean removeCookie(HttpUrl url, Cookie cookie);
}
