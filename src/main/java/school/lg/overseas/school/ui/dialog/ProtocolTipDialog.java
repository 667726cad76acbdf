/*
 * Bottom dialog showing the protocol layout; its only handled action, a tap on the confirm view,
 * closes it.
 */
package school.lg.overseas.school.ui.dialog;

import android.view.View;

import butterknife.OnClick;

import school.lg.overseas.school.R;

public class ProtocolTipDialog extends BaseBottomDialog {

    @Override
    protected int getRootViewId() {
        return R.layout.dialog_protocol_view;
    }

    @Override
    protected void initViewData() {
        super.initViewData();
    }


    @OnClick(R.id.tvSure)
    void onClick(View view) {
        dismiss();
    }
}
