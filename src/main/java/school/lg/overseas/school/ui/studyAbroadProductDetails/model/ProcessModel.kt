/*
 * Parcelable holder for one string, the image source ProcessFragment hands to Glide.
 */
package school.lg.overseas.school.ui.studyAbroadProductDetails.model

import android.os.Parcel
import android.os.Parcelable

import school.lg.overseas.school.base.v3.BaseModel

class ProcessModel(var data: String) : BaseModel() {
    companion object CREATOR : Parcelable.Creator<ProcessModel> {
        override fun createFromParcel(parcel: Parcel): ProcessModel {
            return ProcessModel(parcel.readString()!!)
        }

        /**
         * Gives Parcel a null-filled array of the asked size to fill when reading arrays of this
         * type.
         */
        override fun newArray(size: Int): Array<ProcessModel?> {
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
