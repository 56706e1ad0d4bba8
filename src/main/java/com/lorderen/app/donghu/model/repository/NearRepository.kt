package com.lorderen.app.donghu.model.repository

import com.lorderen.app.donghu.model.response.AllParkingStationResp
import com.lorderen.app.donghu.model.response.ChargeStationInfo
import com.lorderen.app.donghu.model.response.ChargeStationInfoResp
import com.lorderen.app.donghu.model.response.CommonPage
import com.lorderen.app.donghu.model.response.EntranceResp
import com.lorderen.app.donghu.model.response.ParkingStationInfo
import com.lorderen.app.donghu.model.response.StationDicResp
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.wrapResponseParser
import rxhttp.wrapper.coroutines.Await

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
object NearRepository {

	/**
	 * 车位列表
	 * @param params 入参
	 */
	fun getAllParkingStations(params: Map<String, Any?>?): Await<AllParkingStationResp> {
		// Every call in this object uses RxHttp.postBody and passes the whole map to setBody, so key names and
		// value types are left entirely to callers and no key is checked here.
		return RxHttp.postBody("parking-platform/api/v1/park/group/near/list")
				.setBody(params)
				.toAwait(wrapResponseParser<AllParkingStationResp>(typeOf<AllParkingStationResp>().javaType))
	}

	/**
	 * 地图充电桩列表
	 * @param map 入参
	 */
	fun getAllChargeStations(map: Map<String, Any?>?): Await<ChargeStationInfoResp> {
		return RxHttp.postBody("charge-server/api/charge/map/group")
				.setBody(map)
				.toAwait(wrapResponseParser<ChargeStationInfoResp>(typeOf<ChargeStationInfoResp>().javaType))
	}

	/**
	 * 车位列表
	 * @param params 入参
	 */
	fun getParkingStations(params: Map<String, Any?>?): Await<CommonPage<ParkingStationInfo>> {
		// The response is wrapped in CommonPage, so any paging keys belong in params; without them
		// the server decides which page comes back.
		return RxHttp.postBody("parking-platform/api/v1/park/near/pagelist")
				.setBody(params)
				.toAwait(wrapResponseParser<CommonPage<ParkingStationInfo>>(typeOf<CommonPage<ParkingStationInfo>>().javaType))
	}

	/**
	 * 充电桩列表
	 * @param map 入参
	 */
	fun getChargeStations(map: Map<String, Any?>?): Await<List<ChargeStationInfo>> {
		// The parse type is a full generic List<ChargeStationInfo>, which typeOf keeps intact; a
		// bare class literal would lose the element type.
		return RxHttp.postBody("charge-server/api/charge/station/list")
				.setBody(map)
				.toAwait(wrapResponseParser<List<ChargeStationInfo>>(typeOf<List<ChargeStationInfo>>().javaType))
	}

	/**
	 * 入口集合
	 * @param map 入参
	 */
	fun getEntrance(map: Map<String, Any?>?): Await<List<EntranceResp>> {
		// This path has a different prefix from the parking and charge paths in this object; keep
		// it as written.
		return RxHttp.postBody("acme/user/center/api/v1/orderRecord/parkChannelNavigations")
				.setBody(map)
				.toAwait(wrapResponseParser<List<EntranceResp>>(typeOf<List<EntranceResp>>().javaType))
	}

	/**
	 * 地图充电桩运营商名称和自定义分类
	 */
	fun getChargeFilter(): Await<StationDicResp> {
		// No parameters are sent; this fetches the filter options for the charge map.
		return RxHttp.get("charge-server/api/charge/station/search/title")
				.toAwait(wrapResponseParser<StationDicResp>(typeOf<StationDicResp>().javaType))
	}
}
