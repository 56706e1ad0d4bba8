/*
 * Renders a titled home-screen section whose list shows either nearby bus stations or recommended
 * travel notes, chosen by the type passed to setViewData. Each data call copies the items into a
 * backing list owned by the view; the first call builds the matching adapter, layout manager and
 * click handlers, and later calls only refresh that adapter. Row taps open a mini-page or
 * NewsH5Activity, while like and collect taps must pass a login check before they are handed to
 * the host through OnItemChildClickListener. toggleCollect and toggleLike flip an item's state and
 * count in place and repaint the row when it is on screen.
 */
package com.lorderen.app.donghu.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.adapter.HomeStationAdapter
import com.lorderen.app.donghu.adapter.HomeTravelAdapter
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.model.response.InformationContentRspData
import com.lorderen.app.donghu.model.response.NearbyStationResp
import com.lorderen.app.donghu.ui.login.activity.LoginActivity
import com.lorderen.app.donghu.ui.main.home.news.NewsH5Activity
import com.lorderen.app.donghu.utils.CommonJumpUtils
import com.lorderen.lib.mvvmhelper.ext.divider
import com.lorderen.lib.mvvmhelper.ext.getColorExt
import com.lorderen.lib.mvvmhelper.ext.itemClick
import com.lorderen.lib.mvvmhelper.util.decoration.DividerOrientation
import com.blankj.utilcode.util.SizeUtils
import com.lorderen.trackbase.link.AnimationHelper
import com.lorderen.trackbase.link.LoginManager
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.shape.layout.ShapeLinearLayout

class HomeTitleListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ShapeLinearLayout(context, attrs, defStyleAttr) {

    var titleTv: TextView
    var moreTv: TextView
    var recyclerView: RecyclerView
    var titleBarLl: LinearLayout

    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Receives collect and like taps only after onItemChildClick has confirmed a logged-in user.
     */
    private var onItemChildClickListener: OnItemChildClickListener? = null
    /**
     * Called whenever NewsH5Activity returns any result, so the host can reload the travel list.
     */
    private var onUpdateListListener: OnUpdateListListener? = null

    interface OnItemChildClickListener {
        fun onCollectClick(pos: Int, data: InformationContentRspData)

        fun onLikeClick(pos: Int, data: InformationContentRspData)
    }

    /**
     * 刷新列表数据
     */
    interface OnUpdateListListener {
        fun onUpdate()
    }

    /**
     * Created once, by whichever of the two set*Data methods runs first; later calls in either
     * mode only call notifyDataSetChanged on it.
     */
    private var adapter: BaseQuickAdapter<*, *>? = null

    /**
     * Cleared and refilled rather than replaced, because refreshing with notifyDataSetChanged
     * depends on the adapter still reading this same list object.
     */
    private val nearStationList = mutableListOf<NearbyStationResp>()
    private val recommendTravelList = mutableListOf<InformationContentRspData>()

    init {
        val root = View.inflate(context, R.layout.view_title_list, this)
        titleTv = root.findViewById(R.id.titleTv)
        moreTv = root.findViewById(R.id.moreTv)
        recyclerView = root.findViewById(R.id.recyclerView)
        titleBarLl = root.findViewById(R.id.rl_title_bar)
    }

    /**
     * An unknown type changes nothing. The casts are unchecked, so elements of the wrong class
     * fail later, for example at the cast in the row click handler, not here.
     */
    fun setViewData(type: Int, dataList: List<Any>) {
        when (type) {
            TYPE_NEAR_STATION -> {
                setNearStationData(dataList as MutableList<NearbyStationResp>)
                moreTv.setOnClickListener { openBusLive(it) }
            }
            TYPE_RECOMMEND_TRAVEL -> {
                setRecommendTravelsData(dataList as MutableList<InformationContentRspData>)
                // Replaces any earlier listener with one that does nothing, so the more link is
                // inert in travel mode.
                moreTv.setOnClickListener { }
            }
        }
    }

    private fun openBusLive(view: View) {
        // The cast requires the view to sit in an Activity context; the page receives the current
        // login state as its last argument.
        CommonJumpUtils.openPage(context as Activity, "mpaas", "pages/bus/live/index", LoginManager.isLogin())
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        this.onItemChildClickListener = listener
    }

    fun setOnUpdateListListener(listener: OnUpdateListListener?) {
        onUpdateListListener = listener
    }

    private fun setNearStationData(list: MutableList<NearbyStationResp>) {
        titleTv.text = "附近站点"

        nearStationList.clear()
        nearStationList.addAll(list)

        if (adapter == null) {
            adapter = HomeStationAdapter(nearStationList).also {
                recyclerView.adapter = it
                recyclerView.layoutManager =
                    LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)

                // Builds the station page path from the tapped row, e.g. stationCode A12 gives
                // pages/bus/site/index?stationCode=A12.
                recyclerView.itemClick(it) { ad, view, pos ->
                    val item: NearbyStationResp = ad.data[pos] as NearbyStationResp
                    val param = "pages/bus/site/index?stationCode=${item.stationCode}"
                    CommonJumpUtils.openPage(ad.context as Activity, "mpaas", param, LoginManager.isLogin())
                }
            }
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    private fun setRecommendTravelsData(list: MutableList<InformationContentRspData>) {
        titleTv.text = "推荐游记"
        val dp12 = SizeUtils.dp2px(12f)
        // Travel mode pads the title bar by 12dp on the left, top and right, with none at the
        // bottom; nothing resets this padding.
        titleBarLl.setPadding(dp12, dp12, dp12, 0)

        recommendTravelList.clear()
        recommendTravelList.addAll(list)

        if (adapter == null) {
            adapter = HomeTravelAdapter(recommendTravelList).also {
                recyclerView.adapter = it
                recyclerView.layoutManager =
                    LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)

                recyclerView.itemClick(it) { ad, view, pos ->
                    val item: InformationContentRspData = ad.data[pos] as InformationContentRspData
                    // Needs the context to be a BaseActivity; the callback ignores resultCode and
                    // intent, so every return from the page triggers onUpdate.
                    NewsH5Activity.start(recyclerView.context as BaseActivity<*, *>, true, item,
                        object : BaseActivity.ActivityResultCallback {
                            override fun onResult(resultCode: Int, intent: Intent?) {
                                onUpdateListListener?.onUpdate()
                            }
                        })
                }
                recyclerView.divider {
                    setColor(getColorExt(R.color.common_line_color))
                    setDivider(SizeUtils.dp2px(0.5f))
                    setIncludeVisible(false)
                    setOrientation(DividerOrientation.VERTICAL)
                }
                // 设置子控件 id
                it.addChildClickViewIds(R.id.fl_like, R.id.fl_collect)
                // Only taps on fl_like and fl_collect, registered above, reach onItemChildClick.
                it.setOnItemChildClickListener { adapter, view, pos ->
                    onItemChildClick(adapter, view, pos)
                }
            }
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        // Without a login the tap opens LoginActivity and goes no further, so the host listener
        // never sees it.
        if (!LoginManager.isLogin()) {
            //登录
            ActivityUtils.startActivity(LoginActivity::class.java)
            return
        }
        val item = adapter.data[pos] as InformationContentRspData
        when (view.id) {
            R.id.fl_collect -> {
                onItemChildClickListener?.onCollectClick(pos, item)
            }
            R.id.fl_like -> {
                val clickView = view.findViewById<View>(R.id.ll_anim_like)
                AnimationHelper.playPulse(clickView)
                // The colour is picked from the state before any toggle: an item already liked
                // gets the grey colour, and one not yet liked gets the theme colour.
                view.findViewById<TextView>(R.id.tv_like_count).setTextColor(
                    if (item.hasLiked) ColorUtils.getColor(R.color._999999)
                    else ColorUtils.getColor(R.color.theme_color)
                )
                onItemChildClickListener?.onLikeClick(pos, item)
            }
        }
    }

    /**
     * Icon and count both branch on the old hasCollected, which is flipped last. For example, an
     * item not collected with count 5 ends with the collected icon, count 6 and hasCollected true.
     * The item data changes even when the row is off screen and its views are null. Does nothing
     * unless the adapter is a HomeTravelAdapter.
     */
    fun toggleCollect(pos: Int) {
        if (adapter is HomeTravelAdapter) {
            val adapter: HomeTravelAdapter = adapter as HomeTravelAdapter
            val item = adapter.getItem(pos)

            // getViewByPosition only finds rows that are on screen; off screen the views are null.
            val collectIv = adapter.getViewByPosition(pos, R.id.iv_collect) as? ImageView
            val collectTv = adapter.getViewByPosition(pos, R.id.tv_collect_count) as? TextView

            if (item.hasCollected) {
                collectIv?.setImageResource(R.mipmap.home_travel_collection_icon)
            } else {
                collectIv?.setImageResource(R.mipmap.home_travel_collected_icon)
            }
            item.collectNumber = if (item.hasCollected) item.collectNumber - 1 else item.collectNumber + 1
            collectTv?.text = item.collectNumber.toString()
            item.hasCollected = !item.hasCollected
        }
    }

    /**
     * Mirrors toggleCollect for likes, with collectIv and collectTv holding the like icon and the
     * like count. For example, an item liked with count 3 ends with the unliked icon, count 2 and
     * hasLiked false.
     */
    fun toggleLike(pos: Int) {
        if (adapter is HomeTravelAdapter) {
            val adapter: HomeTravelAdapter = adapter as HomeTravelAdapter
            val item = adapter.getItem(pos)

            val collectIv = adapter.getViewByPosition(pos, R.id.iv_like) as? ImageView
            val collectTv = adapter.getViewByPosition(pos, R.id.tv_like_count) as? TextView

            if (item.hasLiked) {
                collectIv?.setImageResource(R.mipmap.home_travel_like_icon)
            } else {
                collectIv?.setImageResource(R.mipmap.home_travel_liked_icon)
            }
            item.likeNumber = if (item.hasLiked) item.likeNumber - 1 else item.likeNumber + 1
            collectTv?.text = item.likeNumber.toString()
            item.hasLiked = !item.hasLiked
        }
    }

    companion object {
        /**
         * Values accepted by the type argument of setViewData.
         */
        const val TYPE_NEAR_STATION = 1 //附近站点
        const val TYPE_RECOMMEND_TRAVEL = 2 //推荐游记
    }
}
