/*
 * Compares dotted version strings part by part as integers.
 */
package com.lorderen.trackbase.link;

/**
 * 版本号比较（按“.”分段逐段比较数字）
 */
public final class VersionUtils {

    /**
     * @return 负数：version1 较旧，0：相同，正数：version1 较新
     */
    public static int compareVersion(String version1, String version2) {
        String[] a = version1.split("\\.");
        String[] b = version2.split("\\.");
        // Missing parts count as 0, so 1.2 equals 1.2.0. 1.10 is newer than 1.9 because 10 > 9.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
