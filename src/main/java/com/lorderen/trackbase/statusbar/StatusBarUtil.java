package com.lorderen.trackbase.statusbar;

import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * 状态栏颜色与文字深浅。
 */
public class StatusBarUtil {

    /**
     * 在颜色上叠一层 alpha（0–255）深度的黑色
     */
    public static int calculateStatusColor(int color, int alpha) {
        if (alpha == 0) {
            return color;
        }
        // Scales each channel by 1 - alpha / 255 and rounds. Alpha 51 on red 200 gives 200 * 0.8 +
        // 0.5, so 160.
        float a = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        // The result is always fully opaque, and the input colour's alpha is dropped.
        return 0xff << 24 | red << 16 | green << 8 | blue;
    }

    /**
     * dark 为 true 时状态栏文字用深色
     */
    public static void setTextMode(Window window, Boolean dark) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // dark is a boxed Boolean, so null throws on unboxing.
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
