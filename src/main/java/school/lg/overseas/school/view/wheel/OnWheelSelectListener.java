/*
 * Callback receiving the selected string together with its position.
 */
package school.lg.overseas.school.view.wheel;

public interface OnWheelSelectListener {

    void onSelect(String obj, int position);

}
