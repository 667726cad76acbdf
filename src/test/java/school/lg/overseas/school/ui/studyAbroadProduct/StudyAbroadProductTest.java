package school.lg.overseas.school.ui.studyAbroadProduct;

import static school.lg.overseas.school.ServiceTestSupport.*;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import school.lg.overseas.school.R;

/** A base.v3.BaseActivity screen opens (#4): the product page lists its sections and the stand-in's videos. */
@RunWith(RobolectricTestRunner.class)
public class StudyAbroadProductTest {

    @Test
    public void productPageShowsItsSections() throws Exception {
        startServer();
        login();
        StudyAbroadProductActivity a = start(StudyAbroadProductActivity.class, new Intent());
        RecyclerView list = a.findViewById(R.id.list);
        waitFor("sections", () -> shows(list, "留学产品"));
        waitFor("videos", () -> list.getAdapter().getItemCount() > 9);
    }
}
