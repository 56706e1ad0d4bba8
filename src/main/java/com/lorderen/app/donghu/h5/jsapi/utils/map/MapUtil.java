/*
 * Starts turn-by-turn routing in an installed third-party map app by building that app's deep-link
 * URI and firing an ACTION_VIEW intent bound to its package. The Baidu and Gaode (Amap) paths show
 * a non-cancelable install dialog when the package is missing. The Tencent path shows a toast and
 * goes straight to the store. A latitude of 0 is the signal that a start or end coordinate is
 * absent, and the URI then carries only the place name. Baidu routing first shifts the start point
 * through the same coordinate conversion that GCJ02ToBD09 performs. bdToGaoDe undoes that shift.
 */
package com.lorderen.app.donghu.h5.jsapi.utils.map;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.amap.api.maps.model.LatLng;
import com.lorderen.app.donghu.widget.BottomListDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.lxj.xpopup.XPopup;

public class MapUtil {

    /**
     * 腾讯地图
     */
    public static final String PN_TENCENT_MAP = "com.tencent.map";

    /**
     * 百度地图
     */
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";

    /**
     * 高德地图
     */
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";

    /**
     * GCJ02 转 BD09
     * @param lng GCJ02 坐标
     * @return BD09 坐标
     */
    public static LatLng GCJ02ToBD09(LatLng lng) {
        // The radius and angle of the point are nudged by small sine/cosine terms, then fixed
        // offsets are added to longitude and latitude. This is the same arithmetic as
        // gaoDeToBaidu, but on a LatLng.
        double x = lng.longitude, y = lng.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988);
        double tempLon = z * Math.cos(theta) + 0.0065;
        double tempLat = z * Math.sin(theta) + 0.006;
        return new LatLng(tempLat, tempLon);
    }

    /**
     * 使用百度地图导航，起点由高德坐标转为百度坐标
     */
    public static void baiduNavi(Activity activity, double startLatitude, double startLongitude, String startKeyWorld,
                                 double endLatitude, double endLongitude, String endKeyWorld) {
        // Only an installed Baidu package can take the intent; setPackage below pins the intent to
        // it.
        if (AppUtils.isAppInstalled(PN_BAIDU_MAP)) {
            StringBuffer stringBuffer = new StringBuffer().append("baidumap://map/direction?mode=driving&");
            // Only the start point is converted, because the conversion expects Gaode coordinates.
            // The helper takes (lon, lat) and returns [lon, lat], which is why index 1 becomes
            // latitude. When startLatitude is 0, no origin is written.
            if (startLatitude != 0) {
                double[] bd = gaoDeToBaidu(startLongitude, startLatitude);
                startLatitude = bd[1];
                startLongitude = bd[0];
                stringBuffer.append("origin=latlng:").append(startLatitude).append(",").append(startLongitude).append("|name:").append(startKeyWorld);
            }
            // Destination coordinates are passed as given. With end (30.5, 114.3) named B, this
            // appends "&destination=latlng:30.5,114.3|name:B". With end latitude 0 it appends only
            // "&destination=B".
            if (endLatitude != 0) {
                stringBuffer.append("&destination=latlng:").append(endLatitude).append(",").append(endLongitude).append("|name:").append(endKeyWorld);
            } else {
                stringBuffer.append("&destination=").append(endKeyWorld);
            }
            String param = stringBuffer.toString();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage(PN_BAIDU_MAP);
            intent.setData(Uri.parse(param));
            activity.startActivity(intent);
        } else {
            // Non-cancelable, so the user must pick install or cancel to dismiss it.
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setMessage("您尚未安装百度地图")
                    .setCancelable(false)
                    .setPositiveButton("去安装", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            // Opens the store page only if some app can handle the market URI;
                            // otherwise the tap just closes the dialog.
                            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                                //查询到相应市场
                                activity.startActivity(intent);
                            }
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
            dialog.show();
        }
    }

    /**
     * 百度转高德
     *
     * @param latitude 百度纬度
     * @param longitude 百度经度
     * @return 高德坐标 [经度, 纬度]
     */
    public static double[] bdToGaoDe(double latitude, double longitude) {
        // Inverse of gaoDeToBaidu: the fixed offsets are removed first, then the small sine/cosine
        // nudges are subtracted. Parameters come in (latitude, longitude) order, but the result is
        // [longitude, latitude].
        double[] gps = new double[2];
        double x = longitude - 0.0065, y = latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
        gps[0] = z * Math.cos(theta);
        gps[1] = z * Math.sin(theta);
        return gps;
    }

    /**
     * 高德转百度
     *
     * @param lon 高德经度
     * @param lat 高德纬度
     * @return 百度坐标 [经度, 纬度]
     */
    private static double[] gaoDeToBaidu(double lon, double lat) {
        // Result is [longitude, latitude], in the same order as the parameters.
        double[] gps = new double[2];
        double x = lon;
        double y = lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988);
        gps[0] = z * Math.cos(theta) + 0.0065;
        gps[1] = z * Math.sin(theta) + 0.006;
        return gps;
    }

    /**
     * 使用高德地图导航
     */
    public static void gaodeNavi(Activity activity, double startLatitude, double startLongitude, String startKeyWorld,
                                 double endLatitude, double endLongitude, String endKeyWorld) {
        if (AppUtils.isAppInstalled(PN_GAODE_MAP)) {
            // Start and end parameters are appended to this fixed base query.
            StringBuffer stringBuffer = new StringBuffer().append("amapuri://route/plan?sourceApplication=sampleapp");

            // Start coordinates are sent unconverted. With latitude 0, no start fields are added.
            if (startLatitude != 0) {
                stringBuffer.append("&sname=")
                        .append(startKeyWorld)
                        .append("&slat=")
                        .append(startLatitude)
                        .append("&slon=")
                        .append(startLongitude);
            }

            // For end (30.5, 114.3) named P, this appends
            // "&dlat=30.5&dlon=114.3&dname=P&dev=0&t=0". With end latitude 0, only the name and
            // the two trailing flags are sent.
            if (endLatitude != 0) {
                stringBuffer.append("&dlat=")
                        .append(endLatitude)
                        .append("&dlon=")
                        .append(endLongitude)
                        .append("&dname=")
                        .append(endKeyWorld)
                        .append("&dev=0")
                        .append("&t=0");
            } else {
                stringBuffer.append("&dname=")
                        .append(endKeyWorld)
                        .append("&dev=0")
                        .append("&t=0");
            }

            String param = stringBuffer.toString();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage(PN_GAODE_MAP);
            intent.setData(Uri.parse(param));
            activity.startActivity(intent);
        } else {
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setMessage("您尚未安装高德地图")
                    .setCancelable(false)
                    .setPositiveButton("去安装", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                                //查询到相应市场
                                activity.startActivity(intent);
                            }
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
            dialog.show();
        }
    }

    /**
     * Uses the current top activity as host, resolved twice, and hands only the destination to
     * BottomListDialog. No start point is given here.
     */
    public static void showMapListNavi(double endLatitude, double endLongitude, String endKeyWorld) {

        // The popup is destroyed when dismissed, so every call builds a fresh one.
        new XPopup.Builder(ActivityUtils.getTopActivity())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(new BottomListDialog(ActivityUtils.getTopActivity(), endLatitude, endLongitude, endKeyWorld))
                .show();
    }

    public static void tencentNavi(Activity activity, double startLatitude, double startLongitude, String startKeyWorld,
                                   double endLatitude, double endLongitude, String endKeyWorld) {
        if (AppUtils.isAppInstalled(PN_TENCENT_MAP)) {
            StringBuffer stringBuffer = new StringBuffer()
                    .append("qqmap://map/routeplan?type=drive&referer=YOUR_TENCENT_MAP_KEY");

            // Start latitude 0 means the from and fromcoord fields are left out.
            if (startLatitude != 0) {
                stringBuffer.append("&from=").append(startKeyWorld).append("&fromcoord=").append(startLatitude).append(",").append(startLongitude);
            }
            // The destination name is always sent; tocoord is added only when the end latitude is
            // non-zero.
            stringBuffer.append("&to=").append(endKeyWorld);
            if (endLatitude != 0) {
                stringBuffer.append("&tocoord=").append(endLatitude).append(",").append(endLongitude);
            }
            String param = stringBuffer.toString();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage(PN_TENCENT_MAP);
            intent.setData(Uri.parse(param));
            activity.startActivity(intent);
        } else {
            // Unlike the Baidu and Gaode paths, no dialog is shown here. The toast appears, and
            // the store page opens at once when some app can handle the market URI.
            Toast.makeText(activity, "您尚未安装腾讯地图", Toast.LENGTH_LONG).show();
            Uri uri = Uri.parse("market://details?id=com.tencent.map");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                //查询到相应市场
                activity.startActivity(intent);
            }
        }
    }
}
