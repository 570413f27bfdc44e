/*
 * Settings screen that shows the stored preferences as radio buttons and writes each change back
 * through the inherited sharedPreference. The push-interval choice is stored as hours from 0 to 4
 * and then either cancelled through PushScheduler or rescheduled, via PushScheduler on API 21 and
 * up or via MyBroadcastReceiver's alarm below that. A dark-mode change saves the value and
 * restarts the app in a fresh task. The language row opens a picker dialog, stores the choice and
 * refreshes the name and flag shown.
 */
package oxford3000.vocabulary.function.setting

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import oxford3000.vocabulary.AppResources
import oxford3000.vocabulary.MainActivity
import oxford3000.vocabulary.builder.R
import oxford3000.vocabulary.common.baseclass.BaseActivity
import oxford3000.vocabulary.common.utils.LogHelper
import oxford3000.vocabulary.common.utils.Utils
import oxford3000.vocabulary.function.firebase.MyBroadcastReceiver
import oxford3000.vocabulary.function.firebase.PushScheduler
import oxford3000.vocabulary.model.Language
import oxford3000.vocabulary.translate.LangDialogFragment
import oxford3000.vocabulary.translate.LanguageSelectCallback

class SettingActivity : BaseActivity() {

    private fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    /**
     * Assigned by refreshLanguageDisplay, which setupViews calls during onCreate before anything
     * else reads this field.
     */
    private lateinit var language: Language

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        setContentView(getLayoutId())
        setSupportActionBar(findViewById(R.id.toolbar))

        val actionBar = supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.nav_setting)
        // Checked states are restored before any listener is attached below, so restoring them
        // does not fire toasts, rescheduling or the dark-mode restart.
        findViewById<RadioButton>(AppResources.ViewIds.radioTextToSpeechOn).isChecked = sharedPreference.isLangSpeak()
        findViewById<RadioButton>(AppResources.ViewIds.radioDarkModeOn).isChecked = sharedPreference.isDart()
        findViewById<RadioButton>(AppResources.ViewIds.radioAutoPlayOn).isChecked = sharedPreference.isSound()

        // A stored value outside 0–4 leaves no push option checked.
        when (sharedPreference.getPushTime()) {
            0 -> findViewById<RadioButton>(AppResources.ViewIds.radioPushOff).isChecked = true
            1 -> findViewById<RadioButton>(AppResources.ViewIds.radioPush1h).isChecked = true
            2 -> findViewById<RadioButton>(AppResources.ViewIds.radioPush2h).isChecked = true
            3 -> findViewById<RadioButton>(AppResources.ViewIds.radioPush3h).isChecked = true
            4 -> findViewById<RadioButton>(AppResources.ViewIds.radioPush4h).isChecked = true
        }

        // The handler ignores id and reads the "on" button instead; checking the other button in
        // the group clears it, so the saved value is false.
        findViewById<RadioGroup>(AppResources.ViewIds.groupTextToSpeech).setOnCheckedChangeListener { _, id ->
            LogHelper.logger.log("Group 1: $id")
            sharedPreference.setLangSpeak(findViewById<RadioButton>(AppResources.ViewIds.radioTextToSpeechOn).isChecked)
            Toast.makeText(
                applicationContext,
                "Text To Speech Updated!",
                Toast.LENGTH_SHORT
            ).show()
        }

        findViewById<RadioGroup>(AppResources.ViewIds.groupAutoPlay).setOnCheckedChangeListener { _, id ->
            LogHelper.logger.log("Group 2 $id")

            sharedPreference.setSound(findViewById<RadioButton>(AppResources.ViewIds.radioAutoPlayOn).isChecked)

            if (findViewById<RadioButton>(AppResources.ViewIds.radioAutoPlayOn).isChecked) {
                Toast.makeText(applicationContext, "Sound Auto Play : Enable!", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(applicationContext, "Sound Auto Play : Disable!", Toast.LENGTH_SHORT).show()
            }

        }

        // Every change in this group, on or off, ends the screen and relaunches MainActivity.
        findViewById<RadioGroup>(AppResources.ViewIds.groupDarkMode).setOnCheckedChangeListener { _, id ->
            LogHelper.logger.log("Group 3 $id")

            if (findViewById<RadioButton>(AppResources.ViewIds.radioDarkModeOn).isChecked) {
                Toast.makeText(applicationContext, "Dark Mode : Enable!", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(applicationContext, "Dark Mode : Disable!", Toast.LENGTH_SHORT).show()
            }

            // Saved before startActivity, so the relaunched MainActivity reads the new theme
            // value.
            sharedPreference.setDart(findViewById<RadioButton>(AppResources.ViewIds.radioDarkModeOn).isChecked)

            // Restart the app from the main screen so the new theme applies
            val intent = Intent(this, MainActivity::class.java)
            // NEW_TASK with CLEAR_TASK drops every existing activity, so no screen in the old
            // theme stays on the back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        }

        // Each branch stores the hours before calling scheduleReminder, because scheduling reads
        // the stored value; MyBroadcastReceiver.setupAlarm, for one, calls getPushTime and sets
        // nothing when it is 0.
        findViewById<RadioGroup>(AppResources.ViewIds.groupPush).setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.push_turnOff -> {
                    LogHelper.logger.log("Push Off")
                    sharedPreference.setPushTime(0)
                    PushScheduler.cancel(this)
                    Toast.makeText(applicationContext, "Push Turn Off!", Toast.LENGTH_SHORT).show()
                }
                R.id.push_1h -> {
                    LogHelper.logger.log("Push 1h")
                    sharedPreference.setPushTime(1)
                    this.scheduleReminder()
                    Toast.makeText(applicationContext, "Push 1h Enable!", Toast.LENGTH_SHORT).show()
                }
                R.id.push_2h -> {
                    LogHelper.logger.log("Push 2h")
                    sharedPreference.setPushTime(2)
                    Toast.makeText(applicationContext, "Push 2h Enable!", Toast.LENGTH_SHORT).show()
                    this.scheduleReminder()
                }
                R.id.push_3h -> {
                    LogHelper.logger.log("Push 3h")
                    sharedPreference.setPushTime(3)
                    Toast.makeText(applicationContext, "Push 3h Enable!", Toast.LENGTH_SHORT).show()
                    this.scheduleReminder()
                }
                R.id.push_4h -> {
                    LogHelper.logger.log("Push 4h")
                    sharedPreference.setPushTime(4)
                    Toast.makeText(applicationContext, "Push 4h Enable!", Toast.LENGTH_SHORT).show()
                    this.scheduleReminder()
                }
            }
        }

        setupViews()
    }


    /**
     * MyJobService requires API 21, so older devices fall back to a repeating AlarmManager alarm.
     */
    private fun scheduleReminder() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            PushScheduler.schedule(this)
        } else
            MyBroadcastReceiver().setupAlarm(this)
    }

    private fun setupViews() {
        refreshLanguageDisplay()

        findViewById<RelativeLayout>(AppResources.ViewIds.layoutLanguage).setOnClickListener {
            val dialog = LangDialogFragment()
            dialog.listener = object : LanguageSelectCallback {
                override fun onLanguageSelected(lang: Language?) {
                    // A null selection is ignored, leaving both the stored language and the
                    // display unchanged.
                    if (lang == null) return
                    language = lang
                    sharedPreference.setLanguage(lang)
                    refreshLanguageDisplay()
                }
            }
            dialog.show(supportFragmentManager, "")
        }

    }

    private fun refreshLanguageDisplay() {
        language = sharedPreference.getLanguage()
        // The drawable is looked up by name from the language code, for example code "fr" gives
        // "flag_fr".
        val flag = Utils.getDrawableByName(this, "flag_${language.code}")

        findViewById<TextView>(AppResources.ViewIds.textLanguage).text = language.name

        // When no drawable matches, the image view keeps whatever flag it showed before.
        if (flag != null) {
            findViewById<ImageView>(AppResources.ViewIds.imageFlag).setImageDrawable(flag)
        }
    }

}
