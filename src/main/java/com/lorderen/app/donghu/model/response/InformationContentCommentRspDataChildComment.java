/*
 * A reply to a comment, with the same fields as InformationContentCommentRspData except mobile and
 * the reply list, so a reply cannot hold nested replies.
 */
package com.lorderen.app.donghu.model.response;

import java.io.Serializable;

public class InformationContentCommentRspDataChildComment implements Serializable {

    public String uid;
    public String nickname;
    public String contentId;
    public String id;
    public String avatar;
    public String content;
    public Integer categoryId;
    public Integer choice;
    public String columnCode;
    public String time;
}
