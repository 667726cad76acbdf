/*
 * Dialog callback with separate parameterless hooks for ok and cancel.
 */
package school.lg.overseas.school.callback;

public interface onNormalDialogListener {
    void okWithNoParams();

    void cancelWithNoParams();
}
