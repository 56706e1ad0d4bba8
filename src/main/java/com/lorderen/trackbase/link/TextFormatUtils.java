/*
 * Helpers that format numeric strings, turn JSON into query strings, compare digit strings and
 * start Android view intents. The number formatters and query builders catch every exception and
 * return a fallback value instead of throwing. The intent helpers go through ActivityUtils, so
 * they run in the current app context. compareNumericStrings does not catch NumberFormatException
 * for non-digit characters.
 */
package com.lorderen.trackbase.link;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class TextFormatUtils {
    /**
     * 保留两位小数
     */
    public static String formatTwoDecimal(String doubleStr) {
        try {
            // BigDecimal parsed from the text with HALF_UP avoids binary double rounding, e.g.
            // "3.145" gives "3.15". Null or non-numeric input gives "-".
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
            return decimalFormat.format(new BigDecimal(doubleStr));
        } catch (Exception e) {
            return "-";
        }
    }

    /**
     * One decimal, HALF_UP, e.g. "0.25" gives "0.3". Unlike formatTwoDecimal, an unparsable input
     * is returned unchanged instead of "-".
     */
    public static String formatOneDecimal(String doubleStr) {
        String decimalDouble = null;
        try {
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
            BigDecimal decimalRatePer = new BigDecimal(doubleStr);
            decimalDouble = decimalFormat.format(decimalRatePer);
        } catch (Exception e) {
            decimalDouble = doubleStr;
        }
        return decimalDouble;
    }




    /**
     * No exception handling: a URL that no activity can open is left to
     * ActivityUtils.startActivity.
     */
    public static void openUrl(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        ActivityUtils.startActivity(intent);
    }

    public static boolean isEmptyPattern(String address) {
        String regex = "";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(address);
        return matcher.matches();
    }

    public static void goMarket(String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            ActivityUtils.startActivity(intent);
        } catch (ActivityNotFoundException anf) {
            LogUtils.e("Utils", "goMarket err:" + anf.getMessage());
        }
    }

    /**
     * Keys and values are URL-encoded in UTF-8, joined with "&" and prefixed with "?", in
     * JSONObject.keys() order, e.g. {"a":1,"b":"x y"} gives "?a=1&b=x+y". Invalid JSON gives "".
     */
    public static String toQueryString(String jsonStr) {
        try {
            // 创建JSONObject对象
            JSONObject jsonObject = new JSONObject(jsonStr);
            // 构建查询字符串
            StringBuilder queryStringBuilder = new StringBuilder();
            queryStringBuilder.append("?");
            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()) {
                String key = it.next();
                String value = jsonObject.get(key).toString();
                queryStringBuilder.append(URLEncoder.encode(key, "UTF-8"));
                queryStringBuilder.append("=");
                queryStringBuilder.append(URLEncoder.encode(value, "UTF-8"));
                if (it.hasNext()) {
                    queryStringBuilder.append("&");
                }
            }
            return queryStringBuilder.toString();
        }catch (Exception e) {
            return "";
        }
    }
    /**
     * Unlike toQueryString, there is no leading "?" and no URL encoding. Null values become empty,
     * and any parse failure gives "".
     */
    public static String mapJsonToQuery(String mapJson) {
        try {
            // LONG_OR_DOUBLE keeps integers as Long, so 5 renders as "5" rather than Gson's
            // default "5.0".
            Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
            Map<String, Object> map = gson.fromJson(mapJson, new TypeToken<Map<String, Object>>(){}.getType());
            StringBuilder queryString = new StringBuilder();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                if (queryString.length() > 0) {
                    queryString.append("&");
                }
                queryString.append(entry.getKey()).append("=").append(Objects.toString(entry.getValue(), ""));
            }
            return queryString.toString();
        }catch (Exception e) {
            return "";
        }
    }

    /**
     * 比较两个数字字符串的大小，空字符、null 不参与比较
     *
     * @return -1：number1<number2，0：相等，1：number1>number2
     */
    public static int compareNumericStrings(String number1, String number2) {
        // 判断是否为空或null
        if (TextUtils.isEmpty(number1) || TextUtils.isEmpty(number2)) {
            //不参与判断
            return 0;
        }
        // 判断字符串是否相等
        if (number1.equals(number2)) {
            return 0;
        }
        // 拆分为单个字符
        String[] str1 = number1.split("");
        // split("") yields one single-character string per character, and each must be a digit or
        // Long.parseLong throws.
        String[] str2 = number2.split("");
        // 逐位比较数字
        int length = Math.min(str1.length, str2.length);
        long tmp = 0;
        int j = 0;
        // The first differing digit from the left decides. On a break, j is that index; otherwise
        // j equals the common length.
        for (j = 0; j < length; j++) {
            tmp = Long.parseLong(str1[j]) - Long.parseLong(str2[j]);
            if (tmp != 0) {
                break;
            }
        }
        //如果相等，根据大小判断
        if (tmp == 0) {
            //起始位置
            int start = j;
            // Reached only when the common prefix matched. A longer string counts as larger only
            // if a remaining digit is non-zero, e.g. "12" vs "120" gives 0 and "12" vs "1203"
            // gives -1 (digit 3 after the prefix).
            for (int i = start; i < str1.length; i++) {
                if (Long.parseLong(str1[i]) > 0) {
                    return 1;
                }
            }
            for (int i = start; i < str2.length; i++) {
                if (Long.parseLong(str2[i]) > 0) {
                    return -1;
                }
            }
            return 0;
        }
        return tmp > 0 ? 1 : -1;
    }
}
