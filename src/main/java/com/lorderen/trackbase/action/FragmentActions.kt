package com.lorderen.trackbase.action

/**
 * BaseFragment 使用的名字，与 Activity 的意图是同一组接口
 */
typealias BundleGetter = BundleAction

/**
 * These are aliases only. An implementer gets exactly the same default methods.
 */
typealias HandlerHost = HandlerAction

typealias InputMethodHost = KeyboardAction
