/*
 * Shows the first-run guide as three full-width images in a horizontal RecyclerView that snaps one
 * page at a time. initView attaches a PagerSnapHelper, then sets the lazily built adapter and a
 * horizontal LinearLayoutManager. initAdapter supplies the image list and loads each page's image
 * with Glide. Only the last page shows the enter button, which opens MainActivity and finishes
 * this screen so it does not stay behind it.
 */
package com.lorderen.app.donghu.ui.steer

import android.os.Bundle
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.lorderen.app.donghu.MainActivity
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivitySteerBinding
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.getColorExt
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 功能：新手引导页
 */
class SteerActivity : BaseActivity<BaseViewModel, ActivitySteerBinding>() {

    /**
     * Built by initAdapter on first access, which happens when initView assigns it to the
     * RecyclerView.
     */
    private val mAdapter by lazy { initAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        titleBar?.setBackgroundColor(getColorExt(R.color.transparent))
        titleBar?.setLineVisible(false)
        PagerSnapHelper().attachToRecyclerView(mBinding.picRv)
        mBinding.picRv.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@SteerActivity.context, RecyclerView.HORIZONTAL, false)
        }
    }

    /**
     *初始化引导页适配器
     */
    fun initAdapter(): BaseQuickAdapter<Int, BaseViewHolder> {
        val imgList = ArrayList<Int>().apply {
            this.add(R.mipmap.steer_one)
            this.add(R.mipmap.steer_two)
            this.add(R.mipmap.steer_three)
        }
        return object : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_steer, imgList) {
            override fun convert(holder: BaseViewHolder, item: Int) {
                val img: ImageView = holder.getView(R.id.item_iv)
                val imgEnter: ImageView = holder.getView(R.id.item_enter_iv)
                Glide.with(this@SteerActivity.context).load(item).centerCrop().into(img)
                // Set on every bind, not only on the last page, because view holders are recycled:
                // with three images only position 2 shows the button, and a recycled holder reused
                // for any other page hides it again.
                imgEnter.isVisible = holder.layoutPosition == imgList.size - 1
                imgEnter.setOnClickListener {
                    ActivityUtils.startActivity(MainActivity::class.java)
                    this@SteerActivity.finish()
                }
            }
        }
    }

    override fun showTitleBar(): Boolean = false

}
