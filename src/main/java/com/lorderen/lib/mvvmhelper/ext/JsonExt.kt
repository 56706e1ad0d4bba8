package com.lorderen.lib.mvvmhelper.ext

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * JSON 字符串转对象（保留泛型参数）
 */
inline fun <reified T> String.fromJson(): T = Gson().fromJson(this, object : TypeToken<T>() {}.type)
