/*
 * Returns one shared MMKV store, opened on first use under a lock so that concurrent first callers
 * get the same instance.
 */
package com.lorderen.app.donghu.ext

import com.tencent.mmkv.MMKV

private val mmkvLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MMKV.mmkvWithID("app_mmkv_storage") }

fun getMmkv(): MMKV = mmkvLazy.value
