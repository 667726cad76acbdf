/*
 * Shows a centered popup with the pop_regist_tip layout over a shaded background. The popup can be
 * closed by tapping outside it or by pressing back. showPop builds the popup on the first call and
 * keeps its handle; later calls re-show this same view.
 */
package school.lg.overseas.school.view.pop;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupType;

import school.lg.overseas.school.R;

public class RegistTipPop extends CenterPopupView {
    private Context context;
    private BasePopupView show;

    private OnTipListener onTipListener;

    public void setOnTipListener(OnTipListener onTipListener) {
        this.onTipListener = onTipListener;
    }

    public RegistTipPop(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * The handle is kept so that repeated calls reuse one popup instead of building a new one each
     * time.
     */
    public void showPop() {
        if (show != null) {
            show();
        } else {
            show = new XPopup.Builder(context)
                    .dismissOnTouchOutside(true)
                    .hasShadowBg(true)
                    .dismissOnBackPressed(true)
                    .popupType(PopupType.Center)
                    .asCustom(this)
                    .show();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_regist_tip;
    }

    public interface OnTipListener {
        void onResult(boolean result);
    }
}
