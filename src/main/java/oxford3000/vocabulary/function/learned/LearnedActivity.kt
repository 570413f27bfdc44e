/*
 * Shows the learned words of each level in a scrollable tab strip over a ViewPager2, with a banner
 * ad below. onCreate builds one LearnedWordsFragment per level table, hands the list to
 * LearnedPagerAdapter, and TabLayoutMediator labels each tab from tabTitles by page position.
 */
package oxford3000.vocabulary.function.learned

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding.ActivityVocabularyLearnedBinding
import oxford3000.vocabulary.builder.R
import oxford3000.vocabulary.common.baseclass.BaseActivity
import oxford3000.vocabulary.common.helper.VocabularyDatabase
import oxford3000.vocabulary.common.utils.Utils

class LearnedActivity: BaseActivity(){
    private var _binding: ActivityVocabularyLearnedBinding? = null
    /**
     * Valid only after onCreate sets _binding; reading it earlier throws a NullPointerException.
     */
    private val binding get() = _binding!!
    override fun isTransparentStatusBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityVocabularyLearnedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        applyInsetListeners(binding.toolbar.root, binding.adsContent)
        binding.toolbar.tvTitle.text = getStringById(R.string.word_learned_menu)
        binding.toolbar.btnBack.setOnClickListener { closeActivity(this, it) }

        Utils.showBannerAd(this, binding.adsContent)
        binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        binding.tabLayout.setTabIndicatorFullWidth(false)
        // Titles are matched to pages by index, so this array and fragmentList must keep the same
        // order and length.
        val tabTitles = arrayOf("A1","A2","B1","B2","C1","C2")
        val fragmentList:ArrayList<Fragment> = ArrayList()
        fragmentList.add(LearnedWordsFragment.newInstance(VocabularyDatabase.tableA1))
        fragmentList.add(LearnedWordsFragment.newInstance(VocabularyDatabase.tableA2))
        fragmentList.add(LearnedWordsFragment.newInstance(VocabularyDatabase.tableB1))
        fragmentList.add(LearnedWordsFragment.newInstance(VocabularyDatabase.tableB2))
        fragmentList.add(LearnedWordsFragment.newInstance(VocabularyDatabase.tableC1))
        fragmentList.add(LearnedWordsFragment.newInstance(VocabularyDatabase.tableC2))
        val adapter: LearnedPagerAdapter = LearnedPagerAdapter(fragmentList, this)
        binding.viewPager.adapter = adapter
        // A limit of 6 covers all the other pages, so all six stay created and each level's list
        // is loaded when its view is first created rather than again as the user swipes.
        binding.viewPager.offscreenPageLimit = 6
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

    }
    /**
     * Handler for the toolbar back button; finishing returns the user to the previous screen in
     * the back stack.
     */
    private fun closeActivity(activity: LearnedActivity, view: View) {
        activity.finish()
    }
}
