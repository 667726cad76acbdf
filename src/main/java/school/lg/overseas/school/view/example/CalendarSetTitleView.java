/*
 * A header view for a calendar screen: it inflates its own layout and offers drop-down pickers for
 * a plan title, a year and a month, plus a toggle. The current picks are kept in mTitle, mYear and
 * mMonth; each picker is given the current pick, and each new pick is sent to the optional
 * CalendarListener. Picking a title takes the GeneraPlan at the same index in basePlanData and
 * copies its name and its start year and month into the header. This means basePlanData must be
 * set through setTitleData or setBasePlanData, in the same order as titleList, before the user
 * picks a title.
 */
package school.lg.overseas.school.view.example;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privetix.common.utils.TimeUtil;

import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.GeneraPlan;
import school.lg.overseas.school.utils.FixedListUtil;
import school.lg.overseas.school.view.pop.TitleSpannerPop;

public class CalendarSetTitleView extends LinearLayout implements View.OnClickListener {

    private Context mContext;
    private View mRootView;
    private ImageView backIv;
    private TextView titleTv,timeChange;
    private TextView yearTv,monthTv;
    private LinearLayout titleLL;
    private LinearLayout yearContainer,monthContainer;
    private TitleSpannerPop spannerPop;
    private CalendarListener listener;

    private List<String>monthList;
    private List<String>titleList;
    private List<String>yearList;
    private List<GeneraPlan>basePlanData;

    /**
     * These defaults are shown until setmTitle or setPlanData replaces them. Each picker also gets
     * the matching value as its current entry.
     */
    private String mTitle="留学规划";
    private String mYear="2022";
    private String mMonth="01";


    /**
     * The one- and two-argument constructors chain here, so initView runs for every construction
     * path, and the views exist before any setter touches them.
     */
    public CalendarSetTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * This can be called any time after construction, because titleTv is already bound in
     * initView.
     */
    public void setTitleData(List<GeneraPlan>basePlanData,String defaultTile,CalendarListener listener){
        setBasePlanData(basePlanData);
        setmTitle(defaultTile);
        setListener(listener);
    }

    public void setBasePlanData(List<GeneraPlan>basePlanData){
        this.basePlanData=basePlanData;
    }

    public void setmTitle(String title){
        this.mTitle=title;
        titleTv.setText(mTitle);
    }

    public void setListener(CalendarListener listener){
        this.listener=listener;
    }

    public CalendarSetTitleView(Context context) {
        this(context,null);
    }

    public CalendarSetTitleView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    private void initView(Context context) {
        this.mContext=context;
        titleList= FixedListUtil.getChangeTimeTitle();
        yearList= FixedListUtil.getTimeDataForChangTime();
        monthList= FixedListUtil.getMonthData();
        // The layout is inflated with no parent and then attached with addView. With a null root,
        // Android ignores the layout params declared on the XML root.
        mRootView= LayoutInflater.from(mContext).inflate(R.layout.include_calander_set_title,null);
        titleTv=mRootView.findViewById(R.id.titleTv);

        backIv=mRootView.findViewById(R.id.backIv);
        titleTv=mRootView.findViewById(R.id.titleTv);
        timeChange=mRootView.findViewById(R.id.timeChange);

        yearTv=mRootView.findViewById(R.id.yearTv);
        monthTv=mRootView.findViewById(R.id.monthTv);

        yearContainer=mRootView.findViewById(R.id.yearContainer);
        monthContainer=mRootView.findViewById(R.id.monthContainer);

        titleLL=mRootView.findViewById(R.id.titleLL);

        backIv.setOnClickListener(this);
        titleTv.setOnClickListener(this);
        yearContainer.setOnClickListener(this);
        monthContainer.setOnClickListener(this);
        titleLL.setOnClickListener(this);
        timeChange.setOnClickListener(this);

        // The toggle starts selected, so the first tap turns it off and the listener gets false.
        timeChange.setSelected(true);

        addView(mRootView);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.yearContainer:
                showChooseYearDialog();
                break;
            case R.id.monthContainer:
                showChooseMonthDialog();
                break;
            case R.id.titleLL:
                showTitleDialog();
                break;
            case R.id.backIv:
               if(listener!=null){
                   listener.onBack();
               }
               break;
            case R.id.timeChange:
                // The state is flipped first, so the listener always gets the new value, not the
                // old one.
                timeChange.setSelected(!timeChange.isSelected());
                if(listener!=null){
                    listener.notifyChangeState(timeChange.isSelected());
                }
                break;
        }
    }

    private void showChooseMonthDialog() {
        // A new pop is built on every tap and stored in spannerPop, replacing the earlier
        // reference. A pick updates the label and mMonth before the listener is told.
        spannerPop = new TitleSpannerPop(mContext, monthList, mMonth, false, new TitleSpannerPop.onItemClickListen() {
            @Override
            public void onItemClick(String str, int position) {
                monthTv.setText(str);
                mMonth=str;
                if(listener!=null){
                    listener.notifyMonth(str);
                }
            }
        });
        // The width is set before showAsDropDown so the list opens exactly as wide as the month
        // container it hangs under.
        spannerPop.setWidth(monthContainer.getWidth());
        spannerPop.showAsDropDown(monthContainer);
    }

    private void showChooseYearDialog() {
        spannerPop = new TitleSpannerPop(mContext, yearList, mYear, false, new TitleSpannerPop.onItemClickListen() {
            @Override
            public void onItemClick(String str, int position) {
                yearTv.setText(str);
                mYear=str;
                if(listener!=null){
                    listener.notifyYear(str);
                }
            }
        });
        // This works the same way as the month picker, but it uses yearList and the year
        // container.
        spannerPop.setWidth(yearContainer.getWidth());
        spannerPop.showAsDropDown(yearContainer);

    }


    private void showTitleDialog() {
        // The title stays selected while its pop is open. The dismiss listener below clears it
        // again.
        titleTv.setSelected(true);
        spannerPop = new TitleSpannerPop(mContext, titleList, mTitle, false, new TitleSpannerPop.onItemClickListen() {
            @Override
            public void onItemClick(String str, int position) {
                // The picked position indexes basePlanData directly. If the list is null or
                // shorter than titleList, this call throws. The header is updated before
                // notityData reports the position.
                setPlanData(basePlanData.get(position));
                if(listener!=null){
                    listener.notityData(position);
                }
            }
        });
        spannerPop.setWidth(titleTv.getWidth());
        spannerPop.showAsDropDown(titleTv);
        spannerPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                titleTv.setSelected(false);
            }
        });
    }

    /**
     * This clears the selected state here as well, so the title looks deselected right after a
     * pick, whatever the dismiss callback does.
     */
    private void setChooseTitle(String str){
        mTitle=str;
        titleTv.setText(str);
        titleTv.setSelected(false);
    }

    /**
     * The host can call this to show a plan without a pick. The year and month come from the
     * plan's start time through TimeUtil and are written to both the fields and the labels. No
     * listener callback is made from here.
     */
    public void setPlanData(GeneraPlan plan){
        setChooseTitle(plan.getPlanName());
        mYear=TimeUtil.getYearByTimeSecond(plan.getStartTime());
        mMonth=TimeUtil.getMonthByTimeSecond(plan.getStartTime());
        yearTv.setText(mYear);
        monthTv.setText(mMonth);

    }

    public interface CalendarListener{
        /**
         * This is called from the title picker with the chosen list position, for example 2 when
         * the third title is picked.
         */
        void notityData(int type);
        void notifyYear(String year);
        void notifyMonth(String month);
        void notifyChangeState(boolean isChange);
        void onBack();
    }
}
