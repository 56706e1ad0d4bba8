/*
 * A top-level comment with author, content and time fields, plus its replies in childComment.
 * Replies use a type without a reply list, so the tree is at most two levels deep.
 */
package com.lorderen.app.donghu.model.response;

import java.io.Serializable;
import java.util.List;

public class InformationContentCommentRspData implements Serializable {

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
    public List<InformationContentCommentRspDataChildComment> childComment;
    public String mobile;
}
