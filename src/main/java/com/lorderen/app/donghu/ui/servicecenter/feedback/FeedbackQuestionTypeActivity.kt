/*
 * Shows the feedback question categories as swipeable tabs. initView sets the title, asks the view
 * model for the problem configuration and keeps the two optional intent extras. When the
 * configuration arrives, each subclass of any top-level entry named "feedback" adds one tab title
 * and one FeedbackQuestionFragment. Each fragment carries its subclass and both extras. Titles and
 * fragments go into two parallel lists. Once at least one fragment exists, the pager adapter is
 * built first and the indicator is then bound to that pager.
 */
package com.lorderen.app.donghu.ui.servicecenter.feedback

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lorderen.app.donghu.adapter.BaseVp2FragmentStateAdapter
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityFeedbackQuestionTypeBinding
import com.lorderen.app.donghu.ui.servicecenter.feedback.viewmodel.FeedbackQuestionTypeViewModel
import com.lorderen.app.donghu.widget.indicator.ViewPager2Helper
import com.lorderen.trackbase.indicator.TitleNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class FeedbackQuestionTypeActivity : BaseActivity<FeedbackQuestionTypeViewModel, ActivityFeedbackQuestionTypeBinding>() {

    /**
     * Parallel to fragmentListTitle: the fragment at index i belongs to the title at index i,
     * since both are appended together in the observer.
     */
    private val fragmentList: MutableList<Fragment> = ArrayList()
    private val fragmentListTitle: MutableList<String> = ArrayList()
    /**
     * Null when the launching intent lacks the extra; passed unchanged to every fragment.
     */
    private var mainClassName: String? = null
    private var subclassMainClassName: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        setLeftTitle("问题类型")
        mViewModel.getProblemConfig()
        mainClassName = intent.getStringExtra("mainClassName")
        subclassMainClassName = intent.getStringExtra("subclassMainClassName")
    }


    private fun initIndicatorAdapter() {
        mBinding.tl.let {//设置tablayout
            val changeLanguageIndicatorAdapter = CommonNavigator(this)
            changeLanguageIndicatorAdapter.adapter = TitleNavigatorAdapter(fragmentListTitle,
                mBinding.vp
            )
            it.navigator = changeLanguageIndicatorAdapter
            ViewPager2Helper.bindViewPager2(it, mBinding.vp)
        }
    }

    private fun initVpAdapter() {
        val adapter = BaseVp2FragmentStateAdapter(
            supportFragmentManager,
            lifecycle,
            fragmentList
        )
        // Keeps every page alive. The size check before this call keeps the limit at least 1,
        // which ViewPager2 requires.
        mBinding.vp.offscreenPageLimit = fragmentList.size
        mBinding.vp.adapter = adapter
    }

    override fun onRequestSuccess() {
        mViewModel.feedbackProblemSuccess.observe(this) {
            for (item in it) {
                // Entries under any other top-level name are skipped; several "feedback" entries
                // would have their subclasses appended in order.
                if (item.mainClassName == "feedback") {
                    for (classBean in item.subclass) {
                        fragmentListTitle.add(classBean.mainClassName)
                        fragmentList.add(
                            FeedbackQuestionFragment.newInstance(
                                classBean,
                                mainClassName,
                                subclassMainClassName
                            )
                        )
                    }
                }
            }
            // With no matching subclasses neither adapter is set, leaving the pager empty.
            if (fragmentList.size > 0) {
                initVpAdapter()
                initIndicatorAdapter()
            }

        }
    }
}
