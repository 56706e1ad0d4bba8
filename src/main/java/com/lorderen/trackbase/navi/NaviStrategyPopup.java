/*
 * Builds a full-screen popup of navigation preferences on the AMap navigation SDK. It covers
 * broadcast mode, route-preference tabs, day/night map style, car direction, scale auto-change,
 * music and call voice options, and the road-condition view. The constructor inflates the layout
 * and picks theme colors and drawables. It then runs the init methods to bind views and attach
 * click listeners, and only afterwards calls restoreSettings, which reads saved values through
 * NaviSettings into those same view fields. Click handlers write each choice through NaviSettings
 * or AMapNavi, and for five settings they also call the optional StrategyListener. A static
 * counter is reset to 10 on every touch and on every broadcast mode change, and processNightMode
 * walks the view tree to restyle every NightMode view.
 */
package com.lorderen.trackbase.navi;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapRouteActivity;
import com.amap.api.navi.enums.MapStyle;
import com.amap.api.navi.view.nightmode.NightMode;
import com.amap.api.navi.view.nightmode.NightModeCheckBox;
import com.amap.api.navi.view.nightmode.NightModeImageView;
import com.amap.api.navi.view.nightmode.NightModeLinearLayout;
import com.amap.api.navi.view.nightmode.NightModeRadioButton;
import com.amap.api.navi.view.nightmode.NightModeRadioImageView;
import com.amap.api.navi.view.nightmode.NightModeTextView;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class NaviStrategyPopup extends PopupWindow implements NightMode {
    /**
     * Shared by all instances and never bounded: resetCounter sets it back to 10, and
     * decrementCounter lowers it by one each call, so it can go below zero if nothing resets it.
     */
    public static int sessionCounter = 10;

    public Context context;
    public Resources resources;
    public NightModeLinearLayout contentLayout;
    public NightModeLinearLayout broadcastLayout;
    public NightModeLinearLayout musicModeLayout;
    public NightModeLinearLayout dayNightLayout;
    public NightModeImageView tab1Image;
    public NightModeImageView tab2Image;
    public NightModeImageView tab3Image;
    public NightModeImageView tab4Image;
    public NightModeTextView tab1Text;
    public NightModeTextView tab2Text;
    public NightModeTextView tab3Text;
    public NightModeTextView tab4Text;
    public RadioGroup broadcastModeGroup;
    public NightModeRadioButton broadcastLeftRadio;
    public NightModeRadioButton broadcastCenterRadio;
    public NightModeRadioButton broadcastRightRadio;
    public NightModeRadioButton mode2dNorthRadio;
    public NightModeRadioButton mode3dUpRadio;
    public NightModeRadioButton musicMode1Radio;
    public NightModeRadioButton musicMode2Radio;
    public NightModeCheckBox callChangeCheck;
    public NightModeCheckBox scaleAutoChangeCheck;
    public NightModeTextView nightModeAutoText;
    public NightModeTextView nightModeDayText;
    public NightModeTextView nightModeNightText;
    public NightModeRadioImageView tmcRadioImage;
    public NightModeRadioImageView eagleRadioImage;
    public ViewGroup wholeRoadConditionGroup;
    public NightModeLinearLayout strategyLayout;

    /**
     * Filled by one of the three apply*Theme methods, and only when nightModeEnabled is false;
     * when the flag is true these drawables stay null and the two text colors stay 0.
     */
    public Drawable tabBgDrawable;
    public Drawable tabPressedDrawable;
    public Drawable avoidJamDrawable;
    public Drawable avoidJamPressDrawable;
    public Drawable avoidFeeDrawable;
    public Drawable avoidFeePressDrawable;
    public Drawable avoidHighwayDrawable;
    public Drawable avoidHighwayPressDrawable;
    public Drawable highwayPreferredDrawable;
    public Drawable highwayPreferredPressDrawable;
    /**
     * Day and night images for the first tab in motorcycle mode; setupMotorcycleImages chooses
     * between them from tab1Enabled.
     */
    public Drawable motoDayDrawable;
    public Drawable motoNightDrawable;

    public int normalTextColor;
    public int selectedTextColor;
    /**
     * Mirror the selected state of the four tab layouts and are persisted on each change; after
     * any click in motorcycle mode exactly one of them is true, while in other modes tab 4 is kept
     * exclusive of tabs 2 and 3.
     */
    public boolean tab1Enabled;
    public boolean tab2Enabled;
    public boolean tab3Enabled;
    public boolean tab4Enabled;
    /**
     * Besides gating processNightMode, this flag decides whether the broadcast, music and
     * day-night sections are shown, whether the theme colors are loaded, whether tab views are
     * forced to day rendering, and whether the road-condition group can appear.
     */
    public boolean nightModeEnabled;
    /**
     * Single optional receiver of setting changes; it stays null until setListener is called, so
     * nothing is notified while the constructor restores settings.
     */
    public StrategyListener listener;
    public NightModeLinearLayout tab1Layout;
    public NightModeLinearLayout tab2Layout;
    public NightModeLinearLayout tab3Layout;
    public NightModeLinearLayout tab4Layout;

    /**
     * Puts the shared counter back to its starting value of 10.
     */
    public static void resetCounter() {
        sessionCounter = 10;
    }

    public static int getCounter() {
        return sessionCounter;
    }

    /**
     * Lowers the shared counter by one with no floor check.
     */
    public static void decrementCounter() {
        sessionCounter--;
    }

    /**
     * The order of the steps below matters: resources must be set before initThemeColors, every
     * init method must bind its views before restoreSettings reads into them, and
     * setupMotorcycleImages runs last because it reads the restored tab1Enabled.
     */
    public NaviStrategyPopup(Context context, boolean nightModeEnabled) {
        this.context = context;
        this.resources = ResourceHelper.getResources(context);
        this.nightModeEnabled = nightModeEnabled;
        initThemeColors();
        // The interceptor returns false so every touch still reaches the popup as usual; its only
        // effect is resetting the shared counter.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                NaviStrategyPopup.resetCounter();
                return false;
            }
        });
        // The layout is inflated with no parent, and its root is cast to NightModeLinearLayout; a
        // root of any other type would throw ClassCastException here.
        NightModeLinearLayout layout =
                (NightModeLinearLayout)
                        ResourceHelper.inflate(
                                context,
                                com.lihang.R.attr.actionModeBackground,
                                null);
        contentLayout = layout;
        strategyLayout =
                (NightModeLinearLayout)
                        layout.findViewById(com.amap.api.navi.R.id.navi_sdk_layout_strategy);
        broadcastLayout =
                (NightModeLinearLayout)
                        contentLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_rly_broadcast);
        musicModeLayout =
                (NightModeLinearLayout)
                        contentLayout.findViewById(com.amap.api.navi.R.id.navigation_mode_view);
        dayNightLayout =
                (NightModeLinearLayout)
                        contentLayout.findViewById(com.amap.api.navi.R.id.navigation_dayNight_mode);
        motoDayDrawable = resources.getDrawable(com.lxj.xpopup.R.animator.design_fab_hide_motion_spec);
        motoNightDrawable = resources.getDrawable(com.hjq.shape.R.animator.design_appbar_state_list_animator);
        // The voice-assist row is made visible only when both the SDK flag and nightModeEnabled
        // are true; otherwise it keeps the visibility given in the layout.
        if (AmapNaviPage.getInstance().showVoiceAssistEnable() && this.nightModeEnabled) {
            contentLayout
                    .findViewById(com.amap.api.navi.R.id.navi_music_mode_view)
                    .setVisibility(View.VISIBLE);
        }
        broadcastLayout.setVisibility(this.nightModeEnabled ? View.VISIBLE : View.GONE);
        musicModeLayout.setVisibility(this.nightModeEnabled ? View.VISIBLE : View.GONE);
        dayNightLayout.setVisibility(this.nightModeEnabled ? View.VISIBLE : View.GONE);
        ((Button)
                contentLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_strategy_select_complete))
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                // Any Throwable from dismiss is printed and swallowed, so a
                                // failure leaves the popup open instead of crashing the click.
                                try {
                                    NaviStrategyPopup.this.dismiss();
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }
                        });
        // Each init method binds its views into fields and attaches listeners; the restore step
        // below depends on those fields being non-null.
        initBroadcastControls();
        initStrategyTabs();
        initMapStyleControls();
        initDirectionControls();
        initScaleAutoChange();
        initMusicModeControls();
        // Restoring calls setBroadcastMode, which also pushes the mode to AMapNavi and starts or
        // stops speech, but fires no callback because the listener is still null here.
        restoreSettings(context);
        setContentView(contentLayout);
        initRoadConditionControls();
        // -1 is MATCH_PARENT, so the popup covers the whole window in both directions.
        setHeight(-1);
        setWidth(-1);
        // Focusable plus outside-touchable lets a touch outside the content dismiss the popup,
        // which PopupWindow needs a background drawable for.
        setFocusable(true);
        setOutsideTouchable(true);
        // A solid ColorDrawable of a fixed ARGB value is the backdrop behind the content.
        setBackgroundDrawable(new ColorDrawable(-1342177280));
        setupMotorcycleImages(context);
    }

    /**
     * Compares the current theme against two resource ids used as theme markers; any other value
     * falls through to the default theme, and nothing is loaded at all when nightModeEnabled is
     * true.
     */
    public final void initThemeColors() {
        if (!nightModeEnabled) {
            int theme = ResourceHelper.currentTheme;
            if (theme == com.lihang.R.dimen.abc_action_bar_default_padding_end_material) {
                applyBlackTheme();
            } else if (theme == com.lihang.R.dimen.abc_action_bar_default_height_material) {
                applyWhiteTheme();
            } else {
                applyDefaultTheme();
            }
        }
    }

    /**
     * Loads the default text colors and the plain drawable set for the tab backgrounds and the
     * four route preferences.
     */
    public final void applyDefaultTheme() {
        normalTextColor = -16777216;
        selectedTextColor = -1;
        tabBgDrawable = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_route_select_tab_bg);
        tabPressedDrawable = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_strategy_select_tab_bg_pressed);
        avoidJamDrawable = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_avoid_jam);
        avoidJamPressDrawable = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_avoid_jam_press);
        avoidFeeDrawable = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_avoid_fee);
        avoidFeePressDrawable = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_avoid_fee_press);
        avoidHighwayDrawable = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_avoid_highway);
        avoidHighwayPressDrawable = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_avoid_highway_press);
        highwayPreferredDrawable = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_highway_preferred);
        highwayPreferredPressDrawable = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_highway_preferred_press);
    }

    /**
     * Same fields as applyDefaultTheme, using the white-suffixed drawables and semi-transparent
     * text colors parsed from hex strings.
     */
    public final void applyWhiteTheme() {
        normalTextColor = Color.parseColor("#7F202022");
        selectedTextColor = Color.parseColor("#CC202022");
        tabBgDrawable = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_route_select_tab_bg_white);
        tabPressedDrawable = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_strategy_select_tab_bg_pressed_white);
        avoidJamDrawable = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_avoid_jam_white);
        avoidJamPressDrawable = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_avoid_jam_press_white);
        avoidFeeDrawable = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_avoid_fee_white);
        avoidFeePressDrawable = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_avoid_fee_press_white);
        avoidHighwayDrawable = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_avoid_highway_white);
        avoidHighwayPressDrawable = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_avoid_highway_press_white);
        highwayPreferredDrawable = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_highway_preferred_white);
        highwayPreferredPressDrawable = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_highway_preferred_press_white);
    }

    /**
     * Same fields again with the black-suffixed drawables; it sets the tab backgrounds before the
     * colors, and that order has no effect.
     */
    public final void applyBlackTheme() {
        tabBgDrawable = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_route_select_tab_bg_black);
        tabPressedDrawable = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_strategy_select_tab_bg_pressed_black);
        normalTextColor = Color.parseColor("#B4343437");
        selectedTextColor = Color.parseColor("#FF343437");
        avoidJamDrawable = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_avoid_jam_black);
        avoidJamPressDrawable = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_avoid_jam_press_black);
        avoidFeeDrawable = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_avoid_fee_black);
        avoidFeePressDrawable = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_avoid_fee_press_black);
        avoidHighwayDrawable = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_avoid_highway_black);
        avoidHighwayPressDrawable = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_avoid_highway_press_black);
        highwayPreferredDrawable = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_highway_preferred_black);
        highwayPreferredPressDrawable = resources.getDrawable(com.amap.api.navi.R.drawable.amap_navi_preference_highway_preferred_press_black);
    }

    /**
     * Binds the three broadcast radio buttons and gives them one shared click listener that turns
     * the clicked id into a mode number.
     */
    public final void initBroadcastControls() {
        broadcastModeGroup =
                (RadioGroup)
                        contentLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_rg_broadcast_model);
        broadcastLeftRadio =
                (NightModeRadioButton)
                        contentLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_rly_btn_left);
        broadcastCenterRadio =
                (NightModeRadioButton)
                        contentLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_rly_btn_center);
        broadcastRightRadio =
                (NightModeRadioButton)
                        contentLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_rly_btn_right);
        View.OnClickListener broadcastClickListener =
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Left maps to 2, center to 1 and right to 3; an id outside these three
                        // would pass -1, which setBroadcastMode would treat like center while
                        // saving -1.
                        int id = view.getId();
                        int i = -1;
                        if (id == com.amap.api.navi.R.id.navi_sdk_rly_btn_left) {
                            i = 2;
                        } else if (id == com.amap.api.navi.R.id.navi_sdk_rly_btn_center) {
                            i = 1;
                        } else if (id == com.amap.api.navi.R.id.navi_sdk_rly_btn_right) {
                            i = 3;
                        }
                        // All state changes, persistence and speech control happen in
                        // setBroadcastMode, so clicks and restoring follow the same path.
                        NaviStrategyPopup.this.setBroadcastMode(i);
                    }
                };
        broadcastLeftRadio.setOnClickListener(broadcastClickListener);
        broadcastCenterRadio.setOnClickListener(broadcastClickListener);
        broadcastRightRadio.setOnClickListener(broadcastClickListener);
    }

    /**
     * Binds each tab's layout, image and text, and attaches one listener to the four layouts so a
     * click on any part of a tab reaches it.
     */
    public final void initStrategyTabs() {
        tab1Layout = (NightModeLinearLayout)
                contentLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_strategy_select_tab1);
        tab2Layout = (NightModeLinearLayout)
                contentLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_strategy_select_tab2);
        tab3Layout = (NightModeLinearLayout)
                contentLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_strategy_select_tab3);
        tab4Layout = (NightModeLinearLayout)
                contentLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_strategy_select_tab4);
        tab1Image = (NightModeImageView)
                contentLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_strategy_select_tab1_image);
        tab2Image = (NightModeImageView)
                contentLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_strategy_select_tab2_image);
        tab3Image = (NightModeImageView)
                contentLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_strategy_select_tab3_image);
        tab4Image = (NightModeImageView)
                contentLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_strategy_select_tab4_image);
        tab1Text = (NightModeTextView)
                contentLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_strategy_select_tab1_text);
        tab2Text = (NightModeTextView)
                contentLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_strategy_select_tab2_text);
        tab3Text = (NightModeTextView)
                contentLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_strategy_select_tab3_text);
        tab4Text = (NightModeTextView)
                contentLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_strategy_select_tab4_text);
        View.OnClickListener tabClickListener =
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        try {
                            // Motorcycle navigation uses single-choice selection, while every
                            // other navigation type toggles tabs independently.
                            if (AmapNaviPage.getInstance().getNaviType() == AmapNaviType.MOTORCYCLE) {
                                NaviStrategyPopup.this.selectStrategyTab(view.getId());
                            } else {
                                NaviStrategyPopup.this.toggleStrategyTab(view.getId());
                            }
                        } catch (Throwable e) {
                            // Any Throwable from the tab handlers is printed and swallowed, so a
                            // bad state never propagates out of the click.
                            e.printStackTrace();
                        }
                    }
                };
        tab1Layout.setOnClickListener(tabClickListener);
        tab2Layout.setOnClickListener(tabClickListener);
        tab3Layout.setOnClickListener(tabClickListener);
        tab4Layout.setOnClickListener(tabClickListener);
        // When the SDK hides the route-preference view, the strategy section is removed and the
        // broadcast section's top margin is zeroed so it sits at the top without a gap.
        if (!AmapNaviPage.getInstance().isShowRouteStrategyPreferenceView()) {
            strategyLayout.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) broadcastLayout.getLayoutParams();
            params.topMargin = 0;
            broadcastLayout.setLayoutParams(params);
        }
        // Without night-mode support, every tab part is pinned to day rendering once here.
        if (!nightModeEnabled) {
            tab1Layout.processNightMode(false);
            tab1Image.processNightMode(false);
            tab1Text.processNightMode(false);
            tab2Layout.processNightMode(false);
            tab2Image.processNightMode(false);
            tab2Text.processNightMode(false);
            tab3Layout.processNightMode(false);
            tab3Image.processNightMode(false);
            tab3Text.processNightMode(false);
            tab4Layout.processNightMode(false);
            tab4Image.processNightMode(false);
            tab4Text.processNightMode(false);
        }
    }

    /**
     * For motorcycle navigation only, tab 1 gets its own day and night selector images and a fixed
     * label; the shown image is picked from tab1Enabled, so this must run after
     * restoreTabSelection.
     */
    public final void setupMotorcycleImages(Context context) {
        if (AmapNaviPage.getInstance().getNaviType() == AmapNaviType.MOTORCYCLE) {
            tab1Image.setDayModeImage(
                    ResourceHelper.getResources(context).getDrawable(com.amap.api.navi.R.drawable.ns_preference_default_moto_selector_day));
            tab1Image.setNightModeImage(
                    ResourceHelper.getResources(context).getDrawable(com.amap.api.navi.R.drawable.ns_preference_default_moto_selector_night));
            tab1Image.setImageDrawable(tab1Enabled ? motoDayDrawable : motoNightDrawable);
            tab1Image.processNightMode(false);
            tab1Text.setText("高德推荐");
        }
    }

    /**
     * Mode 3 is silent mode, and 1 and 2 are the two spoken modes. For example, mode 1 checks the
     * center radio, stores 1, passes 1 to AMapNavi, stores mute as false and starts speech if the
     * inner voice is used. Mode 3 only checks the right radio and stores mute as true, so the
     * stored and active spoken mode stay whatever they were.
     */
    public final void setBroadcastMode(int mode) {
        boolean silent = mode == 3;
        try {
            AMapNavi navi = AMapNavi.getInstance(context);
            // Every broadcast change, including the one made during construction, restarts the
            // shared counter at 10.
            resetCounter();
            if (mode == 3) {
                broadcastModeGroup.check(com.amap.api.navi.R.id.navi_sdk_rly_btn_right);
            } else {
                // Any mode other than 2 and 3 lands on the center button here.
                broadcastModeGroup.check(
                        mode == 2
                                ? com.amap.api.navi.R.id.navi_sdk_rly_btn_left
                                : com.amap.api.navi.R.id.navi_sdk_rly_btn_center);
                NaviSettings.saveBroadcastMode(context, mode);
                navi.setBroadcastMode(mode);
            }
            NaviSettings.saveMuteMode(context, silent);
            // Speech is started or stopped only when AMapNavi reports it uses its built-in voice;
            // otherwise only the mute flag is saved.
            if (navi.getIsUseInnerVoice()) {
                if (silent) {
                    navi.stopSpeak();
                } else {
                    navi.startSpeak();
                }
            }
            if (listener != null) {
                listener.onBroadcastModeChanged(mode);
            }
            // Logged under a fixed tag with the raw mode value, including 3 for silent.
            NaviLogger.log("composite", "broadcast:" + mode);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener starts from AUTO and switches to DAY or NIGHT by the clicked id, keeping
     * exactly one of the three texts selected before saving the style's integer value.
     */
    public final void initMapStyleControls() {
        View.OnClickListener mapStyleClickListener =
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        int id = view.getId();
                        MapStyle style = MapStyle.AUTO;
                        if (id == com.amap.api.navi.R.id.navi_sdk_nightmode_select_auto) {
                            nightModeAutoText.setSelected(true);
                            nightModeDayText.setSelected(false);
                            nightModeNightText.setSelected(false);
                        } else if (id == com.amap.api.navi.R.id.navi_sdk_nightmode_select_day) {
                            style = MapStyle.DAY;
                            nightModeAutoText.setSelected(false);
                            nightModeDayText.setSelected(true);
                            nightModeNightText.setSelected(false);
                        } else if (id == com.amap.api.navi.R.id.navi_sdk_nightmode_select_night) {
                            style = MapStyle.NIGHT;
                            nightModeAutoText.setSelected(false);
                            nightModeDayText.setSelected(false);
                            nightModeNightText.setSelected(true);
                        }
                        // The context comes from the clicked view rather than the popup field, and
                        // both refer to the same window here.
                        NaviSettings.saveDayNightMode(view.getContext(), style.getValue());
                        if (listener != null) {
                            listener.onMapStyleChanged(style);
                        }
                    }
                };
        nightModeAutoText =
                (NightModeTextView)
                        contentLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_nightmode_select_auto);
        nightModeAutoText.setOnClickListener(mapStyleClickListener);
        nightModeDayText =
                (NightModeTextView)
                        contentLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_nightmode_select_day);
        nightModeDayText.setOnClickListener(mapStyleClickListener);
        nightModeNightText =
                (NightModeTextView)
                        contentLayout.findViewById(com.amap.api.navi.R.id.navi_sdk_nightmode_select_night);
        nightModeNightText.setOnClickListener(mapStyleClickListener);
    }

    /**
     * Runs once from the constructor after all controls are bound; each step only reads stored
     * values into views, except broadcast, which also drives AMapNavi.
     */
    public final void restoreSettings(Context context) {
        restoreBroadcastMode();
        restoreTabSelection(context);
        restoreMapStyle(context);
        restoreDirection(context);
        restoreScaleAutoChange(context);
        restoreMusicMode(context);
    }

    /**
     * Motorcycle mode uses its own keys with tab 1 on and the others off by default, while other
     * modes read separate keys through getFlag, so the two modes keep independent selections.
     */
    public final void restoreTabSelection(Context context) {
        if (AmapNaviPage.getInstance().getNaviType() == AmapNaviType.MOTORCYCLE) {
            tab1Enabled = NaviSettings.getBoolean(context,
                    "NAVI_STRATEGY_TAB1_MOTO", true);
            tab1Layout.setSelected(tab1Enabled);
            tab2Enabled = NaviSettings.getBoolean(context,
                    "NAVI_STRATEGY_TAB2_MOTO", false);
            tab2Layout.setSelected(tab2Enabled);
            tab3Enabled = NaviSettings.getBoolean(context,
                    "NAVI_STRATEGY_TAB3_MOTO", false);
            tab3Layout.setSelected(tab3Enabled);
            tab4Enabled = NaviSettings.getBoolean(context,
                    "NAVI_STRATEGY_TAB4_MOTO", false);
            tab4Layout.setSelected(tab4Enabled);
        } else {
            tab1Enabled = NaviSettings.getFlag(context, "NAVI_STRATEGY_TAB1");
            tab1Layout.setSelected(tab1Enabled);
            tab2Enabled = NaviSettings.getFlag(context, "NAVI_STRATEGY_TAB2");
            tab2Layout.setSelected(tab2Enabled);
            tab3Enabled = NaviSettings.getFlag(context, "NAVI_STRATEGY_TAB3");
            tab3Layout.setSelected(tab3Enabled);
            tab4Enabled = NaviSettings.getFlag(context, "NAVI_STRATEGY_TAB4");
            tab4Layout.setSelected(tab4Enabled);
        }
    }

    /**
     * The route screen's mute flag takes priority and forces mode 3; otherwise the stored mode is
     * used, defaulting to 2.
     */
    public final void restoreBroadcastMode() {
        int mode = AmapRouteActivity.isMuteMode ? 3 :
                NaviSettings.getInt(context, "SCALE_BROADCAST_CHANGE", 2);
        setBroadcastMode(mode);
    }

    /**
     * A stored value matching none of the three styles leaves all three texts unselected.
     */
    public final void restoreMapStyle(Context context) {
        MapStyle autoStyle = MapStyle.AUTO;
        int mapStyle = NaviSettings.getInt(context, "DAY_NIGHT_MODE",
                autoStyle.getValue());
        nightModeAutoText.setSelected(mapStyle == autoStyle.getValue());
        nightModeDayText.setSelected(mapStyle == MapStyle.DAY.getValue());
        nightModeNightText.setSelected(mapStyle == MapStyle.NIGHT.getValue());
    }

    /**
     * 3D heading-up is mode 2 and 2D north-up is mode 1; the fallback branch also saves 2, though
     * only these two buttons carry the listener.
     */
    public final void initDirectionControls() {
        mode3dUpRadio =
                (NightModeRadioButton)
                        contentLayout.findViewById(com.amap.api.navi.R.id.navigation_3d_up_radio_btn);
        mode2dNorthRadio =
                (NightModeRadioButton)
                        contentLayout.findViewById(com.amap.api.navi.R.id.navigation_2d_north_radio_btn);
        View.OnClickListener directionClickListener =
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        int mode;
                        if (view.getId() == com.amap.api.navi.R.id.navigation_3d_up_radio_btn) {
                            mode3dUpRadio.setSelected(true);
                            mode2dNorthRadio.setSelected(false);
                            mode = 2;
                        } else if (view.getId() == com.amap.api.navi.R.id.navigation_2d_north_radio_btn) {
                            mode3dUpRadio.setSelected(false);
                            mode2dNorthRadio.setSelected(true);
                            mode = 1;
                        } else {
                            mode = 2;
                        }
                        NaviSettings.saveCarDirectionMode(view.getContext(), mode);
                        if (listener != null) {
                            listener.onDirectionChanged(mode);
                        }
                    }
                };
        mode3dUpRadio.setOnClickListener(directionClickListener);
        mode2dNorthRadio.setOnClickListener(directionClickListener);
    }

    /**
     * The default of 2 selects 3D heading-up; a stored value other than 1 or 2 leaves both radios
     * in their layout state.
     */
    public final void restoreDirection(Context context) {
        int direction = NaviSettings.getInt(context, "CAR_DIRECTION_MODE",
                2);
        if (direction == 2) {
            mode3dUpRadio.setSelected(true);
            mode2dNorthRadio.setSelected(false);
        } else if (direction == 1) {
            mode3dUpRadio.setSelected(false);
            mode2dNorthRadio.setSelected(true);
        }
    }

    /**
     * The checkbox has already toggled itself when onClick runs, so isChecked gives the new value
     * that is saved and reported.
     */
    public final void initScaleAutoChange() {
        scaleAutoChangeCheck =
                (NightModeCheckBox)
                        contentLayout.findViewById(com.amap.api.navi.R.id.chk_scale_auto_change);
        scaleAutoChangeCheck.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        NaviSettings.saveScaleAutoChange(view.getContext(),
                                scaleAutoChangeCheck.isChecked());
                        if (listener != null) {
                            listener.onScaleAutoChanged(scaleAutoChangeCheck.isChecked());
                        }
                    }
                });
    }

    /**
     * Auto-change defaults to on when nothing is stored.
     */
    public final void restoreScaleAutoChange(Context context) {
        boolean autoChange = NaviSettings.getBoolean(context, "SCALE_AUTO_CHANGE",
                true);
        scaleAutoChangeCheck.setChecked(autoChange);
    }

    /**
     * One listener serves the call checkbox and both music radios, and it tells them apart by view
     * id.
     */
    public final void initMusicModeControls() {
        callChangeCheck =
                (NightModeCheckBox) contentLayout.findViewById(com.amap.api.navi.R.id.call_change);
        musicMode1Radio =
                (NightModeRadioButton)
                        contentLayout.findViewById(com.amap.api.navi.R.id.navi_music_mode_1);
        musicMode2Radio =
                (NightModeRadioButton)
                        contentLayout.findViewById(com.amap.api.navi.R.id.navi_music_mode_2);
        View.OnClickListener musicModeClickListener =
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        try {
                            AMapNavi navi = AMapNavi.getInstance(view.getContext());
                            // Any id other than the call checkbox is treated as a music radio:
                            // mode 2 gives volume mode 1 and anything else gives 0, and the two
                            // radios are kept as exact opposites.
                            if (view.getId() != com.amap.api.navi.R.id.call_change) {
                                int id = view.getId();
                                boolean selected = true;
                                if (id == com.amap.api.navi.R.id.navi_music_mode_2) {
                                    selected = true;
                                } else {
                                    selected = false;
                                }
                                int mode = selected ? 1 : 0;
                                musicMode2Radio.setSelected(selected);
                                musicMode1Radio.setSelected(!selected);
                                navi.setControlMusicVolumeMode(mode);
                                if (listener != null) {
                                    // the listener has no callback for this setting
                                }
                                // Returning here keeps a music-radio click from also touching the
                                // call setting below.
                                return;
                            }
                            // Applies the checkbox's new state directly to AMapNavi; no
                            // NaviSettings write or listener callback happens for either music
                            // option.
                            navi.setListenToVoiceDuringCall(callChangeCheck.isChecked());
                            if (listener != null) {
                                // the listener has no callback for this setting
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
        callChangeCheck.setOnClickListener(musicModeClickListener);
        musicMode2Radio.setOnClickListener(musicModeClickListener);
        musicMode1Radio.setOnClickListener(musicModeClickListener);
    }

    /**
     * Reads the call flag, defaulting to off, and treats a stored music volume mode of 1 as the
     * second radio; any other value, including the default 0, selects the first.
     */
    public final void restoreMusicMode(Context context) {
        boolean listenDuringCall =
                NaviSettings.getBoolean(context, "LISTEN_TO_VOICE_DURING_CALL", false);
        boolean useMode2 =
                NaviSettings.getInt(context, "MUSIC_VOLUME_MODE", 0) == 1;
        callChangeCheck.setChecked(listenDuringCall);
        musicMode2Radio.setSelected(useMode2);
        musicMode1Radio.setSelected(!useMode2);
    }

    /**
     * Eagle-map support is evaluated once here and captured by the listener, so a later change in
     * support is not seen until a new popup is built.
     */
    public final void initRoadConditionControls() {
        boolean isEagleMapSupported = com.amap.api.col._3nl.e0.i();
        View.OnClickListener roadConditionClickListener =
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // A tmc click yields false and an eagle click yields true; the selection
                        // is updated, saved and reported in that order.
                        boolean isEagleMode = false;
                        int id = view.getId();
                        if (id != com.amap.api.navi.R.id.navi_whole_road_condition_tmc) {
                            isEagleMode = id == com.amap.api.navi.R.id.navi_whole_road_condition_eagle;
                        }
                        NaviStrategyPopup.this.updateRoadConditionSelection(isEagleMode, isEagleMapSupported);
                        NaviSettings.saveEagleMapMode(NaviStrategyPopup.this.context, isEagleMode);
                        if (NaviStrategyPopup.this.listener != null) {
                            NaviStrategyPopup.this.listener.onRoadConditionChanged(isEagleMode);
                        }
                    }
                };
        wholeRoadConditionGroup =
                (ViewGroup)
                        contentLayout.findViewById(com.amap.api.navi.R.id.navi_whole_road_condition);
        tmcRadioImage =
                (NightModeRadioImageView)
                        contentLayout.findViewById(com.amap.api.navi.R.id.navi_whole_road_condition_tmc);
        tmcRadioImage.setOnClickListener(roadConditionClickListener);
        eagleRadioImage =
                (NightModeRadioImageView)
                        contentLayout.findViewById(com.amap.api.navi.R.id.navi_whole_road_condition_eagle);
        eagleRadioImage.setOnClickListener(roadConditionClickListener);
        // The non-full-screen 16:9 scale is applied before the initial selection is drawn.
        setRoadConditionScale(false);
        // The starting selection comes from a stored flag that defaults to the tmc view.
        boolean showEagleMode =
                NaviSettings.getBoolean(
                        this.context,
                        "MUSIC_SHOW_EAGLE_MAP_MODE", false);
        updateRoadConditionSelection(showEagleMode, isEagleMapSupported);
    }

    /**
     * The group is shown only for DRIVER navigation with nightModeEnabled and eagle support all
     * true; otherwise it is hidden and the showEagleMode argument is ignored.
     */
    public final void updateRoadConditionSelection(boolean showEagleMode, boolean isEagleMapSupported) {
        if (AmapNaviPage.getInstance().getNaviType() == AmapNaviType.DRIVER
                && nightModeEnabled
                && isEagleMapSupported) {
            wholeRoadConditionGroup.setVisibility(View.VISIBLE);
            if (showEagleMode) {
                eagleRadioImage.setSelect(true);
                tmcRadioImage.setSelect(false);
            } else {
                eagleRadioImage.setSelect(false);
                tmcRadioImage.setSelect(true);
            }
        } else {
            wholeRoadConditionGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Full screen uses a 16:7 ratio for both images and otherwise 16:9; the null check makes this
     * a no-op if it is called before initRoadConditionControls has bound the images.
     */
    public final void setRoadConditionScale(boolean isFullScreen) {
        if (tmcRadioImage != null && eagleRadioImage != null) {
            if (isFullScreen) {
                tmcRadioImage.setScale(16.0f, 7.0f);
                eagleRadioImage.setScale(16.0f, 7.0f);
            } else {
                tmcRadioImage.setScale(16.0f, 9.0f);
                eagleRadioImage.setScale(16.0f, 9.0f);
            }
        }
    }

    /**
     * Toggles one tab for non-motorcycle navigation and keeps tab 4 exclusive of tabs 2 and 3 by
     * calling performClick on the conflicting tab, which re-enters this method through the click
     * listener. Example: with tab 2 on, clicking tab 4 sets tab 4 on, then clicks tab 2, which
     * turns tab 2 off and saves it; the nested call sees tab 2 off, so it does not click tab 4
     * again. The return value is always false.
     */
    public final boolean toggleStrategyTab(int viewId) {
        if (viewId == com.amap.api.navi.R.id.navi_sdk_strategy_select_tab1) {
            tab1Enabled = !tab1Enabled;
            NaviSettings.saveStrategyTab1(this.context, tab1Enabled);
            tab1Layout.setSelected(tab1Enabled);
        } else if (viewId == com.amap.api.navi.R.id.navi_sdk_strategy_select_tab2) {
            tab2Enabled = !tab2Enabled;
            NaviSettings.saveStrategyTab2(context, tab2Enabled);
            if (tab2Enabled && tab4Enabled) {
                tab4Layout.performClick();
            }
            tab2Layout.setSelected(tab2Enabled);
        } else if (viewId == com.amap.api.navi.R.id.navi_sdk_strategy_select_tab3) {
            tab3Enabled = !tab3Enabled;
            NaviSettings.saveStrategyTab3(context, tab3Enabled);
            if (tab3Enabled && tab4Enabled) {
                tab4Layout.performClick();
            }
            tab3Layout.setSelected(tab3Enabled);
        } else if (viewId == com.amap.api.navi.R.id.navi_sdk_strategy_select_tab4) {
            tab4Enabled = !tab4Enabled;
            NaviSettings.saveStrategyTab4(context, tab4Enabled);
            if (tab4Enabled && tab3Enabled) {
                tab3Layout.performClick();
            }
            if (tab4Enabled && tab2Enabled) {
                tab2Layout.performClick();
            }
            tab4Layout.setSelected(tab4Enabled);
        }
        // Callers in the listener ignore this result.
        return false;
    }

    /**
     * Single-choice selection for motorcycle navigation, with tab 1 as the fallback. Example:
     * clicking tab 3 while it is off gives tab 3 on and the rest off; clicking it again turns tab
     * 3 off and tab 1 on. Clicking tab 1 when it is already on returns early without saving
     * anything.
     */
    public final boolean selectStrategyTab(int viewId) {
        if (viewId == com.amap.api.navi.R.id.navi_sdk_strategy_select_tab1) {
            if (tab1Enabled) {
                return true;
            }
            tab1Enabled = true;
            tab2Enabled = false;
            tab3Enabled = false;
            tab4Enabled = false;
        } else if (viewId == com.amap.api.navi.R.id.navi_sdk_strategy_select_tab2) {
            tab2Enabled = !tab2Enabled;
            tab1Enabled = !tab2Enabled;
            tab3Enabled = false;
            tab4Enabled = false;
        } else if (viewId == com.amap.api.navi.R.id.navi_sdk_strategy_select_tab3) {
            tab3Enabled = !tab3Enabled;
            tab1Enabled = !tab3Enabled;
            tab2Enabled = false;
            tab4Enabled = false;

        } else if (viewId == com.amap.api.navi.R.id.navi_sdk_strategy_select_tab4) {
            tab4Enabled = !tab4Enabled;
            tab1Enabled = !tab4Enabled;
            tab2Enabled = false;
            tab3Enabled = false;
        }
        // All four flags are saved and all four layouts updated on every change, so stored values
        // and views never disagree after a motorcycle-mode click.
        NaviSettings.saveMotoStrategyTab1(context, tab1Enabled);
        NaviSettings.saveMotoStrategyTab2(context, tab2Enabled);
        NaviSettings.saveMotoStrategyTab3(context, tab3Enabled);
        NaviSettings.saveMotoStrategyTab4(context, tab4Enabled);
        tab1Layout.setSelected(tab1Enabled);
        tab2Layout.setSelected(tab2Enabled);
        tab3Layout.setSelected(tab3Enabled);
        tab4Layout.setSelected(tab4Enabled);
        return true;
    }

    /**
     * Callbacks exist only for broadcast mode, direction, map style, road condition and scale
     * auto-change; the music and call options report nothing.
     */
    public interface StrategyListener {
        void onBroadcastModeChanged(int broadcastMode);

        void onDirectionChanged(int directionMode);

        void onMapStyleChanged(MapStyle style);

        void onRoadConditionChanged(boolean isEagleMode);

        void onScaleAutoChanged(boolean autoScale);
    }

    /**
     * Holds one listener at a time, replacing any earlier one; passing null stops all callbacks.
     */
    public final void setListener(StrategyListener listener) {
        this.listener = listener;
    }

    @Override
    public final void processNightMode(boolean nightMode) {
        if (nightModeEnabled) {
            int theme = ResourceHelper.currentTheme;
            if (theme == com.lihang.R.dimen.abc_action_bar_default_padding_end_material) {
                return;
            }
            if (theme == com.lihang.R.dimen.abc_action_bar_default_height_material) {
                return;
            }
            List<NightMode> views = getNightModeViews();
            Iterator<NightMode> iterator = views.iterator();
            while (iterator.hasNext()) {
                NightMode mode = iterator.next();
                if (mode != null) {
                    mode.processNightMode(nightMode);
                }
            }
        }
    }

    /**
     * Returns a new list each call, with the root layout first followed by its NightMode
     * descendants in depth-first order.
     */
    public final List<NightMode> getNightModeViews() {
        List<com.amap.api.navi.view.nightmode.NightMode> nightModes = new LinkedList<>();
        nightModes.add(contentLayout);
        collectNightModeViews(nightModes, contentLayout);
        return nightModes;
    }

    /**
     * The two checks are independent, so a child that is both a NightMode and a ViewGroup is added
     * and then searched for its own NightMode children.
     */
    public final void collectNightModeViews(List<NightMode> modes, ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof NightMode) {
                modes.add((NightMode) child);
            }
            if (child instanceof ViewGroup) {
                collectNightModeViews(modes, (ViewGroup) child);
            }
        }
    }
}
