/*
 * Binds AMap PoiItem search results to rows that show the title and an address. The address is the
 * province, city, district and snippet joined with no separators, and null parts are skipped.
 * LoadMoreModule adds the library's load-more support, so the host can append further result
 * pages.
 */
package com.lorderen.app.donghu.ui.travel.adapters

import com.amap.api.services.core.PoiItem
import com.lorderen.app.donghu.R
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SearchResultAdapter : BaseQuickAdapter<PoiItem,BaseViewHolder>(R.layout.travel_item_search_result),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: PoiItem) {
        holder.setText(R.id.tv_name,item.title)
        // These address-building steps are the same as in MapChooseAdapter, so both lists format
        // addresses alike.
        val sb = StringBuilder()
        val provinceName = item.provinceName
        val chengshi = item.cityName
        val quxian = item.adName
        val leixing = item.snippet
        if (provinceName != null) {
            sb.append(provinceName)
        }
        if (chengshi != null) {
            sb.append(chengshi)
        }
        if (quxian != null) {
            sb.append(quxian)
        }
        if (leixing != null) {
            sb.append(leixing)
        }
        holder.setText(R.id.tv_address,sb)

    }

}
