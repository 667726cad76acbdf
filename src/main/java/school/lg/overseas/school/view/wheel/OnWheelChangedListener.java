/*
 * Callback receiving the wheel, its previous index and its newly selected index.
 */
package school.lg.overseas.school.view.wheel;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldIndex, int selIndex);
}
