/*
 * Accepts 8 to 20 characters, only ASCII letters and digits, with at least one of each; null
 * fails.
 */
package com.lorderen.trackbase.link;

/**
 * 密码规则：8-20 位，同时包含字母和数字
 */
public final class PasswordUtils {

    public static boolean isValid(String password) {
        return password != null && password.matches("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,20}$");
    }
}
