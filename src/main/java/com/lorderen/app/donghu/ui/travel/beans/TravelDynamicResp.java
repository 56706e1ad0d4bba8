/*
 * Holds the reply to a trip-status query as a Java-serializable tree: a reminder for the current
 * trip plus e-bike and taxi order details. Each part is a plain bean with public fields, so a
 * deserializer or caller fills the fields directly.
 */
package com.lorderen.app.donghu.ui.travel.beans;

import com.lorderen.app.donghu.ui.travel.tools.TransitBean;

import java.io.Serializable;

/**
 * 查询行程动态返回的实体对象
 */
public class TravelDynamicResp implements Serializable {

    /**
     * Fixed version IDs let serialized instances of these classes still load after compatible
     * edits; changing one makes older serialized data fail to deserialize.
     */
    private static final long serialVersionUID = -4430916508878231750L;

    public RemindInfoBean remindInfo;
    public EBicycleInfoBean ebicycleInfo;
    public TaxiInfoBean taxiInfo;
    public static class RemindInfoBean implements Serializable {

        private static final long serialVersionUID = 4363498469130348847L;
        public String id;
        public String pkTravelId;
        public String pkUserId;
        public double distance;
        public double cost;
        public double duration;
        public String originName;
        public String destinationName;
        public String currentDestination;
        public String depatureTime;
        public String status;
        public boolean isUnFinishedEbicycle;
        public boolean isUnFinishedTaxi;
        public String trafficType;
        /**
         * Serializing a RemindInfoBean with this field set also serializes the TransitBean, which
         * therefore has to be Serializable or writing fails with NotSerializableException.
         */
        public TransitBean transLineRes;
        public String originPlace;
        public String destinationPlace;

    }

    public static class EBicycleInfoBean implements Serializable {

        private static final long serialVersionUID = -292671828494760143L;

        public String orderId;
        public String userCode;
        public String bookTime;
        public String bookExpireTime;
        public String status;
        public String payOrderId;

    }

    public static class TaxiInfoBean implements Serializable {

        private static final long serialVersionUID = -3757838403012222231L;

        public String didaOrderId;
        public String status;
    }
}
