package com.calnovo.baseapplication.home.presentation.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.base.presentation.activity.BaseActivity
import ui.binding.ActivityHomeBinding

/**
 * The launcher: the home screen's bottom bar, open on the tab given by TAB_MENU_ID_EXTRA (the shop
 * by default).
 */
class HomeActivity : BaseActivity() {

    private lateinit var binding: ActivityHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.bottomBar.inflateMenu(R.menu.menu_home_bottom_bar)
        selectTab(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        selectTab(intent)
    }

    private fun selectTab(intent: Intent) {
        binding.bottomBar.selectedItemId = intent.getIntExtra(TAB_MENU_ID_EXTRA, R.id.menu_shop)
    }

    companion object {
        const val TAB_MENU_ID_EXTRA = "TAB_MENU_ID_EXTRA"

        /** Brings the home screen back to the front, on the tab [tabMenuId]. */
        fun getCallingIntent(context: Context, tabMenuId: Int = R.id.menu_shop): Intent =
            Intent(context, HomeActivity::class.java)
                .putExtra(TAB_MENU_ID_EXTRA, tabMenuId)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }
}
