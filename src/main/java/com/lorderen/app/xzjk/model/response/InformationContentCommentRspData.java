/*
 * Serializable comment record with author, content and time fields. Its childComment list holds
 * child entries of type InformationContentCommentRspDataChildComment.
 */
package com.lorderen.app.xzjk.model.response;

import java.io.Serializable;
import java.util.List;

public class InformationContentCommentRspData implements Serializable {

    public String avatar;
    public Integer categoryId;
    public List<InformationContentCommentRspDataChildComment> childComment;
    public Integer choice;
    public String columnCode;
    public String content;
    public String contentId;
    public String id;
    public String mobile;
    public String nickname;
    public String time;
    public String uid;

}
