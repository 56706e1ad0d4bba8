// Stands in for BGABadgeView (cn.bingoogolapple.badgeview): the layouts only use it as a LinearLayout;
// no caller shows a badge.
package cn.bingoogolapple.badgeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Unlike the library class, this one has no badge methods and draws no badge.
 */
public class BGABadgeLinearLayout extends LinearLayout {

    public BGABadgeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
