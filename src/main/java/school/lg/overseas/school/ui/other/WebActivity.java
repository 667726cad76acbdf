package school.lg.overseas.school.ui.other;

import android.content.Context;
import android.content.Intent;

import school.lg.overseas.school.ui.login.LoadLocalWebViewActivity;

/**
 * A web page opened by its url alone (e.g. a school's or a programme's website); the page itself
 * is LoadLocalWebViewActivity's, with an empty title.
 */
public class WebActivity extends LoadLocalWebViewActivity {

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(Intent.EXTRA_TEXT, "");
        intent.putExtra(Intent.EXTRA_INDEX, url);
        context.startActivity(intent);
    }
}
