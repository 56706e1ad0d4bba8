/*
 * Shows a splash-screen ad before MainActivity. initView requests the ad for the "splash-screen"
 * slot. onRequestSuccess observes the resulting LiveData and, given a usable first putting, loads
 * its image, starts a three-second skip countdown and passes a "PutExpo" JSONObject to the tracker
 * call. When there is no usable ad, it hands MainActivity to ActivityUtils.I0 and finishes. The
 * screen is left by tapping the skip label, tapping the ad, or the countdown reaching zero; the
 * last two pass the putting's appLink and needLogin to MainActivity in a Bundle.
 */
package com.lorderen.app.xzjk.ui.screenad

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blankj.utilcode.util.ActivityUtils
import com.lorderen.app.xzjk.MainActivity
import com.lorderen.app.xzjk.base.BaseActivity
import com.lorderen.app.xzjk.databinding.ActivityFullScreenAdBinding
import com.lorderen.app.xzjk.model.response.Putting
import com.lorderen.app.xzjk.viewmodel.MainViewModel
import com.lorderen.trackbase.r9.p0
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Locale

class FullScreenAdActivity : BaseActivity<MainViewModel, ActivityFullScreenAdBinding>() {

    /**
     * Holds the running countdown so a new countdown cancels the old one and the collector can
     * stop itself at zero.
     */
    private var mTickJob: Job? = null
    /**
     * The first entry of the ad's puttingList, set in onRequestSuccess and read by the ad tap and
     * the countdown to fill the Bundle; it stays null until an ad arrives.
     */
    var putting: Putting? = null

    override fun initView(savedInstanceState: Bundle?) {
        // The response is read back from getHomeOpenAdLiveData in onRequestSuccess.
        mViewModel.getOpenAdvert("splash-screen")
        mBinding.apply {
            // Skipping leaves without the appLink or needLogin extras.
            countDownTv.setOnClickListener {
                ActivityUtils.I0(MainActivity::class.java)
                finish()
            }
        }
    }

    override fun onRequestSuccess() {
        // A null response, an empty puttingList or a blank imgUrl each fall through to the plain
        // MainActivity exit.
        mViewModel.getHomeOpenAdLiveData().observe(this) {
            if (it != null) {
                it.run {
                    val puttingList = this.puttingList
                    if (!puttingList.isNullOrEmpty()) {
                        // Only the first putting is used; any further entries are ignored.
                        val putting = puttingList[0]
                        this@FullScreenAdActivity.putting = putting
                        val imgUrl = putting!!.imgUrl
                        // A URL made only of whitespace counts as missing.
                        if (imgUrl.isNotEmpty() && !imgUrl.isBlank()) {
                            val imgLower = imgUrl.lowercase(Locale.getDefault())
                            val ad = mBinding.adIv
                            // The lower-cased copy only picks the branch, so "AD.GIF" also takes
                            // the gif path; the original imgUrl is what gets loaded.
                            if (imgLower.endsWith(".gif")) {
                                com.lorderen.trackbase.e5.a.m(this@FullScreenAdActivity)
                                    .x()
                                    .q(imgUrl)
                                    .x0(
                                        p0.i(),
                                        p0.g()
                                    )
                                    .p1(ad)
                            } else {
                                com.lorderen.trackbase.e5.a.m(this@FullScreenAdActivity)
                                    .q(imgUrl)
                                    .i()
                                    .p1(ad)
                            }
                            mBinding.countDownTv.visibility = View.VISIBLE
                            countDown()

                            val props = JSONObject()
                            // standId and standName resolve to the response object, which is the
                            // receiver of run.
                            props.put("standId", standId)
                            props.put("standName", standName)
                            props.put("putId", putting.id)
                            props.put("putName", putting.puttingName)
                            props.put("resourceId", putting.resourceId)
                            props.put("resourceName", putting.resourceName)
                            com.lorderen.trackbase.o4.b.f().G("PutExpo", props);

                            // The ad tap sends the same properties under "PutClick". Any exception
                            // while building the properties or the Bundle falls back to the plain
                            // MainActivity exit.
                            ad.setOnClickListener {
                                try {
                                    val props = JSONObject()
                                    props.put("standId", standId)
                                    props.put("standName", standName)
                                    props.put("putId", putting.id)
                                    props.put("putName", putting.puttingName)
                                    props.put("resourceId", putting.resourceId)
                                    props.put("resourceName", putting.resourceName)
                                    com.lorderen.trackbase.o4.b.f().G("PutClick", props);

                                    val bundle = Bundle()
                                    if (this@FullScreenAdActivity.putting != null) {
                                        bundle.putString("appLink", this@FullScreenAdActivity.putting!!.extendCfg.appLink)
                                        bundle.putBoolean("isNeedLogin", this@FullScreenAdActivity.putting!!.extendCfg.needLogin)
                                    }
                                    ActivityUtils.startActivity(bundle, MainActivity::class.java)
                                    finish()
                                } catch (e: Exception) {
                                    ActivityUtils.I0(MainActivity::class.java)
                                    finish()
                                }
                            }
                        } else {
                            ActivityUtils.I0(MainActivity::class.java)
                            finish()
                        }
                    } else {
                        ActivityUtils.I0(MainActivity::class.java)
                        finish()
                    }
                }
            } else {
                ActivityUtils.I0(MainActivity::class.java)
                finish()
            }
        }
    }

    private fun countDown() {
        // Starting from 3, the label reads 3, then 2 after one second, then 1, then 0 at about
        // three seconds, which triggers navigation.
        var time = 3
        mTickJob?.cancel()
        mBinding.countDownTv.text = "跳过${time}"
        mTickJob = lifecycleScope.launch() {
            // Collection pauses below STARTED and restarts on return. The restarted flow waits a
            // full second again, but time keeps its value because it lives outside the block.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Ticks once per second until the countdown reaches zero
                flow<Void?> {
                    delay(1000)
                    while (true) {
                        emit(null)
                        delay(1000)
                    }
                }.collect {
                    time--
                    mBinding.countDownTv.text = "跳过${time}"
                    if (time <= 0) {
                        // Cancels the job so no further ticks run after navigating away.
                        mTickJob?.cancel()

                        val bundle = Bundle()
                        if (putting != null) {
                            bundle.putString("appLink", putting!!.extendCfg.appLink)
                            bundle.putBoolean("isNeedLogin", putting!!.extendCfg.needLogin)
                        }
                        ActivityUtils.startActivity(bundle, MainActivity::class.java)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * This screen shows no title bar.
     */
    override fun showTitleBar(): Boolean {
        return false
    }
}
