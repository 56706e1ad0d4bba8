// Part of the backend stand-in: the charging paths (the scanned pile code's charging status, the charge
// map's filter groups), computed from the Store's piles, guns, charging orders and station dictionary.
package com.lorderen.backend;

import com.lorderen.backend.Backend.ApiError;
import com.lorderen.backend.Store.ChargeOrder;
import com.lorderen.backend.Store.Pile;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ChargeApi {

    static void register(Backend b) {
        Store s = b.store;
        // chargeStartStatus: the gun's state ("0" free, "1" plugged in) unless an order on it is still open
        // ("2" waiting to start, "3" charging, "4" ended and unpaid), then that order's status and id
        b.routes.put("charge-server/api/charge/scan/qrcode", req -> {
            String code = req.str("qrcode");
            String pileNo = param(code, "pileNo"), gunNo = param(code, "gunNo");
            Pile pile = s.piles.stream().filter(p -> p.pileNo.equals(pileNo)).findFirst().orElse(null);
            if (pile == null || !pile.guns.containsKey(gunNo)) throw new ApiError("未找到该充电桩");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("chargeStartStatus", pile.guns.get(gunNo));
            out.put("orderId", "");
            for (ChargeOrder o : s.chargeOrders) {
                if (o.pileNo.equals(pileNo) && o.gunNo.equals(gunNo) && !"5".equals(o.status)) {
                    out.put("chargeStartStatus", o.status);
                    out.put("orderId", o.orderId);
                }
            }
            return out;
        });
        // the charge map's filter groups (operators, station tags, distances), from the Store's dictionary
        b.routes.put("charge-server/api/charge/station/search/title", req -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("searchTitleList", s.stationDic);
            return out;
        });
    }

    private static String param(String code, String name) {
        Matcher m = Pattern.compile("[?&]" + name + "=([^&#]+)").matcher(code == null ? "" : code);
        return m.find() ? m.group(1) : "";
    }
}
