/*
 * Function object that returns a fresh NearStationFragment from newInstance on every call.
 */
package com.lorderen.app.donghu

import com.lorderen.app.donghu.ui.main.NearStationFragment

internal object NearStationFragmentFactory : () -> NearStationFragment {
    override fun invoke() = NearStationFragment.newInstance()
}
