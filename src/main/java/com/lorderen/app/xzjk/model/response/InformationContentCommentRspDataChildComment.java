/*
 * Serializable child comment with the parent record's fields except mobile and childComment.
 * Because it has no list of its own, nesting stops at one level.
 */
package com.lorderen.app.xzjk.model.response;

import java.io.Serializable;

public class InformationContentCommentRspDataChildComment implements Serializable {
    public String avatar;
    public Integer categoryId;
    public Integer choice;
    public String columnCode;
    public String content;
    public String contentId;
    public String id;
    public String nickname;
    public String time;
    public String uid;
}
