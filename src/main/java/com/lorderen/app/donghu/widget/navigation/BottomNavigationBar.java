/*
 * Five-tab bottom bar inflated from a layout, where each tab is an icon and a label and a separate
 * charge value text can be shown. Tab clicks and setCurrentPosition both go through selectTab.
 * selectTab lets an optional OnTabClickListener veto the switch, then swaps every icon between the
 * normal and selected arrays, recolors each label and moves the attached ViewPager2. Icon arrays,
 * titles and the pager come from setters and are read on each selection, so set them before
 * selecting; missing entries are skipped.
 */
package com.lorderen.app.donghu.widget.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.lorderen.app.donghu.R;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class BottomNavigationBar extends LinearLayout {

    public Context context;
    //第一个Tab容器
    public LinearLayout tab1Layout;
    public LinearLayout tab2Layout;
    //充电中间按钮
    public LinearLayout tab3Layout;
    public LinearLayout tab4Layout;
    public LinearLayout tab5Layout;
    public ImageView tab1Icon;
    public ImageView tab2Icon;
    //充电中间按钮
    public ImageView tab3Icon;
    public ImageView tab4Icon;
    public ImageView tab5Icon;
    public TextView tab1Text;
    public TextView tab2Text;
    //充电中间按钮
    public TextView tab3Text;
    public TextView tab4Text;
    public TextView tab5Text;
    /**
     * 多图层Icon的外圈
     */
    public ImageView bgStroke;
    public TextView chargeValue;
    /**
     * Empty by default, so the length checks in setNormalIcon, setSelectedIcon and setCenterIcons
     * skip icon updates until setNormalIcons and setSelIcons supply arrays.
     */
    public int[] normalIcons = new int[0];
    public int[] selectedIcons = new int[0];
    /**
     * initView fills icons and texts in tab order, and selectTab pairs them by index, so both
     * lists must keep the same length.
     */
    public List<ImageView> icons;
    public List<TextView> texts;
    public String[] titles;
    public ViewPager2 viewPager;
    public OnTabClickListener tabClickListener;

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavigationBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public final void initView() {
        // Inflating with this as root attaches the layout's children to the bar itself, so the
        // lookups below find ids inside it.
        View inflateView = View.inflate(context, R.layout.view_navigation_bar, this);
        tab1Layout = inflateView.findViewById(R.id.ll_icon1);
        tab1Icon = inflateView.findViewById(R.id.iv_icon1);
        tab1Text = inflateView.findViewById(R.id.tv_icon1);

        tab2Layout = inflateView.findViewById(R.id.ll_icon2);
        tab2Icon = inflateView.findViewById(R.id.iv_icon2);
        tab2Text = inflateView.findViewById(R.id.tv_icon2);

        tab3Layout = inflateView.findViewById(R.id.ll_icon3);
        tab3Icon = inflateView.findViewById(R.id.iv_icon3);
        tab3Text = inflateView.findViewById(R.id.tv_icon3);

        tab4Layout = inflateView.findViewById(R.id.ll_icon4);
        tab4Icon = inflateView.findViewById(R.id.iv_icon4);
        tab4Text = inflateView.findViewById(R.id.tv_icon4);

        tab5Layout = inflateView.findViewById(R.id.ll_icon5);
        tab5Icon = inflateView.findViewById(R.id.iv_icon5);
        tab5Text = inflateView.findViewById(R.id.tv_icon5);

        //充电值
        chargeValue = inflateView.findViewById(R.id.tv_charge_value);

        icons = new ArrayList<>();
        icons.add(tab1Icon);
        icons.add(tab2Icon);
        //多图层icon
        icons.add(tab3Icon);
        icons.add(tab4Icon);
        icons.add(tab5Icon);
        texts = new ArrayList<>();
        texts.add(tab1Text);
        texts.add(tab2Text);
        //文字
        texts.add(tab3Text);
        texts.add(tab4Text);
        texts.add(tab5Text);
        tab1Layout.setOnClickListener(this::onTab1Click);
        tab2Layout.setOnClickListener(this::onTab2Click);
        tab3Layout.setOnClickListener(this::onTab3Click);
        tab4Layout.setOnClickListener(this::onTab4Click);
        tab5Layout.setOnClickListener(this::onTab5Click);
    }


    private void onTab1Click(View view) {
        selectTab(0);
    }

    private void onTab2Click(View view) {
        selectTab(1);
    }

    private void onTab3Click(View view) {
        selectTab(2);
    }

    private void onTab4Click(View view) {
        selectTab(3);
    }

    private void onTab5Click(View view) {
        selectTab(4);
    }

    /**
     * 中间按钮充电双图层
     *
     * @param resource1 未选中图标
     * @param resource2 选中图标
     */
    public void setCenterIcons(int resource1, int resource2) {
        // Writes only slot 2, the middle tab, and only when the normal array has at least three
        // entries; selectedIcons must then be as long. The normal icon is shown immediately,
        // whichever tab is currently selected.
        if (normalIcons.length >= 3) {
            normalIcons[2] = resource1;
            selectedIcons[2] = resource2;
            if (tab3Icon != null) {
                tab3Icon.setImageDrawable(ResourceUtils.getDrawable(normalIcons[2]));
            }
        }
        setIvBgStrokeShow(false);
    }

    /**
     * 设置电量显示
     *
     * @param value 电量
     * @param color 颜色
     */
    public void setChargeValue(String value, @ColorRes int color) {
        chargeValue.setVisibility(VISIBLE);
        if (chargeValue != null) {
            chargeValue.setText(value);
            chargeValue.setTextColor(ColorUtils.getColor(color));
        }
    }

    /**
     * @param visible 电量显示
     */
    public void setChargeTvVisible(boolean visible) {
        chargeValue.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 设置多图层icon显示
     */
    public void setIvBgStrokeShow(boolean visible) {
        // bgStroke is never assigned in this class, so this call does nothing until it is set
        // elsewhere; setCenterIcons calls it on every use.
        if (bgStroke != null) {
            bgStroke.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * 未选中状态
     */
    public final void setNormalIcon(int pos, ImageView iv) {
        // A pos beyond the array leaves the current image in place, so an array shorter than five
        // entries freezes the trailing icons.
        if (normalIcons != null && pos < normalIcons.length) {
            iv.setImageDrawable(ResourceUtils.getDrawable(normalIcons[pos]));
        }
    }

    /**
     * 被选中状态
     */
    public final void setSelectedIcon(int pos, ImageView iv) {
        if (selectedIcons != null && pos < selectedIcons.length) {
            iv.setImageDrawable(ResourceUtils.getDrawable(selectedIcons[pos]));
        }
    }

    public final void setTitle(int pos, TextView tv) {
        if (titles != null && pos < titles.length) {
            tv.setText(titles[pos]);
        }
    }

    public final void updateTextColor(TextView tv, boolean isSelected) {
        if (isSelected) {
            tv.setTextColor(ColorUtils.getColor(R.color.theme_color));
        } else {
            // Unselected labels use a fixed grey parsed from a hex string, and selected ones take
            // the theme color resource.
            tv.setTextColor(ColorUtils.string2Int("#666666"));
        }
    }

    public final void selectTab(int pos) {
        boolean ifTab = true;
        // A listener that returns true blocks the whole switch, so icons, colors and pager all
        // stay unchanged.
        if (tabClickListener != null) {
            ifTab = !tabClickListener.interceptTab(pos);
        }
        //是否拦截tab切换
        if (ifTab) {
            // Every tab is redrawn, not just the old and new one, so no previous-selection state
            // is kept. For example, pos 2 gives index 2 its selected icon and theme color, and
            // indexes 0, 1, 3 and 4 their normal icon and grey.
            for (int i = 0; i < icons.size(); i++) {
                if (pos == i) {
                    setSelectedIcon(i, icons.get(i));
                } else {
                    setNormalIcon(i, icons.get(i));
                }
                updateTextColor(texts.get(i), pos == i);
            }
            if (viewPager != null) {
                // false makes the pager jump without a scroll animation; with no pager set, only
                // the bar changes.
                viewPager.setCurrentItem(pos, false);
            }
        }
    }

    public int getCurrentPosition() {
        return viewPager.getCurrentItem();
    }

    public void setCurrentPosition(int position) {
        // An index at or past the tab count falls back to the first tab, so 7 with five icons
        // selects 0. A negative value reaches selectTab, where no index matches, so every tab
        // shows its normal icon.
        if (position < icons.size()) {
            selectTab(position);
        } else {
            selectTab(0);
        }
    }

    public void setNormalIcons(int[] iconNormal) {
        this.normalIcons = iconNormal;
    }

    public void setSelIcons(int[] iconSelected) {
        this.selectedIcons = iconSelected;
    }

    public void setViewPager2(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        tabClickListener = onTabClickListener;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
        // Labels are set for all five text views, and a titles array shorter than five leaves the
        // remaining labels unchanged.
        for (int i = 0; i < texts.size(); i++) {
            setTitle(i, texts.get(i));
        }
    }

    /**
     * Called before any view changes, for taps and programmatic selection alike; returning true
     * stops selectTab from switching.
     */
    public interface OnTabClickListener {
        //navigation拦截
        boolean interceptTab(int position);
    }
}
