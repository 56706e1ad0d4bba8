package com.lorderen.trackbase.link;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.event.EventMessage;
import com.lorderen.app.donghu.model.data.UserInfo;
import com.lorderen.trackbase.eventbus.EventBus;
import com.lorderen.trackbase.crypto.AesCipher;
import com.lorderen.trackbase.util.ColorUtils;
import com.lorderen.trackbase.util.PreferenceStore;
import com.lorderen.trackbase.util.ResUtils;
import com.lorderen.trackbase.push.PushAliasManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushAliasCallback;

public class LoginManager {

    public static final String OLD_USER_KEY = "sp_is_old";

    public static UserInfo currentUser;
    public static boolean isLoggedIn() {
        String mAuthToken = getAuthToken();
        return !TextUtils.isEmpty(mAuthToken) ;
    }
    public static UserInfo getUserInfo() {
        currentUser = JSON.parseObject(PreferenceStore.getInstance().getString("user"), UserInfo.class);
        return currentUser;
    }
    public static void saveUser(UserInfo userInfo) {
        currentUser = userInfo;
        PreferenceStore.getInstance().putString("user", JSON.toJSONString(userInfo));
        if (TextUtils.isEmpty(userInfo.userId)) {
            //uid为空时不绑定推送别名
            return;
        }
        String uid = userInfo.userId;
        PushAgent.getInstance(ActivityUtils.P()).setAlias(uid, "uid", new UPushAliasCallback() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                LogUtils.F("push", "setAlias " + isSuccess + " msg:" + message);
            }
        });
        PushAliasManager.getInstance().bindUser(userInfo.userId);
    }

    public static CustomDialog alertDialog;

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

                        confirmBtn.setText(!TextUtils.isEmpty(confirmText) ? confirmText : ResUtils.getString(R.string.confirm));
                        cancelBtn.setText(cancelText);
                        cancelBtn.setVisibility(TextUtils.isEmpty(cancelText) ? View.GONE : View.VISIBLE);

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
        alertDialog.show(ActivityUtils.P());
    }

    public static void logout() {
        // 清除用户信息前记下当前用户的uid，用于解除推送别名
        UserInfo loggedInUser = getUserInfo();
        String loggedInUserId = loggedInUser != null ? loggedInUser.userId : null;

        saveAuthToken("");
        saveRefreshToken("");
        setConvertToken("");
        saveUser(new UserInfo());
        saveRideInfo("");
        setOfflineCode("");

        PushAgent.getInstance(ActivityUtils.P()).deleteAlias(loggedInUserId, "uid", new UPushAliasCallback() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
            }
        });
        PushAliasManager.getInstance().unbindUser();
    }

    public static void saveAuthToken(final String authToken) {
        PreferenceStore.getInstance().putString("authToken", authToken);
        EventBus.getDefault().post(new EventMessage.Login());
    }

    public static void saveRefreshToken(final String refreshToken){
        PreferenceStore.getInstance().putString("refreshToken", refreshToken);
    }

    public static String getAuthToken() {
        String token = PreferenceStore.getInstance().getString("authToken", "");
        return token;
    }

    public static void setConvertToken(String token){
        PreferenceStore.getInstance().putString("convertToken", token);
    }

    public static void saveRideInfo(String rideInfoJson){
        PreferenceStore.getInstance().putString("ride_info", rideInfoJson);
    }

    public static String getRefreshToken(){
        return PreferenceStore.getInstance().getString("refreshToken","");
    }
    public static String getConvertToken(){
        return PreferenceStore.getInstance().getString("convertToken","");
    }
    public static String getChargingId(){
        return PreferenceStore.getInstance().getString("charging_id","");
    }
    public static void setChargingId(String chargingSessionId) {
        PreferenceStore.getInstance().putString("charging_id", chargingSessionId);
    }
    public static String getRideInfo(){
        return PreferenceStore.getInstance().getString("ride_info","");
    }
    public static String getNickName() {
        UserInfo userInfo = getUserInfo();
        String nickName = userInfo != null && userInfo.nickName != null ? userInfo.nickName : "";
        return nickName;
    }
    public static String getAvatar() {
        try {
            UserInfo user = JSON.parseObject(PreferenceStore.getInstance().getString("user"), UserInfo.class);
            currentUser = user;
            return user != null ? user.avatar : "";
        }catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getBirthday() {
        UserInfo user = JSON.parseObject(PreferenceStore.getInstance().getString("user"), UserInfo.class);
        currentUser = user;
        return user != null ? user.birthday : "";
    }
    public static boolean isMerchant() {
        try {
            currentUser = getUserInfo();
            return currentUser != null ? currentUser.merchantStatus : false;
        }catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getFullMobile() {
        UserInfo user = JSON.parseObject(PreferenceStore.getInstance().getString("user"), UserInfo.class);
        currentUser = user;
        return user != null ? AesCipher.decrypt("", user.fullMobile) : "";
    }

    public static boolean getSavedFlag() {
        return PreferenceStore.getInstance().getBoolean("", false);
    }

    public static void setSavedFlag(boolean value) {
        PreferenceStore.getInstance().putBoolean("", value);
    }

    public static String getGender() {

        UserInfo user = JSON.parseObject(PreferenceStore.getInstance().getString("user"), UserInfo.class);
        currentUser = user;
        return user != null && user.gender != null ? user.gender : "";
    }

    public static String getOfflineCode(){
        return PreferenceStore.getInstance().getString("offline_code", "");
    }

    public static boolean isOldUser() {
        return PreferenceStore.getInstance().getBoolean(LoginManager.OLD_USER_KEY, false);
    }

    public static void setOfflineCode(String offlineCode) {
        PreferenceStore.getInstance().putString("offline_code", offlineCode);
    }

    public static void setOldUser(boolean isOldUser) {
        PreferenceStore.getInstance().putBoolean(LoginManager.OLD_USER_KEY, isOldUser);
    }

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
    public static void setFullMobile(String mobile){
        UserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            userInfo.fullMobile = AesCipher.encrypt("",mobile);
            saveUser(userInfo);
        }
    }

    public static void setRealName(Boolean realName){
        UserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            userInfo.realName = realName ? "true" : "false";
            saveUser(userInfo);
        }
    }

}
