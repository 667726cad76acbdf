/*
 * Binds Reading history records into item_lately rows, showing each record's title and its time
 * formatted as "yyyy-MM-dd HH:mm". A long press opens a delete confirmation carrying the record's
 * id and type. A tap opens the detail screen chosen by the record's type code, passing the record
 * id.
 */
package school.lg.overseas.school.ui.personal.lately;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.db.Reading;
import school.lg.overseas.school.ui.commitquestion.QuestionDetailActivity;
import school.lg.overseas.school.ui.found.activite.ActivitiesDetailActivity;
import school.lg.overseas.school.ui.other.KnowledgeDetailActivity;
import school.lg.overseas.school.ui.other.LatelyDeleteDialog;
import school.lg.overseas.school.ui.schoollib.MajorDetailsActivity;
import school.lg.overseas.school.ui.schoollib.SchoolDetailsActivity;
import school.lg.overseas.school.utils.TimeUtils;

public class LatelyAdapter extends BaseQuickAdapter<Reading, BaseViewHolder> {

    public LatelyAdapter() {
        super(R.layout.item_lately);
    }

    @Override
    protected void convert(BaseViewHolder helper, Reading item) {
        helper.setText(R.id.title, item.getTitle());
        // The stored time is parsed with Long.valueOf before formatting, so a value that is not
        // numeric throws here during binding.
        helper.setText(R.id.time, TimeUtils.longToString(Long.valueOf(item.getTime()), "yyyy-MM-dd HH:mm"));
        helper.getView(R.id.ll).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                LatelyDeleteDialog deleteDialog = new LatelyDeleteDialog(mContext, R.style.AlphaDialogAct);
                deleteDialog.setContext("确定删除该记录？", item.getId(), item.getType());
                deleteDialog.show();
                // Returning true consumes the long press, so the click listener on the same view
                // does not also open the detail screen.
                return true;
            }
        });
        helper.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Codes 0 to 4 each map to one detail screen, with 2 opening a question. Any other
                // code makes the tap do nothing.
                switch (item.getType()) {
                    case 0:
                        SchoolDetailsActivity.Companion.show(mContext, item.getId());
                        break;
                    case 1:
                        MajorDetailsActivity.start(mContext, item.getId());
                        break;
                    case 2:
                        QuestionDetailActivity.start(mContext, item.getId());
                        break;
                    case 3:
                        ActivitiesDetailActivity.start(mContext, item.getId());
                        break;
                    case 4:
                        KnowledgeDetailActivity.start(mContext, item.getId());
                        break;
                }
            }
        });
    }
}
