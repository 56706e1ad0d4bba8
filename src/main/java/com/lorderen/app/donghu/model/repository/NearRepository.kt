package com.lorderen.app.donghu.model.repository

import com.lorderen.app.donghu.model.response.AllParkingStationResp
import com.lorderen.app.donghu.model.response.ChargeStationInfo
import com.lorderen.app.donghu.model.response.ChargeStationInfoResp
import com.lorderen.app.donghu.model.response.CommonPage
import com.lorderen.app.donghu.model.response.EntranceResp
import com.lorderen.app.donghu.model.response.ParkingStationInfo
import com.lorderen.app.donghu.model.response.StationDicResp
import com.lorderen.trackbase.bw.c
import com.lorderen.trackbase.bw.r
import com.lorderen.trackbase.yv.a

import java.util.List
import java.util.Map

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * List and Map here are java.util types from the imports, not Kotlin's, so the parse targets and
 * parameters use the Java interfaces.
 */
@OptIn(ExperimentalStdlibApi::class)
object NearRepository {

	/**
	 * 车位列表
	 * @param params 入参
	 */
	fun getAllParkingStations(params: Map<String?, Any?>?): a<AllParkingStationResp> {
		// Every call in this object uses r.d0 and passes the whole map to U0, so key names and
		// value types are left entirely to callers and no key is checked here.
		return com.lorderen.trackbase.qv.a.b(
			r.d0("parking-platform/api/v1/park/group/near/list")
				.U0(params),
			c.j<AllParkingStationResp>(typeOf<AllParkingStationResp>().javaType)
		)
	}

	/**
	 * 地图充电桩列表
	 * @param map 入参
	 */
	fun getAllChargeStations(map: Map<String?, Any?>?): a<ChargeStationInfoResp> {
		return com.lorderen.trackbase.qv.a.b(
			r.d0("charge-server/api/charge/map/group")
				.U0(map),
			c.j<ChargeStationInfoResp>(typeOf<ChargeStationInfoResp>().javaType)
		)
	}

	/**
	 * 车位列表
	 * @param params 入参
	 */
	fun getParkingStations(params: Map<String?, Any?>?): a<CommonPage<ParkingStationInfo>> {
		// The response is wrapped in CommonPage, so any paging keys belong in params; without them
		// the server decides which page comes back.
		return com.lorderen.trackbase.qv.a.b(
			r.d0("parking-platform/api/v1/park/near/pagelist")
				.U0(params),
			c.j<CommonPage<ParkingStationInfo>>(typeOf<CommonPage<ParkingStationInfo>>().javaType)
		)
	}

	/**
	 * 充电桩列表
	 * @param map 入参
	 */
	fun getChargeStations(map: Map<String?, Any?>?): a<List<ChargeStationInfo>> {
		// The parse type is a full generic List<ChargeStationInfo>, which typeOf keeps intact; a
		// bare class literal would lose the element type.
		return com.lorderen.trackbase.qv.a.b(
			r.d0("charge-server/api/charge/station/list")
				.U0(map),
			c.j<List<ChargeStationInfo>>(typeOf<List<ChargeStationInfo>>().javaType)
		)
	}

	/**
	 * 入口集合
	 * @param map 入参
	 */
	fun getEntrance(map: Map<String?, Any?>?): a<List<EntranceResp>> {
		// This path has a different prefix from the parking and charge paths in this object; keep
		// it as written.
		return com.lorderen.trackbase.qv.a.b(
			r.d0("acme/user/center/api/v1/orderRecord/parkChannelNavigations")
				.U0(map),
			c.j<List<EntranceResp>>(typeOf<List<EntranceResp>>().javaType)
		)
	}

	/**
	 * 地图充电桩运营商名称和自定义分类
	 */
	fun getChargeFilter(): a<StationDicResp> {
		// No parameters are sent; this fetches the filter options for the charge map.
		return com.lorderen.trackbase.qv.a.b(
			r.O("charge-server/api/charge/station/search/title"),
			c.j<StationDicResp>(typeOf<StationDicResp>().javaType)
		)
	}
}
