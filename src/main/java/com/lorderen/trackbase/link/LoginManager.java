/*
 * Keeps the login session and the user profile in the SpUtils key-value store: the auth, refresh
 * and convert tokens, the user as fastjson JSON, ride info, charging id, offline code, the login
 * phone and several flags. The static currentUser field is overwritten on each profile read or
 * write, but the getters never rely on it and re-parse storage each time. saveUser binds the push
 * alias for the user's uid through the Umeng PushAgent and PushAliasManager. logout reads the uid
 * first so that alias can be unbound after the stored data is cleared. Many public methods are
 * alternative names that delegate to the primary methods, and a helper shows one alert dialog at a
 * time.
 */
package com.lorderen.trackbase.link;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.event.EventMessage;
import com.lorderen.app.donghu.model.data.UserInfo;
import org.greenrobot.eventbus.EventBus;
import com.lorderen.trackbase.crypto.CryptoUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.lorderen.trackbase.location2.SpUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorderen.trackbase.tracking.PushAliasManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushAliasCallback;

public class LoginManager {

    /**
     * Preference key behind isOldUser/setOldUser and their isOldMode/setOldMode aliases.
     */
    public static final String OLD_USER_KEY = "sp_is_old";

    /**
     * Last parsed or saved user. Methods here only write it, apart from isMerchant reading it
     * right after assigning it, so it can be stale between calls.
     */
    public static UserInfo currentUser;
    /**
     * Logged in means only that a non-empty auth token is stored. Nothing checks expiry or the
     * stored user.
     */
    public static boolean isLoggedIn() {
        String mAuthToken = getAuthToken();
        return !TextUtils.isEmpty(mAuthToken) ;
    }
    public static UserInfo getUserInfo() {
        // Re-parses the stored JSON on every call. Callers in this class null-check the result
        // because there may be no stored user.
        currentUser = JSON.parseObject(SpUtils.getInstance().getString("user"), UserInfo.class);
        return currentUser;
    }
    /**
     * The JSON is written before the uid check, so a user with an empty userId is still persisted
     * and only the alias binding is skipped.
     */
    public static void saveUser(UserInfo userInfo) {
        currentUser = userInfo;
        SpUtils.getInstance().putString("user", JSON.toJSONString(userInfo));
        if (TextUtils.isEmpty(userInfo.userId)) {
            //uid为空时不绑定推送别名
            return;
        }
        String uid = userInfo.userId;
        // Binds the uid under alias type "uid", using the top activity as context. The callback
        // only logs the result, and PushAliasManager.login2 is then called with the same uid.
        PushAgent.getInstance(ActivityUtils.getTopActivity()).setAlias(uid, "uid", new UPushAliasCallback() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                LogUtils.i("push", "setAlias " + isSuccess + " msg:" + message);
            }
        });
        PushAliasManager.getInstance().login2(userInfo.userId);
    }

    /**
     * Reference to the dialog on screen. It blocks a second showAlertDialog while set, and both
     * buttons reset it to null.
     */
    public static CustomDialog alertDialog;

    /**
     * An empty title hides the title view, an empty confirm text falls back to R.string.confirm,
     * and an empty cancel text hides the cancel button. Listeners may be null.
     * setCancelable(false) means only the two buttons close the dialog.
     */
    public static void showAlertDialog(String title, String message, String confirmText, OnDialogButtonClickListener confirmListener, String cancelText, OnDialogButtonClickListener cancelListener) {
        if (alertDialog != null && alertDialog.isShow()) {
            return;
        }
        alertDialog = CustomDialog.build()
                .setCustomView(new OnBindView<CustomDialog>(R.layout.widget_alert_dialog) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        TextView titleTv = v.findViewById(R.id.tv_title);
                        TextView contentTx = v.findViewById(R.id.tv_message);
                        Button confirmBtn = v.findViewById(R.id.btn_ok);
                        Button cancelBtn = v.findViewById(R.id.btn_cancel);

                        titleTv.setText(title);
                        titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

                        contentTx.setText(message);

                        confirmBtn.setText(!TextUtils.isEmpty(confirmText) ? confirmText : StringUtils.getString(R.string.confirm));
                        cancelBtn.setText(cancelText);
                        cancelBtn.setVisibility(TextUtils.isEmpty(cancelText) ? View.GONE : View.VISIBLE);

                        // The listener runs before dismiss. Clearing alertDialog afterwards lets
                        // the next call build a new dialog instead of returning early.
                        confirmBtn.setOnClickListener(v1 -> {
                            if (confirmListener != null) {
                                confirmListener.onClick(dialog, v1);
                            }
                            dialog.dismiss();
                            alertDialog = null;
                        });
                        cancelBtn.setOnClickListener(v1 -> {
                            if (cancelListener != null) {
                                cancelListener.onClick(dialog, v1);
                            }

                            dialog.dismiss();
                            alertDialog = null;
                        });

                    }
                })
                .setMaskColor(ColorUtils.getColor(R.color.dialog_mask))
                .setCancelable(false);
        // Shown on the current top activity, so a caller needs a foreground activity.
        alertDialog.show(ActivityUtils.getTopActivity());
    }

    /**
     * Clears the auth, refresh and convert tokens, the user, ride info and offline code, then
     * unbinds the push alias. The phone, charging id, old-user flag, init_pwd and standard code
     * info stay stored.
     */
    public static void logout() {
        // 清除用户信息前记下当前用户的uid，用于解除推送别名
        UserInfo loggedInUser = getUserInfo();
        String loggedInUserId = loggedInUser != null ? loggedInUser.userId : null;

        // Clearing the token goes through saveAuthToken, so logout also posts EventMessage.Login
        // to subscribers.
        saveAuthToken("");
        saveRefreshToken("");
        setConvertToken("");
        saveUser(new UserInfo());
        saveRideInfo("");
        setOfflineCode("");

        // Uses the uid captured before saveUser(new UserInfo()) overwrote the stored user. The
        // result callback is left empty.
        PushAgent.getInstance(ActivityUtils.getTopActivity()).deleteAlias(loggedInUserId, "uid", new UPushAliasCallback() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
            }
        });
        PushAliasManager.getInstance().logout2();
    }

    /**
     * Every write, including clearing with "", posts EventMessage.Login on the default EventBus.
     * saveRefreshToken posts nothing.
     */
    public static void saveAuthToken(final String authToken) {
        SpUtils.getInstance().putString("authToken", authToken);
        EventBus.getDefault().post(new EventMessage.Login());
    }

    public static void saveRefreshToken(final String refreshToken){
        SpUtils.getInstance().putString("refreshToken", refreshToken);
    }

    public static String getAuthToken() {
        String token = SpUtils.getInstance().getString("authToken", "");
        return token;
    }

    public static void setConvertToken(String token){
        SpUtils.getInstance().putString("convertToken", token);
    }

    public static void saveRideInfo(String rideInfoJson){
        SpUtils.getInstance().putString("ride_info", rideInfoJson);
    }

    public static String getRefreshToken(){
        return SpUtils.getInstance().getString("refreshToken","");
    }
    public static String getConvertToken(){
        return SpUtils.getInstance().getString("convertToken","");
    }
    public static String getChargingId(){
        return SpUtils.getInstance().getString("charging_id","");
    }
    public static void setChargingId(String chargingSessionId) {
        SpUtils.getInstance().putString("charging_id", chargingSessionId);
    }
    public static String getRideInfo(){
        return SpUtils.getInstance().getString("ride_info","");
    }
    /**
     * Returns "" when there is no stored user or its nickName is null.
     */
    public static String getNickName() {
        UserInfo userInfo = getUserInfo();
        String nickName = userInfo != null && userInfo.nickName != null ? userInfo.nickName : "";
        return nickName;
    }
    /**
     * Parse errors are caught and give "", unlike getBirthday and getGender, which let them
     * propagate. A stored user without an avatar yields the field's own value.
     */
    public static String getAvatar() {
        try {
            UserInfo user = JSON.parseObject(SpUtils.getInstance().getString("user"), UserInfo.class);
            currentUser = user;
            return user != null ? user.avatar : "";
        }catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getBirthday() {
        UserInfo user = JSON.parseObject(SpUtils.getInstance().getString("user"), UserInfo.class);
        currentUser = user;
        return user != null ? user.birthday : "";
    }
    /**
     * A parse failure or a missing user both give false.
     */
    public static boolean isMerchant() {
        try {
            currentUser = getUserInfo();
            return currentUser != null ? currentUser.merchantStatus : false;
        }catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * fullMobile is stored in encrypted form by setFullMobile and decrypted here on each read.
     */
    public static String getFullMobile() {
        UserInfo user = JSON.parseObject(SpUtils.getInstance().getString("user"), UserInfo.class);
        currentUser = user;
        return user != null ? CryptoUtils.decrypt("", user.fullMobile) : "";
    }

    public static boolean getSavedFlag() {
        return SpUtils.getInstance().getBoolean("", false);
    }

    public static void setSavedFlag(boolean value) {
        SpUtils.getInstance().putBoolean("", value);
    }

    public static String getGender() {

        UserInfo user = JSON.parseObject(SpUtils.getInstance().getString("user"), UserInfo.class);
        currentUser = user;
        return user != null && user.gender != null ? user.gender : "";
    }

    public static String getOfflineCode(){
        return SpUtils.getInstance().getString("offline_code", "");
    }

    public static boolean isOldUser() {
        return SpUtils.getInstance().getBoolean(LoginManager.OLD_USER_KEY, false);
    }

    public static void setOfflineCode(String offlineCode) {
        SpUtils.getInstance().putString("offline_code", offlineCode);
    }

    public static void setOldUser(boolean isOldUser) {
        SpUtils.getInstance().putBoolean(LoginManager.OLD_USER_KEY, isOldUser);
    }

    /**
     * Read-modify-write of one field. It does nothing when no user is stored. Because it goes
     * through saveUser, it also re-binds the push alias.
     */
    public static void setNickName(String nickname) {
        UserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            userInfo.nickName = nickname;
            saveUser(userInfo);
        }
    }
    public static void setAvatar(String avatar){
        UserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            userInfo.avatar = avatar;
            saveUser(userInfo);
        }
    }

    public static void setBirthday(String birthday) {
        UserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            userInfo.birthday = birthday;
            saveUser(userInfo);
        }
    }


    public static void setGender(String gender) {
        UserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            userInfo.gender = gender;
            saveUser(userInfo);
        }
    }
    /**
     * Encrypts before storing, so only getFullMobile gives back the plain number.
     */
    public static void setFullMobile(String mobile){
        UserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            userInfo.fullMobile = CryptoUtils.encrypt("",mobile);
            saveUser(userInfo);
        }
    }

    /**
     * Stored as the strings "true"/"false". A null Boolean throws NullPointerException when
     * unboxed.
     */
    public static void setRealName(Boolean realName){
        UserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            userInfo.realName = realName ? "true" : "false";
            saveUser(userInfo);
        }
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    /**
     * Guest mode is exactly the negation of isLoggedIn.
     */
    public static boolean isGuestMode() {
        return !isLoggedIn();
    }

    public static String getToken() {
        return getAuthToken();
    }

    public static String token() {
        return getAuthToken();
    }

    public static String getAccessToken() {
        return getAuthToken();
    }

    public static void setAuthToken(String authToken) {
        saveAuthToken(authToken);
    }

    public static void setAccessToken(String accessToken) {
        saveAuthToken(accessToken);
    }

    public static void saveAccessToken(String accessToken) {
        saveAuthToken(accessToken);
    }

    public static void saveToken(String token) {
        saveAuthToken(token);
    }

    public static void setRefreshToken(String refreshToken) {
        saveRefreshToken(refreshToken);
    }

    /**
     * Clears only the auth and refresh tokens. The user, convert token and other data survive,
     * unlike logout. It still posts the Login event.
     */
    public static void clearTokens() {
        saveAuthToken("");
        saveRefreshToken("");
    }

    /**
     * clear, clearLogin and clearLoginInfo all perform a full logout.
     */
    public static void clear() {
        logout();
    }

    public static void clearLogin() {
        logout();
    }

    public static void clearLoginInfo() {
        logout();
    }

    /**
     * The "cere" token shares the convertToken key, so getConvertToken returns it.
     */
    public static void setCereToken(String cereToken) {
        setConvertToken(cereToken);
    }

    public static void saveCereToken(String cereToken) {
        setConvertToken(cereToken);
    }

    // 登录时输入的手机号
    public static void setPhone(String phone) {
        // Stored as given, separate from the encrypted fullMobile in the user JSON. Logout does
        // not clear it.
        SpUtils.getInstance().putString("phone", phone);
    }

    public static void savePhone(String phone) {
        setPhone(phone);
    }

    public static String getPhone() {
        return SpUtils.getInstance().getString("phone", "");
    }

    public static String phone() {
        return getPhone();
    }

    /**
     * getMobile and getAccount return this login phone, not the decrypted profile number from
     * getFullMobile.
     */
    public static String getMobile() {
        return getPhone();
    }

    public static String getAccount() {
        return getPhone();
    }

    public static UserInfo userInfo() {
        return getUserInfo();
    }

    public static void saveUserInfo(UserInfo userInfo) {
        saveUser(userInfo);
    }

    public static String getNickname() {
        return getNickName();
    }

    public static String getAvatarUrl() {
        return getAvatar();
    }

    public static void setRealNameVerified(boolean realName) {
        setRealName(realName);
    }

    // 是否需要设置初始密码
    public static void setInitPwd(boolean initPwd) {
        SpUtils.getInstance().putBoolean("init_pwd", initPwd);
    }

    public static boolean isOldMode() {
        return isOldUser();
    }

    public static void setOldMode(boolean oldMode) {
        setOldUser(oldMode);
    }

    /**
     * Same offline_code value that logout clears.
     */
    public static String getOfflineQrCodeCache() {
        return getOfflineCode();
    }

    public static void setStandardCodeInfo(String standardCodeInfo) {
        // Kept under its own key, which none of the clearing methods touch.
        SpUtils.getInstance().putString("standard_code_info", standardCodeInfo);
    }

    public static String getStandardCodeInfo() {
        return SpUtils.getInstance().getString("standard_code_info", "");
    }

}
