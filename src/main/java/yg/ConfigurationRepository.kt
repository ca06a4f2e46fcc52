package yg

import com.audiencemedia.app2022.R
import javax.inject.Inject
import zg.ResourcesRepository

/** The app's feature flags, set in res/values/settings.xml. */
class ConfigurationRepository @Inject constructor(private val resourcesRepository: ResourcesRepository) {

    /** The main Calnovo project rather than a white-label one. */
    fun isCalnovoProject(): Boolean = resourcesRepository.getBoolean(R.bool.is_calnovo_project)

    fun areRecommendationsEnabled(): Boolean = resourcesRepository.getBoolean(R.bool.recommendations_enabled)

    /** Newsstand mode: the app reads a newsstand's own offer, which has no tables of contents. */
    fun isNewsstandEnabled(): Boolean = resourcesRepository.getBoolean(R.bool.newsstand_enabled)

    fun isSharingEnabled(): Boolean = resourcesRepository.getBoolean(R.bool.sharing_enabled)

    fun isGooglePurchaseEnabled(): Boolean = resourcesRepository.getBoolean(R.bool.google_purchase_enabled)

    fun isFavoritesEnabled(): Boolean = resourcesRepository.getBoolean(R.bool.favorites_enabled)

    fun isNewsstandSelectorEnabled(): Boolean = resourcesRepository.getBoolean(R.bool.newsstand_selector_enabled)

    fun isDeliveryEmailNotificationEnabled(): Boolean = resourcesRepository.getBoolean(R.bool.delivery_email_notification_enabled)

    fun isMarketingEmailNotificationEnabled(): Boolean = resourcesRepository.getBoolean(R.bool.marketing_email_notification_enabled)

    /** The reader's reading modes: "pdf" (page images) and "html" (the stories' text). */
    fun getReadingModes(): List<String> = resourcesRepository.getString(R.string.reading_modes).split(",")

    /** Whether the support screen links to an external page. */
    fun hasExternalUrl(): Boolean = resourcesRepository.getString(R.string.external_url).isNotEmpty()

    /** The reader's page images (PDF) and text modes, as the reading modes offer them. */
    fun isPdfModeEnabled(): Boolean = "pdf" in getReadingModes()

    fun isTextModeEnable(): Boolean = "html" in getReadingModes()

    fun isArticleSharingEnabled(): Boolean = resourcesRepository.getBoolean(R.bool.article_sharing_enabled)

    /** Where shared article links point (the article's id follows); empty shares the story without a link. */
    fun getArticleShareUrl(): String = resourcesRepository.getString(R.string.article_share_url)

    fun isArticleShareRestricted(): Boolean = resourcesRepository.getBoolean(R.bool.article_share_restricted)

    /** The metered paywall leads to the all-you-can-read subscription rather than the profile. */
    fun isAycrSubscriptionEnabled(): Boolean = resourcesRepository.getBoolean(R.bool.aycr_subscription_enabled)
}
