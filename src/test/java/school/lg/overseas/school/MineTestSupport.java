package school.lg.overseas.school;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.login.UserSource;

/** Shared by the Mine-tab tests: the demo user's login, following the screens the app opens, list rows. */
public abstract class MineTestSupport extends LoginTestSupport {

    /** Logs the demo user in as the login screen does (token, then the stored profile). */
    protected static void login() throws Exception {
        boolean[] done = {false};
        HttpUtil.loginByPsw("13800000000", "123456").flatMap(m -> HttpUtil.getUserInfo())
                .subscribe(r -> { UserSource.setUser(r.getData()); done[0] = true; }, e -> { });
        waitFor(() -> done[0]);
    }

    /** Starts the screen that the given one asked for last, as the system would. */
    protected static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity a = Robolectric.buildActivity(c, intent).setup().get();
            idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The name of the screen that the given one asked for last. */
    protected static String nextName(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /** Taps row i of the list with the given id. */
    protected static void tapRow(Activity a, int listId, int i) {
        RecyclerView list = a.findViewById(listId);
        layout(list);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        idle();
    }

    /** The first list under v that has rows. */
    protected static RecyclerView list(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getAdapter().getItemCount() > 0) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = list(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        return null;
    }

    /** Lays the view out on a phone-sized screen, so that lists make their rows; returns its texts. */
    protected static String layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        return textOf(v);
    }
}
