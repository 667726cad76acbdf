/*
 * A filter bar with two tappable entries, student background and study country. Each entry opens a
 * bottom list pop-up and reports the confirmed pick to an onSelectChangeListener. Clicks do
 * nothing until setCaseResult supplies the option lists and attaches the click listeners. Only the
 * first call with a non-null result takes effect. Each selection is kept as a 1-based row in
 * country or back, and a new pop-up opens with that row minus one already selected.
 */
package school.lg.overseas.school.ui.example.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.CaseResult;

public class CaseIndexCenterMenu extends FrameLayout implements View.OnClickListener {

    private ImageView countryIv;
    private TextView countryTv;
    private ImageView backIv;
    private TextView backTv;
    private LinearLayout backLL;
    private LinearLayout countryLL;

    /**
     * 1-based selected row of the country list. It starts at 1, so the first pop-up opens with row
     * 0, the inserted 全部 entry, selected.
     */
    private int country = 1;
    /**
     * 1-based selected row of the background list. It starts at 1, so the first pop-up opens with
     * row 0 selected.
     */
    private int back = 1;
    private CaseResult caseResult;
    private Context mContext;
    private ShowListPopView backPop;
    private ShowListPopView countryPop;
    private ShowListPopView majorPop;
    private LinearLayout container;


    /**
     * The 全部 entry with an empty id is inserted in place at the front of the country list, so the
     * list inside caseResult itself changes. The null check on this.caseResult keeps later calls
     * from inserting it again.
     */
    public void setCaseResult(CaseResult caseResult) {
        if (this.caseResult == null) {
            this.caseResult = caseResult;
            if (caseResult != null) {
                CaseResult.CountryBean countryBean = new CaseResult.CountryBean();
                countryBean.setName("全部");
                countryBean.setId("");
                caseResult.getCountry().add(0, countryBean);
            }

            // The click listeners are attached only here, so the two entries stay inert until a
            // result arrives.
            if (backLL != null) {
                backLL.setOnClickListener(this);
            }
            if (countryLL != null) {
                countryLL.setOnClickListener(this);
            }
        }
    }

    public void setOnSelectChangeListener(onSelectChangeListener onSelectChangeListener) {
        this.onSelectChangeListener = onSelectChangeListener;
    }

    private onSelectChangeListener onSelectChangeListener;


    public CaseIndexCenterMenu(Context context) {
        this(context, null);
    }

    public CaseIndexCenterMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseIndexCenterMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // The layout is inflated without a parent, so the root's XML layout parameters are
        // dropped, and addView gives it FrameLayout's default ones.
        View view = LayoutInflater.from(context).inflate(R.layout.include_case_index_center_menu, null);
        container = (LinearLayout) view.findViewById(R.id.operatLL);
        backLL = view.findViewById(R.id.ly_background);
        countryLL = view.findViewById(R.id.ly_country);

        backTv = view.findViewById(R.id.tv_background);
        countryTv = view.findViewById(R.id.tv_country);

        backIv = view.findViewById(R.id.iv_background);
        countryIv = view.findViewById(R.id.iv_country);

        setDefalultView();

        addView(view);
    }


    private void setDefalultView() {
        backTv.setText("同学背景");
        countryTv.setText("留学国家/地区");
    }

    @Override
    public void onClick(View view) {
        // Ignores clicks that arrive before setCaseResult has stored a result.
        if (caseResult == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.ly_background) {
            showBackGroundDialog(caseResult.getSchools());
        } else if (id == R.id.ly_country) {
            showCountryDialog(caseResult.getCountry());
        }
    }


    private void showCountryDialog(final List<CaseResult.CountryBean> countryBeanList) {
        if (countryBeanList == null) {
            return;
        }
        final List<String> countryList = new ArrayList<>();
        for (CaseResult.CountryBean country : countryBeanList) {
            countryList.add(country.getName());
        }
        // A new pop-up is built on every click, with row country - 1 selected. For example, after
        // an earlier pick of row 3, country is 4 and the pop-up opens with row 3 highlighted.
        countryPop = new ShowListPopView(mContext, country - 1, countryList);
        countryPop.showPop();
        countryPop.setRvSelectListener(new ShowListPopView.RVSelectListener() {
            @Override
            public void rvSelection(int position) {
                // The id sent to the listener comes from the same position in the bean list, so
                // row 0 sends the empty id of 全部.
                country = position + 1;
                countryTv.setText(countryList.get(position));
                countryTv.setTextColor(mContext.getResources().getColor(R.color.color_gray_999999));
                countryIv.setImageResource(R.mipmap.icon_arr_down_grey);
                if (onSelectChangeListener != null) {
                    onSelectChangeListener.onCountryChanged(countryBeanList.get(position).getId(), countryList.get(position));
                }
            }

            @Override
            public void onDismiss() {
                // The pop-up calls this only after confirm, right after rvSelection. A confirmed
                // pick therefore ends with purple text, not the grey set just above, and
                // cancelling calls neither method.
                countryTv.setTextColor(mContext.getResources().getColor(R.color.font_main_purple));
            }
        });
    }

    private void showBackGroundDialog(final List<String> sortList) {
        if (sortList == null) {
            return;
        }
        if (backPop != null) {
            backPop = null;
        }
        // Opens with row back - 1 selected, which is the last confirmed background row.
        backPop = new ShowListPopView(mContext, back - 1, sortList);
        backPop.showPop();
        backPop.setRvSelectListener(new ShowListPopView.RVSelectListener() {
            @Override
            public void rvSelection(int position) {
                back = position + 1;
                backTv.setText(sortList.get(position));
                backLL.setBackgroundResource(R.drawable.shape_small_corner4_bg_white_border_grey);
                backTv.setTextColor(mContext.getResources().getColor(R.color.color_gray_999999));
                backIv.setImageResource(R.mipmap.icon_arr_down_grey);
                if (onSelectChangeListener != null) {
                    // Row 0 is reported with an empty name, so the first background entry acts as
                    // no filter. The 1-based back goes along with it, so picking row 2 sends 3 and
                    // the string at row 2.
                    onSelectChangeListener.onBackChanged(back, position == 0 ? "" : sortList.get(position));
                }
            }

            @Override
            public void onDismiss() {
                backTv.setTextColor(mContext.getResources().getColor(R.color.font_main_purple));
            }
        });
    }


    /**
     * Receives confirmed picks only: the background's 1-based row with its text (empty for row 0),
     * and the country's id and name.
     */
    public interface onSelectChangeListener {
        void onBackChanged(int bakcType, String backType);

        void onCountryChanged(String countryId, String country);
    }


}
