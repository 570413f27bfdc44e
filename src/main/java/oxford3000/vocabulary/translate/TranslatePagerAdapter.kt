/*
 * Supplies the pages of TranslateActivity's pager, each a DictionaryWebFragment for the same
 * query. Positions 0 to 2 pass their own index as the second argument, and getItemCount limits the
 * pager to those three.
 */
package oxford3000.vocabulary.translate

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TranslatePagerAdapter(var query: String?, activity: FragmentActivity) :
    FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> DictionaryWebFragment.newInstance(query, 0)
            1 -> DictionaryWebFragment.newInstance(query, 1)
            2 -> DictionaryWebFragment.newInstance(query, 2)
            else -> DictionaryWebFragment.newInstance(query, 0)
        }
    }


    override fun getItemCount(): Int {
        return 3
    }


}
