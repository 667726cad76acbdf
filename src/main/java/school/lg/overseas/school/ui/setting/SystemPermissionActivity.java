/*
 * Shows the app's permission states together with a local message-notification switch. initWidget
 * builds the list and fills it through setData, which reads the camera, fine location and
 * phone-call grants plus the notification status; the RxBus event registered in initData reruns
 * setData so the rows follow changes made elsewhere. Row taps open the detail screen with the row
 * index, and the switch writes its state straight to IdentSPUtil preferences without touching
 * system permissions.
 */
package school.lg.overseas.school.ui.setting;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.rxbus.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privetix.pay.R;
import com.yanzhenjie.permission.AndPermission;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import school.lg.overseas.school.base.BaseActivityV2;
import school.lg.overseas.school.event.RxBusCode;
import school.lg.overseas.school.ui.setting.adapter.SystemPermissionAdapter;
import school.lg.overseas.school.ui.setting.bean.PermissionBean;
import school.lg.overseas.school.utils.user.IdentSPUtil;

public class SystemPermissionActivity extends BaseActivityV2 {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SystemPermissionAdapter adapter;
    private final String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    private final String PERMISSION_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    private final String PERMISSION_CALL = Manifest.permission.CALL_PHONE;
    private final String PERMISSION_PUSH = Manifest.permission.ACCESS_NOTIFICATION_POLICY;

    public static void start(Context context) {
        Intent starter = new Intent(context, SystemPermissionActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initData() {
        super.initData();
        // A true payload rebuilds the rows from the current system state; false leaves the list as
        // it is.
        RxBus.getDefault().subscribe(this, RxBusCode.FRESH_PERMIISION_STATUS, new RxBus.Callback<Boolean>() {
            @Override
            public void onEvent(Boolean aBoolean) {
                if (aBoolean) {
                    setData();
                }
            }
        });
    }

    private Switch messageSwitch;

    @Override
    protected void initWidget() {
        super.initWidget();
        tv_title.setText("系统权限");
        // Looked up directly rather than through the binder, using the app module's R class.
        messageSwitch = findViewById(school.lg.overseas.school.R.id.messageSwitch);
        adapter = new SystemPermissionAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        setData();
        // The index passed on is the row position, which matches setData's insertion order: 0
        // camera, 1 location, 2 phone, 3 notifications.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("获取通知栏权限", "" + isNotificationEnabled(SystemPermissionActivity.this));
                PermissionDetailActivity.start(SystemPermissionActivity.this, position);
            }
        });

        // The switch starts from the stored preference, not from the system notification state
        // shown in the list.
        messageSwitch.setChecked(IdentSPUtil.getSystemMessageNotifyEnable());

        messageSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                IdentSPUtil.setSystemMessageNotifyEnable(isChecked);
            }
        });


    }


    private List<PermissionBean> permissionList;

    private void setData() {
        // The same list instance is reused across refreshes: it is created on the first call and
        // cleared on later ones, then refilled with exactly four rows.
        if (permissionList == null) {
            permissionList = new ArrayList<>();
        } else {
            permissionList.clear();
        }

        permissionList.add(new PermissionBean("允许访问相机权限", "在您设置个性化头像时需要用到"
                , AndPermission.hasPermissions(this, PERMISSION_CAMERA)));
        permissionList.add(new PermissionBean("允许访问位置信息权限"
                , "为您提供附近的留学消息推送等"
                , AndPermission.hasPermissions(this, PERMISSION_LOCATION)));

        permissionList.add(new PermissionBean("允许访问电话权限", "为您提供更便捷的沟通路径,方便客服服务"
                , AndPermission.hasPermissions(this, PERMISSION_CALL)));

        permissionList.add(new PermissionBean("允许打开消息推送", "为您提供更便捷的消息通知"
                , isNotificationEnabled(this)));

        // setNewData replaces the adapter's data with this list and redraws the rows.
        adapter.setNewData(permissionList);
    }

    @Override
    protected int getContentLayoutId() {
        return school.lg.overseas.school.R.layout.activity_system_permission_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Returns whether the app may post notifications, in two steps. From Android O on, an
     * importance of IMPORTANCE_NONE from the notification manager answers false at once. Otherwise
     * the hidden AppOpsManager operation is read by reflection, and the result is true only when
     * its mode equals MODE_ALLOWED.
     */
    public static boolean isNotificationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                return false;
            }

        }

        // Checks the hidden OP_POST_NOTIFICATION app op through reflection
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE,
                    String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
            // The field is static, so the object passed to get is ignored and the constant's int
            // value is read.
            int value = (int) opPostNotificationValue.get(Integer.class);

            // checkOpNoThrow returns the mode for this app's uid and package instead of throwing
            // when access is denied.
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            // Any reflection failure, such as the method or field being unavailable, is printed
            // and ends in false, so notifications then read as disabled.
            e.printStackTrace();

        }
        return false;
    }


}
