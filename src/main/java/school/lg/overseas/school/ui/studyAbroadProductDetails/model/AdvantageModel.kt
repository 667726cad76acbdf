/*
 * Wraps a single string so it can travel in a fragment's argument Bundle as a Parcelable
 * BaseModel.
 */
package school.lg.overseas.school.ui.studyAbroadProductDetails.model

import android.os.Parcel
import android.os.Parcelable

import school.lg.overseas.school.base.v3.BaseModel

class AdvantageModel(var data: String) : BaseModel() {
    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcel looks up
     * when rebuilding it.
     */
    companion object CREATOR : Parcelable.Creator<AdvantageModel> {
        override fun createFromParcel(parcel: Parcel): AdvantageModel {
            return AdvantageModel(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AdvantageModel?> {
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
