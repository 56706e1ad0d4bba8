/*
 * A plain holder of seven public string fields, with no logic and no defaults.
 */
package com.lorderen.app.donghu.model.data;

public class WeChatBean {
    public String title;
    public String description;
    public String userName;
    public String webpageUrl;
    public String miniProgramType;
    public String path;
    public String imgUrl;
}
