/*
 * Collects fragments one at a time through addFragment and hands them to ViewPager2 in insertion
 * order; getItem gives typed access to the same list.
 */
package com.lorderen.app.donghu.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 的页面适配器：页面为依次添加的 Fragment
 */
class CommonFragmentStateAdapter<T : Fragment>(activity: FragmentActivity, lifecycle: Lifecycle) :
    FragmentStateAdapter(activity.supportFragmentManager, lifecycle) {

    private val fragments = ArrayList<T>()

    fun addFragment(fragment: T) {
        // No notify call is made here, so fragments added after the adapter is attached need an
        // explicit notify to reach the pager.
        fragments.add(fragment)
    }

    fun getItem(position: Int): T = fragments[position]

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
