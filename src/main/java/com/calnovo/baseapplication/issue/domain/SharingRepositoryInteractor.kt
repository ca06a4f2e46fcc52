package com.calnovo.baseapplication.issue.domain

import javax.inject.Inject
import pi.SharingRepository

/** Sharing, as the reader's set-up gets it. */
class SharingRepositoryInteractor @Inject constructor(val sharingRepository: SharingRepository)
