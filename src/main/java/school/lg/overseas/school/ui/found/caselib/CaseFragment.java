/*
 * Shows three case previews on one screen, each a CaseListFragment hosted in its own frame, and
 * opens the full CaseListActivity for a section when its header row is tapped. Views are bound in
 * onCreateView and released in onDestroyView through the stored Unbinder. Child fragments are
 * added when the base class reports that the fragment is first visible, not when the view is
 * created.
 */
package school.lg.overseas.school.ui.found.caselib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseFragment;

public class CaseFragment extends BaseFragment {


    @BindView(R.id.ll_case_new)
    LinearLayout llCaseNew;
    @BindView(R.id.fl_case_new)
    FrameLayout flCaseNew;
    @BindView(R.id.ll_case_abroad)
    LinearLayout llCaseAbroad;
    @BindView(R.id.fl_case_abroad)
    FrameLayout flCaseAbroad;
    @BindView(R.id.ll_case_high)
    LinearLayout llCaseHigh;
    @BindView(R.id.fl_case_high)
    FrameLayout flCaseHigh;
    /**
     * Kept from onCreateView so onDestroyView can clear the bindings; the binding throws if unbind
     * is called a second time.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_case, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initFragment();
    }

    private void initFragment(){
        // Each child is created with isLoadMore false, so it shows at most the first three cases
        // and neither pages nor refreshes. The ids match the taps below, e.g. the new frame gets
        // 88, the value of CAT_HOT.
        getChildFragmentManager().beginTransaction().add(R.id.fl_case_new,new CaseListFragment().newInstance("88",false)).commit();
        getChildFragmentManager().beginTransaction().add(R.id.fl_case_abroad,new CaseListFragment().newInstance("89",false)).commit();
        getChildFragmentManager().beginTransaction().add(R.id.fl_case_high,new CaseListFragment().newInstance("91",false)).commit();
    }

    @OnClick({R.id.ll_case_new, R.id.ll_case_abroad, R.id.ll_case_high})
    public void onViewClicked(View view) {
        // Each header opens the full list for the category its preview shows: abroad uses CAT_ALL
        // (89), new uses CAT_HOT (88) and high uses CAT_GAMT (91).
        switch (view.getId()) {
            case R.id.ll_case_abroad:
                CaseListActivity.start(getActivity(), CaseListFragment.CAT_ALL);
                break;
            case R.id.ll_case_new:
                CaseListActivity.start(getActivity(), CaseListFragment.CAT_HOT);
                break;
            case R.id.ll_case_high:
                CaseListActivity.start(getActivity(), CaseListFragment.CAT_GAMT);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
