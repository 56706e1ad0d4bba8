/*
 * Lists H5 test entries as buttons in a RecyclerView and, when one is tapped, opens a web page, a
 * local asset page or a native activity. initView shows the loading layout and builds the adapter
 * at once. It fills the shared list after a delay, then shows the success layout. Each entry is a
 * map holding a display name and an integer code, and the code read at tap time decides the
 * destination.
 */
package com.lorderen.app.donghu.ui.test.fragment

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseFragment
import com.lorderen.app.donghu.databinding.FragmentAppTestBinding
import com.lorderen.app.donghu.h5.H5Activity
import com.lorderen.app.donghu.ui.test.TestNativeCallJsActivity
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.blankj.utilcode.util.ThreadUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TestH5Fragment : BaseFragment<BaseViewModel, FragmentAppTestBinding>() {

    /**
     * This list backs the adapter directly. convert casts "name" to String and "code" to Int, so
     * entries holding other types would throw when bound or tapped.
     */
    private val mTestListData = ArrayList<HashMap<Any, Any>>()
    private var mAdapter: BaseQuickAdapter<HashMap<Any, Any>, BaseViewHolder>? = null
    private fun addItem(itemName: String, code: Int) {
        mTestListData.add(HashMap<Any, Any>().apply {
            put("name", itemName)
            put("code", code)
        })
    }

    /**
     * initAdapter runs synchronously here, while the list fill waits 800 ms on the UI thread. So
     * mAdapter is already assigned when the delayed block's mAdapter!! runs.
     */
    override fun initView(bundle: Bundle?) {
        showLoadingUi()//显示加载中布局
        ThreadUtils.runOnUiThreadDelayed({
            addItem("打开百度", 1000)
            addItem("打开百度(不展示标题栏)", 1001)
            addItem("原生调JSAPI", 1002)
            addItem("JSAPI-Page", 1003)
            addItem("JSAPI-Device", 1004)
            addItem("JSAPI-MAP", 1005)
            addItem("JSAPI-Media", 1006)
            addItem("JSAPI-User", 1007)
            mAdapter!!.setList(mTestListData)
            showSuccessUi()
        }, 800)
        initAdapter()
    }

    private fun initAdapter() {
        mAdapter = object :
            BaseQuickAdapter<HashMap<Any, Any>, BaseViewHolder>(R.layout.item_app_test, mTestListData) {
            override fun convert(holder: BaseViewHolder, item: HashMap<Any, Any>) {
                val testBtn = holder.getView<Button>(R.id.btnTestItem)
                testBtn.text = item["name"] as String
                testBtn.setOnClickListener {
                    // Codes without a branch fall through and the tap does nothing. Code 1000 uses
                    // start2, while 1001 and the later pages use start with false.
                    when (item["code"] as Int) {
                        //打开百度
                        1000 -> {
                            H5Activity.start2(mActivity, "http://www.baidu.com")
                        }
                        //打开百度(不展示标题栏)
                        1001 -> {
                            H5Activity.start(mActivity, "http://www.baidu.com", false)
                        }
                        // This is the only entry that opens a native screen instead of H5Activity.
                        1002 -> {
                            startActivity(Intent(context, TestNativeCallJsActivity::class.java))
                        }
                        // Codes 1003 to 1007 load bundled pages from the h5test asset folder, each
                        // passing false as the third argument like 1001.
                        1003 -> {
                            H5Activity.start(mActivity, "file:///android_asset/h5test/js-page.html", false)
                        }
                        1004 -> {
                            H5Activity.start(mActivity, "file:///android_asset/h5test/js-device.html", false)
                        }
                        1005 -> {
                            H5Activity.start(mActivity, "file:///android_asset/h5test/js-map.html", false)
                        }
                        1006 -> {
                            H5Activity.start(mActivity, "file:///android_asset/h5test/js-media.html", false)
                        }
                        1007 -> {
                            H5Activity.start(mActivity, "file:///android_asset/h5test/js-user.html", false)
                        }
                    }
                }
            }
        }
        mBinding.rvTest.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        mBinding.rvTest.adapter = mAdapter
    }

}
