/*
 * Hosts a tabbed pager of dictionary pages for one query. The query is the text passed in
 * Intent.EXTRA_PROCESS_TEXT, and it is null when the intent carries none. TranslatePagerAdapter
 * builds the pages from that query. Swiping is turned off so that only tab taps change the page,
 * and TabLayoutMediator labels each tab through setTabTitle.
 */
package oxford3000.vocabulary.translate

import android.content.Intent
import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding.ActivityTranslateBinding
import oxford3000.vocabulary.common.baseclass.BaseActivity

class TranslateActivity : BaseActivity() {
    private lateinit var binding: ActivityTranslateBinding
    override fun isTransparentStatusBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTranslateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyInsetListeners(binding.topView, binding.root)
        supportActionBar?.hide()

        val query = intent.getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT)?.toString()
        binding.viewPager.adapter = TranslatePagerAdapter(query, this)
        // With user input off, the pager moves only when the mediator selects a page after a tab
        // tap.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = 3

        TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            setTabTitle(tab, position)
        }.attach()

        // Replaces the 3 set above; with three pages, any limit of 2 or more keeps all of them
        // created and alive.
        binding.viewPager.offscreenPageLimit = 4
    }

    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        // Maps each tab index to a fixed label; any index above 2 falls to the else label.
        when (position) {
            0 -> {
                tab.text = "Cambridge Online"
            }

            1 -> {
                tab.text = "Oxford Online"
            }

            2 -> {
                tab.text = "Collins Online"
            }

            else -> {
                tab.text = "Google Translate"
            }
        }


    }


}
