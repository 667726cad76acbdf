/*
 * Composes a question from a required title, an optional description, uploaded photos and one
 * server-supplied tag. Each picked image is copied into the cache directory and uploaded at once.
 * A photo is added only after a successful upload, which keeps photos (local files for the grid)
 * and images (server paths) aligned by index. next() packs everything into a TopicUpBean for
 * AddTopicActivity. This screen stays open until a RefreshEvent arrives over EventBus, which is
 * registered in onCreate and unregistered in onDestroy.
 */
package school.lg.overseas.school.ui.dicovery;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jph.takephoto.model.TImage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import school.lg.overseas.school.R;
import school.lg.overseas.school.adapter.PhotoAskAdapter;
import school.lg.overseas.school.base.BaseActivity;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.PraiseBack;
import school.lg.overseas.school.bean.TitleTag;
import school.lg.overseas.school.bean.TopicUpBean;
import school.lg.overseas.school.event.RefreshEvent;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.commitquestion.AddTopicActivity;

/**
 * 提问: the question, its description, photos (uploaded as they are picked) and a tag; "下一步"
 * chooses topics in AddTopicActivity, which posts it and signals fresh_finish_activity.
 */
public class ReleasePostActivity extends BaseActivity {
    /**
     * Request code that matches the gallery pick to its result in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 1001;

    RecyclerView photoList;

    private EditText etQuestion;
    private EditText etContent;
    private RadioGroup rgTag;
    /**
     * Local copies shown by the adapter; index i here and in images is the same photo, so a
     * removal at one position must hit both lists.
     */
    private final List<TImage> photos = new ArrayList<>();
    /**
     * Server paths returned by uploads, joined with commas into the bean in next().
     */
    private final List<String> images = new ArrayList<>();
    private PhotoAskAdapter photoAskAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_post);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        ((TextView) findViewById(R.id.title_tv)).setText("提问");
        TextView titleRight = findViewById(R.id.title_right);
        titleRight.setText("下一步");
        // next() only checks the input and hands it on; it posts nothing itself.
        titleRight.setOnClickListener(v -> next());
        findViewById(R.id.back).setOnClickListener(v -> finishWithAnim());
        etQuestion = findViewById(R.id.et_question);
        etContent = findViewById(R.id.et_content);
        rgTag = findViewById(R.id.rg_tag);
        photoList.setLayoutManager(new GridLayoutManager(this, 3));
        // The trailing tile (position == size) adds a photo; a photo's cancel mark removes it.
        photoAskAdapter = new PhotoAskAdapter(this, photos, position -> {
            // With two photos, position 2 opens the gallery, while 0 or 1 drops that photo from
            // both lists.
            if (position == photos.size()) {
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_IMAGE);
            } else {
                photos.remove(position);
                images.remove(position);
                photoAskAdapter.notifyDataSetChanged();
            }
        });
        photoList.setAdapter(photoAskAdapter);
        // Tags arrive asynchronously; until they do, the group is empty and next() sends an empty
        // tag.
        HttpUtil.getQuestionTag().subscribe(new AweSomeSubscriber<List<TitleTag>>() {
            @Override
            public void _onNext(List<TitleTag> tags) {
                for (TitleTag tag : tags) {
                    RadioButton button = new RadioButton(ReleasePostActivity.this);
                    // Each button needs its own id, because RadioGroup checks and reports the
                    // choice by view id.
                    button.setId(View.generateViewId());
                    button.setText(tag.getName());
                    // The tag id rides on the view tag, and next() casts it back to String.
                    button.setTag(tag.getId());
                    rgTag.addView(button);
                }
                // the first tag is chosen until the user picks another
                if (rgTag.getChildCount() > 0) {
                    rgTag.check(rgTag.getChildAt(0).getId());
                }
            }

            // A failed tag load leaves the group empty, so the question goes on with an empty tag.
            @Override
            public void _onError(int status, String error) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no URI, uploads nothing.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            upload(data.getData());
        }
    }

    private void upload(Uri uri) {
        // The timestamped name keeps repeated picks from overwriting each other in the cache
        // directory.
        final File file = new File(getCacheDir(), "question_" + System.currentTimeMillis() + ".jpg");
        // The picked content is copied to a real file because the multipart part is built from a
        // File. Any exception while opening or copying ends here with a toast and no upload.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            toast("图片读取失败");
            return;
        }
        // The loading dialog is dismissed in both _onNext and _onError.
        showLoadDialog();
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        HttpUtil.uploadImgQuestion(part).subscribe(new AweSomeSubscriber<PraiseBack>() {
            @Override
            public void _onNext(PraiseBack back) {
                dismissLoadDialog();
                // Any code other than 1 means the upload was refused, and nothing is added, so the
                // two lists stay the same length.
                if (back.getCode() != 1) {
                    toast(back.getMessage());
                    return;
                }
                // num carries the stored picture path
                photos.add(new TImage(file.getAbsolutePath()));
                images.add(back.getNum());
                photoAskAdapter.notifyDataSetChanged();
            }

            @Override
            public void _onError(int status, String error) {
                dismissLoadDialog();
                toast(error);
            }
        });
    }

    private void next() {
        String question = etQuestion.getText().toString().trim();
        if (TextUtils.isEmpty(question)) {
            toast("请输入问题");
            return;
        }
        // getCheckedRadioButtonId is -1 when nothing is checked; findViewById then returns null,
        // and the tag falls back to an empty string.
        View checked = rgTag.findViewById(rgTag.getCheckedRadioButtonId());
        TopicUpBean bean = new TopicUpBean();
        bean.setQuestion(question);
        bean.setContents(etContent.getText().toString().trim());
        // Paths are kept in pick order, e.g. two uploads "a.jpg" and "b.jpg" give "a.jpg,b.jpg";
        // no photos give an empty string.
        bean.setImages(TextUtils.join(",", images));
        bean.setTag(checked == null ? "" : (String) checked.getTag());
        // This screen stays on the back stack, and onRefresh closes it once the next screen has
        // posted.
        AddTopicActivity.start(this, bean);
    }

    /**
     * AddTopicActivity has posted the question: hand the result to the screen that asked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RefreshEvent event) {
        if (event.getRefreshType() == RefreshEvent.fresh_finish_activity && event.isRefresh()) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering matches the register in onCreate, so the bus keeps no reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
