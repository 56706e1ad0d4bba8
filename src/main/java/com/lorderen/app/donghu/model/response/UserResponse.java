/*
 * A user profile holder; gender starts as "1" unless overwritten, the other strings start null,
 * and realName is a boolean flag.
 */
package com.lorderen.app.donghu.model.response;

import java.io.Serializable;

public class UserResponse implements Serializable {

    public String uid;
    public String fullMobile;
    public String fullName;
    public String identityCard;
    public String gender = "1";
    public String birthday;
    public boolean realName;
    public String avatar;
    public String nickName;//昵称
    public int userCoinCount;
}
