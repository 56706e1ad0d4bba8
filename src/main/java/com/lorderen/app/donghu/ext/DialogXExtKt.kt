/*
 * Wraps the DialogX CustomDialog and a plain platform Dialog in extension functions that
 * Activities and Fragments call to show a bottom pick list, a message box or a loading spinner.
 * Each Activity function has a Fragment twin doing the same work. The Fragment version first reads
 * its host activity and returns early when that is null or finishing, then shows the dialog on
 * that activity. The loading functions share one top-level loadingDialog field across all screens:
 * showLoading clears it through dismissLoading before building a new one. Cancelling that dialog
 * cancels the optional coroutine scope passed in.
 */
package com.lorderen.app.donghu.ext

import android.app.Dialog
import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lorderen.app.donghu.R
import com.lorderen.lib.mvvmhelper.ext.dismissLoadingExt
import com.lorderen.lib.mvvmhelper.ext.divider
import com.lorderen.lib.mvvmhelper.ext.getColorExt
import com.lorderen.lib.mvvmhelper.ext.hideSoftKeyboard
import com.lorderen.lib.mvvmhelper.ext.setOnItemClick
import com.lorderen.lib.mvvmhelper.ext.vertical
import com.lorderen.lib.mvvmhelper.util.decoration.DividerOrientation
import com.blankj.utilcode.util.StringUtils as StringHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 *
 * DialogX 相关的扩展函数
 */
// 当前的加载框，所有页面共用
var loadingDialog: Dialog? = null


/**
 * Cancel listener body for the Activity loading dialog. A null scope makes it a no-op, and the
 * DialogInterface argument is not read.
 */
private fun onLoadingCancelled(scope: CoroutineScope?, di: DialogInterface) {
    scope?.cancel()
}

/**
 * Same body as onLoadingCancelled, wired to the Fragment variant of showLoading.
 */
private fun onLoadingCancelled2(scope: CoroutineScope?, di: DialogInterface) {
    scope?.cancel()
}

/**
 * Dismisses whatever loading dialog sits in the shared field, whichever screen created it, and
 * nulls the field so the next showLoading builds a fresh one. With nothing stored it does nothing.
 */
fun AppCompatActivity.dismissLoading(){
    loadingDialog?.dismiss()
    loadingDialog = null
}

/**
 * Touches only the shared field, never the fragment itself, so it works the same whether or not
 * the fragment is attached.
 */
fun Fragment.dismissLoading(){
    loadingDialog?.dismiss()
    loadingDialog = null
}



/**
 * Dialog 底部弹出框
 * @param list List<String>
 * @param cancelable Boolean 是否可以取消
 * @param itemClick Function3<BaseQuickAdapter<*, *>, View, Int, Unit> 条目 监听
 */
fun AppCompatActivity.showDialogXBottom(
    list: List<String>,
    itemClick: (BaseQuickAdapter<*, *>, View, Int) -> Unit = { _, _, _ -> },
    cancelable: Boolean = true
) {
    // Returning here keeps a dialog from being attached to an activity that is being torn down.
    if (isFinishing) return
    // onBind receives the inflated widget_bottom_dialog view, so the list, adapter and listeners
    // are all wired against that view.
    CustomDialog.build().setCustomView(object : OnBindView<CustomDialog>(R.layout.widget_bottom_dialog) {
        override fun onBind(dialog: CustomDialog, v: View) {
            val rvListView = v.findViewById<RecyclerView>(R.id.rv_list_view)
            rvListView.vertical()
            // Rows are separated by a vertical divider with a size value of 1, drawn in the common
            // line colour.
            rvListView.divider {
                setColor(getColorExt(R.color.common_line_color))
                setDivider(1)
                setOrientation(DividerOrientation.VERTICAL)
            }
            val mAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dialog_bottom) {
                override fun convert(holder: BaseViewHolder, item: String) {
                    holder.setText(R.id.tv_name, item)
                }
            }
            rvListView.adapter = mAdapter
            // The sheet is dismissed before the caller's callback runs. Because the adapter holds
            // the rows in list order, position indexes straight into list: tapping the second row
            // of a two-item list passes 1.
            rvListView.setOnItemClick(mAdapter) { adapter, view, position ->
                dialog.dismiss()
                itemClick(adapter, view, position)
            }
            // The adapter gets a mutable copy, so later edits to the adapter's data leave the
            // caller's list unchanged.
            mAdapter.setNewInstance(list.toMutableList())
            // The cancel text only closes the sheet; itemClick is not called.
            v.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                dialog.dismiss()
            }
        }
    }).setMaskColor(resources.getColor(R.color.dialog_mask)).setCancelable(cancelable).show(this)
        .setAlign(CustomDialog.ALIGN.BOTTOM)
}

/**
 * Dialog 底部弹出框
 * @receiver Fragment
 * @param list List<String>
 * @param cancelable Boolean
 * @param itemClick Function3<BaseQuickAdapter<*, *>, View, Int, Unit>
 */
fun Fragment.showDialogXBottom(
    list: List<String>,
    itemClick: (BaseQuickAdapter<*, *>, View, Int) -> Unit = { _, _, _ -> },
    cancelable: Boolean = true
) {
    // Reading activity once keeps the null check and the later show call on the same reference. A
    // detached fragment gets null and shows nothing.
    val mActivity=activity
    if(mActivity==null||mActivity.isFinishing) return
    CustomDialog.build().setCustomView(object : OnBindView<CustomDialog>(R.layout.widget_bottom_dialog) {
        override fun onBind(dialog: CustomDialog, v: View) {
            val rvListView = v.findViewById<RecyclerView>(R.id.rv_list_view)
            rvListView.vertical()
            rvListView.divider {
                setColor(getColorExt(R.color.common_line_color))
                setDivider(1)
                setOrientation(DividerOrientation.VERTICAL)
            }
            // Rows come from BottomDialogListAdapter here rather than from an inline adapter as in
            // the Activity version.
            val mAdapter = BottomDialogListAdapter()
            rvListView.adapter = mAdapter
            rvListView.setOnItemClick(mAdapter) { adapter, view, position ->
                dialog.dismiss()
                itemClick(adapter, view, position)
            }
            mAdapter.setNewInstance(list.toMutableList())
            v.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                dialog.dismiss()
            }
        }
    }).setMaskColor(resources.getColor(R.color.dialog_mask)).setCancelable(cancelable).show(mActivity)
        .setAlign(CustomDialog.ALIGN.BOTTOM)
}

/**
 * Dialog 显示 消息框
 * @param title String 标题 默认 温馨提示
 * @param message String 消息
 * @param positiveButtonText String 确定按钮文字 默认 确定
 * @param positiveAction Function0<Unit> 确定按钮点击事件
 * @param negativeButtonText String 取消按钮文字
 * @param negativeAction Function0<Unit> 取消按钮点击事件
 * @param cancelable Boolean 是否可以点击空白区域消失
 */
fun AppCompatActivity.showDialogXMessage(
    title: String = "温馨提示",
    message: String,
    positiveButtonText: String = "确定",
    positiveAction: () -> Unit = ActivityMessageDefaultPositiveAction,
    negativeButtonText: String = "",
    negativeAction: () -> Unit = ActivityMessageDefaultNegativeAction,
    cancelable: Boolean = true
) {
    // Returns nothing; the caller learns the outcome only through positiveAction or
    // negativeAction.
    if (isFinishing) return
    CustomDialog.build().setCustomView(object : OnBindView<CustomDialog>(R.layout.widget_alert_dialog) {
        override fun onBind(dialog: CustomDialog, v: View) {
            val tvTitle = v.findViewById<TextView>(R.id.tv_title)
            val tvMessage = v.findViewById<TextView>(R.id.tv_message)
            val btOk = v.findViewById<Button>(R.id.btn_ok)//确认
            val btCancel = v.findViewById<Button>(R.id.btn_cancel)//取消
            val lineView = v.findViewById<View>(R.id.line_view)
            tvTitle.text = title
            // Each text view is hidden when its text is empty, so title = "" gives a message-only
            // box.
            tvTitle.isVisible = !TextUtils.isEmpty(title)
            tvMessage.text = message
            tvMessage.isVisible = !TextUtils.isEmpty(message)
            // An empty positive label falls back to the confirm string resource, so the OK button
            // always carries text.
            btOk.text = if (!TextUtils.isEmpty(positiveButtonText)) positiveButtonText else StringHelper.getString(R.string.confirm)
            btCancel.text = negativeButtonText
            // The default empty negativeButtonText hides both the cancel button and the separator
            // line, leaving a lone OK button. Passing "Cancel" shows both.
            btCancel.isVisible = !TextUtils.isEmpty(negativeButtonText)
            lineView.isVisible = !TextUtils.isEmpty(negativeButtonText)
            // The action runs while the dialog is still showing, and the dialog is dismissed
            // afterwards.
            btOk.setOnClickListener {
                positiveAction.invoke()
                dialog.dismiss()
            }
            // negativeAction runs only from this button. Closing the box with back or a mask tap,
            // when cancelable is true, calls neither action.
            btCancel.setOnClickListener {
                negativeAction.invoke()
                dialog.dismiss()
            }
        }
    }).setMaskColor(resources.getColor(R.color.dialog_mask)).setCancelable(cancelable).show(this)
}

/**
 * Dialog 显示 消息框
 * @message String 消息
 * @title String 标题 默认 温馨提示
 * @positiveButtonText String 确定文字 默认 确定
 * @positiveAction Function0<Unit> 确定点击事件
 * @negativeButtonText String 取消文字
 * @negativeAction Function0<Unit> 取消点击事件
 * @cancelable Boolean 是否可以点击空白区域消失
 */
fun Fragment.showDialogXMessage(
    message: String,
    title: String = "温馨提示",
    positiveButtonText: String = "确定",
    positiveAction: () -> Unit = FragmentMessageDefaultPositiveAction,
    negativeButtonText: String = "",
    negativeAction: () -> Unit = FragmentMessageDefaultNegativeAction,
    cancelable: Boolean = true
) {
    // message is the first parameter here, while the Activity version puts title first, so
    // positional calls are not interchangeable between the two.
    val mActivity=activity
    if(mActivity==null||mActivity.isFinishing) return
    CustomDialog.build().setCustomView(object : OnBindView<CustomDialog>(R.layout.widget_alert_dialog) {
        override fun onBind(dialog: CustomDialog, v: View) {
            val tvTitle = v.findViewById<TextView>(R.id.tv_title)
            val tvMessage = v.findViewById<TextView>(R.id.tv_message)
            val btOk = v.findViewById<Button>(R.id.btn_ok)
            val btCancel = v.findViewById<Button>(R.id.btn_cancel)
            val lineView = v.findViewById<View>(R.id.line_view)
            tvTitle.text = title
            tvTitle.isVisible = !TextUtils.isEmpty(title)
            tvMessage.text = message
            tvMessage.isVisible = !TextUtils.isEmpty(message)
            btOk.text = if (!TextUtils.isEmpty(positiveButtonText)) positiveButtonText else StringHelper.getString(R.string.confirm)
            btCancel.text = negativeButtonText
            btCancel.isVisible = !TextUtils.isEmpty(negativeButtonText)
            lineView.isVisible = !TextUtils.isEmpty(negativeButtonText)
            btOk.setOnClickListener {
                positiveAction.invoke()
                dialog.dismiss()
            }
            btCancel.setOnClickListener {
                negativeAction.invoke()
                dialog.dismiss()
            }
        }
    }).setMaskColor(resources.getColor(R.color.dialog_mask)).setCancelable(cancelable).show(mActivity)
}




/**
 * 显示加载框
 * @receiver AppCompatActivity
 * @param message String
 * @param scope CoroutineScope? 取消加载框时会取消此作用域
 */
fun AppCompatActivity.showLoading(message: String = "请求网络中...", scope: CoroutineScope?=null) {
    // Any loading dialog already shown is hidden before the finishing check, so a finishing
    // activity is still left with no spinner. The shared loadingDialog field is cleared as well,
    // so a fresh dialog is built below with the new message and scope.
    dismissLoadingExt()//隐藏 原来的加载框
    dismissLoading()
    if (isFinishing) return
    // A dialog is built only when the shared field is null, which it is after the clearing above.
    if (loadingDialog == null) {
        //实例化对话框
        hideSoftKeyboard(this)
        // A dialog is built only when the field is null, and the clearing above guarantees that.
        loadingDialog = Dialog(this, R.style.LoadingDialogTheme)
        // Together with the next line, the back key cancels the spinner and fires the cancel
        // listener, but a tap outside it does nothing.
        loadingDialog?.setCancelable(true)
        loadingDialog?.setCanceledOnTouchOutside(false)
        //加载布局
        val view = LayoutInflater.from(this).inflate(R.layout.widget_loading_dialog, null)
        //显示文本
        view.findViewById<TextView>(R.id.tv_message).text = message
        //设置布局
        loadingDialog?.setContentView(view)
        //点击 取消时的监听
        loadingDialog?.setOnCancelListener {
            // The scope captured here belongs to this call. Each call rebuilds the dialog, so a
            // later showLoading replaces it with that call's scope.
            onLoadingCancelled(scope,it)
        }
    }
    //显示
    loadingDialog?.show()
}



/**
 * 显示加载框
 * @receiver Fragment
 * @param message String
 * @param scope CoroutineScope? 取消加载框时会取消此作用域
 */
fun Fragment.showLoading(message: String = "请求网络中...", scope: CoroutineScope?=null) {
    // Clearing runs before the activity check, so even a detached fragment removes a spinner left
    // by another screen.
    dismissLoadingExt()//隐藏 原来的加载框
    dismissLoading()
    val mActivity=activity
    if(mActivity==null||mActivity.isFinishing) return
    if (loadingDialog == null) {
        //实例化对话框
        hideSoftKeyboard(mActivity)
        // requireActivity() yields the same host as mActivity, which was already checked to be
        // non-null and not finishing.
        loadingDialog = Dialog(requireActivity(), R.style.LoadingDialogTheme)
        loadingDialog?.setCancelable(true)
        loadingDialog?.setCanceledOnTouchOutside(false)
        //加载布局
        val view = LayoutInflater.from(mActivity).inflate(R.layout.widget_loading_dialog, null)
        //显示文本
        view.findViewById<TextView>(R.id.tv_message).text = message
        //设置布局
        loadingDialog?.setContentView(view)
        //点击 取消时的监听
        loadingDialog?.setOnCancelListener {
            // Cancelling the spinner cancels the whole passed scope, for example a request
            // launched in it. With scope null, only the dialog closes.
            onLoadingCancelled2(scope,it)
        }
    }
    //显示
    loadingDialog?.show()
}
