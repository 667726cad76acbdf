/*
 * Adapts an RxJava DisposableSubscriber into simpler callbacks. Each item goes to _onNext, and
 * every error is turned into a numeric code and a display message for _onError. After either one,
 * the optional _onComplete and _onFinish hooks run, and they run again on normal completion.
 */
package school.lg.overseas.school.base.rx;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonSyntaxException;

import io.reactivex.subscribers.DisposableSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

import school.lg.overseas.school.exception.LoginException;

/**
 * 基本订阅
 */
public abstract class AweSomeSubscriber<T> extends DisposableSubscriber<T> {
    @Override
    public final void onNext(T t) {
        // The completion hooks follow every item, not only the last.
        _onNext(t);
        _onComplete();
        _onFinish();
    }

    public abstract void _onNext(T t);

    @Override
    public final void onError(Throwable t) {
        LogUtils.d(t.toString());
        t.printStackTrace();
        String msg = "服务器繁忙,请稍候重试！";
        // The first matching branch wins. A SocketTimeoutException gives 100001 with the timeout
        // text. An HttpException keeps the default busy text with code 404. Any other throwable
        // with a non-empty message passes that message with 100001.
        int code = 0;
        if (t instanceof SocketTimeoutException) {
            msg = "网络连接超时，请检查网络设置！";
            code = 100001;
        } else if (t instanceof HttpException) {
            code = 404;
        } else if (t instanceof ConnectException) {
            code = 100001;
        } else if (t instanceof UnknownHostException) {
            msg = "网络连接失败,请检查网络设置!";
            code = 100001;
        } else if (t instanceof TimeoutException) {
            msg = "等待超时，请刷新重试！";
            code = 100001;
        } else if (!TextUtils.isEmpty(t.getMessage())) {
            msg = t.getMessage();
            code = 100001;
        }else if(t instanceof LoginException || t instanceof LoginException){
            msg = t.getMessage();
        }else if(t instanceof JsonSyntaxException){
               msg = "";
        }
        else {
            msg = "未知错误！";
            code = 100001;
        }

        this._onError(code, msg);
        this._onComplete();
        this._onFinish();
    }

    public abstract void _onError(int code, String msg);

    @Override
    public final void onComplete() {
        _onComplete();
        _onFinish();
    }

    public void _onComplete() {
    }

    public void _onFinish() {

    }
}
