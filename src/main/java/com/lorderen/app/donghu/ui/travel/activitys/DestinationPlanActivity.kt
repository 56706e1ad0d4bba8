/*
 * Lets the user pick a destination by typing a query, by taking the current location, or by
 * choosing a point on a map, and returns the chosen MapLocation to the caller under "map_location"
 * with RESULT_OK. initView reads the holder type from the launching intent, sets the search hint,
 * wires the edit box and buttons, and stacks a history fragment and a hidden result fragment in
 * one container. Typing switches between the two fragments through mIsResultPage and forwards
 * non-empty text to the result fragment's search. Both mapChooseResult and search(MapLocation) end
 * in setResult and finish.
 */
package com.lorderen.app.donghu.ui.travel.activitys

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.base.BaseActivity.ActivityResultCallback
import com.lorderen.app.donghu.databinding.TravelActivitySearchBinding
import com.lorderen.app.donghu.ui.travel.fragments.SearchHistoryFragment
import com.lorderen.app.donghu.ui.travel.fragments.SearchResultFragment
import com.lorderen.lib.amap.bean.MapLocation
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.setOnclickNoRepeat
import com.lorderen.trackbase.permission.AmapLocator
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.FragmentUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

class DestinationPlanActivity : BaseActivity<BaseViewModel, TravelActivitySearchBinding>() {
    private var mSearchEdt: EditText? = null
    /**
     * True while the result fragment is the visible one. The show methods check it so that
     * repeated calls do not repeat the show and hide transaction.
     */
    private var mIsResultPage: Boolean = false
    private var mHistoryFragment: SearchHistoryFragment? = null
    private var mResultFragment: SearchResultFragment? = null
    /**
     * Read from the intent in initView, and -1 when the extra is absent. Values 0, 3 and 4 each
     * pick a hint, and 3 and 4 also hide llCenter; any other value keeps the layout's own hint.
     */
    private var mMapsHolderType = 0

    private fun initListener() {
        getMBinding().ivBack.setOnClickListener {
            finish()
        }

        getMBinding().myLocation.apply {
            setOnClickListener {//获取当前位置
                // Asks for both coarse and fine location. AmapLocator receives the fix, and a null
                // location returns early, so the screen stays open.
                XXPermissions.with(this@DestinationPlanActivity.getContext()).permission(Permission.ACCESS_COARSE_LOCATION).permission(Permission.ACCESS_FINE_LOCATION).request(AmapLocator(this@DestinationPlanActivity, -1){ location ->
                    if (location == null) return@AmapLocator
                    mapChooseResult(location)
                })
            }
        }

        getMBinding().flMapLocChoose.setOnClickListener {//地图选点
            // When the map screen returns RESULT_OK with data, ChooseLocationCallback calls
            // mapChooseResult on this activity.
            ChooseLocationActivity.startActivityForResult(this@DestinationPlanActivity,ChooseLocationCallback(this@DestinationPlanActivity))
        }
    }

    private fun initSearchEdt() {
        mSearchEdt = getMBinding().edtSearch
        mSearchEdt?.addTextChangedListener(mSearchEdtWatcher)

        // Only the IME search action is consumed and returns true. Every other action returns
        // false and keeps its default handling.
        mSearchEdt?.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    search(mSearchEdt?.text.toString(), false)
                    return@setOnEditorActionListener true
                }
            }
            false
        }
    }

    /**
     * Runs after every edit. Empty text returns to history and clears the old results. Any other
     * text starts a new search, so the results follow the typing.
     */
    private val mSearchEdtWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            if (TextUtils.isEmpty(mSearchEdt!!.text.toString())) {
                showHistoryFragment()
                mResultFragment!!.clear()
            } else {
                search(mSearchEdt!!.text.toString(), false)
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }
    }

    /**
     * If the history fragment is attached, the location is passed to its addHistory. The location
     * is then returned to the caller, and the screen closes.
     */
    internal fun mapChooseResult(location: MapLocation) {
        val instance = FragmentUtils.findFragment(supportFragmentManager, SearchHistoryFragment::class.java)
        if (instance is SearchHistoryFragment) {
            instance.addHistory(location)
        }

        var intent = Intent()
        intent.putExtra("map_location", location)
        this@DestinationPlanActivity.setResult(Activity.RESULT_OK,intent)
        this@DestinationPlanActivity.finish()
    }

    private fun showHistoryFragment() {
        // mIsResultPage starts false, so history counts as visible from the start, matching how
        // initView adds the fragments.
        if (!mIsResultPage) return

        mIsResultPage = false
        FragmentUtils.show(mHistoryFragment!!)
        FragmentUtils.hide(mResultFragment!!)
    }

    private fun showResultFragment() {
        if (mIsResultPage) return

        mIsResultPage = true
        FragmentUtils.hide(mHistoryFragment!!)
        FragmentUtils.show(mResultFragment!!)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setLeftTitle("")
        titleBar?.setLineVisible(false)

        mMapsHolderType = intent.getIntExtra(INTENT_KEY_MAPS_HOLDER_TYPE, -1)

        initSearchEdt()
        initListener()

        if (mMapsHolderType == 0) {
            mSearchEdt!!.hint = StringUtils.getString(R.string.homepage_hint_input_destination)
        } else if (mMapsHolderType == 3) {
            mSearchEdt!!.hint= StringUtils.getString(R.string.homepage_hint_input_taxi_destination)
            getMBinding().llCenter.visibility = View.GONE
        } else if (mMapsHolderType == 4) {
            mSearchEdt!!.hint=StringUtils.getString(R.string.homepage_hint_input_ebicycling_destination)
            getMBinding().llCenter.visibility = View.GONE
        }


        // Both fragments go into R.id.fl_search without the back stack. History is added visible
        // and results hidden, which matches mIsResultPage being false.
        mHistoryFragment = SearchHistoryFragment.newInstance()
        FragmentUtils.add(supportFragmentManager, mHistoryFragment!!, R.id.fl_search, mHistoryFragment!!.javaClass.name, false, false)
        mResultFragment = SearchResultFragment.newInstance()
        FragmentUtils.add(supportFragmentManager, mResultFragment!!, R.id.fl_search, mResultFragment!!.javaClass.name, true, false)
    }

    /**
     * Empty or null content only switches back to history and, unlike the watcher path, leaves the
     * result fragment's contents untouched.
     */
    fun search(content: String?, changeEdtContent: Boolean) {
        if (TextUtils.isEmpty(content)) {
            showHistoryFragment()
        } else {
            showResultFragment()
            // The watcher is detached while the text is written, so setText cannot fire
            // afterTextChanged and run the same search a second time. The cursor is then moved to
            // the end.
            if (changeEdtContent) {
                mSearchEdt!!.removeTextChangedListener(mSearchEdtWatcher)
                mSearchEdt!!.setText(content)
                mSearchEdt!!.setSelection(mSearchEdt!!.text.toString().length)
                mSearchEdt!!.addTextChangedListener(mSearchEdtWatcher)
            }

            mResultFragment!!.search(content)
        }
    }

    /**
     * Returns the given location, which may be null, straight to the caller. Unlike
     * mapChooseResult, it does not add the location to history.
     */
    fun search(location: MapLocation?) {
        var intent = Intent()
        intent.putExtra("map_location", location)
        this@DestinationPlanActivity.setResult(Activity.RESULT_OK,intent)
        this@DestinationPlanActivity.finish()
    }

    companion object{
        val INTENT_KEY_MAPS_HOLDER_TYPE = "maps_holder_type"

        /**
         * Puts the holder type in the intent and launches through BaseActivity's callback-based
         * startActivityForResult, so the given callback receives this screen's result.
         */
        @JvmStatic
        fun startActivityForResult(mapsHolderType: Int,activity: BaseActivity<*, *>, callback: ActivityResultCallback?) {
            val intent = Intent(activity, DestinationPlanActivity::class.java)
            intent.putExtra(INTENT_KEY_MAPS_HOLDER_TYPE,mapsHolderType)
            activity.startActivityForResult(intent, callback)
        }
    }

    /**
     * No views are registered here; all clicks are wired in initListener.
     */
    override fun onBindViewClick() {
        setOnclickNoRepeat() {

        }
    }
}
