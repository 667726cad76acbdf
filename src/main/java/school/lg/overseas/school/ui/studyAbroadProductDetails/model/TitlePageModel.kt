/*
 * Carries four strings, id, title, subtitle and image, across a Parcel as a BaseModel.
 */
package school.lg.overseas.school.ui.studyAbroadProductDetails.model

import android.os.Parcel
import android.os.Parcelable

import school.lg.overseas.school.base.v3.BaseModel

class TitlePageModel(var id: String,
                     var title: String,
                     var subTitle: String,
                     var image: String) : BaseModel() {

    companion object CREATOR : Parcelable.Creator<TitlePageModel> {
        override fun createFromParcel(parcel: Parcel): TitlePageModel {
            // Reads the strings in the order writeToParcel writes them, id first and image fourth;
            // reordering only one side would swap fields, e.g. a title landing in id.
            return TitlePageModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TitlePageModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // run makes the Parcel the receiver, so each write below goes to it.
        parcel.run {
            writeString(id)
            writeString(title)
            writeString(subTitle)
            writeString(image)
        }
    }
}
