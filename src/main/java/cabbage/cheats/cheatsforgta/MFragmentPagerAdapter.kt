/*
 * Supplies the pager with an ordered set of fragments and their tab titles, kept in two parallel
 * lists. addFragment appends to both together, so index i of one always matches index i of the
 * other, and getItem, getCount and getPageTitle read them by position.
 */
package cabbage.cheats.cheatsforgta

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class MFragmentPagerAdapter(manager: FragmentManager): FragmentPagerAdapter(manager){
    //   This holds all the currently displayable views
    private val mFragmentList:MutableList<Fragment> = mutableListOf<Fragment>()

    //   This holds all the titles of our tabviews
    private val mFragmentTitleList:MutableList<String> = mutableListOf<String>()

    override fun getItem(position: Int): Fragment {
        return mFragmentList.get(position)
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    /**
     * Call order sets page order, and a single call per page keeps titles aligned with fragments.
     */
    fun addFragment(fragment:Fragment, title:String){
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }

    /**
     * The pager asks only for positions below getCount.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return mFragmentTitleList.get(position)
    }
}
