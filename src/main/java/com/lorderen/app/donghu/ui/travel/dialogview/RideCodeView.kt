/*
 * Fills a DialogX custom dialog with a ViewPager2 of two code pages and a MagicIndicator tab strip
 * above it. onBind takes the dialog's activity and both views, then runs initViewPager before
 * initIndicator, because the indicator is bound to the pager and title clicks set its current
 * item. Swiping is turned off, so tabs are the only way to change page. The second tab opens only
 * when StandardCodeFragment.canGoRouteCode is true. RideCodeDialogCallback calls releaseFragments
 * from onDismiss to remove the pages again.
 */
package com.lorderen.app.donghu.ui.travel.dialogview

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.ui.main.carcode.fragments.SameRouteCodeFragment
import com.lorderen.app.donghu.ui.main.carcode.fragments.StandardCodeFragment
import com.lorderen.app.donghu.widget.indicator.CommonPagerIndicator
import com.lorderen.app.donghu.widget.indicator.ViewPager2Helper
import com.lorderen.lib.mvvmhelper.ext.colorOf
import com.lorderen.trackbase.toast.ToastUtils2
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.SizeUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * The lifecycle given here goes to the FragmentStateAdapter together with the activity's
 * supportFragmentManager, so the page fragments are driven by that owner's lifecycle.
 */
class RideCodeView(
    private val lifecycle: Lifecycle
) : OnBindView<CustomDialog>(R.layout.ride_code_dialog) {

    var viewPager: ViewPager2? = null
    var titles: MutableList<String>? = null
    var navigator: CommonNavigator? = null
    var indicator: MagicIndicator? = null

    var activity: AppCompatActivity? = null
    /**
     * Pages in tab order: index 0 is StandardCodeFragment and index 1 is SameRouteCodeFragment,
     * matching the titles list. createFragment hands back these same instances, and
     * releaseFragments walks this list.
     */
    private val fragments = ArrayList<Fragment>()

    override fun onBind(dialog: CustomDialog?, v: View?) {
        // The cast throws if the dialog's activity is not an AppCompatActivity, and both the
        // adapter and the title views rely on it.
        activity = dialog!!.ownActivity as AppCompatActivity
        viewPager = v!!.findViewById(R.id.view_pager)
        indicator = v.findViewById(R.id.magic_indicator)

        initViewPager()
        initIndicator()
    }

    private fun initViewPager() {
        fragments.add(StandardCodeFragment.newInstance())
        fragments.add(SameRouteCodeFragment.newInstance())
        // activity is force-unwrapped here, so onBind must set it before initViewPager runs.
        val adapter = object : FragmentStateAdapter(activity?.supportFragmentManager!!, lifecycle) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        // The limit equals the page count (2), so once built both pages stay alive and switching
        // tabs does not recreate them.
        viewPager!!.offscreenPageLimit = fragments.size
        viewPager!!.adapter = adapter
        // 最后禁止viewpager scroll
        viewPager!!.isUserInputEnabled = false
    }

    private fun initIndicator() {
        // getCount reads the size of titles, so it must stay one to one with fragments: two titles
        // for two pages.
        titles = mutableListOf()
        titles?.add("推荐")
        titles?.add("同行码")

        navigator = CommonNavigator(activity)
        navigator?.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles!!.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Each title uses the two riding indicator colors, 18 sp text and 44 px side
                // padding. The click listener captures this title's index.
                val simplePagerTitleView = ColorTransitionPagerTitleView(activity).apply {
                    normalColor = colorOf(R.color.riding_indicator_normal_color)
                    selectedColor = colorOf(R.color.riding_indicator_selected_color)
                    text = titles!![index]
                    textSize = 18f
                    setPadding(44, 0, 44, 6)
                    setOnClickListener {
                        // Index 1 is the same-route page. It opens only while
                        // StandardCodeFragment.canGoRouteCode is true; otherwise
                        // StandardCodeFragment.hint is toasted and the pager stays where it is.
                        // Index 0 always switches.
                        if (index == 1) {
                            if (StandardCodeFragment.canGoRouteCode) {
                                viewPager!!.currentItem = index
                            } else {
                                ToastUtils2.show(StandardCodeFragment.hint)
                            }
                        } else {
                            viewPager!!.currentItem = index
                        }
                    }
                }
                return simplePagerTitleView
            }

            @SuppressLint("UseCompatLoadingForDrawables")
            override fun getIndicator(context: Context): IPagerIndicator {
                // The 14 by 3 dp line drawable is converted to pixels. mode is set to 2 as
                // CommonPagerIndicator defines it.
                val indicator = CommonPagerIndicator(context).apply {
                    drawableHeight = SizeUtils.dp2px(3f)
                    drawableWidth = SizeUtils.dp2px(14f)
                    indicatorDrawable = activity!!.resources.getDrawable(R.mipmap.ic_indicator_line)
                    mode = 2
                }
                return indicator
            }
        }
        indicator!!.navigator = navigator
        // Binding keeps the tab highlight in step with pager page changes, so it runs after both
        // the navigator and the adapter are set.
        ViewPager2Helper.bindViewPager2(indicator, viewPager)
    }

    /**
     * Removes each page fragment through FragmentUtils. The list itself keeps its entries.
     */
    fun releaseFragments() {
        // 释放Fragment
        for (fragment in fragments) {
            FragmentUtils.remove(fragment)
        }
    }
}
