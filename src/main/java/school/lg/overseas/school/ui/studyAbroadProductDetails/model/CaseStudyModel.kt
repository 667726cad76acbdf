/*
 * Holds one admission case and makes it Parcelable by hand. writeToParcel writes the six fields in
 * constructor order, and CREATOR reads them back in that same order, so adding, removing or
 * reordering a field means changing both.
 */
package school.lg.overseas.school.ui.studyAbroadProductDetails.model

import android.os.Parcel
import android.os.Parcelable

import school.lg.overseas.school.base.v3.BaseModel

// One admission case shown under a study-abroad product.
class CaseStudyModel(var id: String?,
                     var name: String?,
                     var oldSchool: String?,
                     var abroadSchool: String?,
                     var tags: MutableList<String>?,
                     var image: String?) : BaseModel() {

    /**
     * The companion keeps the name CREATOR, which the Parcelable contract looks up.
     */
    companion object CREATOR : Parcelable.Creator<CaseStudyModel> {
        override fun createFromParcel(parcel: Parcel): CaseStudyModel {
            // The reads must stay in the same order as the writes in writeToParcel.
            return CaseStudyModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CaseStudyModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(oldSchool)
        parcel.writeString(abroadSchool)
        // Paired with createStringArrayList on the read side, so a null tags list comes back null.
        parcel.writeStringList(tags)
        parcel.writeString(image)
    }
}
