/*
 * Carries an order's result between activities through hand-written parcelling: writeToParcel and
 * the CREATOR handle the nine fields in the same order.
 */
package df

import android.os.Parcel
import android.os.Parcelable

/** A completed order as the thank-you page shows it. Parcelable, so it travels as an extra. */
data class OrderResultView(
    val coverImage: String,
    val publicationName: String,
    val currencyCode: String,
    val orderAmount: Double,
    val isSinglePurchase: Boolean,
    val numberOfIssues: Int,
    val publicationId: Int,
    val issueId: Int,
    val issueName: String?,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The order here must match createFromParcel's reads exactly, since a moved field shifts every
     * value after it. The Boolean goes as an Int: 1 for true, 0 for false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coverImage)
        parcel.writeString(publicationName)
        parcel.writeString(currencyCode)
        parcel.writeDouble(orderAmount)
        parcel.writeInt(if (isSinglePurchase) 1 else 0)
        parcel.writeInt(numberOfIssues)
        parcel.writeInt(publicationId)
        parcel.writeInt(issueId)
        parcel.writeString(issueName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderResultView> {
            // The first three strings were written from non-null fields, hence the !!. Only
            // issueName may come back null.
            override fun createFromParcel(parcel: Parcel) = OrderResultView(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readDouble(),
                parcel.readInt() == 1, parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<OrderResultView>(size)
        }
    }
}
