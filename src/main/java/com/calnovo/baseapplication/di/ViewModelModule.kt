/*
 * Puts each listed view model into the map of providers keyed by class that ViewModelFactory
 * receives; the factory looks the requested class up there and calls get() on the provider it
 * finds.
 */
package com.calnovo.baseapplication.di

import androidx.lifecycle.ViewModel
import com.calnovo.baseapplication.profile.presentation.viewmodel.DownloadPreferencesViewModel
import com.calnovo.baseapplication.profile.presentation.viewmodel.LibraryPreferencesViewModel
import com.calnovo.baseapplication.profile.presentation.viewmodel.NotificationsPreferencesViewModel
import com.calnovo.baseapplication.profile.presentation.viewmodel.PreferencesViewModel
import com.calnovo.baseapplication.profile.presentation.viewmodel.ProfileViewModel
import com.calnovo.baseapplication.profile.presentation.viewmodel.ReaderPreferencesViewModel
import com.calnovo.baseapplication.profile.presentation.viewmodel.SupportViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/** The view models ViewModelFactory builds, by class. */
@Module
interface ViewModelModule {

    /**
     * The key is the class viewModel() asks for; a view model not listed here makes
     * ViewModelFactory fail with "No view model bound".
     */
    @Binds @IntoMap @ViewModelKey(ProfileViewModel::class)
    fun profile(model: ProfileViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(PreferencesViewModel::class)
    fun preferences(model: PreferencesViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(LibraryPreferencesViewModel::class)
    fun libraryPreferences(model: LibraryPreferencesViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(DownloadPreferencesViewModel::class)
    fun downloadPreferences(model: DownloadPreferencesViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(NotificationsPreferencesViewModel::class)
    fun notificationsPreferences(model: NotificationsPreferencesViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(ReaderPreferencesViewModel::class)
    fun readerPreferences(model: ReaderPreferencesViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(SupportViewModel::class)
    fun support(model: SupportViewModel): ViewModel
}
