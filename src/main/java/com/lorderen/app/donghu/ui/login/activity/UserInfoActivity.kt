/*
 * Shows the signed-in user's profile (avatar, nickname, gender, birthday, masked mobile, real-name
 * status) and lets the user change parts of it. Every displayed value is read from LoginManager by
 * refreshView, which runs once in initView and again whenever the view model's requestSuccess
 * emits true. onResume asks the view model for fresh user info each time the screen returns.
 * Gender and birthday edits become single-field UpdateUserInfoReq objects sent through the view
 * model. Avatar changes pass from a permission callback to PictureSelector and then to a result
 * callback that uploads the cropped file, with each nested class holding the activity.
 */
package com.lorderen.app.donghu.ui.login.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import androidx.lifecycle.Observer
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityUserInfoBinding
import com.lorderen.app.donghu.model.request.UpdateUserInfoReq
import com.lorderen.app.donghu.ui.login.activity.auth.IdentityAuthActivity
import com.lorderen.app.donghu.ui.login.viewmodel.UserInfoViewModel
import com.lorderen.app.donghu.widget.view.CommonTextViewBar
import com.lorderen.lib.mvvmhelper.ext.clicks
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lorderen.trackbase.image.ImageLoader
import com.lorderen.trackbase.link.LoginManager
import com.lorderen.trackbase.link.MaskUtils
import com.lorderen.trackbase.permission.PermissionRationaleInterceptor
import com.lorderen.trackbase.picture.ImageCompressEngine
import com.lorderen.trackbase.picture.ImageCropEngine
import com.lorderen.trackbase.picture.ImageLoaderEngine
import com.blankj.utilcode.util.TimeUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.shape.view.ShapeButton
import com.kongzue.dialogx.datepicker.DatePickerDialog
import com.kongzue.dialogx.datepicker.interfaces.OnDateSelected
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.util.TextInfo
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.text.SimpleDateFormat
import java.util.Date

class UserInfoActivity : BaseActivity<UserInfoViewModel, ActivityUserInfoBinding>() {

    /**
     * Matched in onActivityResult, where a successful result's "nickName" extra replaces the
     * nickname row text.
     */
    val request_code_backup_nickname = 1000

    /**
     * Row references are null until initView copies them from the binding, so the safe calls in
     * refreshView do nothing if it runs earlier.
     */
    var mTvNickname: CommonTextViewBar? = null
    var mTvGender: CommonTextViewBar? = null
    var mTvBirthday: CommonTextViewBar? = null
    var mTvMobile: CommonTextViewBar? = null
    var mTvRealname: CommonTextViewBar? = null
    var mTvLogout: ShapeButton? = null

    companion object {

        /**
         * Adds no extras, because the screen reads all of its data from LoginManager.
         */
        fun launch(context : Context){
            val intent = Intent(context,UserInfoActivity::class.java)
            context.startActivity(intent)
        }


        /**
         * 男
         */
        @JvmStatic
        val MALE = "1"
        /**
         * 女
         */
        @JvmStatic
        val FAMALE = "2"
    }

    /**
     * The rows must be assigned before refreshView runs, or the first pass leaves every row text
     * unset.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setLeftTitle("个人信息")
        getTitleBar()?.setLineVisible(false)
        mTvNickname = mBinding.llNickname
        mTvGender = mBinding.llGender
        mTvBirthday = mBinding.llBirthday
        mTvMobile = mBinding.llMobile
        mTvRealname = mBinding.llRealname
        mTvLogout = mBinding.tvLogout

        refreshView()
    }

    /**
     * Reads only LoginManager and never the view model's data, so it shows whatever that store
     * holds when it is called.
     */
    fun refreshView() {
        ImageLoader.with(this)
            .load(LoginManager.getAvatar())
            .error(R.mipmap.no_login_img)
            .placeholder(R.mipmap.no_login_img)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(mBinding.tvRightImg)

        // An empty or null nickname falls back to the masked mobile, so a user without a nickname
        // still sees an identifier.
        mTvNickname?.setRightText(if (TextUtils.isEmpty(LoginManager.getNickname())) MaskUtils.maskFirstThree(LoginManager.getMobile()) else LoginManager.getNickname())
        mTvGender?.setRightText(gender)
        mTvBirthday?.setRightText(LoginManager.getBirthday() ?: "未设置")
        mTvMobile?.setRightText(MaskUtils.maskFirstThree(LoginManager.getMobile() ?: "未设置"))
        // realName is a string flag, and only the exact value "true" counts as verified, so null
        // or any other text shows 未认证.
        mTvRealname?.setRightText(if (LoginManager.getUserInfo().realName == "true") "已认证" else "未认证")

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, and a missing "nickName" extra passes null to
        // setRightText.
        if (resultCode == RESULT_OK) {
            when(requestCode){
                request_code_backup_nickname ->{
                    val nick = data?.getStringExtra("nickName")
                    mBinding.llNickname.setRightText(nick)
                }
            }
        }
    }

    override fun onBindViewClick() {
        clicks(
            mBinding.llHead,
            mBinding.llNickname,
            mBinding.llGender,
            mBinding.llBirthday,
            mBinding.llMobile,
            mBinding.tvLogout,
            mBinding.llMobile,
            mBinding.llRealname
        ) {
            when (it) {
                mBinding.llHead -> getPhoto()
                mBinding.llNickname -> EditNickNameActivity.start(this)
                // The row text changes at once, before the update request finishes, and index 0
                // maps to MALE while any other index maps to FAMALE.
                mBinding.llGender -> {
                    BottomMenu.show(arrayOf("男", "女"))
                        .setCancelable(true).setMenuTextInfo(TextInfo().setGravity(Gravity.CENTER)).setCancelButton("取消")
                        .setOnMenuItemClickListener { _, _, which ->
                            if (which == 0) {
                                mTvGender?.setRightText("男")
                                changeGender(MALE)
                            } else {
                                mTvGender?.setRightText("女")
                                changeGender(FAMALE)
                            }
                            false
                        }
                }
                mBinding.llBirthday -> {
                    // These defaults apply only if the stored birthday cannot be parsed.
                    var defaultYear = 1930
                    var defaultMonth = 1
                    var defaultDay = 1
                    try {
                        var birthday = LoginManager.getBirthday()
                        // An empty stored birthday is replaced by today's date in yyyy-MM-dd, so
                        // the picker opens on today.
                        if (TextUtils.isEmpty(birthday)) {
                            birthday = TimeUtils.date2String(Date(), SimpleDateFormat("yyyy-MM-dd"))
                        }
                        // For example, "1990-05-20" splits into three parts and gives 1990, 5, 20.
                        // For "1990-xx", the year parses, the month throws, and the catch keeps
                        // month and day at 1.
                        val split = birthday.split("-".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        defaultYear = split[0].toInt()
                        defaultMonth = split[1].toInt()
                        defaultDay = split[2].toInt()
                    } catch (e: Exception) {
                    }

                    // The lower bound is January 1 of the year 110 below the first argument of the
                    // upper bound, and both bounds come from TimeUtils calendar-field values.
                    DatePickerDialog.build()
                        .setTitle("选择生日日期")
                        .setMinTime(TimeUtils.getValueByCalendarField(1) - 110, 1, 1)
                        .setMaxTime(TimeUtils.getValueByCalendarField(1), TimeUtils.getValueByCalendarField(2) + 1, TimeUtils.getValueByCalendarField(5))
                        .setDefaultSelect(defaultYear, defaultMonth, defaultDay)
                        .show(BirthdaySelectedListener(this))
                }
                mBinding.llMobile -> {
                    // Passes the current mobile and the "CHANGE_MOBILE" mode, and any change shows
                    // up through the onResume fetch on return.
                    IdentityAuthActivity.start(this, LoginManager.getMobile(), "CHANGE_MOBILE")
                }
                mBinding.llRealname -> {
                    // Uses the same "true" check as refreshView to choose between the info screen
                    // and the binding screen.
                    if (LoginManager.getUserInfo().realName == "true") {
                        RealNameInfoActivity.start(this)
                    } else {
                        RealNameBindActivity.start(this)
                    }
                }
                mBinding.tvLogout -> {
                }
            }
        }
    }

    private fun getPhoto() {
        // Menu index 0 asks for camera permission and index 1 asks for storage read and write
        // permission with a rationale interceptor, and each request hands a callback that holds
        // this activity.
        BottomMenu.show(arrayOf(getString(R.string.take_photo),getString(R.string.album)))
            .setCancelable(true)
            .setMenuTextInfo(TextInfo().setGravity(Gravity.CENTER))
            .setCancelButton(getString(R.string.cancel))
            .setOnMenuItemClickListener { dialog, text, which ->
                if (which == 0) { // 拍照
                    XXPermissions.with(this)
                        .permission(Permission.CAMERA) // 相机权限
                        .request(PhotoPermissionCallback(this))
                }
                if (which == 1) { // 图库
                    XXPermissions.with(this)
                        .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE) // 读取、写入权限
                        .interceptor(PermissionRationaleInterceptor())
                        .request(GalleryPermissionCallback(this))
                }
                false
            }
    }

    /**
     * 当前性别的显示文字，未设置或无法识别时为“未设置”
     */
    private val gender: String
        get() {
            var gender = "未设置"
            if (!TextUtils.isEmpty(LoginManager.getGender())) {
                if (LoginManager.getGender().equals(MALE)) {
                    gender = "男"
                } else if (LoginManager.getGender().equals(FAMALE)) {
                    gender = "女"
                }
            }
            return gender
        }

    private fun changeGender(gender: String) {
        // Only gender is set on the request, and any other fields keep UpdateUserInfoReq's
        // defaults.
        val req = UpdateUserInfoReq().apply { this.gender = gender }
        mViewModel.updateUserInfo(req)
    }

    /**
     * Internal rather than private, so that the nested BirthdaySelectedListener, which is not an
     * inner class, can call it through its activity reference.
     */
    internal fun changeBirthDay(birthday: String) {
        val req = UpdateUserInfoReq().apply { this.birthday = birthday }
        mViewModel.updateUserInfo(req)
    }


    /**
     * A nested, non-inner class, so it reaches the activity only through the constructor
     * reference.
     */
    class PhotoPermissionCallback(private val activity: UserInfoActivity)
        : OnPermissionCallback {
        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
            // The camera opens only when every requested permission is granted, and onDenied does
            // nothing.
            if (allGranted) {
                // The captured photo goes through the compress and crop engines before the result
                // callback receives it.
                PictureSelector.create(activity.context)
                    .openCamera(SelectMimeType.ofImage())
                    .setCompressEngine(ImageCompressEngine.create())
                    .setCropEngine(ImageCropEngine.create())
                    .forResult(CameraResultCallback(activity))
            }
        }

        override fun onDenied(permissions: MutableList<String>, allGranted: Boolean) {

        }
    }

    class CameraResultCallback(private val activity: UserInfoActivity) : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {
            // Only the first item is read, its crop output path is uploaded, and an empty list
            // would throw IndexOutOfBoundsException.
            val cutPath = result[0].cutPath
            activity.mViewModel.uploadImg(cutPath)
        }
        override fun onCancel() {

        }
    }


    override fun onRequestSuccess() {
        // The observed value only triggers the refresh, and refreshView then re-reads LoginManager
        // instead of using payload data.
        mViewModel.requestSuccess.observe(this, Observer {
            if (it) {
                refreshView()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so edits made on the nickname, mobile or
        // real-name screens appear after this fetch succeeds.
        mViewModel.getUserInfo()
    }

    class GalleryPermissionCallback(private val activity: UserInfoActivity)
        : OnPermissionCallback {
        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
            if (allGranted) {
                // Single-selection gallery with image, compress and crop engines, so the result
                // callback receives one cropped image.
                PictureSelector.create(activity.context)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(ImageLoaderEngine.create())
                    .setCompressEngine(ImageCompressEngine.create())
                    .setCropEngine(ImageCropEngine.create())
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .forResult(GalleryResultCallback(activity))
            }
        }
        override fun onDenied(permissions: MutableList<String>, allGranted: Boolean) {

        }
    }


    class GalleryResultCallback(private val activity: UserInfoActivity) : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {
            // Same handling as the camera path: only the first item's crop path is uploaded.
            val cutPath = result[0].cutPath
            activity.mViewModel.uploadImg(cutPath)
        }
        override fun onCancel() {

        }
    }

    class BirthdaySelectedListener(private val activity: UserInfoActivity) : OnDateSelected() {
        override fun onSelect(text: String, year: Int, month: Int, day: Int) {
            val before = LoginManager.getBirthday()
            // Picking the date already stored sends no request, and any different text, including
            // the first pick when none is stored, is sent as the new birthday.
            if (!TextUtils.equals(text, before)) {
                activity.changeBirthDay(text)
            }

        }

    }

}
