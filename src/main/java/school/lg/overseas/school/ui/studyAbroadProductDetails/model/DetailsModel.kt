/*
 * Carries one string, the HTML that DetailsFragment parses, across a Parcel.
 */
package school.lg.overseas.school.ui.studyAbroadProductDetails.model

import android.os.Parcel
import android.os.Parcelable

import school.lg.overseas.school.base.v3.BaseModel

class DetailsModel(var data: String) : BaseModel() {
    companion object CREATOR : Parcelable.Creator<DetailsModel> {
        override fun createFromParcel(parcel: Parcel): DetailsModel {
            // Reads back the one string writeToParcel wrote; the !! holds because data is a
            // non-null String, so null is never written.
            return DetailsModel(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DetailsModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(data)
    }
}
