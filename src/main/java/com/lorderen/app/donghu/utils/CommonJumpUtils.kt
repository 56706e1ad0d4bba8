package com.lorderen.app.donghu.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.lorderen.app.donghu.event.EventMessage
import com.lorderen.app.donghu.h5.H5Activity
import com.lorderen.app.donghu.model.data.BoothResourceRspDataBoothResources
import com.lorderen.app.donghu.model.response.TravelDetailResponse
import com.lorderen.app.donghu.ui.login.activity.LoginActivity
import com.lorderen.app.donghu.ui.login.activity.RealNameBindActivity
import com.lorderen.app.donghu.ui.servicecenter.feedback.FeedBackActivity
import com.lorderen.app.donghu.ui.travel.activitys.ChooseLocationActivity
import com.lorderen.app.donghu.ui.travel.activitys.MapSearchActivity
import com.lorderen.app.donghu.ui.travel.activitys.MapsActivity
import com.lorderen.app.donghu.ui.travel.beans.MapsModel
import com.lorderen.app.donghu.model.data.RecordBean
import com.lorderen.app.donghu.ui.travel.tools.TransitBean
import com.lorderen.app.donghu.ui.travel.viewmodel.MapsActivityModel
import com.lorderen.lib.amap.bean.MapLocation
import com.lorderen.lib.mvvmhelper.util.XLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.lorderen.trackbase.link.TextFormatUtils
import com.lorderen.trackbase.link.LoginManager
import com.lorderen.trackbase.permission.AmapLocator
import com.lorderen.trackbase.route.BusRouteConverter
import com.lorderen.trackbase.travel.TravelHelper
import com.lorderen.trackbase.util.TextHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.ThreadMode
import java.net.URLEncoder

/**
 * 通用跳转工具类
 */
object CommonJumpUtils {
    const val SCHEME_BDXUZHOU: String = "bdxuzhou://"

    @JvmStatic
    fun openPage(context: Activity, type: String?, page: String?, isLogin: Boolean = true) {
        // isLogin is checked before type. When it is false, the login screen opens whatever type
        // and page hold.
        if (!isLogin) {
            ActivityUtils.startActivity(LoginActivity::class.java)
            return
        }
        // type is compared exactly and with case. Any other type, including null, opens nothing.
        if ("H5" == type) {
            // 通过H5跳转
            H5Activity.start2(context, page)
        } else if ("mpaas" == type) {
            if (TextUtils.isEmpty(page)) return
            val bundle = Bundle()
            bundle.putString("page", page)
        }
    }


    @JvmStatic
    fun jumpAlipayApp(appId: String?, page: String?, extraData: String?) {
        // The handler app's package is checked before the link is built, so no intent is sent when
        // the app is absent; the user sees a long toast instead.
        if (!AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
            ToastUtils.showLong("请先安装支付宝客户端")
            return
        }

        try {
            // appId and page are appended as given, and only the converted extraData is
            // URL-encoded. The encoded part follows page with no separator. Example: if the
            // converted string were "?a=1", it would encode to "%3Fa%3D1", giving
            // "&page=pages/index%3Fa%3D1".
            var url = "alipays://platformapi/startapp?appId=" + appId

            var orderParam = ""
            if (!TextUtils.isEmpty(extraData)) {
                orderParam = URLEncoder.encode(TextFormatUtils.toQueryString(extraData), "utf-8")
            }
            if (!TextUtils.isEmpty(orderParam)) {
                url = url + "&page=" + page + orderParam
            } else {
                url = url + "&page=" + page
            }
            val intent = Intent(Intent.ACTION_VIEW)
            val data_intent = Uri.parse(url)
            // NEW_TASK keeps the start valid when it is made from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setData(data_intent)
            ActivityUtils.startActivity(intent)
        } catch (e: Exception) {
            // Failures while encoding or starting are only logged, and no message reaches the
            // user.
            LogUtils.e("CommonJumpUtils", "jumpAlipayLink err:" + e.message)
        }
    }

    /**
     *  通过跳转中台跳转到对应页面
     * @param link 链接地址:  bdxuzhou://startapp?appId=appId&pages=TripPlanningPage
     */
    @JvmStatic
    fun handleBdxuzhouLink(context: Activity, link: String?) {
        // Null or empty links are ignored, as are links whose scheme is not exactly bdxuzhou.
        if (TextUtils.isEmpty(link)) return
        val uri = Uri.parse(link)
        val host = uri.getHost()
        val scheme = uri.getScheme()
        if (!TextUtils.equals(scheme, "bdxuzhou")) return

        // Two hosts are recognised: startapp dispatches on pages, and startmini only reads it. Any
        // other host does nothing.
        if (host == "startapp") {
            // 说明是我们自己的 小程序
            var pages = uri.getQueryParameter("pages")
            pages = TextHelper.normalize(pages)
            val pagesDataUri = Uri.parse(SCHEME_BDXUZHOU + pages)
            if (!TextUtils.isEmpty(pages)) {
                // Branches are tried in order and the first match wins. All use startsWith except
                // feedback, which matches anywhere in pages through contains and is reached only
                // if no earlier prefix matched. Example: "mapPlanDetailPage?travelId=7" goes to
                // mapPlanDetailPage with travelId 7.
                if (pages!!.startsWith("TripPlanningPage")) {
                    // 地图页面
                    requestLocationForRoute(context, pagesDataUri)
                } else if (pages.startsWith("searchAddress")) {
                    // 设置当前位置
                    openChooseLocation(context)
                } else if (pages.startsWith("openRealName")) {
                    // 实名认证
                    RealNameBindActivity.start(context)
                } else if (pages.startsWith("navigationPage")) {
                    // 导航
                    openNavigationPage(context, pagesDataUri)
                } else if (pages.startsWith("mapPlanDetailPage")) {
                    // 行程规划详情
                    mapPlanDetailPage(context, pagesDataUri)
                } else if (pages.startsWith("notificationPage")) {
                    // 通知跳转页面
                    openNotificationPage(context, pagesDataUri)
                } else if (pages.contains("feedback")) {
                    ActivityUtils.startActivity(FeedBackActivity::class.java)
                } else if (pages.startsWith("informationDetail")) {
                }
            }
        } else if (host == "startmini") {
            // 说明是我们自己的 小程序
            val pages = uri.getQueryParameter("pages")
            val bundle = Bundle()
            bundle.putString("page", pages)
        }
    }

    /**
     * 调用其他小程序
     * @param wxName 他人小程序 : gh_3rd_app_id
     * @param path 小程序路径
     * @param extraData 参数列表
     */
    @JvmStatic
    fun launchWeChatMiniProgram(wxName: String?, path: String?, extraData: String?, miniType: String? = "") {

        // The WeChat package check comes first, so a missing app gives a toast and no SDK call.
        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
            ToastUtils.showLong("请先安装微信客户端")
            return
        }

        // Errors while converting extraData are swallowed. orderParam then stays empty and the
        // mini program opens at path with no parameters.
        var orderParam = ""
        if (!TextUtils.isEmpty(extraData)) {
            try {
                orderParam = TextFormatUtils.toQueryString(extraData)
            } catch (e: Exception) {
            }
        }
        val wxApi = WXAPIFactory.createWXAPI(Utils.getApp(), "YOUR_WECHAT_APP_ID")
        val launch = WXLaunchMiniProgram.Req()
        launch.userName = wxName

        // The parameters are joined to path with no separator, so any ? or & comes from the
        // converted string itself.
        if (!TextUtils.isEmpty(orderParam)) launch.path =
            path + orderParam
        else launch.path = path

        // 0: 正式版, 1: 开发版, 2: 体验版
        if (TextUtils.isEmpty(miniType)) {
            // A null or empty miniType means 0. A value such as "3" matches no branch and leaves
            // miniprogramType at whatever the new Req starts with.
            launch.miniprogramType = 0
        } else if (TextUtils.equals(miniType, "0")) {
            launch.miniprogramType = 0
        } else if (TextUtils.equals(miniType, "1")) {
            launch.miniprogramType = 1
        } else if (TextUtils.equals(miniType, "2")) {
            launch.miniprogramType = 2
        }
        wxApi.sendReq(launch)
    }

    /**
     * Same as launchWeChatMiniProgram with an empty miniType, which selects type 0. It gives Java
     * callers a fixed three-argument form.
     */
    @JvmStatic
    fun launchWeChatMiniProgramSimple(wxName: String?, path: String?, extraData: String?) {
        launchWeChatMiniProgram(wxName, path, extraData, "")
    }

    /**
     * 拉取轨迹详情数据并跳转到 地图轨迹页面
     */
    fun loadTravelDetail(activity: Activity, travelId: String?) {
        // activity must be a FragmentActivity, and the cast throws otherwise. The ViewModel is
        // scoped to that activity, so repeated calls share the same LiveData.
        val mapsActivityModel = ViewModelProvider(activity as FragmentActivity).get(
            MapsActivityModel::class.java
        )
        // The value held before this request is kept because LiveData passes its current value to
        // a new observer at once. Comparing against it skips that stale response and waits for the
        // new one.
        val previousDetail = mapsActivityModel.getTravelDetail.value
        // Observers left by earlier calls are dropped first, so one response cannot open the map
        // page more than once.
        mapsActivityModel.getTravelDetail.removeObservers(activity as LifecycleOwner)
        // The !! throws on null. mapPlanDetailPage, the caller shown here, has already returned on
        // an empty id.
        mapsActivityModel.getTravelDetail(travelId!!)
        mapsActivityModel.getTravelDetail
            .observe(activity as LifecycleOwner) { travelDetailResponse: TravelDetailResponse? ->
                if (null != travelDetailResponse && travelDetailResponse !== previousDetail && null != travelDetailResponse.travelLineRes) {
                    // Detaching here means only the first usable response starts MapsActivity.
                    mapsActivityModel.getTravelDetail.removeObservers(activity as LifecycleOwner)
                    val busPath = BusRouteConverter.toBusPath(travelDetailResponse.travelLineRes)
                    val locations: MutableList<MapLocation> =
                        ArrayList<MapLocation>()

                    // 起点
                    val start = MapLocation()
                    start.address = travelDetailResponse.originName
                    start.name = travelDetailResponse.originName
                    // Both coordinates of the origin come from the single originPlace value
                    // through TravelHelper, and the destination below is built the same way from
                    // destinationPlace.
                    start.longitude = TravelHelper.parseLongitude(travelDetailResponse.originPlace).toDouble()
                    start.latitude = TravelHelper.parseLatitude(travelDetailResponse.originPlace).toDouble()
                    start.poiInfo = travelDetailResponse.originName
                    locations.add(start)

                    // 终点
                    val end = MapLocation()
                    end.address = travelDetailResponse.destinationName
                    end.name = travelDetailResponse.destinationName
                    end.longitude = TravelHelper.parseLongitude(travelDetailResponse.destinationPlace).toDouble()
                    end.latitude = TravelHelper.parseLatitude(travelDetailResponse.destinationPlace).toDouble()
                    end.poiInfo = travelDetailResponse.destinationName
                    locations.add(end)

                    // The map page gets the two endpoints plus the converted bus path inside
                    // RecordBean.transLineRes. It is opened with 5 here and with 0 from
                    // openStationMap.
                    val args: MapsModel = MapsModel(start, end)
                    val record: RecordBean = RecordBean()
                    val transit: TransitBean = TransitBean()
                    transit.busPath = busPath
                    record.transLineRes = transit
                    args.recordBean = record
                    MapsActivity.start(activity, 5, args)
                }
            }
    }


    fun jumpFromBoothResource(
        context: Activity,
        resources: BoothResourceRspDataBoothResources?
    ) {
        if (resources == null) {
            return
        }

        val jumpArgs = resources.jumpContent
        try {
            if (jumpArgs != null) {
                val jsonObject: JSONObject = JSON.parseObject(jumpArgs)
                val appJumpContent = jsonObject.getString("appJumpContent")
                if (null != appJumpContent) {
                    // authorize == 1 checks only the login state, not real-name status. Without
                    // login the login screen opens and the link is dropped, not resumed. Any other
                    // value goes straight to the link.
                    if (resources.authorize == 1) {
                        if (!LoginManager.isLoggedIn()) {
                            ActivityUtils.startActivity(LoginActivity::class.java)
                            return
                        }
                        //说明实名认证，并且登录成功
                        handleBdxuzhouLink(context,appJumpContent)
                    } else {
                        //说明无需实名认证
                        handleBdxuzhouLink(context,appJumpContent)
                    }
                }
            }
        } catch (e: JSONException) {
            // Only JSONException is caught. Malformed jumpContent is logged with its raw text and
            // nothing opens.
            XLog.e("解析JSON字符串异常:" + jumpArgs)
        }
    }


    /**
     * 请求定位信息 并上传到行程打开页面
     */
    fun requestLocationForRoute(activity: Activity, uri: Uri) {
        // AmapLocator serves as the permission callback and passes a nullable MapLocation to the
        // lambda. openStationMap stops on null.
        val callback: OnPermissionCallback =
            AmapLocator(
                activity,
                -1
            ) { location: MapLocation? -> openStationMap(uri, activity, location) }
        // Coarse and fine location are requested together in one call.
        XXPermissions.with(activity)
            .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
            .permission(Manifest.permission.ACCESS_FINE_LOCATION)
            .request(callback)
    }

    /**
     * 打开定位页面
     */
    fun openStationMap(uri: Uri?, activity: Activity, location: MapLocation?) {
        // Nothing opens without a current location or without both destination coordinates.
        if (null == location) return
        val stationName = uri?.getQueryParameter("stationName")
        val endLat = uri?.getQueryParameter("lat")
        val endLon = uri?.getQueryParameter("lon")
        if (TextUtils.isEmpty(endLat) || TextUtils.isEmpty(endLon)) return
        val end = MapLocation()
        end.latitude = endLat!!.toDouble()
        end.longitude = endLon!!.toDouble()
        end.name = stationName
        end.address = stationName
        end.poiInfo = stationName
        // The current location is the start and the link's station is the end.
        MapsActivity.start(activity, 0, MapsModel(location, end))
    }

    /**
     * 行程规划详情
     */
    fun mapPlanDetailPage(activity: Activity, uri: Uri) {
        val travelId = uri.getQueryParameter("travelId")
        if (TextUtils.isEmpty(travelId)) return
        // runOnUiThread is used because loadTravelDetail registers a LiveData observer, which must
        // be done on the main thread.
        activity.runOnUiThread { loadTravelDetail(activity, travelId) }
    }

    // 导航界面
    fun openNavigationPage(activity: Activity, uri: Uri) {
        // stationName is read now and captured by the callback, so it is still available whenever
        // the location arrives.
        val stationName = uri.getQueryParameter("stationName")
        // 请求定位信息 并上传到行程打开页面
        val callback: OnPermissionCallback =
            AmapLocator(activity, -1) { location: MapLocation? ->
                this.openLocationSearch(
                    stationName,
                    activity,
                    location
                )
            }
        // Same permission request as requestLocationForRoute.
        XXPermissions.with(activity)
            .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
            .permission(Manifest.permission.ACCESS_FINE_LOCATION)
            .request(callback)
    }

    /**
     * 去打开地址搜索页面
     */
    fun openLocationSearch(stationName: String?, activity: Activity, location: MapLocation?) {
        if (null == location) return
        val resultList: ArrayList<MapLocation> =
            ArrayList()
        // The location object that was passed in is changed in place, not copied.
        location.name = "我的位置"
        location.showArrow = false
        // 终点坐标
        val end = MapLocation()
        end.latitude = 0.0 // 设置目标地坐标
        end.longitude = 0.0
        end.showArrow = true
        // The destination carries only stationName, with 0.0 coordinates. A null or empty name
        // gives an empty string.
        end.name = if (TextUtils.isEmpty(stationName)) "" else stationName.toString()
        // 组装坐标数据
        resultList.add(location)
        // The list holds the current location first and the destination second.
        resultList.add(end)
        MapSearchActivity.startActivity(activity, resultList, false)
    }

    /**
     * 通知跳转页面
     */
    fun openNotificationPage(activity: Activity?, uri: Uri?) {
        val name = uri?.getQueryParameter("name")
        val codeType = uri?.getQueryParameter("codeType")
        // Only name ridingNotification with codeType common or together posts an event. Anything
        // else returns silently, including a null uri. Example:
        // "?name=ridingNotification&codeType=together" posts RidingNotification("together").
        if (TextUtils.isEmpty(name) || name != "ridingNotification") return
        if (TextUtils.isEmpty(codeType)) return
        if (codeType == "common") {
            // The event reaches only subscribers registered at the time of posting.
            EventBus.getDefault().post(EventMessage.NotificationPage.RidingNotification("common"))
        } else if (codeType == "together") {
            EventBus.getDefault().post(EventMessage.NotificationPage.RidingNotification("together"))
        }
    }

    /**
     * 监听 H5地图位置搜索回传结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Any?) {
        // The Any? parameter makes EventBus deliver every posted event here, but only
        // JsGetMapLocation has an effect. That effect is unregistering, so each registration from
        // openChooseLocation ends at the first such event.
        if (event is EventMessage.JsGetMapLocation) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 打开设置当前位置的页面
     */
    fun openChooseLocation(activity: Activity?) {
        ActivityUtils.startActivity(ChooseLocationActivity::class.java)
        // Registers after starting the screen. If this runs again before an event arrives, the
        // existing registration is kept.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
}
