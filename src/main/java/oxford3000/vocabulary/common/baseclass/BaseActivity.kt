/*
 * Base for the app's activities: onCreate reads the shared preference, applies the dark or light
 * theme from isDart, optionally lets the window draw behind the system bars, plays the enter
 * transition and, for non-premium users, asks the ads helper for an interstitial. Subclasses then
 * use applyInsetListeners to pad views by the bar sizes, setUpToolbar for the title and back
 * handling, and showPushedWord to open a word sheet from the launching intent. Lifecycle callbacks
 * log with TAG.
 */
package oxford3000.vocabulary.common.baseclass

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.ui.binding.ToolbarBinding
import oxford3000.vocabulary.app.MyApplication
import oxford3000.vocabulary.builder.R
import oxford3000.vocabulary.common.utils.LogHelper
import oxford3000.vocabulary.common.utils.SharePreference
import oxford3000.vocabulary.function.vocabulary.WordDetailBottomSheet
import oxford3000.vocabulary.model.OxfordWordEntity

abstract class BaseActivity : AppCompatActivity() {

    lateinit var sharedPreference: SharePreference
    /**
     * Holds the runtime subclass name, so logs name the concrete activity.
     */
    protected var TAG = this::class.java.simpleName

    /**
     * Pads the top by the status bar height and returns the insets as received rather than
     * consuming them.
     */
    private fun applyTopInsetPadding(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        view.updatePadding(top = systemInsets.top)
        return insets
    }

    /**
     * Works like the top variant, but pads the bottom by the navigation bar height.
     */
    private fun applyBottomInsetPadding(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        view.updatePadding(bottom = systemInsets.bottom)
        return insets
    }

    /**
     * Subclasses return true to draw edge to edge; they should then pad their views through
     * applyInsetListeners.
     */
    protected open fun isTransparentStatusBar(): Boolean = false

    fun getStringById(id: Int): String {
        return getString(id)
    }

    /**
     * Opens the detail sheet for an OxfordWordEntity passed under OX_PUSH, then removes the extra
     * so a later call does not show it again; a null intent throws.
     */
    fun showPushedWord() {
        intent!!.extras?.let {
            it.apply {
                if (it.containsKey("OX_PUSH")) {
                    try {
                        val pushData = getSerializable("OX_PUSH") as OxfordWordEntity
                        val bottomSheet = WordDetailBottomSheet().newInstance(
                            pushData.languageLevel.lowercase(), pushData._id
                        )
                        bottomSheet.show(this@BaseActivity.supportFragmentManager, "detailWordFragment")
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }
                    this@BaseActivity.intent.removeExtra("OX_PUSH")
                }
            }
        }
    }

    fun applyInsetListeners(topView: View?, bottomView: View?) {
        topView?.let { ViewCompat.setOnApplyWindowInsetsListener(it) { v, i -> applyTopInsetPadding(v, i) } }
        bottomView?.let { ViewCompat.setOnApplyWindowInsetsListener(it) { v, i -> applyBottomInsetPadding(v, i) } }
    }

    fun setUpToolbar(
        binding: ToolbarBinding,
        title: String,
        isBackButton: Boolean = true
    ) {
        binding.tvTitle.text = title
        if (isBackButton) {
            binding.btnBack.setOnClickListener { finish() }
        } else {
            binding.btnBack.visibility = View.GONE
        }
    }

    /**
     * Subclasses must call this before inflating views so the chosen theme applies;
     * sharedPreference stays unset until this runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreference = SharePreference.instance.initialize(this)
        LogHelper.logger.logWithTag("onCreate ", TAG)
        if (sharedPreference.isDart()) {
            setTheme(R.style.THEME_DART_MODE_MAIN)
        } else {
            setTheme(R.style.THEME_LIGHT_MAIN)
        }

        if (isTransparentStatusBar()) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }

        overridePendingTransition(R.anim.animation_left, R.anim.stay)

        // No interstitial is shown when the ads helper is null.
        if (!SharePreference.instance.isPremium()) {
            (application as MyApplication).getAdsHelper()?.showInterstitial()
        }
    }

    override fun onDestroy() {
        LogHelper.logger.logWithTag("onDestroy ", TAG)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home item closes the activity.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        LogHelper.logger.logWithTag("onResume", TAG)
        super.onResume()
    }

    override fun onStop() {
        LogHelper.logger.logWithTag("onStop ", TAG)
        super.onStop()
    }
}
