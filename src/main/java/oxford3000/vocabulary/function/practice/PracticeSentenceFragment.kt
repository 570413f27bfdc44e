/*
 * Opens LessonActivity for one of three level bands, as the meaning practice screen does, but
 * every button also sends the sentence-mode flag as true. LessonActivity then shows sentence
 * scores and unlock states, passes a descending order to its presenter and opens the sentence test
 * when a lesson is tapped. The binding is held only from onCreateView until onDestroyView.
 */
package oxford3000.vocabulary.function.practice

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.PracticeSentenceBinding
import oxford3000.vocabulary.common.baseclass.BaseFragment
import constants.IntentConstants

class PracticeSentenceFragment : BaseFragment() {
    private var binding: PracticeSentenceBinding? = null
    /**
     * Non-null only while the view exists; using it after onDestroyView throws.
     */
    private val requireBinding get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PracticeSentenceBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so no view references outlive the view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding.btnOpenLevelA1A2.setOnClickListener {
            startActivity(
                Intent(requireActivity(), LessonActivity::class.java)
                    .putExtra(IntentConstants.LEVEL_ID, 0)
                    .putExtra(IntentConstants.SENTENCE_MODE, true)
            )
        }
        requireBinding.btnOpenLevelB1B2.setOnClickListener {
            startActivity(
                Intent(requireActivity(), LessonActivity::class.java)
                    .putExtra(IntentConstants.LEVEL_ID, 1)
                    .putExtra(IntentConstants.SENTENCE_MODE, true)
            )
        }
        requireBinding.btnOpenLevelC1C2.setOnClickListener {
            startActivity(
                Intent(requireActivity(), LessonActivity::class.java)
                    .putExtra(IntentConstants.LEVEL_ID, 2)
                    .putExtra(IntentConstants.SENTENCE_MODE, true)
            )
        }
    }
}
