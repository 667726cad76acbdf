/*
 * Hands out one Retrofit per host code, built lazily and then cached for the life of the process.
 * Each instance gets its own OkHttpClient with 30-second read and connect timeouts and two
 * interceptors run in order: CommonParamsInter adds headers and captures the session cookie, then
 * an optional rewrite redirects requests to the address in the school.api.stub system property.
 * Responses are parsed with Gson, and calls can return RxJava 2 types.
 */
package school.lg.overseas.school.http;

import android.util.SparseArray;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitProvider {

    /**
     * Cache of built instances by host code, read and written only under the class lock in
     * getInstance.
     */
    private static SparseArray<Retrofit> sparseArray = new SparseArray<>();
    private RetrofitProvider() {
    }


    private static class SingletonHolder {


        /**
         * Builds a fresh client and Retrofit for one host code; getInstance calls it only when the
         * cache has no entry.
         */
        private static Retrofit create(int hostType) {
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient().newBuilder();
            httpClientBuilder.readTimeout(30, TimeUnit.SECONDS);
            httpClientBuilder.connectTimeout(30, TimeUnit.SECONDS);

            httpClientBuilder.addInterceptor(
                    new CommonParamsInter()
            );
            // With school.api.stub=http://127.0.0.1:PORT set, https://HOST/PATH goes to that address as /HOST/PATH
            // (the API stand-in in stubs/server); unset, every host is left as it is.
            httpClientBuilder.addInterceptor(chain -> {
                // Read on every request, so setting or clearing the property takes effect without
                // rebuilding the client; a malformed value makes HttpUrl.get throw.
                String stub = System.getProperty("school.api.stub");
                HttpUrl url = chain.request().url(), to = stub == null ? null : HttpUrl.get(stub);
                return chain.proceed(to == null ? chain.request() : chain.request().newBuilder().url(url.newBuilder().scheme(to.scheme())
                        .host(to.host()).port(to.port()).encodedPath("/" + url.host() + url.encodedPath()).build()).build());
            });

            String domain = null;
            // LIUXUE_URL_HOST and PUSH_REPORT share the LIUXUE base.
            switch (hostType) {
                case HostType.LIUXUE_URL_HOST:
                case HostType.PUSH_REPORT:
                    domain = NetworkTitle.LIUXUE;
                    break;
                case HostType.SCHOOL_URL_HOST:
                    domain = NetworkTitle.DomainSchoolNormal;
                    break;
                case HostType.THINK_URL_HOST:
                    domain = NetworkTitle.ThinkU;
                    break;
                case HostType.LOGIN_URL_HOST:
                    domain = NetworkTitle.LOGIN;
                    break;
                case HostType.BBS_VIP_URL_HOST:
                    domain = NetworkTitle.BBS_VIP;
                    break;
                case HostType.API_IELTS:
                    domain = NetworkTitle.API_IELTS;
                    break;
                case HostType.API_GMAT:
                    domain = NetworkTitle.API_GMAT;
                    break;
                case HostType.API_LIVE:
                    domain = NetworkTitle.API_LIVE;
                    break;
                case HostType.API_NEW_IELTS:
                    domain = NetworkTitle.API_NEW_IELTS;
                    break;
                default:
                    // unknown host type: no base url
                    domain = null;
                    break;

            }
            // An unknown code leaves domain null, which Retrofit's baseUrl rejects by throwing, so
            // nothing is cached for that code.
            return new Retrofit.Builder()
                    .baseUrl(domain)
                    .client(httpClientBuilder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }


    }


    /**
     * Returns the cached instance for hostType or builds it once; the lock makes concurrent first
     * calls share one instance, and an exception from create leaves the cache unchanged.
     */
    public static Retrofit getInstance(@HostType.HostTypeChecker int hostType) {
        Retrofit retrofit;
        synchronized (RetrofitProvider.class) {
            retrofit = sparseArray.get(hostType);
            if (retrofit == null) {
                retrofit = RetrofitProvider.SingletonHolder.create(hostType);
                sparseArray.put(hostType, retrofit);
            }
        }

        return retrofit;
    }
}
