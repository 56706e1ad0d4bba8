/*
 * Carries a request's failure details plus a refresh flag, a LoadingType value and optional extra
 * data; every field is mutable.
 */
package com.lorderen.trackbase.state

data class LoadStatusEntity(

    var requestCode : String,

    var throwable : Throwable,
    /**
     * 请求失败的错误码
     */
    var errorCode : String,
    /**
     * 错误的描述
     */
    var errorMessage : String,

    var isRefresh : Boolean = false,

    var loadingType : Int = LoadingType.TYPE_DEFAULT,

    var intentData : Any? = null
)
