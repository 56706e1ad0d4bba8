package com.lorderen.app.donghu.model.request

/**
 * 反馈类型列表参数
 */
class FeedbackQuestionTypeReq {

    /// 主要类型
      var mainClass: List<String>? = null
}
