/*
 * A plain holder for a user's profile fields with no logic; its strings start as null and its
 * boolean flags start as false until they are assigned.
 */
package com.lorderen.app.donghu.model.data;

public class UserInfo {

    public String userId;

    public String mobile;
    public String fullMobile;
    public String status;
    public String birthday;
    public String fullName;
    public String identityCard;
    public String email;
    public String gender;

    public boolean bindWechat;
    public boolean bindAlipay;
    public boolean bindApple;

    public String nickName;
    public String realName;
    public String uid;
    public boolean merchantStatus;
    public String avatar;//头像

    public String countdown;


}
