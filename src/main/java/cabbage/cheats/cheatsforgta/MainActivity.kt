/*
 * Builds the main screen: a tab strip bound to a view pager with one cheat-list fragment per
 * platform, then starts the mobile ads SDK.
 */
package cabbage.cheats.cheatsforgta

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity

import com.google.android.gms.ads.MobileAds

class MainActivity : AppCompatActivity() {

    //    Views
    private lateinit var tabs: TabLayout
    private lateinit var viewPager: ViewPager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        tabs = findViewById(R.id.sliding_tabs) as TabLayout
        viewPager = findViewById(R.id.viewPager) as ViewPager
        val adapter = MFragmentPagerAdapter(supportFragmentManager)

        // Call order sets page and tab order: PCCheatsFragment at index 0, PSCCchetasFragment at
        // 1, XboxCheatsFragment at 2.
        adapter.addFragment(PCCheatsFragment(), "PC")
        adapter.addFragment(PSCCchetasFragment(), "PS3/PS4")
        adapter.addFragment(XboxCheatsFragment(), "Xbox One/360")

        viewPager.adapter = adapter
        // Runs after the adapter is set, so the tabs are created from the adapter's page titles.
        tabs.setupWithViewPager(viewPager)

        // The SDK starts here, while each fragment builds and loads its own ad request on its own
        // ad view.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX\n")
    }
}
