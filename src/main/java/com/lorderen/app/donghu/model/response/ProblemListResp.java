/*
 * A question and answer entry with sort and status fields; the isExpand flag starts false.
 */
package com.lorderen.app.donghu.model.response;

import java.io.Serializable;

public class ProblemListResp implements Serializable {

    public String createTime;
    public String questionAnswer;
    public int sort;
    public String questionName;
    public String status;
    public boolean isExpand;
}
