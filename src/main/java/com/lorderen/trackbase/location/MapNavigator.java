/*
 * Launches one of three map apps with a driving route by building that app's URI string and
 * sending an ACTION_VIEW intent pinned to its package; when the package is missing, a
 * non-cancelable dialog offers a market link instead. Each open method treats a latitude of
 * exactly 0 as an absent point: the origin is then left out entirely, and the destination is sent
 * by name only. Amap and Tencent receive coordinates unchanged, while the Baidu origin first
 * passes through gcj02ToBd09; bd09ToGcj02 applies the reverse formula.
 */
package com.lorderen.trackbase.location;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorderen.app.donghu.R;
import com.blankj.utilcode.util.ColorUtils;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

/**
 * 调起百度、高德、腾讯地图进行驾车导航；未安装对应地图时弹窗提示去应用市场安装。
 * 起点纬度传 0 时不设置起点。
 */
public class MapNavigator {
    /**
     * Each package name serves three roles: the install check, the target package of the route
     * intent and the id in the market link.
     */
    public static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";
    public static final String AUTONAVI_PACKAGE = "com.autonavi.minimap";
    public static final String TENCENT_PACKAGE = "com.tencent.map";

    /**
     * @param originLatitude   起点纬度
     * @param originLongitude  起点经度
     * @param originAddrLevel  起点名称
     * @param destinLatitude   目的地纬度
     * @param destinLongitude  目的地经度
     * @param destinAddrLevel  目的地名称
     */
    public static void openBaiduMap(final Activity activity,
                                    double originLatitude, double originLongitude, String originAddrLevel,
                                    double destinLatitude, double destinLongitude, String destinAddrLevel) {
        // The route intent is sent only when the package is installed; otherwise the install
        // prompt is shown.
        if (com.blankj.utilcode.util.AppUtils.isAppInstalled(BAIDU_PACKAGE)) {
            String url = "baidumap://map/direction?mode=driving&";

            // A latitude of exactly 0 counts as no origin, so the origin name and longitude are
            // dropped with it.
            if (originLatitude != 0) {
                // gcj02--百度坐标bd09
                double[] mbaiduArr = gcj02ToBd09(originLatitude, originLongitude);
                // The first array element is derived from the first argument, originLatitude, so
                // the value held in log is written first after latlng: and the
                // originLongitude-derived value second.
                double log = mbaiduArr[0];
                double lat = mbaiduArr[1];
                // The origin takes the form latlng:first,second|name:label, with the label
                // appended as given.
                url += "origin=" + "latlng:" + log + "," + lat + "|" + "name:" + originAddrLevel;
            }

            if (destinLatitude != 0) {
                // Destination coordinates are written without conversion, unlike the origin.
                url += "&destination=" + "latlng:" + destinLatitude + "," + destinLongitude + "|" + "name:" + destinAddrLevel;
            } else {
                // 没有终点坐标时只传终点名称
                url += "&destination=" + destinAddrLevel;
            }

            Uri uri = Uri.parse(url);

            //获取到Intent
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // setPackage limits the view intent to the Baidu app, so no chooser or other handler
            // receives the URI.
            intent.setPackage(BAIDU_PACKAGE);
            //设置intent的数据
            intent.setData(uri);
            //开启Intent
            activity.startActivity(intent);
        } else {
            // The install prompt uses widget_alert_dialog, and setCancelable(false) leaves its two
            // buttons as the only way to close it.
            CustomDialog.show(new OnBindView<CustomDialog>(R.layout.widget_alert_dialog) {
                @Override
                public void onBind(final CustomDialog dialog, View customView) {
                    TextView tv_title = customView.findViewById(R.id.tv_title);
                    TextView tv_message = customView.findViewById(R.id.tv_message);
                    Button btn_ok = customView.findViewById(R.id.btn_ok);
                    Button btn_cancel = customView.findViewById(R.id.btn_cancel);

                    // Button, title and message texts are fixed; of the three install prompts,
                    // only the message text differs.
                    btn_ok.setText("\u53bb\u5b89\u88c5");
                    tv_title.setText("\u6e29\u99a8\u63d0\u793a");
                    tv_message.setText("\u60a8\u5c1a\u672a\u5b89\u88c5\u767e\u5ea6\u5730\u56fe");
                    btn_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // 引导去应用市场下载
                            Uri uri = Uri.parse("market://details?id=" + BAIDU_PACKAGE);
                            Intent it = new Intent(Intent.ACTION_VIEW, uri);
                            // The store intent starts only when some activity resolves the market
                            // URI; otherwise the tap just closes the dialog.
                            if (it.resolveActivity(activity.getPackageManager()) != null) {
                                activity.startActivity(it);
                            }
                        }
                    });

                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }).setCancelable(false)
            .setMaskColor(ColorUtils.getColor(R.color.dialog_mask))
            .show(activity);
        }
    }

    /**
     * 调起高德地图驾车导航，坐标为 gcj-02 经纬度。
     */
    public static void openAmap(final Activity activity,
                                double originLatitude, double originLongitude, String originAddrLevel,
                                double destinLatitude, double destinLongitude, String destinAddrLevel) {

        if (com.blankj.utilcode.util.AppUtils.isAppInstalled(AUTONAVI_PACKAGE)) {
            // Amap takes the origin as slat and slon and the destination as dlat and dlon, each a
            // separate parameter in the coordinates received.
            StringBuilder url = new StringBuilder("amapuri://route/plan?sourceApplication=sampleapp");
            if (originLatitude != 0) {
                url.append("&sname=").append(originAddrLevel).append("&slat=").append(originLatitude)
                        .append("&slon=").append(originLongitude);
            }
            if (destinLatitude != 0) {
                url.append("&dlat=").append(destinLatitude)
                        .append("&dlon=").append(destinLongitude)
                        .append("&dname=").append(destinAddrLevel)
                        .append("&dev=0").append("&t=0");
            } else {
                // With no destination latitude only dname is sent, still followed by the same dev
                // and t values.
                url.append("&dname=").append(destinAddrLevel)
                .append("&dev=0").append("&t=0");
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage(AUTONAVI_PACKAGE); // 设置包名
            intent.setData(Uri.parse(url.toString()));
            activity.startActivity(intent);
        } else {
            // Same prompt as in openBaiduMap, with the Amap package in the market link and its own
            // message text.
            CustomDialog.show(new OnBindView<CustomDialog>(R.layout.widget_alert_dialog) {
                @Override
                public void onBind(final CustomDialog dialog, View customView) {
                    TextView tv_title = customView.findViewById(R.id.tv_title);
                    TextView tv_message = customView.findViewById(R.id.tv_message);
                    Button btn_ok = customView.findViewById(R.id.btn_ok);
                    Button btn_cancel = customView.findViewById(R.id.btn_cancel);

                    btn_ok.setText("\u53bb\u5b89\u88c5");
                    tv_title.setText("\u6e29\u99a8\u63d0\u793a");
                    tv_message.setText("\u60a8\u5c1a\u672a\u5b89\u88c5\u9ad8\u5fb7\u5730\u56fe");
                    btn_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // 引导去应用市场下载
                            Uri uri = Uri.parse("market://details?id=" + AUTONAVI_PACKAGE);
                            Intent it = new Intent(Intent.ACTION_VIEW, uri);
                            if (it.resolveActivity(activity.getPackageManager()) != null) {
                                activity.startActivity(it);
                            }
                        }
                    });

                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }).setCancelable(false)
            .setMaskColor(ColorUtils.getColor(R.color.dialog_mask))
            .show(activity);
        }
    }

    /**
     * 调起腾讯地图驾车导航
     */
    public static void openTencentMap(final Activity activity,
                                      double originLatitude, double originLongitude, String originAddrLevel,
                                      double destinLatitude, double destinLongitude, String destinAddrLevel) {
        if (com.blankj.utilcode.util.AppUtils.isAppInstalled(TENCENT_PACKAGE)) {
            // Tencent takes each point as one comma-joined latitude,longitude value in fromcoord
            // or tocoord, while from and to carry the names.
            StringBuilder url = new StringBuilder("qqmap://map/routeplan?type=drive")
                    .append("&referer=YOUR_TENCENT_MAP_KEY");
            if (originLatitude != 0.0) {
                url.append("&from=").append(originAddrLevel)
                .append("&fromcoord=").append(originLatitude).append(",").append(originLongitude);
            }
            // As with the other two apps, tocoord is sent only when a destination latitude is set,
            // so a latitude of 0 gives a name-only route.
            url.append("&to=").append(destinAddrLevel);
            if (destinLatitude != 0.0) {
                url.append("&tocoord=").append(destinLatitude).append(",").append(destinLongitude);
            }

            // The action is set separately here, but the intent ends up like the other two:
            // ACTION_VIEW, a pinned package and the route URI.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setPackage(TENCENT_PACKAGE);
            intent.setData(Uri.parse(url.toString()));
            activity.startActivity(intent);
        } else {
            // Same prompt again, with the market link pointing at the Tencent package.
            CustomDialog.show(new OnBindView<CustomDialog>(R.layout.widget_alert_dialog) {
                @Override
                public void onBind(final CustomDialog dialog, View customView) {
                    TextView tv_title = customView.findViewById(R.id.tv_title);
                    TextView tv_message = customView.findViewById(R.id.tv_message);
                    Button btn_ok = customView.findViewById(R.id.btn_ok);
                    Button btn_cancel = customView.findViewById(R.id.btn_cancel);

                    btn_ok.setText("\u53bb\u5b89\u88c5");
                    tv_title.setText("\u6e29\u99a8\u63d0\u793a");
                    tv_message.setText("\u60a8\u5c1a\u672a\u5b89\u88c5\u817e\u8baf\u5730\u56fe");
                    btn_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // 引导去应用市场下载
                            Uri uri = Uri.parse("market://details?id=" + TENCENT_PACKAGE);
                            Intent it = new Intent(Intent.ACTION_VIEW, uri);
                            if (it.resolveActivity(activity.getPackageManager()) != null) {
                                activity.startActivity(it);
                            }
                        }
                    });

                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }).setCancelable(false)
            .setMaskColor(ColorUtils.getColor(R.color.dialog_mask))
            .show(activity);
        }
    }

    // π * 3000 / 180
    private static final double X_PI = 52.35987755982988;

    // 国测局经纬度坐标系 gcj02 --> 百度经纬度坐标系 bd09ll
    public static double[] gcj02ToBd09(double lng, double lat) {
        // Works on plain doubles: the first argument becomes x and the second y, and the result
        // keeps that order as {x, y}, so the caller decides which value is which.
        double x = lng, y = lat;
        // z is the distance from (0, 0) plus a small sine term and theta the angle plus a small
        // cosine term, both scaled through X_PI.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        // After rotating back, the fixed offsets 0.0065 and 0.006 are added; for inputs (0, 0), z
        // is 0 and theta 0.000003, giving {0.0065, 0.006}.
        double tempLon = z * Math.cos(theta) + 0.0065;
        double tempLat = z * Math.sin(theta) + 0.006;
        double[] gps = {tempLon, tempLat};
        return gps;
    }

    // 百度经纬度坐标系 bd09ll --> 国测局经纬度坐标系 gcj02
    public static double[] bd09ToGcj02(double lat, double lng) {
        // Parameters arrive as (lat, lng), the reverse of gcj02ToBd09's order, and the offsets are
        // removed first; bd09ToGcj02(0.006, 0.0065) gives x and y of 0 and returns 0 for both
        // elements.
        double x = lng - 0.0065, y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        // The correction terms are subtracted where gcj02ToBd09 adds them, but they are computed
        // from the shifted values, so a round trip only approximately returns the input.
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        // The result is {x, y}, so the element derived from lng comes first.
        double[] gg = {z * Math.cos(theta), z * Math.sin(theta)};
        return gg;
    }
}
