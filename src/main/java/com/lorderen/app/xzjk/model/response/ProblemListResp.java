/*
 * Serializable entry with a question name, its answer, creation time, sort value and status, plus
 * an isExpand flag.
 */
package com.lorderen.app.xzjk.model.response;

import java.io.Serializable;

public class ProblemListResp implements Serializable {
    public String createTime;
    public boolean isExpand;
    public String questionAnswer;
    public String questionName;
    public int sort;
    public String status;
}
