/*
 * Feeds a MagicIndicator CommonNavigator with one scaling title view for each string in titles.
 * Tapping a title switches the bound ViewPager or ViewPager2 to the same index. No indicator is
 * supplied.
 */
package com.lorderen.trackbase.indicator;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.lorderen.app.donghu.widget.indicator.ScaleTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.List;
import java.util.function.IntConsumer;

/**
 * 标题导航：每个标题对应翻页控件的一页，点击标题翻到那一页
 */
public class TitleNavigatorAdapter extends CommonNavigatorAdapter {

    private final List<String> titles;
    /**
     * Bound to the given pager's setCurrentItem, so both pager types share the same click code.
     */
    private final IntConsumer showPage;

    public TitleNavigatorAdapter(List<String> titles, ViewPager viewPager) {
        this.titles = titles;
        this.showPage = viewPager::setCurrentItem;
    }

    public TitleNavigatorAdapter(List<String> titles, ViewPager2 viewPager) {
        this.titles = titles;
        this.showPage = viewPager::setCurrentItem;
    }

    @Override
    public int getCount() {
        // A null list shows no titles.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
        titleView.setText(titles.get(index));
        // Each listener keeps its own index, so title n always opens page n.
        titleView.setOnClickListener(v -> showPage.accept(index));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }
}
