/*
 * Shows the settings screen and keeps it in step with sharedPreference. bindSettings first copies
 * the stored values into the radio buttons, and only then does setupRadioListeners attach the
 * handlers that write changes back, so setting the initial checks triggers no writes, toasts or
 * restart. Push intervals also schedule or cancel background work through WorkManagerSchedule, and
 * the dart toggle restarts MainActivity. The language button opens LangDialogFragment, whose
 * LanguageSelectListener writes back into language and calls refreshLanguageFlag.
 */
package oxford3000.vocabulary.function.setting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.ui.binding.SettingsBinding
import oxford3000.vocabulary.MainActivity
import oxford3000.vocabulary.builder.R
import oxford3000.vocabulary.common.baseclass.BaseFragment
import oxford3000.vocabulary.common.utils.Utils
import oxford3000.vocabulary.function.firebase.WorkManagerSchedule
import oxford3000.vocabulary.model.Language
import oxford3000.vocabulary.translate.LangDialogFragment

class SettingFragment : BaseFragment() {

    /**
     * Nullable so the views are released in onDestroyView; getBinding throws when used outside the
     * onCreateView to onDestroyView span.
     */
    private var binding: SettingsBinding? = null
    private val getBinding get() = binding!!

    /**
     * lateinit, so it is read only after refreshLanguageFlag or LanguageSelectListener has
     * assigned it.
     */
    lateinit var language: Language

    /*────────────────────────  Lifecycle  ─────────────────────────*/
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = SettingsBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindSettings()
        setupRadioListeners()
        setupLanguageButton()
    }

    /*────────────────────────  Init helpers  ──────────────────────*/

    /** Lấy lại trạng thái từ SharedPreferences và phản ánh lên UI */
    private fun bindSettings() {

        /*  Nếu đã Premium  */
        if (sharedPreference.isPremium()) {
            getBinding.tvPremium.text = "You're Premium now!"
            getBinding.labelIntro.text = "Thank you for your support.\nEnjoy an ad-free experience."
            getBinding.tvUpgrade.visibility = View.GONE
        }

        // Assumes the host activity is MainActivity; the cast throws under any other host.
        getBinding.tvUpgrade.setOnClickListener {
            (activity as MainActivity).queryPurchases()
        }

        // Each radio pair mirrors one stored boolean; true here checks englishUk and false checks
        // englishUs.
        getBinding.englishUk.isChecked  =  sharedPreference.isLangSpeak()
        getBinding.englishUs.isChecked  =  !sharedPreference.isLangSpeak()

        getBinding.dartEnable.isChecked     =  sharedPreference.isDart()
        getBinding.dartDisEnable.isChecked  =  !sharedPreference.isDart()

        getBinding.soundEnable.isChecked    =  sharedPreference.isSound()
        getBinding.soundDisable.isChecked   =  !sharedPreference.isSound()

        // Only the stored values 0, 1, 3, 6, 12 and 24 check a button; any other value leaves
        // group5 with nothing selected.
        when (sharedPreference.getPushTime()) {
            0   -> getBinding.pushTurnOff.isChecked = true
            1   -> getBinding.push1h.isChecked      = true
            3   -> getBinding.push3h.isChecked      = true
            6   -> getBinding.push6h.isChecked      = true
            12  -> getBinding.push12h.isChecked     = true
            24  -> getBinding.push24h.isChecked     = true
        }
    }


    private fun setupRadioListeners() {
        getBinding.group1.setOnCheckedChangeListener { _, _ ->
            sharedPreference.setLangSpeak(getBinding.englishUk.isChecked)
            Toast.makeText(context, "Text To Speech Updated!", Toast.LENGTH_SHORT).show()
        }

        getBinding.group2.setOnCheckedChangeListener { _, _ ->
            val isOn = getBinding.soundEnable.isChecked
            sharedPreference.setSound(isOn)
            val msg = if (isOn) "Sound Auto Play : Enable!" else "Sound Auto Play : Disable!"
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }

        getBinding.group4.setOnCheckedChangeListener { _, _ ->
            val isDart = getBinding.dartEnable.isChecked
            sharedPreference.setDart(isDart)
            // CLEAR_TASK together with NEW_TASK drops the current task and starts a fresh
            // MainActivity, so the whole UI is rebuilt after the dart value is saved.
            val intent = Intent(requireContext(), MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        }

        getBinding.group5.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // Turning push off stores 0 and cancels the scheduled work rather than scheduling
                // it, e.g. push_6h stores 6 and schedules.
                R.id.push_turnOff -> {
                    sharedPreference.setPushTime(0)
                    WorkManagerSchedule.cancelWork(requireContext())
                    Toast.makeText(context, "Push Turn Off!", Toast.LENGTH_SHORT).show()
                }

                R.id.push_1h  -> applyPushInterval(1,  "Push 1h is enable!")
                R.id.push_3h  -> applyPushInterval(3,  "Push 3h is enable!")
                R.id.push_6h  -> applyPushInterval(6,  "Push 6h is enable!")
                R.id.push_12h -> applyPushInterval(12, "Push 12h is enable!")
                R.id.push_24h -> applyPushInterval(24, "Push 24h is enable!")
            }
        }


    }

    private fun applyPushInterval(hours: Int, toastMsg: String) {
        // The hours are stored before scheduleDailyWork runs, because that call receives only the
        // context and not the interval.
        sharedPreference.setPushTime(hours)
        WorkManagerSchedule.scheduleDailyWork(requireContext())
        Toast.makeText(context, toastMsg, Toast.LENGTH_SHORT).show()
    }



    /*────────────────────────  Language picker  ──────────────────*/
    private fun setupLanguageButton() {
        // Also assigns language from preferences before the dialog can be opened.
        refreshLanguageFlag()                    // đặt cờ ban đầu

        getBinding.btnSelectLanguage.setOnClickListener { v ->
            LangDialogFragment().apply {
                // The listener keeps a reference to this fragment so that a selection updates its
                // field and flag directly.
                listener = LanguageSelectListener(this@SettingFragment)
            }.show(parentFragmentManager, "LangDialog")
        }
    }

    /**
     * Cập nhật drawable cờ dựa trên mã ngôn ngữ lưu trong Preferences
     */
    fun refreshLanguageFlag() {
        language = sharedPreference.getLanguage()
        // The drawable name comes from the language code, e.g. code "fr" looks up "flag_fr".
        val resName = "flag_${language.code}"
        // If no drawable has that name, the previous flag image stays.
        Utils.getDrawableByName(requireContext(), resName)?.let {
            getBinding.btnTranslateFlag.setImageDrawable(it)
        }
    }

}
