/*
 * Screen whose code only sets its left title when the view is initialised.
 */
package com.lorderen.app.donghu.ui.test

import android.os.Bundle
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityTestViewStyleBinding
import com.lorderen.lib.mvvmhelper.base.BaseViewModel

class TestViewStyleActivity : BaseActivity<BaseViewModel, ActivityTestViewStyleBinding>() {

    override fun initView(bundle: Bundle?) {
        setLeftTitle("样式页")
    }

}
