package com.lorderen.trackbase.indicator;

import android.content.Context;
import android.graphics.Color;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.util.List;

/**
 * 文字标签指示器：每个标题一个标签，点击切换到对应页
 */
public class TitleNavigatorAdapter extends CommonNavigatorAdapter {
    private final List<String> titles;
    private final ViewPager viewPager;
    private final ViewPager2 viewPager2;

    public TitleNavigatorAdapter(List<String> titles, ViewPager viewPager) {
        this.titles = titles;
        this.viewPager = viewPager;
        this.viewPager2 = null;
    }

    public TitleNavigatorAdapter(List<String> titles, ViewPager2 viewPager2) {
        this.titles = titles;
        this.viewPager = null;
        this.viewPager2 = viewPager2;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ColorTransitionPagerTitleView title = new ColorTransitionPagerTitleView(context);
        title.setNormalColor(Color.parseColor("#666666"));
        title.setSelectedColor(Color.parseColor("#1A7CFF"));
        title.setText(titles.get(index));
        title.setTextSize(15f);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        title.setPadding(padding, 0, padding, 0);
        title.setOnClickListener(v -> {
            if (viewPager != null) viewPager.setCurrentItem(index);
            if (viewPager2 != null) viewPager2.setCurrentItem(index);
        });
        return title;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }
}
