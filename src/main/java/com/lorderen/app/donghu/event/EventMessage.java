/*
 * Defines a set of small message types as static nested classes of EventMessage, which itself
 * holds nothing else and acts only as a namespace. Classes with no fields carry meaning by their
 * type alone. The others carry values in public, mutable fields, filled in by constructors or
 * assigned directly afterwards. None of the classes has any logic: constructors store exactly what
 * they are given, with no validation or null checks. Object arguments such as lists or beans are
 * kept by reference, not copied.
 */
package com.lorderen.app.donghu.event;

import com.amap.api.services.core.PoiItem;
import com.lorderen.app.donghu.model.data.WeChatBean;
import com.lorderen.app.donghu.model.response.ChargeStationInfo;
import com.lorderen.app.donghu.model.response.ParkingStationInfo;
import com.lorderen.lib.amap.bean.MapLocation;

import java.util.List;

public class EventMessage {


    /**
     * Empty marker type: no fields and only the implicit constructor, so the class alone is the
     * whole message. Several types here have lower-case names and are used as they stand.
     */
    public static class setCanRequestPermission {

    }

    public static class ParkingCanUse {

    }

    public static class ChargingCanUse {

    }
    public static class FlutterBackEvent {

        /**
         * The false default is never observed through the constructor, because the only
         * constructor always overwrites it.
         */
        public boolean canBack = false;

        public FlutterBackEvent(boolean canBack) {
            this.canBack = canBack;
        }
    }
    /**
     * The coordinates are kept as Strings exactly as passed; nothing parses or range-checks them,
     * so an unparseable or null value reaches whoever reads the fields.
     */
    public static class H5FinishNearByEvent {
          public String searchText;
          public String lat;
          public String lng;

        public H5FinishNearByEvent(String searchText, String lat, String lng) {
            this.searchText = searchText;
            this.lat = lat;
            this.lng = lng;
        }
    }
    public static class CheckVersionUpdate {

    }

    public static class CheckNewVersion {

    }

    public static class CheckNotificationStatus {

    }

    public static class WebViewIsNeedShareEvent {
        /**
         * isNeed is a String, not a boolean, so readers must interpret its text themselves.
         */
        public String isNeed;
        public WeChatBean weChatBean;

        public WebViewIsNeedShareEvent(String isNeed, WeChatBean weChatBean) {
            this.isNeed = isNeed;
            this.weChatBean = weChatBean;
        }
    }


    public static class WebViewIsHiddenNaviEvent {

        public boolean isHiddenNativeNavi;

        public WebViewIsHiddenNaviEvent(boolean isHiddenNativeNavi) {
            this.isHiddenNativeNavi = isHiddenNativeNavi;
        }
    }

    public static class WebViewRefreshEvent {

    }



    public static class WebViewGoBack {

    }

    public static class ShowChargeList {

    }

    public static class ShowParkingList {

    }

    public static class ShowChargeDetail {

        /**
         * Stores the station object by reference, so any later change to it by the sender is
         * visible to anyone holding this message.
         */
        public ChargeStationInfo data;

        public ShowChargeDetail(ChargeStationInfo data) {
            this.data = data;
        }
    }

    public static class ShowParkingDetail {

        public ParkingStationInfo data;

        public ShowParkingDetail(ParkingStationInfo data) {
            this.data = data;
        }
    }

    public static class MoveParkingListPosition {

        public String key;

        public MoveParkingListPosition(String key) {
            this.key = key;
        }
    }

    public static class MoveChargeListPosition {

        public String key;

        public MoveChargeListPosition(String key) {
            this.key = key;
        }
    }

    public static class UpdateParkingStations {

        /**
         * The list is stored as given, not copied; a null list or an empty list is accepted
         * unchanged.
         */
        public List<ParkingStationInfo> list;

        public UpdateParkingStations(List<ParkingStationInfo> list) {
            this.list = list;
        }

    }

    public static class UpdateChargeStations {

        public List<ChargeStationInfo> list;

        public UpdateChargeStations(List<ChargeStationInfo> list) {
            this.list = list;
        }

    }

    public static class UnSignPayChannel {

    }

    public static class GetWeather {

        public String city;

        public GetWeather(String city) {
            this.city = city;
        }
    }

    public static class AddTravel {

    }

    public static class ZoomOverlay {

        public int paddingLeft;
        public int paddingRight;
        public int paddingTop;
        public int paddingBottom;

        /**
         * The no-argument form leaves all four paddings at the int default of 0.
         */
        public ZoomOverlay() {
        }

        public ZoomOverlay(int paddingLeft, int paddingRight, int paddingTop, int paddingBottom) {
            this.paddingLeft = paddingLeft;
            this.paddingRight = paddingRight;
            this.paddingTop = paddingTop;
            this.paddingBottom = paddingBottom;
        }
    }

    public static class NaviOptions {

        /**
         * type is meant to hold one of these four codes, from -1 to 2, but the constructor accepts
         * any int without checking it.
         */
        public static final int VIEW_NORMAL = -1;
        public static final int LOCK_VIEW_2D = 0;
        public static final int LOCK_VIEW_3D = 1;
        public static final int OVERVIEW_VIEW_2D = 2;

        public int type;

        public NaviOptions(int type) {
            this.type = type;
        }
    }

    public static class ShowMode {

        public int mode;

        public ShowMode(int mode) {
            this.mode = mode;
        }
    }

    /**
     * There is no constructor, so title starts as null until assigned, while color starts as the
     * hex string "#ffffff".
     */
    public static class TinyNavigationBarColor {

        public String title;
        public String color = "#ffffff";
    }

    public static class ApkDownloadEvent {

        /**
         * status and percent are raw ints with no range check, so percent is not clamped to
         * 0..100.
         */
        public int status;
        public int percent;

        public ApkDownloadEvent(int status, int percent) {
            this.status = status;
            this.percent = percent;
        }
    }

    public static class showUpgradeDialog {

    }

    public static class alreadyDownloaded {

        public String filePath;
        /**
         * As with canBack above, the only constructor always replaces this default.
         */
        public boolean persist = false;

        public alreadyDownloaded(String filePath, boolean persist) {
            this.filePath = filePath;
            this.persist = persist;
        }
    }

    public static class dealHasNoNewVersion {

    }

    public static class dealDataInValid {

    }

    public static class startCheck {

    }

    public static class JsGetMapLocation {

        public MapLocation location;

        public JsGetMapLocation(MapLocation location) {
            this.location = location;
        }

    }

    public static class GetLocation {

        public PoiItem location;

        public GetLocation(PoiItem location) {
            this.location = location;
        }

    }


    public static class Login {

    }

    public static class RideCode {

        /**
         * There is no constructor, so identityName stays null until a caller assigns it.
         */
        public String identityName;

    }


    public static class ScanQrCode {

        /**
         * The four scan types are numbered 1 to 4; scanType is stored without checking that it
         * matches one of them.
         */
        public static final int SCAN_TYPE_TEST = 1;
        public static final int SCAN_TYPE_MINIPROGRAM = 2;//扫描小程序码
        public static final int SCAN_TYPE_DEBUG_MINIPROGRAM = 3;//扫描小程序码调试模式
        public static final int SCAN_TYPE_WRITE_OFF_ORDER = 4;//扫描核销码

        public int scanType;
        public String qrCodeContent;

        public ScanQrCode(int scanType, String qrCodeContent) {
            this.scanType = scanType;
            this.qrCodeContent = qrCodeContent;
        }
    }

    public static class SwitchMainTab {
        /**
         * index is a primitive int, but subTab is a boxed Integer, so it can be null. For example,
         * new SwitchMainTab(2) leaves subTab null, while new SwitchMainTab(2, 1) sets it to 1.
         * Passing null to the two-argument form gives the same state as the one-argument form.
         */
        public int index;

        public Integer subTab;

        public SwitchMainTab(int index) {
            this.index = index;
        }

        public SwitchMainTab(int index, Integer subTab) {
            this.index = index;
            this.subTab = subTab;
        }

        public static class SubTab {
            /**
             * Integer rather than int, so a null index is possible and is stored unchanged.
             */
            public Integer index;

            public SubTab(Integer index) {
                this.index = index;
            }
        }
    }

    /**
     * Holds no fields of its own and only groups two notification message types.
     */
    public static class NotificationPage {
        public static class HomeFragmentNotification {
            public String partName;

            public HomeFragmentNotification(String partName) {
                this.partName = partName;
            }
        }

        public static class RidingNotification {
            public String codeType;

            public RidingNotification(String codeType) {
                this.codeType = codeType;
            }
        }
    }

    public static class NetworkStatus {
        public boolean isConnected;

        public NetworkStatus(boolean isConnected) {
            this.isConnected = isConnected;
        }
    }

    public static class Logout {

        /**
         * The no-argument constructor keeps goLogin false; only Logout(true) sets it.
         */
        public boolean goLogin = false;

        public Logout() {
        }

        public Logout(boolean goLogin) {
            this.goLogin = goLogin;
        }
    }

}
