/*
 * Parcelable base for list items whose type selects the adapter's view type, defaulting to
 * TYPE_NULL.
 */
package school.lg.overseas.school.base.v3

import android.os.Parcelable

/**
 * 数据基类
 */
abstract class BaseModel : Parcelable {

    companion object {

        /**
         * 空类型
         */
        const val TYPE_NULL = 0
    }

    open val type: Int
        get() = TYPE_NULL

}
