/*
 * A send-code button whose text is set fluently through setNormalText and setCountDownText.
 * startCountDown runs a CountDownTimer that rewrites the text once a second. When the timer ends
 * it restores the normal text and notifies the finish listener. The timer field doubles as the
 * counting flag: it is non-null while counting, and both setNormalText and the click wrapper check
 * it. Detaching from the window cancels the timer.
 */
package school.lg.overseas.school.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Button text for sending a verification code: shows the normal text, and after startCountDown the
 * remaining seconds between the count-down prefix and suffix. Taps are ignored while it counts.
 */
public class CodeTextView extends AppCompatTextView {

    private String normalText = "";
    private String countDownPrefix = "";
    private String countDownSuffix = "";
    private CountDownTimer timer;
    private OnCountDownFinishListener onCountDownFinishListener;

    public CodeTextView(Context context) {
        this(context, null);
    }

    public CodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CodeTextView setNormalText(String normalText) {
        this.normalText = normalText;
        // While counting, the text is only stored; onFinish shows it when the count ends.
        if (timer == null) setText(normalText);
        return this;
    }

    public CodeTextView setCountDownText(String prefix, String suffix) {
        this.countDownPrefix = prefix;
        this.countDownSuffix = suffix;
        return this;
    }

    public CodeTextView setOnCountDownFinishListener(OnCountDownFinishListener onCountDownFinishListener) {
        this.onCountDownFinishListener = onCountDownFinishListener;
        return this;
    }

    @Override
    public void setOnClickListener(final OnClickListener l) {
        // Wraps the listener so that taps are dropped while timer is non-null; passing null clears
        // the click listener as usual.
        super.setOnClickListener(l == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timer == null) l.onClick(v);
            }
        });
    }

    public void startCountDown(int seconds) {
        // Restarting cancels the running timer first, so two timers never write the text at once.
        if (timer != null) timer.cancel();
        setText(countDownPrefix + seconds + countDownSuffix);
        timer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 4,200 ms left gives (4200 + 999) / 1000 = 5, and
                // exactly 4,000 ms gives 4.
                setText(countDownPrefix + (millisUntilFinished + 999) / 1000 + countDownSuffix);
            }

            @Override
            public void onFinish() {
                // Cleared before the text and the listener are handled, so clicks and
                // setNormalText act normally again from inside the finish callback.
                timer = null;
                setText(normalText);
                if (onCountDownFinishListener != null) onCountDownFinishListener.onFinish();
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops further ticks and the finish callback, so a detached view is not
        // updated and its listener is not notified.
        if (timer != null) timer.cancel();
        timer = null;
        super.onDetachedFromWindow();
    }

    public interface OnCountDownFinishListener {
        void onFinish();
    }
}
