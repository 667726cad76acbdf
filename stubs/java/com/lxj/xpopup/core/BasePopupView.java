// Stand-in for XPopup 1.x BasePopupView: a view laid over the activity's window that holds the popup's
// own layout (getImplLayoutId), with optional dim background, outside-tap and back-key dismissal.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.util.KeyboardUtils;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private final FrameLayout contentContainer;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        contentContainer = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int max = getMaxHeight();
                if (max > 0) {
                    int size = MeasureSpec.getSize(heightMeasureSpec);
                    int capped = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? max : Math.min(size, max);
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(capped, MeasureSpec.AT_MOST);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        contentContainer.setClickable(true);
        addView(contentContainer);
        setFocusableInTouchMode(true);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    protected PopupType getDefaultPopupType() {
        return PopupType.Center;
    }

    protected Drawable getPopupBackground() {
        return null;
    }

    /** Puts the popup's own layout into its container. */
    protected void initPopupContent() {
        if (contentContainer.getChildCount() == 0 && getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentContainer, true);
        }
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Runs on each show: builds the content the first time, then places it. */
    protected void init() {
        if (!created) {
            initPopupContent();
        }
        placeContent();
        if (!created) {
            created = true;
            onCreate();
        }
    }

    /**
     * Adds the overlay and shows its content at once with no animation, unlike XPopup, which
     * animates the shadow and the content in.
     */
    public BasePopupView show() {
        if (popupInfo == null) popupInfo = new PopupInfo();
        if (getParent() != null) return this;
        Activity activity = findActivity(getContext());
        if (activity == null) return this;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        init();
        requestFocus();
        onShow();
        return this;
    }

    /**
     * Removes the overlay at once with no closing animation, unlike XPopup, which animates the
     * popup out before removing it.
     */
    public void dismiss() {
        if (getParent() == null) return;
        KeyboardUtils.hideSoftInput(this);
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
    }

    private void placeContent() {
        PopupType type = popupInfo.popupType != null ? popupInfo.popupType : getDefaultPopupType();
        FrameLayout.LayoutParams overlay = (FrameLayout.LayoutParams) getLayoutParams();
        FrameLayout.LayoutParams content = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        switch (type) {
            case Bottom:
                content.width = ViewGroup.LayoutParams.MATCH_PARENT;
                content.gravity = Gravity.BOTTOM;
                break;
            case AttachView:
                content.width = ViewGroup.LayoutParams.MATCH_PARENT;
                content.gravity = Gravity.TOP;
                if (popupInfo.atView != null && overlay != null) {
                    int[] location = new int[2];
                    popupInfo.atView.getLocationInWindow(location);
                    overlay.topMargin = location[1] + popupInfo.atView.getHeight();
                    setLayoutParams(overlay);
                }
                break;
            case ImageViewer:
                content.width = ViewGroup.LayoutParams.MATCH_PARENT;
                content.height = ViewGroup.LayoutParams.MATCH_PARENT;
                break;
            default:
                content.gravity = Gravity.CENTER;
        }
        contentContainer.setLayoutParams(content);
        contentContainer.setTranslationY(popupInfo.offsetY);
        Drawable background = getPopupBackground();
        if (background != null) contentContainer.setBackground(background);
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0x00000000);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo != null && popupInfo.dismissOnTouchOutside) {
            dismiss();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && getParent() != null) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
