// Stands in for MagicIndicator (net.lucode.hackware.magicindicator): makes a CommonNavigator's titles
// and indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    /** the returned title must be a View */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** a View, or null for no indicator */
    public abstract IPagerIndicator getIndicator(Context context);
}
