/*
 * Builds and drives the on-screen navigation layer. The constructor wraps an AMapNaviView with an
 * inflated overlay layout whose bottom child is naviView, looks up the widgets, and registers this
 * object as a listener on naviView, on AMapNavi and on its own buttons. Navigation callbacks such
 * as onInnerNaviInfoUpdate, onNaviInfoUpdate, notifyParallelRoad and onLocationChange write text
 * and visibility into those widgets, while view callbacks such as onNaviViewShowMode,
 * showOrHideCrossImage and onMapTypeChanged rearrange them. Layout is recomputed from shared state
 * (viewWidth, viewHeight, crossImageVisible, mapCenterX/Y, parallelRoadFlag and viewOptions)
 * through updateLayoutLayers, updateLayoutSizes and applyViewOptions, which call smaller update
 * methods in a set order. The host drives the lifecycle through onCreateNavi, resumeView,
 * pauseView, saveInstanceState and destroyView; the last one unhooks listeners, drops queued
 * handler work and destroys naviView.
 */
package com.lorderen.trackbase.navi;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.col._3nl.gy;
import com.amap.api.col._3nl.ie;
import com.amap.api.col._3nl.ig;
import com.amap.api.maps.AMap;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.MyNaviListener;
import com.amap.api.navi.ParallelRoadListener;
import com.amap.api.navi.R;
import com.amap.api.navi.enums.AMapNaviParallelRoadStatus;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviToViaInfo;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapNotAvoidInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.InnerNaviInfo;
import com.amap.api.navi.model.NaviCongestionInfo;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviPath;
import com.amap.api.navi.model.RouteOverlayOptions;
import com.amap.api.navi.view.AbstractNaviView;
import com.amap.api.navi.view.DirectionView;
import com.amap.api.navi.view.DriveWayView;
import com.amap.api.navi.view.NaviInfoLayout_L;
import com.amap.api.navi.view.NaviInfoLayout_P;
import com.amap.api.navi.view.NextTurnTipView;
import com.amap.api.navi.view.OverviewButtonView;
import com.amap.api.navi.view.TrafficButtonView;
import com.amap.api.navi.view.TrafficProgressBar;
import com.amap.api.navi.view.ZoomButtonView;
import com.amap.api.navi.view.ZoomInIntersectionView;
import com.amap.api.navi.view.nightmode.NightModeImageView;
import com.amap.api.navi.view.nightmode.NightModeLinearLayout;
import com.amap.api.navi.view.nightmode.NightModeTextView;
import com.amap.api.navi.view.statusbar.TimeChangeBroadcastReceiver;
import com.autonavi.amap.navicore.AMapNaviCoreManager;

import java.lang.ref.WeakReference;

/**
 * 导航展示view,支持导航和模拟导航展示
 *
 */

public final class NaviViewController
        implements View.OnClickListener, AMapNaviViewListener, MyNaviListener,
        ParallelRoadListener, AbstractNaviView.OnViewChangeListener, TimeChangeBroadcastReceiver.OnTimeChangeCallBack {
    /**
     * findViews looks up each default widget below from rootLayout. Its custom partner stays null
     * until the matching setCustom method receives a non-null view, and methods such as
     * updateOverviewButtons update both when present.
     */
    public DriveWayView driveWayView;
    public DriveWayView customDriveWayView;
    public ZoomInIntersectionView zoomInIntersectionView;
    public ZoomInIntersectionView customZoomInIntersectionView;
    public TrafficProgressBar trafficProgressBar;
    public TrafficProgressBar customTrafficBar;
    public DirectionView directionView;
    public DirectionView customDirectionView;
    public TrafficButtonView routeTmcButtonView;
    public TrafficButtonView customTrafficButtonView;
    public NightModeTextView trafficLightCountText;
    public NextTurnTipView nextTurnTipView;
    public NightModeImageView trafficLightImage;
    public ZoomButtonView zoomButtonView;
    public NightModeTextView exitNaviPortraitText;
    public ZoomButtonView customZoomButtonView;
    public NightModeTextView exitNaviLandText;
    public OverviewButtonView overviewButtonView;
    public RelativeLayout exitLayout;
    public OverviewButtonView customOverviewButtonView;
    public NightModeLinearLayout naviAlertLayout;
    public NaviInfoLayout_L naviInfoLayoutLand;
    public NightModeTextView exitNaviText;
    public NaviInfoLayout_P naviInfoLayoutPortrait;
    public NightModeTextView cancelNaviText;
    public TextView naviSpeedText;
    public NightModeImageView footerLineEnd;
    public NightModeLinearLayout naviInfoLayout;
    public NightModeTextView settingsPortraitText;
    public NightModeLinearLayout simInfoLayout;
    public NightModeTextView settingsLandText;
    public RelativeLayout footerLandContainer;
    public RelativeLayout middleLayout;
    public TextView continueNaviPortraitText;
    public FrameLayout roadSwitchesContainer;
    public LinearLayout remainingInfoLayout;
    public NightModeImageView roadSwitchesImage;
    public NightModeTextView remainingLabel;
    public NightModeImageView elevateSwitchesImage;
    public NightModeTextView remainingDistanceText;
    public RelativeLayout roadNameContainer;
    public NightModeTextView roadNameText;
    public LinearLayout zoomAndPreviewLayout;
    public RelativeLayout driveWayContainer;
    public NightModeImageView refreshImage;
    public LinearLayout forbiddenLayout;
    public TextView forbiddenText;
    public NightModeTextView forbiddenLabelText;
    public NightModeTextView exitNavigationSimText;
    public NightModeTextView continueNaviText;
    public TextView speedModeText;
    public LinearLayout expectInfoLayout;
    public NightModeTextView expectDateText;
    public NightModeTextView remainingTimeText;

    /**
     * Inflated in the constructor, with naviView inserted as child 0. findViews searches only this
     * tree, and destroyView removes its children.
     */
    public RelativeLayout rootLayout;
    /**
     * 界面导航图层
     */
    public AbstractNaviView naviView;
    /**
     * 组件管理 Handler
     */
    public NaviViewHandler naviViewHandler;
    /**
     * 前台Activity
     */
    public Activity activity;

    /**
     * 地图层
     */
    public AMap map;
    /**
     * 导航播报及算路对象
     */
    public AMapNavi aMapNavi;
    /**
     * 上次重算路时间
     */
    public long lastRerouteTime;

    /**
     * 退出导航界面动画
     */

    public ScaleAnimation showExitAnimation = new ScaleAnimation(0f, 1f,
            1f, 1f, Animation.RELATIVE_TO_SELF, (float) 0.0,
            Animation.RELATIVE_TO_SELF, (float) 0.0);
    /**
     * Like showExitAnimation, this scales only horizontally between 0 and 1 around the view's left
     * edge, while Y stays at 1. setAnimationDurations gives it 300 ms.
     */
    public ScaleAnimation hideExitAnimation = new ScaleAnimation(1f, 0f,
            1f, 1f, Animation.RELATIVE_TO_SELF, (float) 0.0,
            Animation.RELATIVE_TO_SELF, (float) 0.0);
    /**
     * The navi and sim info animations pivot on the right edge (pivot X of 1.0 relative to self),
     * so the panels grow and shrink against their right side instead of the left.
     */
    public ScaleAnimation showNaviInfoAnimation = new ScaleAnimation(
            0f, 1f, 1f, 1f, Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f);
    public ScaleAnimation hideNaviInfoAnimation = new ScaleAnimation(
            1f, 0f, 1f, 1f, Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f);
    public ScaleAnimation showSimInfoAnimation = new ScaleAnimation(
            0f, 1f, 1f, 1f, Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f);
    public ScaleAnimation hideSimInfoAnimation = new ScaleAnimation(
            1f, 0f, 1f, 1f, Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f);
    /**
     * 当前界面的高度
     */
    public int viewHeight = 0;
    /**
     * 当前界面的宽度
     */
    public int viewWidth = 0;
    /**
     * 地图中心点X坐标系数
     */
    public double mapCenterX = 0.5;
    /**
     * 地图中心点Y坐标系数
     */
    public double mapCenterY = 0.75;
    /**
     * 导航界面配置项
     */
    public AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();
    /**
     * 是否显示放大路口图界面
     */
    public boolean crossImageVisible = false;

    /**
     * 实时速度区间段显示时的偏移量
     */
    public int speedViewOffset = 0;
    /**
     * 平行路与高架状态标记之和，为0时两种切换按钮都不显示
     */

    public int parallelRoadFlag = 0;

    /**
     * Emulator speed mode, cycled 1, 2, 3 by switchEmulatorSpeed. The initial 2 is reported to the
     * landscape layout, but no speed is sent to AMapNavi until the first speed tap.
     */
    public int emulatorSpeedMode = 2;
    /**
     * True while the next pause/resume tap in navi type 2 should pause. onClick flips it on each
     * tap, and it starts true to match the initial '暂停' label set in updateNaviTypeViews.
     */
    public boolean naviPaused = true;
    /**
     * These are the last values pushed by applyViewOptions. A setting is sent to AMapNavi or the
     * route overlay only when the options differ from the cached value.
     */
    public boolean screenAlwaysBright = true;
    public boolean trafficInfoUpdateEnabled = true;
    public boolean cameraInfoUpdateEnabled = true;
    public boolean cameraBubbleShown = true;

    /**
     * Current no-avoid notice, set by updateNotAvoidInfo. A null value makes
     * updateForbiddenVisibility hide forbiddenLayout.
     */
    public AMapNotAvoidInfo notAvoidInfo;

    /**
     * 最近一次的导航信息
     */
    public InnerNaviInfo innerNaviInfo = null;

    /**
     * 导航不同事件监听回调
     */
    public AMapNaviViewListener naviViewListener;
    /**
     * 时钟变化通知
     */
    public TimeChangeBroadcastReceiver timeChangeReceiver;
    /**
     * context
     */
    public Context context;

    /**
     * If any step throws, the error is printed and reported and the constructor returns normally,
     * leaving later fields null. Because findViews runs before registerListeners, a failed lookup
     * shows up as a caught error in registerListeners.
     */
    public NaviViewController(AMapNaviView view, AMapNaviViewOptions options) {
        try {
            if (options != null) {
                this.viewOptions = options;
            }
            // A NaviContextWrapper is unwrapped, so activity lookup, AMapNavi and layout inflation
            // all use its base context.
            if (view.getContext() instanceof NaviContextWrapper) {
                context = ((NaviContextWrapper) view.getContext()).getBaseContext();
            } else {
                context = view.getContext();
            }

            this.activity = NaviUtil.getActivity(this.context);

            aMapNavi = AMapNavi.getInstance(context);
            naviViewHandler = new NaviViewHandler(this);
            // naviView is created as an ie and added at child index 0 of the inflated layout, so
            // it is drawn beneath the inflated widgets. map is read from it only after that.
            this.naviView = new ie(context);
            rootLayout = (RelativeLayout) NaviResources.inflate(context, R.layout.amap_navi_api_navi_fragment, null);
            rootLayout.addView(this.naviView, 0);
            view.addView(rootLayout);
            map = naviView.getMap();
            // Order matters here: findViews fills the widget fields that registerListeners then
            // dereferences.
            setAnimationDurations();
            findViews();
            registerListeners();

        } catch (Throwable e) {
            e.printStackTrace();
            NaviErrorReporter.report(e, "AMapNaviView", "init()");
        }

    }

    /**
     * 返回第一个途经点信息
     *
     * @param naviInfo
     * @return
     */
    public static AMapNaviToViaInfo getFirstViaInfo(NaviInfo naviInfo) {
        // Callers combine a non-null result with ETA show mode 1 to report the first via leg
        // instead of the whole remaining path.
        if (naviInfo != null && naviInfo.getToViaInfo() != null && naviInfo.getToViaInfo().length > 0) {
            return naviInfo.getToViaInfo()[0];
        }

        return null;
    }

    /**
     * exitLayout is made visible before updateNaviPanelVisibility runs. That method reads
     * exitLayout.isShown() to hide the portrait info panels while the exit panel is up.
     */
    public final void showExitPanel() {
        exitLayout.setVisibility(View.VISIBLE);
        exitLayout.startAnimation(showExitAnimation);

        updateNaviPanelVisibility();

        // Both hide animations start whichever info layout is actually visible. hideExitPanel
        // plays the matching show animations.
        naviInfoLayout.startAnimation(hideNaviInfoAnimation);
        simInfoLayout.startAnimation(hideSimInfoAnimation);
    }

    /**
     * 恢复导航图层
     */
    public final void resumeView() {
        // Lifecycle forwarders such as this one pass the call to naviView and report any error
        // under the AMapNaviView tag, instead of throwing it to the host.
        try {
            naviView.onResume();
        } catch (Throwable e) {
            e.printStackTrace();
            NaviErrorReporter.report(e, "AMapNaviView", "onResume()");
        }
    }

    /**
     * 更新预览按钮状态
     */
    public final void updateOverviewButtons() {
        try {
            // Show mode 2 is the overview mode, as isOverviewMode shows. The default and custom
            // overview buttons are checked only while the map is in it.
            boolean isOverview = (naviView.getMapShowMode() == 2);

            if (overviewButtonView != null) {
                overviewButtonView.setChecked(isOverview);
            }
            if (customOverviewButtonView != null) {
                customOverviewButtonView.setChecked(isOverview);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void pauseView() {
        try {
            naviView.onPause();
        } catch (Throwable e) {
            e.printStackTrace();
            NaviErrorReporter.report(e, "AMapNaviView", "onPause()");
        }
    }

    /**
     * Tear-down runs in this order: the recalculating tip is dismissed, the clock and AMapNavi
     * listeners are removed so no further events reach views being destroyed, and pending handler
     * work (the delayed overview switch and posted layout runnables) is dropped. Then the children
     * are removed, naviView is destroyed, and NaviResources.release runs last.
     */
    public final void destroyView() {
        try {
            NaviUtil.dismissRecalculatingTip(activity);
            if (timeChangeReceiver != null) {
                timeChangeReceiver.removeOnTimeChangeCallBack(context, this);
            }

            aMapNavi.removeAMapNaviListener(this);
            aMapNavi.removeParallelRoadListener(this);
            naviViewHandler.removeCallbacksAndMessages(null);
            rootLayout.removeAllViews();
            naviView.onDestroy();

            NaviResources.release();
        } catch (Throwable e) {
            e.printStackTrace();
            NaviErrorReporter.report(e, "AMapNaviView", "onDestroy()");
        }
    }

    /**
     * Runs after construction. It forwards the saved Bundle to naviView, pushes viewOptions, sets
     * the type-dependent buttons, and subscribes to clock changes that destroyView later
     * unsubscribes.
     */
    public final void onCreateNavi(Bundle paramBundle) {
        try {
            naviView.onCreate(paramBundle);
            naviView.setViewOptions(viewOptions);
            updateNaviTypeViews();
            timeChangeReceiver = TimeChangeBroadcastReceiver.getInstance();
            timeChangeReceiver.addOnTimeChangeCallBack(context, this);
        } catch (Throwable e) {
            e.printStackTrace();
            NaviErrorReporter.report(e, "AMapNaviView", "onCreate(Bundle bundle)");
        }
    }

    /**
     * 界面尺寸变化时刷新布局
     */
    public final void onLayoutChanged() {
        try {
            // Only a real size change triggers updateLayoutLayers, so repeated layout passes at
            // the same size do no work. The stored size feeds the margin, padding and center
            // formulas below.
            if (viewHeight != naviView.getHeight() || viewWidth != naviView.getWidth()) {
                viewHeight = naviView.getHeight();
                viewWidth = naviView.getWidth();
                updateLayoutLayers();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            NaviErrorReporter.report(e, "AMapNaviView",
                    "onLayout(boolean changed, int left, int top, int right,\n"
                            + "                            int bottom)");
        }
    }

    /**
     * A null listener is ignored and leaves any earlier one in place. The stored listener is the
     * one onClick consults for back, exit and settings taps.
     */
    public final void setNaviViewListener(AMapNaviViewListener paramAMapNaviViewListener) {
        if (paramAMapNaviViewListener == null) {
            return;
        }
         naviView.addAMapNaviViewListener(paramAMapNaviViewListener);
         naviViewListener = paramAMapNaviViewListener;
    }

    public final void setViewOptions(AMapNaviViewOptions options) {
        if (options == null) {
            return;
        }
        // applyViewOptions runs against the new options before naviView receives them.
        viewOptions = options;
        applyViewOptions();
        naviView.setViewOptions(options);
    }

    /**
     * 更新到达时间，剩余时间
     *
     * @param paramInnerNaviInfo
     */
    public final synchronized void updateEtaText(InnerNaviInfo paramInnerNaviInfo) {
        // Synchronized because it is reached both from navigation updates and from onUpdate. A
        // null input returns before touching the view.
        if (paramInnerNaviInfo == null) {
            return;
        }

        try {
            AMapNaviToViaInfo aMapNaviToViaInfo = getFirstViaInfo(paramInnerNaviInfo);
            // With ETA show mode 1 and a via point ahead, the arrival date is hidden. In that case
            // updateRemainingInfo reports the via leg instead of the whole path.
            if (AMapNavi.getInstance(context).getNaviSetting().getEtaShowMode()
                    == 1 && aMapNaviToViaInfo != null) {
                expectDateText.setVisibility(View.GONE);
                return;
            }
            // Map show mode 3 also hides the arrival text, and onNaviViewShowMode hides
            // expectInfoLayout in that mode too.
            if (naviView.getMapShowMode() == 3) {
                expectDateText.setVisibility(View.GONE);
                return;
            }

            // 获取系统时间，判断系统时间是否设置为24小时时制
            boolean mIs24H = DateFormat.is24HourFormat(context);

            // The arrival text joins three NaviUtil pieces, each derived from the remaining path
            // time: a day prefix, an AM/PM part only when getAmPmText returns non-null, and the
            // clock time.
            StringBuffer buffer = new StringBuffer();
            // 计算时间
            String date = NaviUtil.getArriveDayText(paramInnerNaviInfo.getPathRetainTime());
            buffer.append(date);

            // 判断是否有上下午显示要求，24小时制不显示上下午，12小时制显示上下午
            String ext = NaviUtil.getAmPmText(mIs24H, paramInnerNaviInfo.getPathRetainTime());

            if (ext != null) {
                buffer.append(ext);
            }

            StringBuffer buffer1 = buffer.append(NaviUtil.getArriveTimeText(paramInnerNaviInfo.getPathRetainTime(), mIs24H));
            expectDateText.setVisibility(View.VISIBLE);
            expectDateText.setText(buffer1.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置方向view
     *
     * @param paramDirectionView
     */
    public final void setCustomDirectionView(DirectionView paramDirectionView) {
        if (paramDirectionView == null) {
            return;
        }
        // Custom widgets are stored for the getters and handed to naviView with false, whereas
        // findViews registers the layout's own widgets with true. A null argument is ignored and
        // keeps the previous custom view.
        customDirectionView = paramDirectionView;
        naviView.setDirectionView(paramDirectionView, false);
    }

    /**
     * 设置车道线view
     *
     * @param driveWayView
     */
    public final void setCustomDriveWayView(DriveWayView driveWayView) {
        if (driveWayView == null) {
            return;
        }
        // Same pattern as setCustomDirectionView: store the view for the getter, then hand it to
        // naviView flagged false.
        customDriveWayView = driveWayView;
        naviView.setDriveWayView(driveWayView, false);
    }

    /**
     * 设置全览按钮view
     *
     * @param overviewButtonView
     */
    public final void setCustomOverviewButtonView(OverviewButtonView overviewButtonView) {
        if (overviewButtonView == null) {
            return;
        }
        // A custom overview button is kept in sync by updateOverviewButtons. updateRouteListButton
        // never changes its visibility.
        customOverviewButtonView = overviewButtonView;
        naviView.setOverviewButtonView(overviewButtonView, false);
    }

    /**
     * 设置路况按钮view
     *
     * @param trafficButtonView
     */
    public final void setCustomTrafficButtonView(TrafficButtonView trafficButtonView) {
        if (trafficButtonView == null) {
            return;
        }
        customTrafficButtonView = trafficButtonView;
        naviView.setTrafficButtonView(trafficButtonView, false);
    }

    /**
     * 设置AMapNaviView的路况条UI
     *
     * @param paramTrafficProgressBar
     */
    public final void setCustomTrafficBar(TrafficProgressBar paramTrafficProgressBar) {
        if (paramTrafficProgressBar == null) {
            return;
        }
        customTrafficBar = paramTrafficProgressBar;
        naviView.setTrafficProgressBar(paramTrafficProgressBar, false);
    }

    /**
     * 设置AMapNaviView的缩放按钮UI
     *
     * @param paramZoomButtonView
     */
    public final void setCustomZoomButtonView(ZoomButtonView paramZoomButtonView) {
        if (paramZoomButtonView == null) {
            return;
        }
        customZoomButtonView = paramZoomButtonView;
        naviView.setZoomButtonView(paramZoomButtonView, false);
    }

    /**
     * 设置AMapNaviView的路口放大图UI
     *
     * @param paramZoomInIntersectionView
     */
    public final void setCustomZoomInIntersectionView(ZoomInIntersectionView paramZoomInIntersectionView) {
        if (paramZoomInIntersectionView == null) {
            return;
        }
        customZoomInIntersectionView = paramZoomInIntersectionView;
        naviView.setZoomInIntersectionView(paramZoomInIntersectionView, false);
    }

    public final void setAnimationDurations() {
        // All six panel animations run for 300 ms. The exit pair and the info pairs are started
        // together in showExitPanel and hideExitPanel.
        showExitAnimation.setDuration(300L);
        hideExitAnimation.setDuration(300L);
        showNaviInfoAnimation.setDuration(300L);
        hideNaviInfoAnimation.setDuration(300L);
        showSimInfoAnimation.setDuration(300L);
        hideSimInfoAnimation.setDuration(300L);
    }

    /**
     * 更新道路名称布局可见性
     *
     */
    public final void updateRoadNameVisibility() {
        // The road name shows only when the layout is enabled, the text is non-empty and not the
        // placeholder '无名道路', and the map is not in show mode 3. onInnerNaviInfoUpdate calls this
        // right after setting the text.
        if ((this.viewOptions.isLayoutVisible()) && (!TextUtils
                .isEmpty(this.roadNameText.getText().toString())) && (!"无名道路"
                .equals(this.roadNameText.getText().toString())) && (naviView
                .getMapShowMode() != 3)) {
            this.roadNameText.setVisibility(View.VISIBLE);
        } else {
            this.roadNameText.setVisibility(View.GONE);
        }
    }

    /**
     * 为相关组件设置监听器
     */
    public final void registerListeners() {
        try {
            // This object listens on naviView, on AMapNavi and on each button, and onClick tells
            // the taps apart by view id. destroyView removes the two AMapNavi registrations.
            naviView.addAMapNaviViewListener(this);
             naviView.setNaviViewChangeListener(this);
             aMapNavi.addAMapNaviListener(this);
             aMapNavi.addParallelRoadListener(this);
             exitNaviPortraitText.setOnClickListener(this);
             exitNaviLandText.setOnClickListener(this);
             exitNaviText.setOnClickListener(this);
             cancelNaviText.setOnClickListener(this);
             continueNaviPortraitText.setOnClickListener(this);
             settingsPortraitText.setOnClickListener(this);
             settingsLandText.setOnClickListener(this);
             roadSwitchesImage.setOnClickListener(this);
             elevateSwitchesImage.setOnClickListener(this);
             refreshImage.setOnClickListener(this);
             exitNavigationSimText.setOnClickListener(this);
             continueNaviText.setOnClickListener(this);
             speedModeText.setOnClickListener(this);
             // The landscape info layout supplies its own continue and simulated-speed buttons,
             // which onClick matches by id.
             naviInfoLayoutLand.getContinueButton().setOnClickListener(this);
             naviInfoLayoutLand.getSimSpeedButton().setOnClickListener(this);
        } catch (Throwable e) {
            e.printStackTrace();
            NaviErrorReporter.report(e, "AMapNaviView", "initListener()");
        }
    }

    public final void updateForbiddenVisibility() {
        // Any one of four conditions hides the no-avoid notice: show mode 3, a visible cross
        // image, arrival at the end, or no current notAvoidInfo.
        if ((naviView.getMapShowMode() == 3)
                || crossImageVisible || naviView.isArrivedEnd() || notAvoidInfo == null) {
            forbiddenLayout.setVisibility(View.GONE);
        } else {
            forbiddenLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化AMapNaviView中的View
     */
    public final void findViews() {
        try {

            // All lookups share one try block, so the first exception leaves every later field in
            // this method unassigned.
            zoomInIntersectionView = rootLayout.findViewById(R.id.navi_sdk_enlarge_road_layout);
            directionView = rootLayout.findViewById(R.id.navi_sdk_directionView);
            driveWayContainer = rootLayout.findViewById(R.id.drive_way_container);
            driveWayView = rootLayout.findViewById(R.id.navi_sdk_drive_way);
            naviInfoLayoutLand = rootLayout.findViewById(R.id.navi_sdk_info_expand_land);
            naviInfoLayoutPortrait = rootLayout.findViewById(R.id.navi_sdk_info_expand_port);

            // 初始化GPS信号
            gy gpsSignalStrength = gy.a(
                    AMapNaviCoreManager.getCurrentGpsStrength());

            naviInfoLayoutLand.updateGpsStatus(gpsSignalStrength);
            naviInfoLayoutPortrait.updateGpsStatus(gpsSignalStrength);

            naviSpeedText = rootLayout.findViewById(R.id.navi_sdk_navi_speed);
            naviInfoLayout = rootLayout.findViewById(R.id.navigation_info_layout);
            simInfoLayout = rootLayout.findViewById(
                    R.id.navigation_info_layout_sim);

            footerLandContainer = rootLayout.findViewById(
                    R.id.navigation_footer_land_container);
            continueNaviPortraitText = rootLayout.findViewById(
                    R.id.keep_on_navigation_caption_portrait);
            expectInfoLayout = rootLayout.findViewById(
                    R.id.expect_info_portrait);
            exitNaviPortraitText = rootLayout.findViewById(
                    R.id.exit_navigation_portrait);
            exitNaviLandText = rootLayout.findViewById(
                    R.id.exit_navigation_land);
            exitLayout = rootLayout.findViewById(R.id.exit_layout);

            naviAlertLayout = rootLayout.findViewById(
                    R.id.navi_alert_layout);
            exitNaviText = rootLayout.findViewById(R.id.exit_navi_tv);
            cancelNaviText = rootLayout.findViewById(R.id.cancel_navi_tv);

            footerLineEnd = rootLayout.findViewById(
                    R.id.navi_footer_line_end);
            settingsPortraitText = rootLayout.findViewById(
                    R.id.navigation_settings_portrait);
            settingsLandText = rootLayout.findViewById(
                    R.id.navigation_settings_land);

            remainingInfoLayout = rootLayout.findViewById(
                    R.id.remaining_info_portrait);
            remainingDistanceText = rootLayout.findViewById(
                    R.id.remaining_distance_portrait);
            expectDateText = rootLayout.findViewById(
                    R.id.expect_date_portrait);
            remainingTimeText = rootLayout.findViewById(
                    R.id.remaining_time_portrait);
            trafficLightCountText = rootLayout.findViewById(
                    R.id.traffic_light_count_portrait);
            trafficLightImage = rootLayout.findViewById(R.id.traffic_light);
            roadSwitchesContainer = rootLayout.findViewById(
                    R.id.navigation_road_switches_container);
            roadSwitchesImage = rootLayout.findViewById(
                    R.id.navigation_road_switches);
            elevateSwitchesImage = rootLayout.findViewById(
                    R.id.navigation_elevate_switches);

            routeTmcButtonView = rootLayout.findViewById(
                    R.id.navi_sdk_lbs_navi_route_tmc);
            zoomAndPreviewLayout = rootLayout.findViewById(
                    R.id.navi_sdk_autonavi_zoom_and_preview_view);
            zoomButtonView = rootLayout.findViewById(R.id.navi_sdk_zoom_button_view);
            overviewButtonView = rootLayout.findViewById(
                    R.id.navi_sdk_autonavi_btn_preview);

            trafficProgressBar = rootLayout.findViewById(R.id.navi_traffic_bar);
            roadNameContainer = rootLayout.findViewById(R.id.road_name_container);
            roadNameText = rootLayout.findViewById(R.id.navi_road_name);
            middleLayout = rootLayout.findViewById(
                    R.id.navi_sdk_lbs_navi_middle_layout);
            refreshImage = rootLayout.findViewById(R.id.navi_sdk_refresh);
            forbiddenLayout = rootLayout.findViewById(R.id.navi_sdk_forbidden);
            forbiddenText = rootLayout.findViewById(R.id.navi_sdk_text_forbidden);
            forbiddenLabelText = rootLayout.findViewById(R.id.navi_sdk_text_forbidden_label);
            exitNavigationSimText = rootLayout.findViewById(R.id.exit_navigation_sim);
            continueNaviText = rootLayout.findViewById(R.id.autonavi_continue_navi);
            speedModeText = rootLayout.findViewById(R.id.autonavi_speed_mode);
            // The road name gets 15 dp of horizontal padding, and onMapTypeChanged applies the
            // same values again.
            roadNameText.setPadding(NaviUtil.dpToPx(context, 15), roadNameText.getPaddingTop(),
                    NaviUtil.dpToPx(context, 15), roadNameText.getPaddingBottom());

            // 将默认组件与导航图层关联
            naviView.setZoomInIntersectionView(zoomInIntersectionView, true);
            naviView.setDirectionView(directionView, true);
            naviView.setDriveWayView(driveWayView, true);
            naviView.setTrafficButtonView(routeTmcButtonView, true);
            naviView.setOverviewButtonView(overviewButtonView, true);
            naviView.setZoomButtonView(zoomButtonView, true);
            naviView.setTrafficProgressBar(trafficProgressBar, true);
            // naviView receives the speed text view. onLocationChange later passes speed strings
            // to naviView.setSpeed.
            naviView.setNaviSpeedView(naviSpeedText);
        } catch (Throwable e) {
            e.printStackTrace();
            NaviErrorReporter.report(e, "AMapNaviView", "findView()");
        }
    }

    /**
     * 设置禁行提示的边距
     *
     */
    public final void updateForbiddenMargin() {
        // The top margin is 8 dp, plus speedViewOffset dp while the speed interval segment is
        // shown. For example, an offset of 40 gives dpToPx(48).
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) forbiddenLayout.getLayoutParams();
        if (true == speedViewSegmentShown) {
            params.topMargin = NaviUtil.dpToPx(context, speedViewOffset + 8);
        } else {
            params.topMargin = NaviUtil.dpToPx(context, 8);
        }
        forbiddenLayout.setLayoutParams(params);
    }

    /**
     * 设置地图边距
     *
     */
    public final void updateMapPadding() {
        // A rect taken from RouteOverlayOptions is used as given, in pixels with no dp conversion.
        // Otherwise the orientation picks fixed dp insets.
        Rect rect = null;
        RouteOverlayOptions routeOverlayOptions = viewOptions.getRouteOverlayOptions();
        if ((routeOverlayOptions != null) && (routeOverlayOptions.getRect() != null)) {
            rect = routeOverlayOptions.getRect();
        } else if (naviView.isOrientationLandscape()) {
            rect = new Rect();
            // The landscape left inset is 180 dp, the landscape info panel width from
            // updateLayoutSizes, plus 68 dp. On a 2x density screen that is 360 + 136 = 496 px.
            rect.left = NaviUtil.dpToPx(context, 180) + NaviUtil.dpToPx(context, 68);
            rect.right = 40;
            rect.right = NaviUtil.dpToPx(context, rect.right);
            rect.top = 58;
            rect.top = NaviUtil.dpToPx(context, rect.top);
            rect.bottom = 65;
            rect.bottom = NaviUtil.dpToPx(context, rect.bottom);
        } else {
            rect = new Rect();
            rect.left = 65;
            rect.left = NaviUtil.dpToPx(context, rect.left);
            rect.right = 65;
            rect.right = NaviUtil.dpToPx(context, rect.right);
            // The portrait top inset is 114 dp, the portrait info panel height without a cross
            // image, plus 68 dp.
            rect.top = NaviUtil.dpToPx(context, 114) + NaviUtil.dpToPx(context, 68);
            rect.bottom = 120;
            rect.bottom = NaviUtil.dpToPx(context, rect.bottom);
        }

        // The current view size is passed along with the rect.
        naviView.setMapViewPadding(rect, viewWidth, viewHeight);
    }

    /**
     * 设置实时速度边距
     *
     */
    public final void updateSpeedMargin() {
        // Only when naviView is an ig does it lay out its own speed view from the cross-image
        // state, orientation and width. The margin below is applied in both cases.
        if (naviView instanceof ig) {
            naviView.layoutSpeed(crossImageVisible, naviView.isOrientationLandscape(), viewWidth);
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) naviSpeedText
                .getLayoutParams();
        if (naviView.isOrientationLandscape()) {
            params.topMargin = NaviUtil.dpToPx(context, 30);
        } else {
            params.topMargin = (NaviUtil.dpToPx(context, 5));
        }
        naviSpeedText.setLayoutParams(params);
    }

    /**
     * 设置车道线边距
     */
    public final void updateDriveWayMargin() {
        boolean isLand = naviView.isOrientationLandscape();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) driveWayContainer
                .getLayoutParams();
        if (isLand) {
            params.topMargin = NaviUtil.dpToPx(context, 20);
            // mapCenterX becomes a pixel offset. A value of 0.5 gives 0, while 0.65 on a 2000 px
            // wide view gives (1.3 - 1) x 2000 = 600 px, moving the lane container right as the
            // lock center moves right.
            params.leftMargin = (int) ((mapCenterX * 2 - 1) * viewWidth);
        } else {
            if (crossImageVisible) {
                // With a cross image in portrait, the top margin follows 40% of the view height.
                // For example, viewHeight 1920 at 3x density gives 138 + 192 x 4 - 153 = 753 px;
                // the integer division drops any remainder of viewHeight / 10.
                params.topMargin = NaviUtil.dpToPx(context, 46)
                        + (viewHeight / 10 * 4)
                        - NaviUtil.dpToPx(context, 51);
            } else {
                params.topMargin = NaviUtil.dpToPx(context, 140);
            }
            params.leftMargin = 0;
        }
        driveWayContainer.setLayoutParams(params);
    }

    /**
     * Only naviView's state goes into the Bundle. Controller fields such as emulatorSpeedMode,
     * naviPaused and crossImageVisible are not saved here.
     */
    public final void saveInstanceState(Bundle bundle) {
        try {
            naviView.onSaveInstanceState(bundle);
        } catch (Throwable e) {
            e.printStackTrace();
            NaviErrorReporter.report(e, "AMapNaviView", "onSaveInstanceState(android.os.Bundle paramBundle)");
        }
    }

    /**
     * 设置道路名称边距
     *
     */
    public final void updateRoadNameMargin() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) roadNameContainer
                .getLayoutParams();
        if (naviView.isOrientationLandscape()) {
            // Uses the same center-derived left offset as updateDriveWayMargin. Portrait resets
            // the offset to 0 and lowers the bottom margin from 64 dp to 10 dp while a cross image
            // is shown.
            params.leftMargin = (int) ((mapCenterX * 2 - 1) * viewWidth);
            params.bottomMargin = NaviUtil.dpToPx(context, 10);
        } else {
            if (crossImageVisible) {
                params.bottomMargin = NaviUtil.dpToPx(context, 10);
            } else {
                params.bottomMargin = NaviUtil.dpToPx(context, 64);
            }
            params.leftMargin = 0;
        }
        roadNameContainer.setLayoutParams(params);
    }

    /**
     * 将导航信息显示在界面上
     *
     * @param paramNaviInfo
     */
    public final void updateRemainingInfo(NaviInfo paramNaviInfo) {
        try {
            int retainTime = 0;
            int retainDistance = 0;
            int retainLightNum = 0;
            // With ETA show mode 1 and a via point ahead, time, distance and light count come from
            // the first via leg. Otherwise they come from the whole remaining path.
            AMapNaviToViaInfo aMapNaviToViaInfo = getFirstViaInfo(paramNaviInfo);
            if (AMapNavi.getInstance(this.context).getNaviSetting().getEtaShowMode()
                    == 1 && aMapNaviToViaInfo != null) {
                retainTime = aMapNaviToViaInfo.getTime();
                retainDistance = aMapNaviToViaInfo.getDistance();
                retainLightNum = aMapNaviToViaInfo.getTrafficlightNum();
            } else {
                retainTime = paramNaviInfo.getPathRetainTime();
                retainDistance = paramNaviInfo.getPathRetainDistance();
                retainLightNum = paramNaviInfo.getRouteRemainLightCount();
            }
            String retainTimeString = NaviUtil.formatTime(retainTime);
            String retainDistanceStr = String.valueOf(retainDistance);
            // 文本较长时缩小字号
            int n = retainTimeString.length() + retainDistanceStr.length();
            int offset = 0;
            if (n >= 15) {
                offset = 4;
            } else if (13 < n) {
                offset = 2;
            }

            if (remainingLabel != null) {
                SpannableStringBuilder words = new SpannableStringBuilder();
                words.append("剩余");
                // The size span covers exactly the two characters of '剩余'.
                words.setSpan(new AbsoluteSizeSpan(15 - offset, true), 0, 2,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                remainingLabel.setTextSize(15 - offset);
                remainingLabel.setText(words);
            }

            if (remainingDistanceText != null) {
                SpannableStringBuilder spannableStringBuilder = NaviUtil.buildDistanceText(
                        retainDistance, 23 - offset, 15 - offset);
                remainingDistanceText.setText(spannableStringBuilder);
            }

            if (remainingTimeText != null) {
                SpannableStringBuilder ssb = NaviUtil.buildTimeText(retainTimeString,
                        23 - offset, 15 - offset);
                remainingTimeText.setText(ssb);
            }

            // 剩余红绿灯数量大于0且剩余距离小于100公里时显示红绿灯信息
            if (null != trafficLightCountText) {
                if ((0 < retainLightNum) && (retainDistance < 100000)) {
                    trafficLightCountText.setVisibility(View.VISIBLE);
                    trafficLightImage.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams lp = trafficLightImage.getLayoutParams();
                    // The light icon is square and 4 dp smaller than the number font, for example
                    // 19 dp at offset 0 or 15 dp at offset 4.
                    lp.width = lp.height = NaviUtil.dpToPx(this.context,
                            (23 - offset) - 4);
                    trafficLightImage.setLayoutParams(lp);
                    SpannableStringBuilder ssb = NaviUtil.buildSizedText(
                            String.valueOf(retainLightNum), 23 - offset, "",
                            0);
                    trafficLightCountText.setText(ssb);
                } else {
                    trafficLightCountText.setVisibility(View.GONE);
                    trafficLightImage.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置交叉显示（路口放大图，路口模型图，服务区界面）布局
     */

    public final void updateIntersectionLayout() {
        // Skipped entirely while the layout is hidden, which leaves the intersection views as they
        // were last laid out.
        if (!viewOptions.isLayoutVisible()) {
            return;
        }

        naviView.layoutIntersectionView(naviView.isOrientationLandscape(), viewWidth, viewHeight);
    }

    /**
     * 底部导航信息显示，横竖屏处理
     *
     */
    public final void updateNaviInfoVisibility() {
        // Orientation chooses between the landscape and portrait info layouts, so at most one is
        // visible. Both are gone when the layout option is off.
        boolean isLand = naviView.isOrientationLandscape();
        naviInfoLayoutLand
                .setVisibility((viewOptions.isLayoutVisible()) && (isLand) ? View.VISIBLE
                        : View.GONE);
        naviInfoLayoutPortrait
                .setVisibility((viewOptions.isLayoutVisible()) && (!isLand) ? View.VISIBLE
                        : View.GONE);
    }

    /**
     * 更新横竖屏导航信息面板可见性
     *
     */
    public final void updateNaviPanelVisibility() {
        // In portrait, naviInfoLayout serves navi types other than 2 and simInfoLayout serves type
        // 2, and both hide while the exit panel is shown. Landscape uses footerLandContainer
        // instead. A cross image or a hidden layout hides all three.
        if ((viewOptions.isLayoutVisible()) && (!crossImageVisible)) {
            boolean isLand = naviView.isOrientationLandscape();
            naviInfoLayout.setVisibility(!isLand && !exitLayout.isShown()
                    && aMapNavi.getNaviType() != 2
                    ? View.VISIBLE : View.GONE);
            simInfoLayout
                    .setVisibility(!isLand && !exitLayout.isShown()
                            && aMapNavi.getNaviType() == 2
                            ? View.VISIBLE : View.GONE);
            footerLandContainer.setVisibility(isLand ? View.VISIBLE : View.GONE);
        } else {
            naviInfoLayout.setVisibility(View.GONE);
            simInfoLayout.setVisibility(View.GONE);
            footerLandContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 查看第二步可见性
     *
     */
    public final void updateSecondAction() {
        // The core manager flag is set even when the portrait layout is absent.
        AMapNaviCoreManager.setOpenNextRoadInfo(viewOptions.isSecondActionVisible());
        // 设置NaviInfolayout_P的查看第二步可见性
        if (naviInfoLayoutPortrait != null) {
            naviInfoLayoutPortrait
                    .setSecondActionVisible(viewOptions.isSecondActionVisible());
        }
    }

    /**
     * 更新禁行提示信息
     */
    public final void updateNotAvoidInfo(NaviInfo naviInfo) {
        // A missing or invalid notice clears notAvoidInfo, and the final updateForbiddenVisibility
        // call then hides the layout.
        if ((naviInfo == null) || (naviInfo.getNotAvoidInfo() == null)
                || (!naviInfo.getNotAvoidInfo().isValid())) {
            notAvoidInfo = null;
        } else {
            notAvoidInfo = naviInfo.getNotAvoidInfo();
            String notAvoidText = AMapNotAvoidInfo
                    .getLimitText(notAvoidInfo.type);
            // An empty limit text leaves the previous text in place.
            if (!TextUtils.isEmpty(notAvoidText)) {
                forbiddenText.setText(notAvoidText);
            }

            // The distance label appears only for a positive distance to the car. Zero or negative
            // hides it.
            if (notAvoidInfo.distToCar > 0) {
                forbiddenLabelText
                        .setVisibility(View.VISIBLE);
                forbiddenLabelText.setText(NaviUtil
                        .formatDistance(notAvoidInfo.distToCar));
            } else {
                forbiddenLabelText.setVisibility(View.GONE);
            }
        }

        updateForbiddenVisibility();
    }

    @Override
    public final void notifyParallelRoad(AMapNaviParallelRoadStatus aMapNaviParallelRoadStatus) {
        if (aMapNaviParallelRoadStatus == null) {
            return;
        }
        try {

            // In navi type 2 both switches are hidden and parallelRoadFlag keeps its previous
            // value. Here and below, the elevate switch becomes INVISIBLE and keeps its space,
            // while the road switch becomes GONE.
            if (aMapNavi.getNaviType() == 2) {
                roadSwitchesImage.setVisibility(View.GONE);
                elevateSwitchesImage.setVisibility(View.INVISIBLE);
                return;
            }

            // 当前有平行路或者高架，才会显示相关按钮
            parallelRoadFlag = aMapNaviParallelRoadStatus
                    .getmParallelRoadStatusFlag()
                    + aMapNaviParallelRoadStatus.getmElevatedRoadStatusFlag();

            if (parallelRoadFlag == 0) {
                // 当前没有平行路或者高架，切换按钮隐藏
                roadSwitchesImage.setVisibility(View.GONE);
                elevateSwitchesImage.setVisibility(View.INVISIBLE);
            } else {
                // 存在平行路
                if (aMapNaviParallelRoadStatus.getmParallelRoadStatusFlag() != 0) {
                    // A flag of 1 selects the button and 2 deselects it; any other non-zero value
                    // shows it with its selection unchanged. For example, a parallel flag of 1
                    // with an elevated flag of 0 gives parallelRoadFlag 1, a selected road switch
                    // and an invisible elevate switch.
                    roadSwitchesImage.setVisibility(View.VISIBLE);
                    if (aMapNaviParallelRoadStatus
                            .getmParallelRoadStatusFlag() == 1) {
                        roadSwitchesImage.setSelected(true);
                    }
                    if (aMapNaviParallelRoadStatus
                            .getmParallelRoadStatusFlag() == 2) {
                        roadSwitchesImage.setSelected(false);
                    }
                } else {
                    roadSwitchesImage.setVisibility(View.GONE);
                }

                // 存在高架
                if (aMapNaviParallelRoadStatus.getmElevatedRoadStatusFlag() != 0) {
                    elevateSwitchesImage.setVisibility(View.VISIBLE);
                    if (aMapNaviParallelRoadStatus
                            .getmElevatedRoadStatusFlag() == 1) {
                        elevateSwitchesImage.setSelected(true);
                    }
                    if (aMapNaviParallelRoadStatus
                            .getmElevatedRoadStatusFlag() == 2) {
                        elevateSwitchesImage.setSelected(false);
                    }
                } else {
                    elevateSwitchesImage.setVisibility(View.INVISIBLE);
                }

            }
            // The logo's left margin depends on parallelRoadFlag, so it is recomputed after each
            // change.
            updateLogoMargins();
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    /**
     * 更新平行路切换按钮容器可见性
     *
     */
    public final void updateZoomPanelVisibility() {
        // Only the container is toggled. The two switch buttons inside keep the visibility that
        // notifyParallelRoad set.
        if (roadSwitchesContainer != null) {
            roadSwitchesContainer.setVisibility((viewOptions.isLayoutVisible())
                    && (!crossImageVisible) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void onArriveDestination() {
        // On arrival the continue caption and the ETA block are hidden before
        // naviView.onArrivedEnd runs. reCalculateRoute and updateForbiddenVisibility later consult
        // naviView.isArrivedEnd.
        continueNaviPortraitText.setVisibility(View.GONE);
        expectInfoLayout.setVisibility(View.GONE);
        naviView.onArrivedEnd();
    }

    /**
     * 算路失败回调
     *
     * @param aMapCalcRouteResult
     */
    @Override
    public final void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        // Either outcome of a route calculation removes the recalculating tip that
        // reCalculateRoute or the reroute callbacks showed.
        NaviUtil.dismissRecalculatingTip(activity);
    }

    /**
     * 算路成功回调
     *
     * @param aMapCalcRouteResult
     */
    @Override
    public final void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        NaviUtil.dismissRecalculatingTip(activity);
    }

    @Override
    public final void onClick(View paramView) {
        try {
            // Taps are dispatched by view id, and each branch returns, so a tap triggers at most
            // one action. Continue taps switch to show mode 1, the same mode showLockMode sets.
            if ((R.id.navi_sdk_lbs_naviinfo_land_navi_continue == paramView.getId())
                    || (R.id.keep_on_navigation_caption_portrait == paramView.getId())) {
                naviView.updateMapShowMode(1);
                return;
            }

            if ((R.id.exit_navigation_portrait == paramView.getId())
                    || (R.id.exit_navigation_land == paramView.getId())
                    || (R.id.exit_navigation_sim == paramView.getId())) {
                // An app listener that returns true from onNaviBackClick takes over the back
                // action. Otherwise, or with no listener, the exit panel opens.
                if (naviViewListener != null) {
                    if (!naviViewListener.onNaviBackClick()) {
                        showExitPanel();
                    }
                } else {
                    showExitPanel();
                }

                return;
            }

            if (R.id.exit_navi_tv == paramView.getId()) {
                NaviLogger.d("AMapNaviView", "action:stopNavi");
                // Confirming exit stops navigation first, then hides the panel, then notifies the
                // app listener.
                aMapNavi.stopNavi();
                hideExitPanel();
                if (naviViewListener != null) {
                    naviViewListener.onNaviCancel();
                }
                return;
            }

            if (R.id.cancel_navi_tv == paramView.getId()) {
                hideExitPanel();
                return;
            }

            if ((R.id.navigation_settings_portrait == paramView.getId())
                    || (R.id.navigation_settings_land == paramView.getId())
                    || (R.id.autonavi_continue_navi == paramView.getId())) {
                // In navi type 2 these buttons act as pause/resume. While naviPaused is true (its
                // initial value, labelled '暂停') a tap pauses, relabels both buttons '开始' and
                // clears the flag; the next tap resumes and restores '暂停'. Other types forward the
                // tap to the listener's onNaviSetting.
                if (aMapNavi.getNaviType() == 2) {
                    if (naviPaused) {
                        settingsLandText.setText("开始");
                        continueNaviText.setText("开始");
                        aMapNavi.pauseNavi();
                        naviPaused = false;
                    } else {
                        settingsLandText.setText("暂停");
                        continueNaviText.setText("暂停");
                        aMapNavi.resumeNavi();
                        naviPaused = true;
                    }
                    return;
                }

                if (naviViewListener != null) {
                    naviViewListener.onNaviSetting();
                }
                return;
            }

            if (R.id.navigation_road_switches == paramView.getId()) {
                // The road switch sends argument 1 and the elevate switch sends 2 to
                // AMapNavi.switchParallelRoad.
                aMapNavi
                        .switchParallelRoad(1);
                return;
            }

            if (R.id.navigation_elevate_switches == paramView.getId()) {
                aMapNavi
                        .switchParallelRoad(2);
                return;
            }

            if (R.id.navi_sdk_refresh == paramView.getId()) {
                // Recalculation uses the strategy currently returned by RouteStrategyUtil and goes
                // through the network check and the 6-second throttle in reCalculateRoute.
                reCalculateRoute(RouteStrategyUtil.getStrategy());
                return;
            }

            if ((R.id.autonavi_speed_mode == paramView.getId())
                    || (R.id.sim_speed == paramView.getId())) {
                switchEmulatorSpeed();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            NaviErrorReporter.report(e, "AMapNaviView", "onClick(View v)");
        }
    }

    /**
     * 导航信息更新回调
     *
     * @param naviinfo 导航更新信息集合
     */
    @Override
    public final void onInnerNaviInfoUpdate(InnerNaviInfo naviinfo) {
        if (naviinfo == null) {
            return;
        }
        try {
            // The latest info is kept so that onUpdate can refresh the ETA between navigation
            // updates.
            this.innerNaviInfo = naviinfo;
            updateRemainingInfo(naviinfo);
            naviInfoLayoutLand.updateNaviInfo(naviinfo);
            naviInfoLayoutPortrait.updateNaviInfo(naviinfo);
            if (nextTurnTipView != null) {
                // A supplied icon bitmap takes precedence over the icon type.
                if (naviinfo.getIconBitmap() != null) {
                    nextTurnTipView.setIconBitmap(naviinfo.getIconBitmap());
                } else {
                    nextTurnTipView.setIconType(naviinfo.getIconType());
                }
            }
            if (roadNameText != null) {
                // Visibility is rechecked after each text change, because an empty or unnamed road
                // hides the label.
                roadNameText.setText(naviinfo.getCurrentRoadName());
                updateRoadNameVisibility();
            }
            updateEtaText(naviinfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 经纬度发生改变时回调
     *
     * @param aMapNaviLocation
     */
    @Override
    public final void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        try {
            // Location type 1 shows '--' instead of a speed. Otherwise the speed is truncated, so
            // 42.9 becomes '42'.
            if (1 == aMapNaviLocation.getLocationType()) {
                naviView.setSpeed("--");
                return;
            }
            naviView.setSpeed(String
                    .valueOf((int) aMapNaviLocation.getSpeed()));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onMapTypeChanged(int type) {
        // Map type 6 is treated as night mode and any other type as day. Each widget that exists
        // receives the flag.
        boolean isNightMode = type == 6;
        if (routeTmcButtonView != null) {
            routeTmcButtonView.processNightMode(isNightMode);
        }
        if (settingsPortraitText != null) {
            settingsPortraitText.processNightMode(isNightMode);
        }
        if (settingsLandText != null) {
            settingsLandText.processNightMode(isNightMode);
        }
        if (exitNaviPortraitText != null) {
            exitNaviPortraitText.processNightMode(isNightMode);
        }
        if (exitNaviLandText != null) {
            exitNaviLandText.processNightMode(isNightMode);
        }
        if (remainingTimeText != null) {
            remainingTimeText.processNightMode(isNightMode);

        }

        if (trafficLightCountText != null) {
            trafficLightCountText.processNightMode(isNightMode);
        }
        if (trafficLightImage != null) {
            trafficLightImage.processNightMode(isNightMode);
        }
        if (remainingDistanceText != null) {
            remainingDistanceText.processNightMode(isNightMode);
        }
        if (remainingLabel != null) {
            remainingLabel.processNightMode(isNightMode);
        }
        if (exitNaviText != null) {
            exitNaviText.processNightMode(isNightMode);
        }
        if (cancelNaviText != null) {
            cancelNaviText.processNightMode(isNightMode);
        }

        if (overviewButtonView != null) {
            overviewButtonView.processNightMode(isNightMode);
        }
        if (zoomButtonView != null) {
            zoomButtonView.processNightMode(isNightMode);
        }
        if (roadNameText != null) {
            roadNameText.processNightMode(isNightMode);
            // After the style switch the road name padding is set again, so it stays at the 15 dp
            // per side from findViews.
            roadNameText.setPadding(NaviUtil.dpToPx(context, 15),
                    roadNameText.getPaddingTop(), NaviUtil.dpToPx(context, 15),
                    roadNameText.getPaddingBottom());
        }
        if (refreshImage != null) {
            refreshImage.processNightMode(isNightMode);
        }

        if (naviInfoLayout != null) {
            naviInfoLayout.processNightMode(isNightMode);
        }
        if (simInfoLayout != null) {
            simInfoLayout.processNightMode(isNightMode);
        }

        if (naviAlertLayout != null) {
            naviAlertLayout.processNightMode(isNightMode);
        }
        if (roadSwitchesImage != null) {
            roadSwitchesImage.processNightMode(isNightMode);
        }
        if (elevateSwitchesImage != null) {
            elevateSwitchesImage.processNightMode(isNightMode);
        }
        if (forbiddenLabelText != null) {
            forbiddenLabelText.processNightMode(isNightMode);
        }
        if (continueNaviText != null) {
            continueNaviText.processNightMode(isNightMode);
        }
        if (exitNavigationSimText != null) {
            exitNavigationSimText.processNightMode(isNightMode);
        }
    }

    @Override
    public final void onNaviViewShowMode(int mode) {
        // On a show mode change the buttons are refreshed first. Mode 3 then swaps the
        // remaining-info and ETA blocks for the continue caption, the zoom buttons and the map
        // scale control.
        updateOverviewButtons();
        updateTrafficLayerButton();
        updateRoadNameVisibility();
        updateSpeedViewVisibility();
        updateRouteListButton();
        naviInfoLayoutLand.updateLandContinueLayout(
                mode != 3, aMapNavi.getNaviType());

        continueNaviPortraitText.setVisibility(mode == 3 ? View.VISIBLE
                : View.GONE);
        remainingInfoLayout.setVisibility(mode != 3 ? View.VISIBLE
                : View.GONE);
        zoomButtonView.setVisibility(mode == 3 ? View.VISIBLE
                : View.GONE);
        // The refresh button also requires navi type 1, as in updateNaviTypeViews.
        refreshImage.setVisibility(((mode == 3) && (1 == aMapNavi
                .getNaviType())) ? View.VISIBLE : View.GONE);
        expectInfoLayout.setVisibility(mode != 3 ? View.VISIBLE
                : View.GONE);
        if (map != null) {
            map.getUiSettings().setScaleControlsEnabled(
                    (mode == 3));
        }
    }

    /**
     * 拥堵重算路回调
     *
     */
    @Override
    public final void onReCalculateRouteForTrafficJam() {
        // The tip is shown only when the network type is 0. The route result callbacks dismiss it.
        if (NetworkStateHelper.getInstance(activity).getNetworkType() == 0) {
            NaviUtil.showRecalculatingTip(activity);
        }
    }

    /**
     * 偏航重算路回调
     */
    @Override
    public final void onReCalculateRouteForYaw() {
        // Uses the same network check as the traffic-jam reroute callback.
        if (NetworkStateHelper.getInstance(activity).getNetworkType() == 0) {
            NaviUtil.showRecalculatingTip(activity);
        }
    }

    /**
     * 导航开始
     *
     */
    @Override
    public final void onStartNavi(int type) {
        // On navigation start, the type-dependent labels and panels are refreshed for the current
        // navi type.
        naviView.onNaviStart();
        updateNaviTypeViews();
    }

    /**
     * GPS信号强度更新
     *
     * @param paramInt
     */
    @Override
    public final void onUpdateGpsSignalStrength(int paramInt) {
        // Both orientation layouts receive the same status, so switching orientation shows a
        // current value.
        gy gpsStatus = gy.a(paramInt);
        naviInfoLayoutLand.updateGpsStatus(gpsStatus);
        naviInfoLayoutPortrait.updateGpsStatus(gpsStatus);
    }

    @Override
    public final void onUpdateNaviPath() {
        // The overview switch is debounced. Each path update cancels the pending message 8 and
        // queues it again, so a burst of updates switches to overview once, one second after the
        // last; NaviViewHandler maps message 8 to showOverviewMode.
        if (viewOptions.isAutoDisplayOverview()) {
            naviViewHandler.removeMessages(8);
            naviViewHandler.sendEmptyMessageDelayed(8, 1000L);
        }
    }

    /**
     * 更新路线列表按钮可见性
     */
    public final void updateRouteListButton() {
        // Only the default overview button is shown or hidden here. A custom one is left to the
        // caller.
        if (overviewButtonView != null) {
            overviewButtonView.setVisibility(((viewOptions.isLayoutVisible())
                    && (viewOptions.isRouteListButtonShow()) && (naviView
                    .getMapShowMode() != 3)) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 更新路况图层按钮
     *
     */
    public final void updateTrafficLayerButton() {
        if (routeTmcButtonView != null) {
            // The traffic layer button appears only in show mode 3 and only when the option
            // enables it. The route list button follows the opposite mode rule.
            routeTmcButtonView
                    .setVisibility(((viewOptions.isTrafficLayerEnabled())
                            && (naviView.getMapShowMode() == 3)) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 更新实时速度可见性
     *
     */
    public final void updateSpeedViewVisibility() {
        // The speed view requires engine type 0, navi type 1 and a show mode other than 3.
        naviView.setSpeedViewVisibility(((aMapNavi.getEngineType() == 0)
                && (aMapNavi.getNaviType() == 1) && (naviView
                .getMapShowMode() != 3)) ? View.VISIBLE : View.GONE);
    }

    /**
     * 界面尺寸变化后刷新各组件布局
     */
    public final void updateLayoutLayers() {
        // Recompute order: lock center, bottom padding of the zoom and preview column (3 dp in
        // landscape, a dimension resource in portrait), sizes and the margins that depend on them,
        // map padding, info panels, traffic bar, intersections, then the logo. updateLayoutSizes
        // calls updateMapCenter, which sets the lock center again from recomputed values.
        naviView.setCustomizedLockCenter(mapCenterX, mapCenterY);
        int bottomMargin = naviView.isOrientationLandscape() ?
                NaviUtil.dpToPx(context, 3) : (int) NaviResources.getResources(context)
                .getDimension(R.dimen.navi_below_margin_footer);

        zoomAndPreviewLayout.setPadding(
                zoomAndPreviewLayout.getPaddingLeft(),
                zoomAndPreviewLayout.getPaddingTop(),
                zoomAndPreviewLayout.getPaddingRight(), bottomMargin);

        updateLayoutSizes();
        updateMapPadding();
        updateNaviInfoVisibility();
        updateTmcLayout();

        //更新路口相关
        updateIntersectionLayout();

        updateLogoMargins();
    }

    /**
     * Cached state of the speed interval segment. It changes only through
     * speedViewShowOrHideIntervalSegment and is read by updateForbiddenMargin.
     */
    public boolean speedViewSegmentShown = false;

    /**
     * 更新实时速度区间段的显示状态
     *
     * @param show 是否显示区间段
     * @param percentage 偏移量
     */
    @Override
    public final void speedViewShowOrHideIntervalSegment(boolean show, float percentage) {
        // Only a change in the shown state is acted on. The float is truncated and later used as
        // whole dp, so 40.7 becomes 40.
        if (speedViewSegmentShown != show) {
            speedViewSegmentShown = show;
            speedViewOffset = (int) percentage;
            // The margin update is posted to the main-looper handler, and only while
            // forbiddenLayout is on screen at this moment.
            if (forbiddenLayout.isShown()) {
                naviViewHandler.post
                        (new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    updateForbiddenMargin();
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }

                            }
                        });
            }
        }

    }

    /**
     * 应用导航配置项
     */
    public final void applyViewOptions() {
        try {
            // Each cached flag is pushed only when the options differ from it, so repeated calls
            // with the same options do not send settings again. The camera bubble flag stays
            // unchanged when there are no route overlay options.
            if (cameraBubbleShown != viewOptions.isCameraBubbleShow()
                    && viewOptions.getRouteOverlayOptions() != null) {
                cameraBubbleShown = viewOptions.isCameraBubbleShow();
                viewOptions.getRouteOverlayOptions().setOnRouteCameShow(cameraBubbleShown);
            }

            if (screenAlwaysBright != viewOptions.isScreenAlwaysBright()) {
                screenAlwaysBright = viewOptions.isScreenAlwaysBright();
                aMapNavi.getNaviSetting().setScreenAlwaysBright(screenAlwaysBright);
            }
            // 更新是否需要更新自车到前方路口的交通态势
            if (trafficInfoUpdateEnabled != viewOptions.isTrafficInfoUpdateEnabled()) {
                trafficInfoUpdateEnabled = viewOptions.isTrafficInfoUpdateEnabled();
                aMapNavi.setTrafficInfoUpdateEnabled(trafficInfoUpdateEnabled);
            }
            // 更新是否需要播报前方摄像头信息
            if (cameraInfoUpdateEnabled != viewOptions.isCameraInfoUpdateEnabled()) {
                cameraInfoUpdateEnabled = viewOptions.isCameraInfoUpdateEnabled();
                aMapNavi.setCameraInfoUpdateEnabled(cameraInfoUpdateEnabled);
            }
            // 是否显示主页底部右边设置按钮
            boolean isSettingMenuEnabled = viewOptions.isSettingMenuEnabled();
            footerLineEnd
                    .setVisibility(isSettingMenuEnabled ? View.VISIBLE : View.GONE);
            settingsPortraitText
                    .setVisibility(isSettingMenuEnabled ? View.VISIBLE : View.GONE);
            // In navi type 2 the landscape settings button stays visible even with the settings
            // menu off, because it serves as the pause/resume button there.
            settingsLandText
                    .setVisibility(isSettingMenuEnabled
                            || (aMapNavi.getNaviType() == 2) ? View.VISIBLE
                            : View.GONE);
            if (null != overviewButtonView) {
                overviewButtonView.reDrawBackground(viewOptions.getDefaultOverBitmap(),
                        viewOptions.getPressedOverBitmap());
            }

            if (routeTmcButtonView != null) {
                routeTmcButtonView.reDrawBackground(viewOptions.getDefaultTrafficBitmap(),
                        viewOptions.getPressedTrafficBitmap());
            }

            // Hiding the layout removes the zoom and preview column and the middle layout. The
            // update calls below then recompute each widget's visibility from the new options.
            zoomAndPreviewLayout.setVisibility(viewOptions.isLayoutVisible() ? View.VISIBLE : View.GONE);

            // 是否全导航界面可见
            middleLayout.setVisibility((viewOptions.isLayoutVisible() ? View.VISIBLE : View.GONE));

            updateIntersectionLayout();
            updateRouteListButton();
            updateTrafficLayerButton();
            updateZoomPanelVisibility();
            updateNaviPanelVisibility();
            updateNaviInfoVisibility();
            updateRoadNameVisibility();
            updateLogoMargins();
            setTrafficLine(viewOptions.isTrafficLine());
            // The lock center and the map padding are recomputed last, after the visibility
            // updates above, using the new options' center and overlay rect.
            updateMapCenter();

            //设置是否开启查看第二步状态
            updateSecondAction();
            updateMapPadding();

        } catch (Throwable e) {
            e.printStackTrace();
            NaviErrorReporter.report(e, "AMapNaviView", "checkViewOptions()");
        }
    }

    public final void updateLogoMargins() {
        // The defaults of 12 dp bottom and 5 dp left apply when the layout is hidden. With a cross
        // image in landscape the logo sits right of the half-width info panel; a 1920 px wide view
        // at 2x gives 24 + 960 = 984 px. Otherwise landscape clears the 180 dp panel by 12 dp,
        // plus 60 dp while parallelRoadFlag is non-zero, and portrait moves from 5 dp to 65 dp on
        // the same flag.
        int logoMarginBottom = NaviUtil.dpToPx(context, 12);
        int logoMarginLeft = NaviUtil.dpToPx(context, 5);
        if (!viewOptions.isLayoutVisible()) {
            logoMarginBottom = NaviUtil.dpToPx(context, 12);
            logoMarginLeft = NaviUtil.dpToPx(context, 5);
        } else if (crossImageVisible) {
            if (naviView.isOrientationLandscape()) {
                logoMarginLeft = (NaviUtil.dpToPx(context, 12) + viewWidth / 2);
            } else {
                logoMarginLeft = NaviUtil.dpToPx(context, 5);
                logoMarginBottom = NaviUtil.dpToPx(context, 10);
            }
        } else {
            if (naviView.isOrientationLandscape()) {
                logoMarginBottom = NaviUtil.dpToPx(context, 72);
                logoMarginLeft = ((parallelRoadFlag == 0) ?
                        (NaviUtil.dpToPx(context, 180 + 12)) :
                        (NaviUtil.dpToPx(context, 180 + 12 + 60)));
            } else {
                logoMarginBottom = NaviUtil.dpToPx(context, 70);
                logoMarginLeft = ((parallelRoadFlag == 0) ?
                        (NaviUtil.dpToPx(context, 5)) :
                        (NaviUtil.dpToPx(context, 65)));
            }
        }

        if (map != null) {
            map.getUiSettings().setLogoBottomMargin(logoMarginBottom);
            map.getUiSettings().setLogoLeftMargin(logoMarginLeft);
        }
    }

    /**
     * 重新算路
     */
    public final void reCalculateRoute(int strategy) {
        // After arrival, a '已到达目的地' toast is shown instead of recalculating.
        if (naviView.isArrivedEnd()) {
            ToastUtil.show(
                    context, "已到达目的地");
            return;
        }

        // Recalculation requires network type 0 and more than 6000 ms since the last accepted
        // request. If the last request was at 10 000 ms and a tap comes at 14 000 ms, the gap is 4
        // 000, so only the '当前为最优路线' toast appears. lastRerouteTime starts at 0, so the first
        // request passes, and any other network type does nothing.
        if (NetworkStateHelper.getInstance(activity).getNetworkType() == 0) {
            if (System.currentTimeMillis() - lastRerouteTime > 6000L) {
                NaviUtil.showRecalculatingTip(activity);
                aMapNavi.reCalculateRoute(strategy);
                lastRerouteTime = System.currentTimeMillis();
            } else {
                ToastUtil.show(context, "当前为最优路线");
            }
        }
    }

    /**
     * 切换导航方式时需要刷新导航按钮类型
     */
    public final void updateNaviTypeViews() {
        // In navi type 2 the landscape settings button is relabelled '暂停' and forced visible,
        // matching naviPaused starting true. GPS views are hidden in type 2, and the ETA block is
        // made visible whatever the show mode.
        int type = aMapNavi.getNaviType();
        refreshImage.setVisibility((naviView.getMapShowMode() == 3)
                && (type == 1) ? View.VISIBLE : View.GONE);
        // 设置底部models界面 继续 暂停 按钮字体显示
        settingsLandText.setText(type == 2 ? "暂停" : "设置");
        settingsLandText.setVisibility((viewOptions.isSettingMenuEnabled())
                || (type == 2) ? View.VISIBLE : View.GONE);
        // The landscape layout is told the current emulator speed mode, which starts at 2.
        naviInfoLayoutLand.updateEmulatorInfo(emulatorSpeedMode);
        naviInfoLayoutLand
                .updateLandContinueLayout(
                        naviView.getMapShowMode() != 3,
                        type);
        naviInfoLayoutLand
                .setGPSViewVisible(type != 2);
        naviInfoLayoutPortrait
                .setGPSViewVisible(type != 2);
        expectInfoLayout.setVisibility(View.VISIBLE);
        updateNaviPanelVisibility();
        updateSpeedViewVisibility();
    }

    /**
     * 根据是否显示路口放大图刷新界面大小
     */
    public final void updateLayoutSizes() {
        // Both info layouts collapse while a cross image is shown and expand again when it goes.
        naviInfoLayoutLand.expandNaviInfo(!crossImageVisible);
        naviInfoLayoutPortrait.expandNaviInfo(!crossImageVisible);

        if (naviView.isOrientationLandscape()) {
            RelativeLayout.LayoutParams navInfoLayoutLandParams = (RelativeLayout.LayoutParams) naviInfoLayoutLand
                    .getLayoutParams();
            if (crossImageVisible) {
                // In landscape with a cross image, the panel takes half the view width and 74 dp
                // of height. Otherwise it is 180 dp wide with a height of -1, which is
                // MATCH_PARENT.
                navInfoLayoutLandParams.width = (viewWidth / 2);
                navInfoLayoutLandParams.height = (NaviUtil.dpToPx(
                        this.context, 74));
            } else {
                navInfoLayoutLandParams.width = (NaviUtil.dpToPx(
                        this.context, 180));
                navInfoLayoutLandParams.height = (-1);
            }
            naviInfoLayoutLand.setLayoutParams(navInfoLayoutLandParams);
        } else {
            RelativeLayout.LayoutParams navInfoLayoutPortParams = (RelativeLayout.LayoutParams) naviInfoLayoutPortrait
                    .getLayoutParams();
            if (crossImageVisible) {
                navInfoLayoutPortParams.height = (NaviUtil.dpToPx(
                        this.context, 40));
            } else {
                navInfoLayoutPortParams.height = (NaviUtil.dpToPx(
                        this.context, 114));
            }
            naviInfoLayoutPortrait.setLayoutParams(navInfoLayoutPortParams);
        }

        // updateMapCenter runs first, because the drive-way and road-name margins read the new
        // mapCenterX.
        updateMapCenter();
        updateDriveWayMargin();
        updateRoadNameMargin();
        updateSpeedMargin();
        updateNaviPanelVisibility();
        updateForbiddenVisibility();
        updateRouteListButton();
        updateZoomPanelVisibility();
        updateLogoMargins();
    }

    /**
     * 提供自行调整map地图的中心点偏移功能
     */
    public final void updateMapCenter() {
        // Positive option values override the defaults; zero or negative values fall back. X
        // defaults to 0.75 in landscape with a cross image, 0.65 in landscape without one, and 0.5
        // in portrait. Y defaults to 0.75 when naviView's navi mode is 0, 0.7 in portrait with a
        // cross image, and 0.5 otherwise.
        if (viewOptions.getMapCenter_X() > 0) {
            mapCenterX = viewOptions.getMapCenter_X();
        } else {
            if (naviView.isOrientationLandscape()) {
                if (crossImageVisible) {
                    mapCenterX = 0.75;
                } else {
                    mapCenterX = 0.65;
                }
            } else {
                mapCenterX = 0.5;
            }
        }

        if (viewOptions.getMapCenter_Y() > 0) {
            mapCenterY = viewOptions.getMapCenter_Y();
        } else {
            if (naviView.getNaviMode() == 0) {
                mapCenterY = 0.75;
            } else {
                if (crossImageVisible && !naviView.isOrientationLandscape()) {
                    mapCenterY = 0.7;
                } else {
                    mapCenterY = 0.5;
                }
            }
        }

        naviView.setCustomizedLockCenter(mapCenterX, mapCenterY);
    }

    /**
     * 切换模拟导航的速度
     */
    public final void switchEmulatorSpeed() {
        // Each tap advances the mode: 1 sets speed 80 and mode 2, 2 sets 120 and mode 3, and 3
        // sets 40 and mode 1. The first tap from the initial mode 2 therefore sends 120 and shows
        // '高速'. An unknown mode changes nothing but still refreshes the landscape layout.
        switch (emulatorSpeedMode) {
            case 1:
                aMapNavi.setEmulatorNaviSpeed(80);
                emulatorSpeedMode = 2;
                speedModeText.setText("中速");
                break;
            case 2:
                aMapNavi.setEmulatorNaviSpeed(120);
                emulatorSpeedMode = 3;
                speedModeText.setText("高速");
                break;
            case 3:
                aMapNavi.setEmulatorNaviSpeed(40);
                emulatorSpeedMode = 1;
                speedModeText.setText("低速");
                break;
            default:
            	break;

        }

        naviInfoLayoutLand.updateEmulatorInfo(emulatorSpeedMode);
    }

    /**
     * 隐藏退出面板
     */
    public final void hideExitPanel() {
        // exitLayout is hidden before updateNaviPanelVisibility runs, so its isShown check lets
        // the portrait info panel come back.
        exitLayout.setVisibility(View.GONE);
        exitLayout.startAnimation(hideExitAnimation);

        updateNaviPanelVisibility();

        naviInfoLayout.startAnimation(showNaviInfoAnimation);
        simInfoLayout.startAnimation(showSimInfoAnimation);
    }


    /**
     * Bound to the main looper, so posted layout work runs on the UI thread. The weak reference
     * lets the controller be collected while messages are still queued; those messages are then
     * dropped.
     */
    public static final class NaviViewHandler extends Handler {
        public WeakReference<NaviViewController> outerRef;

        public NaviViewHandler(NaviViewController controller) {
            super(Looper.getMainLooper());
            outerRef = new WeakReference<NaviViewController>(controller);
        }

        @Override
        public final void handleMessage(Message msg) {
            try {
                NaviViewController controller = outerRef.get();
                if (controller == null) {
                    return;
                }
                switch (msg.what) {
                    // Message 8 is queued by onUpdateNaviPath with a one-second delay.
                    case 8:
                        controller.showOverviewMode();
                        break;
                    default:
                    	break;

                }
            } catch (Throwable e) {
                e.printStackTrace();
                NaviErrorReporter.report(e, "AMapNaviView", "NaviViewHandler.handleMessage(android.os.Message msg) ");
            }
        }
    }

    public final boolean isCrossImageVisible() {
        return crossImageVisible;
    }

    /**
     * 切换为全览模式
     */
    public final void showOverviewMode() {
        // Show mode 2 is the mode that isOverviewMode and updateOverviewButtons test for.
        naviView.updateMapShowMode(2);
    }

    /**
     * 切换为锁车模式
     */
    public final void showLockMode() {
        // Mode 1 is also the mode that continue taps in onClick request.
        naviView.updateMapShowMode(1);
    }

    /**
     * The lane, backup path and traffic facility callbacks do nothing in this class.
     */
    @Override
    public final void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] bytes, byte[] bytes1) {
    }

    @Override
    public final void showLaneInfo(AMapLaneInfo laneInfos) {
    }

    @Override
    public final void hideLaneInfo() {
    }

    @Override
    public final void updateBackupPath(NaviPath[] naviPaths) {
    }

    @Override
    public final void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo paramArrayOfAMapTrafficFacilityInfo) {
    }

    @Override
    public final void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] paramArrayOfAMapTrafficFacilityInfo) {
    }

    /**
     * 以动画的方式放大地图级别
     */
    public final void zoomIn() {
        naviView.zoomIn();
    }

    /**
     * 设置下一步转向提示View
     *
     * @param nextTurnTipView
     */
    public final void setNextTurnTipView(NextTurnTipView nextTurnTipView) {
        // A null view is ignored. Once set, onInnerNaviInfoUpdate feeds it the turn icon on each
        // update.
        if (nextTurnTipView == null) {
            return;
        }
        this.nextTurnTipView = nextTurnTipView;
    }

    /**
     * 以动画的方式缩小地图级别
     */
    public final void zoomOut() {
        naviView.zoomOut();
    }

    /**
     * 获取当前地图展示模式是否为全览模式
     *
     * @return true 全览模式 false 非全览模式
     */
    public final boolean isOverviewMode() {
        return ((naviView.getMapShowMode() == 2) ? true
                : false);
    }

    /**
     * 获取是否显示路况图层
     *
     * @return 是否显示路况图层
     */
    public final boolean isTrafficLineEnabled() {
        return naviView.isTrafficLine();
    }

    /**
     * 设置是否显示路况图层
     *
     * @param value true显示，false不显示
     */
    public final void setTrafficLine(boolean value) {
        // applyViewOptions also calls this with the options' traffic line setting, which replaces
        // the value from an earlier direct call.
        naviView.setTrafficLine(value);
    }

    /**
     * 是否为横屏
     *
     * @return true：横屏 false：竖屏
     */
    public final boolean isLandscape() {
        return naviView.isOrientationLandscape();
    }

    /**
     * Each custom getter returns null until its matching setter has received a non-null view.
     */
    public final DriveWayView getCustomDriveWayView() {
        return customDriveWayView;
    }

    public final ZoomInIntersectionView getCustomZoomInIntersectionView() {
        return customZoomInIntersectionView;
    }

    public final TrafficProgressBar getCustomTrafficBar() {
        return customTrafficBar;
    }

    public final DirectionView getCustomDirectionView() {
        return customDirectionView;
    }

    public final TrafficButtonView getCustomTrafficButtonView() {
        return customTrafficButtonView;
    }

    public final NextTurnTipView getNextTurnTipView() {
        return nextTurnTipView;
    }

    /**
     * 获取当前地图中心点的X坐标
     *
     * @return 地图中心点X坐标
     */
    public final double getMapCenterX() {
        // Returns the value from the last updateMapCenter run, or the initial 0.5 (and 0.75 for Y)
        // before any run.
        return mapCenterX;
    }

    /**
     * 获取当前地图中心点的Y坐标
     *
     * @return 地图中心点Y坐标
     */
    public final double getMapCenterY() {
        return mapCenterY;
    }

    /**
     * 更新路况条布局
     */
    public final void updateTmcLayout() {
        // The traffic bar layout uses the stored size, which onLayoutChanged refreshes.
        naviView.layoutTMC(naviView.isOrientationLandscape(), viewWidth, viewHeight);
    }

    /**
     * 是否自动缩放地图层级
     *
     * @return true：自动缩放 false：不自动
     */
    public final boolean isAutoChangeZoom() {
        return viewOptions.isAutoChangeZoom();
    }

    /**
     * 返回导航界面配置对象
     *
     * @return {@link AMapNaviViewOptions} 导航界面配置对象
     */
    public final AMapNaviViewOptions getViewOptions() {
        return viewOptions;
    }

    /**
     * 返回AMap引用对象
     *
     * @return AMap对象
     */
    public final AMap getMap() {
        return map;
    }

    /**
     * 设置路线标记可见性
     *
     * @param isStartPointVisible 是否显示
     * @param isEndPointVisible 是否显示
     * @param isWayPointVisible 是否显示
     * @param isEmulatorCarVisible 是否显示
     * @param isAlternativeRouteVisible 是否显示
     */
    public final void setRouteMarkerVisibility(boolean isStartPointVisible, boolean isEndPointVisible,
                                         boolean isWayPointVisible, boolean isEmulatorCarVisible, boolean isAlternativeRouteVisible) {
        naviView.setRouteMarkerVisible(isStartPointVisible,
                isEndPointVisible, isWayPointVisible, isEmulatorCarVisible, isAlternativeRouteVisible);
    }

    /**
     * 设置AMap地图操作监听接口
     */
    public final void setOnMapLoadedListener(AMap.OnMapLoadedListener listener) {
        naviView.setOnMapLoadedListener(listener);
    }

    /**
     * 设置AMap地图操作监听接口
     */
    public final void setOnMapTouchListener(AMap.OnMapTouchListener listener) {
        naviView.setOnMapTouchListener(listener);
    }

    /**
     * 设置AMap地图操作监听接口
     */
    public final void setOnMarkerClickListener(AMap.OnMarkerClickListener listener) {
        naviView.setOnMarkerClickListener(listener);
    }

    /**
     * 设置AMap地图操作监听接口
     */
    public final void setOnPolylineClickListener(AMap.OnPolylineClickListener listener) {
        naviView.setOnPolylineClickListener(listener);
    }

    /**
     * 设置AMap地图操作监听接口
     */
    public final void setOnCameraChangeListener(AMap.OnCameraChangeListener listener) {
        naviView.setOnCameraChangeListener(listener);
    }

    /**
     * 设置车标可见性
     *
     * @param visible true：可见 false：不可见
     */
    public final void setCarOverlayVisible(boolean visible) {
        naviView.setCarOverlayVisible(visible);
    }

    /**
     * 设置地图方式
     *
     * @param naviMode 地图方式
     */
    public final void setNaviMode(int naviMode) {
        // getNaviMode feeds updateMapCenter, where mode 0 sets Y to 0.75. This method does not
        // call updateMapCenter itself.
        naviView.setNaviMode(naviMode);
    }

    /**
     * 获取地图方式,同上设置地图方式
     */
    public final int getNaviMode() {
        return naviView.getNaviMode();
    }

    /**
     * 设置交通灯气泡的可见性
     *
     * @param visible true：可见 false：不可见
     */
    public final void setTrafficLightsVisible(boolean visible) {
        naviView.setTrafficLightsVisible(visible);
    }

    /**
     * 获取锁定的缩放级别
     *
     * @return See {@link #setLockZoom(int)}
     */
    public final int getLockZoom() {
        return naviView.getLockZoom();
    }

    /**
     * 设置锁定的缩放级别
     *
     * @param lockZoom 缩放级别
     */
    public final void setLockZoom(int lockZoom) {
        naviView.setLockZoom(lockZoom);
    }

    /**
     * 获取锁定的倾斜角
     *
     * @return See {@link #setLockTilt(int)}
     */
    public final int getLockTilt() {
        return naviView.getLockTilt();
    }

    /**
     * 设置锁定的倾斜角
     *
     * @param lockTilt 倾斜角
     */
    public final void setLockTilt(int lockTilt) {
        naviView.setLockTilt(lockTilt);
    }

    /**
     * 更新地图展示模式
     */
    public final void updateMapShowMode(int naviMode) {
        naviView.updateMapShowMode(naviMode);
    }

    /**
     * The cross and model-cross callbacks do nothing here. Layout reacts to showOrHideCrossImage
     * instead.
     */
    @Override
    public final void showModeCross(AMapModelCross aMapModelCross) {
    }

    @Override
    public final void hideModeCross() {
    }

    @Override
    public final void showCross(AMapNaviCross aMapNaviCross) {
    }

    @Override
    public final void hideCross() {
    }

    /**
     * 显示或者隐藏交叉图，切换竖屏，横屏布局
     *
     * @param visible
     */
    @Override
    public final void showOrHideCrossImage(final boolean visible) {
        // The change is posted to the main-looper handler, so it runs on the UI thread after
        // current work. crossImageVisible is set before updateLayoutSizes because the size, margin
        // and visibility steps there read it. GPS views hide in navi type 2 or while the cross
        // image shows.
        naviViewHandler
                .post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            crossImageVisible = visible;
                            updateLayoutSizes();
                            naviInfoLayoutLand.setGPSViewVisible(2 != aMapNavi.getNaviType()
                                    && !crossImageVisible);
                            naviInfoLayoutPortrait.setGPSViewVisible(2 != aMapNavi.getNaviType()
                                    && !crossImageVisible);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The camera, service area, waypoint and GPS callbacks that follow do nothing in this class.
     */
    @Override
    public final void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public final void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public final void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {
    }

    @Override
    public final void onEndEmulatorNavi() {

    }

    @Override
    public final void onArrivedWayPoint(int way) {

    }

    @Override
    public final void onGpsOpenStatus(boolean enabled) {

    }

    @Override
    public final void onNaviSetting() {

    }

    @Override
    public final void onNaviCancel() {

    }

    /**
     * Returns false. onClick consults naviViewListener for back taps, not this method.
     */
    @Override
    public final boolean onNaviBackClick() {
        return false;
    }

    @Override
    public final void onNaviInfoUpdate(NaviInfo naviinfo) {
        // Each NaviInfo update refreshes the no-avoid notice and its visibility.
        updateNotAvoidInfo(naviinfo);
    }

    @Override
    public final void onNaviMapMode(int hasRoute) {
        // The hasRoute argument is ignored. The center is recomputed from orientation, cross-image
        // state and naviView's navi mode.
        updateMapCenter();
    }

    @Override
    public final void notifyParallelRoad(int i) {

    }

    @Override
    public final void onScanViewButtonClick() {

    }

    @Override
    public final void onLockMap(boolean isLockMap) {

    }

    @Override
    public final void onNaviViewLoaded() {
        // Current options are applied again once the view reports that it has loaded.
        applyViewOptions();
    }

    @Override
    public final void onNextRoadClick() {

    }

    @Override
    public final void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public final void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public final void onPlayRing(int i) {

    }

    @Override
    public final void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public final void onCalculateRouteFailure(int errorcode) {

    }

    @Override
    public final void onGetNavigationText(int paramInt, String paramString) {

    }

    @Override
    public final void onGetNavigationText(String paramString) {

    }

    @Override
    public final void onGpsSignalWeak(boolean paramBoolean) {

    }

    @Override
    public final void onInitNaviFailure() {

    }

    @Override
    public final void onInitNaviSuccess() {

    }

    @Override
    public final void onInnerNaviInfoUpdate(InnerNaviInfo[] paramArrayOfNaviInfo) {

    }

    @Override
    public final void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public final void onNaviTurnClick() {

    }

    @Override
    public final void onSelectRouteId(int i) {

    }

    @Override
    public final void onStopNavi() {

    }

    @Override
    public final void onSuggestChangePath(long l, long l1, int i, String s) {

    }

    @Override
    public final void onTrafficStatusUpdate() {

    }

    @Override
    public final void onUpdate() {
        // Re-renders the ETA from the last stored InnerNaviInfo, so the arrival clock text can
        // change without a new navigation update. Before the first update innerNaviInfo is null,
        // and updateEtaText returns at once.
        updateEtaText(innerNaviInfo);
    }

    @Override
    public final void onUpdateTmcStatus(NaviCongestionInfo naviCongestionInfo) {

    }

}
