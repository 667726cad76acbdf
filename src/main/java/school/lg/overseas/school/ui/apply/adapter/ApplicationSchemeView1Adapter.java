/*
 * Shows a read-only timeline of plan steps, each with its date range, name and up to two
 * description links looked up by process id. Clicking either link calls toOther, which picks a
 * screen from the process id and from which link was tapped.
 */
package school.lg.overseas.school.ui.apply.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.apply.ApplyStepBean;
import school.lg.overseas.school.ui.apply.ApplicationDataUtil;
import school.lg.overseas.school.ui.apply.about.AboutExamActivity;
import school.lg.overseas.school.ui.other.OnlineActivity;
import school.lg.overseas.school.utils.ConstantBySean;
import school.lg.overseas.school.utils.TimeUtils;

public class ApplicationSchemeView1Adapter extends BaseQuickAdapter<ApplyStepBean, BaseViewHolder> {

    public ApplicationSchemeView1Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ApplyStepBean item) {

        // Start and end are epoch seconds scaled to milliseconds; both must be present and
        // numeric, since neither is checked before parsing.
        helper.setText(R.id.tv_time, TimeUtils.formatDate(Long.parseLong(item.getStartTime()) * 1000, TimeUtils.YYYY_MM_dd) + "-" + TimeUtils.formatDate(Long.parseLong(item.getEndTime()) * 1000, TimeUtils.YYYY_MM_dd));
        helper.setText(R.id.tv_title, item.getName());
        String dec = "";
        String dec2 = "";
        if (!TextUtils.isEmpty(item.getProcessId())) {
            // Process ids are 1-based positions in the description list, so id 3 reads entry 2;
            // user-defined steps with no id keep both texts empty.
            dec = ApplicationDataUtil.getDecs().get(Integer.parseInt(item.getProcessId()) - 1).getDec();
            dec2 = ApplicationDataUtil.getDecs().get(Integer.parseInt(item.getProcessId()) - 1).getDec2();
        }
        // An empty text hides its link view instead of showing a blank line.
        if (!TextUtils.isEmpty(dec))
            helper.setText(R.id.tv_decs, dec).setGone(R.id.tv_decs, true);
        else helper.setGone(R.id.tv_decs, false);
        if (!TextUtils.isEmpty(dec2))
            helper.setText(R.id.tv_decs2, dec2).setGone(R.id.tv_decs2, true);
        else helper.setGone(R.id.tv_decs2, false);
        // Unlike the editable adapter, the last-row and first-row checks are independent, so a
        // single row hides both connector lines.
        if(helper.getAdapterPosition()==getData().size()-1)
        {
            helper.setVisible(R.id.line, false);
        }else{
            helper.setVisible(R.id.line, true);
        }if(helper.getAdapterPosition()==0)
        {
            helper.setVisible(R.id.line_top, false);
        }else{
            helper.setVisible(R.id.line_top, true);
        }
        // Listeners are set on every bind, replacing any left from a recycled row, so clicks use
        // the current item.
        helper.getView(R.id.tv_decs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toOther(item.getProcessId(),false);
            }
        });
        helper.getView(R.id.tv_decs2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               toOther(item.getProcessId(),true);
            }
        });
    }

    /**
     * isOnlineOrView is true for the second link and false for the first; an empty id does
     * nothing.
     */
    private void toOther(String processId,boolean isOnlineOrView){
        if(TextUtils.isEmpty(processId))
            return;
        switch (processId){
            case "1":
                // For ids 1 to 5, the second link opens the online page with a shared constant,
                // and the first opens the exam page with an id specific to that step.
                if(isOnlineOrView){
                    OnlineActivity.start(mContext,ConstantBySean.SHANG_QIAO);
                }else {
                    AboutExamActivity.start(mContext,116);
                }
                break;
            case "2":
                if(isOnlineOrView){
                    OnlineActivity.start(mContext,ConstantBySean.SHANG_QIAO);
                }else {
                    AboutExamActivity.start(mContext,172);
                }
                break;
            case "3":
                if(isOnlineOrView){
                    OnlineActivity.start(mContext,ConstantBySean.SHANG_QIAO);
                }else {
                    AboutExamActivity.start(mContext,115);
                }
                break;
            case "4":
                if(isOnlineOrView){
                    OnlineActivity.start(mContext,ConstantBySean.SHANG_QIAO);
                }else {
                    AboutExamActivity.start(mContext,171);
                }
                break;
            case "5":
                if(isOnlineOrView){
                    OnlineActivity.start(mContext,ConstantBySean.SHANG_QIAO);
                }else {
                    AboutExamActivity.start(mContext,173);
                }
                break;
            // Ids 6 and 7 ignore which link was tapped and open a fixed article page with a title.
            case "6":
                OnlineActivity.start(mContext,"http://m.study-abroad.example/news/details/4357.html","如何刷高GPA");
                break;
            case "7":
                OnlineActivity.start(mContext,"http://m.study-abroad.example/news/details/3471.html","如何提升背景");
                break;
                // Any other id, such as 8, opens the online page with the shared constant and a
                // title.
                default:
                    OnlineActivity.start(mContext,ConstantBySean.SHANG_QIAO,"在线咨询");
                    break;
        }
    }
}
