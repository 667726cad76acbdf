/*
 * Shows the text for one permission, chosen by an index extra, and a button that opens this app's
 * page in the system settings. The granted state is read in onResume, so returning from settings
 * shows the new state. The notification row has no runtime permission here and is checked through
 * SystemPermissionActivity.isNotificationEnabled instead. Closing posts FRESH_PERMIISION_STATUS on
 * RxBus so the list can reread its states.
 */
package school.lg.overseas.school.ui.setting;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;

import com.blankj.rxbus.RxBus;
import com.yanzhenjie.permission.AndPermission;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivityV2;
import school.lg.overseas.school.event.RxBusCode;

/**
 * One system permission in detail, by its row in SystemPermissionActivity: what the app uses it for,
 * whether it is granted, and a way to the system settings to change it. Leaving asks the list to
 * reread the states.
 */
public class PermissionDetailActivity extends BaseActivityV2 {
    /**
     * TITLES, INFOS and PERMISSIONS are parallel by index, so adding a row means adding to all
     * three. A null in PERMISSIONS marks the notification row.
     */
    private static final String[] TITLES = {"相机权限", "位置信息权限", "电话权限", "消息推送"};
    private static final String[] INFOS = {"在您设置个性化头像时需要用到", "为您提供附近的留学消息推送等",
            "为您提供更便捷的沟通路径,方便客服服务", "为您提供更便捷的消息通知"};
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE, null};

    // bound by PermissionDetailActivity_ViewBinding
    TextView title1;
    TextView info1;
    TextView permission;
    private int position;

    public static void start(Context context, int position) {
        Intent starter = new Intent(context, PermissionDetailActivity.class);
        // The row index is passed under Intent.EXTRA_INDEX.
        starter.putExtra(Intent.EXTRA_INDEX, position);
        context.startActivity(starter);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_permission_detail;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The index is clamped into the arrays' range. For example, 7 becomes 3, -2 becomes 0, and
        // a missing extra gives 0.
        position = Math.max(0, Math.min(TITLES.length - 1, getIntent().getIntExtra(Intent.EXTRA_INDEX, 0)));
        tv_title.setText(TITLES[position]);
        title1.setText("允许访问" + TITLES[position]);
        info1.setText(INFOS[position]);
        // This opens the app's details page in the system settings; the permission itself is
        // changed there, not here.
        permission.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null))));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Relies on initWidget having set position before onResume runs.
        boolean open = PERMISSIONS[position] == null ? SystemPermissionActivity.isNotificationEnabled(this)
                : AndPermission.hasPermissions(this, PERMISSIONS[position]);
        permission.setText(open ? "已开启，去设置" : "未开启，去设置");
    }

    @Override
    protected void onDestroy() {
        // The post happens before super.onDestroy.
        RxBus.getDefault().post(true, RxBusCode.FRESH_PERMIISION_STATUS);
        super.onDestroy();
    }
}
