/*
 * OkHttp interceptor that adds the stored session cookie, token, platform and app version headers
 * to each request passing through it. It then scans the response for a Set-Cookie line containing
 * PHPSESSID and saves that whole line through UserSource, so the next request sends it back.
 */
package school.lg.overseas.school.http;

import com.blankj.utilcode.util.AppUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

import school.lg.overseas.school.ui.login.UserSource;

public class CommonParamsInter implements Interceptor {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = UserSource.getToken();
        String setCookie = UserSource.getCookie();
        // header() replaces any cookie header already present, while addHeader() appends; OkHttp
        // rejects null header values, so a null token or cookie makes this throw.
        request = request.newBuilder()
                .header("cookie", setCookie)
                .addHeader("token", token)
                .addHeader("platform", "android")
                .addHeader("app_version", AppUtils.getAppVersionName())
                .addHeader("versionCode", AppUtils.getAppVersionCode() + "")
                .build();
        Response response = chain.proceed(request);
        if (!response.headers("Set-Cookie").isEmpty()) {
            for (String header : response.headers("Set-Cookie")) {
                if(header.contains("PHPSESSID")) {
                    UserSource.setCookie(header);
                }
            }
        }
        return response;
    }
}
