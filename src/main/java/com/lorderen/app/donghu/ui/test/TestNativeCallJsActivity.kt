/*
 * Lets a tester call JavaScript handlers in a local test page from native buttons. initView loads
 * the asset page into the web view, registers four test entries, and only then builds the adapter
 * over them, so the list is complete before the first bind. Each entry is a map holding a button
 * label under "name" and an Int under "code". The click handler in convert switches on that code
 * to pick which web view call to make, then shows the value the callback returns in a dialog.
 */
package com.lorderen.app.donghu.ui.test

import android.os.Bundle
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityTestNativeCallJsBinding
import com.lorderen.app.donghu.ext.showDialogXMessage
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 功能：Native 调用 Js 方法
 */
class TestNativeCallJsActivity : BaseActivity<BaseViewModel, ActivityTestNativeCallJsBinding>() {

    /**
     * Backing list handed to the adapter. addItem always stores a String name and an Int code, and
     * the casts in convert rely on this.
     */
    private val mTestListData = ArrayList<HashMap<Any, Any>>()

    private var mAdapter: BaseQuickAdapter<HashMap<Any, Any>, BaseViewHolder>? = null

    override fun initView(savedInstanceState: Bundle?) {
        setLeftTitle("原生调用JSAPI")
        mBinding.webview.loadUrl("file:///android_asset/h5test/native-call-js.html")
        addItem("testAPI 是否存在", 1)
        addItem("testAPI", 2)
        addItem("addValue-Syn 同步调用", 3)
        addItem("addValue-Async 异步调用", 4)
        initAdapter()
    }

    private fun addItem(name: String, code: Int) {
        mTestListData.add(HashMap<Any, Any>().apply {
            put("name", name)
            put("code", code)
        })
    }

    private fun initAdapter() {
        mAdapter = object :
            BaseQuickAdapter<HashMap<Any, Any>, BaseViewHolder>(R.layout.item_app_test, mTestListData) {
            override fun convert(holder: BaseViewHolder, item: HashMap<Any, Any>) {
                val btnTestItem = holder.getView<Button>(R.id.btnTestItem)
                btnTestItem.text = item["name"] as String
                btnTestItem.setOnClickListener {
                    // Codes 1 to 4 are the only ones registered.
                    when (item["code"] as Int) {
                        1 -> {
                            // Only checks whether the page exposes a handler named testAPI. The
                            // callback receives a Boolean, which picks the dialog text.
                            mBinding.webview.hasJavascriptMethod("testAPI") { value ->
                                showDialogXMessage(message = if (value) "存在该JSAPI" else "不存在该JSAPI")
                            }
                        }
                        2 -> {
                            mBinding.webview.callHandler("testAPI") { value ->
                                showDialogXMessage(message = value)
                            }
                        }
                        3 -> {
                            mBinding.webview.callHandler(
                                "addValueSyn", arrayOf(3, 4)
                            ) { value ->
                                showDialogXMessage(message = value)
                            }
                        }
                        4 -> {
                            // Unlike the synchronous case, the second argument is sent as the
                            // string "4" rather than as a number, so the page receives mixed
                            // argument types.
                            mBinding.webview.callHandler(
                                "addValueAsyn", arrayOf(3, "4")
                            ) { value ->
                                showDialogXMessage(message = value)
                            }
                        }
                    }
                }
            }
        }
        mBinding.rvTest.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.rvTest.adapter = mAdapter
    }

}
