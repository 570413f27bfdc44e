/*
 * Base for fragments: onCreate initializes the shared preference from the host context, which
 * throws if the fragment is unattached, so sharedPreference is unusable before that. onResume,
 * onStop and onDestroy log with the concrete class name as TAG.
 */
package oxford3000.vocabulary.common.baseclass

import android.os.Bundle
import androidx.fragment.app.Fragment
import oxford3000.vocabulary.common.utils.LogHelper
import oxford3000.vocabulary.common.utils.SharePreference

abstract class BaseFragment : Fragment() {

    lateinit var sharedPreference: SharePreference
    var TAG = this::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreference = SharePreference.instance.initialize(requireContext())
    }

    override fun onDestroy() {
        LogHelper.logger.logWithTag("onDestroy ", TAG)
        super.onDestroy()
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
