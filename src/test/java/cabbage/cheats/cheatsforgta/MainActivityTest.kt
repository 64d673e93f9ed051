/*
 * Each test gets a fresh MainActivity, since JUnit makes a new instance per test and the fields
 * are set up when it is constructed. tap() selects a tab and drains the main looper so the pager
 * switch takes effect. checkTab() then reads the shown fragment's list through its adapter and
 * compares row i with item i of three string arrays. That only works while the arrays stay
 * aligned, which the last test enforces.
 */
package cabbage.cheats.cheatsforgta

import android.os.Looper
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.widget.ListView
import android.widget.TextView
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val tabs = activity.findViewById<TabLayout>(R.id.sliding_tabs)!!
    private val pager = activity.findViewById<ViewPager>(R.id.viewPager)!!

    private fun tap(position: Int) {
        tabs.getTabAt(position)!!.select()
        // Selecting posts work to the main looper; without idling, the pager and its page would
        // still show the old tab.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shownPage() = (pager.adapter as MFragmentPagerAdapter).getItem(pager.currentItem)

    /** Taps the tab, then checks every row of the list it shows and the banner under it. */
    private fun checkTab(position: Int, codesArray: Int, listId: Int, adId: Int) {
        tap(position)
        val view = shownPage().view!!
        val list = view.findViewById<ListView>(listId)
        val names = activity.resources.getStringArray(R.array.cheat_names)
        val phones = activity.resources.getStringArray(R.array.cell_phone_codes)
        val codes = activity.resources.getStringArray(codesArray)
        // There must be one row per cheat name; for example, 40 names need exactly 40 rows.
        assertEquals(names.size, list.adapter.count)
        for (i in names.indices) {
            val row = list.adapter.getView(i, null, list)
            assertEquals(names[i], row.findViewById<TextView>(R.id.cheatNameTextView).text.toString())
            assertEquals(phones[i], row.findViewById<TextView>(R.id.cellphonecodes).text.toString())
            assertEquals(codes[i], row.findViewById<TextView>(R.id.pcconsolecommand).text.toString())
        }
        // With the ads stub, request stays null until loadAd is called, so this proves the
        // fragment asked for a banner.
        assertNotNull(view.findViewById<AdView>(adId).request)
    }

    @Test
    fun startShowsActionBarAndThreeTabsInOrder() {
        assertNotNull(activity.supportActionBar)
        assertEquals(listOf("PC", "PS3/PS4", "Xbox One/360"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(0, pager.currentItem)
        // Only MobileAds.initialize sets appId, so a non-null value means setup called it.
        assertNotNull(MobileAds.appId)
    }

    @Test
    fun pcTabListsPcCodes() = checkTab(0, R.array.pc_cheat_codes, R.id.pccheatslist, R.id.adView)

    @Test
    fun psTabListsPlayStationCodes() = checkTab(1, R.array.ps_console_codes, R.id.pscheatslist, R.id.adView_2)

    @Test
    fun xboxTabListsXboxCodes() = checkTab(2, R.array.xbox_console_codes, R.id.xboxcheatslist, R.id.adView_3)

    @Test
    fun tappingATabOrSwipingThePagerSwitchesPlatform() {
        tap(2)
        assertEquals(2, pager.currentItem)
        assertTrue(shownPage() is XboxCheatsFragment)
        // This checks the opposite direction: moving the pager must move the selected tab too,
        // once the looper is drained.
        pager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, tabs.selectedTabPosition)
        assertTrue(shownPage() is PSCCchetasFragment)
    }

    @Test
    fun factoriesPutTheirArgumentsAsTheirCommentsSay() {
        for (fragment in listOf(PCCheatsFragment.newInstance("a", "b"), XboxCheatsFragment.newInstance("a", "b"))) {
            assertEquals("a", fragment.arguments!!.getString("param1"))
            assertEquals("b", fragment.arguments!!.getString("param2"))
        }
        // Unlike the other two factories, the PS one is expected to store no arguments at all.
        assertTrue(PSCCchetasFragment.newInstance("a", "b").arguments!!.isEmpty)
    }

    @Test
    fun theFiveArraysHaveOneItemPerCheat() {
        val sizes = listOf(R.array.cheat_names, R.array.cell_phone_codes, R.array.pc_cheat_codes,
            R.array.ps_console_codes, R.array.xbox_console_codes).map { activity.resources.getStringArray(it).size }
        assertTrue(sizes[0] > 0)
        // Every size must equal the first, which must be positive; sizes 40, 40, 39, 40, 40 fail
        // at the third.
        assertEquals(List(5) { sizes[0] }, sizes)
    }
}
