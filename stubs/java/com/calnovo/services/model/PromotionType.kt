// Stand-in for com.calnovo.services' PromotionType (the services library is not available): the
// introductory offer a subscription comes with. Parcelable, so it travels as an extra.
package com.calnovo.services.model

import android.os.Parcel
import android.os.Parcelable

sealed class PromotionType : Parcelable {

    data object FreeTrialOffer : PromotionType()

    data object SinglePaymentIntroductoryOffer : PromotionType()

    data object RecurrentPaymentIntroductoryOffer : PromotionType()

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(types.indexOf(this))

    companion object {
        private val types by lazy {
            listOf(FreeTrialOffer, SinglePaymentIntroductoryOffer, RecurrentPaymentIntroductoryOffer)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<PromotionType> {
            override fun createFromParcel(parcel: Parcel) = types[parcel.readInt()]

            override fun newArray(size: Int) = arrayOfNulls<PromotionType>(size)
        }
    }
}
