/*
 * Plain data holder for a user profile: account bindings, identity and contact fields, merchant
 * status and a countdown, all public with no logic.
 */
package com.lorderen.app.xzjk.model.data;

public class UserInfo {
    public boolean bindAlipay;
    public boolean bindApple;
    public boolean bindWechat;


    //拼接完成的电话号码
    public String fullMobile;

    public String fullName;


    public String userId;


    public String uid;


    public String status;

    public String avatar;

    public String birthday;


    public boolean merchantStatus;

    public String email;

    // 性别 (1 男 2 女)
    public  String gender;

    public  String mobile;

    public  String nickName;
    public  String realName;
    public  String identityCard;

    public  String countdown;
}
