// Part of the backend stand-in: the start chain's and the account's paths (agreements, version, puttings,
// SMS, login/register, tokens, user profile, identity checks), each computed from the request and the Store.
package com.lorderen.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.lorderen.backend.Backend.ApiError;
import com.lorderen.backend.Backend.Req;
import com.lorderen.backend.Store.Grant;
import com.lorderen.backend.Store.ThirdAccount;
import com.lorderen.backend.Store.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AccountApi {

    static void register(Backend b) {
        Store s = b.store;
        Map<String, Backend.Route> r = b.routes;

        r.put("base-server/api/service-agreement/query-service-agreement", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement a : s.agreements) {
                if (req.body.has("codes") && req.body.getAsJsonArray("codes").contains(a.getAsJsonObject().get("code"))) out.add(a);
            }
            return out;
        });
        r.put("base-server/api/edition/setting/getVersionInfo", req -> {
            String current = req.header("app-version") == null ? "0" : req.header("app-version");
            Map<String, Object> out = new LinkedHashMap<>(s.version);
            out.remove("minVersion");
            out.put("isForceUpdate", compareVersion(current, s.version.get("minVersion")) < 0);
            out.put("warnType", compareVersion(current, s.version.get("version")) < 0 ? s.version.get("warnType") : "");
            return out;
        });
        r.put("interaction/interaction-putting/service/putting/listByCode", req -> {
            JsonArray codes = req.body.getAsJsonArray("standCodes");
            String platform = req.body.has("conditions") ? req.body.getAsJsonObject("conditions").get("platform").getAsString() : null;
            JsonArray out = new JsonArray();
            for (JsonElement e : s.stands) {
                JsonObject stand = e.getAsJsonObject().deepCopy();
                if (codes == null || !codes.contains(stand.get("standCode"))) continue;
                JsonArray shown = new JsonArray();
                for (JsonElement p : stand.getAsJsonArray("puttingList")) {
                    JsonArray platforms = p.getAsJsonObject().getAsJsonArray("platforms");
                    if (platform == null || platforms == null || platforms.contains(new com.google.gson.JsonPrimitive(platform))) shown.add(p);
                    FileApi.resolve(b, p.getAsJsonObject());
                }
                stand.add("puttingList", shown);
                out.add(stand);
            }
            return out;
        });

        r.put("user-center/sms/sendSms", req -> {
            String mobile = mobile(req);
            if (!mobile.matches("1\\d{10}")) throw new ApiError("手机号格式不正确");
            s.sendSms(mobile, req.str("scene"));
            return success(true);
        });
        r.put("user-center/user/checkMobileRegister", req -> {
            Map<String, Object> out = new HashMap<>();
            out.put("registered", s.userByMobile(mobile(req)) != null);
            return out;
        });
        r.put("user-center/user/loginApp", req -> {
            User user;
            String accessKey = req.header("accessKey");
            String thirdCode = req.str("alipayAuthCode") != null ? req.str("alipayAuthCode") : req.str("wechatAccessToken");
            if (accessKey != null) {
                user = accessKeyUser(s, accessKey);
                if (!user.mobile.equals(mobile(req))) throw new ApiError("认证信息与手机号不符");
            } else if (thirdCode != null) {
                String type = req.str("alipayAuthCode") != null ? "ALIPAY" : "WECHAT";
                ThirdAccount account = s.thirdAccounts.stream()
                        .filter(t -> t.type.equals(type) && t.code.equals(thirdCode)).findFirst().orElse(null);
                if (account == null) {
                    account = new ThirdAccount();
                    account.type = type;
                    account.code = thirdCode;
                    account.userId = s.newUser(null).userId;
                    s.thirdAccounts.add(account);
                }
                user = s.userById(account.userId);
            } else {
                String mobile = mobile(req);
                user = s.userByMobile(mobile);
                if (user == null) throw new ApiError("该手机号未注册");
                if ("SMS".equals(req.str("loginType"))) {
                    s.checkSms(mobile, req.str("verifyCode"));
                } else if (user.password == null) {
                    throw new ApiError("该账号未设置密码");
                } else if (!user.password.equals(Store.decrypt(req.str("password")))) {
                    throw new ApiError("手机号或密码错误");
                }
            }
            Map<String, Object> out = s.issueTokens(user);
            out.put("uid", user.userId);
            out.put("hasMobile", user.mobile != null);
            out.put("initPwd", user.password == null);
            return out;
        });
        r.put("user-center/user/register", req -> {
            String mobile = mobile(req);
            if (!mobile.matches("1\\d{10}")) throw new ApiError("手机号格式不正确");
            if (s.userByMobile(mobile) != null) throw new ApiError("该手机号已注册");
            String password = Store.decrypt(req.str("password"));
            if ("SMS".equals(req.str("loginType"))) s.checkSms(mobile, req.str("verifyCode"));
            else if (password == null) throw new ApiError("请输入密码");
            User user = s.newUser(mobile);
            user.password = password;
            Map<String, Object> out = s.issueTokens(user);
            out.put("authToken", out.get("accessToken"));
            out.put("hasMobile", true);
            out.put("initPwd", password == null);
            return out;
        });
        r.put("user-center/user/getUserInfo", req -> userInfo(s, auth(s, req)));
        r.put("user-center/user/getUserStatus", req -> {
            User user = auth(s, req);
            Map<String, Object> out = new HashMap<>();
            out.put("status", user.status);
            out.put("disableCause", user.disableCause);
            out.put("applyingStartTime", user.applyingStartTime);
            long left = 0;
            if ("CANCEL_APPLYING".equals(user.status)) {
                long since = (s.now() - parseTime(user.applyingStartTime)) / 86_400_000L;
                left = Math.max(0, s.settings.cancelDays - since);
            }
            out.put("cancelDay", String.valueOf(left));
            return out;
        });
        r.put("user-center/user/initPassword", req -> {
            User user = auth(s, req);
            if (user.password != null) throw new ApiError("密码已设置");
            user.password = password(req);
            return success(true);
        });
        r.put("user-center/user/changePassword", req -> {
            User user = accessKeyUser(s, req.header("accessKey"));
            String mobile = mobile(req);
            if (!mobile.equals(user.mobile)) throw new ApiError("手机号与账号不符");
            s.checkSms(mobile, req.str("verifyCode"));
            user.password = password(req);
            return success(true);
        });
        r.put("user-center/user/refresh/token", req -> {
            Grant refresh = s.refreshTokens.get(req.str("refreshToken"));
            if (refresh == null || refresh.expiresAt < s.now()) {
                throw new ApiError("70000", "user-refresh-token-time-expires", "登录已过期，请重新登录");
            }
            s.refreshTokens.remove(refresh.value);
            return s.issueTokens(s.userById(refresh.userId));
        });
        r.put("user-center/user/revoke/token", req -> {
            auth(s, req);
            s.revoke(s.accessTokens.get(req.header("authorization")));
            return success(true);
        });

        r.put("digital-base-server/user/logout", req -> {
            User user = auth(s, req);
            new ArrayList<>(s.accessTokens.values()).stream().filter(g -> g.userId.equals(user.userId)).forEach(s::revoke);
            return success(true);
        });
        r.put("digital-base-server/user/bindMobile", req -> {
            User user = auth(s, req);
            String mobile = mobile(req);
            if (user.mobile != null) throw new ApiError("账号已绑定手机号");
            if (s.userByMobile(mobile) != null) throw new ApiError("该手机号已被其他账号绑定");
            s.checkSms(mobile, req.str("verifyCode"));
            user.mobile = mobile;
            String password = Store.decrypt(req.str("password"));
            if (password != null) user.password = password;
            return success(true);
        });
        r.put("digital-base-server/user/changeMobile", req -> {
            User user = accessKeyUser(s, req.header("accessKey"));
            String mobile = mobile(req);
            if (s.userByMobile(mobile) != null) throw new ApiError("该手机号已被其他账号绑定");
            s.checkSms(mobile, req.str("verifyCode"));
            user.mobile = mobile;
            return success(true);
        });
        r.put("digital-base-server/user/forgetPassword", req -> {
            String mobile = mobile(req);
            User user = s.userByMobile(mobile);
            if (user == null) throw new ApiError("该手机号未注册");
            s.checkSms(mobile, req.str("verifyCode"));
            user.password = password(req);
            return success(true);
        });
        r.put("digital-base-server/user/realName", req -> {
            User user = auth(s, req);
            String name = Store.decrypt(req.str("fullName")), id = Store.decrypt(req.str("identityCard"));
            if (name == null || id == null || !id.matches("\\d{17}[\\dXx]")) throw new ApiError("姓名或身份证号不正确");
            user.fullName = name;
            user.identityCard = id.toUpperCase();
            user.realName = true;
            return success(true);
        });
        r.put("digital-base-server/user/applyCancel", req -> {
            User user = accessKeyUser(s, req.header("accessKey"));
            if (!"ENABLE".equals(user.status)) throw new ApiError("当前账号状态不能申请注销");
            user.status = "CANCEL_APPLYING";
            user.applyingStartTime = new SimpleDateFormat(TIME).format(new Date(s.now()));
            return success(true);
        });
        r.put("digital-base-server/user/revokeApplyCancel", req -> {
            User user = auth(s, req);
            if (!"CANCEL_APPLYING".equals(user.status)) throw new ApiError("账号未申请注销");
            user.status = "ENABLE";
            user.applyingStartTime = "";
            return success(true);
        });
        r.put("digital-base-server/user/updateUserInfo", req -> {
            User user = auth(s, req);
            if (req.str("nickName") != null) user.nickName = req.str("nickName");
            if (req.str("avatar") != null) user.avatar = req.str("avatar");
            if (req.str("birthday") != null) user.birthday = req.str("birthday");
            if (req.str("gender") != null) user.gender = req.str("gender");
            return success(true);
        });

        r.put("digital-base-server/certify/getSceneTypes", req -> {
            User user = s.userByMobile(mobile(req));
            if (user == null) throw new ApiError("该手机号未注册");
            List<String> types = new ArrayList<>();
            types.add("SMS");
            if (user.password != null) types.add("PWD");
            if (user.realName) types.add("REAL_NAME");
            Map<String, Object> out = new HashMap<>();
            out.put("types", types);
            return out;
        });
        r.put("digital-base-server/certify/certifyUser", req -> {
            String mobile = mobile(req);
            User user = s.userByMobile(mobile);
            if (user == null) throw new ApiError("该手机号未注册");
            if (req.str("verifyCode") != null) {
                s.checkSms(mobile, req.str("verifyCode"));
            } else if (req.str("password") != null) {
                if (user.password == null || !user.password.equals(Store.decrypt(req.str("password")))) throw new ApiError("密码错误");
            } else if (!user.realName || !user.fullName.equals(Store.decrypt(req.str("fullName")))
                    || !user.identityCard.equalsIgnoreCase(String.valueOf(Store.decrypt(req.str("identityCard"))))) {
                throw new ApiError("实名信息不符");
            }
            Map<String, Object> out = new HashMap<>();
            out.put("accessKey", s.issueAccessKey(user, req.str("scene")));
            return out;
        });
    }

    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    /** The user of the request's access token; an expired or unknown token answers code 70000. */
    static User auth(Store s, Req req) {
        Grant token = s.accessTokens.get(req.header("authorization"));
        if (token == null) throw new ApiError("70000", "token-verify-error", "登录已失效，请重新登录");
        if (token.expiresAt < s.now()) throw new ApiError("70000", "token-time-expires", "登录已过期");
        return s.userById(token.userId);
    }

    static User accessKeyUser(Store s, String key) {
        Grant grant = key == null ? null : s.accessKeys.get(key);
        if (grant == null || grant.expiresAt < s.now()) throw new ApiError("身份认证已失效，请重新认证");
        return s.userById(grant.userId);
    }

    static String mobile(Req req) {
        String mobile = Store.decrypt(req.str("mobile"));
        if (mobile == null) throw new ApiError("请输入手机号");
        return mobile;
    }

    static String password(Req req) {
        String password = Store.decrypt(req.str("password"));
        if (password == null || password.length() < 6) throw new ApiError("密码至少6位");
        return password;
    }

    static Map<String, Object> success(boolean value) {
        Map<String, Object> out = new HashMap<>();
        out.put("success", value);
        return out;
    }

    static Map<String, Object> userInfo(Store s, User u) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("userId", u.userId);
        out.put("uid", u.userId);
        out.put("mobile", u.mobile == null ? null : u.mobile.substring(0, 3) + "****" + u.mobile.substring(7));
        out.put("fullMobile", u.mobile == null ? null : Store.encrypt(u.mobile));
        out.put("status", u.status);
        out.put("nickName", u.nickName);
        out.put("avatar", u.avatar);
        out.put("gender", u.gender);
        out.put("birthday", u.birthday);
        out.put("email", u.email);
        out.put("fullName", u.fullName == null ? null : "*" + u.fullName.substring(1));
        out.put("identityCard", u.identityCard == null ? null : u.identityCard.substring(0, 4) + "**********" + u.identityCard.substring(14));
        out.put("realName", String.valueOf(u.realName));
        out.put("merchantStatus", u.merchantStatus);
        out.put("bindAlipay", s.thirdAccounts.stream().anyMatch(t -> t.userId.equals(u.userId) && t.type.equals("ALIPAY")));
        out.put("bindWechat", s.thirdAccounts.stream().anyMatch(t -> t.userId.equals(u.userId) && t.type.equals("WECHAT")));
        return out;
    }

    static long parseTime(String time) {
        try {
            return new SimpleDateFormat(TIME).parse(time).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /** Compares dotted versions part by part (1.0.45 < 1.1.0). */
    static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = (b == null ? "0" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}
