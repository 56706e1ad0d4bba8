/*
 * Pins the text and number helpers behind the account, map and cashier screens: masking, numeric
 * string comparison, decimal and query formatting, and great-circle distance.
 */
package com.lorderen.trackbase.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Text rules the account, map and cashier screens rest on, run under Robolectric (manifest and resources load). */
@RunWith(RobolectricTestRunner.class)
public class TextRulesTest {

    @Test
    public void masksSensitiveText() {
        assertEquals("138123*5678", MaskUtils.maskMobile("13812345678"));
        assertEquals("*******5678", MaskUtils.maskAllButLast("13812345678", 4));
        assertEquals("张*", MaskUtils.maskFirstChar("张三"));
        // A null mobile gives an empty string rather than an exception.
        assertEquals("", MaskUtils.maskMobile(null));
        assertEquals("a****@b.cn", MaskUtils.maskEmailLocal("alice@b.cn"));
        assertEquals("a****", MaskUtils.maskEmailLocal("alice"));
        // Here the last character of a 12-character number is dropped.
        assertEquals("13823456780", MaskUtils.removeLengthSuffix("138234567802"));
    }

    @Test
    public void comparesNumericStringsDigitByDigit() {
        assertEquals(1, TextFormatUtils.compareNumericStrings("110", "109"));
        assertEquals(-1, TextFormatUtils.compareNumericStrings("12", "121"));
        // These expectations are fixed as the helper behaves: 12 equals 120, yet 12 is below 121,
        // and an empty string compares 0 with 1.
        assertEquals(0, TextFormatUtils.compareNumericStrings("12", "120"));
        assertEquals(0, TextFormatUtils.compareNumericStrings("120", "120"));
        assertEquals(0, TextFormatUtils.compareNumericStrings("", "1"));
    }

    @Test
    public void formatsDecimalsAndQueries() {
        assertEquals("2.35", TextFormatUtils.formatTwoDecimal("2.345"));
        // Non-numeric input becomes - with two decimals but is returned unchanged with one
        // decimal.
        assertEquals("-", TextFormatUtils.formatTwoDecimal("abc"));
        assertEquals("abc", TextFormatUtils.formatOneDecimal("abc"));
        // toQueryString adds a leading ? and encodes the space as +; mapJsonToQuery adds no ? and
        // turns null into an empty value.
        assertEquals("?a=1&b=x+y", TextFormatUtils.toQueryString("{\"a\":1,\"b\":\"x y\"}"));
        assertEquals("a=1&b=2.5&c=", TextFormatUtils.mapJsonToQuery("{\"a\":1,\"b\":2.5,\"c\":null}"));
    }

    @Test
    public void measuresGreatCircleDistanceInKilometres() {
        // The result is checked only within a 680 to 700 km band.
        double km = GeoDistance.distance(30.5928, 114.3055, 31.2304, 121.4737);
        assertTrue("Wuhan to Shanghai ~690 km, was " + km, km > 680 && km < 700);
    }
}
