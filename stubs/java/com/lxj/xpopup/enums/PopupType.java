// Stand-in for XPopup 1.x PopupType: where a popup sits on the screen.
package com.lxj.xpopup.enums;

public enum PopupType {
    Center, Bottom, AttachView, ImageViewer
}
