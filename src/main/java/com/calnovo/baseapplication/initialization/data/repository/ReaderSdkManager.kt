/*
 * Adapts the reader SDK to the app. It builds one reader configuration lazily from repository
 * flags and wires in callbacks. The conversion box, paywall button and metered banner callbacks
 * open the magazine profile or subscription screens from the application context, and the first
 * two also log a CTA analytics event. Trackers must be added through addAnalyticTracker before
 * initializeReader, because initialize consumes readerConfiguration.build(). After that,
 * initializeReader registers the download pending intents, and setThankYouCallbackAction also goes
 * through CalnovoPro.sdk().
 */
package com.calnovo.baseapplication.initialization.data.repository

import android.app.Application
import android.content.Intent
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.aycrsubscriptionpage.presentation.AycrStartReadingActivity
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.issue.domain.SharingRepositoryInteractor
import com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivity
import com.calnovo.baseapplication.profile.presentation.view.ProfileActivity
import com.calnovo.baseapplication.story.domain.ArticleSwipeListener
import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.CalnovoProPreferences
import ac.ReaderCallbacks
import ah.UserManagerRepository
import model.IssueView
import ee.ReaderConfigurationRepository
import utils.ImageUrlBuilder
import analytics.AnalyticsTracker
import td.Tracker
import xe.ReaderSdk
import xg.PaywallDecision
import xg.PaywallDecisionFactory
import yg.ConfigurationRepository
import zg.ResourcesRepository
import javax.inject.Inject
import qi.ShareArticleListener
import java.util.HashMap

class ReaderSdkManager @Inject constructor(
    private val application: Application,
    private val userManagerRepository: UserManagerRepository,
    private val readerConfigurationRepository: ReaderConfigurationRepository,
    private val configurationRepository: ConfigurationRepository,
    private val resourcesRepository: ResourcesRepository,
    private val sharingRepositoryInteractor: SharingRepositoryInteractor,
    private val articleSwipeListener: ArticleSwipeListener,
) : ReaderSdk {

    /**
     * Because of lazy, the repository flags are read once, on the first access from
     * addAnalyticTracker or initializeReader. Later changes in the repositories do not reach this
     * builder. The same builder instance collects every tracker that gets added.
     */
    override val readerConfiguration: CalnovoConfiguration.Builder by lazy {
        CalnovoConfiguration.Builder(application)
            .enableBookmark(true)
            .enableNotifications(true)
            .enableTTS(true)
            .allowMobileDataDownloads(readerConfigurationRepository.canDownloadUsingCellular())
            .enableThumbnailsNavigation(readerConfigurationRepository.shouldEnableThumbnailNavigation())
            .setDefaultReaderMode(readerConfigurationRepository.getDefaultReadingModeForReaderSDK())
            .setDefaultAutoDeleteMode(readerConfigurationRepository.getAutoDeleteMode())
            .enablePdfMode(configurationRepository.isPdfModeEnabled())
            .enableTextMode(configurationRepository.isTextModeEnable())
            .enableShareStoryLink(getShareArticleListener())
            .enableConversionBoxAction { context, article, openReader ->
                startMagazineProfileFromConvertBox(
                    article.issueId,
                    article.publicationId,
                    openReader)

                // openReader feeds both the post-CMP flag of the intent and postCMSUpdate. So true
                // sets the destination to the issue reader and false sets it to the issue profile,
                // while the paywall flag is always false here.
                trackClickCTAArticleReader(
                    article.publicationId,
                    article.issueId,
                    article.id,
                    article.title,
                    article.publicationName,
                    resourcesRepository.getString(R.string.an_screen_article_reader),
                    openReader,
                    false,
                    article.isFeaturedArticle
                )
            }.enablePaywallConversionButtonAction { context, preview ->
                startMagazineProfileFromConvertBox(
                    preview.issueId,
                    preview.publicationId,
                    false
                )

                // The paywall button always opens the profile with the post-CMP flag false. It
                // logs the destination as the issue profile, with paywall true and featured false.
                trackClickCTAArticleReader(
                    preview.publicationId,
                    preview.issueId,
                    preview.id,
                    preview.title,
                    preview.publicationName,
                    resourcesRepository.getString(R.string.an_screen_article_reader),
                    postCMSUpdate = false,
                    isPaywallVisible = true,
                    isFeaturedArticle = false
                )
            }
            .enableMeteredPaywallBannerAction { context, publicationId, issueId ->
                when (PaywallDecisionFactory().create(configurationRepository)) {
                    is PaywallDecision.MeteredPaywall -> startMagazineProfileFromMeteredPaywallConvertBox(
                        issueId,
                        publicationId
                    )

                    is PaywallDecision.AycrSubscription -> startAycrSubscriptionPage(issueId, publicationId)
                }
            }.setArticleSwipeListener(articleSwipeListener)
    }

    /**
     * Each call builds a new Intent carrying R.id.menu_read under TAB_MENU_ID_EXTRA, so each
     * pending-intent setter receives its own instance.
     */
    private fun getLibraryIntent() = Intent(application, HomeActivity::class.java).apply {
        putExtra(TAB_MENU_ID_EXTRA, R.id.menu_read)
    }

    private fun getProfileIntent() = Intent(application, ProfileActivity::class.java)

    /**
     * Both the sharing flag and the article-sharing flag must be on. If the article share URL is
     * non-empty and not restricted, the article listener is used. If the URL is empty, the story
     * listener is used. A non-empty but restricted URL, or either flag being off, gives null.
     */
    private fun getShareArticleListener(): ShareArticleListener? {
        return when {
            configurationRepository.isSharingEnabled() &&
                    configurationRepository.isArticleSharingEnabled() &&
                    configurationRepository.getArticleShareUrl()
                        .isNotEmpty() && !configurationRepository.isArticleShareRestricted() -> {
                sharingRepositoryInteractor.sharingRepository.getArticleShareListener()
            }

            configurationRepository.isSharingEnabled() &&
                    configurationRepository.isArticleSharingEnabled() &&
                    configurationRepository.getArticleShareUrl().isEmpty() -> {
                sharingRepositoryInteractor.sharingRepository.getStoryShareListener()
            }

            else -> null
        }
    }

    /**
     * Arguments are positional. The first two string resources are passed through
     * ImageUrlBuilder.build, and the newsstand id is read from the user manager at the moment
     * initializeReader calls this.
     */
    private fun getCalnovoApiConfiguration() = CalnovoApiConfiguration(
        ImageUrlBuilder.build(resourcesRepository.getString(R.string.zenith_client_id)),
        ImageUrlBuilder.build(resourcesRepository.getString(R.string.zenith_client_secret)),
        userManagerRepository.getNewsstandId(),
        resourcesRepository.getInt(R.integer.zenith_application_id),
        resourcesRepository.getInt(R.integer.zenith_project_id),
        resourcesRepository.getString(R.string.zenith_host)
    )

    private fun startMagazineProfileFromConvertBox(
        issueId: Int,
        publicationId: Int,
        isPostCMPUpdate: Boolean
    ) {
        val magazineProfileIntent = MagazineProfileActivity.getCallingIntent(
            context = application,
            issue = IssueView(issueId = issueId, publicationId = publicationId),
            isPostCMPUpdate = isPostCMPUpdate
        )
        // The activity is started from the Application context rather than an Activity, which on
        // Android requires FLAG_ACTIVITY_NEW_TASK.
        magazineProfileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(magazineProfileIntent)
    }

    /**
     * This is reached from the metered banner when the paywall decision is MeteredPaywall. It sets
     * a source screen from an SDK string instead of a post-CMP flag.
     */
    private fun startMagazineProfileFromMeteredPaywallConvertBox(
        issueId: Int,
        publicationId: Int
    ) {
        val magazineProfileIntent = MagazineProfileActivity.getCallingIntent(
            context = application,
            issue = IssueView(issueId = issueId, publicationId = publicationId),
            sourceScreen = resourcesRepository.getString(
                com.calnovo.sdk.R.string.zsdk_an_value_sourcescreen_article_counter_cta
            )
        )
        magazineProfileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(magazineProfileIntent)
    }

    /**
     * This is reached from the metered banner when the paywall decision is AycrSubscription, and
     * it opens the subscription page instead of the profile.
     */
    private fun startAycrSubscriptionPage(issueId: Int, publicationId: Int) {
        val aycrSubscriptionIntent = AycrStartReadingActivity.getCallingIntent(
            application,
            issueId,
            publicationId
        )
        aycrSubscriptionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(aycrSubscriptionIntent)
    }

    private fun trackClickCTAArticleReader(
        publicationId: Int,
        issueId: Int,
        articleId: Int,
        articleName: String,
        publicationName: String,
        sourceScreen: String,
        postCMSUpdate: Boolean,
        isPaywallVisible: Boolean,
        isFeaturedArticle: Boolean
    ) {
        // Keys and values come from string resources, with numbers and booleans converted by
        // toString. If two resources resolved to the same key, the later put would overwrite the
        // earlier one.
        val propertyMap: MutableMap<String, String> = HashMap()
        propertyMap[resourcesRepository.getString(
            R.string.an_param_publication_id
        )] = publicationId.toString()
        propertyMap[resourcesRepository.getString(R.string.an_param_issue_id)] =
            issueId.toString()
        propertyMap[resourcesRepository.getString(
            R.string.an_param_article_id
        )] = articleId.toString()
        propertyMap[resourcesRepository.getString(
            com.calnovo.sdk.R.string.an_param_article_name
        )] = articleName
        propertyMap[resourcesRepository.getString(
            com.calnovo.sdk.R.string.an_param_publication_name
        )] = publicationName
        propertyMap[resourcesRepository.getString(
            com.calnovo.sdk.R.string.an_param_source_screen
        )] = sourceScreen
        // The destination depends only on postCMSUpdate. For example, true maps to the issue
        // reader screen name and false to the issue profile screen name.
        if (postCMSUpdate) {
            propertyMap[resourcesRepository.getString(
                R.string.an_param_dest_screen
            )] = resourcesRepository.getString(
                R.string.an_screen_issue_reader
            )
        } else {
            propertyMap[resourcesRepository.getString(
                R.string.an_param_dest_screen
            )] = resourcesRepository.getString(
                R.string.an_screen_issue_profile
            )
        }
        // Booleans are logged as the strings "true" or "false".
        propertyMap[resourcesRepository.getString(
            R.string.an_param_paywall
        )] = isPaywallVisible.toString()
        propertyMap[resourcesRepository.getString(
            R.string.an_param_featured_article
        )] = isFeaturedArticle.toString()
        // Every CTA click from the reader is sent under the single event name an_click_cta, and
        // the property map tells the cases apart.
        AnalyticsTracker.trackEvent(
            resourcesRepository.getString(R.string.an_click_cta),
            propertyMap
        )
    }

    /**
     * initializeReader hands readerConfiguration.build() to CalnovoPro. A tracker meant for that
     * configuration has to be added before initializeReader runs.
     */
    override fun addAnalyticTracker(tracker: Tracker) {
        // Accessing readerConfiguration here creates the lazy builder if it does not exist yet,
        // reading the repository flags at that moment.
        readerConfiguration.addTracker(tracker)
    }

    override fun initializeReader() {
        // build() is taken from the same lazy builder, so any tracker added after this point is
        // not part of the configuration handed to CalnovoPro.
        CalnovoPro.initialize(
            application,
            getCalnovoApiConfiguration(),
            readerConfiguration.build(),
            ReaderCallbacks.create()
        )
        // The engine is reached through CalnovoPro.sdk() only after initialize above. Download
        // completed, error, progress and no-internet intents open the home screen on the menu_read
        // tab. Paused for mobile data opens the profile.
        CalnovoPro.sdk().engine.setDownloadCompletedPendingIntent(getLibraryIntent())
        CalnovoPro.sdk().engine.setDownloadErrorPendingIntent(getLibraryIntent())
        CalnovoPro.sdk().engine.setDownloadProgressPendingIntent(getLibraryIntent())
        CalnovoPro.sdk().engine.setDownloadPausedMobileDataPendingIntent(getProfileIntent())
        CalnovoPro.sdk().engine.setDownloadPausedNoInternetPendingIntent(getLibraryIntent())
    }

    override fun setThankYouCallbackAction(
        action: (CalnovoProPreferences.IssueViewIdentifier) -> Unit
    ) {
        // The caller's action is wrapped in a lambda that forwards the issue identifier unchanged.
        // It is registered between two string resource ids from this app.
        CalnovoPro.sdk().preferences.setThankYouForReadingButtonAction(
            R.string.archive_this_issue,
            { identifier -> action(identifier) },
            R.string.archived_successfully
        )
    }

    companion object {
        /**
         * This key is used only by getLibraryIntent to carry the menu item id.
         */
        private const val TAB_MENU_ID_EXTRA = "TAB_MENU_ID_EXTRA"
    }
}
