package com.calnovo.baseapplication

import analytics.ReaderAnalyticsTracker
import android.app.Application
import com.calnovo.baseapplication.di.AppComponent
import com.calnovo.baseapplication.di.DaggerAppComponent

class CalnovoApplication : Application() {

    lateinit var component: AppComponent
        private set

    override fun onCreate() {
        super.onCreate()
        component = DaggerAppComponent.factory().create(this)
        // Trackers go in before the reader's initialisation builds its configuration; the thank-you
        // action needs the initialised SDK.
        component.readerSdk.run {
            addAnalyticTracker(ReaderAnalyticsTracker())
            initializeReader()
            setThankYouCallbackAction { issue -> component.calnovoSdkRepository.archiveIssue(issue.issueId) }
        }
    }
}
