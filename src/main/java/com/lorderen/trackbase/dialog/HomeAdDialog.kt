/*
 * Dialog that inflates a view-binding layout, loads the first putting's image with Glide, and
 * routes taps on it.
 */
package com.lorderen.trackbase.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.bumptech.glide.Glide
import com.lorderen.app.donghu.databinding.DialogMainAdBinding
import com.lorderen.app.donghu.model.response.PuttingListResponse
import com.lorderen.trackbase.link.LinkRouter

/**
 * 首页/我的弹窗广告：展示第一条投放的图片，点击图片按投放链接跳转，点击关闭按钮关闭
 */
class HomeAdDialog(activity: Activity, private val resp: PuttingListResponse) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogMainAdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The transparent window background means only the layout's own shape shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // puttingList must hold at least one item, because index 0 is read without a check.
        val putting = resp.puttingList[0]
        Glide.with(context).load(putting.imgUrl).into(binding.adIv)
        binding.adIv.setOnClickListener {
            // The dialog is dismissed before routing, so it is gone when the target screen opens.
            dismiss()
            LinkRouter.handlePutting(putting)
        }
        binding.closeIv.setOnClickListener { dismiss() }
    }
}
