/*
 * Renders SceneBean items into item_fuction rows showing the item's name and icon, and forwards a
 * tap on the row's layout_function view to the optional listener.
 */
package com.lorderen.app.donghu.ui.old

import android.view.View
import android.widget.ImageView
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.model.data.SceneBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout

class OldFunctionAdapter:
    BaseQuickAdapter<SceneBean, BaseViewHolder>(R.layout.item_fuction){

    var onItemClickListener: OnItemClickListener? = null


    override fun convert(holder: BaseViewHolder, item: SceneBean) {

        // A null name counts as empty and falls to the else branch; only these two exact names use
        // bundled mipmap icons instead of item.icon.
        when (item.name ?: "") {
            "设置" -> {
                Glide.with(context).load(R.mipmap.old_fuction_setting).into(holder.getView<ImageView>(R.id.img))
            }
            "更多服务" -> {
                Glide.with(context).load(R.mipmap.old_fuction_more).into(holder.getView<ImageView>(R.id.img))
            }
            else -> {
                Glide.with(context).load(item.icon).into(holder.getView<ImageView>(R.id.img))
            }
        }
        holder.itemView.findViewById<ShapeLinearLayout>(R.id.layout_function)
            .setOnClickListener {
                // Nothing happens when no listener is set; the position is read at click time, not
                // at bind time.
                onItemClickListener?.onItemClick(holder.itemView ,item, holder.position)
            }

        holder.setText(R.id.txt_name,item.name ?: "")
    }



    interface OnItemClickListener{
        fun onItemClick(view: View? , item: SceneBean, position: Int)

    }
}
