/*
 * Uses the same list-of-buttons pattern as TestH5Fragment but with a single entry, code 1000,
 * which opens TestListActivity through ActivityUtils. The list is filled 800 ms after initView,
 * once the adapter already exists. The loading layout is then swapped for the success layout.
 */
package com.lorderen.app.donghu.ui.test.fragment

import android.os.Bundle
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseFragment
import com.lorderen.app.donghu.databinding.FragmentAppTestBinding
import com.lorderen.app.donghu.ui.test.TestListActivity
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.blankj.utilcode.util.ThreadUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TestRpcFragment : BaseFragment<BaseViewModel, FragmentAppTestBinding>() {
    private val mTestListData = ArrayList<HashMap<Any, Any>>()
    private var mAdapter: BaseQuickAdapter<HashMap<Any, Any>, BaseViewHolder>? = null
    private fun addItem(itemName: String, code: Int) {
        mTestListData.add(HashMap<Any, Any>().apply {
            put("name", itemName)
            put("code", code)
        })
    }

    /**
     * initAdapter is called after the delayed block is scheduled, yet it still runs first. The
     * block only fires after 800 ms on the UI thread, so mAdapter!! there is already set.
     */
    override fun initView(bundle: Bundle?) {
        showLoadingUi()//显示加载中布局
        ThreadUtils.runOnUiThreadDelayed({
            addItem("列表页", 1000)

            mAdapter!!.setList(mTestListData)
            showSuccessUi()
        }, 800)
        initAdapter()
    }

    private fun  initAdapter() {
        mAdapter = object :
            BaseQuickAdapter<HashMap<Any, Any>, BaseViewHolder>(R.layout.item_app_test, mTestListData) {

            override fun convert(holder: BaseViewHolder, item: HashMap<Any, Any>) {
                val testBtn = holder.getView<Button>(R.id.btnTestItem)
                testBtn.text = item["name"] as String
                testBtn.setOnClickListener {
                    // Only code 1000 has a branch, and it starts TestListActivity through
                    // ActivityUtils rather than through an Intent from this fragment. Any other
                    // code does nothing.
                    when (item["code"] as Int) {
                        1000 -> com.blankj.utilcode.util.ActivityUtils.startActivity(TestListActivity::class.java)
                    }
                }
            }
        }
        mBinding.rvTest.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        mBinding.rvTest.adapter = mAdapter
    }
}
