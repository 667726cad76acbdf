/*
 * Wraps the login network calls as RxJava Flowables that emit one value on success and an error
 * otherwise. Each Flowable.create runs its request chain only when subscribed, relays the inner
 * AweSomeSubscriber results into the outer emitter, and uses BackpressureStrategy.ERROR. sendCode
 * first fetches a value from getVerifyCode and signs it before the send request. Both login
 * methods set the phone on the stored User from UserSource at call time, check the login response,
 * then fetch user info and merge it into that User. loginOut clears the stored user.
 */
package school.lg.overseas.school.ui.login;

import com.privetix.common.utils.MD5Util;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.CodeData;
import school.lg.overseas.school.bean.LoginModel;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.bean.User;
import school.lg.overseas.school.exception.LoginException;
import school.lg.overseas.school.http.HttpUtil;

public class LoginHelper {

    /**
     * Requests an SMS code for phone. The first response's verification code is prefixed with a
     * fixed salt and MD5-hashed, and that digest goes to HttpUtil.sendCode along with phone and
     * type.
     */
    public static Flowable<Boolean> sendCode(final String phone, final int type) {
        return Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final FlowableEmitter<Boolean> e) throws Exception {
                HttpUtil.getVerifyCode(phone).flatMap(new Function<ResultBean<CodeData>, Flowable<ResultBean>>() {
                    @Override
                    public Flowable<ResultBean> apply(ResultBean<CodeData> codeDataResultBean) throws Exception {
                        String psw = MD5Util.MD5("SMS_SIGN_SALT" + codeDataResultBean.getData().getVerificationCode());
                        return HttpUtil.sendCode(phone, type, psw);
                    }
                }).subscribe(new AweSomeSubscriber<ResultBean>() {
                    @Override
                    public void _onNext(ResultBean resultBean) {

                        // Only code 1 emits true; any other code becomes an error carrying the
                        // server message, so this path never emits false.
                        if (resultBean.getCode() == 1) {
                            e.onNext(true);
                        } else {
                            e.onError(new Throwable(resultBean.getMessage()));
                        }
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        // Network or mapping failures arrive here with a message, which becomes
                        // the error text callers toast.
                        e.onError(new Throwable(msg));
                        e.onComplete();
                    }
                });
            }
        }, BackpressureStrategy.ERROR);
    }

    /**
     * Logs in with phone and SMS code. The stored User is fetched and given the new phone when
     * this method is called, before any subscription; the request chain runs per subscriber.
     */
    public static Flowable<User> loginCode(final String phone, final String code) {
        final User user = UserSource.getUser();
        user.setPhone(phone);
        return Flowable.create(new FlowableOnSubscribe<User>() {
            @Override
            public void subscribe(final FlowableEmitter<User> e) throws Exception {

                // concatMap sends the user-info request only after the login response; a login
                // code other than 1 throws LoginException, which ends the chain in _onError with
                // that message.
                HttpUtil.loginCode(phone, code).concatMap(new Function<LoginModel, Publisher<ResultBean<User>>>() {
                    @Override
                    public Publisher<ResultBean<User>> apply(LoginModel loginModel) throws Exception {
                        if (loginModel.getCode() != 1) {
                            throw new LoginException(loginModel.getMessage());
                        }
                        return HttpUtil.getUserInfo();
                    }
                }).doOnNext(new Consumer<ResultBean<User>>() {
                    @Override
                    public void accept(ResultBean<User> userResultBean) throws Exception {
                        // Info fields are copied into the shared User and saved before the result
                        // is judged below, so a response with a code other than 1 but non-null
                        // info still updates the stored user.
                        if (userResultBean.getInfo() != null) {
                            user.setNickname(userResultBean.getInfo().getNickname());
                            user.setUsername(userResultBean.getInfo().getUsername());
                            user.setUid(userResultBean.getInfo().getUid());
                            user.setEmail(userResultBean.getInfo().getEmail());
                            UserSource.setUser(user);
                        }
                    }
                }).subscribe(new AweSomeSubscriber<ResultBean<User>>() {
                    @Override
                    public void _onNext(ResultBean<User> userResultBean) {
                        // Success needs both code 1 and non-null info; the value emitted is the
                        // merged User, not the response's info object.
                        if (userResultBean.getCode() == 1 && userResultBean.getInfo() != null) {
                            e.onNext(user);
                        } else {
                            e.onError(new Throwable(userResultBean.getMessage()));
                        }

                    }

                    @Override
                    public void _onError(int code, String msg) {
                        e.onError(new Throwable(msg));
                    }
                });

            }
        }, BackpressureStrategy.ERROR);
    }

    /**
     * Same flow as loginCode against the password endpoint; the password is also written to the
     * shared User at call time.
     */
    public static Flowable<User> loginPsw(final String phone, final String psw) {
        final User user = UserSource.getUser();

        user.setPhone(phone);
        user.setPassword(psw);
        return Flowable.create(new FlowableOnSubscribe<User>() {


            @Override
            public void subscribe(final FlowableEmitter<User> e) throws Exception {

                HttpUtil.loginByPsw(phone, psw).concatMap(new Function<LoginModel, Publisher<ResultBean<User>>>() {
                    @Override
                    public Publisher<ResultBean<User>> apply(LoginModel loginModel) throws Exception {
                        if (loginModel.getCode() != 1) {
                            throw new LoginException(loginModel.getMessage());
                        }
                        return HttpUtil.getUserInfo();
                    }
                }).doOnNext(new Consumer<ResultBean<User>>() {
                    @Override
                    public void accept(ResultBean<User> userResultBean) throws Exception {
                        if (userResultBean.getInfo() != null) {
                            user.setNickname(userResultBean.getInfo().getNickname());
                            user.setUsername(userResultBean.getInfo().getUsername());
                            user.setUid(userResultBean.getInfo().getUid());
                            user.setEmail(userResultBean.getInfo().getEmail());
                            UserSource.setUser(user);
                        }
                    }
                }).subscribe(new AweSomeSubscriber<ResultBean<User>>() {
                    @Override
                    public void _onNext(ResultBean<User> userResultBean) {
                        // Same success rule as loginCode: code 1 and non-null info emit the merged
                        // User.
                        if (userResultBean.getCode() == 1 && userResultBean.getInfo() != null) {
                            e.onNext(user);
                        } else {
                            e.onError(new Throwable(userResultBean.getMessage()));
                        }
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        e.onError(new Throwable(msg));
                    }
                });

            }
        }, BackpressureStrategy.ERROR);
    }


    /**
     * Clears the stored user on subscription, then emits true and completes; it has no failure
     * path of its own.
     */
    public static Flowable<Boolean> loginOut(){
        return Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> e) throws Exception {
                UserSource.clearUser();
                e.onNext(true);
                e.onComplete();

            }
        }, BackpressureStrategy.ERROR);
    }
}
