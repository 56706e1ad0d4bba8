/*
 * Binds AMap PoiItem results to rows that show the POI title, an address line and a confirm
 * button. The address is the province, city, district and snippet joined with no separators, and
 * any null part is skipped. Tapping the confirm button passes that row's PoiItem to sureBtnCLick
 * if one is set. The button label comes from fromType, which each row reads only when it is bound,
 * so changing it later shows only after the list refreshes.
 */
package com.lorderen.app.donghu.ui.travel.adapters

import com.amap.api.services.core.PoiItem
import com.lorderen.app.donghu.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeButton

class MapChooseAdapter : BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.item_map_choose) {

    interface OnSureClickListener{
        /**
         * 确认按钮点击
         */
        fun onSureClick(poi: PoiItem)
    }

    var sureBtnCLick:OnSureClickListener?=null//确认选点接口


    //选点类型：0 为起点，1 为终点，其它为普通选点
    var fromType = -1


    override fun convert(holder: BaseViewHolder, item: PoiItem) {
        holder.setText(R.id.name,item.title)
        // Parts are joined with no separator. For example, province "A", a null city and district
        // "C" give "AC".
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
        holder.setText(R.id.address,sb)
        //确认按钮点击
        holder.getView<ShapeButton>(R.id.sure_choose_btn).setOnClickListener {
            sureBtnCLick?.onSureClick(item)
        }
        val sureBtn = holder.getView<ShapeButton>(R.id.sure_choose_btn)
        // The default -1, like any value other than 0 or 1, falls through to the generic label.
        when(fromType){
            0->{
                sureBtn.text = "确认起点"
            }
            1->{
                sureBtn.text = "确认终点"
            }
            else->{
                sureBtn.text = "确认选点"
            }
        }
    }



}
