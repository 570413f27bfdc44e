package oxford3000.vocabulary.common.baseclass

/**
 * Row actions that the adapters report; each screen overrides the ones it handles.
 */
interface ExampleActionListener {
    fun onItemClick(position: Int) {}

    fun onItemLongClick(position: Int) {}

    fun onLessonClicked(position: Int) {}

    fun onPositionChanged(position: Int) {}

    fun onSpeakExample(position: Int) {}

    fun onTranslateExample(position: Int) {}
}
