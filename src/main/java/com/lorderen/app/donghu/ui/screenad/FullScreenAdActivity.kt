/*
 * Shows a full-screen splash advert with a skip countdown, then hands off to MainActivity.
 * initView requests the ad and wires the skip label. In onRequestSuccess, the homeOpenAdLiveData
 * observer loads the first putting's image with Glide, starts the countdown and tracks exposure.
 * When no usable ad arrives, MainActivity starts immediately. The putting field keeps the shown ad
 * for the click handler, and mTickJob is public so CountDownCollector can cancel it.
 */
package com.lorderen.app.donghu.ui.screenad

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorderen.app.donghu.MainActivity
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityFullScreenAdBinding
import com.lorderen.app.donghu.model.response.Putting
import com.lorderen.app.donghu.model.response.PuttingListResponse
import com.lorderen.app.donghu.viewmodel.MainViewModel
import com.bumptech.glide.Glide
import com.lorderen.trackbase.toast.ToastUtils2
import com.blankj.utilcode.util.ScreenUtils
import com.lorderen.trackbase.analytics.Analytics
import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import java.util.Locale

class FullScreenAdActivity : BaseActivity<MainViewModel, ActivityFullScreenAdBinding>() {

    /**
     * Set in the observer and read by the image click handler.
     */
    private var putting: Putting? = null;
    /**
     * Replaced on every countDown() call and cancelled by CountDownCollector when the count
     * reaches zero.
     */
    var mTickJob: Job? = null

    override fun showTitleBar(): Boolean = false

    /**
     * Resets the counter to 3 and drives CountDownCollector from a flow that emits once per second
     * after a first one-second wait.
     */
    private fun countDown() {
        // Cancels any earlier countdown so two timers never run at once.
        mTickJob?.cancel()
        // The counter lives outside repeatOnLifecycle, so counting resumes rather than restarts
        // after the activity becomes STARTED again.
        val duration = Ref.IntRef()
        duration.element = 3;
        mBinding.countDownTv.text = "跳过" + duration.element;

        mTickJob = lifecycleScope.launch {
            // Collection stops below STARTED and relaunches on return, so the ad doesn't time out
            // in the background; the relaunched flow waits a full second again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow {
                    delay(1000);
                    // Endless; it stops only when mTickJob or the lifecycle scope is cancelled.
                    while (true) {
                        emit(null);
                        delay(1000);
                    }
                }
                    .collect(
                        CountDownCollector(
                            duration,
                            this@FullScreenAdActivity
                        )
                    )
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 获取开屏广告数据
        mViewModel.getOpenAdvert("splash-screen");

        // Tapping the skip label leaves immediately, whether or not the ad has loaded.
        mBinding.countDownTv.setOnClickListener({
            ActivityUtils.startActivity(MainActivity::class.java);
            finish();
        })
    }

    override fun onRequestSuccess() {
        mViewModel.homeOpenAdLiveData.observe(this) {
            if (it != null && it.puttingList != null && it.puttingList.isNotEmpty()) {
                val puttingList: List<Putting> = it.puttingList
                // Only the first putting is used; a null first element ends this callback early.
                val putting = puttingList[0] ?: return@observe
                this.putting = putting;
                val imgUrl = putting.imgUrl

                // A blank image URL skips the ad and goes straight to MainActivity.
                if (imgUrl.isNotEmpty() && !imgUrl.isBlank()) {
                    // Lowercased only for the extension test, so "AD.GIF" counts as animated while
                    // the original URL is still loaded.
                    val lowerCaseUrl = imgUrl.lowercase(Locale.getDefault())
                    if (lowerCaseUrl.endsWith(".gif")) {
                        // GIFs are sized to the full screen; other images are centre-cropped
                        // instead.
                        Glide.with(this).asGif().load(imgUrl).override(
                            ScreenUtils.getScreenWidth(),
                            ScreenUtils.getScreenHeight()
                        ).into(mBinding.adIv);
                    } else {
                        Glide.with(this).load(imgUrl).centerCrop().into(mBinding.adIv);
                    }
                    // 显示跳转倒计时
                    mBinding.countDownTv.visibility = View.VISIBLE;
                    // 开启倒计时
                    countDown()

                    // 埋点：开屏广告曝光事件
                    val properties = JSONObject();
                    properties.put("standId", it.standId)
                    properties.put("standName", it.standName)
                    properties.put("putId", putting.id)
                    properties.put("putName", putting.puttingName)
                    properties.put("resourceId", putting.resourceId)
                    properties.put("resourceName", putting.resourceName)
                    // The same properties are sent as both PutExpo and StandExpo.
                    Analytics.instance().track("PutExpo", properties)
                    Analytics.instance().track("StandExpo", properties)

                    // 点击广告图片后，打开响应的页面
                    mBinding.adIv.setOnClickListener() { _ ->
                        try {
                            // 埋点：点击开屏广告
                            val properties = JSONObject();
                            properties.put("standId", it.standId)
                            properties.put("standName", it.standName)
                            properties.put("putId", putting.id)
                            properties.put("putName", putting.puttingName)
                            properties.put("resourceId", putting.resourceId)
                            properties.put("resourceName", putting.resourceName)
                            Analytics.instance().track("PutClick", properties)
                            // With linkType "none" a tap only shows linkTip, if non-empty, and the
                            // ad stays up with the countdown still running.
                            if (this.putting!!.extendCfg.linkType == "none") {
                                // 不跳转，只提示
                                val linkTip = this.putting!!.extendCfg.linkTip;
                                if (linkTip.isNotEmpty()) {
                                    ToastUtils2.show(linkTip);
                                }
                            } else {
                                // Any other linkType passes the whole putting to MainActivity as a
                                // Serializable under "putting".
                                val bundle = Bundle()
                                this.putting?.let {
                                    bundle.putSerializable("putting", it)
                                }

                                // 跳转到主活动
                                ActivityUtils.startActivity(bundle, MainActivity::class.java);
                                finish();
                            }
                        } catch (e: Exception) {
                            // 发生异常，也继续默认的跳转
                            ActivityUtils.startActivity(MainActivity::class.java);
                            // Exceptions from tracking or reading extendCfg end here, including !!
                            // on a null putting. MainActivity then starts without the bundle.
                            finish();
                        }
                    }
                } else {
                    // 启动主活动
                    ActivityUtils.startActivity(MainActivity::class.java);
                    finish();
                }
            } else {
                // 启动主活动
                ActivityUtils.startActivity(MainActivity::class.java);
                // A null response or an empty puttingList also goes straight to MainActivity.
                finish();
            }
        }
    }
}
