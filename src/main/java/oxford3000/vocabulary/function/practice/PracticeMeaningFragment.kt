/*
 * Offers three buttons that each open LessonActivity for one level band, passing 0 for A1-A2, 1
 * for B1-B2 and 2 for C1-C2. No sentence-mode extra is sent, so LessonActivity falls back to false
 * and runs in meaning mode. The binding is held only between onCreateView and onDestroyView.
 */
package oxford3000.vocabulary.function.practice

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.FragmentPracticeMeaningBinding
import oxford3000.vocabulary.common.baseclass.BaseFragment
import constants.IntentConstants

class PracticeMeaningFragment : BaseFragment() {
    private var binding: FragmentPracticeMeaningBinding? = null
    /**
     * Throws if used while the view is gone, because binding is null outside the view's lifetime.
     */
    private val requireBinding get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPracticeMeaningBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment keeps no views after they are destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding.btnOpenLevelA1A2.setOnClickListener {
            startActivity(
                Intent(requireActivity(), LessonActivity::class.java)
                    .putExtra(IntentConstants.LEVEL_ID, 0)
            )
        }
        requireBinding.btnOpenLevelB1B2.setOnClickListener {
            startActivity(
                Intent(requireActivity(), LessonActivity::class.java)
                    .putExtra(IntentConstants.LEVEL_ID, 1)
            )
        }
        requireBinding.btnOpenLevelC1C2.setOnClickListener {
            startActivity(
                Intent(requireActivity(), LessonActivity::class.java)
                    .putExtra(IntentConstants.LEVEL_ID, 2)
            )
        }
    }
}
