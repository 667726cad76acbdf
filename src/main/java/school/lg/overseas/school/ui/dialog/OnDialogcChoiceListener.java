/*
 * Callback pair reporting whether the user confirmed or declined a dialog.
 */
package school.lg.overseas.school.ui.dialog;

public interface OnDialogcChoiceListener {

    void onOk();

    void onCancel();
}
