/*
 * Supplies the loading-state view: it inflates the loading layout and plays an animated GIF in its
 * image view once the view is created.
 */
package com.lorderen.app.donghu.widget.callback

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.lorderen.app.donghu.R
import com.lorderen.lib.mvvmhelper.loadsir.callback.Callback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat

class LoadingStateCallback : Callback() {
    override fun onCreateView(): Int = R.layout.multi_loading

    override fun onReloadEvent(context: Context?, view: View?): Boolean = true

    override fun onViewCreate(context: Context?, view: View) {
        // loading时就显示loading
        if (context != null){
            Glide.with(context).asGif().load(R.mipmap.multi_state_loading_ic).format(DecodeFormat.DEFAULT).into(view.findViewById<ImageView>(R.id.anim_view))
        }

    }
}
