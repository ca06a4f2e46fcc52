/*
 * Shows an informational screen with a toolbar that has a back button and a payment-info title,
 * and reports a screen view to analytics. The onCreate method inflates the view binding and sets
 * it as content before it sets up the toolbar and tracks the screen. The screen has no presenter,
 * and callers start it with the companion's intent.
 */
package com.calnovo.baseapplication.purchases.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import ui.binding.ActivityGiapMigrationInfoBinding
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.base.presentation.activity.BaseActivity
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.core.presentation.view.CalnovoToolbar
import analytics.AnalyticsTracker

class GiapMigrationInfoActivity : BaseActivity() {
    private lateinit var toolbar: CalnovoToolbar
    private lateinit var rootView: View
    private lateinit var binding: ActivityGiapMigrationInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootView = findViewById(android.R.id.content)
        binding = ActivityGiapMigrationInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar lookup must come after setContentView, because before that the view would
        // not be found and the lateinit field could not be filled.
        setToolbar()
        trackScreen()
    }

    override val presenter: BasePresenter<*>? get() {
        return null
    }

    private fun setToolbar() {
        toolbar = findViewById(R.id.toolbar)
        toolbar.withActivity(this)
            .withBackNavigation(true)
            .withBackNavigation(true)
            .withTitle(getString(R.string.payment_info_title))
    }

    /**
     * The params are ignored; the section and subsection always come from fixed string resources.
     */
    fun trackScreen(vararg params: String?) {
        val section: String = getString(R.string.an_more)
        val subsection: String = getString(R.string.an_giap_migration_info)
        AnalyticsTracker.trackScreen(section, subsection)
    }

    companion object {
        fun getCallingIntent(context: Context) =  Intent(context, GiapMigrationInfoActivity::class.java)
    }
}
