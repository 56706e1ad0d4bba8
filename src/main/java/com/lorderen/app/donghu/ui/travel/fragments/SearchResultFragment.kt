/*
 * Runs paged map place searches by keyword and lists the results, then hands the place the user
 * picks back to the host screen. search clears the list and sets the page to 1, searchPOIAsync
 * sends a query for 15 results per page in the last known city, and the shared listener fills the
 * list, while onLoadMore asks for the next page. The city and coordinates come from a location
 * request that initData starts after asking for location permission. initView has to run first,
 * because later calls dereference the adapter with !!.
 */
package com.lorderen.app.donghu.ui.travel.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.base.BaseFragment
import com.lorderen.app.donghu.databinding.TravelFragmentSearchResultBinding
import com.lorderen.app.donghu.ui.travel.activitys.MapSearchActivity
import com.lorderen.app.donghu.ui.travel.adapters.SearchResultAdapter
import com.lorderen.lib.amap.bean.MapLocation
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.onClick
import org.greenrobot.eventbus.Subscribe
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.lorderen.trackbase.location.LocationCallback
import com.lorderen.trackbase.map.toMapLocation
import com.lorderen.trackbase.permission.AmapLocator
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.LogUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import org.greenrobot.eventbus.ThreadMode

class SearchResultFragment : BaseFragment<BaseViewModel, TravelFragmentSearchResultBinding>(), OnLoadMoreListener {
    private var mRVListView: RecyclerView? = null
    private var mAdapter: SearchResultAdapter? = null

    private var mCurrentCity = ""
    private var mCurrentLat = 0.0
    private var mCurrentLon = 0.0

    private var mSearchKey: String? = null
    /**
     * One-based page of the latest request. onLoadMore raises it, a failed later page lowers it
     * again, and each successful result sets it to the query's pageNum.
     */
    private var mPageIndex = 1

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: Any?) {
    }


    override fun onLoadMore() {
        // Pre-increment, so after page 1 this asks for page 2.
        searchPOIAsync(mSearchKey, ++mPageIndex)
    }

    /**
     * Passing null to setNewInstance empties the list. The call is skipped while the fragment
     * isn't added.
     */
    fun clear() {
        if (!isAdded) {
            return
        }
        mAdapter?.setNewInstance(null)
    }

    fun showSearching(searching: Boolean){

    }
    private val mOnPoiSearchListener: PoiSearch.OnPoiSearchListener = object : PoiSearch.OnPoiSearchListener {
        // A failed search leaves the list as it is; a failed later page marks the load-more footer
        // as failed and steps the page counter back.
        override fun onPoiSearched(result: PoiResult, code: Int) {
            if (code == AMapException.CODE_AMAP_SUCCESS) {
                showSearchResult(result)
            } else if (mPageIndex > 1) {
                mPageIndex--
                mAdapter?.loadMoreModule?.loadMoreFail()
            }
        }

        override fun onPoiItemSearched(poiItem: PoiItem, code: Int) {
        }

    }

    /**
     * The footer state is set before the empty check, so an empty page still ends or completes
     * loading. For example, on page 3 with pageCount 3 the footer shows the end.
     */
    fun showSearchResult(result: PoiResult) {
        if (result.query != null) {
            mPageIndex = result.query.pageNum
        }
        if (mPageIndex == result.pageCount) {
            mAdapter!!.loadMoreModule.loadMoreEnd()
        } else {
            mAdapter!!.loadMoreModule.loadMoreComplete()
        }
        val pois = result.pois
        // Returns early when there are no places. An empty first page leaves the list empty,
        // because search has already cleared it.
        if (CollectionUtils.isEmpty(pois)) {
            return
        }
        LogUtils.d("搜索结果", pois.size)
        // Page 1 replaces the list and later pages add to it.
        if (mPageIndex == 1) {
            mAdapter!!.setNewInstance(pois)
        } else {
            mAdapter!!.addData(pois)
        }
    }


    /**
     * Stores the key so that onLoadMore keeps paging through this search.
     */
    fun search(key: String?) {
        if (!isAdded) {
            return
        }
        mSearchKey = key
        mPageIndex = 1
        clear()
        searchPOIAsync(key, mPageIndex)
    }

    fun searchPOIAsync(key: String?, pageIndex: Int) {
        val query = PoiSearch.Query(key, "", mCurrentCity)
        query.pageSize = 15
        query.pageNum = pageIndex
        query.extensions = "all"
        // Building or starting the search can throw AMapException. Here it is only printed, so no
        // callback arrives for that page.
        try {
            val poiSearch = PoiSearch(activity, query)
            poiSearch.setOnPoiSearchListener(mOnPoiSearchListener)
            poiSearch.searchPOIAsyn()
        } catch (e: AMapException) {
            e.printStackTrace()
        }
    }

    private fun initData() {
        mRVListView!!.layoutManager = LinearLayoutManager(context)
        mAdapter = SearchResultAdapter()
        mRVListView!!.adapter = mAdapter
        mAdapter!!.loadMoreModule.setOnLoadMoreListener(this)
        // Turned off, so scrolling alone doesn't call onLoadMore.
        mAdapter!!.loadMoreModule.isAutoLoadMore = false


        // Starts filling the city and coordinates used by later queries. Until it reports, they
        // keep their initial values.
        getMapLocation(baseAct)
        // Each tap asks for location again and returns the item only if a non-null location
        // arrives. The location itself is not used.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            fGetMapLocation(baseAct, object : LocationCallback {
                override fun onLocation(location: MapLocation?) {
                    if (location == null) {
                        return
                    }
                    finishOnResult(position)
                }
            }, -1)
        }
    }

    /**
     * A null location leaves the earlier city and coordinates in place.
     */
    fun getMapLocation(activity: BaseActivity<*, *>) {
        fGetMapLocation(activity, object : LocationCallback {
            override fun onLocation(location: MapLocation?) {
                if (location == null) {
                    return
                }
                mCurrentCity = location.city
                mCurrentLat = location.latitude
                mCurrentLon = location.longitude
            }
        }, -1)
    }

    /**
     * Converts the tapped item and adds it to the history fragment when that fragment is in the
     * parent fragment manager. A MapSearchActivity host handles the place itself. Any other host
     * gets RESULT_OK with the place under "map_location" and is finished.
     */
    internal fun finishOnResult(position: Int) {
        val item = mAdapter!!.getItem(position) as PoiItem
        val data: MapLocation = item.toMapLocation()
        val history =
            FragmentUtils.findFragment(parentFragmentManager, SearchHistoryFragment::class.java)
        if (history is SearchHistoryFragment) {
            (history as SearchHistoryFragment).addHistory(data)
        }
        val intent = Intent()
        if(activity is MapSearchActivity){
            (activity as MapSearchActivity).finishOnResult(data)
        }else {
            intent.putExtra("map_location", data)
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }
    }

    /**
     * Requests coarse and fine location, with AmapLocator, the request code and the callback
     * handling the outcome.
     */
    fun fGetMapLocation(activity: BaseActivity<*, *>, callback: LocationCallback?, requestCode: Int) {
        XXPermissions.with(activity).permission(Permission.ACCESS_COARSE_LOCATION).permission(Permission.ACCESS_FINE_LOCATION)
            .request(AmapLocator(activity, requestCode, callback))
    }

    override fun onBindViewClick() {
        onClick {

        }

    }



    /**
     * Connects the list view and sets up the adapter and location. Other methods depend on this
     * having run.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mRVListView = mBinding!!.rvListView
        initData()
    }

    companion object {
        fun newInstance(): SearchResultFragment {
            val args = Bundle()
            val fragment = SearchResultFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
