/*
 * Formats amounts given in fen (hundredths of a yuan) as yuan text and builds a price label in two
 * text sizes. Each formatter converts by calling multiply2 with 0.01, which multiplies through
 * BigDecimal, and then formats the double with String.format. Zero is handled by early returns
 * that give fixed strings.
 */
package com.lorderen.trackbase.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.lorderen.trackbase.checkout.UnionPayConfig;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class MoneyUtils {

    public final static int ZERO = 0;

    static {
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
    }

    /**
     * Each double goes through its decimal string, so 0.01 becomes exactly 0.01 rather than its
     * binary expansion; e.g. 12345 × 0.01 yields 123.45 before converting back to double.
     */
    public static double multiply2(double num1, double num2) {
        BigDecimal big1 = new BigDecimal(Double.toString(num1));
        BigDecimal big2 = new BigDecimal(Double.toString(num2));

        return big1.multiply(big2).doubleValue();
    }

    /**
     * The first string a is sized from 12 and the rest (b) from 18, both converted by
     * UnionPayConfig.toPx. For example a="¥", b="99.00" gives a small sign and a larger amount.
     */
    public static SpannableStringBuilder buildPriceSpannable(Context context, String a, String b) {
        SpannableStringBuilder x = new SpannableStringBuilder(a + b);
        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(UnionPayConfig.toPx(context, 12.0F));
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(UnionPayConfig.toPx(context, 18.0F));
        x.setSpan(sizeSpan1, 0, a.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        x.setSpan(sizeSpan, a.length(), x.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return x;
    }

    /**
     * 将账户渠道的余额（分）转换成 元（文本）
     *
     * @param value 分
     */
    @SuppressLint("DefaultLocale")
    public static String formatYuan(long value, boolean multiSpace) {
        if (value == ZERO) return multiSpace ? "¥ 0.00" : "¥0.00";
        // 12345 fen gives "¥123.45", or "¥ 123.45" with multiSpace. String.format uses the default
        // locale, so the decimal separator can follow the device locale.
        return multiSpace ? "¥ " + String.format("%.2f", multiply2(value, 0.01)) : "¥" + String.format("%.2f", multiply2(value, 0.01));
    }

    @SuppressLint("DefaultLocale")
    public static String formatYuanTrimmed(long value) {
        if (value == ZERO) return "0";
        // Whole yuan drop the decimals: 500 gives "5" and 550 gives "5.50"; -500 also passes the %
        // 100 check and gives "-5".
        if (value % 100 == 0) return String.format("%.0f", multiply2(value, 0.01));
        else return String.format("%.2f", multiply2(value, 0.01));
    }

    @SuppressLint("DefaultLocale")
    public static String formatYuanPlain(long value) {
        if (value == ZERO) return "0.00";
        // Always two decimals, e.g. 7 gives "0.07".
        return String.format("%.2f", multiply2(value, 0.01));
    }

    /**
     * The literal text "null" in any case counts as blank; whitespace-only text does not.
     */
    public static boolean isBlank(String text) {
        return text == null || text.length() == 0 || text.equalsIgnoreCase("null");
    }
}
