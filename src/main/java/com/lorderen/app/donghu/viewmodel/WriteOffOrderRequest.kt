/*
 * Configures an HTTP request DSL to confirm an order by its code, then shows a short toast once
 * the confirmation finishes.
 */
package com.lorderen.app.donghu.viewmodel

import com.lorderen.app.donghu.model.repository.CommonRepository
import com.lorderen.lib.mvvmhelper.ext.HttpRequestDsl
import com.blankj.utilcode.util.ToastUtils

internal class WriteOffOrderRequest constructor(private val code: String) :
    (HttpRequestDsl) -> Unit {
    override fun invoke(writeOffOrder: HttpRequestDsl) {
        writeOffOrder.onRequest {
            CommonRepository.directConfirm(code).await()

            // Runs only after await returns without throwing.
            ToastUtils.showShort("\u6838\u9500\u6210\u529f")
        }
        writeOffOrder.loadingType(0)
    }

}
