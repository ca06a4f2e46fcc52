/*
 * Checks which bottom-navigation tab HomeActivity selects: the shop tab for the launcher intent,
 * and otherwise the tab passed in the TAB_MENU_ID_EXTRA extra.
 */
package com.calnovo.baseapplication.home.presentation.view.activity

import android.content.Intent
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.base.presentation.custom.CalnovoBottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Builds and fully sets up a fresh HomeActivity for the given intent, then reads the bottom
     * bar's selected item id.
     */
    private fun selectedTab(intent: Intent) = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        .findViewById<CalnovoBottomNavigationView>(R.id.bottom_bar).selectedItemId

    @Test
    fun theLauncherOpensOnTheShopOrOnTheTabItIsGiven() {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Confirms first that the launcher intent targets HomeActivity, so the next assertion
        // tests that activity's default tab.
        assertEquals(HomeActivity::class.java.name, launcher.component!!.className)
        assertEquals(R.id.menu_shop, selectedTab(launcher))
        assertEquals(R.id.menu_read, selectedTab(Intent(app, HomeActivity::class.java).putExtra("TAB_MENU_ID_EXTRA", R.id.menu_read)))
    }
}
