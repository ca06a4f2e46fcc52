package com.calnovo.baseapplication.user.presentation.view.custom

/**
 * A form showing the legal text and the marketing opt-out: each resource takes the name of the app,
 * or of the publisher in the publisher's variant (which has no cookies policy).
 */
interface LegalInfoView {
    fun showLegalInformation(legalInformationResource: Int, optInResource: Int)

    fun showPublisherLegalInformation(legalInformationResource: Int, optInResource: Int)
}
