/*
 * Declares a fragment tied through BaseFragment to NearViewModel and FragmentNearChargeBinding,
 * holding a lazily built charge list adapter and two position fields that start at -1.
 */
package com.lorderen.app.donghu.ui.near

import android.os.Bundle
import com.lorderen.app.donghu.adapter.NearChargeListAdapter
import com.lorderen.app.donghu.base.BaseFragment
import com.lorderen.app.donghu.databinding.FragmentNearChargeBinding
import com.lorderen.app.donghu.ui.main.viewmodel.NearViewModel

class NearChargeFragment : BaseFragment<NearViewModel, FragmentNearChargeBinding>() {

    companion object {
        /**
         * Creates the fragment without an arguments bundle, so no startup values are passed in.
         */
        fun newInstance(): NearChargeFragment {
            return NearChargeFragment()
        }
    }

    /**
     * ListAdapter
     */
    private val listAdapter by lazy { NearChargeListAdapter() }


    /**
     * Starts at -1, meaning no position has been set yet; oldMovePoi uses the same starting value.
     */
    var curMovePoi = -1

    var oldMovePoi = -1


    override fun initView(savedInstanceState: Bundle?) {

    }


}
