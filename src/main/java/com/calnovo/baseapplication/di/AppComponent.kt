package com.calnovo.baseapplication.di

import android.app.Application
import com.calnovo.baseapplication.issue.domain.magazineprofile.MagazineProfileInteractor
import com.calnovo.baseapplication.purchases.domain.RestorePurchasesInteractor
import com.calnovo.identity.AccountStore
import com.calnovo.payments.PaymentsService
import com.calnovo.sdk.presentation.events.EventManager
import com.calnovo.services.StoreService
import ee.CalnovoSdkRepository
import dagger.BindsInstance
import dagger.Component
import dagger.MembersInjector
import javax.inject.Singleton
import playbilling.PlayBillingClient
import xe.ReaderSdk

@Singleton
@Component(modules = [MembersInjectorsModule::class, BackendModule::class, ViewModelModule::class, ReaderSdkModule::class])
interface AppComponent {

    /** Sets the @Inject members of a screen, by the screen's class (see MembersInjectorsModule). */
    val membersInjectors: Map<Class<*>, @JvmSuppressWildcards MembersInjector<*>>

    /** The sign-in service's stand-in, whose session tells whether a reader is signed in. */
    val accountStore: AccountStore

    /** The magazine profile's logic, as the app's screens get it. */
    val magazineProfileInteractor: MagazineProfileInteractor

    /** The default view model factory of the Compose screens' activities. */
    val viewModelFactory: ViewModelFactory

    /** Restoring the Google purchases, as the app's screens get it. */
    val restorePurchasesInteractor: RestorePurchasesInteractor

    /** The stand-ins of the store backend, the payments provider, Google billing and the reader SDK's events. */
    val storeService: StoreService
    val paymentsService: PaymentsService
    val playBillingClient: PlayBillingClient
    val eventManager: EventManager

    /** The reader SDK's set-up and its issue actions, as the Application gets them at start. */
    val readerSdk: ReaderSdk
    val calnovoSdkRepository: CalnovoSdkRepository

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance application: Application): AppComponent
    }
}
