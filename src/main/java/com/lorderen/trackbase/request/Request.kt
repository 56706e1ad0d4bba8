package com.lorderen.trackbase.request

/**
 * 打开 Flutter 页面的请求：页面名与参数
 */
class Request private constructor(val name: String, val params: Map<String, Any?>) {

    /**
     * Unset fields default to an empty name and an empty HashMap. build() keeps the given map
     * reference.
     */
    class Builder {
        private var name = ""
        private var params: Map<String, Any?> = HashMap()

        fun name(name: String) = apply { this.name = name }

        fun params(params: Map<String, Any?>) = apply { this.params = params }

        fun build() = Request(name, params)
    }
}
