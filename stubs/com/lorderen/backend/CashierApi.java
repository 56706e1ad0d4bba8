// Part of the backend stand-in: the cashier platform the payment SDK (com.lorderen.app.payment) talks to.
// authorize-center/auth/getToken answers with the app's envelope {code,msg,subCode,subMsg,data}; the
// tradePlat/[v4/]checkout/* paths answer with the cashier's envelope {rtnCode,rtnMessage,data}. All is computed
// from the request and an order store seeded from the data file's keys cashierAuthCodes, cashierOrders and
// cashierAgreements: orders (amount, close time, channels, coupons, discounts, status), tokens issued for auth
// codes, agreement states. No wallet pays here: an order stays unpaid until a test calls pay(orderId), as the
// wallet's server would tell the platform.
package com.lorderen.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import com.lorderen.backend.Backend.ApiError;
import com.lorderen.backend.Backend.Req;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class CashierApi {

    static final class Seed {
        Map<String, String> cashierAuthCodes = new HashMap<>();
        List<Order> cashierOrders = new ArrayList<>();
        List<Agreement> cashierAgreements = new ArrayList<>();
    }

    static final class Order {
        String orderId, orderSign, merchantCode, merchantName, thirdUserId, orderTitle;
        long orderAmount, closeMinutes;
        String state = "CREATED";
        List<Map<String, String>> payChannels = new ArrayList<>();
        List<Coupon> coupons = new ArrayList<>();
        List<Activity> activities = new ArrayList<>();
        // made while serving
        transient long createTime, couponAmount, activityAmount, payAmount;
        transient String realChannel = "", realChannelName = "";
    }

    static final class Coupon {
        String couponNo, couponName, couponChannel;
        long amount, minAmount, validDays;
    }

    static final class Activity {
        String activityId, roundId, activityName;
        long amount, minAmount;
    }

    static final class Agreement {
        String flowId, payChannel, merchantCode, thirdUserId, signStatus;
    }

    /** The cashier of the backend started last (for tests). */
    public static CashierApi last;

    private final Seed seed;
    private final Map<String, Long> tokens = new HashMap<>();

    private CashierApi(Seed seed) {
        this.seed = seed;
        long now = System.currentTimeMillis();
        for (Order o : seed.cashierOrders) o.createTime = now;
    }

    /** Serves the cashier's paths on the backend's server, from the same data file. */
    static void register(HttpServer server, Path seedFile) throws IOException {
        CashierApi api = new CashierApi(Backend.GSON.fromJson(Files.readString(seedFile, StandardCharsets.UTF_8), Seed.class));
        server.createContext("/authorize-center/", ex -> api.serve(ex, true));
        server.createContext("/tradePlat/", ex -> api.serve(ex, false));
        last = api;
    }

    /** The wallet's server reports the order paid (only a test calls this). */
    public synchronized void pay(String orderId) {
        Order o = order(orderId);
        if (!"PAY_WAIT".equals(o.state)) throw new IllegalStateException(orderId + " is " + o.state);
        o.state = "PAY_SUCCESS";
    }

    /** The order's state: CREATED, PAY_WAIT, PAY_SUCCESS. */
    public synchronized String state(String orderId) {
        return order(orderId).state;
    }

    private synchronized Object handle(Req req) {
        String path = req.path;
        if (path.equals("authorize-center/auth/getToken")) return getToken(req);
        boolean signMode = !path.startsWith("tradePlat/v4/");
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (name.equals("queryAgreementResult")) {
            if (!signMode) checkToken(req);
            for (Agreement a : seed.cashierAgreements) {
                if (a.flowId.equals(req.str("flowId"))) return a;
            }
            throw new ApiError("1001", "", "签约流水不存在");
        }
        Order o = order(req.str("orderId"));
        if (signMode) {
            if (!o.orderSign.equals(req.str("orderSign"))) throw new ApiError("1002", "", "订单签名错误");
        } else {
            checkToken(req);
        }
        switch (name) {
            case "prepareCheckout": return checkout(o);
            case "queryCoupons": return coupons(o, Boolean.parseBoolean(req.str("canUse")));
            case "queryActivities": return activities(o);
            case "signOrder": {
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("orderId", o.orderId);
                out.put("orderSign", o.orderSign);
                return out;
            }
            case "orderToPay": return orderToPay(o, req.body);
            case "queryPayResult": return payResult(o);
            default: throw new ApiError("404", "", "no such path: " + path);
        }
    }

    private Object getToken(Req req) {
        String plat = seed.cashierAuthCodes.get(String.valueOf(req.str("authCode")));
        if (plat == null || !plat.equals(req.str("platCode"))) throw new ApiError("2001", "", "授权码无效");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, System.currentTimeMillis() + 2 * 3600_000L);
        return token;
    }

    private void checkToken(Req req) {
        Long until = tokens.get(String.valueOf(req.header("Authorization")));
        if (until == null || until < System.currentTimeMillis()) throw new ApiError("401", "", "授权已失效，请重新授权");
    }

    private Order order(String orderId) {
        for (Order o : seed.cashierOrders) {
            if (o.orderId.equals(orderId)) return o;
        }
        throw new ApiError("1001", "", "订单不存在");
    }

    private long closeTime(Order o) {
        return o.createTime + o.closeMinutes * 60_000L;
    }

    private Map<String, Object> checkout(Order o) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("orderId", o.orderId);
        out.put("merchantCode", o.merchantCode);
        out.put("merchantName", o.merchantName);
        out.put("thirdUserId", o.thirdUserId);
        out.put("orderAmount", o.orderAmount);
        out.put("orderTitle", o.orderTitle);
        out.put("createTime", o.createTime);
        out.put("orderCloseTime", closeTime(o));
        out.put("currentTime", System.currentTimeMillis());
        out.put("payChannels", o.payChannels);
        return out;
    }

    private List<Map<String, Object>> coupons(Order o, boolean canUse) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Coupon c : o.coupons) {
            boolean usable = o.orderAmount >= c.minAmount;
            if (usable != canUse) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("couponNo", c.couponNo);
            m.put("couponName", c.couponName);
            m.put("amount", c.amount);
            m.put("couponChannel", c.couponChannel);
            m.put("activeTime", o.createTime);
            m.put("expiryTime", o.createTime + c.validDays * 86_400_000L);
            m.put("canUse", usable);
            m.put("disableReason", usable ? o.merchantName : "订单满" + c.minAmount / 100 + "元可用");
            out.add(m);
        }
        return out;
    }

    private List<Activity> activities(Order o) {
        List<Activity> out = new ArrayList<>();
        for (Activity a : o.activities) {
            if (o.orderAmount >= a.minAmount) out.add(a);
        }
        return out;
    }

    private Map<String, Object> orderToPay(Order o, JsonObject body) {
        if (!"CREATED".equals(o.state) && !"PAY_WAIT".equals(o.state)) throw new ApiError("1003", "", "订单状态不可支付");
        if (System.currentTimeMillis() >= closeTime(o)) throw new ApiError("1004", "", "订单已关闭");
        long activityAmount = 0, couponAmount = 0, channelAmount = 0;
        String channel = null;
        JsonArray mix = body.has("mixPayList") ? body.getAsJsonArray("mixPayList") : new JsonArray();
        for (JsonElement e : mix) {
            JsonObject p = e.getAsJsonObject();
            if ("ACTIVITY".equals(p.get("payType").getAsString())) {
                String id = Backend.GSON.fromJson(p.get("payInfoExtraParams").getAsString(), JsonObject.class).get("activityId").getAsString();
                Activity a = activities(o).stream().filter(x -> x.activityId.equals(id)).findFirst()
                        .orElseThrow(() -> new ApiError("1005", "", "优惠活动不可用"));
                activityAmount += a.amount;
            } else {
                channel = p.get("realChannel").getAsString();
                channelAmount = p.get("amount").getAsLong();
            }
        }
        JsonArray couponInfos = body.has("couponInfos") ? body.getAsJsonArray("couponInfos") : new JsonArray();
        for (JsonElement e : couponInfos) {
            String no = e.getAsJsonObject().get("couponNo").getAsString();
            Map<String, Object> c = coupons(o, true).stream().filter(x -> x.get("couponNo").equals(no)).findFirst()
                    .orElseThrow(() -> new ApiError("1006", "", "优惠券不可用"));
            couponAmount += (Long) c.get("amount");
        }
        long payAmount = Math.max(0, o.orderAmount - activityAmount - couponAmount);
        if (payAmount > 0 && (channel == null || channelAmount != payAmount)) throw new ApiError("1007", "", "支付金额与订单不符");
        String channelName = "";
        for (Map<String, String> c : o.payChannels) {
            if (c.get("channelCode") != null && c.get("channelCode").equals(channel)) channelName = c.get("channelName");
        }
        if (payAmount > 0 && channelName.isEmpty()) throw new ApiError("1008", "", "支付渠道不可用");
        o.activityAmount = activityAmount;
        o.couponAmount = couponAmount;
        o.payAmount = payAmount;
        o.realChannel = channel == null ? "" : channel;
        o.realChannelName = channelName;
        o.state = payAmount == 0 ? "PAY_SUCCESS" : "PAY_WAIT";
        Map<String, Object> extra = new LinkedHashMap<>();
        extra.put("orderStr", payAmount == 0 ? "" : orderStr(o));
        Map<String, Object> out = payResult(o);
        out.put("payChannel", o.realChannel);
        out.put("productCode", body.has("productCode") ? body.get("productCode").getAsString() : "");
        out.put("extraParams", extra);
        return out;
    }

    /** What the channel's app is handed to take the payment. */
    private String orderStr(Order o) {
        String amount = String.format("%.2f", o.payAmount / 100.0);
        switch (o.realChannel) {
            case "WEIXIN": {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("appId", "wx-cashier");
                m.put("partnerId", o.merchantCode);
                m.put("prepayId", "wx" + o.orderId);
                m.put("nonceStr", UUID.randomUUID().toString().substring(0, 8));
                m.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                m.put("packageValue", "Sign=WXPay");
                // The sign is only the hex hash code of orderId joined with payAmount, not a
                // signature issued or checked by WeChat Pay, so a real WeChat SDK would refuse
                // this payload.
                m.put("sign", Integer.toHexString((o.orderId + o.payAmount).hashCode()));
                return Backend.GSON.toJson(m);
            }
            case "UNION":
                // The tn here is orderId joined with payAmount in cents, not a transaction number
                // issued by UnionPay, so only a test double of the UnionPay SDK can take it.
                return "{\"tn\":\"" + o.orderId + o.payAmount + "\"}";
            case "YEEPAY":
            case "HuiFu":
                // an H5 channel: the address of the channel's pay page for this order
                return "https://h5pay." + o.realChannel.toLowerCase() + ".example/pay?orderId=" + o.orderId + "&amount=" + amount;
            default:
                return "out_trade_no=" + o.orderId + "&total_amount=" + amount + "&subject=" + o.orderTitle;
        }
    }

    private Map<String, Object> payResult(Order o) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("orderId", o.orderId);
        out.put("merchantCode", o.merchantCode);
        out.put("thirdUserId", o.thirdUserId);
        out.put("orderState", o.state);
        out.put("orderTitle", o.orderTitle);
        out.put("orderAmount", o.orderAmount);
        out.put("payAmount", o.payAmount);
        out.put("couponDiscountAmount", o.couponAmount);
        out.put("activityDiscountAmount", o.activityAmount);
        out.put("realChannel", o.realChannel);
        out.put("realChannelName", o.realChannelName);
        out.put("createTime", o.createTime);
        out.put("orderCloseTime", closeTime(o));
        out.put("currentTime", System.currentTimeMillis());
        out.put("reason", "PAY_SUCCESS".equals(o.state) ? "" : "订单未支付");
        return out;
    }

    private void serve(HttpExchange ex, boolean auth) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        String code = Backend.SUCCESS, msg = "success";
        Object data = null;
        try {
            data = handle(new Req(ex));
        } catch (ApiError e) {
            code = e.code;
            msg = e.getMessage();
        } catch (RuntimeException e) {
            code = "500";
            msg = String.valueOf(e);
        }
        if (auth) {
            envelope.put("code", code);
            envelope.put("msg", msg);
            envelope.put("subCode", "");
            envelope.put("subMsg", msg);
        } else {
            envelope.put("rtnCode", Integer.parseInt(code));
            envelope.put("rtnMessage", msg);
        }
        envelope.put("data", data);
        byte[] out = Backend.GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
