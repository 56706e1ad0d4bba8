/*
 * Performs one countdown step per tick for FullScreenAdActivity. It lowers the shared counter and
 * updates the skip label. At zero it cancels the activity's tick job, opens MainActivity and
 * closes the ad.
 */
package com.lorderen.app.donghu.ui.screenad

import com.lorderen.app.donghu.MainActivity
import com.lorderen.app.donghu.databinding.ActivityFullScreenAdBinding
import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class CountDownCollector(
    private val duration: Ref.IntRef,
    private val activity: FullScreenAdActivity
) : FlowCollector<Void?> {
    override suspend fun emit(value: Void?) {
        // Starting from 3, the label reads 跳过2, 跳过1, then 跳过0, which ends the ad.
        duration.element--;
        activity.mBinding.countDownTv.text = "跳过" + duration.element;
        // Using <= means a counter already at or below zero also ends the ad.
        if (duration.element <= 0) {
            activity.mTickJob?.cancel();
            ActivityUtils.startActivity(MainActivity::class.java);
            activity.finish();
        }
    }
}
