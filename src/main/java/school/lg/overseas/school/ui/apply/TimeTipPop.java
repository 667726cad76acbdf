/*
 * Shows the time-tip layout in a wrap-content, focusable popup that closes when the user lifts or
 * drags a finger above its list.
 */
package school.lg.overseas.school.ui.apply;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import school.lg.overseas.school.R;

public class TimeTipPop extends PopupWindow {
    private View rootView;

    public TimeTipPop(Context context) {
        super(context);
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_pop_time_tip, null);
        setContentView(rootView);
        initParams();
    }

    private void initParams() {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setFocusable(true);

        // A fully transparent drawable, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0));

        // Dismiss when touching above the list area
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Read on each touch because the list's top is only known after layout, and getTop
                // is relative to the list's parent. Example: with a top of 200, lifting at y 150
                // dismisses the popup, while lifting at y 250 keeps it open.
                int tab = rootView.findViewById(R.id.rv_list).getTop();
                int y = (int) motionEvent.getY();
                if ((motionEvent.getAction() == MotionEvent.ACTION_UP ||
                        motionEvent.getAction() == MotionEvent.ACTION_MOVE) && y < tab) {
                    dismiss();
                }
                // Returning true consumes every touch this listener receives, whether or not it
                // dismisses.
                return true;
            }
        });


    }
}
