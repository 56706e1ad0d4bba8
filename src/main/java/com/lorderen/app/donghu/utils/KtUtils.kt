/*
 * Restores saved filter selections and forwards dialog requests to an activity extension.
 * showMessage passes its arguments unchanged to showDialogXMessage. restoreFilterState reads the
 * preference store named by tag and parses its "data" JSON. It then sets isChecked on the items of
 * each filter whose key is present in that JSON, leaving other filters as they are.
 */
package com.lorderen.app.donghu.utils

import androidx.appcompat.app.AppCompatActivity
import com.alibaba.fastjson.JSON
import com.lorderen.app.donghu.widget.filter.MapFilterRootBean
import com.blankj.utilcode.util.SPUtils
import com.lorderen.app.donghu.ext.showDialogXMessage

public class KtUtils {

    companion object {

        /**
         * JvmStatic lets Java callers use KtUtils.showMessage without going through Companion.
         */
        @JvmStatic
        fun showMessage(
            activity: AppCompatActivity,
            title: String = "温馨提示",
            message: String,
            positiveButtonText: String = "确定",
            positiveAction: () -> Unit = {},
            negativeButtonText: String = "",
            negativeAction: () -> Unit = {},
            cancelable: Boolean = true
        ) {
            activity.showDialogXMessage(
                title,
                message,
                positiveButtonText,
                positiveAction,
                negativeButtonText,
                negativeAction,
                cancelable
            )
        }

        /**
         * Restores the checked state of the filter items from the values stored under [tag].
         */
        fun restoreFilterState(tag: String, list: List<MapFilterRootBean>) {
            // A missing "status" key counts as false, so nothing is restored until that flag has
            // been stored as true.
            if (SPUtils.getInstance(tag).getBoolean("status", false) == false)
                return;
            val str = SPUtils.getInstance(tag).getString("data")
            str?.let {
                // Any parse or type error is swallowed, so filters processed before the failure
                // keep their new state and later ones keep their old state.
                try {
                    val jsonObj = JSON.parseObject(it)
                    for (mapFilterRootBean in list) {
                        // For a single-select filter, only the item whose type equals the stored
                        // string is checked. For example, a stored "2" checks the type-"2" item
                        // and clears the others.
                        if (jsonObj.containsKey(mapFilterRootBean.key) && !mapFilterRootBean.isMulti) {
                            for (i in mapFilterRootBean.items.indices) {
                                mapFilterRootBean.items[i].isChecked =
                                    mapFilterRootBean.items[i].type == jsonObj.getString(
                                        mapFilterRootBean.key
                                    )
                            }
                        } else if (jsonObj.containsKey(mapFilterRootBean.key) && mapFilterRootBean.isMulti) {
                            // For a multi-select filter, the stored value must be an array. Each
                            // item is checked exactly when its type appears in that array.
                            val jsonArray = jsonObj.getJSONArray(mapFilterRootBean.key)
                            for (i in mapFilterRootBean.items.indices) {
                                mapFilterRootBean.items[i].isChecked =
                                    jsonArray.contains(mapFilterRootBean.items[i].type)
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                }
            }

        }


    }
}
