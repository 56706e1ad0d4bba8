package com.lorderen.app.donghu.ui.servicecenter.preference

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.adapter.CommonSelectAdapter
import com.lorderen.app.donghu.adapter.decoration.RecycleViewDivider
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityGetPreferenceBinding
import com.lorderen.app.donghu.ext.showDialogXMessage
import com.lorderen.app.donghu.model.data.SelectBean
import com.lorderen.app.donghu.model.data.TypeListBean
import com.lorderen.app.donghu.model.request.AddPreferenceReq
import com.lorderen.lib.mvvmhelper.ext.setOnclick
import com.blankj.utilcode.util.CollectionUtils

class PreferenceActivity : BaseActivity<PreferenceViewModel, ActivityGetPreferenceBinding>() {
    var selectCount: Int = 0
    private val listAdapter: CommonSelectAdapter by lazy {
        CommonSelectAdapter()
    }

    var from: String = HOME

    private fun initAdapter() {
        mBinding.rvPreference.adapter = listAdapter
        mBinding.rvPreference.layoutManager = LinearLayoutManager(context)
        mBinding.rvPreference.addItemDecoration(
            RecycleViewDivider(
                activity,
                LinearLayoutManager.VERTICAL,
                R.drawable.list_item_driver_white,
                true
            )
        )
        // This replaces the layout manager set a few lines above with a new vertical one.
        mBinding.rvPreference.layoutManager = LinearLayoutManager(context)
        listAdapter.setNewInstance(ArrayList())
    }

    override fun initView(savedInstanceState: Bundle?) {
        initAdapter()
        initData()
        listAdapter.setOnTagClickListener {
            // The listener reports only selected or deselected, so the count is a running total
            // rather than a recount of the adapter data.
            if (it) {
                this.selectCount++
            } else {
                this.selectCount--
                if (this.selectCount < 0) {
                    this.selectCount = 0
                }
            }
            if (this.selectCount > 0) {
                mBinding.btnCommit.text = "确认（已选${this.selectCount}个）"
            } else {
                mBinding.btnCommit.text = "确认"

            }
        }
        // A missing extra falls back to HOME, so only an explicit SETTING value hides the skip
        // button and keeps the back icon.
        from = intent.getStringExtra("from") ?: HOME
        if (from == SETTING) {
            setLeftTitle("偏好设置")
            // INVISIBLE rather than GONE keeps the space the skip button takes in the layout.
            mBinding.tvSkip.visibility = View.INVISIBLE
        } else {
            setLeftTitle("欢迎回来")
            titleBar?.setLeftIcon(null)
        }
    }

    override fun onBindViewClick() {
        setOnclick(mBinding.btnCommit, mBinding.tvSkip) {
            when (it) {
                mBinding.btnCommit -> {
                    // Only the home flow asks for confirmation on an empty selection; from
                    // settings an empty list is submitted directly with true.
                    if (this.selectCount == 0 && from == HOME) {
                        this@PreferenceActivity.showDialogXMessage(
                            "提示",
                            "选择偏好可提升您的出行体验",
                            "确定",
                            {
                                val addPreferenceReq = AddPreferenceReq()
                                addPreferenceReq.list = mutableListOf()
                                // Confirming still submits an empty list, passing false as the
                                // skip button does.
                                mViewModel.addPreference(addPreferenceReq, false)
                            },
                            "取消",
                            {

                            }
                        )
                    } else {
                        val addPreferenceReq = AddPreferenceReq()
                        val mutableListOf = mutableListOf<AddPreferenceReq.AddPreferenceBean>()
                        // Each selected child sends its own key as id and its parent key as
                        // typeId, so two children sharing a key under different types stay
                        // separate entries.
                        listAdapter.selectData.forEach {
                            mutableListOf.add(AddPreferenceReq.AddPreferenceBean().apply {
                                id = it.key
                                typeId = it.parentKey
                            })
                        }
                        addPreferenceReq.list = mutableListOf
                        mViewModel.addPreference(addPreferenceReq, true)
                    }
                }
                mBinding.tvSkip -> {
                    val addPreferenceReq = AddPreferenceReq()
                    addPreferenceReq.list = mutableListOf()
                    mViewModel.addPreference(addPreferenceReq, false)
                }
            }
        }
    }

    /**
     * Observers are registered here, so list, selection and submit results are handled only after
     * this callback runs.
     */
    override fun onRequestSuccess() {
        mViewModel.preferenceList.observe(this) {
            val mutableListOf = mutableListOf<SelectBean>()
            it.forEach{typeListBean->
                mutableListOf.add(SelectBean().apply {
                    name = typeListBean.name
                    key = typeListBean.typeId
                    isMulti = true
                    val children = mutableListOf<SelectBean>()
                    if (CollectionUtils.isNotEmpty(typeListBean.preferenceList)) {
                        // The non-null assertion relies on the isNotEmpty check above; a null or
                        // empty preferenceList leaves the type with no children.
                        val toMutableList = typeListBean.preferenceList!!.map {
                            SelectBean().apply {
                                name = it.name
                                key = it.preferenceId
                                parentKey = it.typeId
                                setSelected(false)
                            }
                        }.toMutableList()
                        children.addAll(toMutableList)
                    }
                    setChildren(children)
                })
            }

            listAdapter.setNewInstance(mutableListOf)
        }
        // Mark the options the user has already chosen and count them
        mViewModel.selectedList.observe(this) {
            // Only the preferenceId of each selected entry is matched against child keys, so a
            // type-level entry without a preferenceId is dropped here.
            val selectedSet = it.mapNotNull<TypeListBean, String> { item -> item.preferenceId }.toSet()
            var count = 0
            // This runs against whatever list the adapter currently holds; if selectedList is
            // delivered before preferenceList has been set, nothing is marked and the count stays
            // 0.
            listAdapter.data.forEach {
                if (it.children == null) {
                    return@forEach
                }
                it.children!!.forEach { child ->
                    if (selectedSet.contains(child.key)) {
                        child.setSelected(true)
                        count++
                    } else {
                        child.setSelected(false)
                    }
                }
            }
            // The count is rebuilt from scratch, replacing any running total from tag clicks, so
            // the button label matches the marked children.
            selectCount = count
            if (selectCount == 0) {
                mBinding.btnCommit.text = "确认"
            } else {
                mBinding.btnCommit.text = "确认（已选${selectCount}个）"
            }
            listAdapter.notifyDataSetChanged()
        }
        // The screen closes only on a true result; a false result leaves it open with the current
        // selection.
        mViewModel.addPreferenceResult.observe(this) {
            if (it) {
                finish()
            }
        }
    }

    private fun initData() {
        mViewModel.getHomeService()
    }

    companion object {
        const val HOME = "home"
        const val SETTING = "setting"
        fun start(activity: BaseActivity<*, *>, from: String?) {
            val intent = Intent(activity, PreferenceActivity::class.java)
            // A null from is stored as is and read back as HOME.
            intent.putExtra("from", from)
            activity.startActivity(intent)
        }
    }
}
