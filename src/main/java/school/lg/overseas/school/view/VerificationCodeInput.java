/*
 * Builds six equal-width EditText boxes, each taking one number, in a horizontal row. Typing a
 * digit moves focus to the next box and calls checkComplete, which joins all the boxes and
 * notifies the listener only when none is empty. Pressing delete on an empty box clears the box
 * before it and moves focus there. Handlers find their box's position with indexOfChild when the
 * event arrives, so they rely on the boxes being the only children, in order.
 */
package school.lg.overseas.school.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A row of one-digit boxes for a verification code. Typing moves to the next box, delete on an
 * empty box goes back, and when every box holds a digit the listener gets the whole code.
 */
public class VerificationCodeInput extends LinearLayout {

    private static final int BOX_COUNT = 6;
    private Listener onCompleteListener;

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < BOX_COUNT; i++) {
            final EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            // LengthFilter(1) keeps each box to a single character, so extra typed or pasted
            // characters are cut off.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text comes from deletions, including the setText("") in the key
                    // handler; these must neither move focus nor complete the code.
                    if (s.length() == 0) return;
                    int next = indexOfChild(box) + 1;
                    // The last box has no next box, so focus stays on it.
                    if (next < getChildCount()) getChildAt(next).requestFocus();
                    // Runs after every non-empty edit, so the listener can fire again if a digit
                    // is changed after all six are filled.
                    checkComplete();
                }
            });
            box.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    int index = indexOfChild(box);
                    // Acts once per press, on key down, and only when this box is already empty;
                    // deleting a digit that is still in the box works as usual. Box 0 has nothing
                    // before it.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && box.length() == 0 && index > 0) {
                        EditText previous = (EditText) getChildAt(index - 1);
                        // One delete press on an empty box removes the previous digit as well as
                        // moving back to it.
                        previous.setText("");
                        previous.requestFocus();
                        // Consuming the event keeps the box's own delete handling from running.
                        return true;
                    }
                    return false;
                }
            });
            // Width 0 with weight 1 splits the row's width equally among the six boxes.
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void checkComplete() {
        StringBuilder content = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) {
            Editable text = ((EditText) getChildAt(i)).getText();
            // Any empty box ends the check without a callback; for example, five digits give
            // nothing.
            if (text.length() == 0) return;
            content.append(text);
        }
        if (onCompleteListener != null) onCompleteListener.onComplete(content.toString());
    }

    public void setOnCompleteListener(Listener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    public interface Listener {
        void onComplete(String content);
    }
}
