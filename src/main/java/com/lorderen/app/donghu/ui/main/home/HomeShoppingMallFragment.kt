/*
 * Builds a shopping-mall home tab from booth resources loaded by ShopViewModel. The tab has a
 * looping banner, a four-column icon grid and a two-column recommended product grid. initView sets
 * up pull-to-refresh and the three sections, while lazyLoadData and each refresh call
 * getBoothData. onRequestSuccess observes bannerList, iconList and recommendList, puts each list
 * into its view and hides that section when the list is empty. A tap on a banner page, icon or
 * product passes its resource to CommonJumpUtils.jumpFromBoothResource.
 */
package com.lorderen.app.donghu.ui.main.home

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.adapter.HomeBannerAdapter
import com.lorderen.app.donghu.base.BaseFragment
import com.lorderen.app.donghu.databinding.FragmentHomeShopBinding
import com.lorderen.app.donghu.model.data.BoothResourceRspDataBoothResources
import com.lorderen.app.donghu.ui.main.home.viewmodel.ShopViewModel
import com.lorderen.app.donghu.utils.CommonJumpUtils
import com.lorderen.lib.mvvmhelper.ext.setOnClick
import com.lorderen.lib.mvvmhelper.util.decoration.GridLayoutItemDecoration
import com.lorderen.trackbase.image.ImageLoader
import com.lorderen.trackbase.link.RoundedCornerTransform
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zhpan.bannerview.BannerViewPager

class HomeShoppingMallFragment :BaseFragment<ShopViewModel,FragmentHomeShopBinding>(){

    companion object {
        fun newInstance(): HomeShoppingMallFragment {
            return HomeShoppingMallFragment()
        }
    }

    private val sportType: String = "全部"
    /**
     * Assigned in initIconList; the iconList observer and the click listener use it, so they only
     * work after initView has run.
     */
    private lateinit var iconAdapter : BaseQuickAdapter<BoothResourceRspDataBoothResources, BaseViewHolder>
    /**
     * Assigned in initProductList; the recommendList observer, span lookup and item decoration all
     * read it, so it must be set before data arrives.
     */
    private lateinit var productAdapter : BaseQuickAdapter<BoothResourceRspDataBoothResources, BaseViewHolder>

    override fun initView(savedInstanceState: Bundle?) {
        // Load-more is off, so a pull-down refresh is the only gesture that reloads data.
        mBinding.refresh.setEnableLoadMore(false)
        mBinding.refresh.setOnRefreshListener {
            setData()
            // The indicator closes as soon as the request starts; the new data reaches the
            // sections later through the observers in onRequestSuccess.
            mBinding.refresh.finishRefresh()
        }

        initBanner()
        initIconList()
        initProductList()
    }

    override fun onBindViewClick() {
           setOnClick(mBinding.tvMoreProjuct) {
               // tvMoreProjuct is the only view registered here, so this check always matches a
               // real click.
               if (it== mBinding.tvMoreProjuct){
                   CommonJumpUtils.openPage(mActivity,"mpaas","pages/shop/list/list")
               }
           }
    }

    override fun onRequestSuccess() {
        mViewModel.bannerList.observe(this){
            // An empty list hides the whole banner frame rather than showing a blank pager.
            if (CollectionUtils.isNotEmpty(it)){
                mBinding.bannerviewpager.refreshData(it)
                mBinding.flBanner.visibility = View.VISIBLE
            }else{
                mBinding.flBanner.visibility = View.GONE
            }
        }
        mViewModel.iconList.observe(this){
            if (CollectionUtils.isNotEmpty(it)){
                // setNewInstance installs a mutable copy of the list as the adapter's data, and
                // the item click listener indexes that same data by position.
                iconAdapter.setNewInstance(it.toMutableList())
                mBinding.iconList.visibility = View.VISIBLE
            }else{
                mBinding.iconList.visibility = View.GONE
            }
        }
        mViewModel.recommendList.observe(this){
            if (CollectionUtils.isNotEmpty(it)){
                productAdapter.setNewInstance(it.toMutableList())
                mBinding.productListLayout.visibility = View.VISIBLE
            }else{
                mBinding.productListLayout.visibility = View.GONE
            }
        }
    }

    private fun setData(){
        mViewModel.getBoothData()
    }

    override fun lazyLoadData() {
        setData()
    }

    /**
     * 初始化Banner
     */
    private fun initBanner() {
        // The chained settings are collected first, and create() at the end builds the banner from
        // them; the fragment lifecycle is passed in through setLifecycleRegistry.
        mBinding.bannerviewpager
            .setAdapter(HomeBannerAdapter())
            .setIndicatorVisibility(View.VISIBLE)
            .setAutoPlay(true)
            .setCanLoop(true)
            .setLifecycleRegistry(lifecycle)
            .setOnPageClickListener { clickedView, position ->
                val sublist: List<BoothResourceRspDataBoothResources> = mBinding.bannerviewpager.data as List<BoothResourceRspDataBoothResources>
                // The position indexes the pager's current data, which is the list most recently
                // passed to refreshData by the bannerList observer.
                val bean = sublist[position]
                CommonJumpUtils.jumpFromBoothResource(baseAct,bean);
            }
            .disallowParentInterceptDownEvent(false)
            .create()

        // Indicator styling is applied after create(), on the banner that create() has already
        // built.
        setIndicatorStyle(mBinding.bannerviewpager)
    }

    /**
     * 初始化图标列表
     */
    private fun initIconList(){

        iconAdapter = object : BaseQuickAdapter<BoothResourceRspDataBoothResources, BaseViewHolder>(R.layout.item_home_shopping_mall_icon){
            override fun convert(holder: BaseViewHolder, item: BoothResourceRspDataBoothResources) {
                // The name and thumbnail are read with safe calls, so a null value reaches setText
                // or the loader instead of throwing here.
                holder.setText(R.id.tv_agency_name,item?.name)
                val imageView = holder.getView<ImageView>(R.id.iv_agency_icon)
                ImageLoader.with(context)
                    .load(item?.thumbnail)
                    .into(imageView)
            }

        }
        mBinding.iconList.adapter = iconAdapter

        mBinding.iconList.layoutManager = GridLayoutManager(context, 4)

        // Uses the same span count of 4 as the layout manager, with 0 dp and 10 dp spacing values,
        // so the gaps line up with the columns.
        val decoration = GridLayoutItemDecoration(4,
            SizeUtils.dp2px(0f),
            SizeUtils.dp2px(10f),
            false
        )
        mBinding.iconList.addItemDecoration(decoration)
        iconAdapter.setOnItemClickListener { adapter, view, position ->
            val item = iconAdapter.data[position]
            CommonJumpUtils.jumpFromBoothResource(baseAct,item);
        }

    }

    /**
     * 初始化商品列表
     */
    private fun initProductList(){
        productAdapter = object : BaseQuickAdapter<BoothResourceRspDataBoothResources, BaseViewHolder>(R.layout.item_home_shopping_mall_product){
            override fun convert(holder: BaseViewHolder, item: BoothResourceRspDataBoothResources) {
                holder.setText(R.id.itemTitleTv,item?.name)
                // The price shown is subName; when subName is null the text reads "¥-".
                val price = item?.subName ?:"-"
                holder.setText(R.id.itemPriceTv,"¥$price")

                val imageView = holder.getView<ImageView>(R.id.itemCoverIv)
                val roundedCornerTransform = RoundedCornerTransform(context, SizeUtils.dp2px(5f).toFloat())
                // Only the corners chosen by the last two true flags get the 5 dp radius; the
                // other two corners stay square.
                roundedCornerTransform.setCorners(false,false,true,true)
                ImageLoader.with(context)
                    .load(item?.thumbnail)
                    .asBitmap()
                    .transform(roundedCornerTransform)
                    .into(imageView)
            }

        }
        mBinding.productList.adapter = productAdapter
        val gridLayoutManager = GridLayoutManager(context, 2)
        // Items of view type 268436275 span both columns. While the data is empty, every position
        // spans 2, so any row shown then fills the width. Otherwise each product takes one column.
        // For example, 3 products plus such a row give [0,1], [2], then a full-width row.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int {
                val type = productAdapter.getItemViewType(position)
                // 268436275 是底部视图的类型
                return if (type==268436275){
                    2
                }else{
                    if (productAdapter.data.size==0){
                        2
                    }else{
                        1
                    }
                }
            }
        }
        mBinding.productList.layoutManager = gridLayoutManager
        productAdapter.setOnItemClickListener { adapter, view, position ->
            val item = productAdapter.data[position]
            CommonJumpUtils.jumpFromBoothResource(baseAct,item);
        }
        mBinding.productList.addItemDecoration(object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                // Even positions get a 5 dp right gap and odd positions a 5 dp left gap, which
                // leaves 10 dp between the columns. This assumes product 0 starts the left column
                // and every product spans one column.
                if (position%2==0){
                    outRect.left = 0
                    outRect.right = SizeUtils.dp2px(5f)
                }else{
                    outRect.left = SizeUtils.dp2px(5f)
                    outRect.right = 0
                }

                //最后一行或倒数第二行底部 marginBottom = 0
                if (productAdapter.itemCount%2==1){
                    // With an odd itemCount of 5, positions 3 and 2 get no bottom gap and the
                    // others get 11 dp. itemCount includes any extra row such as the footer.
                    outRect.bottom = if (position==productAdapter.itemCount-2) 0 else{ if (position==productAdapter.itemCount-3) { 0 } else {SizeUtils.dp2px(11f)}}
                }else{
                    // With an even itemCount of 4, only position 2 loses its bottom gap.
                    outRect.bottom = if (position==productAdapter.itemCount-2) 0 else SizeUtils.dp2px(11f)
                }

                //如果是底部刷新控件 左右底部的 内边距全部为0
                if (productAdapter.getItemViewType(position)==268436275){
                    outRect.left = 0
                    outRect.right = 0
                    outRect.bottom = 0
                }

            }
        })
    }

    /**
     * 设置Banner的指示器样式
     * @param banner
     */
    private fun setIndicatorStyle(banner: BannerViewPager<*>) {
        // The gap and height are 4 dp, and the slider widths are 4 dp and 10 dp. The normal colour
        // and width come first in each pair, followed by the checked colour and width.
        banner.setIndicatorVisibility(View.VISIBLE)
            .setIndicatorSliderGap(SizeUtils.dp2px(4f))
            .setIndicatorHeight(SizeUtils.dp2px(4f))
            .setIndicatorStyle(4)
            .setIndicatorSlideMode(4)
            .setIndicatorSliderColor(
                resources.getColor(R.color.banner_normal_indicator_slider_color),
                resources.getColor(R.color.banner_indicator_slider_color)
            )
            .setIndicatorSliderWidth(SizeUtils.dp2px(4f), SizeUtils.dp2px(10f))
    }

}
