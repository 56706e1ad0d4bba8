package com.lorderen.trackbase.push;

/**
 * 记录当前绑定推送/埋点身份的用户：登录保存用户信息时绑定，退出登录时解绑
 */
public class PushAliasManager {

    private static final PushAliasManager instance = new PushAliasManager();

    private String userId;

    public static PushAliasManager getInstance() {
        return instance;
    }

    public void bindUser(String userId) {
        this.userId = userId;
    }

    public void unbindUser() {
        userId = null;
    }
}
