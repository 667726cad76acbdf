/*
 * A flat row for a multi-type list, where the item type is whatever viewType holds.
 */
package school.lg.overseas.school.bean.found

import com.chad.library.adapter.base.entity.MultiItemEntity

//实体布局
data class ApplyModel(
        var viewType:Int,
        var catId:String,//一级
        var id:String,//二级
        var name:String,
        var pid:String
): MultiItemEntity {
        /**
         * Because viewType is a var, changing it changes the reported type.
         */
        override fun getItemType(): Int
                = viewType
}
