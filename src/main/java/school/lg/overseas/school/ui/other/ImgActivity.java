/*
 * Full-screen image viewer. Both start methods put a URL or a file path under the TAG extra.
 * onCreate hands that value to GlideUtil for the single ImageView, and a tap on the image finishes
 * the activity.
 */
package school.lg.overseas.school.ui.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.jph.takephoto.model.TImage;

import school.lg.overseas.school.R;
import school.lg.overseas.school.utils.GlideUtil;

/**
 * Shows one picture over the whole screen, from a URL or a picked photo; a tap closes it.
 */
public class ImgActivity extends AppCompatActivity {
    /**
     * Also used as the intent extra key for the image location.
     */
    public static final String TAG = "ImgActivity";

    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, ImgActivity.class).putExtra(TAG, url));
    }

    public static void start(Context context, TImage image, String tag) {
        // For a picked photo, the original file path, not a URL, is what gets loaded.
        context.startActivity(new Intent(context, ImgActivity.class).putExtra(TAG, image.getOriginalPath()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img);
        ImageView iv = findViewById(R.id.iv);
        GlideUtil.load(getIntent().getStringExtra(TAG), iv);
        iv.setOnClickListener(v -> finish());
    }
}
