/*
 * Groups a list of ApplyModel entries under an id, name and pid, and serves as an expandable
 * adapter item fixed at type 0 and level 0.
 */
package school.lg.overseas.school.bean.found

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

data class ApplyChildModel(
    var data: List<ApplyModel>,
    val id: String,
    val name: String,
    val pid: String
) : AbstractExpandableItem<ApplyModel>(), MultiItemEntity {
    /**
     * A constant 0 gives every instance the same view type.
     */
    override fun getItemType(): Int {
        return 0
    }

    override fun getLevel(): Int {
        return 0
    }
}
