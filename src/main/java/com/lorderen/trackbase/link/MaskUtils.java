/*
 * Masks sensitive strings by keeping chosen leading and/or trailing characters and replacing the
 * rest with "*". Each method returns "" for null or empty input and builds the result with a
 * StringBuilder. Inputs shorter than the kept parts can make substring or subSequence throw
 * StringIndexOutOfBoundsException.
 */
package com.lorderen.trackbase.link;

import com.blankj.utilcode.util.StringUtils;

/**
 * 描述:  敏感信息的脱敏
 */
public class MaskUtils {


    /**
     * Keeps the last num characters, e.g. ("abcdef", 2) gives "****ef". A num larger than the
     * length throws.
     */
    public static String maskAllButLast(String orgStr, int num) {
        if (StringUtils.isEmpty(orgStr)) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < orgStr.length() - num; i++) {
            result.append("*");
        }
        result.append(orgStr.substring(orgStr.length() - num));
        return result.toString();
    }

    /**
     * Keeps the first 6 and last 4 characters, with length-10 stars between, e.g.
     * "110101199001011234" (18 chars) gives "110101********1234". Input needs at least 6
     * characters.
     */
    public static String maskMobile(String orgStr) {
        if (StringUtils.isEmpty(orgStr)) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        result.append(orgStr.subSequence(0, 6));
        for (int i = 0; i < orgStr.length() - 10; i++) {
            result.append("*");
        }
        result.append(orgStr.substring(orgStr.length() - 4));
        return result.toString();
    }

    /**
     * Keeps the first and last characters, e.g. "abcde" gives "a***e". With two or fewer
     * characters the tail is a single "*", so "ab" gives "a*" and "a" gives "a*".
     */
    public static String maskFirstChar(String orgStr) {
        if (StringUtils.isEmpty(orgStr)) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        result.append(orgStr.subSequence(0, 1));
        for (int i = 0; i < orgStr.length() - 2; i++) {
            result.append("*");
        }
        if(orgStr.length() > 2) {
            result.append(orgStr.substring(orgStr.length() - 1));
        }else{
            result.append("*");
        }
        return result.toString();
    }

    /**
     * Keeps two characters and stars the rest, e.g. "abcd" gives "ab**". A one-character input
     * throws.
     */
    public static String maskAfterTwo(String orgStr) {
        if (StringUtils.isEmpty(orgStr)) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        result.append(orgStr.subSequence(0, 2));
        for (int i = 0; i < orgStr.length() - 2; i++) {
            result.append("*");
        }
        return result.toString();
    }

    public static String maskEmailLocal(String orgStr) {
        if (StringUtils.isEmpty(orgStr)) {
            return "";
        }

        String email = orgStr.contains("@") ? orgStr.substring(orgStr.indexOf("@")) : "";
        StringBuilder result = new StringBuilder();
        result.append(orgStr.subSequence(0, 1));
        for (int i = 0; i < orgStr.length() - email.length() - 1; i++) {
            result.append("*");
        }
        result.append(email);
        return result.toString();
    }

    /**
     * "6222021234" gives "******1234". Fewer than 4 characters throws.
     */
    public static String maskAllButLastFour(String orgStr) {
        if (StringUtils.isEmpty(orgStr)) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < orgStr.length() - 4; i++) {
            result.append("*");
        }
        result.append(orgStr.substring(orgStr.length() - 4));
        return result.toString();
    }

    /**
     * Removes a trailing decimal of (length - 10). E.g. "abcdefghij1" has length 11, so the suffix
     * "1" is removed, giving "abcdefghij". Otherwise the input is returned unchanged.
     */
    public static String removeLengthSuffix(String orgStr) {
        if (StringUtils.isEmpty(orgStr)) {
            return "";
        }

        String removeStr = "";
        removeStr += orgStr.length() - 10;
        return orgStr.endsWith(removeStr) ? orgStr.substring(0, orgStr.length() - removeStr.length()) : orgStr;
    }


    /**
     * Same masking as maskMobile: first 6 and last 4 kept.
     */
    public static String maskMiddleDigits(String orgStr) {
        if (StringUtils.isEmpty(orgStr)) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        result.append(orgStr.subSequence(0, 6));
        for (int i = 0; i < orgStr.length() - 10; i++) {
            result.append("*");
        }
        result.append(orgStr.substring(orgStr.length() - 4));
        return result.toString();
    }

    /**
     * Same result as maskAllButLastFour.
     */
    public static String maskAllButLastFourDigits(String orgStr) {
        if (StringUtils.isEmpty(orgStr)) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < orgStr.length() - 4; i++) {
            result.append("*");
        }
        result.append(orgStr.substring(orgStr.length() - 4));
        return result.toString();
    }

    /**
     * True for null, whitespace-only text and the word "null" in any case, after trimming.
     */
    public static boolean isBlankOrNull(String str) {
        return (str == null || "".equalsIgnoreCase(str.trim()) || "null".equalsIgnoreCase(str.trim()));
    }

    /**
     * Keeps the first 3 and last 4 characters, e.g. "13812345678" gives "138****5678" (11-7 = 4
     * stars).
     */
    public static String maskFirstThree(String orgStr) {
        if (StringUtils.isEmpty(orgStr)) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        result.append(orgStr.subSequence(0, 3));
        for (int i = 0; i < orgStr.length() - 7 ; i++) {
            result.append("*");
        }
        result.append(orgStr.substring(orgStr.length() - 4));
        return result.toString();
    }

}
