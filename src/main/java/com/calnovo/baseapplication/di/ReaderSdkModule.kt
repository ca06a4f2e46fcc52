package com.calnovo.baseapplication.di

import com.calnovo.baseapplication.initialization.data.repository.ReaderSdkManager
import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import xe.ReaderSdk

/** One ReaderSdkManager for the app: its trackers and its initialisation share one configuration. */
@Module
interface ReaderSdkModule {

    @Binds @Singleton
    fun readerSdk(manager: ReaderSdkManager): ReaderSdk
}
