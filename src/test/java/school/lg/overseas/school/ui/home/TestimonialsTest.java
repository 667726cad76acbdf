/*
 * Opens the student testimonials screen by intent and checks that tapping a card shows a
 * full-screen picture viewer, then that the WeChat mini program screen finishes as soon as it is
 * set up. shows walks the view tree looking for a view of a given class, since the picture viewer
 * is a popup attached to the window and not reachable through findViewById.
 */
package school.lg.overseas.school.ui.home;

import static org.junit.Assert.assertTrue;
import static school.lg.overseas.school.StartTestSupport.texts;
import static school.lg.overseas.school.StartTestSupport.waitFor;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.ImageViewerPopupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import school.lg.overseas.school.R;
import school.lg.overseas.school.StartTestSupport;
import school.lg.overseas.school.ui.home.evaluation.StudentFeedbackActivity;
import school.lg.overseas.school.ui.other.OpenWechatMiniProActivity;

/** Student testimonials and the WeChat mini program, started by intent; the home list opens the testimonials (HomeFeedTest). */
@RunWith(RobolectricTestRunner.class)
public class TestimonialsTest {

    /**
     * Depth-first: returns true at the first view that is an instance of the type, searching the
     * children of each ViewGroup in order, and false once the whole tree has been searched.
     */
    private static boolean shows(View v, Class<?> type) {
        if (type.isInstance(v)) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), type)) return true;
        return false;
    }

    @Test
    public void testimonialPictureOpensFullScreenAndMiniProgramScreenCloses() throws Exception {
        StartTestSupport.startServer();
        StudentFeedbackActivity list = Robolectric.buildActivity(StudentFeedbackActivity.class).setup().get();
        View window = list.getWindow().getDecorView();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // Waits up to 8000 ms for the first card's label and its bound row, since the list depends
        // on the stub server's reply.
        assertTrue(waitFor(() -> texts(window).contains("录取院校：") && rows.findViewHolderForAdapterPosition(0) != null, 8000));
        // A view holder at position 3 exists only when the fourth card is laid out, so all four
        // cards must fit on one screen.
        assertTrue("all four cards on one screen", waitFor(() -> rows.findViewHolderForAdapterPosition(3) != null, 3000));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The viewer popup is found by its class anywhere under the decor view.
        assertTrue(waitFor(() -> shows(window, ImageViewerPopupView.class), 3000));

        // Setting up the mini program screen must leave it finishing straight away.
        assertTrue(Robolectric.buildActivity(OpenWechatMiniProActivity.class).setup().get().isFinishing());
    }
}
