/*
 * Holds only a question title string and carries no other fields.
 */
package com.lorderen.app.donghu.model.response

data class CommonQuestionResponse (
    var title :String      //问题描述
)
