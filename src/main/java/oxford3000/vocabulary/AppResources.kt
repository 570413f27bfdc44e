/*
 * Gathers the settings screen's resource ids under AppResources.ViewIds, so callers read the
 * text-to-speech, auto-play, dark-mode, push and language controls from one place.
 */
package oxford3000.vocabulary

import oxford3000.vocabulary.builder.R

/**
 * The views of the settings screen's layout, activity_setting.
 */
object AppResources {
    object ViewIds {
        val groupTextToSpeech = R.id.group_text_to_speech
        val radioTextToSpeechOn = R.id.radio_text_to_speech_on
        val groupAutoPlay = R.id.group_auto_play
        val radioAutoPlayOn = R.id.radio_auto_play_on
        val groupDarkMode = R.id.group_dark_mode
        val radioDarkModeOn = R.id.radio_dark_mode_on
        val groupPush = R.id.group_push
        /**
         * The push properties wrap R ids with other names, such as push_turnOff and push_1h.
         */
        val radioPushOff = R.id.push_turnOff
        val radioPush1h = R.id.push_1h
        val radioPush2h = R.id.push_2h
        val radioPush3h = R.id.push_3h
        val radioPush4h = R.id.push_4h
        val layoutLanguage = R.id.layout_language
        val imageFlag = R.id.image_flag
        val textLanguage = R.id.text_language
    }
}
