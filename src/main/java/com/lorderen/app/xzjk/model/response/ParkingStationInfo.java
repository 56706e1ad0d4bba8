package com.lorderen.app.xzjk.model.response;

import java.util.List;

public class ParkingStationInfo {

    /**
     *         acDcMatchSet String 交直流匹配开关1:开，0：关
     *         address String 地址
     *         baseParkModel String 计时模式5:免费、31:进出计时（按天）、32:进出计时（按月计费）、41:进出自然日计时、42:进出自然月 计时
     *         baseParkType Integer 基础计时规则类型 1:自然时;2：自然日;3:自然月
     *         billingSetting String 停车计费规则
     *         canCharge String 是否可充电 0-默认 1-可充电
     *         chargeDescribe String 计费描述
     *         chargeList String 收费记录
     *         chargeRuleList String 收费列表规则
     *         chargeRules String 收费规则
     *         contactNumbers String 联系方式
     *         discountCharge String 优惠规则
     *         distance String 距离
     *         equipGunInfoVos • [ {
     *         equipNo: string //设备编号,
     *         equipState: string //设备状态 0空闲 1充电中 2预约 6故障 8离线
     *         //枪口数据
     *         gunInfoList: [
     *         {
     *         chargeType: int //桩类型 1-交流，2-慢充，3-直流
     *         connectorId: string //枪口ID
     *         connectorSeq : int //枪口编号
     *         ratPower: string //额定功率
     *         status: string //枪口状态 0空闲 1充电中 2预约 6故障 8离线
     *         linkStatus : int //是否正常(1正常,0异常)
     *         }
     *         ]
     *         } ]
     *         fastCanUse String 是否可充电直流 0-默认 1-可充电
     *         fastPileAvailableNum Integer 可用快充数
     *         fastPileNum Integer 快充数
     *         fastTotal String 直流总数
     *         imageUrl List[String] 封面图路径集合
     *         latitude String 纬度
     *         location String 当前位置
     *         longitude String 经度
     *         nowStationBills String 实时计费规则
     *         parkCloseType String 0: 无现金停车 1 :凭单无现金停车 2 :凭卡无现金停车 3 :车牌无现金停车 4 :凭单有现金停车 5 :凭卡
     *         有现金停车 6 :车牌有现金停车
     *         parkCode string 停车场编码
     *         parkId String 停车场id
     *         parkName String 停车场名称
     *         parkType String 停车场模式（根据是否收费编码） (101-不收费，102-路内非独占，103-路内独占，201-路外不 收费，202-路外临时,203-路外包时)
     *         plateNum Integer 车位总数
     *         price String 价格
     *         remainNum Integer 剩余车位数
     *         score Double 评分
     *         slowCanUse String 是否可充电慢充 0-默认 1-可充电
     *         slowPileAvailableNum Integer 可用交流数
     *         slowPileNum Integer 交流数
     *         slowTotal String 慢充总数
     *         stationBills String 固定计费规则
     *         status String 状态 可用、占用
     *         subType String 停车场类型
     *         tag  List[String] 标签
     *
     */
    public String acDcMatchSet;
    /**
     * Coordinates and counts described as strings above are kept as strings here. Parse latitude
     * and longitude before placing them on a map.
     */
    public String address;
    public String baseParkModel;
    /**
     * A primitive int, so a missing value reads as 0, which matches none of the documented types 1
     * to 3.
     */
    public int baseParkType;
    public String billingSetting;
    public String canCharge;
    public String chargeDescribe;
    public String chargeList;
    public String chargeRuleList;
    public String chargeRules;
    public String contactNumbers;
    public String discountCharge;
    public String distance;
    /**
     * Documented as an array of equipment and guns, but held as a raw string, so it has to be
     * parsed separately.
     */
    public String equipGunInfoVos;


    public String fastCanUse;
    /**
     * Primitive counts default to 0 when absent, and that cannot be told apart from a real zero.
     */
    public int fastPileAvailableNum;
    public int fastPileNum;
    public String fastTotal;
    public String latitude;
    public String location;
    public String longitude;
    public String nowStationBills;
    public String parkCloseType;
    public String parkCode;
    public String parkId;
    public String parkName;
    public String parkType;
    public int plateNum;
    public String price;
    public int remainNum;
    public double score;
    public String slowCanUse;
    public int slowPileAvailableNum;
    public int slowPileNum;
    public String slowTotal;
    public String stationBills;
    public String status;
    public String subType;
    /**
     * Client-side selection state, not part of the documented fields.
     */
    public boolean isSelected;


    public  List<String> imageUrl;
    public List<String> tag;
}
