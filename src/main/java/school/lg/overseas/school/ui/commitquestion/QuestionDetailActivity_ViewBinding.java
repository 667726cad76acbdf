/*
 * Binds views from a question detail layout to fields of the activity and sends clicks on the
 * share and comment views to its onViewClicked method. The constructor looks up each view by
 * resource id under a source view and stores it in the activity; unbind later clears those fields
 * and removes the two click listeners. The constructor must run first, and unbind may succeed only
 * once.
 */
package school.lg.overseas.school.ui.commitquestion;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import school.lg.overseas.school.R;
import school.lg.overseas.school.view.MultiImage.MultiImageView;

public class QuestionDetailActivity_ViewBinding implements Unbinder {
    private QuestionDetailActivity target;

    /**
     * Kept so that unbind can remove the click listeners from these two views.
     */
    private View view7f0a02e9;
    private View view7f0a0606;

    public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public QuestionDetailActivity_ViewBinding(final QuestionDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
        // names the field in that error.
        target.tvGiveLike = Utils.findRequiredViewAsType(source, R.id.tv_give_like, "field 'tvGiveLike'", CheckBox.class);
        target.checkBoxCollection = Utils.findRequiredViewAsType(source, R.id.collection, "field 'checkBoxCollection'", CheckBox.class);
        target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.remarkHeadImg = Utils.findRequiredViewAsType(source, R.id.remark_head_img, "field 'remarkHeadImg'", ImageView.class);
        target.remarkUserName = Utils.findRequiredViewAsType(source, R.id.remark_user_name, "field 'remarkUserName'", TextView.class);
        target.remarkTime = Utils.findRequiredViewAsType(source, R.id.remark_time, "field 'remarkTime'", TextView.class);
        target.tvAllAnswer = Utils.findRequiredViewAsType(source, R.id.tv_all_answer, "field 'tvAllAnswer'", TextView.class);
        target.remarkMultiImagView = Utils.findRequiredViewAsType(source, R.id.remark_multiImagView, "field 'remarkMultiImagView'", MultiImageView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
        view7f0a02e9 = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
        // fast double tap reaches onViewClicked once.
        view7f0a02e9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both views call the same handler, which must tell them apart by the view it is
                // passed.
                target.onViewClicked(p0);
            }
        });
        view7f0a0606 = Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'");
        view7f0a0606.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        QuestionDetailActivity target = this.target;
        // A second call to unbind throws instead of quietly repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGiveLike = null;
        target.checkBoxCollection = null;
        target.tag = null;
        target.tvMessage = null;
        target.remarkHeadImg = null;
        target.remarkUserName = null;
        target.remarkTime = null;
        target.tvAllAnswer = null;
        target.remarkMultiImagView = null;
        target.rl = null;
        target.rootView = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        view7f0a02e9.setOnClickListener(null);
        view7f0a02e9 = null;
        view7f0a0606.setOnClickListener(null);
        view7f0a0606 = null;
    }
}
