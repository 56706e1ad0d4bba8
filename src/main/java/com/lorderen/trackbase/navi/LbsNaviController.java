/*
 * Drives the on-route navigation screen around an AMap navigation view. onCreate inflates the
 * layout into the host view, picks one of two map-view implementations, looks up and wires the
 * widgets, and applies saved preferences for zoom, day/night style, broadcast mode and car
 * direction. Navigation data then arrives through updateNaviInfo, updateServiceArea,
 * updateNotAvoidInfo, updateParallelRoadButtons and the MyNaviViewListener callbacks, and each
 * rewrites text and visibility. Size changes cascade from onLayoutChanged through relayoutPanels
 * into relayoutNavi, and most layout methods read the shared fields isLandscape, isCompactMode,
 * naviType and the cached screen and map sizes. NaviHandler runs the strategy-popup countdown and
 * the exit-panel timeout on the main looper, and destroyNavi tears everything down.
 */
package com.lorderen.trackbase.navi;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.col._3nl.gf;
import com.amap.api.col._3nl.gy;
import com.amap.api.col._3nl.ie;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviMarkerOptions;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapRouteActivity;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.MyNaviViewListener;
import com.amap.api.navi.R;
import com.amap.api.navi.enums.AMapNaviParallelRoadStatus;
import com.amap.api.navi.enums.MapStyle;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviToViaInfo;
import com.amap.api.navi.model.AMapNotAvoidInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.InnerNaviInfo;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.RouteOverlayOptions;
import com.amap.api.navi.view.AbstractNaviView;
import com.amap.api.navi.view.DriveWayView;
import com.amap.api.navi.view.LbsNaviView;
import com.amap.api.navi.view.NaviInfoLayout_L;
import com.amap.api.navi.view.NaviInfoLayout_P;
import com.amap.api.navi.view.TrafficProgressBar;
import com.amap.api.navi.view.ZoomInIntersectionView;
import com.amap.api.navi.view.nightmode.NightModeImageView;
import com.amap.api.navi.view.nightmode.NightModeLinearLayout;
import com.amap.api.navi.view.nightmode.NightModeTextView;
import com.amap.api.navi.view.nightmode.NightModeView;
import com.amap.api.navi.view.statusbar.NavigationStatusBarView;
import com.amap.api.navi.view.statusbar.TimeChangeBroadcastReceiver;
import com.autonavi.ae.maps.CoreMapViewPadding;
import com.autonavi.amap.navicore.AMapNaviCoreManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 实时导航界面的控制器
 * */
@SuppressLint("NewApi")
public final class LbsNaviController implements View.OnClickListener, View.OnLongClickListener, MyNaviViewListener,
        AbstractNaviView.OnViewChangeListener, TimeChangeBroadcastReceiver.OnTimeChangeCallBack {
    /** 横屏信息面板宽度 */
    public static int panelWidthLand = 540;
    /** 横屏精简模式下信息面板高度 */
    public static int expandedInfoHeightLand = 220;
    /**
     * Portrait info panel height in pixels. The value here is only an initial one, because
     * initDimensions overwrites it from a dimension resource. The field is static, so every
     * controller instance shares it and the last initDimensions call wins.
     */
    public static int panelHeightPortrait = 342;
    /**
     * Portrait panel height used in compact mode. initDimensions sets it to 40dp in pixels, and
     * relayoutNavi applies it to portInfoLayout while isCompactMode is true.
     */
    public static int compactPanelHeightPortrait = 120;
    /**
     * Width of the portrait info layout, captured in onNaviViewLoaded. It is static, so the most
     * recently loaded view sets it.
     */
    public static int portInfoWidth = 0;
    /**
     * Set by updateScreenSize to screenHeight / 10 * 4. The integer division drops the remainder
     * first, so a 1920-pixel-tall screen gives 768.
     */
    public static int halfMapHeight = 500;
    public TextView keepOnNavigationCaption; // 继续导航标题
    public LinearLayout remainingInfoLayout; // 剩余信息
    public LinearLayout expectInfoLayout;// 预计信息
    public NightModeTextView settingsButtonPortrait; // 设置按钮
    public NightModeTextView settingsButtonLand;
    public NightModeTextView exitButtonPortrait; // 退出按钮
    public NightModeTextView exitButtonLand;
    public NightModeTextView exitButtonSim;
    public NightModeTextView continueButton; // 继续按钮
    public NightModeTextView forbiddenLabel;
    public NightModeTextView exitNaviText;
    public NightModeTextView cancelNaviText;
    public TextView speedModeText;

    public NightModeImageView detailButton;
    public NightModeImageView conciseButton;
    public NightModeImageView silenceButton;
    public NightModeImageView zoomInButton;
    public NightModeImageView zoomOutButton;
    public NightModeImageView refreshButton;
    public NightModeImageView tmcButton;
    public NightModeImageView previewButton;
    public NightModeImageView broadcastButton;
    public NightModeLinearLayout broadcastButtonGroup;
    public NightModeView broadcastDivider1;
    public NightModeView broadcastDivider2;

    public NightModeTextView roadNameText; // 当前路名
    public NightModeTextView remainingDistanceText; // 剩余里程
    public NightModeTextView remainingTimeText; // 剩余时间
    public NightModeTextView trafficLightCountText; // 剩余红绿灯数
    public NightModeImageView trafficLightIcon; // 红绿灯图标
    public TextView naviSpeedText;

    public NightModeTextView expectDateText; // 到达时间

    public NightModeImageView roadSwitchesButton;
    public NightModeImageView elevateSwitchesButton;
    public FrameLayout roadSwitchesContainer;

    public NightModeLinearLayout infoLayoutPortrait;
    public NightModeLinearLayout infoLayoutSim;
    public FrameLayout serviceAreaLayout;

    public FrameLayout middleContainer;
    public FrameLayout timeAndKmContainer;
    public FrameLayout customBottomContainer;

    public LinearLayout forbiddenLayout;
    public TextView forbiddenText;

    public RelativeLayout footerLandContainer;// 横屏底栏
    public NaviInfoLayout_L landInfoLayout;
    public NaviInfoLayout_P portInfoLayout;

    public TrafficProgressBar trafficProgressBar;
    public RelativeLayout topLayer;

    public NavigationStatusBarView statusBarView;

    public LinearLayout serviceIconLayout;
    /**
     * Six icons indexed by bit position in a service area's detail flags: 0 petrol, 1 catering, 2
     * toilet, 3 repair, 4 shopping, 5 hotel, following the view ids bound in findViews.
     * updateServiceArea depends on this order.
     */
    public ImageView[] serviceIcons = new ImageView[6];
    public LinearLayout serviceContainerMore;
    public LinearLayout serviceMoreIconLayout;
    /**
     * Uses the same six-slot bit mapping as serviceIcons, but belongs to the more layout, which
     * shows the first service area together with its distance.
     */
    public ImageView[] serviceIconsMore = new ImageView[6];
    public LinearLayout restFrontInfo;
    public TextView serviceNameText;
    public TextView serviceNameMoreText;
    public TextView serviceDistanceText;

    public FrameLayout serviceAreaMoreLayout;

    public LinearLayout restFrontInfoInner;

    public LinearLayout restFrontInfoMore;
    public LinearLayout restFrontInfoInnerMore;

    public Drawable cornerBlue;
    public Drawable cornerSmallBlue;

    public Drawable corner;
    public Drawable cornerSmall;

    public Drawable cornerLight;
    public Drawable cornerSmallLight;

    public Drawable restIcon;
    public Drawable feeIcon;

    public LinearLayout zoomLayout;// 缩放按钮布局

    public LinearLayout bottomLayout; //导航底部布局
    public RelativeLayout naviContainer;

    public LbsNaviView hostView;
    public AMap aMap;
    public View rootView;
    public Context context;
    public Resources resources;
    public AMapNavi naviController;

    // 地图视图对象
    public AbstractNaviView naviView;
    /**
     * Built in onCreate with this controller; destroyNavi calls its destroy method.
     */
    public NaviViewHelper naviHelper;

    // 地图视图配置对象
    public AMapNaviViewOptions viewOptions = null;
    // 导航类型
    public int naviType = 1;
    /**
     * Map markers added through addMarker, keyed by the options object. updateMarker and
     * removeMarker only find a marker when they are passed an equal key.
     */
    public Map<AMapNaviMarkerOptions, Marker> markerMap = new HashMap<AMapNaviMarkerOptions, Marker>();
    /**
     * Sum of the parallel-road and elevated-road status flags from updateParallelRoadButtons. Any
     * nonzero value hides the service-area panels and shifts the map logo right by the switch
     * button width.
     */
    public int parallelRoadFlags = 0;
    /**
     * Most recent info passed to updateNaviInfo. onUpdate reuses it to refresh the arrival clock
     * after a time change. Until the first update it stays null, and updateEtaText then returns
     * early.
     */
    public InnerNaviInfo lastNaviInfo = null;

    /**
     * Emulator speed step, 1, 2 or 3. toggleEmulatorSpeed cycles it and sets speeds of 40, 80 and
     * 120. It starts at 2, so the first tap moves to 120.
     */
    public int emulatorSpeedLevel = 2;
    /**
     * True while the cross image is shown (set by showOrHideCrossImage). It shrinks the info
     * panels, hides the service areas, forbidden notice, time/km and middle containers, and
     * changes the lock center and margins.
     */
    public boolean isCompactMode = false;

    /**
     * Refreshed from the navi view in onConfigurationChanged and onNaviViewLoaded. Every other
     * layout method uses it to choose between land and portrait layouts.
     */
    public boolean isLandscape = false;
    /**
     * Pixel sizes of the default display, refreshed by updateScreenSize. The constants here only
     * apply until that method first runs.
     */
    public int screenHeight = 800;
    public int screenWidth = 480;
    public int mapWidth = 0;
    public int mapHeight = 0;

    /**
     * Both popups are created lazily on first use and placed by showPopupAtBottom. Showing one of
     * them dismisses the other.
     */
    public gf suggestPopup;
    public com.amap.api.col._3nl.ga routeNotifyPopup;
    /**
     * Strategy popup built once in onCreate. Its listener is strategyListener, and NaviHandler
     * message 1 drives its countdown.
     */
    public NaviStrategyPopup navigationPopup;
    /**
     * Vertical offset in dp reported together with the speed view. While isSpeedViewShown is true,
     * updateForbiddenMargin adds it to a 6dp top margin.
     */
    public int speedViewOffset = 0;
    public boolean isSpeedViewShown = false;
    /**
     * While true, NaviHandler keeps rescheduling the one-second countdown. showStrategyPopup sets
     * it to true, and message 2 clears it when the popup is dismissed.
     */
    public boolean isPopupTimerActive = true;

    /**
     * Fractions of map width and height used as the car lock position. updateLockCenter
     * recalculates both and passes them to the navi view. updateRoadNameLayout and
     * updateDrivewayLayout derive a landscape left margin from the X fraction.
     */
    public double mapCenterYRatio = 0.75;
    public double mapCenterXRatio = 0.5;

    /**
     * Only meaningful for naviType 2. While it is true, the next toggleNaviPause call pauses the
     * emulator, changes the labels and sets it to false. The call after that resumes and sets it
     * back to true.
     */
    public boolean isNaviPaused = true;
    /**
     * True once addTimeKmView has attached a custom view. It hides the road name and lets
     * updateTimeKmVisibility and destroyNavi touch the container.
     */
    public boolean isTimeKmViewAttached;
    /**
     * Wall-clock milliseconds of the last reroute request. recalculateRoute refuses a new one
     * within 6000 ms of it.
     */
    public long lastRecalculateTime;
    public RelativeLayout exitLayout;
    public NightModeLinearLayout alertLayout;
    public RelativeLayout drivewayContainer;
    public DriveWayView drivewayView;

    public ZoomInIntersectionView zoomInIntersectionView;

    public RelativeLayout roadNameContainer;

    /**
     * Created in onCreate before findViews, which needs it for the preview button's long-click
     * binding.
     */
    public NaviHandler handler;

    /**
     * Route strategy read from preferences in initDimensions. The strategy popup's dismiss
     * listener compares it with a fresh read to decide whether to reroute.
     */
    public int strategy;

    public TimeChangeBroadcastReceiver timeChangeReceiver;

    /**
     * Last valid not-avoid record from updateNotAvoidInfo, or null. updateForbiddenVisibility
     * shows the forbidden layout only while it is non-null.
     */
    public AMapNotAvoidInfo notAvoidInfo;

    // 侧滑动画
    public ScaleAnimation exitPanelShowAnim = new ScaleAnimation(0.0F, 1.0F,
            1.0F, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F,
            Animation.RELATIVE_TO_SELF, 0.0F);
    /**
     * Each of these scale animations changes only the X scale while Y stays at 1. A pivot X of 0
     * grows or shrinks from the left edge, and 1 from the right edge. initDimensions gives all
     * five a duration of 300 ms.
     */
    public ScaleAnimation infoPanelHideAnim = new ScaleAnimation(1.0F, 0.0F,
            1.0F, 1.0F, Animation.RELATIVE_TO_SELF, 1.0F,
            Animation.RELATIVE_TO_SELF, 0.0F);
    public ScaleAnimation exitPanelHideAnim = new ScaleAnimation(1.0F, 0.0F,
            1.0F, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F,
            Animation.RELATIVE_TO_SELF, 0.0F);
    public ScaleAnimation infoPanelShowAnim = new ScaleAnimation(0.0F, 1.0F,
            1.0F, 1.0F, Animation.RELATIVE_TO_SELF, 1.0F,
            Animation.RELATIVE_TO_SELF, 0.0F);
    public ScaleAnimation broadcastPanelShowAnim = new ScaleAnimation(0.0F,
            1.0F, 1.0F, 1.0F, Animation.RELATIVE_TO_SELF, 1.0F,
            Animation.RELATIVE_TO_SELF, 0.0F);

    /**
     * Host activity set in onCreate. Window attributes, UI-thread posting and closing the screen
     * all go through it, so those methods need onCreate to have run first.
     */
    public AmapRouteActivity routeActivity;
    /**
     * Sent back as route_id when closeRouteScreen closes the activity.
     */
    public int routeId = 12;

    /**
     * Receives changes made inside the strategy popup, applies each one to the map view, then
     * forwards it to the page callback if one is registered. Failures are printed and swallowed,
     * so a faulty callback does not break the popup.
     */
    public final NaviStrategyPopup.StrategyListener strategyListener = new NaviStrategyPopup.StrategyListener() {

        @Override
        public final void onDirectionChanged(int naviDirection) {
            try {
                setNaviDirection(naviDirection);
                // update callback
                INaviInfoCallback callback = AmapNaviPage.getInstance()
                        .getCallback();
                if (callback != null) {
                    callback.onNaviDirectionChanged(naviDirection);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public final void onBroadcastModeChanged(int broadcastMode) {
            try {
                // update callback
                INaviInfoCallback callback = AmapNaviPage.getInstance()
                        .getCallback();
                if (callback != null) {
                    callback.onBroadcastModeChanged(broadcastMode);
                    // Mode 3 is the silent mode throughout this class (see setBroadcastState), so
                    // the callback is also told to stop speaking.
                    if (3 == broadcastMode) {
                        callback.onStopSpeaking();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The traffic toggle is forwarded only to the ha view. The preview button visibility is
        // then recomputed, because it depends on that view's S() result.
        @Override
        public final void onRoadConditionChanged(boolean showTraffic) {
            if (naviView instanceof com.amap.api.col._3nl.ha) {
                com.amap.api.col._3nl.ha extendedView = (com.amap.api.col._3nl.ha) naviView;
                extendedView.Y(showTraffic);
            }
            updatePreviewVisibility();
        }

        @Override
        public final void onMapStyleChanged(MapStyle mapStyle) {
            try {
                applyMapStyle(mapStyle);
                // update callback
                INaviInfoCallback callback = AmapNaviPage.getInstance()
                        .getCallback();
                if (callback != null) {
                    callback.onDayAndNightModeChanged(mapStyle.getValue());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public final void onScaleAutoChanged(boolean autoChangeZoom) {
            try {
                setAutoChangeZoom(autoChangeZoom);
                // update callback
                INaviInfoCallback callback = AmapNaviPage.getInstance()
                        .getCallback();
                if (callback != null) {
                    callback.onScaleAutoChanged(autoChangeZoom);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Posts to the main looper and holds the controller only weakly, so pending delayed messages
     * do not keep a destroyed screen alive. Once the controller has been collected, incoming
     * messages are dropped.
     */
    public static final class NaviHandler extends Handler {
        public WeakReference<LbsNaviController> hostRef;

        public NaviHandler(LbsNaviController host) {
            super(Looper.getMainLooper());
            hostRef = new WeakReference<LbsNaviController>(host);
        }

        @Override
        public final void handleMessage(Message msg) {
            try {
                LbsNaviController host = hostRef.get();
                if (host == null) return;

                switch (msg.what) {
                    // Message 1 is a one-second countdown for the strategy popup. Each tick
                    // decrements the shared counter, dismisses the popup and clears the queue when
                    // the counter reaches zero, and reposts itself while isPopupTimerActive is
                    // set.
                    case 1:
                        NaviStrategyPopup.decrementCounter();
                        int timerValue = NaviStrategyPopup.getCounter();
                        if (timerValue == 0) {
                            removeCallbacksAndMessages(null);
                            host.navigationPopup.dismiss();
                        }
                        if (host.isPopupTimerActive) {
                            sendEmptyMessageDelayed(1, 1000L);
                        }
                        break;
                    // Message 2 is sent by the popup's dismiss listener. Resetting the counter and
                    // clearing the flag stops the tick from posting again.
                    case 2:
                        NaviStrategyPopup.resetCounter();
                        host.isPopupTimerActive = false;
                        break;
                    // Message 3 is the auto-hide that showExitPanel posts with a 10-second delay.
                    case 3:
                        host.hideExitPanel();
                        break;
                }

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hit test in screen coordinates against the measured size, inclusive of edges. Example: a
     * view at (100, 200) measuring 50 by 40 accepts x from 100 to 150 and y from 200 to 240. A
     * null view counts as outside, and the touch layer then hides the broadcast panel.
     */
    public static boolean isPointInsideView(View paramView, int x, int y) {
        if (paramView == null) {
            return false;
        }
        int[] location = new int[2];
        paramView.getLocationOnScreen(location);
        int viewX = location[0];
        int viewY = location[1];
        // Despite their names, these two hold the right and bottom edges (origin plus measured
        // size), not sizes.
        int viewWidth = paramView.getMeasuredWidth() + viewX;
        int viewHeight = paramView.getMeasuredHeight() + viewY;

        if (y < viewY) {
            return false;
        } else if (y > viewHeight) {
            return false;
        } else if (x < viewX) {
            return false;
        } else if (x > viewWidth) {
            return false;
        }

        return true;
    }

    /**
     * Returns the first entry of the via-point list, or null for a null info or a missing or empty
     * list. Callers treat null as having no via point and fall back to whole-route figures.
     */
    public static AMapNaviToViaInfo getFirstViaInfo(NaviInfo navi) {
        if (navi == null) {
            return null;
        }

        AMapNaviToViaInfo[] viaInfo = navi.getToViaInfo();
        if (viaInfo != null && viaInfo.length > 0) {
            return viaInfo[0];
        }

        return null;
    }

    /**
     * Attaches a caller view that fills the time/km container. The flag records whether anything
     * is attached. A null view or a missing container leaves it false, which keeps the road name
     * eligible to show.
     */
    public final void addTimeKmView(View timeKmView) {
        try {
            if (timeKmView == null || timeAndKmContainer == null) {
                isTimeKmViewAttached = false;
                return;
            }

            isTimeKmViewAttached = true;
            timeAndKmContainer.addView(
                    timeKmView,
                    new FrameLayout.LayoutParams(-1, -1));
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * pop方式显示popupwindow
     */
    public final void showPopupAtBottom(PopupWindow popupWindow) {
        // Places a popup against the bottom, over the map area only: full width in portrait, the
        // right half in compact landscape, and the part right of the land panel otherwise. The Y
        // offset is 20 px plus the custom bottom view height, so a 100 px bottom view gives 120
        // px.
        if (popupWindow == null) {
            return;
        }

        int offsetY = 20;
        if (customBottomContainer != null) {
            offsetY += customBottomContainer.getHeight();
        }

        // A popup that is already showing is moved and resized with update, and a hidden one gets
        // its width set before showAtLocation. Height -1 in update keeps the current height.
        // Example: screenWidth 1920 with panelWidthLand 540 gives x 540 and width 1380.
        if (popupWindow.isShowing()) {
            if (isLandscape) {
                if (isCompactMode) {
                    int halfWidth = screenWidth / 2;
                    popupWindow.update(halfWidth, offsetY, halfWidth, -1);
                } else {
                    popupWindow.update(panelWidthLand, offsetY,
                            screenWidth - panelWidthLand, -1);
                }
            } else {
                popupWindow.update(0, offsetY, screenWidth, -1);
            }
        } else {
            if (isLandscape) {
                if (isCompactMode) {
                    popupWindow.setWidth(screenWidth / 2);
                    popupWindow.showAtLocation(rootView, Gravity.BOTTOM,
                            screenWidth / 2, offsetY);
                } else {
                    popupWindow.setWidth(screenWidth - panelWidthLand);
                    popupWindow.showAtLocation(rootView, Gravity.BOTTOM,
                            panelWidthLand, offsetY);
                }
            } else {
                popupWindow.setWidth(screenWidth);
                popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, offsetY);
            }
        }
    }

    /**
     * Converts the navigation marker options into an AMap marker with the same latitude,
     * longitude, icon, zIndex and title. It then records the marker so later calls can find it by
     * the same options.
     */
    public final void addMarker(AMapNaviMarkerOptions markerOptions) {
        if (markerOptions == null) {
            return;
        }

        try {
            Marker aMapMarker = aMap.addMarker(new MarkerOptions()
                    .position(
                            new LatLng(markerOptions.getPosition()
                                    .getLatitude(), markerOptions.getPosition()
                                    .getLongitude()))
                    .icon(markerOptions.getBitmapDescriptor())
                    .zIndex(markerOptions.getzIndex())
                    .title(markerOptions.getTitle()));
            // Adding again with an equal options key replaces the map entry. The earlier marker
            // stays on the map but can no longer be reached through markerMap.
            markerMap.put(markerOptions, aMapMarker);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Applies only the fields that are set on the options: a non-null position, a non-zero zIndex
     * and a non-null icon. Because zero counts as unset, this method cannot change a zIndex to 0.
     * Options that were never added are ignored.
     */
    public final void updateMarker(AMapNaviMarkerOptions markerOptions) {
        if (markerOptions != null) {
            Marker marker = markerMap.get(markerOptions);
            if (marker == null) {
                return;
            }
            if (markerOptions.getPosition() != null) {
                marker.setPosition(new LatLng(markerOptions.getPosition()
                        .getLatitude(), markerOptions.getPosition()
                        .getLongitude()));
            }
            if (markerOptions.getzIndex() != 0) {
                marker.setZIndex(markerOptions.getzIndex());
            }
            if (markerOptions.getBitmapDescriptor() != null) {
                marker.setIcon(markerOptions.getBitmapDescriptor());
            }
        }
    }

    /**
     * Removes and destroys the marker found for the options. The entry itself stays in markerMap;
     * destroyNavi calls this for every key and then clears the map.
     */
    public final void removeMarker(AMapNaviMarkerOptions markerOptions) {
        if (markerOptions != null) {
            Marker marker = markerMap.get(markerOptions);
            if (marker == null) {
                return;
            }
            marker.remove();
            marker.destroy();
        }
    }

    /**
     * Stores only the host, its context and the resources. Everything else waits for onCreate, so
     * no other method can run before it.
     */
    public LbsNaviController(LbsNaviView naviView) {
        hostView = naviView;

        context = naviView.getContext();

        resources = ResourceProvider.getResources(context);
    }

    /**
     * 初始化尺寸常量
     */
    public final void initDimensions() {
        // Sets the shared static sizes in pixels from dp values (180dp, 74dp, 40dp) and one
        // resource dimension, and gives all five slide animations a 300 ms duration. onCreate
        // calls it before findViews so that layout code sees the final sizes.
        strategy = RouteStrategyUtil.getStrategy(context);
        panelWidthLand = NaviUiUtil.dp2px(context, 180);
        expandedInfoHeightLand = NaviUiUtil.dp2px(context, 74);
        panelHeightPortrait = (int) resources
                .getDimension(com.lihang.R.drawable.abc_ab_share_pack_mtrl_alpha);
        compactPanelHeightPortrait = NaviUiUtil.dp2px(context, 40);

        long animDuration = 300L;
        exitPanelShowAnim.setDuration(animDuration);
        infoPanelHideAnim.setDuration(animDuration);
        exitPanelHideAnim.setDuration(animDuration);
        infoPanelShowAnim.setDuration(animDuration);
        broadcastPanelShowAnim.setDuration(animDuration);
    }

    /**
     * Builds the screen in order: window setup, layout inflation into the host, choice of map
     * view, view lookup, listeners, map UI settings, voice and toast hints, strategy popup, saved
     * options, statistics and time-change registration. Later steps read fields set by earlier
     * ones, so the order cannot be rearranged freely. Any throwable is printed and reported
     * instead of being thrown.
     */
    public final void onCreate(AmapRouteActivity activity, Bundle savedInstanceState) {
        try {
            NaviUiUtil.setupActivityWindow(activity);
            routeActivity = activity;

            viewOptions = new AMapNaviViewOptions();

            naviController = AMapNavi.getInstance(context);
            naviType = naviController.getNaviType();

            rootView = ResourceProvider.inflate(context,
                    com.lihang.R.attr.actionButtonStyle, null);
            hostView.addView(rootView);
            // The ha view is used only when the saved eyrie_view_able setting (default true) is on
            // and the page engine type is 0; otherwise the ie view is built. initNaviOptions and
            // several other methods branch on which one was created.
            boolean useEyrieView = SdkSettings.getBoolean(context,
                    "eyrie_view_able", true);
            boolean engineType = AmapNaviPage.getInstance().getEngineType() == 0;

            if (useEyrieView && engineType) {
                naviView = new com.amap.api.col._3nl.ha(routeActivity);
            } else {
                naviView = new ie(context);
            }
            naviContainer = (RelativeLayout) rootView
                    .findViewById(R.id.navi_sdk_navi_container);
            // Added at index 0 so that it sits beneath every overlay widget already in the
            // container.
            naviContainer.addView(naviView, 0);
            naviView.onCreate(savedInstanceState);
            naviView.addAMapNaviViewListener(this);
            naviView.setNaviViewChangeListener(this);

            naviHelper = new NaviViewHelper(context, this);

            // The handler must exist before findViews, which binds the preview long-click with it.
            handler = new NaviHandler(this);

            initDimensions();

            // 初始化页面层组件
            findViews();
            // 处理页面层组件事件
            initListeners();

            // The map is only available once the navi view exists. setTrafficEnabled below needs
            // it, so this line cannot move above that point.
            aMap = naviView.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.getUiSettings().setGestureScaleByMapCenter(true);
            aMap.getUiSettings().setScaleControlsEnabled(false);
            boolean trafficEnabled = AmapNaviPage.getInstance()
                    .isTrafficEnable();
            setTrafficEnabled(trafficEnabled);

            // The saved mute preference is copied into the activity's static flag, which
            // initNaviOptions and refreshBroadcastState read to force broadcast mode 3. Speech is
            // started or stopped only when the inner voice is in use.
            boolean isMute = NaviPreferences.getBoolean(
                    context, "SCALE_MUTA_CHANGE", false);
            AmapRouteActivity.isMuteMode = isMute;
            if (naviController.getIsUseInnerVoice()) {
                if (isMute) {
                    naviController.stopSpeak();
                } else {
                    naviController.startSpeak();
                }
            }

            // 添加蓝牙的Toast
            View toastLayout = ResourceProvider.inflate(context,
                    com.lihang.R.attr.actionOverflowMenuStyle,
                    null);
            TextView connectedDevicesTv = toastLayout
                    .findViewById(R.id.toast_text);
            ImageView toastIcon = toastLayout
                    .findViewById(R.id.toast_image);

            // Decides which single toast to show: a Bluetooth notice when an A2DP, headset or
            // health profile is connected, otherwise a mute notice, otherwise a low-volume notice.
            // An exception in the Bluetooth probe leaves the flag false, so the fallback toasts
            // still run.
            boolean bluetoothConnected = false;
            try {

                if (PermissionUtil.hasPermission(context,
                        "android.permission.BLUETOOTH")
                        || PermissionUtil.hasPermission(context,
                        "android.permission.BLUETOOTH_CONNECT")) {

                    BluetoothAdapter bluetoothAdapter = BluetoothAdapter
                            .getDefaultAdapter();

                    if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                        int a2dp = bluetoothAdapter
                                .getProfileConnectionState(BluetoothProfile.A2DP);
                        int headSet = bluetoothAdapter
                                .getProfileConnectionState(BluetoothProfile.HEADSET);
                        int health = bluetoothAdapter
                                .getProfileConnectionState(BluetoothProfile.HEALTH);

                        // A connection on any one of the three profiles is enough.
                        bluetoothConnected = a2dp == BluetoothProfile.STATE_CONNECTED
                                || headSet == BluetoothProfile.STATE_CONNECTED
                                || health == BluetoothProfile.STATE_CONNECTED;
                    }

                    if (bluetoothConnected) {
                        StringBuilder connectedDevicesBuilder = new StringBuilder(
                                "已连接蓝牙");
                        Set<BluetoothDevice> pairedDevices = bluetoothAdapter
                                .getBondedDevices();
                        // Bonded devices are filtered through the hidden isConnected method found
                        // by reflection. Each connected device with a non-empty name is appended,
                        // followed by the list separator.
                        for (BluetoothDevice device : pairedDevices) {
                            Method m = BluetoothDevice.class.getDeclaredMethod(
                                    "isConnected", new Class[]{});
                            m.setAccessible(true);

                            if ((Boolean) m.invoke(device, new Object[]{})) {
                                if (!TextUtils.isEmpty(device.getName())) {
                                    connectedDevicesBuilder.append(device.getName())
                                            .append("、");
                                }
                            }
                        }

                        // Drops the trailing separator. Example: devices A and B give prefix plus
                        // "A、B、", trimmed to prefix plus "A、B". With no named device the prefix
                        // stays unchanged, because it contains no separator.
                        if (connectedDevicesBuilder.toString().contains("、")) {
                            connectedDevicesBuilder = new StringBuilder(
                                    connectedDevicesBuilder.substring(
                                            0,
                                            connectedDevicesBuilder.length() - 1));
                        }

                        Toast toast = new Toast(context);
                        connectedDevicesTv.setText(connectedDevicesBuilder);
                        toastIcon.setImageResource(R.drawable.toast_icon_bluetooth);
                        toast.setView(toastLayout);
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!bluetoothConnected) {
                if (isMute) {
                    Toast toast = new Toast(context);
                    connectedDevicesTv.setText("当前导航处于静音模式");
                    toastIcon.setImageResource(R.drawable.toast_icon_voice_silence);
                    toast.setView(toastLayout);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.show();
                } else {
                    AudioManager audioManager = (AudioManager) context
                            .getSystemService(Context.AUDIO_SERVICE);
                    int streamVolume = audioManager
                            .getStreamVolume(AudioManager.STREAM_MUSIC);
                    // Warns when the music stream is below one third of its maximum. Example: with
                    // a maximum of 15, volume 4 gives 12 < 15 and shows the toast, while volume 5
                    // gives 15 and does not.
                    if (streamVolume * 3 < audioManager
                            .getStreamMaxVolume(AudioManager.STREAM_MUSIC)) {
                        Toast toast = new Toast(context);
                        connectedDevicesTv.setText("音量过低，请调高");
                        toastIcon.setImageResource(R.drawable.toast_icon_voice_low);
                        toast.setView(toastLayout);
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }
            }

            navigationPopup = new NaviStrategyPopup(context, true);
            navigationPopup.setListener(strategyListener);
            // 初始化操作
            updateNaviControls();
            initNaviOptions();

            // Submits one usage record that notes the view type and whether the eyrie view flag
            // was on.
            StatRecord record = new StatRecord(
                    context,
                    "navi", "9.8.1", "O011");
            JSONObject param = new JSONObject();
            param.put("amap_navi_viewType", "2");
            param.put("amap_navi_eyrie", useEyrieView ? "1" : "0");
            record.setContent(param.toString());
            StatReporter.submit(record, context);

            // Registers for time-change broadcasts so that onUpdate can refresh the arrival clock.
            // destroyNavi unregisters it.
            timeChangeReceiver = TimeChangeBroadcastReceiver.getInstance();
            timeChangeReceiver.addOnTimeChangeCallBack(context, this);
        } catch (Throwable t) {
            t.printStackTrace();
            ErrorReporter.report(t, "LbsNaviView", "onCreate(Bundle bundle)");
        }
    }

    /**
     * Every listed button routes through onClick, which dispatches on view id. A null view from
     * findViews throws here and skips the remaining registrations, and the error is only reported.
     */
    public final void initListeners() {
        try {
            keepOnNavigationCaption.setOnClickListener(this); // 继续导航标题
            settingsButtonPortrait.setOnClickListener(this); // 设置按钮
            settingsButtonLand.setOnClickListener(this);
            exitButtonPortrait.setOnClickListener(this); // 退出按钮
            exitButtonLand.setOnClickListener(this);
            exitButtonSim.setOnClickListener(this);
            continueButton.setOnClickListener(this); // 继续按钮
            roadSwitchesButton.setOnClickListener(this);
            elevateSwitchesButton.setOnClickListener(this);
            refreshButton.setOnClickListener(this);
            exitNaviText.setOnClickListener(this);
            cancelNaviText.setOnClickListener(this);
            speedModeText.setOnClickListener(this);

            tmcButton.setOnClickListener(this);
            previewButton.setOnClickListener(this);
            broadcastButton.setOnClickListener(this);
            silenceButton.setOnClickListener(this);
            conciseButton.setOnClickListener(this);
            detailButton.setOnClickListener(this);

            zoomOutButton.setOnClickListener(this);
            zoomInButton.setOnClickListener(this);
            landInfoLayout.getContinueButton().setOnClickListener(this);
            landInfoLayout.getSimSpeedButton().setOnClickListener(this);
        } catch (Throwable t) {
            t.printStackTrace();
            ErrorReporter.report(t, "LbsNaviView", "initListener()");
        }
    }

    /**
     * Looks up every widget from the inflated root, hands the intersection view, traffic bar,
     * driveway view and speed text to the navi view, and preloads the service-area drawables. It
     * needs rootView, naviView and handler, so onCreate calls it after creating those.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void findViews() {
        try {
            roadSwitchesContainer = rootView.findViewById(R.id.navigation_road_switches_container);
            roadSwitchesButton = rootView.findViewById(R.id.navigation_road_switches);
            elevateSwitchesButton = rootView.findViewById(R.id.navigation_elevate_switches);


            landInfoLayout = rootView.findViewById(R.id.navi_sdk_lbs_navi_expand_land);
            portInfoLayout = rootView.findViewById(R.id.navi_sdk_lbs_navi_expand_port);

            // Seeds both info layouts with the current GPS strength before any update arrives.
            gy gpsStatus = gy.a(AMapNaviCoreManager.getCurrentGpsStrength());
            landInfoLayout.updateGpsStatus(gpsStatus);
            portInfoLayout.updateGpsStatus(gpsStatus);

            naviSpeedText = (TextView) rootView.findViewById(R.id.navi_sdk_lbs_navi_speed);
            forbiddenLayout = rootView.findViewById(R.id.navi_sdk_lbs_navi_forbidden);
            forbiddenText = rootView.findViewById(R.id.navi_sdk_lbs_navi_text_forbidden);
            forbiddenLabel = rootView.findViewById(R.id.navi_sdk_lbs_navi_text_forbidden_label);
            trafficProgressBar = rootView.findViewById(R.id.navi_sdk_lbs_navi_traffic_bar);
            refreshButton = rootView.findViewById(R.id.btn_port_navi_refresh);
            zoomInIntersectionView = hostView.findViewById(R.id.navi_sdk_enlarge_road_layout);

            exitLayout = (RelativeLayout) rootView.findViewById(R.id.exit_layout);
            alertLayout = (NightModeLinearLayout) rootView.findViewById(R.id.navi_alert_layout);
            drivewayContainer = (RelativeLayout) rootView.findViewById(R.id.navi_sdk_lbs_driveway_container);
            drivewayView = (DriveWayView) rootView.findViewById(R.id.navi_sdk_driveway);

            remainingDistanceText = (NightModeTextView) rootView.findViewById(R.id.remaining_distance_portrait);
            remainingTimeText = (NightModeTextView) rootView.findViewById(R.id.remaining_time_portrait);
            expectDateText = (NightModeTextView) rootView.findViewById(R.id.expect_date_portrait);
            trafficLightCountText = (NightModeTextView) rootView.findViewById(R.id.traffic_light_count_portrait);
            trafficLightIcon = (NightModeImageView) rootView.findViewById(R.id.traffic_light);

            keepOnNavigationCaption = (TextView) rootView.findViewById(R.id.keep_on_navigation_caption_portrait);
            remainingInfoLayout = (LinearLayout) rootView.findViewById(R.id.remaining_info_portrait);
            expectInfoLayout = (LinearLayout) rootView.findViewById(R.id.expect_info_portrait);
            middleContainer = (FrameLayout) rootView.findViewById(R.id.lbs_navi_middle);
            settingsButtonPortrait = (NightModeTextView) rootView.findViewById(R.id.navigation_settings_portrait);
            settingsButtonLand = (NightModeTextView) rootView.findViewById(R.id.navigation_settings_land);
            exitButtonPortrait = (NightModeTextView) rootView.findViewById(R.id.exit_navigation_portrait);
            exitButtonLand = (NightModeTextView) rootView.findViewById(R.id.exit_navigation_land);
            exitButtonSim = (NightModeTextView) rootView.findViewById(R.id.exit_navigation_sim);

            continueButton = (NightModeTextView) rootView.findViewById(R.id.autonavi_continue_navi);
            exitNaviText = (NightModeTextView) rootView.findViewById(R.id.exit_navi_tv);
            cancelNaviText = (NightModeTextView) rootView.findViewById(R.id.cancel_navi_tv);
            speedModeText = (TextView) rootView.findViewById(R.id.autonavi_speed_mode);

            tmcButton = (NightModeImageView) rootView.findViewById(R.id.navi_sdk_lbs_navi_route_tmc);
            previewButton = (NightModeImageView) rootView.findViewById(R.id.navigation_preview);
            NaviUiUtil.bindLongClick(handler, previewButton, this);

            broadcastButton = (NightModeImageView) rootView.findViewById(R.id.navi_sdk_lbs_broadcast);

            topLayer = (RelativeLayout) rootView.findViewById(R.id.top_layer);
            // The full-screen top layer is visible only while the broadcast panel is open. A touch
            // outside the button group closes the panel and is consumed. A touch inside returns
            // false, so the group's buttons still receive it.
            topLayer.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public final boolean onTouch(View v, MotionEvent event) {
                    int rawX = (int) event.getRawX();
                    int rawY = (int) event.getRawY();

                    if (!LbsNaviController.isPointInsideView(
                            broadcastButtonGroup, rawX, rawY)) {
                        hideBroadcastPanel();
                        return true;
                    }

                    return false;
                }
            });

            broadcastButtonGroup = (NightModeLinearLayout) rootView.findViewById(R.id.broadcast_btn_group);
            silenceButton = (NightModeImageView) rootView.findViewById(R.id.navi_lbs_silence);
            conciseButton = (NightModeImageView) rootView.findViewById(R.id.navi_lbs_concise);
            detailButton = (NightModeImageView) rootView.findViewById(R.id.navi_lbs_detail);
            broadcastDivider1 = rootView.findViewById(R.id.broadcast_divider_1);
            broadcastDivider2 = rootView.findViewById(R.id.broadcast_divider_2);

            zoomLayout = (LinearLayout) rootView.findViewById(R.id.navigation_zoom_layout);
            zoomOutButton = (NightModeImageView) rootView.findViewById(R.id.navigation_zoom_out);
            zoomInButton = (NightModeImageView) rootView.findViewById(R.id.navigation_zoom_in);
            timeAndKmContainer = (FrameLayout) rootView.findViewById(R.id.lbs_navi_time_and_km);
            customBottomContainer = (FrameLayout) rootView.findViewById(R.id.lbs_navi_custom_bottom_view);
            roadNameContainer = (RelativeLayout) rootView.findViewById(R.id.navi_sdk_lbs_road_name_container);
            roadNameText = rootView.findViewById(R.id.navi_sdk_lbs_road_name);

            infoLayoutPortrait = (NightModeLinearLayout) rootView.findViewById(R.id.navigation_info_layout);
            infoLayoutSim = (NightModeLinearLayout) rootView.findViewById(R.id.navigation_info_layout_sim);

            footerLandContainer = (RelativeLayout) rootView.findViewById(R.id.navigation_footer_land_container);

            bottomLayout = (LinearLayout) rootView.findViewById(R.id.bottom_layout);

            statusBarView = (NavigationStatusBarView) rootView.findViewById(R.id.status_bar_container);
            statusBarView.onCreate();

            // The page settings decide whether the portrait layout shows its second action.
            portInfoLayout.setSecondActionVisible(
                    AmapNaviPage.getInstance().isSecondActionVisible());

            // Horizontal padding of 15dp on the road name; onMapTypeChanged applies the same
            // padding again after each night-mode switch.
            roadNameText.setPadding(
                    NaviUiUtil.dp2px(context, 15),
                    roadNameText.getPaddingTop(),
                    NaviUiUtil.dp2px(context, 15),
                    roadNameText.getPaddingBottom());

            // The true flags hand these widgets to the navi view. Anyone replacing one of these
            // widgets must pass the new instance here again.
            naviView.setZoomInIntersectionView(zoomInIntersectionView, true);
            naviView.setTrafficProgressBar(trafficProgressBar, true);
            naviView.setDriveWayView(drivewayView, true);
            naviView.setNaviSpeedView(naviSpeedText);

            serviceAreaLayout = (FrameLayout) rootView.findViewById(R.id.navigation_service_ly);

            restFrontInfo = (LinearLayout) serviceAreaLayout
                    .findViewById(R.id.rest_front_info);
            restFrontInfoInner = (LinearLayout) serviceAreaLayout
                    .findViewById(R.id.rest_front_info_inner);
            serviceIconLayout = (LinearLayout) serviceAreaLayout
                    .findViewById(R.id.service_ly_icon);
            // The six icons are stored in bit order (see serviceIcons), so updateServiceArea can
            // index them directly by bit position.
            serviceIcons[0] = (ImageView) serviceIconLayout
                    .findViewById(R.id.service_area_navi_icon_petrol);
            serviceIcons[1] = (ImageView) serviceIconLayout
                    .findViewById(R.id.service_area_navi_icon_catering);
            serviceIcons[2] = (ImageView) serviceIconLayout
                    .findViewById(R.id.service_area_navi_icon_toilet);
            serviceIcons[3] = (ImageView) serviceIconLayout
                    .findViewById(R.id.service_area_navi_icon_repair);
            serviceIcons[4] = (ImageView) serviceIconLayout
                    .findViewById(R.id.service_area_navi_icon_shopping);
            serviceIcons[5] = (ImageView) serviceIconLayout
                    .findViewById(R.id.service_area_navi_icon_hotel);
            serviceNameText = (TextView) serviceAreaLayout
                    .findViewById(R.id.service_name);

            serviceAreaMoreLayout = (FrameLayout) rootView.findViewById(R.id.navigation_service_more_ly);

            restFrontInfoMore = (LinearLayout) serviceAreaMoreLayout
                    .findViewById(R.id.rest_front_info_more);
            restFrontInfoInnerMore = (LinearLayout) serviceAreaMoreLayout
                    .findViewById(R.id.rest_front_info_inner_more);
            serviceContainerMore = (LinearLayout) serviceAreaMoreLayout
                    .findViewById(R.id.service_container);
            serviceMoreIconLayout = (LinearLayout) serviceAreaMoreLayout
                    .findViewById(R.id.service_more_ly_icon);
            serviceIconsMore[0] = (ImageView) serviceMoreIconLayout
                    .findViewById(R.id.service_area_navi_icon_petrol_more);
            serviceIconsMore[1] = (ImageView) serviceMoreIconLayout
                    .findViewById(R.id.service_area_navi_icon_catering_more);
            serviceIconsMore[2] = (ImageView) serviceMoreIconLayout
                    .findViewById(R.id.service_area_navi_icon_toilet_more);
            serviceIconsMore[3] = (ImageView) serviceMoreIconLayout
                    .findViewById(R.id.service_area_navi_icon_repair_more);
            serviceIconsMore[4] = (ImageView) serviceMoreIconLayout
                    .findViewById(R.id.service_area_navi_icon_shopping_more);
            serviceIconsMore[5] = (ImageView) serviceMoreIconLayout
                    .findViewById(R.id.service_area_navi_icon_hotel_more);
            serviceNameMoreText = (TextView) serviceAreaMoreLayout
                    .findViewById(R.id.service_name_more);
            serviceDistanceText = (TextView) serviceAreaMoreLayout
                    .findViewById(R.id.service_distance);

            // Three corner styles: blue for entries of type 1, plain for the first ordinary
            // service area and light for the second. The rest and fee icons go beside the name
            // when no detail icons are shown.
            cornerBlue = ResourceProvider.getResources(context)
                    .getDrawable(R.drawable.autonavi_corner_blue);
            cornerSmallBlue = ResourceProvider.getResources(context)
                    .getDrawable(R.drawable.autonavi_corner_small_blue);

            corner = ResourceProvider.getResources(context)
                    .getDrawable(R.drawable.autonavi_corner);
            cornerSmall = ResourceProvider.getResources(context)
                    .getDrawable(R.drawable.autonavi_corner_small);

            cornerLight = ResourceProvider.getResources(context)
                    .getDrawable(R.drawable.autonavi_corner_light);
            cornerSmallLight = ResourceProvider.getResources(context)
                    .getDrawable(R.drawable.autonavi_corner_small_light);

            restIcon = ResourceProvider.getResources(context)
                    .getDrawable(R.drawable.navi_icon_rest);
            feeIcon = ResourceProvider.getResources(context)
                    .getDrawable(R.drawable.ic_navi_service_fee);
        } catch (Throwable t) {
            t.printStackTrace();
            ErrorReporter.report(t, "LbsNaviView", "findView()");
        }
    }

    /**
     * Resets the screen to its running state for the current naviType and map show mode. It hides
     * the continue caption, shows remaining and expected info, sets the land settings label and
     * the refresh and speed views, then recomputes road name and info panel visibility.
     */
    public final void updateNaviControls() {
        keepOnNavigationCaption.setVisibility(View.GONE);
        remainingInfoLayout.setVisibility(View.VISIBLE);
        expectInfoLayout.setVisibility(View.VISIBLE);

        // Type 2 turns the land settings button into a pause button, matching toggleNaviPause,
        // which only pauses for that type.
        String settingText = (naviType == 2) ? "暂停"
                : "设置";
        settingsButtonLand.setText(settingText);

        // Show mode 3 is the overview state. The refresh button appears only in that mode and only
        // for type 1, and for type 1 the speed view does the opposite.
        boolean isPreview = naviView.getMapShowMode() == 3;
        boolean isGpsNavi = (naviType == 1);

        refreshButton.setVisibility(isPreview && isGpsNavi ? View.VISIBLE : View.GONE);
        naviView.setSpeedViewVisibility(!isPreview && isGpsNavi ? View.VISIBLE : View.GONE);

        landInfoLayout.updateEmulatorInfo(emulatorSpeedLevel);
        landInfoLayout.updateLandContinueLayout(!isPreview, naviType);
        // Both layouts hide the GPS indicator for type 2.
        landInfoLayout.setGPSViewVisible(2 != naviType);
        portInfoLayout.setGPSViewVisible(2 != naviType);

        updateRoadNameVisibility();
        updateNaviInfoVisibility();
    }

    /**
     * 设置地图视图的内边距
     */
    public final void updateMapPadding() {
        // Keeps the route clear of the panels. In landscape the left inset is the panel width plus
        // 68dp; in portrait the top inset is the portrait panel height plus 68dp. The cached map
        // size is passed along with the insets.
        Rect rect = null;
        if (isLandscape) {
            rect = new Rect(panelWidthLand + NaviUiUtil.dp2px(context, 68),
                    NaviUiUtil.dp2px(context, 58),
                    NaviUiUtil.dp2px(context, 40),
                    NaviUiUtil.dp2px(context, 65));
        } else {
            rect = new Rect(NaviUiUtil.dp2px(context, 65),
                    panelHeightPortrait + NaviUiUtil.dp2px(context, 68),
                    NaviUiUtil.dp2px(context, 65),
                    NaviUiUtil.dp2px(context, 120));
        }
        naviView.setMapViewPadding(rect, mapWidth, mapHeight);
    }

    /**
     * 更新路名的显示状态
     */
    public final void updateRoadNameVisibility() {
        // The road name shows only when the text is non-empty and not the unnamed-road
        // placeholder, navigation is type 1, no time/km view is attached and the map is not in
        // show mode 3.
        boolean hasRoadName = !TextUtils.isEmpty(roadNameText.getText().toString())
                && !"无名道路".equals(roadNameText.getText().toString());
        boolean isGpsMode = (1 == naviType);
        boolean isNotPreview = (3 != naviView.getMapShowMode());

        roadNameText.setVisibility(hasRoadName && isGpsMode && !isTimeKmViewAttached && isNotPreview ? View.VISIBLE : View.GONE);
    }

    /**
     * 更新GPS状态
     */
    public final void updateGpsStatus(int status) {
        // Converts the raw strength through gy.a and pushes the same value to both orientation
        // layouts, so they stay in sync whichever one is visible.
        gy gpsStatus = gy.a(status);

        landInfoLayout.updateGpsStatus(gpsStatus);
        portInfoLayout.updateGpsStatus(gpsStatus);
    }

    /**
     * 更新服务区信息
     */
    public final void updateServiceArea(AMapServiceAreaInfo[] infoArray) {
        try {
            // Hides both service-area panels and stops when there is nothing to show or the panels
            // would clash with other UI: a parallel-road switch, landscape, service details
            // disabled in settings, any show mode but 1, or compact mode. Callers pass null just
            // to force this hidden state.
            if (infoArray == null
                    || infoArray.length == 0
                    || parallelRoadFlags != 0
                    || isLandscape
                    || !AMapNavi.getInstance(context)
                    .getServiceAreaDetailsEnable()
                    || naviView.getMapShowMode() != 1
                    || isCompactMode) {
                serviceAreaMoreLayout.setVisibility(View.GONE);
                serviceAreaLayout.setVisibility(View.GONE);

                return;
            }

            // The first entry fills the more layout with name, distance and facilities. The second
            // entry, if any, fills serviceAreaLayout.
            if (infoArray.length > 0) // 展示moreLayout
            {
                serviceAreaLayout.setVisibility(View.GONE);
                serviceAreaMoreLayout.setVisibility(View.VISIBLE);

                AMapServiceAreaInfo moreInfo = infoArray[0];
                if (moreInfo == null || TextUtils.isEmpty(moreInfo.getName())
                        || moreInfo.getRemainDist() <= 0) {
                    serviceAreaMoreLayout.setVisibility(View.GONE);
                }

                // The toll-station and service-area suffixes are stripped so that only the place
                // name is shown.
                String nameMore = moreInfo.getName().replace("收费站", "")
                        .replace("服务区", "");
                Drawable cornerMore;
                Drawable cornerSmallMore;
                Drawable iconMore;
                if (moreInfo.getType() == 1) {
                    cornerMore = cornerBlue;
                    cornerSmallMore = cornerSmallBlue;
                    iconMore = feeIcon;
                } else {
                    cornerMore = corner;
                    cornerSmallMore = cornerSmall;
                    iconMore = restIcon;
                }
                restFrontInfoMore.setBackground(cornerMore);
                restFrontInfoInnerMore.setBackground(cornerSmallMore);

                // Detail is a bit set of facilities. When any bit is set, the facility icons
                // replace the name icon and the margins change; otherwise the type icon sits left
                // of the name.
                if (moreInfo.getDetail() > 0) {
                    serviceMoreIconLayout.setVisibility(View.VISIBLE);
                    int iconFlags = moreInfo.getDetail();
                    int iconCounter = 0;
                    // Shows at most the first three facilities in bit order. Example: detail 45
                    // (binary 101101) sets bits 0, 2, 3 and 5. Icons 0, 2 and 3 become visible,
                    // bit 5 is the fourth match so icon 5 stays gone, and the unset bits 1 and 4
                    // are gone.
                    for (int i = 0; i < 6; i++) {
                        boolean v = ((iconFlags >> i) & 1) == 1;
                        if (v) {
                            iconCounter++;
                        }
                        if (iconCounter > 3) {
                            serviceIconsMore[i].setVisibility(View.GONE);
                        } else {
                            serviceIconsMore[i].setVisibility(v ? View.VISIBLE
                                    : View.GONE);
                        }
                    }

                    serviceNameMoreText.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, null, null);
                    serviceNameMoreText.setGravity(Gravity.RIGHT
                            | Gravity.BOTTOM);
                    LinearLayout.LayoutParams nameParams =
                            (LinearLayout.LayoutParams) serviceNameMoreText.getLayoutParams();
                    nameParams.setMargins(nameParams.leftMargin,
                            NaviUiUtil.dp2px(context, 5),
                            nameParams.rightMargin,
                            nameParams.bottomMargin);
                    serviceNameMoreText.setLayoutParams(nameParams);

                    serviceDistanceText.setGravity(Gravity.RIGHT
                            | Gravity.CENTER_VERTICAL);
                    LinearLayout.LayoutParams containerParams =
                            (LinearLayout.LayoutParams) serviceContainerMore.getLayoutParams();
                    // A raw pixel margin of 4, unlike the dp-converted margins around it.
                    containerParams.setMargins(0, 4, 0, 0);
                    serviceContainerMore.setLayoutParams(containerParams);
                    FrameLayout.LayoutParams areaParams =
                            (FrameLayout.LayoutParams) serviceAreaLayout.getLayoutParams();
                    // The bottom margin of serviceAreaLayout follows the more layout's shape: 78dp
                    // when the icon row is shown, 53dp when it is not.
                    areaParams.setMargins(areaParams.leftMargin, areaParams.topMargin,
                            areaParams.rightMargin, NaviUiUtil.dp2px(context, 78));
                    serviceAreaLayout.setLayoutParams(areaParams);
                } else {
                    serviceMoreIconLayout.setVisibility(View.GONE);
                    serviceNameMoreText.setCompoundDrawablesWithIntrinsicBounds(
                            iconMore, null, null, null);
                    serviceNameMoreText.setGravity(Gravity.RIGHT
                            | Gravity.TOP);
                    LinearLayout.LayoutParams nameParams =
                            (LinearLayout.LayoutParams) serviceNameMoreText.getLayoutParams();
                    nameParams.setMargins(nameParams.leftMargin,
                            0,
                            nameParams.rightMargin,
                            nameParams.bottomMargin);
                    serviceNameMoreText.setLayoutParams(nameParams);
                    serviceDistanceText.setGravity(Gravity.RIGHT
                            | Gravity.CENTER_VERTICAL);
                    LinearLayout.LayoutParams containerParams =
                            (LinearLayout.LayoutParams) serviceContainerMore.getLayoutParams();
                    containerParams.setMargins(0, 0, 0, 0);
                    serviceContainerMore.setLayoutParams(containerParams);
                    FrameLayout.LayoutParams areaParams =
                            (FrameLayout.LayoutParams) serviceAreaLayout.getLayoutParams();
                    areaParams.setMargins(areaParams.leftMargin, areaParams.topMargin,
                            areaParams.rightMargin, NaviUiUtil.dp2px(context, 53));
                    serviceAreaLayout.setLayoutParams(areaParams);
                }
                serviceNameMoreText.setText(nameMore);
                // The distance text uses 20 and 12 as the two size arguments of formatDistance.
                SpannableStringBuilder sb = NaviUiUtil.formatDistance(
                        moreInfo.getRemainDist(),
                        20,
                        12);
                serviceDistanceText.setText(sb);
            }

            // The second entry goes into serviceAreaLayout, and its name text is set to the
            // formatted distance.
            if (infoArray.length >= 2) // 展示servieLayout
            {
                serviceAreaLayout.setVisibility(View.VISIBLE);

                AMapServiceAreaInfo info = infoArray[1];
                if (info == null || TextUtils.isEmpty(info.getName())
                        || info.getRemainDist() <= 0) {
                    serviceAreaLayout.setVisibility(View.GONE);
                }

                Drawable corner;
                Drawable cornerSmall;
                Drawable icon;
                if (info.getType() == 1) {
                    corner = cornerBlue;
                    cornerSmall = cornerSmallBlue;
                    icon = feeIcon;
                } else {
                    corner = cornerLight;
                    cornerSmall = cornerSmallLight;
                    icon = restIcon;
                }
                restFrontInfo.setBackground(corner);
                restFrontInfoInner.setBackground(cornerSmall);
                // Applies the same three-icon cap as the first entry, this time to serviceIcons.
                int iconFlags = info.getDetail();
                if (iconFlags > 0) {
                    int iconCounter = 0;
                    for (int i = 0; i < 6; i++) {
                        boolean v = ((iconFlags >> i) & 1) == 1;
                        if (v) {
                            iconCounter++;
                        }
                        if (iconCounter > 3) {
                            serviceIcons[i].setVisibility(View.GONE);
                        } else {
                            serviceIcons[i].setVisibility(v ? View.VISIBLE
                                    : View.GONE);
                        }
                    }
                    serviceIconLayout.setVisibility(View.VISIBLE);
                    serviceNameText.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, null, null);
                    serviceNameText.setGravity(Gravity.RIGHT);
                } else {
                    serviceIconLayout.setVisibility(View.GONE);
                    serviceNameText.setCompoundDrawablesWithIntrinsicBounds(
                            icon, null, null, null);
                    serviceNameText.setGravity(Gravity.RIGHT
                            | Gravity.TOP);
                }
                SpannableStringBuilder sb = NaviUiUtil.formatDistance(
                        info.getRemainDist(),
                        20,
                        12);
                serviceNameText.setText(sb);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compact mode hides every info panel. Otherwise, portrait shows one of two panels by navi
     * type while the exit panel is not shown, with type 2 getting the sim panel. Landscape shows
     * only the land footer.
     */
    public final void updateNaviInfoVisibility() {
        if (isCompactMode) {
            infoLayoutPortrait.setVisibility(View.GONE);
            infoLayoutSim.setVisibility(View.GONE);
            footerLandContainer.setVisibility(View.GONE);
        } else {
            infoLayoutPortrait
                    .setVisibility(!isLandscape && !exitLayout.isShown()
                            && (naviType != 2) ? View.VISIBLE
                            : View.GONE);
            infoLayoutSim.setVisibility(!isLandscape && !exitLayout.isShown()
                    && (naviType == 2) ? View.VISIBLE
                    : View.GONE);
            footerLandContainer
                    .setVisibility(isLandscape ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Location type 1 shows "--" instead of a number. Any other type shows the speed truncated to
     * an int, so 57.9 becomes "57".
     */
    public final void updateSpeed(AMapNaviLocation location) {
        try {
            if (1 == location.getLocationType()) {
                naviView.setSpeed("--");
            } else {
                naviView.setSpeed(String.valueOf((int) location.getSpeed()));
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    /**
     * Creates the notify popup once and reuses it. The new data is bound before positioning, and
     * an open suggestion popup is closed so that only one bottom popup is visible.
     */
    public final void showRouteNotify(AMapNaviRouteNotifyData notifyData) {
        if (routeNotifyPopup == null) {
            routeNotifyPopup = new com.amap.api.col._3nl.ga(context);
            routeNotifyPopup.setAnimationStyle(com.lihang.R.dimen.abc_action_bar_icon_vertical_padding_material);
        }

        routeNotifyPopup.b(notifyData);
        showPopupAtBottom(routeNotifyPopup);

        if (suggestPopup != null) {
            suggestPopup.dismiss();
        }
    }

    /**
     * Entry point for each navigation update. The info is cached for onUpdate, then the remaining
     * figures, both orientation layouts, the road name and the arrival text are refreshed in turn.
     * An exception in one step skips the rest for that update.
     */
    public final void updateNaviInfo(InnerNaviInfo info) {
        if (info == null) {
            return;
        }
        try {
            lastNaviInfo = info;

            updateRemainingInfo(info);

            landInfoLayout.updateNaviInfo(info);
            portInfoLayout.updateNaviInfo(info);

            // The road name must be set before updateRoadNameVisibility, which reads the text
            // back.
            roadNameText.setText(info.getCurrentRoadName());

            updateRoadNameVisibility();

            updateEtaText(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新剩余时间、剩余距离及红绿灯信息
     */
    public final void updateRemainingInfo(NaviInfo naviInfo) {
        // Uses the figures for the first via point when the ETA show mode is 1 and a via point
        // exists, otherwise for the whole route. It then picks font sizes from the combined text
        // length so both values fit.
        try {
            int etaShowMode = AMapNavi.getInstance(context)
                    .getNaviSetting()
                    .getEtaShowMode();
            AMapNaviToViaInfo viaInfo = getFirstViaInfo(naviInfo);
            int remainTime;
            int remainDistance;
            int trafficLightCount;
            if (etaShowMode == 1
                    && viaInfo != null) {
                remainTime = viaInfo.getTime();
                remainDistance = viaInfo.getDistance();
                trafficLightCount = viaInfo.getTrafficlightNum();
            } else {
                remainTime = naviInfo.getPathRetainTime();
                remainDistance = naviInfo.getPathRetainDistance();
                trafficLightCount = naviInfo.getRouteRemainLightCount();
            }

            // Long strings shrink both font sizes. A combined length of 14 lowers them by 2 (to 21
            // and 13), and 15 or more lowers them by 4 (to 19 and 11). Example: an 8-character
            // time and a 6-digit distance total 14.
            String timeStrLand = NaviUiUtil.formatRemainTime(remainTime);
            int totalLength = timeStrLand.length()
                    + String.valueOf(remainDistance).length();
            int i = 0;
            if (totalLength >= 15)
                i = 4;
            else if (totalLength > 13)
                i = 2;
            if (remainingDistanceText != null) {
                SpannableStringBuilder remainDistSb = NaviUiUtil.formatDistance(
                        remainDistance,
                        23 - i, 15 - i);
                remainingDistanceText.setText(remainDistSb);
            }
            if (remainingTimeText != null) {
                SpannableStringBuilder remainTimeSb = NaviUiUtil.formatTime(timeStrLand,
                        23 - i, 15 - i);
                remainingTimeText.setText(remainTimeSb);
            }
            if (trafficLightCountText != null) {
                // Traffic lights are shown only for a positive count and a remaining distance
                // below 100000. The icon side is the large font size minus 5, in dp, so 18dp at
                // full size.
                if (trafficLightCount > 0 && (remainDistance < 100000)) {
                    trafficLightCountText.setVisibility(View.VISIBLE);
                    trafficLightIcon.setVisibility(View.VISIBLE);

                    ViewGroup.LayoutParams lightIconParams =
                            trafficLightIcon.getLayoutParams();
                    lightIconParams.width = lightIconParams.height =
                            NaviUiUtil.dp2px(context,
                                    23 - i - 5);
                    trafficLightIcon.setLayoutParams(lightIconParams);

                    SpannableStringBuilder sb = NaviUiUtil.formatTextSpan(
                            String.valueOf(trafficLightCount),
                            23 - i, "", 0);
                    trafficLightCountText.setText(sb);
                } else {
                    trafficLightCountText.setVisibility(View.GONE);
                    trafficLightIcon.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In landscape the left margin is screenWidth times (2 × X ratio − 1). Example: 2000 px wide
     * with ratio 0.65 gives 600 px, and compact with ratio 0.75 gives 1000 px. Portrait has no
     * left margin and a bottom margin of 10dp in compact mode, 64dp otherwise.
     */
    public final void updateRoadNameLayout() {
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) roadNameContainer
                        .getLayoutParams();
        if (isLandscape) {
            layoutParams.leftMargin = (int) (screenWidth * (mapCenterXRatio * 2 - 1));
            layoutParams.bottomMargin = NaviUiUtil.dp2px(context, 10);
        } else {
            if (isCompactMode) {
                layoutParams.bottomMargin = NaviUiUtil.dp2px(context, 10);
            } else {
                layoutParams.bottomMargin = NaviUiUtil.dp2px(context, 64);
            }
            layoutParams.leftMargin = 0;
        }
        roadNameContainer.setLayoutParams(layoutParams);
    }

    /**
     * Keeps the not-avoid record only while it is valid, and fills the limit text and distance
     * label from it; otherwise the record is cleared. Visibility is recomputed either way, so a
     * cleared record hides the layout.
     */
    public final void updateNotAvoidInfo(NaviInfo paramNaviInfo) {
        try {
            if (paramNaviInfo != null) {
                AMapNotAvoidInfo notAvoidInfo =
                        paramNaviInfo.getNotAvoidInfo();
                if (notAvoidInfo != null && notAvoidInfo.isValid()) {
                    this.notAvoidInfo = paramNaviInfo.getNotAvoidInfo();
                    String name =
                            AMapNotAvoidInfo.getLimitText(this.notAvoidInfo.type);
                    // An empty limit text leaves the previous text in place.
                    if (!TextUtils.isEmpty(name)) {
                        forbiddenText.setText(name);
                    }
                    int distToCar = this.notAvoidInfo.distToCar;
                    // The distance label is shown only for a positive distance to the car.
                    if (this.notAvoidInfo.distToCar > 0) {
                        forbiddenLabel.setVisibility(View.VISIBLE);
                        forbiddenLabel
                                .setText(NaviUiUtil.getDistanceText(distToCar));
                    } else {
                        forbiddenLabel.setVisibility(View.GONE);
                    }
                } else {
                    this.notAvoidInfo = null;
                }
            } else {
                this.notAvoidInfo = null;
            }
            updateForbiddenVisibility();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Positions the lane view. In landscape it sits 20dp from the top, with the same left margin
     * as the road name. In compact portrait the top margin is 41dp + screenHeight / 10 * 4 − 51dp;
     * otherwise it is 140dp.
     */
    public final void updateDrivewayLayout() {
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) drivewayContainer
                        .getLayoutParams();
        if (isLandscape) {
            layoutParams.topMargin = NaviUiUtil.dp2px(context, 20);
            layoutParams.leftMargin = (int) (screenWidth * (mapCenterXRatio * 2 - 1));
        } else {
            if (isCompactMode) {
                layoutParams.topMargin =
                        NaviUiUtil.dp2px(context, 41) + screenHeight / 10 * 4 -
                                NaviUiUtil.dp2px(context, 51);
            } else {
                layoutParams.topMargin = NaviUiUtil.dp2px(context, 140);
            }
            layoutParams.leftMargin = 0;
        }
        drivewayContainer.setLayoutParams(layoutParams);
    }

    /**
     * Reads the default display size in pixels and recomputes halfMapHeight from it. The layout
     * methods use these cached values, so this must run after an orientation change.
     */
    public final void updateScreenSize() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        halfMapHeight = screenHeight / 10 * 4;
    }

    /**
     * Stores the style in the view options and asks the view to apply day or night mode again.
     */
    public final void applyMapStyle(MapStyle style) {
        viewOptions.setMapStyle(style, null);
        naviView.updateDayNightMode();
    }

    /**
     * Direction 1 sets navi mode 1 and direction 2 sets mode 0; any other value keeps the current
     * mode. The padding is reset in every case.
     */
    public final void setNaviDirection(int direction) {
        if (direction == 1) {
            naviView.setNaviMode(1);
        } else if (direction == 2) {
            naviView.setNaviMode(0);
        }
        updateMapPadding();
    }

    /**
     * Stores the flag in the view options and asks the view to apply it.
     */
    public final void setAutoChangeZoom(boolean auto) {
        viewOptions.setAutoChangeZoom(auto);
        naviView.updateAutoChangeZoom();

    }

    /**
     * Repositions any popup that is showing after a size or orientation change. In landscape the
     * strategy popup sits right of the land panel with a 5dp gap and is 22dp shorter than the
     * screen. In portrait it is full width and leaves out the panel height plus 50dp, matching
     * showStrategyPopup.
     */
    public final void updatePopupLayouts() {
        try {
            if (routeNotifyPopup != null && routeNotifyPopup.isShowing()) {
                showPopupAtBottom(routeNotifyPopup);
            }
            if (suggestPopup != null && suggestPopup.isShowing()) {
                showPopupAtBottom(suggestPopup);
            }

            if (navigationPopup != null && navigationPopup.isShowing()) {
                if (isLandscape) {
                    navigationPopup.update(
                            panelWidthLand
                                    + NaviUiUtil.dp2px(context, 5),
                            0,
                            screenWidth
                                    - panelWidthLand
                                    - NaviUiUtil.dp2px(context, 5),
                            screenHeight
                                    - NaviUiUtil.dp2px(context, 22)
                    );
                } else {
                    navigationPopup.update(
                            0,
                            0,
                            screenWidth,
                            screenHeight
                                    - panelHeightPortrait
                                    - NaviUiUtil.dp2px(context, 50)
                    );
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Does nothing when the old route id is 0 or equals the new one. Otherwise it shows the
     * suggestion with the road name and the time saved, bound to the old route id, and closes the
     * notify popup so only one bottom popup remains.
     */
    public final void showSuggestChangePath(long oldRouteId, long newRouteId,
                                       int reducedTime, String roadName) {
        if (oldRouteId == 0 || oldRouteId == newRouteId) {
            return;
        }

        try {
            String reducedTimeStr = NaviUiUtil.formatDuration(reducedTime);
            String suggestMsg = "新路线大约节省" + reducedTimeStr;
            if (suggestPopup == null) {
                suggestPopup = new gf(context);
                suggestPopup.setAnimationStyle(com.lihang.R.dimen.abc_action_bar_icon_vertical_padding_material);
            }
            suggestPopup.a(roadName, suggestMsg, oldRouteId);
            showPopupAtBottom(suggestPopup);

            if (routeNotifyPopup != null) {
                routeNotifyPopup.dismiss();
            }

            NaviLog.log("composite", "action:suggestChangePath");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the initial view options from preferences and page settings, pushes them into the
     * view, syncs the broadcast buttons and car direction, then reports the same values to the
     * page callback. Each callback call has its own try, so one failure does not skip the others.
     */
    public final void initNaviOptions() {
        RouteOverlayOptions overlayOptions = new RouteOverlayOptions();
        viewOptions.setRouteOverlayOptions(overlayOptions);

        // Only the ie view gets the custom traffic textures and the start, end and car bitmaps.
        if (naviView instanceof ie) {
            RouteOverlayOptions routeOptions = viewOptions
                    .getRouteOverlayOptions();
            routeOptions
                    .setSmoothTraffic(BitmapFactory.decodeResource(resources,
                            R.drawable.amap_navi_lbs_custtexture_green));
            routeOptions.setUnknownTraffic(BitmapFactory.decodeResource(
                    resources, R.drawable.amap_navi_lbs_custtexture));
            routeOptions.setSlowTraffic(BitmapFactory.decodeResource(resources,
                    R.drawable.amap_navi_lbs_custtexture_slow));
            routeOptions.setJamTraffic(BitmapFactory.decodeResource(resources,
                    R.drawable.amap_navi_lbs_custtexture_bad));
            routeOptions.setVeryJamTraffic(BitmapFactory.decodeResource(
                    resources, R.drawable.amap_navi_lbs_custtexture_grayred));
            routeOptions.setPassRoute(BitmapFactory.decodeResource(resources,
                    R.drawable.amap_navi_lbs_pass_custtexture));
            viewOptions.setStartPointBitmap(ResourceProvider.getStartPointBitmap());
            viewOptions.setEndPointBitmap(BitmapFactory.decodeResource(
                    resources, R.drawable.amap_navi_end_point));
            viewOptions.setCarBitmap(BitmapFactory.decodeResource(resources,
                    R.drawable.amap_navi_lbs_navi_car));
        }
        boolean autoChangeZoom =
                NaviPreferences.getBoolean(
                        context, "SCALE_AUTO_CHANGE", true);
        viewOptions.setAutoChangeZoom(autoChangeZoom);

        // One page setting controls all three cross displays at once.
        boolean showCross = AmapNaviPage.getInstance().isShowCrossImage();
        viewOptions.setRealCrossDisplayShow(showCross);
        viewOptions.setModeCrossDisplayShow(showCross);
        viewOptions.setEyrieCrossDisplay(showCross);
        viewOptions.setTrafficLine(
                AmapNaviPage.getInstance().isTrafficEnable());
        viewOptions.setAutoLockCar(true);
        viewOptions.setLeaderLineEnabled(Color.RED);
        // The day/night style defaults to automatic when no preference is saved.
        int dayNightMode =
                NaviPreferences.getInt(context, "DAY_NIGHT_MODE",
                        MapStyle.AUTO.getValue());
        viewOptions.setMapStyle(MapStyle.getEnum(dayNightMode), null);
        viewOptions.setAfterRouteAutoGray(true);
        viewOptions.setTilt(35);
        viewOptions.setDrawBackUpOverlay(AmapNaviPage
                .getInstance().isDrawBackUpOverlay());
        naviView.setViewOptions(viewOptions);
        naviView.showArrowOnRoute(false);
        // Mute mode overrides the saved broadcast mode with 3; the saved mode defaults to 2.
        int broadcastMode;
        if (AmapRouteActivity.isMuteMode) {
            broadcastMode = 3;
        } else {
            broadcastMode =
                    NaviPreferences.getInt(context,
                            "SCALE_BROADCAST_CHANGE",
                            2);
        }
        setBroadcastState(broadcastMode);

        int carDirection = NaviPreferences.getInt(context,
                "CAR_DIRECTION_MODE",
                2);
        // The saved default of 2 maps to navi mode 0, which updateLockCenter places at 0.75 of the
        // map height.
        setNaviDirection(carDirection);

        INaviInfoCallback callback = AmapNaviPage.getInstance()
                .getCallback();
        if (callback == null) return;

        try {
            callback.onScaleAutoChanged(autoChangeZoom);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            callback.onDayAndNightModeChanged(dayNightMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            callback.onNaviDirectionChanged(carDirection);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (AmapRouteActivity.isMuteMode) {
                broadcastMode = 3;
            }
            callback.onBroadcastModeChanged(broadcastMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (AmapRouteActivity.isMuteMode) {
                callback.onStopSpeaking();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These lifecycle methods forward to the navi view. Failures are reported rather than thrown,
     * so the activity lifecycle continues.
     */
    public final void onResumeNavi() {
        try {
            naviView.onResume();
        } catch (Throwable t) {
            t.printStackTrace();
            ErrorReporter.report(t, "LbsNaviView", "onResume()");
        }
    }

    public final void onPauseNavi() {
        try {
            naviView.onPause();
        } catch (Throwable t) {
            t.printStackTrace();
            ErrorReporter.report(t, "LbsNaviView", "onPause()");
        }
    }

    public final void saveState(Bundle paramBundle) {
        try {
            naviView.onSaveInstanceState(paramBundle);
        } catch (Throwable t) {
            t.printStackTrace();
            ErrorReporter.report(t, "LbsNaviView",
                    "onSaveInstanceState(android.os.Bundle paramBundle)");
        }
    }

    /**
     * Takes the same exit path as the exit buttons: cancel pending handler messages and return the
     * result bundle to the activity.
     */
    public final void closeNavi() {
        closeRouteScreen();
    }

    /**
     * Releases what onCreate set up: window state, time-change registration, custom views, popups,
     * helper, status bar, child views, markers, speech and the page callback, with the navi view
     * destroyed last. A throwable stops the remaining steps and is reported.
     */
    public final void destroyNavi() {
        try {
            NaviUiUtil.refreshActivityWindow(routeActivity);

            if (timeChangeReceiver != null) {
                timeChangeReceiver.removeOnTimeChangeCallBack(context,
                        this);
            }

            // The time/km container is cleared only when something was attached.
            if (isTimeKmViewAttached) {
                timeAndKmContainer.removeAllViews();
            }

            if (routeNotifyPopup != null) {
                routeNotifyPopup.a();
                routeNotifyPopup = null;
            }

            if (suggestPopup != null) {
                suggestPopup.dismiss();
                suggestPopup = null;
            }

            if (naviHelper != null) {
                naviHelper.destroy();
            }

            if (statusBarView != null) {
                statusBarView.onDestroy();
            }

            if (hostView != null) {
                hostView.removeAllViews();
            }

            // removeMarker leaves the keys in place, so the key set can be iterated while markers
            // are removed; clear then empties the map.
            if (markerMap != null) {
                for (AMapNaviMarkerOptions markerOptions : markerMap
                        .keySet()) {
                    removeMarker(markerOptions);
                }

                markerMap.clear();
            }

            if (naviController.getIsUseInnerVoice()) {
                naviController.stopSpeak();
            }

            try {
                INaviInfoCallback callback = AmapNaviPage.getInstance()
                        .getCallback();
                if (callback != null) {
                    callback.onStopSpeaking();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            naviView.onDestroy();
        } catch (Throwable t) {
            t.printStackTrace();
            ErrorReporter.report(t, "LbsNaviView", "onDestroy()");
        }
    }

    /**
     * Applies the compact or full layout for the current orientation, then runs every dependent
     * update so that lock center, margins and visibility match. Compact mode hides the road
     * switches and shrinks the visible info layout (half the screen width and 74dp in landscape,
     * 40dp in portrait). Full mode restores the land panel width or the portrait panel height.
     */
    public final void relayoutNavi() {
        boolean dontZoomOut = !isCompactMode;
        landInfoLayout.expandNaviInfo(dontZoomOut);
        portInfoLayout.expandNaviInfo(dontZoomOut);
        if (isCompactMode) {
            roadSwitchesContainer.setVisibility(View.GONE);
            if (isLandscape) {
                RelativeLayout.LayoutParams paramsLand =
                        (RelativeLayout.LayoutParams) landInfoLayout
                                .getLayoutParams();
                paramsLand.width = screenWidth / 2;
                paramsLand.height = expandedInfoHeightLand;
                landInfoLayout.setVisibility(View.VISIBLE);
                landInfoLayout.setLayoutParams(paramsLand);
                portInfoLayout.setVisibility(View.GONE);
            } else {
                RelativeLayout.LayoutParams paramsPortLand =
                        (RelativeLayout.LayoutParams) portInfoLayout
                                .getLayoutParams();
                paramsPortLand.height = compactPanelHeightPortrait;
                portInfoLayout.setVisibility(View.VISIBLE);
                portInfoLayout.setLayoutParams(paramsPortLand);
                landInfoLayout.setVisibility(View.GONE);
            }
        } else {
            roadSwitchesContainer.setVisibility(View.VISIBLE);
            if (isLandscape) {
                RelativeLayout.LayoutParams paramsLand =
                        (RelativeLayout.LayoutParams) landInfoLayout
                                .getLayoutParams();
                // Height -1 is MATCH_PARENT, so the land panel spans the full height.
                paramsLand.height = -1;
                paramsLand.width = panelWidthLand;
                landInfoLayout.setLayoutParams(paramsLand);
                landInfoLayout.setVisibility(View.VISIBLE);
                portInfoLayout.setVisibility(View.GONE);
            } else {
                RelativeLayout.LayoutParams paramsPortLand =
                        (RelativeLayout.LayoutParams) portInfoLayout
                                .getLayoutParams();
                paramsPortLand.height = panelHeightPortrait;
                portInfoLayout.setVisibility(View.VISIBLE);
                portInfoLayout.setLayoutParams(paramsPortLand);
                landInfoLayout.setVisibility(View.GONE);
            }
        }

        updateLockCenter();
        updateDrivewayLayout();
        updateNaviInfoVisibility();
        updateRoadNameLayout();
        updateTimeKmVisibility();
        updateMiddleVisibility();
        updateForbiddenVisibility();
        updatePreviewVisibility();
        updateLogoMargin();
        naviView.layoutSpeed(isCompactMode, isLandscape, screenWidth);
        hostView.requestLayout();
    }

    /**
     * Lock X is 0.75 in compact landscape, 0.65 in full landscape and 0.5 in portrait. Lock Y is
     * 0.75 for navi mode 0, 0.7 for compact portrait and 0.5 otherwise, so navi mode 0 takes
     * priority over compact mode.
     */
    public final void updateLockCenter() {
        if (isLandscape) {
            mapCenterXRatio = isCompactMode ? 0.75 : 0.65;
        } else {
            mapCenterXRatio = 0.5;
        }
        if (naviView.getNaviMode() == 0) {
            mapCenterYRatio = 0.75;
        } else if (isCompactMode && !isLandscape) {
            mapCenterYRatio = 0.7;
        } else {
            mapCenterYRatio = 0.5;
        }

        naviView.setCustomizedLockCenter(mapCenterXRatio, mapCenterYRatio);
    }

    /**
     * Keeps the map logo clear of the panels. Margins are small in compact mode, and compact
     * landscape shifts the logo past the half-screen panel. In full mode it sits right of the land
     * panel and, while a parallel-road switch is active, right of the switch button as well.
     */
    public final void updateLogoMargin() {
        int bottomMargin;
        int leftMargin;
        if (isCompactMode) {
            if (!isLandscape) {
                bottomMargin = NaviUiUtil.dp2px(context, 10);
            } else {
                bottomMargin = NaviUiUtil.dp2px(context, 12);
            }
            if (!isLandscape) {
                leftMargin = NaviUiUtil.dp2px(context, 5);
            } else {
                leftMargin = screenWidth / 2 + NaviUiUtil.dp2px(context, 12);
            }
        } else {
            if (!isLandscape) {
                bottomMargin = NaviUiUtil.dp2px(context, 80);
            } else {
                bottomMargin = NaviUiUtil.dp2px(context, 72);
            }

            if (!isLandscape) {
                leftMargin = parallelRoadFlags == 0 ?
                        NaviUiUtil.dp2px(context, 5) :
                        NaviUiUtil.dp2px(context, 5) + elevateSwitchesButton.getWidth();
            } else {
                leftMargin = parallelRoadFlags == 0 ?
                        panelWidthLand + NaviUiUtil.dp2px(context, 12) :
                        panelWidthLand + elevateSwitchesButton.getWidth() + NaviUiUtil.dp2px(context, 12);
            }
        }

        aMap.getUiSettings().setLogoBottomMargin(bottomMargin);
        aMap.getUiSettings().setLogoLeftMargin(leftMargin);
    }

    /**
     * Places the time/km container only after the switch button and info panel have real sizes,
     * because a zero width or height means they are not laid out yet. Until then the container
     * keeps its old parameters. The visibility updates run in either case.
     */
    public final void updateTimeKmLayout() {
        if (isLandscape) {
            if (elevateSwitchesButton.getWidth() != 0 && panelWidthLand != 0) {
                RelativeLayout.LayoutParams layoutParams =
                        new RelativeLayout.LayoutParams(-2, -2);
                // Landscape: the container starts 20dp past the land panel plus two switch-button
                // widths, keeps one button width plus 10dp on the right, and takes the button's
                // height.
                layoutParams.leftMargin = NaviUiUtil.dp2px(context, 20) + panelWidthLand +
                        elevateSwitchesButton.getWidth() * 2;
                layoutParams.bottomMargin = NaviUiUtil.dp2px(context, 2);
                layoutParams.rightMargin = NaviUiUtil.dp2px(context, 10) +
                        elevateSwitchesButton.getWidth();
                layoutParams.height = elevateSwitchesButton.getHeight();
                layoutParams.addRule(RelativeLayout.ABOVE, R.id.iv);
                timeAndKmContainer.setLayoutParams(layoutParams);
            }
        } else if (elevateSwitchesButton.getWidth() != 0 &&
                infoLayoutPortrait.getHeight() != 0) {
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(-2, -2);
            // Portrait: the container is centered with one button width plus 10dp on each side and
            // sits 5dp above the info panel.
            layoutParams.leftMargin =
                    NaviUiUtil.dp2px(context, 10) + elevateSwitchesButton.getWidth();
            layoutParams.rightMargin =
                    NaviUiUtil.dp2px(context, 10) + elevateSwitchesButton.getWidth();
            layoutParams.bottomMargin =
                    NaviUiUtil.dp2px(context, 5) + infoLayoutPortrait.getHeight();
            layoutParams.height = elevateSwitchesButton.getHeight();
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.iv);
            timeAndKmContainer.setLayoutParams(layoutParams);
        }
        updateTimeKmVisibility();
        updateMiddleVisibility();
        updateBottomVisibility();
        updateRoadNameVisibility();
    }

    /**
     * Touches the container only when a view was attached; compact mode hides it.
     */
    public final void updateTimeKmVisibility() {
        if (isTimeKmViewAttached) {
            timeAndKmContainer
                    .setVisibility(!isCompactMode ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The custom middle and bottom views are shown only after the caller has added one. The middle
     * view shows only in portrait outside compact mode, and the bottom view only in portrait.
     */
    public final void updateMiddleVisibility() {
        if (middleContainer.getChildCount() > 0) {
            middleContainer
                    .setVisibility(!isLandscape && !isCompactMode ? View.VISIBLE
                            : View.GONE);
        }
    }

    public final void updateBottomVisibility() {
        if (customBottomContainer.getChildCount() > 0) {
            customBottomContainer
                    .setVisibility(!isLandscape ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * For type 2 the settings and continue buttons act as a pause/resume toggle (see
     * isNaviPaused). For any other type they open the strategy popup.
     */
    public final void toggleNaviPause() {
        if (naviType == 2) {
            if (isNaviPaused) {
                String label = "开始";
                settingsButtonLand.setText(label);
                continueButton.setText(label);
                naviController.pauseNavi();

                isNaviPaused = false;
            } else {
                String label = "暂停";
                continueButton.setText(label);
                settingsButtonLand.setText(label);
                naviController.resumeNavi();

                isNaviPaused = true;
            }
        } else {
            showStrategyPopup();
        }
    }

    /**
     * Shows the strategy popup at the bottom, dims the activity window to 0.7 alpha and starts the
     * one-second countdown. In landscape the sizing leaves the land panel and a 5dp gap uncovered;
     * in portrait it leaves the info panel and 50dp.
     */
    public final void showStrategyPopup() {
        try {

            if (isLandscape) {
                navigationPopup.setHeight(screenHeight
                        - NaviUiUtil.dp2px(context, 22));

                navigationPopup.setWidth(screenWidth
                        - panelWidthLand - NaviUiUtil.dp2px(context, 5));

                navigationPopup.showAtLocation(hostView, Gravity.BOTTOM,
                        panelWidthLand + NaviUiUtil.dp2px(context, 5), 0);
            } else {
                navigationPopup.setHeight(screenHeight
                        - panelHeightPortrait - NaviUiUtil.dp2px(context, 50));

                navigationPopup.setWidth(screenWidth);

                navigationPopup.showAtLocation(hostView, Gravity.BOTTOM, 0, 0);
            }

            final WindowManager.LayoutParams params = routeActivity
                    .getWindow().getAttributes();
            params.alpha = 0.7F;
            routeActivity.getWindow().setAttributes(params);

            // On dismiss, the countdown stops, the window alpha returns to 1 and the broadcast
            // buttons are resynced. The strategy is then read again from preferences, and only a
            // changed value triggers a reroute and the strategy callback.
            navigationPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public final void onDismiss() {
                    try {
                        handler.sendEmptyMessage(2);

                        params.alpha = 1.0F;
                        routeActivity.getWindow().setAttributes(params);
                        refreshBroadcastState();
                        int currentStrategy =
                                RouteStrategyUtil.getStrategy(routeActivity);
                        if (currentStrategy == strategy) {
                            return;
                        }
                        NaviLog.log("composite",
                                "strategy:"
                                        + currentStrategy);

                        strategy = currentStrategy;
                        recalculateRouteWith(currentStrategy);
                        INaviInfoCallback callback =
                                AmapNaviPage.getInstance()
                                        .getCallback();
                        if (callback != null) {
                            callback.onStrategyChanged(currentStrategy);
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            });

            // The flag is set before the first tick so that message 1 keeps rescheduling until the
            // dismissal sends message 2.
            isPopupTimerActive = true;

            handler.sendEmptyMessage(1);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Keeps the traffic button's selected state matching the map's traffic layer; the null check
     * covers a failed lookup in findViews.
     */
    public final void setTrafficEnabled(boolean enabled) {
        aMap.setTrafficEnabled(enabled);
        if (tmcButton != null) {
            tmcButton.setSelected(enabled);
        }
    }

    /**
     * Reads the broadcast mode again the same way initNaviOptions does (3 when muted, else the
     * saved mode defaulting to 2) and updates the mute indicator in the status bar.
     */
    public final void refreshBroadcastState() {
        int broadcastMode;
        if (AmapRouteActivity.isMuteMode) {
            broadcastMode = 3;
        } else {
            broadcastMode = NaviPreferences
                    .getInt(context, "SCALE_BROADCAST_CHANGE",
                            2);
        }
        setBroadcastState(broadcastMode);

        if (statusBarView != null && statusBarView.getVolumeView() != null) {
            statusBarView.getVolumeView().updateMuteMode();
        }
    }

    /**
     * For modes 1, 2 and 3, exactly one of the three broadcast buttons is selected and the main
     * broadcast button shows the matching icon. Any other value clears all three selections and
     * leaves the icon unchanged.
     */
    public final void setBroadcastState(int broadcastMode) {
        silenceButton.setSelected(broadcastMode == 3);
        detailButton.setSelected(broadcastMode == 2);
        conciseButton.setSelected(broadcastMode == 1);

        if (broadcastMode == 3) {
            broadcastButton.setDayNightModeImageResource(
                    R.drawable.btn_broadcast_silence_selected,
                    R.drawable.btn_broadcast_silence_selected);
        } else if (broadcastMode == 2) {
            broadcastButton.setDayNightModeImageResource(
                    R.drawable.btn_broadcast_detail_day,
                    R.drawable.btn_broadcast_detail_night);
        } else if (broadcastMode == 1) {
            broadcastButton.setDayNightModeImageResource(
                    R.drawable.btn_broadcast_concise_day,
                    R.drawable.btn_broadcast_concise_night);
        }
    }

    /**
     * The preview button is hidden when the ha view's S() returns true, and also in show mode 3.
     * For the ie view only the show mode matters.
     */
    public final void updatePreviewVisibility() {
        if (previewButton != null) {
            boolean shouldHidePreview = naviView instanceof com.amap.api.col._3nl.ha &&
                    ((com.amap.api.col._3nl.ha) naviView).S();
            previewButton.setVisibility(shouldHidePreview ? View.GONE :
                    (naviView.getMapShowMode() == 3 ?
                            View.GONE : View.VISIBLE));
        }
    }

    /**
     * Cycles medium → high → low → medium, setting the emulator speed to 120, 40 or 80 and the
     * matching label. For any other level only the land info refresh runs.
     */
    public final void toggleEmulatorSpeed() {
        switch (emulatorSpeedLevel) {
            case 1: // low -> medium
                naviController.setEmulatorNaviSpeed(80);
                emulatorSpeedLevel = 2;
                speedModeText.setText("中速");
                break;
            case 2: // medium -> high
                naviController.setEmulatorNaviSpeed(120);
                emulatorSpeedLevel = 3;
                speedModeText.setText("高速");
                break;
            case 3: // high -> low
                naviController.setEmulatorNaviSpeed(40);
                emulatorSpeedLevel = 1;
                speedModeText.setText("低速");
                break;
        }
        landInfoLayout.updateEmulatorInfo(emulatorSpeedLevel);
    }

    /**
     * Switches between show modes 1 and 2. From any other mode, including 3, it goes to 2.
     */
    public final void togglePreviewMode() {
        try {
            if (naviView.getMapShowMode() == 2) {
                naviView.updateMapShowMode(1);
            } else {
                naviView.updateMapShowMode(2);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Records the navi type, tells the view that navigation started, forces show mode 1 and resets
     * the controls for that type.
     */
    public final void startNavi(int paramInt) {
        try {
            naviType = paramInt;
            naviView.onNaviStart();
            naviView.updateMapShowMode(1);
            updateNaviControls();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refuses to reroute after arrival. Otherwise it reapplies window setup when the config mode
     * is 0, asks the engine to recalculate with the given strategy, and stamps the time that
     * recalculateRoute throttles on.
     */
    public final void recalculateRouteWith(int strategy) {
        try {
            if (naviView.isArrivedEnd()) {
                ToastUtil.show(context, "已到达目的地");
                return;
            }
            NaviLog.log("composite", "action:recalculate");
            NaviConfig naviConfig =
                    NaviConfig.getInstance(routeActivity);
            if (naviConfig.getMode() == 0) {
                NaviUiUtil.setupActivityWindow(routeActivity);
            }
            naviController.reCalculateRoute(strategy);
            lastRecalculateTime = System.currentTimeMillis();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * A manual refresh within 6000 ms of the last reroute only shows a toast. Example: after a
     * reroute at t, a tap at t+4 s shows the toast, while a tap at t+7 s reroutes with the stored
     * strategy.
     */
    public final void recalculateRoute() {
        if (System.currentTimeMillis() - lastRecalculateTime > 6000L) {
            recalculateRouteWith(strategy);
        } else {
            ToastUtil.show(routeActivity, "当前为最优路线");
        }
    }

    public final void toggleTraffic() {
        setTrafficEnabled(!aMap.isTrafficEnabled());
    }

    public final void resetMapShowMode() {
        naviView.updateMapShowMode(1);
    }

    /**
     * Slides the portrait info panel out and the exit panel in, and schedules message 3 so the
     * exit panel hides itself after 10 seconds.
     */
    public final void showExitPanel() {
        infoLayoutPortrait.setVisibility(View.GONE);
        infoLayoutPortrait.startAnimation(infoPanelHideAnim);
        exitLayout.setVisibility(View.VISIBLE);
        exitLayout.startAnimation(exitPanelShowAnim);
        handler.sendEmptyMessageDelayed(3, 10000L);
    }

    /**
     * Cancels the pending auto-hide first, so a manual close and the timeout cannot both run. The
     * portrait info panel is restored only in portrait, because landscape uses the land footer
     * instead.
     */
    public final void hideExitPanel() {
        handler.removeMessages(3);
        exitLayout.setVisibility(View.GONE);
        exitLayout.startAnimation(exitPanelHideAnim);
        if (!isLandscape) {
            infoLayoutPortrait.setVisibility(View.VISIBLE);
            infoLayoutPortrait.startAnimation(infoPanelShowAnim);
        }
    }

    /**
     * Adds the caller's view at its content size. updateMiddleVisibility shows the container only
     * once it has a child.
     */
    public final void addMiddleView(View view) {
        if (view != null && middleContainer != null) {
            middleContainer.addView(view,
                    new FrameLayout.LayoutParams(-2, -2));
        }
    }

    /**
     * The view must carry layout params; their height sizes both the container and the child, at
     * full width.
     */
    public final void addCustomBottomView(View paramView) {
        try {
            if (paramView == null || paramView.getLayoutParams() == null) {
                return;
            }

            if (customBottomContainer != null) {
                customBottomContainer
                        .setLayoutParams(new LinearLayout.LayoutParams(-1, paramView
                                .getLayoutParams().height));
                customBottomContainer.addView(
                        paramView,
                        new FrameLayout.LayoutParams(-1, paramView
                                .getLayoutParams().height));
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Swaps the single broadcast button for the three-way group, and shows the touch layer that
     * closes the group on a tap outside it.
     */
    public final void showBroadcastPanel() {
        broadcastButton.setVisibility(View.GONE);
        broadcastButtonGroup.setVisibility(View.VISIBLE);
        broadcastButtonGroup.startAnimation(broadcastPanelShowAnim);
        topLayer.setVisibility(View.VISIBLE);
    }

    /**
     * The single broadcast button comes back only in show mode 3, matching onNaviViewShowMode.
     */
    public final void hideBroadcastPanel() {
        broadcastButton
                .setVisibility(naviView.getMapShowMode() == 3 ?
                        View.VISIBLE : View.GONE);
        broadcastButtonGroup.setVisibility(View.GONE);
        topLayer.setVisibility(View.GONE);
    }

    /**
     * Maps the tapped id to a mode: silence 3, concise 1, anything else 2. The popup, the buttons
     * and the status-bar mute indicator are all updated so that they agree.
     */
    public final void onBroadcastButtonClick(int id) {
        hideBroadcastPanel();
        int mode;

        if (R.id.navi_lbs_silence == id) {
            mode = 3;
        } else if (R.id.navi_lbs_concise == id) {
            mode = 1;
        } else {
            mode = 2;
        }

        if (navigationPopup != null) {
            navigationPopup.setBroadcastMode(mode);
        }

        setBroadcastState(mode);

        if (statusBarView != null && statusBarView.getVolumeView() != null) {
            statusBarView.getVolumeView().updateMuteMode();
        }

        NaviLog.log("composite", "broadcast:" + mode);

    }

    /**
     * Hides the running info and controls once the destination is reached.
     * updateForbiddenVisibility then hides the notice, because the view reports arrival.
     */
    public final void onArrivedEnd() {
        keepOnNavigationCaption.setVisibility(View.GONE);
        tmcButton.setVisibility(View.GONE);
        broadcastButton.setVisibility(View.GONE);
        roadNameText.setVisibility(View.GONE);
        remainingInfoLayout.setVisibility(View.GONE);
        expectInfoLayout.setVisibility(View.GONE);

        naviView.onArrivedEnd();

        updateForbiddenVisibility();
    }

    /**
     * Cancels all pending handler messages before closing, so no timer fires against a closing
     * screen, then hands the result bundle to the activity.
     */
    public final void closeRouteScreen() {
        handler.removeCallbacksAndMessages(null);

        Bundle resultBundle = new Bundle();
        resultBundle.putInt("from", 2);
        resultBundle.putInt("route_id", routeId);
        routeActivity.closeScr(resultBundle);

    }

    /**
     * The notice shows only when a valid record exists, the map is not in show mode 3, compact
     * mode is off and the destination has not been reached.
     */
    public final void updateForbiddenVisibility() {
        if (naviView.getMapShowMode() != 3 && !isCompactMode
                && !naviView.isArrivedEnd() && notAvoidInfo != null) {
            forbiddenLayout.setVisibility(View.VISIBLE);
        } else {
            forbiddenLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes orientation and screen size, pushes them to the view and popup, and recalculates
     * the map padding. In landscape the service-area panels are hidden. The full relayout happens
     * in onLayoutChanged.
     */
    public final void onConfigurationChanged() {
        try {
            this.isLandscape = this.naviView.isOrientationLandscape();
            this.naviView.setIsLandscapeScreen(this.isLandscape);
            if (this.navigationPopup != null) {
                this.navigationPopup
                        .setRoadConditionScale(this.isLandscape);
            }
            this.updateScreenSize();
            this.updateMapPadding();

            if (this.isLandscape) {
                this.updateServiceArea(null);
            }
        } catch (Throwable t) {
            t.printStackTrace();

            ErrorReporter.report(
                    t,
                    "LbsNaviView",
                    "onConfigurationChanged(Configuration newConfig)");
        }
    }

    /**
     * Acts only when the view's size differs from the cached map size, so repeated layout passes
     * at the same size do no work. A size change runs the whole relayout chain, then updates the
     * lock center, padding and intersection view placement.
     */
    public final void onLayoutChanged() {
        try {

            if (mapHeight != naviView.getHeight()
                    || mapWidth != naviView.getWidth()) {
                mapHeight = naviView.getHeight();
                mapWidth = naviView.getWidth();

                relayoutPanels();
                updateLockCenter();
                updateMapPadding();
                naviView.layoutIntersectionView(isLandscape, screenWidth, screenHeight);
            }
        } catch (Throwable t) {
            t.printStackTrace();

            ErrorReporter.report(
                    t,
                    "LbsNaviView",
                    "onLayout(boolean changed, int left, int top, int right, int bottom)");
        }
    }

    /**
     * Lays out everything that depends on orientation: bottom padding, status bar, the ha view's
     * padding and size (map width minus 15 px, height minus the bottom padding), the traffic bar,
     * the time/km container and popups, and finally relayoutNavi.
     */
    @SuppressLint({"NewApi", "ResourceType"})
    public final void relayoutPanels() {
        int bottomPadding = (int) resources
                .getDimension(!isLandscape ? R.dimen.navi_below_margin_footer
                        : R.dimen.drive_common_margin_small);
        bottomLayout.setPadding(
                bottomLayout.getPaddingLeft(),
                bottomLayout.getPaddingTop(),
                bottomLayout.getPaddingRight(),
                bottomPadding);
        statusBarView.layoutView(context, NaviUiUtil.getStatusBarMode(context));

        if (naviView instanceof com.amap.api.col._3nl.ha) {
            CoreMapViewPadding padding = new CoreMapViewPadding();
            padding.screenWidth = mapWidth;
            padding.screenHeight = mapHeight;

            ((com.amap.api.col._3nl.ha) naviView)
                    .k(padding);
            ((com.amap.api.col._3nl.ha) naviView)
                    .I(mapWidth - 3 * 5, mapHeight
                            - bottomPadding);
        }

        naviView.layoutTMC(isLandscape, mapWidth, mapHeight);
        updateTimeKmLayout();
        updatePopupLayouts();
        relayoutNavi();
    }

    /**
     * While the speed view is shown, the forbidden notice's top margin is its offset plus 6dp;
     * otherwise it is 6dp. Example: an offset of 40 gives 46dp.
     */
    public final void updateForbiddenMargin() {
        (((ViewGroup.MarginLayoutParams) forbiddenLayout
                .getLayoutParams())).topMargin = isSpeedViewShown ? NaviUiUtil.dp2px(
                context, speedViewOffset + 6) : NaviUiUtil.dp2px(context, 6);
        forbiddenLayout.setLayoutParams(
                ((ViewGroup.LayoutParams) forbiddenLayout.getLayoutParams()));
    }

    /**
     * A null status is ignored, and type 2 hides both switch buttons. For other types each flag
     * controls its own button: 0 hides it, 1 selects it, 2 deselects it, and other nonzero values
     * show it without changing the selection. The elevated button uses INVISIBLE, so it keeps the
     * width that layout code reads.
     */
    public final void updateParallelRoadButtons(AMapNaviParallelRoadStatus status) {
        if (status == null) {
            return;
        }

        try {
            if (naviType == 2) {
                roadSwitchesButton.setVisibility(View.GONE);
                elevateSwitchesButton.setVisibility(View.INVISIBLE);
            } else {
                parallelRoadFlags = status.getmParallelRoadStatusFlag() +
                        status.getmElevatedRoadStatusFlag();
                if (parallelRoadFlags == 0) {
                    roadSwitchesButton.setVisibility(View.GONE);
                    elevateSwitchesButton.setVisibility(View.INVISIBLE);
                } else {
                    // Any active switch hides the service-area panels.
                    updateServiceArea(null);
                    if (status.getmParallelRoadStatusFlag() != 0) {
                        roadSwitchesButton.setVisibility(View.VISIBLE);
                        if (status.getmParallelRoadStatusFlag() == 1) {
                            roadSwitchesButton.setSelected(true);
                        }
                        if (status.getmParallelRoadStatusFlag() == 2) {
                            roadSwitchesButton.setSelected(false);
                        }
                    } else {
                        roadSwitchesButton.setVisibility(View.GONE);
                    }

                    if (status.getmElevatedRoadStatusFlag() != 0) {
                        elevateSwitchesButton.setVisibility(View.VISIBLE);
                        if (status.getmElevatedRoadStatusFlag() == 1) {
                            elevateSwitchesButton.setSelected(true);
                        }
                        if (status.getmElevatedRoadStatusFlag() == 2) {
                            elevateSwitchesButton.setSelected(false);
                        }
                    } else {
                        elevateSwitchesButton.setVisibility(View.INVISIBLE);
                    }
                }

                updateLogoMargin();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the arrival clock text from the remaining route time: a day part, an optional AM/PM
     * part, then the time of day. The text is hidden in via-point ETA mode, where the other
     * figures describe the via point. Synchronized because both onUpdate and updateNaviInfo call
     * it.
     */
    public final synchronized void updateEtaText(InnerNaviInfo naviInfo) {
        if (naviInfo == null) {
            return;
        }

        try {
            AMapNaviToViaInfo viaInfo = getFirstViaInfo(naviInfo);
            int etaShowMode = AMapNavi.getInstance(context)
                    .getNaviSetting().getEtaShowMode();

            if (etaShowMode == 1
                    && viaInfo != null) {
                expectDateText.setVisibility(View.GONE);
                return;
            }

            boolean is24Hour = DateFormat.is24HourFormat(context);
            StringBuffer sb = new StringBuffer();
            sb.append(NaviUiUtil
                    .getEtaDayText(naviInfo.getPathRetainTime()));
            String amPmStr = NaviUiUtil
                    .getAmPmText(is24Hour, naviInfo.getPathRetainTime());
            if (amPmStr != null) {
                sb.append(amPmStr);
            }
            sb.append(NaviUiUtil
                    .getEtaClockText(naviInfo.getPathRetainTime(),
                            is24Hour));
            expectDateText.setVisibility(View.VISIBLE);
            expectDateText.setText(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only when the shown state changes. The margin update is posted to the UI thread only
     * while the forbidden notice is visible, so a hidden notice keeps its old margin until the
     * next change.
     */
    @Override
    public final void speedViewShowOrHideIntervalSegment(boolean paramBoolean, float paramFloat) {
        if (isSpeedViewShown != paramBoolean) {
            isSpeedViewShown = paramBoolean;
            speedViewOffset = (int) paramFloat;

            if (forbiddenLayout.isShown()) {
                routeActivity.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        updateForbiddenMargin();
                    }
                });
            }
        }
    }

    @Override
    public final void onNaviSetting() {

    }

    /**
     * A map mode change can move the lock point, since navi mode 0 uses a different Y ratio.
     */
    @Override
    public final void onNaviMapMode(int mapMode) {
        updateLockCenter();
    }

    @Override
    public final void onNaviCancel() {

    }

    /**
     * Returns false for every back click.
     */
    @Override
    public final boolean onNaviBackClick() {
        return false;
    }

    @Override
    public final void onNaviTurnClick() {

    }

    @Override
    public final void onNextRoadClick() {

    }

    @Override
    public final void onScanViewButtonClick() {

    }

    @Override
    public final void onLockMap(boolean paramBoolean) {
    }

    /**
     * Caches the map size, the landscape flag and the portrait panel width, then updates the
     * screen size, the padding and the intersection view placement.
     */
    @Override
    public final void onNaviViewLoaded() {
        NaviUiUtil.refreshActivityWindow(routeActivity);
        mapHeight = naviView.getHeight();
        mapWidth = naviView.getWidth();
        portInfoWidth = portInfoLayout
                .getWidth();
        isLandscape = naviView
                .isOrientationLandscape();
        if (navigationPopup != null) {
            navigationPopup
                    .setRoadConditionScale(isLandscape);
        }

        updateScreenSize();
        updateMapPadding();

        naviView.layoutIntersectionView(isLandscape, screenWidth, screenHeight);
    }

    /**
     * Map type 6 counts as night. Every night-aware widget and the popup are switched, and then
     * the page callback is told.
     */
    @Override
    public final void onMapTypeChanged(int mapType) {
        boolean isDarkMode = (mapType == 6);

        if (statusBarView != null) {
            statusBarView.processNightMode(isDarkMode);
        }

        if (tmcButton != null) {
            tmcButton.processNightMode(isDarkMode);
        }

        if (broadcastButton != null) {
            broadcastButton.processNightMode(isDarkMode);
        }

        if (settingsButtonPortrait != null) {
            settingsButtonPortrait.processNightMode(isDarkMode);
        }

        if (exitButtonPortrait != null) {
            exitButtonPortrait.processNightMode(isDarkMode);
        }

        if (remainingDistanceText != null) {
            remainingDistanceText.processNightMode(isDarkMode);
        }

        if (trafficLightCountText != null) {
            trafficLightCountText.processNightMode(isDarkMode);
        }

        if (trafficLightIcon != null) {
            trafficLightIcon.processNightMode(isDarkMode);
        }

        if (remainingTimeText != null) {
            remainingTimeText.processNightMode(isDarkMode);
        }

        if (exitButtonLand != null) {
            exitButtonLand.processNightMode(isDarkMode);
        }

        if (settingsButtonLand != null) {
            settingsButtonLand.processNightMode(isDarkMode);
        }

        if (continueButton != null) {
            continueButton.processNightMode(isDarkMode);
        }

        if (exitButtonSim != null) {
            exitButtonSim.processNightMode(isDarkMode);
        }

        if (exitNaviText != null) {
            exitNaviText.processNightMode(isDarkMode);
        }

        if (cancelNaviText != null) {
            cancelNaviText.processNightMode(isDarkMode);
        }

        if (roadNameText != null) {
            roadNameText.processNightMode(isDarkMode);
            roadNameText.setPadding(
                    NaviUiUtil.dp2px(context, 15),
                    roadNameText.getPaddingTop(),
                    NaviUiUtil.dp2px(context, 15),
                    roadNameText.getPaddingBottom());

        }

        if (navigationPopup != null) {
            navigationPopup.processNightMode(isDarkMode);
        }

        if (zoomInButton != null) {
            zoomInButton.processNightMode(isDarkMode);
        }

        if (zoomOutButton != null) {
            zoomOutButton.processNightMode(isDarkMode);
        }

        if (refreshButton != null) {
            refreshButton.processNightMode(isDarkMode);
        }

        if (previewButton != null) {
            previewButton.processNightMode(isDarkMode);
        }

        if (alertLayout != null) {
            alertLayout.processNightMode(isDarkMode);
        }

        if (infoLayoutPortrait != null) {
            infoLayoutPortrait.processNightMode(isDarkMode);
        }

        if (infoLayoutSim != null) {
            infoLayoutSim.processNightMode(isDarkMode);
        }

        if (roadSwitchesButton != null) {
            roadSwitchesButton.processNightMode(isDarkMode);
        }

        if (elevateSwitchesButton != null) {
            elevateSwitchesButton.processNightMode(isDarkMode);
        }

        if (forbiddenLabel != null) {
            forbiddenLabel.processNightMode(isDarkMode);
        }

        if (broadcastButtonGroup != null) {
            broadcastButtonGroup.processNightMode(isDarkMode);
        }

        if (conciseButton != null) {
            conciseButton.processNightMode(isDarkMode);
        }

        if (detailButton != null) {
            detailButton.processNightMode(isDarkMode);
        }

        if (silenceButton != null) {
            silenceButton.processNightMode(isDarkMode);
        }

        if (broadcastDivider1 != null) {
            broadcastDivider1.processNightMode(isDarkMode);
        }

        if (broadcastDivider2 != null) {
            broadcastDivider2.processNightMode(isDarkMode);
        }

        INaviInfoCallback callback = AmapNaviPage.getInstance()
                .getCallback();
        if (callback != null) {
            callback.onMapTypeChanged(mapType);
        }
    }

    /**
     * Switches widgets between the running and overview states. Mode 3 shows zoom, traffic,
     * broadcast and continue controls and hides the remaining info, and mode 2 selects the preview
     * button. Any mode other than 1 hides the service-area panels.
     */
    @Override
    public final void onNaviViewShowMode(int mapShowMode) {
        try {
            boolean isPreview = (mapShowMode == 3);
            boolean isGpsNavi = (naviType == 1);

            previewButton.setSelected(mapShowMode == 2);
            landInfoLayout.updateLandContinueLayout(!isPreview, naviType);


            zoomLayout.setVisibility(isPreview ? View.VISIBLE : View.GONE);

            refreshButton.setVisibility(isPreview && isGpsNavi ? View.VISIBLE : View.GONE);
            naviView.setSpeedViewVisibility(!isPreview && isGpsNavi ? View.VISIBLE : View.GONE);

            tmcButton.setVisibility(isPreview ? View.VISIBLE : View.GONE);
            broadcastButton.setVisibility(isPreview ? View.VISIBLE : View.GONE);
            keepOnNavigationCaption.setVisibility(isPreview ? View.VISIBLE : View.GONE);

            remainingInfoLayout.setVisibility(isPreview ? View.GONE : View.VISIBLE);
            expectInfoLayout.setVisibility(isPreview ? View.GONE : View.VISIBLE);

            // Leaving mode 3 also closes an open broadcast panel, so its touch layer does not stay
            // over the map.
            if (!isPreview) {
                hideBroadcastPanel();
            }

            updatePreviewVisibility();

            updateRoadNameVisibility();

            updateForbiddenVisibility();

            aMap.getUiSettings().setScaleControlsEnabled(isPreview);


            if (mapShowMode != 1) {
                updateServiceArea(null);
            }
        } catch (Throwable t) {
            t.printStackTrace();

            ErrorReporter.report(
                    t,
                    "LbsNaviView",
                    "setCarLock(boolean isLock, boolean autoRestore)");
        }
    }

    /**
     * A long press on the preview button sets a shared flag and consumes the event.
     */
    @Override
    public final boolean onLongClick(View paramView) {
        if (previewButton == paramView) {
            NaviUiUtil.longClickTriggered = true;
            return true;
        }
        return false;
    }

    /**
     * Dispatches every registered button by id; each matching branch runs one action and returns.
     * Exceptions are reported, not thrown.
     */
    @Override
    public final void onClick(View v) {
        try {
            int itemId = v.getId();
            // Parallel-road switching is refused after arrival. The road switch button sends type
            // 1 and the elevated switch button sends type 2.
            if (R.id.navigation_road_switches == itemId) {
                if (naviView.isArrivedEnd()) {
                    ToastUtil.show(context, "已到达目的地");
                    return;
                }
                naviController.switchParallelRoad(1);
                return;
            }
            if (R.id.navigation_elevate_switches == itemId) {
                if (naviView.isArrivedEnd()) {
                    ToastUtil.show(context, "已到达目的地");
                    return;
                }
                naviController.switchParallelRoad(2);
                return;
            }
            if (R.id.keep_on_navigation_caption_portrait == itemId || R.id.navi_sdk_lbs_naviinfo_land_navi_continue == itemId) {
                naviView.updateMapShowMode(1);
                return;
            }
            if (R.id.navigation_settings_portrait == itemId || R.id.navigation_settings_land == itemId || R.id.autonavi_continue_navi == itemId) {
                toggleNaviPause();
                return;
            }
            if (R.id.exit_navigation_portrait == itemId || R.id.exit_navigation_land == itemId || R.id.exit_navigation_sim == itemId) {
                // Type 2, or a page that turns off the exit dialog, closes at once. Otherwise the
                // exit button toggles the confirmation panel.
                if (naviType == 2 || !AmapNaviPage.getInstance().showExitNaviDialog()) {
                    closeRouteScreen();
                    return;
                } else if (exitLayout.getVisibility() == View.VISIBLE) {
                    hideExitPanel();
                    return;
                } else {
                    showExitPanel();
                    return;
                }
            }
            if (R.id.btn_port_navi_refresh == itemId) {
                recalculateRoute();
                return;
            }
            if (R.id.autonavi_speed_mode == itemId || R.id.sim_speed == itemId) {
                toggleEmulatorSpeed();
                return;
            }
            if (R.id.exit_navi_tv == itemId) {
                closeRouteScreen();
                return;
            }
            if (R.id.cancel_navi_tv == itemId) {
                hideExitPanel();
                return;
            }
            if (R.id.navigation_zoom_out == itemId) {
                naviView.zoomOut();
                return;
            }
            if (R.id.navigation_zoom_in == itemId) {
                naviView.zoomIn();
                return;
            }
            if (R.id.navigation_preview == itemId) {
                togglePreviewMode();
                return;
            }
            if (R.id.navi_sdk_lbs_navi_route_tmc == itemId) {
                toggleTraffic();
                return;
            }
            if (R.id.navi_sdk_lbs_broadcast == itemId) {
                showBroadcastPanel();
                return;
            }
            if (R.id.navi_lbs_silence == itemId || R.id.navi_lbs_concise == itemId || R.id.navi_lbs_detail == itemId) {
                onBroadcastButtonClick(itemId);
            }
        } catch (Throwable th) {
            th.printStackTrace();
            ErrorReporter.report(th, "LbsNaviView", "onClick(View v)");
        }
    }

    /**
     * Zoom-in is disabled at exactly zoom 20 and zoom-out at exactly zoom 3. Reaching one limit
     * returns early without enabling the other button again.
     */
    @Override
    public final void onCameraChange(CameraPosition position) {
        float zoom = position.zoom;
        if (zoom == 20.0F) {
            zoomInButton.setEnabled(false);
            return;
        }
        if (zoom == 3.0F) {
            zoomOutButton.setEnabled(false);
            return;
        }
        zoomInButton.setEnabled(true);
        zoomOutButton.setEnabled(true);
    }

    /**
     * Called on time-change broadcasts; it redraws the arrival clock from the cached info.
     */
    @Override
    public final void onUpdate() {
        updateEtaText(lastNaviInfo);
    }

    /**
     * Runs on the UI thread. The cross image state becomes compact mode, the layout is rebuilt,
     * GPS views hide in compact mode, and compact mode also hides the service areas.
     */
    @Override
    public final void showOrHideCrossImage(final boolean show) {
        routeActivity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                isCompactMode = show;
                relayoutNavi();
                landInfoLayout.setGPSViewVisible(2 != naviType && !isCompactMode);
                portInfoLayout.setGPSViewVisible(2 != naviType && !isCompactMode);
                if (isCompactMode) {
                    updateServiceArea(null);
                }
            }
        });
    }

    /**
     * 返回时触发可见的退出按钮并关闭提示弹窗
     */
    public final void onBackPressed() {
        // Clicks every visible exit button, so the normal exit logic decides whether to close or
        // show the panel. It then closes any open bottom popup.
        if (exitButtonPortrait != null && exitButtonPortrait.isShown()) {
            exitButtonPortrait.performClick();
        }
        if (exitButtonLand != null && exitButtonLand.isShown()) {
            exitButtonLand.performClick();
        }
        if (exitButtonSim != null && exitButtonSim.isShown()) {
            exitButtonSim.performClick();
        }
        if (routeNotifyPopup != null && routeNotifyPopup.isShowing()) {
            routeNotifyPopup.dismiss();
        }
        if (suggestPopup != null && suggestPopup.isShowing()) {
            suggestPopup.dismiss();
        }
    }
}
