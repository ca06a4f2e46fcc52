/*
 * Registers, for each screen with @Inject members, Dagger's members injector in a map keyed by the
 * screen's class, which AppComponent exposes as membersInjectors. Each provider takes the typed
 * injector Dagger generates and returns it widened to MembersInjector<*>, so all entries share one
 * map value type.
 */
package com.calnovo.baseapplication.di

import com.calnovo.baseapplication.issue.presentation.view.activity.CampaignIssueListActivity
import com.calnovo.baseapplication.issue.presentation.view.activity.FreeTrialActivity
import com.calnovo.baseapplication.issue.presentation.view.activity.FollowedPublicationsActivity
import com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivity
import com.calnovo.baseapplication.issue.presentation.view.activity.PublicationIssueListActivity
import com.calnovo.baseapplication.issue.presentation.view.activity.RecommendedIssuesListActivity
import com.calnovo.baseapplication.issue.presentation.view.activity.TocListActivity
import com.calnovo.baseapplication.purchases.presentation.activity.PaymentSummaryActivity
import com.calnovo.baseapplication.thankyou.presentation.ThankYouActivity
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity
import com.calnovo.baseapplication.user.presentation.view.fragment.SignInFormFragment
import com.calnovo.baseapplication.user.presentation.view.fragment.SignUpFragment
import dagger.MembersInjector
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/** One entry per screen with @Inject members; BaseActivity looks its own class up before onCreate. */
@Module
object MembersInjectorsModule {

    /**
     * The key must be the screen's exact runtime class: BaseActivity looks itself up with
     * javaClass, so a subclass of a listed screen finds no entry and its members stay unset unless
     * it gets its own entry.
     */
    @Provides @IntoMap @ClassKey(CampaignIssueListActivity::class)
    fun campaignIssueList(injector: MembersInjector<CampaignIssueListActivity>): MembersInjector<*> = injector

    @Provides @IntoMap @ClassKey(PublicationIssueListActivity::class)
    fun publicationIssueList(injector: MembersInjector<PublicationIssueListActivity>): MembersInjector<*> = injector

    @Provides @IntoMap @ClassKey(RecommendedIssuesListActivity::class)
    fun recommendedIssuesList(injector: MembersInjector<RecommendedIssuesListActivity>): MembersInjector<*> = injector

    @Provides @IntoMap @ClassKey(FollowedPublicationsActivity::class)
    fun followedPublications(injector: MembersInjector<FollowedPublicationsActivity>): MembersInjector<*> = injector

    @Provides @IntoMap @ClassKey(MagazineProfileActivity::class)
    fun magazineProfile(injector: MembersInjector<MagazineProfileActivity>): MembersInjector<*> = injector

    @Provides @IntoMap @ClassKey(TocListActivity::class)
    fun tocList(injector: MembersInjector<TocListActivity>): MembersInjector<*> = injector

    @Provides @IntoMap @ClassKey(AuthenticationActivity::class)
    fun authentication(injector: MembersInjector<AuthenticationActivity>): MembersInjector<*> = injector

    /**
     * BaseActivity's lookup never reaches these fragment entries, since it uses only the
     * activity's own class.
     */
    @Provides @IntoMap @ClassKey(SignInFormFragment::class)
    fun signInForm(injector: MembersInjector<SignInFormFragment>): MembersInjector<*> = injector

    @Provides @IntoMap @ClassKey(SignUpFragment::class)
    fun signUp(injector: MembersInjector<SignUpFragment>): MembersInjector<*> = injector

    @Provides @IntoMap @ClassKey(FreeTrialActivity::class)
    fun freeTrial(injector: MembersInjector<FreeTrialActivity>): MembersInjector<*> = injector

    @Provides @IntoMap @ClassKey(ThankYouActivity::class)
    fun thankYou(injector: MembersInjector<ThankYouActivity>): MembersInjector<*> = injector

    /**
     * Dagger rejects two entries with the same class key at compile time, so each screen appears
     * once.
     */
    @Provides @IntoMap @ClassKey(PaymentSummaryActivity::class)
    fun paymentSummary(injector: MembersInjector<PaymentSummaryActivity>): MembersInjector<*> = injector
}
