/*
 * Runs the route search screen: it takes an ordered list of at least two MapLocation entries from
 * the intent (start first, destination last, optional stops between) and lets the user retype or
 * re-pick any of them. Either two fixed text fields or a RecyclerView of rows edits the list, and
 * the RecyclerView is used once a stop is added. Whichever entry has isFocus set decides which
 * field or row receives typing, picked results and map picks. Typing drives a history fragment and
 * a result fragment in one container. A picked location passes through finishOnResult, which
 * rejects start and end within 10 m of each other, writes it into the focused slot and calls
 * goTravelPlanList to return the list to MapsActivity or to open it.
 */
package com.lorderen.app.donghu.ui.travel.activitys

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.TravelActivityMapSearchBinding
import com.lorderen.app.donghu.ui.travel.beans.MapsModel
import com.lorderen.app.donghu.ui.travel.fragments.SearchHistoryFragment
import com.lorderen.app.donghu.ui.travel.fragments.SearchResultFragment
import com.lorderen.lib.amap.bean.MapLocation
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.setOnClickNoRepeat
import com.lorderen.trackbase.link.GeoDistance
import com.lorderen.trackbase.permission.AmapLocator
import com.lorderen.trackbase.toast.ToastUtils2
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import java.util.Collections

/**
 * The activity itself is the one TextWatcher attached to every input, so a callback cannot tell
 * which field changed and uses the focused entry instead.
 */
class MapSearchActivity : BaseActivity<BaseViewModel, TravelActivityMapSearchBinding>(), TextWatcher {

    private var mEdtStartPoint: EditText? = null
    private var mEdtEndPoint: EditText? = null
    private var mCoupleLocationView: RelativeLayout? = null
    private var mRVMultiLocation: RecyclerView? = null
    private var mHistoryFragment: SearchHistoryFragment? = null
    private var mResultFragment: SearchResultFragment? = null
    /**
     * Ordered route: index 0 is the start, the last index the destination, any others are stops.
     * The isFocus flags on these entries are the only record of which slot is being edited.
     */
    private var mLocationList: ArrayList<MapLocation>? = null
    /**
     * Tracks which fragment is visible so the show methods skip repeated hide and show calls; it
     * starts false because initSearchContent adds the result fragment hidden.
     */
    private var mIsResultPage = false
    private var mMultiLocationRVAdapter: BaseQuickAdapter<MapLocation, BaseViewHolder>? = null
    private var mAddWaypoint = false

    /**
     * Only fills the two-field layout when the list has exactly two entries; with any other size
     * the fields stay as inflated.
     */
    fun initData() {
        val list = mLocationList
        if (list == null || list.size != 2) {
            return
        }
        mRVMultiLocation!!.visibility = View.GONE
        mCoupleLocationView!!.visibility = View.VISIBLE
        val start = list[0]
        val end = list[1]
        mEdtStartPoint!!.setText(start.name)
        mEdtEndPoint!!.setText(end.name)
        // The indices match the list positions, so focusing a field marks the matching entry as
        // focused.
        addTextWatcher(mEdtStartPoint, 0)
        addTextWatcher(mEdtEndPoint, 1)
        // Keyboard focus follows the start entry's flag, and every other case falls to the
        // destination.
        if (start.isFocus) {
            mEdtStartPoint!!.requestFocus()
            KeyboardUtils.showSoftInput(mEdtStartPoint!!)
        } else {
            mEdtEndPoint!!.requestFocus()
            KeyboardUtils.showSoftInput(mEdtEndPoint!!)
        }
    }

    /**
     * Removing before adding keeps a field that is bound again, such as a recycled row in convert,
     * from getting the watcher twice.
     */
    private fun addTextWatcher(editText: EditText?, index: Int) {
        editText?.removeTextChangedListener(this)
        editText?.addTextChangedListener(this)
        editText?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // All flags are cleared before one is set, so at most one entry is focused;
                // getFocusEdt and getFocusEdtPosition both read that flag.
                updateAllLocationFocus()
                // The index is captured when the listener is attached, so a row must be bound
                // again after its position shifts.
                mLocationList!![index].isFocus = hasFocus
            }
        }
        // Any IME action hides the keyboard and tries to open the route plan, which still requires
        // both ends to have coordinates.
        editText?.setOnEditorActionListener { _, _, _ ->
            KeyboardUtils.hideSoftInput(this)
            goTravelPlanList()
            true
        }
    }

    private fun updateAllLocationFocus() {
        for (i in 0 until mLocationList!!.size) {
            val location = mLocationList!![i]
            location.isFocus = false
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * The Editable is ignored; the text is read back from whichever field getFocusEdt reports as
     * focused.
     */
    override fun afterTextChanged(s: Editable?) {
        val curEdt = getFocusEdt() ?: return
        if (TextUtils.isEmpty(curEdt.text.toString())) {
            // Clearing a field whose hint equals one of these literals zeroes that end's
            // coordinates, which goTravelPlanList later treats as not chosen.
            when (curEdt.hint) {
                "请输入起点" -> {
                    mLocationList?.run {
                        if (size > 1) {
                            get(0).latitude = 0.0
                            get(0).longitude = 0.0
                        }
                    }
                }
                "请输入终点" -> {
                    mLocationList?.run {
                        if (size >= 2) {
                            get(1).latitude = 0.0
                            get(1).longitude = 0.0
                        }
                    }
                }
            }
            // An empty field returns to the history list; otherwise the typed text is searched
            // without writing it back into the field.
            showHistoryFragment()
        } else {
            search(curEdt.text.toString(), false)
        }
    }

    private fun initListener() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.flMyLocation.setOnClickListener {
            // Both location permissions are requested together; the located result is renamed to
            // the my-location string and handled like a picked search result.
            XXPermissions.with(this)
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .request(AmapLocator(this, -1) { locationResult ->
                    locationResult?.run {
                        name = StringUtils.getString(R.string.travel_my_location)
                        finishOnResult(this)
                    }
                })
        }
        mBinding.flMapLocChoose.setOnClickListener {
            // The map picker is told 0 when the start is focused and 1 otherwise.
            ChooseLocationActivity.startActivityForResult(this,
                MapSearchResultCallback(
                    this
                ), if (getFocusEdtPosition() == 0) 0 else 1)
        }
        mBinding.ivExchange.setOnClickListener {
            // Reverses the whole list in place, stops included: [S, W, E] becomes [E, W, S].
            mLocationList?.run { Collections.reverse(this) }
            if (mRVMultiLocation!!.isShown) {
                mMultiLocationRVAdapter!!.notifyItemRangeChanged(0, mLocationList!!.size)
            } else {
                // The watcher is detached while both fields are rewritten, so setText does not
                // fire afterTextChanged and start a search.
                mEdtStartPoint!!.removeTextChangedListener(this)
                mEdtEndPoint!!.removeTextChangedListener(this)
                mEdtStartPoint!!.setText(mLocationList!![0].name)
                mEdtEndPoint!!.setText(mLocationList!![mLocationList!!.size - 1].name)
                mEdtStartPoint!!.addTextChangedListener(this)
                mEdtEndPoint!!.addTextChangedListener(this)
            }
            // After swapping, the start and end checks run and the route plan opens if both ends
            // have coordinates.
            finishOnResult(null)
        }
        mBinding.btnFinish.setOnClickListener {
            finishOnResult(null)
        }
    }

    private fun getFocusEdt(): EditText? {
        var location: EditText? = null
        // In row mode the adapter is asked for the focused row's input view, which can be null
        // when that row has no view; in two-field mode the start field is returned only when entry
        // 0 is focused.
        if (mRVMultiLocation!!.isShown) {
            location =
                mMultiLocationRVAdapter!!.getViewByPosition(getFocusEdtPosition(), R.id.edt_input_location) as EditText?
        } else {
            val curLocation = mLocationList!![0]
            location =
                if (curLocation.isFocus) {
                    mEdtStartPoint
                } else {
                    mEdtEndPoint
                }
        }
        return location
    }

    /**
     * Row mode returns the first focused index, or 0 when none is focused: flags [false, true,
     * false] give 1. Two-field mode returns 0 or 1 from entry 0's flag alone.
     */
    private fun getFocusEdtPosition(): Int {
        var position = 0
        if (mRVMultiLocation!!.isShown) {
            for (i in 0 until mLocationList!!.size) {
                val location = mLocationList!![i]
                if (location.isFocus) {
                    position = i
                    break
                }
            }
            return position
        } else {
            position = 0
            val location = mLocationList!![0]
            if (location.isFocus) {
                position = 0
            } else {
                position = 1
            }
            return position
        }
    }

    // Drops every entry that is the same as the entry kept right before it
    private fun filterSameAdjacentLocation(locationList: ArrayList<MapLocation>) {
        if (CollectionUtils.isEmpty(locationList)) {
            return
        }
        val iterator: MutableIterator<MapLocation> = locationList.iterator()
        // The first entry is always kept, and each later one is compared with the last kept entry,
        // so A, A, B, A becomes A, B, A.
        var preLocation: MapLocation = iterator.next()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.isSame(preLocation)) {
                iterator.remove()
            } else {
                preLocation = next
            }
        }
    }

    private fun initSearchContent() {
        mHistoryFragment = SearchHistoryFragment.newInstance()
        // History is added visible and result added hidden into the same container, each tagged
        // with its class's simple name and neither put on the back stack.
        FragmentUtils.add(
            supportFragmentManager,
            mHistoryFragment!!,
            R.id.fl_search,
            mHistoryFragment!!::class.simpleName, false, false
        )
        mResultFragment = SearchResultFragment.newInstance()
        FragmentUtils.add(
            supportFragmentManager,
            mResultFragment!!,
            R.id.fl_search,
            mResultFragment!!::class.simpleName, true, false
        )
    }

    fun showResultFragment() {
        if (mIsResultPage) {
            return
        }
        mIsResultPage = true
        mHistoryFragment?.run { FragmentUtils.hide(this) }
        mResultFragment?.run { FragmentUtils.show(this) }
    }

    fun showHistoryFragment() {
        if (!mIsResultPage) {
            return
        }
        mIsResultPage = false
        mHistoryFragment?.run { FragmentUtils.show(this) }
        mResultFragment?.run { FragmentUtils.hide(this) }
    }

    /**
     * Only entries 0 and 1 are checked; a latitude or longitude of exactly 0.0 counts as unset.
     */
    fun goTravelPlanList() {
        if (mLocationList == null || mLocationList!!.get(0) == null || mLocationList!!.get(1) == null) {
            return
        }
        if (mLocationList!![0].latitude == 0.0 || mLocationList!![0].longitude == 0.0
            || mLocationList!![1].latitude == 0.0 || mLocationList!![1].longitude == 0.0
        ) {
            ToastUtils2.show("请选择地址")
            return
        }
        // When MapsActivity is already in the stack, the list is returned as a RESULT_OK result
        // and this screen closes; otherwise MapsActivity is started with entries 0 and 1 and this
        // screen stays open.
        if (ActivityUtils.isActivityExistsInStack(MapsActivity::class.java)) {
            val intent = Intent()
            intent.putParcelableArrayListExtra(INTENT_KEY_LOCATION_LIST, mLocationList)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            MapsActivity.start(
                baseContext, 0, MapsModel(
                    mLocationList!![0],
                    mLocationList!![1]
                )
            )
        }
    }

    /**
     * An empty or null key shows history and nothing is searched.
     */
    fun search(key: String?, editUpdate: Boolean) {
        if (TextUtils.isEmpty(key)) {
            showHistoryFragment()
            return
        }
        showResultFragment()
        if (editUpdate) {
            // With editUpdate the key is written into the focused field with the watcher detached,
            // so setText cannot call afterTextChanged and search again; the caret goes to the end.
            val curEdt = getFocusEdt() ?: return
            curEdt.removeTextChangedListener(this)
            curEdt.setText(key)
            curEdt.setSelection(curEdt.text.toString().length)
            curEdt.addTextChangedListener(this)

        }
        mResultFragment?.run { search(key) }
    }

    /**
     * A non-null location is checked against the opposite end before it is stored; null only
     * re-checks the current start and end. Either check failing shows the tip and stops before
     * navigation.
     */
    fun finishOnResult(location: MapLocation?) {
        if (location != null) {
            val focusEdtPosition = getFocusEdtPosition()
            // Picking for the start is rejected when within 10 m of the destination; a focused
            // stop meets neither check.
            if (focusEdtPosition == 0) {
                if (mLocationList!!.get(mLocationList!!.size - 1) != null && isSameLocation(
                        mLocationList!!.get(mLocationList!!.size - 1).latitude,
                        mLocationList!![mLocationList!!.size - 1].longitude,
                        location.latitude, location.longitude
                    )
                ) {
                    ToastUtils2.show(StringUtils.getString(R.string.travel_tip_start_and_end_point_should_diff))
                    return
                }
            }
            if (focusEdtPosition == mLocationList!!.size - 1) {
                if (mLocationList!!.get(0) != null && isSameLocation(
                        mLocationList!!.get(0).latitude, mLocationList!![0].longitude,
                        location.latitude, location.longitude
                    )
                ) {
                    ToastUtils2.show(StringUtils.getString(R.string.travel_tip_start_and_end_point_should_diff))
                    return
                }
            }
        } else {
            if (mLocationList!!.get(0) != null && mLocationList!!.get(
                    mLocationList!!.size - 1
                ) != null && isSameLocation(
                    mLocationList!!.get(0).latitude, mLocationList!![0].longitude,
                    mLocationList!!.get(mLocationList!!.size - 1).latitude, mLocationList!!.get(
                        mLocationList!!.size - 1
                    ).longitude
                )
            ) {
                ToastUtils2.show(StringUtils.getString(R.string.travel_tip_start_and_end_point_should_diff))
                return
            }
        }
        // The location replaces the focused slot and the fields are synced. These setText calls
        // run with the watcher attached, so afterTextChanged fires and searches the focused
        // field's text.
        location?.run {
            val focusEdtPos = getFocusEdtPosition()
            mLocationList!!.set(focusEdtPos, location)
            if (!TextUtils.equals(mEdtStartPoint!!.text.toString(), mLocationList!![0].name)) {
                mEdtStartPoint!!.setText(mLocationList!![0].name)
            }
            if (!TextUtils.equals(mEdtEndPoint!!.text.toString(), mLocationList!![1].name)) {
                mEdtEndPoint!!.setText(mLocationList!![mLocationList!!.size - 1].name)
            }
            if (focusEdtPos == 0) {
                mEdtStartPoint?.run { setSelection(text.length) }
            } else {
                mEdtEndPoint?.run { setSelection(text.length) }
            }
        }
        val polishLocationList = ArrayList(mLocationList!!)
        CollectionUtils.filter(polishLocationList) {
            !TextUtils.isEmpty(it.address) && it.latitude != 0.0 && it.longitude != 0.0
        }
        filterSameAdjacentLocation(polishLocationList)
        // Navigation still depends on entries 0 and 1 having non-zero coordinates.
        goTravelPlanList()
    }

    fun updateEdtBar(location: MapLocation) {
        // Compares the new location with the opposite end point by name and address, not by
        // distance, before it is written in.
        val curEdtPos = getFocusEdtPosition()
        val lastPos = mLocationList!!.size - 1
        val other = mLocationList!!.get(if (curEdtPos == 0) lastPos else 0)
        // Only a focused start or destination is compared; a stop is written in with no check.
        if ((curEdtPos == 0 || curEdtPos == lastPos)
            && StringUtils.equals(location.name, other.name)
            && StringUtils.equals(location.address, other.address)
        ) {
            ToastUtils2.show(StringUtils.getString(R.string.travel_tip_start_and_end_point_should_diff))
            return
        }
        // The name is written with the watcher attached, so afterTextChanged runs a search for
        // that name.
        mLocationList!!.set(curEdtPos, location)
        getFocusEdt()!!.setText(location.name)
        getFocusEdt()!!.setSelection(location.name.length)
    }

    /**
     * Views are bound first because every later step uses them, and fewer than two locations ends
     * the screen before any listener or fragment is set up.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mEdtStartPoint = mBinding.edtStartPoint
        mEdtEndPoint = mBinding.edtEndPoint
        mRVMultiLocation = mBinding.rvMultiPoint
        mCoupleLocationView = mBinding.rlCouplePoint
        mAddWaypoint = getBoolean(INTENT_KEY_ADD_WAYPOINT, false)
        mLocationList = getParcelableArrayList<MapLocation>(
            INTENT_KEY_LOCATION_LIST
        )
        if (CollectionUtils.isEmpty(mLocationList) || mLocationList!!.size < 2) {
            finish()
            return
        }
        initListener()
        initSearchContent()
        initData()
        // Adding a stop after initData switches to row mode; the end field keeps the text initData
        // wrote, and that text seeds the first search below.
        if (mAddWaypoint) {
            addWaypoint()
        }
        val keyWord = mEdtEndPoint?.text.toString()
        if (!TextUtils.isEmpty(keyWord)) {
            search(keyWord, false)
        }
    }

    private fun isSameLocation(srcLat: Double, srcLng: Double, dstLat: Double, dstLng: Double): Boolean {
        val dis: Double = GeoDistance.distance(srcLat, srcLng, dstLat, dstLng)
        // GeoDistance.distance is taken to return kilometres, so this scales to whole metres; 0.0123
        // km becomes 12 m and is not the same, 0.0099 km becomes 9 m and is.
        val meter = (dis * 1000).toInt()
        // Ten metres counts as the same place; eleven does not.
        if (meter <= 10) {
            return true
        }
        return false
    }

    companion object {
        const val INTENT_KEY_ADD_WAYPOINT = "add_waypoint"
        const val INTENT_KEY_LOCATION_LIST = "location_list"

        fun startActivity(activity: Activity, mMapLocations: ArrayList<MapLocation>, addWaypoint: Boolean) {
            val intent = Intent(activity, MapSearchActivity::class.java)
            intent.putParcelableArrayListExtra(INTENT_KEY_LOCATION_LIST, mMapLocations)
            intent.putExtra(INTENT_KEY_ADD_WAYPOINT, addWaypoint)
            activity.startActivity(intent)
        }

        /**
         * The intent and the callback go to the caller's BaseActivity startActivityForResult
         * overload, which delivers the result.
         */
        @JvmStatic
        fun startActivityForResult(
            mActivity: BaseActivity<BaseViewModel, ViewBinding>,
            addWaypoint: Boolean,
            mMapLocations: ArrayList<MapLocation>,
            location_is_invalid: BaseActivity.ActivityResultCallback
        ) {
            val intent = Intent(mActivity, MapSearchActivity::class.java)
            intent.putParcelableArrayListExtra(INTENT_KEY_LOCATION_LIST, mMapLocations)
            intent.putExtra(INTENT_KEY_ADD_WAYPOINT, addWaypoint)
            mActivity.startActivityForResult(intent, location_is_invalid)
        }
    }

    override fun onBindViewClick() {
        setOnClickNoRepeat(onClick = MapSearchClickIgnorer)
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    /**
     * The search bar's root view gets the top margin because showTitleBar turns off the title bar.
     */
    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig().titleBarMarginTop(mBinding.llSearchRootView)
    }

    override fun finish() {
        super.finish()
    }

    /**
     * Flags are cleared first so the new stop is the only focused entry, and the adapter exists
     * before the insert so the screen is already in row mode.
     */
    private fun addWaypoint() {
        updateAllLocationFocus()
        val newLocation = MapLocation()
        newLocation.name = StringUtils.getString(R.string.travel_new_stop_point)
        newLocation.isFocus = true
        initMultiLocationRVAdapter()
        // Inserting at size - 1 puts the stop just before the destination: [S, E] becomes [S, W,
        // E].
        mMultiLocationRVAdapter!!.addData(mLocationList!!.size - 1, newLocation)
    }

    private fun initMultiLocationRVAdapter() {
        // Built once; switching visibility here is what makes mRVMultiLocation.isShown true, and
        // every mode check in the activity reads that.
        if (mMultiLocationRVAdapter == null) {
            mRVMultiLocation!!.visibility = View.VISIBLE
            mCoupleLocationView!!.visibility = View.GONE
            mMultiLocationRVAdapter =
                object : BaseQuickAdapter<MapLocation, BaseViewHolder>(R.layout.travel_item_input_location, mLocationList) {
                    override fun convert(holder: BaseViewHolder, item: MapLocation) {
                        val edt = holder.getView<EditText>(R.id.edt_input_location)
                        val position = getItemPosition(item)
                        // A placeholder with no address and zero coordinates shows an empty field
                        // so its hint is visible instead of the name.
                        if (TextUtils.isEmpty(item.address) && item.latitude == 0.0 && item.longitude == 0.0) {
                            edt.setText("")
                        } else {
                            edt.setText(item.name)
                        }
                        if (item.isFocus) {
                            KeyboardUtils.showSoftInput(edt)
                        }
                        // The watcher and focus listener are attached again on every bind with the
                        // current position, keeping focus indices in step with inserts and
                        // reversals.
                        addTextWatcher(edt, position)
                        val params = edt.layoutParams as RelativeLayout.LayoutParams
                        // Position 0 is matched first, so the start keeps its style; the last row
                        // hides both connector lines and any middle row gets the stop style with
                        // the remove icon.
                        when (position) {
                            0 -> {
                                edt.setHint(StringUtils.getString(R.string.travel_hint_enter_starting_point))
                                params.topMargin = 0
                                params.bottomMargin = 0
                                holder.setImageResource(R.id.iv_icon, R.mipmap.travel_start_point_ic)
                                holder.setGone(R.id.iv_line_vertical, false)
                                holder.setGone(R.id.iv_line_hor, false)
                            }
                            itemCount - 1 -> {
                                edt.setHint(StringUtils.getString(R.string.travel_hint_enter_destination))
                                params.topMargin = SizeUtils.dp2px(5f)
                                params.bottomMargin = 0
                                holder.setImageResource(R.id.iv_icon, R.mipmap.travel_end_point_ic)
                                holder.setGone(R.id.iv_line_vertical, true)
                                holder.setGone(R.id.iv_line_hor, true)
                            }
                            else -> {
                                edt.setHint(StringUtils.getString(R.string.travel_new_stop_point))
                                params.topMargin = SizeUtils.dp2px(5f)
                                params.bottomMargin = 0
                                holder.setImageResource(
                                    R.id.iv_icon,
                                    R.mipmap.travel_pass_point_remove_ic
                                )
                                holder.setGone(R.id.iv_line_vertical, false)
                                holder.setGone(R.id.iv_line_hor, false)
                            }
                        }
                    }
                }

            mRVMultiLocation!!.layoutManager = LinearLayoutManager(this)
            mRVMultiLocation!!.adapter = mMultiLocationRVAdapter
        }
    }

}
