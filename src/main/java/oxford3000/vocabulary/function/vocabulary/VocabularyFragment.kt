/*
 * Shows the vocabulary home screen. Six level buttons each open ListVocabularyActivity with a bare
 * level table name as an intent extra, and the other buttons share or rate the app or open the
 * learned-word and search screens. On every resume the fragment waits briefly, then fills six
 * labels with per-level learned counts read from VocabularyDatabase. The view binding exists only
 * between onCreateView and onDestroyView, and both the click handlers and the delayed refresh rely
 * on it.
 */
package oxford3000.vocabulary.function.vocabulary

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.ui.binding.FragmentVocabularyBinding
import java.text.MessageFormat
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import oxford3000.vocabulary.builder.R
import oxford3000.vocabulary.common.baseclass.BaseFragment
import oxford3000.vocabulary.common.helper.VocabularyDatabase
import oxford3000.vocabulary.common.utils.Utils
import oxford3000.vocabulary.function.learned.LearnedActivity
import oxford3000.vocabulary.function.search.SearchActivity
import constants.IntentConstants

class VocabularyFragment : BaseFragment() {
    /**
     * Nullable holder for the inflated layout, cleared in onDestroyView so the fragment stops
     * holding the view tree once the view is gone.
     */
    private var _binding: FragmentVocabularyBinding? = null
    /**
     * Non-null accessor used everywhere else; it throws if read before onCreateView or after
     * onDestroyView, so code that can run outside that window must check first, as onResume does.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentVocabularyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each level button passes only the level table name, without
        // VocabularyDatabase.wordTablePrefix; the counts below and the detail sheet add that
        // prefix themselves when they query a table.
        binding.btnOpenA1.setOnClickListener {
            startActivity(
                Intent(activity, ListVocabularyActivity::class.java)
                    .putExtra(IntentConstants.extraKeys.tableKey, VocabularyDatabase.tableA1)
            )
        }
        binding.btnOpenA2.setOnClickListener {
            startActivity(
                Intent(activity, ListVocabularyActivity::class.java)
                    .putExtra(IntentConstants.extraKeys.tableKey, VocabularyDatabase.tableA2)
            )
        }
        binding.btnOpenB1.setOnClickListener {
            startActivity(
                Intent(activity, ListVocabularyActivity::class.java)
                    .putExtra(IntentConstants.extraKeys.tableKey, VocabularyDatabase.tableB1)
            )
        }
        binding.btnOpenB2.setOnClickListener {
            startActivity(
                Intent(activity, ListVocabularyActivity::class.java)
                    .putExtra(IntentConstants.extraKeys.tableKey, VocabularyDatabase.tableB2)
            )
        }
        binding.btnOpenC1.setOnClickListener {
            startActivity(
                Intent(activity, ListVocabularyActivity::class.java)
                    .putExtra(IntentConstants.extraKeys.tableKey, VocabularyDatabase.tableC1)
            )
        }
        binding.btnOpenC2.setOnClickListener {
            startActivity(
                Intent(activity, ListVocabularyActivity::class.java)
                    .putExtra(IntentConstants.extraKeys.tableKey, VocabularyDatabase.tableC2)
            )
        }

        binding.btnOpenMyVocabulary.setOnClickListener {
            Toast.makeText(
                activity,
                "The feature updated in the next version!",
                Toast.LENGTH_SHORT
            ).show()
        }
        binding.btnInviteFriend.setOnClickListener {
            Utils.shareApp(it.context)
        }
        binding.btnRateApp.setOnClickListener {
            Utils.openAppInStore(it.context)
        }
        // Both the learned and search screens use the same custom animations;
        // overridePendingTransition must come right after startActivity to apply to that
        // transition.
        binding.btnWordLearned.setOnClickListener {
            startActivity(Intent(activity, LearnedActivity::class.java))
            activity?.overridePendingTransition(R.anim.animation_left, R.anim.animation_right)
        }
        binding.btnOpenSearch.setOnClickListener {
            startActivity(Intent(activity, SearchActivity::class.java))
            activity?.overridePendingTransition(R.anim.animation_left, R.anim.animation_right)
        }
    }

    override fun onResume() {
        super.onResume()
        // The coroutine belongs to the fragment's lifecycle scope, so it is cancelled when the
        // fragment is destroyed but not merely when its view is destroyed.
        lifecycleScope.launch {
            // Refresh the learned-word counts after a short delay
             delay(1500)
            // By the time the delay ends the user may have left, so these checks guard the binding
            // and the activity!! below. Each new resume launches another refresh, so counts change
            // after returning from a screen where words were marked learned.
            if (activity != null && isAdded && isResumed){

                val database = VocabularyDatabase(activity!!)
                // The word_learned string is used as a MessageFormat pattern, and the count for
                // that level's prefixed table fills argument 0.
                binding.tvNumberA1Learned.text = MessageFormat.format(
                    getString(R.string.word_learned),
                database.countLearningWords(VocabularyDatabase.wordTablePrefix + VocabularyDatabase.tableA1)
                )
                binding.tvNumberA2Learned.text = MessageFormat.format(
                    getString(R.string.word_learned),
                    database.countLearningWords(VocabularyDatabase.wordTablePrefix + VocabularyDatabase.tableA2)
                )

                binding.tvNumberB1Learned.text = MessageFormat.format(
                    getString(R.string.word_learned),
                    database.countLearningWords(VocabularyDatabase.wordTablePrefix + VocabularyDatabase.tableB1)
                )
                binding.tvNumberB2Learned.text = MessageFormat.format(
                    getString(R.string.word_learned),
                    database.countLearningWords(VocabularyDatabase.wordTablePrefix + VocabularyDatabase.tableB2)
                )
                binding.tvNumberC1Learned.text = MessageFormat.format(
                    getString(R.string.word_learned),
                    database.countLearningWords(VocabularyDatabase.wordTablePrefix + VocabularyDatabase.tableC1)
                )

                binding.tvNumberC2Learned.text = MessageFormat.format(
                    getString(R.string.word_learned),
                    database.countLearningWords(VocabularyDatabase.wordTablePrefix + VocabularyDatabase.tableC2)
                )
            }
        }
    }
}
