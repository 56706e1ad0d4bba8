/*
 * Holds the tables DrawableCache reads for ids in its 2000, 3000 and 4000 bands, each row indexed
 * by the id minus its band base. Rows at the same index in parallel arrays describe one drawable,
 * so those arrays must keep the same length and order.
 */
package com.lorderen.trackbase.drawable;

import com.lorderen.trackbase.theme.ThemeValues;

public final class DrawableConfig {
    /**
     * Row n lists the four state drawable ids for id 2000 + n; -1 slots give null, and entries
     * past the fourth, as in rows 7 and 8, are not read. Its 15 rows cover ids 2000-2014.
     */
    public static final int[][] groupIds = {
        {1018, 1019, -1, -1},
        {4000, 4001, -1, -1},
        {4002, 4003, -1, -1},
        {1036, 1037, -1, -1},
        {1007, -1, -1, 1008},
        {4005, 4006, -1, -1},
        {4007, 4008, -1, -1},
        {1006, 1005, 1004, -1, -1},
        {1006, 1005, 1004, -1, -1},
        {1024, 1024, -1, -1},
        {1025, 1025, -1, -1},
        {4012, 4013, -1, -1},
        {4014, 4015, -1, -1},
        {1013, 1013, -1, -1},
        {1013, 1014, 1014, -1}
    };

    /**
     * gradientStops, gradientAlphas, colorSets and shapeTypes share indexing: row n serves id 3000
     * + n, with ten rows for ids 3000-3009. Row 8 has four stops to match its four colors; the
     * others have three.
     */
    public static final float[][] gradientStops = {
        {0.0f, 0.95f, 1.0f},
        {0.0f, 0.95f, 1.0f},
        {0.0f, 0.5f, 1.0f},
        {0.0f, 0.5f, 1.0f},
        {0.0f, 0.5f, 1.0f},
        {0.0f, 0.5f, 1.0f},
        {0.0f, 0.5f, 1.0f},
        {0.0f, 0.5f, 1.0f},
        {0.0f, 0.25f, 0.5f, 1.0f},
        {0.0f, 0.5f, 1.0f}
    };
    /**
     * Only the fourth entry of each row comes from ThemeValues.
     */
    public static final float[][] gradientAlphas = {
        {0.0f, 0.0f, 0.0f, ThemeValues.primaryGradientAlpha},
        {0.0f, 0.0f, 0.0f, ThemeValues.primaryGradientAlpha},
        {0.0f, 0.0f, 0.0f, ThemeValues.primaryGradientAlpha},
        {0.0f, 0.0f, 0.0f, ThemeValues.primaryGradientAlpha},
        {0.0f, 0.0f, 0.0f, ThemeValues.secondaryGradientAlpha},
        {0.0f, 0.0f, 0.0f, ThemeValues.secondaryGradientAlpha},
        {0.0f, 0.0f, 0.0f, ThemeValues.secondaryGradientAlpha},
        {0.0f, 0.0f, 0.0f, ThemeValues.secondaryGradientAlpha},
        {0.0f, 0.0f, 0.0f, ThemeValues.tertiaryGradientAlpha},
        {0.0f, 0.0f, 0.0f, ThemeValues.quaternaryGradientAlpha}
    };
    public static final int[][] colorSets = {
        {-10303937, -13655552, -9584818},
        {-11881683, -14513662, -14513662},
        {-12805904, -14186789, -15568442},
        {-13991189, -15045681, -16033611},
        {-11818241, -13067277, -14053914},
        {-14582560, -13726992, -12804866},
        {-854539, -1643540, -2367263},
        {-2892837, -1972505, -855309},
        {-10705958, -10705958, -10705958, -10705958},
        {-16746013, -16751172, -16758134}
    };
    public static final int[] shapeTypes = {-1, -1, -1, -1, 0, 0, 0, 0, 0, 0};
    /**
     * solidColors, sizes and strokeWidths are parallel, 16 entries each, for ids 4000-4015; sizes
     * is passed as the shape's radius.
     */
    public static final int[] solidColors = {-16749391, -16761484, -16749391, -16766120, -1, -16749391, -16761484, -194295, -6873052, -15568442, -16033611, -6965796, -657931, -3355444, -1, -3355444};
    public static final int[] sizes = {8, 8, 4, 4, -1, 12, 12, -1, -1, -1, -1, -1, 0, 0, 0, 0};
    public static final float[] strokeWidths = {3.0f, 3.0f, 3.0f, 3.0f, 5.0f, 3.0f, 3.0f, 18.0f, 18.0f, 5.0f, 5.0f, 5.0f, 0.0f, 0.0f, 0.0f, 0.0f};
}
