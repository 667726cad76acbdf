/*
 * Callback that reports a chosen time string and school string along with an int position.
 */
package school.lg.overseas.school.ui.home.evaluation.common.wedgit;

public interface OnMajorListener {
    void onMajor(String time, String school, int position);
}
