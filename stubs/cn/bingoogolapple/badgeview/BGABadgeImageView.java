// Stands in for BGABadgeView (cn.bingoogolapple.badgeview): the layouts only use it as an ImageView;
// no caller shows a badge.
package cn.bingoogolapple.badgeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Unlike the library class, this one has no badge methods and draws no badge.
 */
public class BGABadgeImageView extends ImageView {

    public BGABadgeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
