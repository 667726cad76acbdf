// Stand-in for enviews ENDownloadView: the player's loading indicator, a plain spinning progress bar.
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ENDownloadView extends ProgressBar {
    public ENDownloadView(Context context) {
        super(context);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        setIndeterminate(true);
        setVisibility(VISIBLE);
    }
}
