/*
 * Serves a fixed, prebuilt list of fragments to ViewPager2: the page count is the list size, and
 * page n is the nth fragment.
 */
package oxford3000.vocabulary.function.learned

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class LearnedPagerAdapter(var mFragmentList: List<Fragment>, activity: FragmentActivity) : FragmentStateAdapter(activity){
    override fun createFragment(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getItemCount(): Int {
        return mFragmentList.size
    }
}
