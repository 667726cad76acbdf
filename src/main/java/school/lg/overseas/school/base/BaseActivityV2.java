/*
 * Base activity for presenter screens that places each screen's layout under a shared toolbar and
 * wires the title bar. setContentView inflates the toolbar layout and then the content layout into
 * one container whenever getToolBarLayoutId is nonzero. The default is title_layout_base.
 * initToolbar then looks up the title views, routes navigation taps to backClick and both
 * right-side views to rightClick, and sets status bar padding and dark mode. initBefore binds
 * ButterKnife fields and initWidget adjusts for a virtual navigation bar. initPresenter returns
 * null unless a subclass overrides it.
 */
package school.lg.overseas.school.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.privetix.common.common.app.PresenterActivity;
import com.privetix.common.factory.presenter.BaseContract;
import com.privetix.common.utils.LogUtil;
import com.privetix.common.utils.MyStatusBarUtil;
import com.privetix.common.utils.NavigationUtil;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.LifecycleProvider;

import school.lg.overseas.school.R;

public abstract class BaseActivityV2<P extends BaseContract.Presenter> extends PresenterActivity<P> {

    private View contentView;

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // These ids must exist in the inflated layout, because the listeners below are attached
        // without null checks.
        mToolbar = findViewById(R.id.toolbar);
        tv_title = findViewById(R.id.tv_title);
        tv_right = findViewById(R.id.tv_right);
        tv_left = findViewById(R.id.tv_left);
        appBarLayout = findViewById(R.id.title);
        ivRight = findViewById(R.id.ivRight);
        // setTitle is overridden below to write into tv_title, so it must run after tv_title is
        // looked up.
        setTitle(R.string.app_name);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backClick();
            }
        });


        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightClick();
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightClick();
            }
        });
        setBackIcon(R.drawable.vector_drawable_black_left);

        // Hides the action bar's own title so that only tv_title shows text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        MyStatusBarUtil.setPaddingSmart(this, mToolbar);
        MyStatusBarUtil.darkMode(this, true);
    }

    /**
     * Shared handler for both the right text and the right icon. It does nothing unless
     * overridden.
     */
    protected void rightClick() {
    }

    /**
     * Switches the right slot from text to icon. Both views call rightClick, so the handler stays
     * the same.
     */
    public void setRightBtnIcon(int resource) {
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(resource);
        tv_right.setVisibility(View.GONE);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        adapterNavigation();

    }

    @Override
    public void setTitle(int resId) {
        tv_title.setText(resId);
    }

    protected final LifecycleProvider<Lifecycle.Event> provider = AndroidLifecycle.createLifecycleProvider(this);




    @Override
    protected void setContentView() {
        int layoutId = getContentLayoutId();
        int toolLayoutId = getToolBarLayoutId();
        if (toolLayoutId != 0) {
            // layout_base serves only as the container. removeAllViews clears anything it holds,
            // then the toolbar and the content are inflated into it in that order, so the toolbar
            // sits above the content.
            LinearLayoutCompat baseView = (LinearLayoutCompat) getLayoutInflater().inflate(R.layout.layout_base, null);
            baseView.removeAllViews();
            LayoutInflater.from(this).inflate(toolLayoutId, baseView);
            ViewGroup flType = (ViewGroup) LayoutInflater.from(this).inflate(layoutId, baseView);
            contentView = baseView;
            setContentView(contentView);
        } else {
            // Without a toolbar layout the content is inflated on its own, with no parent.
            View view = getLayoutInflater().inflate(layoutId, null);
            contentView = view;
            setContentView(contentView);
        }
    }

    /**
     * 判断是否有虚拟按键并做处理
     */
    private void adapterNavigation() {
        // Only devices reported to have a virtual navigation bar get the content view adjusted.
        if (NavigationUtil.checkDeviceHasNavigationBar(this)) {
            NavigationUtil.assistActivity(findViewById(android.R.id.content));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initBefore() {
        super.initBefore();
        // ButterKnife binds against the activity's current view tree, so the content view must
        // already be set when this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected P initPresenter() {
        return null;
    }

    @Override
    protected int getToolBarLayoutId() {
        return R.layout.title_layout_base;
    }

    @Override
    protected void registerRxBus() {

    }

    /**
     * Starts clazz with a plain intent that carries no extras or flags.
     */
    public static void show(Context context, Class clazz) {

        LogUtil.logI("showGuide", "base");
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);
    }
}
