/*
 * Binds a PermissionBean's title and content, and shows 已开启 when it is open or 去设置 otherwise. The
 * flag is read from the bean as given, so the state text changes only when the caller updates or
 * rebuilds its beans.
 */
package school.lg.overseas.school.ui.setting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.ui.setting.bean.PermissionBean;

/**
 * One system permission: what it is for, and whether the app holds it.
 */
public class SystemPermissionAdapter extends BaseQuickAdapter<PermissionBean, BaseViewHolder> {

    public SystemPermissionAdapter() {
        super(R.layout.item_system_permission_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, PermissionBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_state, item.isOpen() ? "已开启" : "去设置");
    }
}
