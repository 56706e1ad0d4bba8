/*
 * Shows one home category's content as a refreshable, paged list. Pull-to-refresh and load-more
 * both call CommonLifeViewModel.getLifeNews with the fragment's category code. onRequestSuccess
 * observes lifeList and uses the view model's pageIndex to decide whether a reply replaces the
 * list or is appended to it. Errors are picked out by the request-code string that every call
 * passes, and both lazyLoadData and onLoadRetry start the first load. Tapping an item opens it in
 * NewsH5Activity.
 */
package com.lorderen.app.donghu.ui.main.home.life

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.adapter.CommonLifeListAdapter
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.base.BaseActivity.ActivityResultCallback
import com.lorderen.app.donghu.base.BaseFragment
import com.lorderen.app.donghu.databinding.FragmentHomeLifeListBinding
import com.lorderen.app.donghu.model.response.InformationContentRspData
import com.lorderen.app.donghu.ui.main.home.news.NewsH5Activity
import com.lorderen.app.donghu.ui.main.home.viewmodel.CommonLifeViewModel
import com.lorderen.lib.mvvmhelper.ext.divider
import com.lorderen.lib.mvvmhelper.ext.err
import com.lorderen.lib.mvvmhelper.ext.getColor
import com.lorderen.lib.mvvmhelper.ext.linear
import com.lorderen.lib.mvvmhelper.ext.onItemClick
import com.lorderen.lib.mvvmhelper.ext.onLoadMore
import com.lorderen.lib.mvvmhelper.ext.onRefresh
import com.lorderen.lib.mvvmhelper.util.decoration.DividerOrientation
import com.blankj.utilcode.util.SizeUtils
import com.lorderen.trackbase.state.LoadStatus

//
// 首页分类 公用fragment
//
class CommonLifeFragment : BaseFragment<CommonLifeViewModel, FragmentHomeLifeListBinding>() {

    /**
     * Set once in initView and sent with every page request, so refresh, load-more and retry all
     * query the same category.
     */
    private var categoryCode: String = ""

    private val listAdapter: CommonLifeListAdapter by lazy { CommonLifeListAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        // newInstance stores the code under this key, and the !! makes a fragment built without it
        // fail here at once.
        categoryCode = getString("categoryCode")!!

        mBinding.refreshLayout
            .onRefresh {
                // Emptying the adapter before the first-page request makes the old items vanish
                // right away instead of when the reply arrives.
                listAdapter.setList(ArrayList())
                mViewModel.getLifeNews(
                    false,
                    true,
                    categoryCode,
                    "digital-base-server/information/query-page-column-category-content"
                )
            }
            .onLoadMore {
                mViewModel.getLifeNews(
                    false,
                    false,
                    categoryCode,
                    "digital-base-server/information/query-page-column-category-content"
                )
            }

        mBinding.rvListView.run {
            linear()
            divider {
                setDivider(SizeUtils.dp2px(12f))
                // A transparent 12dp divider acts as a plain vertical gap between cards.
                setColor(getColor(R.color.transparent))
                includeVisible = false
                orientation = DividerOrientation.VERTICAL
            }
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val position = parent.getChildAdapterPosition(view)
                    // Only the row whose adapter position equals itemCount - 1 gets the extra
                    // bottom offset; every other row keeps the offsets from the super call.
                    if (position == listAdapter.itemCount - 1) {
                        // 设置最后一个 item 的底部间距
                        outRect.bottom = SizeUtils.px2dp(30f)
                    }
                }
            })
            adapter = listAdapter
            onItemClick(listAdapter) { adapter, _, position ->
                val model = adapter.data[position] as InformationContentRspData
                // The context is cast to BaseActivity, so the hosting activity must be one. The
                // callback ignores the result.
                NewsH5Activity.start(context as BaseActivity<*, *>, true, model, object : ActivityResultCallback {
                    // 无需处理返回结果
                    override fun onResult(resultCode: Int, data: Intent?) {}
                })
            }
        }
    }


    override fun onRequestSuccess() {
        mViewModel.lifeList.observe(this) {
            // On pageIndex 1 the reply replaces the list and ends the refresh; any later page is
            // appended and ends the load-more.
            if (mViewModel.pageIndex == 1) {
                listAdapter.setList(it)
                mBinding.refreshLayout.finishRefresh()
                // An empty or null first page shows the empty state instead of an empty list.
                if (it.isNullOrEmpty()) {
                    showEmptyUi()
                } else {
                    showSuccessUi()
                }
            } else {
                listAdapter.addData(it)
                mBinding.refreshLayout.finishLoadMore()
                // An empty page after the first marks the end of the data, so load-more stops
                // offering further pages.
                if (it.isEmpty()) mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            listAdapter.notifyDataSetChanged()
        }
    }

    override fun onRequestError(loadStatus: LoadStatus) {
        // This must be the same literal passed to getLifeNews; errors from other requests are left
        // to the base class.
        if (loadStatus.requestCode == "digital-base-server/information/query-page-column-category-content") {
            listAdapter.err(loadStatus, mBinding.refreshLayout)
        }
    }

    override fun onLoadRetry() {
        // Unlike refresh and load-more, this call passes true as its first argument.
        mViewModel.getLifeNews(
            true,
            true,
            categoryCode,
            "digital-base-server/information/query-page-column-category-content"
        )
    }

    /**
     * The first visible load goes through the retry path, so both use the same request.
     */
    override fun lazyLoadData() {
        onLoadRetry()
    }

    companion object {
        fun newInstance(categoryCode: String): CommonLifeFragment {
            val fragment = CommonLifeFragment()
            val bundle = Bundle()
            bundle.putString("categoryCode", categoryCode)
            fragment.arguments = bundle
            return fragment
        }
    }
}
