/*
 * Runs the splash screen. When its view is created, it uses stored flags and the cached policy
 * JSON to decide between the privacy dialog and the cached open-screen advert. Agreeing in the
 * dialog records consent and then shows the advert, while declining finishes every activity. A
 * cached advert starts a skip counter driven by a one-second Rx interval that reports the
 * remaining seconds to the SplashListener; with no advert, jumpMain reports 0 at once. finish()
 * removes the fragment only if it is found under TAG, so the host must add it under that tag.
 */
package com.lorderen.app.donghu

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.fastjson.JSON
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.FragmentSplashBinding
import com.lorderen.app.donghu.h5.H5Activity
import com.lorderen.app.donghu.model.data.BoothResourceRspDataBoothResources
import com.lorderen.app.donghu.model.response.ServiceAgreementRspData
import com.lorderen.app.donghu.widget.CustomBottomDialog
import com.lorderen.lib.mvvmhelper.ext.setOnClickNoRepeat
import com.lorderen.trackbase.location2.PrivacyHelper
import com.lorderen.trackbase.location2.SpUtils
import com.lorderen.trackbase.rxlife.LifecycleConverters
import com.bumptech.glide.Glide
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import java.util.concurrent.TimeUnit

class SplashFragment : Fragment() {
    private var _binding: FragmentSplashBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * because _binding is null then.
     */
    private val binding get() = _binding!!
    //reactivex 注册中介，用于取消订阅
    private var disposable: Disposable? = null
    //倒计时总时长
    private val totalTime=3L
    //开屏回调
    private var onSplashListener: SplashListener?=null
    // 判断是否需要拦截
    private var isIntercept=false

    /**
     * Kept so that the dialog's confirm handler can dismiss the popup it belongs to; it is
     * assigned in showPrivacyDialog before show().
     */
    private var bottomPopupView: BasePopupView? = null


    /**
     * 创建SplashFragment实例
     */
    companion object {
        const val TAG="SplashFragment"
        fun newInstance(): SplashFragment {
            val args = Bundle()
            val fragment = SplashFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Receives the remaining seconds, 3, 2, 1 and 0, during the countdown, or a single 0 when the
     * user skips or no advert is cached.
     */
    interface SplashListener {
        fun onTick(time: Long)
    }

    /**
     * Set only by finish() and never reset, so once it is true it stays true for this instance.
     */
    private var isFinish = false

    fun isFinish(): Boolean {
        return isFinish
    }

    /**
     * 在view加载完成后调用
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds a top margin to the skip label so that it sits below the status bar.
        ImmersionBar.setTitleBarMarginTop(this, binding.tvJump)
        // The policy check runs before anything else is shown and leads either to the dialog or
        // straight to showOpenAdvert.
        showUserPolicy()
        initListener()
    }

    /**
     * fragment加载布局
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding= FragmentSplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * fragment销毁view
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view binding here, while the countdown subscription is disposed only in
        // onDestroy.
        _binding = null
    }

    /**
     * fragment销毁整体
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
        disposable = null
    }

    /**
     * 关闭fragment，移除当前页面
     */
    private fun finish() {
        // Removal happens only if the fragment is found under TAG. commitAllowingStateLoss lets a
        // late timer or result callback remove it even after state is saved. The listener is
        // cleared afterwards, so no later tick reaches the host.
        fragmentManager?.let { fragmentManager1->
            val fragment=fragmentManager1.findFragmentByTag(TAG)
            fragment?.let { fragment1->
                fragmentManager1.beginTransaction().remove(fragment1).commitAllowingStateLoss()
            }
        }
        onSplashListener=null
        isFinish=true
    }
    /**
     * 跳转到主页
     */
    private fun jumpMain(){
        // The 0 must be sent before finish() clears the listener; in the reverse order the host
        // would never get it.
        onSplashListener?.onTick(0L)
        finish()
    }
    fun setSplashListener(onSplashListener: SplashListener) {
        this.onSplashListener = onSplashListener
    }


    //展示开屏广告
    private fun showOpenAdvert(){
        // 从本地获取开屏广告
        val openAdvert=JSON.parseObject(SpUtils.getInstance().getString("open_advert"),BoothResourceRspDataBoothResources::class.java)
        // A null result means no cached advert, and the splash goes straight to jumpMain.
        if (openAdvert!=null) {
            binding.rootView.visibility=View.VISIBLE
            // GIF thumbnails load through asGif so they animate; any other type loads as a plain
            // image.
            if (ImageUtils.getImageType(openAdvert.thumbnail)== ImageUtils.ImageType.TYPE_GIF) {
                Glide.with(this).asGif().load(openAdvert.thumbnail).centerCrop().into(binding.ivAdvert)
            }else{
                Glide.with(this).load(openAdvert.thumbnail).centerCrop().into(binding.ivAdvert)
            }
            startCountDown()
        }else{
            jumpMain()
        }
    }
    /**
     * 展示用户协议弹窗，已同意且协议无新版本时展示开屏广告
     */
    private fun showUserPolicy(){
        val lastVersion=SpUtils.getInstance().getInt("user_policy_last_version")
        val curPolicyJson=SpUtils.getInstance().getString("cur_user_policy")
        val curPolicy= if (!TextUtils.isEmpty(curPolicyJson)) Gson().fromJson(curPolicyJson,
            ServiceAgreementRspData::class.java) else null
        // If the user has agreed and the cached policy is newer than the last accepted one (for
        // example 3 > 2), the dialog is shown again with isReconfirm true. If the user has not
        // agreed, the dialog shows either empty text with version 0 when no policy is cached, or
        // the policy with isReconfirm taken from the same version test. Otherwise, meaning the
        // user agreed and there is no newer or no cached policy, the advert is shown.
        if (SpUtils.getInstance().getBoolean("PrivacyIsAgree") && curPolicy!=null && curPolicy.version>lastVersion) {
                showPrivacyDialog(curPolicy.title,curPolicy.content,curPolicy.version,true)
        }else if(!SpUtils.getInstance().getBoolean("PrivacyIsAgree")){
            if (curPolicy==null) {
                showPrivacyDialog("","",0,false)
            }else{
                showPrivacyDialog(curPolicy.title,curPolicy.content,curPolicy.version, curPolicy.version>lastVersion)
            }
        }else{
            showOpenAdvert()
        }
    }

    /**
     * 启动倒计时监听器
     */
    private fun startCountDown() {
        binding.tvJump.visibility=View.VISIBLE
        // Emits 0 through 3 (totalTime + 1 values), the first immediately and then one per second.
        // At value 1 the label and listener get 3 - 1 = 2, and after the value 3 tick shows 0,
        // onComplete finishes the fragment.
        Observable.intervalRange(0, totalTime + 1, 0, 1, TimeUnit.SECONDS)
            .to(LifecycleConverters.bind(this))
            .subscribe(object : Observer<Long> {
                fun onCountDown(time: Long) {
                    // After the advert detail is tapped, ticks no longer touch the view or
                    // listener, and completion no longer finishes, so the fragment stays until the
                    // H5 page returns.
                    if (isIntercept) return
                    binding.tvJump.text = String.format(getString(R.string.splash_jump), (totalTime - time))
                    onSplashListener?.onTick(totalTime-time)
                }

                override fun onNext(value: Long) {
                    onCountDown(value)
                }

                override fun onSubscribe(streamDisposable: Disposable) {
                    // Stored so that onDestroy can stop the timer.
                    disposable = streamDisposable
                }

                override fun onError(e: Throwable) {
                    if (isIntercept) return
                    // Errors end the splash just as completion does, without a final onTick(0).
                    finish()
                }

                override fun onComplete() {
                    if (isIntercept) return
                    finish()
                }
            })
    }

    /**
     * 弹出隐私协议弹窗，在该弹窗中点击确定后执行加载开屏广告页代码
     */
    fun showPrivacyDialog(title: String?,content: String?,version:Int,isReconfirm:Boolean){
        // Hides the advert area while the dialog is up; showOpenAdvert makes it visible again only
        // when an advert is cached.
        binding.rootView.visibility=View.INVISIBLE
        bottomPopupView = XPopup.Builder(context)
            .setPopupCallback(PopupCloseListener())
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .enableDrag(false)
            .asCustom(CustomBottomDialog(
                requireContext(), isReconfirm, title,content,version, object : CustomBottomDialog.PolicyListener {
                override fun onConfirm() {
                    bottomPopupView!!.dismiss()
                    SpUtils.getInstance().putBoolean("PrivacyIsAgree", true)
                    App.initAnalytics()
                    PrivacyHelper.setPrivacyAgreed(true)
                    showOpenAdvert()
                    // The accepted version is saved for the next launch's comparison; it is 0 when
                    // the dialog was shown without a cached policy.
                    SpUtils.getInstance().putInt("user_policy_last_version",version)
                }

                override fun onDismiss() {
                    // Declining leaves the app by finishing every activity.
                    ActivityUtils.finishAllActivities()
                }
            }))
            .show()
    }


    /**
     * 初始化监听器
     */
    private fun initListener(){
        // tvJump leaves at once through jumpMain. tvAdvDetails sets isIntercept first, so the
        // running countdown stops acting before the H5 page opens.
        setOnClickNoRepeat(binding.tvJump, binding.tvAdvDetails) {
            if (it == binding.tvJump) {
                jumpMain()
            } else if (it == binding.tvAdvDetails) {
                isIntercept=true
                jumpAdv()
            }
        }
    }

    private fun jumpAdv(){
        // Whatever result code comes back, the callback leaves the splash through jumpMain.
        H5Activity.start(context,"http://www.baidu.com",object : BaseActivity.ActivityResultCallback{
            override fun onResult(resultCode: Int, data: Intent?) {
                jumpMain()
            }
        })
    }
}
