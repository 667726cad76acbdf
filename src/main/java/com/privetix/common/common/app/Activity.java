package com.privetix.common.common.app;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/**
 * Base activity of the common module. onCreate runs the hooks once, in this order: initArgs (false
 * finishes the activity), setContentView, initBefore, initToolbar (only when getToolBarLayoutId is
 * not 0), initWidget, initData, and registerRxBus when needRegister is true.
 */
public abstract class Activity extends RxAppCompatActivity {

    /**
     * Filled by initToolbar from the toolbar layout; they stay null without one.
     */
    protected Toolbar mToolbar;
    protected TextView tv_title;
    protected TextView tv_left;
    protected TextView tv_right;
    protected AppBarLayout appBarLayout;
    protected ImageView ivRight;
    protected RxPermissions rxPermissions;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rxPermissions = new RxPermissions(this);
        if (!initArgs(getIntent().getExtras())) {
            finish();
            return;
        }
        setContentView();
        initBefore();
        if (getToolBarLayoutId() != 0) {
            initToolbar();
        }
        initWidget();
        initData();
        if (needRegister()) {
            registerRxBus();
        }
    }

    /**
     * Receives the intent extras, null when there are none. Returning false finishes the activity
     * before any view is made.
     */
    protected boolean initArgs(Bundle bundle) {
        return true;
    }

    protected abstract int getContentLayoutId();

    /**
     * 0 means the screen has no toolbar layout, and initToolbar is skipped.
     */
    protected int getToolBarLayoutId() {
        return 0;
    }

    protected void setContentView() {
        setContentView(getContentLayoutId());
    }

    /**
     * Runs after the content view is set and before any widget is set up.
     */
    protected void initBefore() {
    }

    protected void initToolbar() {
    }

    protected void initWidget() {
    }

    protected void initData() {
    }

    protected boolean needRegister() {
        return false;
    }

    protected void registerRxBus() {
    }

    protected void backClick() {
        finish();
    }

    public void setBackIcon(int resId) {
        mToolbar.setNavigationIcon(resId);
    }

    public void setToolBarBgColor(int colorRes) {
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, colorRes));
    }
}
