package com.privetix.common.common.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.components.support.RxFragment;

/**
 * Base fragment of the common module. onAttach passes the arguments to initArgs. The root view is
 * inflated once and kept, so initBefore and initWidget run once even when a pager destroys and
 * recreates the view. onViewCreated calls onFirstInit the first time only, then initData every
 * time.
 */
public abstract class Fragment extends RxFragment {

    private View mRoot;
    /**
     * True until the first onViewCreated; cleared there just before onFirstInit and initData.
     */
    protected boolean mIsFirstInitData = true;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initArgs(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRoot == null) {
            View root = inflater.inflate(getContentLayoutId(), container, false);
            mRoot = root;
            initBefore(root);
            initWidget(root);
        } else if (mRoot.getParent() != null) {
            // The kept root is still attached to the old container; the new one adds it again.
            ((ViewGroup) mRoot.getParent()).removeView(mRoot);
        }
        return mRoot;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mIsFirstInitData) {
            mIsFirstInitData = false;
            onFirstInit();
        }
        initData();
    }

    /**
     * Receives getArguments(), which is null when the fragment was made without arguments.
     */
    protected void initArgs(Bundle bundle) {
    }

    protected abstract int getContentLayoutId();

    protected void initBefore(View root) {
    }

    protected void initWidget(View root) {
    }

    protected void onFirstInit() {
    }

    protected void initData() {
    }
}
