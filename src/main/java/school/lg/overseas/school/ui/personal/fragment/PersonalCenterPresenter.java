/*
 * Loads the signed-in user's profile over HTTP, merges it into the stored user session and hands
 * the result to the personal center view; it also submits invitation codes for binding. A response
 * code of 1 means success, while any other code from the profile request clears the stored session
 * and shows the logged-out state.
 */
package school.lg.overseas.school.ui.personal.fragment;

import android.text.TextUtils;

import com.privetix.common.factory.presenter.BasePresenter;

import io.reactivex.functions.Consumer;

import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.PersonalBaseModel;
import school.lg.overseas.school.bean.PersonalDetail;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.bean.User;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.login.UserSource;

public class PersonalCenterPresenter extends BasePresenter<PersonalCenterConstruct.View> implements PersonalCenterConstruct.Presenter {
    public PersonalCenterPresenter(PersonalCenterConstruct.View view) {
        super(view);
    }

    @Override
    public void getUserData() {

        // doOnNext runs before the subscriber, so the stored user is saved before showData runs,
        // and showData reads the phone from this saved user.
        HttpUtil.getUser().doOnNext(new Consumer<PersonalBaseModel>() {
            @Override
            public void accept(PersonalBaseModel data) throws Exception {
                if (data.getCode() == 1) {
                    User user = UserSource.getUser();
                    final PersonalDetail usermessage = data.getData();
                    user.setUid(usermessage.getUid());
                    user.setNickname(usermessage.getNickname());
                    user.setPassword(usermessage.getUserPass());
                    user.setPhone(usermessage.getPhone());
                    user.setEmail(usermessage.getEmail());
                    // The token is kept from the current session rather than taken from the
                    // response.
                    user.setToken(UserSource.getToken());
                    user.setImage(data.getData().getImage());
                    if (!TextUtils.isEmpty(user.getNickname())) {
                        data.getData().setNickname(user.getNickname());
                    }
                    UserSource.setUser(user);
                }
            }

        }).compose(getView().bindLifecycle())
                .subscribe(new AweSomeSubscriber<PersonalBaseModel>() {
                    @Override
                    public void _onNext(PersonalBaseModel data) {
                        // Code 1 shows the profile and banner; any other code clears the stored
                        // user before showing the logged-out state.
                        if (data.getCode() == 1) {
                            getView().showData(data.getData());
                            getView().showInvitationBanner(data.getBanner().getImage());
                        } else {
                            UserSource.clearUser();
                            getView().showUnLogin();
                        }
                    }

                    @Override
                    public void _onError(int i, String msg) {
                        // Errors only show the logged-out view; unlike a non-1 code, the stored
                        // user is kept, so the next resume retries with the same session.
                        getView().showUnLogin();
                    }
                });

    }

    @Override
    public void bindInvitation(String invitationCode) {
        HttpUtil.bindInvitation(invitationCode)
                .subscribe(new AweSomeSubscriber<ResultBean>() {
                    @Override
                    public void _onNext(ResultBean resultBean) {
                        // Only code 1 reaches the view; other codes and errors produce no
                        // callback.
                        if (resultBean.getCode() == 1) {
                            getView().bindInvitationSuccess();
                        }
                    }

                    @Override
                    public void _onError(int i, String msg) {

                    }
                });
    }
}
