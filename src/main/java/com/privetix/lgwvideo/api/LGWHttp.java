/*
 * Builds the video service against the live host on every call and wraps its two form-encoded
 * POSTs so the request runs on the io scheduler and the result arrives on the Android main thread.
 * getLiveRecordPath fetches a video's play data for a user id. uploadVideoPlayLog posts a
 * playLogId, the kind of value VideoPathData carries.
 */
package com.privetix.lgwvideo.api;

import com.privetix.lgwvideo.bean.VideoPathData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import school.lg.overseas.school.http.HostType;
import school.lg.overseas.school.http.RetrofitProvider;

// Requests of the video player, sent to the live host (HostType.API_LIVE) with results on the main thread.
public class LGWHttp {

    interface Api {
        @FormUrlEncoded
        @POST("api/play/video")
        Observable<VideoBaseResult<VideoPathData>> getLiveRecordPath(@Field("word") String word, @Field("uid") int uid);

        @FormUrlEncoded
        @POST("api/play/log")
        Observable<Void> uploadVideoPlayLog(@Field("playLogId") String playLogId);
    }

    /**
     * Each public method calls this, so every request gets its service from RetrofitProvider for
     * HostType.API_LIVE; nothing is cached in this class.
     */
    private static Api api() {
        return RetrofitProvider.getInstance(HostType.API_LIVE).create(Api.class);
    }

    /**
     * The sdk argument goes out as the form field named word.
     */
    public static Observable<VideoBaseResult<VideoPathData>> getLiveRecordPath(String sdk, int uid) {
        return api().getLiveRecordPath(sdk, uid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Void> uploadVideoPlayLog(String playLogId) {
        return api().uploadVideoPlayLog(playLogId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
