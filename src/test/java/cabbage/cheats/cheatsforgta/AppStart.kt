/*
 * The activity is fully set up, and the main looper is drained after the tab tap, before anything
 * is read. Rows come from the list's adapter rather than its laid-out children, so every row
 * prints, even those off screen, and texts() flattens each row into its TextViews in tree order.
 */
package cabbage.cheats.cheatsforgta

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app under Robolectric, its host here; not part of the plain test run (see README).
 * With -Dtab=N it taps tab N first. Prints what the screen shows and saves it to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    /**
     * Depth-first walk: a TextView, buttons included, gives its text, a ViewGroup gives its
     * children's texts in child order, and any other view gives nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun run() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.sliding_tabs)!!
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)!!
        // A missing property means tab 0. A non-number throws NumberFormatException, and a
        // position past the last tab makes getTabAt return null, so the !! throws.
        tabs.getTabAt(System.getProperty("tab", "0").toInt())!!.select()
        // Selecting a tab posts work to the main looper, so without idling here the pager would
        // still show the old page.
        shadowOf(Looper.getMainLooper()).idle()

        println("Action bar: ${activity.supportActionBar!!.title}")
        println("Tabs: " + (0 until tabs.tabCount).joinToString(" | ") {
            (if (it == tabs.selectedTabPosition) "[*] " else "") + tabs.getTabAt(it)!!.text
        })
        val page = (pager.adapter as MFragmentPagerAdapter).getItem(pager.currentItem).view!!
        // The page's first child must be a ListView, or this cast throws.
        val list = (page as ViewGroup).getChildAt(0) as ListView
        for (i in 0 until list.adapter.count) {
            println("${i + 1}. " + texts(list.adapter.getView(i, null, list)).joinToString(" | "))
        }

        val window = activity.window.decorView
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        // This draws real pixels only because of the NATIVE graphics mode set on the class.
        window.draw(Canvas(bitmap))
        // The target folder must already exist, relative to the working directory; PNG is
        // lossless, so the quality of 100 has no effect.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to target/screen.png")
    }
}
