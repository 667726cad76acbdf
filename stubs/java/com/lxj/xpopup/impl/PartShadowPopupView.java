// Stand-in for XPopup 1.x PartShadowPopupView: its layout drops down under the view it is attached to,
// dimming only the screen below that view.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupType;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected PopupType getDefaultPopupType() {
        return PopupType.AttachView;
    }
}
