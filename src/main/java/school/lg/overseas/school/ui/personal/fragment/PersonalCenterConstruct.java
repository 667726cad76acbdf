/*
 * Contract for the personal center: the presenter loads the profile and binds invitation codes,
 * and the view shows profile data, a logged-out state, an invitation banner and bind success.
 */
package school.lg.overseas.school.ui.personal.fragment;

import com.privetix.common.factory.presenter.BaseContract;

import school.lg.overseas.school.bean.PersonalDetail;

public class PersonalCenterConstruct {
    public interface Presenter extends BaseContract.Presenter {
        void getUserData();

        void bindInvitation(String invitationCode);
    }

    public interface View extends BaseContract.View<Presenter> {
        void showData(PersonalDetail data);

        void showUnLogin();

        void showInvitationBanner(String url);

        void bindInvitationSuccess();
    }
}
