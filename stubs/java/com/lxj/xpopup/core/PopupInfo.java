// Stand-in for XPopup 1.x PopupInfo: the options that XPopup.Builder sets on a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupType;

public class PopupInfo {
    public PopupType popupType;
    public View atView;
    public boolean hasShadowBg = true;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean enableDrag = true;
    public int maxHeight;
    public int offsetY;
}
