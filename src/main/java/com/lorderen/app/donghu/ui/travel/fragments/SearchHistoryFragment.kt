/*
 * Shows the user's recent map location picks as a list, stored as JSON in shared preferences under
 * one key. onResume reloads the list from storage into the adapter. Each change, whether picking
 * an entry or clearing the list, updates the adapter first, then saves the whole list and
 * refreshes the container's visibility. Tapping an entry first requests location permission. Once
 * a non-null location arrives, the entry goes to the host activity and moves to the front of the
 * history.
 */
package com.lorderen.app.donghu.ui.travel.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseFragment
import com.lorderen.app.donghu.databinding.TravelFragmentSearchHistoryBinding
import com.lorderen.app.donghu.ext.showMessageDialog
import com.lorderen.app.donghu.ui.travel.activitys.DestinationPlanActivity
import com.lorderen.app.donghu.ui.travel.activitys.MapSearchActivity
import com.lorderen.lib.amap.bean.MapLocation
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.setOnClickNoRepeat
import org.greenrobot.eventbus.Subscribe
import com.lorderen.trackbase.location.LocationCallback
import com.lorderen.trackbase.permission.AmapLocator
import com.blankj.utilcode.util.GsonUtils
import com.lorderen.trackbase.location2.SpUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.hjq.permissions.XXPermissions
import org.greenrobot.eventbus.ThreadMode

class SearchHistoryFragment :
    BaseFragment<BaseViewModel, TravelFragmentSearchHistoryBinding>() {

    /**
     * A named TypeToken subclass keeps the generic list type at runtime, so Gson can rebuild the
     * stored JSON as a list of MapLocation.
     */
    private class HistoryListTypeToken : TypeToken<MutableList<MapLocation?>>()

    companion object {
        /**
         * Takes no parameters; the arguments bundle is attached empty.
         */
        fun newInstance(): SearchHistoryFragment {
            val args = Bundle()
            val fragment = SearchHistoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * EventBus delivers events here on the main thread, and this fragment ignores all of them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: Any?) {
    }

    private var mRVHistory: RecyclerView? = null
    internal var mHistoryAdapter: BaseQuickAdapter<MapLocation?, BaseViewHolder>? = null
    private var mLlHistory: LinearLayout? = null

    /**
     * The same key is used by saveHistory and getHistory, so the two must stay in step.
     */
    private val SP_KEY_SEARCH_HISTORY = "search_history"

    private fun initHistoryRV() {
        mRVHistory!!.layoutManager = LinearLayoutManager(context)
        mHistoryAdapter =
            object : BaseQuickAdapter<MapLocation?, BaseViewHolder>(R.layout.travel_item_search_history) {
                override fun convert(holder: BaseViewHolder, item: MapLocation?) {
                    holder.setText(R.id.tv_name, item?.name)
                    holder.setText(R.id.tv_address, item?.address)
                }
            }
        mRVHistory!!.adapter = mHistoryAdapter
        // The location result is only a gate: the entry at the clicked position is searched and
        // re-recorded only when a non-null location comes back. The request code -1 is passed
        // through to AmapLocator.
        mHistoryAdapter?.setOnItemClickListener { adapter, view, position ->
            this.getMapLocation(LocationCallback { location ->
                if (location != null) {
                    search(mHistoryAdapter?.getItem(position))
                    addHistory(mHistoryAdapter?.getItem(position))
                }
            }, -1)
        }
    }

    /**
     * Hands the entry to whichever host activity is present; any other host gets nothing.
     */
    private fun search(history: MapLocation?) {
        if (baseAct is DestinationPlanActivity) {
            (baseAct as DestinationPlanActivity).search(history)
        } else if (baseAct is MapSearchActivity) {
            (baseAct as MapSearchActivity).finishOnResult(
                history
            )
        }
    }

    /**
     * The container is hidden when the adapter holds no entries and shown otherwise.
     */
    internal fun updateHistoryVisible() {
        if (mHistoryAdapter == null) {
            mLlHistory!!.visibility = View.GONE
            mHistoryAdapter!!.removeAllFooterView()
        } else {
            if (mHistoryAdapter!!.data.isEmpty()){
                mLlHistory!!.visibility = View.GONE
                mHistoryAdapter!!.removeAllFooterView()
            } else{
                mLlHistory!!.visibility = View.VISIBLE
                val footer = LayoutInflater.from(baseAct)
                    .inflate(R.layout.travel_layout_search_history_footer, null, false)
                footer.setOnClickListener {
                }
            }
        }
    }

    fun addHistory(model: MapLocation?) {
        // Example: history [A, B, C] and C picked again gives index 2, so C is removed and
        // reinserted at 0, giving [C, A, B]. Picking A (index 0) leaves the list and storage
        // untouched.
        var index = -1
        for (i in mHistoryAdapter!!.data.indices) {
            // Entries are matched with isSame rather than equality, so a re-selected place
            // moves to the front instead of appearing twice.
            if (mHistoryAdapter!!.data[i]!!.isSame(model)) {
                index = i
                break
            }
        }
        if (index == 0) {
            return
        }
        if (index > 0) {
            mHistoryAdapter!!.removeAt(index)
        }

        mHistoryAdapter!!.addData(0, model)

        // keep only the 10 most recent entries
        if (mHistoryAdapter!!.data.size > 10) {
            mHistoryAdapter!!.removeAt(mHistoryAdapter!!.data.size - 1)
        }

        // The full list is written back after every change, replacing the previous JSON.
        saveHistory(mHistoryAdapter!!.data)

        updateHistoryVisible()

    }

    /**
     * Reads the stored JSON string and parses it into a list. What it returns depends on what was
     * last saved.
     */
    fun getHistory(): MutableList<MapLocation?>? {
        return GsonUtils.fromJson(
            SpUtils.getInstance().getString(SP_KEY_SEARCH_HISTORY),
            HistoryListTypeToken().type
        )
    }

    /**
     * Asks for coarse and fine location permissions. AmapLocator receives the permission result
     * and reports the location through the callback.
     */
    fun getMapLocation(callback: LocationCallback?, requestCode: Int) {
        XXPermissions.with(baseAct)
            .permission("android.permission.ACCESS_COARSE_LOCATION")
            .permission("android.permission.ACCESS_FINE_LOCATION")
            .request(AmapLocator(baseAct, requestCode, callback))
    }

    /**
     * Gson writes a null list as the JSON literal null, so a cleared history reads back as null.
     */
    fun saveHistory(historyList: List<MapLocation?>?) {
        val json: String = GsonUtils.toJson(historyList)
        SpUtils.getInstance().putString(SP_KEY_SEARCH_HISTORY, json)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Views must be bound before initHistoryRV, which dereferences mRVHistory with !!.
        mLlHistory = mBinding.llHistory
        mRVHistory = mBinding.rvHistory

        initHistoryRV()
    }

    override fun onBindViewClick() {
        // The keyboard is hidden before the confirmation dialog opens. Only the confirm action
        // clears anything.
        setOnClickNoRepeat(mBinding.hisDelImg) {
            if (it == mBinding.hisDelImg) {
                KeyboardUtils.hideSoftInput(baseAct)
                showMessageDialog("确定要清除历史记录？", "提示", "确定", {
                    // Clearing the adapter comes before updateHistoryVisible so the container is
                    // hidden; saving null then clears storage too.
                    mHistoryAdapter!!.setNewInstance(null)
                    updateHistoryVisible()
                    saveHistory(null)
                }, "取消", {})
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume replaces the adapter's contents with the stored list, so
        // entries saved while the fragment was paused appear.
        mHistoryAdapter!!.setNewInstance(getHistory())
        updateHistoryVisible()
    }

}
