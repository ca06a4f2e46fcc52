package com.calnovo.baseapplication.di

import com.calnovo.services.NewsstandsBackend
import dagger.Binds
import dagger.Module
import fi.NewsstandsService

/** The backend's services, answered by the in-process backend of stubs/. */
@Module
interface BackendModule {

    @Binds
    fun newsstandsService(backend: NewsstandsBackend): NewsstandsService
}
