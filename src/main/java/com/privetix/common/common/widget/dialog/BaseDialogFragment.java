/*
 * Base DialogFragment whose subclasses override hooks to drop the title and fix the window size.
 * onCreate applies the no-title style before the dialog is built. onStart, which runs once the
 * dialog exists, sizes its window and clears its background when both hooks ask for it. showDialog
 * adds the fragment through a transaction that tolerates state loss, and dismiss does nothing
 * while the fragment has no activity.
 */
package com.privetix.common.common.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class BaseDialogFragment extends DialogFragment {

    /**
     * Return width then height, in pixels or as constants such as MATCH_PARENT; null keeps the
     * default size.
     */
    protected int[] getWH() {
        return null;
    }

    protected boolean isNoTitle() {
        return false;
    }

    protected int getNoTitleTheme() {
        return android.R.style.Theme_Holo_Light_Dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isNoTitle()) {
            // 无标题Dialog
            setStyle(DialogFragment.STYLE_NO_TITLE, getNoTitleTheme());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        int[] wh = getWH();
        // The transparent background applies only to no-title dialogs that also set a size.
        if (wh != null && isNoTitle()) {
            getDialog().getWindow().setLayout(wh[0], wh[1]);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The size is applied again here, so dialogs that keep their title get it too.
        if (null != wh) {
            getDialog().getWindow().setLayout(wh[0], wh[1]);
        }
    }

    @Override
    public void dismiss() {
        if (getActivity() == null)
            return;
        super.dismiss();
    }

    public void showDialog(FragmentManager manager) {
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        // The tag is the simple class name, so every subclass shares one tag.
        fragmentTransaction.add(this, BaseDialogFragment.class.getSimpleName());
        // Commits even after state has been saved, where commit() would throw.
        fragmentTransaction.commitAllowingStateLoss();
    }

}
