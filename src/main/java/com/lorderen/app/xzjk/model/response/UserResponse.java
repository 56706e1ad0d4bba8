/*
 * Serializable user profile response. Gender starts as "1" unless the field is overwritten, and
 * realName is a boolean here, unlike the string field of the same name in UserInfo.
 */
package com.lorderen.app.xzjk.model.response;

import java.io.Serializable;

public class UserResponse implements Serializable {
    //拼接完成的电话号码
    public String fullMobile;

    public String fullName;

    public String avatar;

    public String birthday;

    // 性别 (1 男 2 女)
    public  String gender="1";


    public  String nickName;

    public  String identityCard;



    public boolean realName;

    public String uid;

    public int userCoinCount;
}
