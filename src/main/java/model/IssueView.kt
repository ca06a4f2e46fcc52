/*
 * Holds one issue's ids, names, cover and recommendation id, and writes them to a Parcel and reads
 * them back in one fixed order. The toIssueView extension fills it from an IssueItemDto by
 * position, with the DTO's id becoming issueId and name becoming issueName.
 */
package model

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.services.model.response.IssueItemDto

/**
 * An issue as the lists and the issue profile show it. Parcelable, so lists survive recreation and
 * the issue travels as an extra.
 */
data class IssueView(
    val issueId: Int = 0,
    val publicationId: Int = 0,
    val issueName: String? = null,
    val publicationName: String? = null,
    val coverImage: String? = null,
    val recommendationId: String? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(issueId)
        parcel.writeInt(publicationId)
        parcel.writeString(issueName)
        parcel.writeString(publicationName)
        parcel.writeString(coverImage)
        parcel.writeString(recommendationId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IssueView> {
            // Reads in the same order writeToParcel writes: two ints, then four strings. Moving
            // one write without its matching read would shift the values, putting publicationName
            // into issueName, for example.
            override fun createFromParcel(parcel: Parcel) = IssueView(
                parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<IssueView>(size)
        }
    }
}

fun IssueItemDto.toIssueView() = IssueView(id, publicationId, name, publicationName, coverImage, recommendationId)
