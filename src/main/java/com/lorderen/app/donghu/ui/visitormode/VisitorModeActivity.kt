/*
 * Shows the visitor-mode layout under a transparent status bar. Tapping the checkAllServiceTv
 * image opens SplashActivity and finishes this screen, so Back does not lead here again.
 */
package com.lorderen.app.donghu.ui.visitormode

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.SplashActivity
import com.blankj.utilcode.util.BarUtils

class VisitorModeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_visitor_mode)
        BarUtils.setStatusBarColor(this, resources.getColor(R.color.transparent))
        // Passing true selects light mode, which draws dark status-bar icons over the transparent
        // bar.
        BarUtils.setStatusBarLightMode(this, true)
        findViewById<ImageView>(R.id.checkAllServiceTv).setOnClickListener(View.OnClickListener {
            val intent = Intent(this, SplashActivity::class.java)
            startActivity(intent)
            finish()
        })
    }
}
