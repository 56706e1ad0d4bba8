/*
 * Serves as a no-argument factory function; each invocation builds a new NearParkingListAdapter.
 */
package com.lorderen.app.donghu.ui.near

import com.lorderen.app.donghu.adapter.NearParkingListAdapter

internal object NearParkingListAdapterFactory : () -> NearParkingListAdapter {

    override fun invoke(): NearParkingListAdapter {
        return NearParkingListAdapter()
    }
}
