/*
 * RecyclerView adapter over a list of BaseModel items. Each position's view type comes from its
 * model's type, the subclass builds a holder for that type, and binding hands that position's
 * model to the holder.
 */
package school.lg.overseas.school.base.v3

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter(private var models: List<BaseModel>) : RecyclerView.Adapter<BaseViewHolder<BaseModel>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseModel> {
        // onCreate runs once per new holder, before any bind, while onBind runs again each time
        // the holder is reused.
        var holder = onCreateViewHolder(parent.context, parent, viewType)
        holder.onCreate(parent.context)
        return holder
    }

    abstract fun onCreateViewHolder(
        context: Context?,
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseModel>

    override fun onBindViewHolder(holder: BaseViewHolder<BaseModel>, position: Int) {
        holder.onBind(models[position])
    }

    override fun getItemCount(): Int = models.size

    /**
     * Models that don't override type all report TYPE_NULL, 0.
     */
    override fun getItemViewType(position: Int): Int = models[position].type
}
