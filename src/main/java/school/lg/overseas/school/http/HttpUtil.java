/*
 * Static wrapper around the RestApi Retrofit interface. Each public method picks a HostType index,
 * gets a RestApi for that host through getRestApi, and calls one endpoint with the caller's
 * arguments plus any fixed paging or flag values. It then composes a new SchedulerTransformer onto
 * the result and returns the Flowable, so no request goes out until the caller subscribes. Session
 * state is shared through UserSource: the password and SMS login methods store the returned token
 * there, and other methods read the token or the current user's uid at call time, so UserSource
 * must already hold those values when such requests are built. Registration chains three steps
 * into one stream: sign-up, a password login and, optionally, invitation binding.
 */
package school.lg.overseas.school.http;

import android.text.TextUtils;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import org.reactivestreams.Publisher;

import school.lg.overseas.school.bean.Addtopicbean;
import school.lg.overseas.school.bean.AdiviserTitles;
import school.lg.overseas.school.bean.AdmissionResultsBean;
import school.lg.overseas.school.bean.AdviserDetailData;
import school.lg.overseas.school.bean.AdviserResult;
import school.lg.overseas.school.bean.AppVersion;
import school.lg.overseas.school.bean.CaseDataBean;
import school.lg.overseas.school.bean.CaseDetailResult;
import school.lg.overseas.school.bean.CaseResult;
import school.lg.overseas.school.bean.ChooseMajor;
import school.lg.overseas.school.bean.CodeData;
import school.lg.overseas.school.bean.CollectionBean;
import school.lg.overseas.school.bean.CommunityTopicBean;
import school.lg.overseas.school.bean.CourseBean;
import school.lg.overseas.school.bean.CourseDetailBean;
import school.lg.overseas.school.bean.Enroll;
import school.lg.overseas.school.bean.FansBean;
import school.lg.overseas.school.bean.FansDetailBean;
import school.lg.overseas.school.bean.FieldWorkBean;
import school.lg.overseas.school.bean.FollowBean;
import school.lg.overseas.school.bean.GeneraPlanResult;
import school.lg.overseas.school.bean.Goods;
import school.lg.overseas.school.bean.HomeAdver;
import school.lg.overseas.school.bean.HotCase;
import school.lg.overseas.school.bean.InformationData;
import school.lg.overseas.school.bean.LittleData;
import school.lg.overseas.school.bean.LoginModel;
import school.lg.overseas.school.bean.MajorLables;
import school.lg.overseas.school.bean.MechanismDetail;
import school.lg.overseas.school.bean.PersonalBaseModel;
import school.lg.overseas.school.bean.PraiseBack;
import school.lg.overseas.school.bean.Question;
import school.lg.overseas.school.bean.Question01;
import school.lg.overseas.school.bean.QuestionDetailData;
import school.lg.overseas.school.bean.RankingBaseModel;
import school.lg.overseas.school.bean.RankingSubItemBean;
import school.lg.overseas.school.bean.RemarkData;
import school.lg.overseas.school.bean.RemarkDatas;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.bean.SchoolDetails;
import school.lg.overseas.school.bean.SchoolEvaluationResult;
import school.lg.overseas.school.bean.SchoolTestList;
import school.lg.overseas.school.bean.SearchSchoolBean;
import school.lg.overseas.school.bean.SearchSchoolList;
import school.lg.overseas.school.bean.SmartDayReportBean;
import school.lg.overseas.school.bean.StudentAbroadInfoBean;
import school.lg.overseas.school.bean.StudentFeedbackModel;
import school.lg.overseas.school.bean.ThinkuAboutThinkuModel;
import school.lg.overseas.school.bean.TitleTag;
import school.lg.overseas.school.bean.TopicDetailBean;
import school.lg.overseas.school.bean.User;
import school.lg.overseas.school.bean.AdiviserItem;
import school.lg.overseas.school.bean.ProjectDetailBean;
import school.lg.overseas.school.bean.ScreenData;
import school.lg.overseas.school.bean.ShoppingMall;
import school.lg.overseas.school.bean.abroadProduct.AbroadProductBean;
import school.lg.overseas.school.bean.abroadProduct.VideoCorveImageBean;
import school.lg.overseas.school.bean.abroadProductDetails.AbroadProductDetailsBean;
import school.lg.overseas.school.bean.abroadProductDetails.ReferenceBean;
import school.lg.overseas.school.bean.apply.ApplyAllBean;
import school.lg.overseas.school.bean.apply.SchemeBean;
import school.lg.overseas.school.bean.apply.ServiceCourseDetailBean;
import school.lg.overseas.school.bean.banner.BannerBaseBean;
import school.lg.overseas.school.bean.banner.BannerBean;
import school.lg.overseas.school.bean.course.VideoPathData;
import school.lg.overseas.school.bean.found.AbroadInformationModel;
import school.lg.overseas.school.bean.found.ActivitiesModel;
import school.lg.overseas.school.bean.found.ApplyGuideModel;
import school.lg.overseas.school.bean.found.CourseVideoBaseModel;
import school.lg.overseas.school.bean.home.HomeResult;
import school.lg.overseas.school.bean.home.evaluation.EvaluationCountryBean;
import school.lg.overseas.school.bean.message.SystemMessageBean;
import school.lg.overseas.school.bean.newhome.BaseInfoResult;
import school.lg.overseas.school.bean.newhome.HomeGmatResult;
import school.lg.overseas.school.bean.newhome.HomeTopBean;
import school.lg.overseas.school.bean.newhome.HomeVideoBean;
import school.lg.overseas.school.bean.order.MyOrderBean;
import school.lg.overseas.school.bean.order.OrderBean;
import school.lg.overseas.school.bean.recommend.HomBaseBean;
import school.lg.overseas.school.bean.recommend.HomeGoodsBean;
import school.lg.overseas.school.bean.recommend.HomeRecommendResult;
import school.lg.overseas.school.bean.school.CaseBean;
import school.lg.overseas.school.bean.school.CountryData;
import school.lg.overseas.school.bean.school.MajorDetailBean;
import school.lg.overseas.school.bean.school.SchoolListData;
import school.lg.overseas.school.bean.school.SchoolMajorData;
import school.lg.overseas.school.bean.school.SchoolOfferResult;
import school.lg.overseas.school.bean.school.SchoolResultBean;
import school.lg.overseas.school.bean.thinku.ThinkuAddressModelItem;
import school.lg.overseas.school.bean.video.ClassVideoBean;
import school.lg.overseas.school.ui.dicovery.bean.AbroadBean;
import school.lg.overseas.school.ui.dicovery.bean.AbroadDetailBean;
import school.lg.overseas.school.ui.dicovery.bean.AbroadHomeBean;
import school.lg.overseas.school.ui.dicovery.bean.AbroadReplyBean;
import school.lg.overseas.school.ui.login.UserSource;
import school.lg.overseas.school.utils.Base64Util;

/**
 * Declares no fields. The only state the methods share lives in UserSource. The login paths write
 * to it, and several request builders read from it when they are called, not when they are
 * subscribed.
 */
public class HttpUtil {

    /**
     * Private, so the class is used only through its static methods and is never instantiated.
     */
    private HttpUtil() {

    }

    /**
     * Builds a RestApi for the given HostType index. RetrofitProvider.getInstance(index) supplies
     * the Retrofit setup for that host, and create builds an implementation of the annotated
     * interface. Every public method calls this once per request, so moving an endpoint to another
     * host only means changing the index passed here.
     */
    private static RestApi getRestApi(int index) {
        return RetrofitProvider.getInstance(index).create(RestApi.class);
    }


    /**
     * Calls RestApi.getHomeBanner with the fixed argument 494. The public getHomeBanner below uses
     * a different endpoint, getIndexBanner, so the two names do not map one to one.
     */
    public static Flowable<ResultBean<List<BannerBean>>> getCaseHomeBanner() {
        return getRestApi(HostType.LIUXUE_URL_HOST).getHomeBanner(494).compose(new SchedulerTransformer<>());
    }


    /**
     * Uses getIndexBanner on the same host as getCaseHomeBanner and passes no arguments.
     */
    public static Flowable<ResultBean<List<BannerBean>>> getHomeBanner() {
        return getRestApi(HostType.LIUXUE_URL_HOST).getIndexBanner().compose(new SchedulerTransformer<>());
    }


    /**
     * 发现页banner
     */
    public static Flowable<BannerBaseBean> getFoundBanner() {
        // Served from THINK_URL_HOST. Unlike the other banner calls, the result is a
        // BannerBaseBean that is not wrapped in ResultBean.
        return getRestApi(HostType.THINK_URL_HOST).getFoundBanner().compose(new SchedulerTransformer<>());
    }


    /**
     * 获取图形验证码
     */
    public static Flowable<ResultBean<CodeData>> getVerifyCode(String phone) {
        // The phone number is sent as given. The login methods below encode it first; this method
        // does not.
        return getRestApi(HostType.LOGIN_URL_HOST).getVerifyCode(phone).compose(new SchedulerTransformer<>());
    }


    /**
     * 发送短信验证码
     */
    public static Flowable<ResultBean> sendCode(String phone, int type, String md5) {
        // phone, type and md5 are forwarded to sentCode unchanged and unchecked. The caller is
        // responsible for computing md5 and choosing type.
        return getRestApi(HostType.LOGIN_URL_HOST).sentCode(phone, type, md5).compose(new SchedulerTransformer<>());
    }


    /**
     * 账号密码登录
     */
    public static Flowable<LoginModel> loginByPsw(String userName, String psw) {
        // Both credentials go through getBytes, which uses the platform default charset (UTF-8 on
        // Android), and then Base64Util.encode before sending. A null userName or psw throws
        // NullPointerException here, synchronously, not as a stream error.
        String n1 = Base64Util.encode(userName.getBytes());
        String n2 = Base64Util.encode(psw.getBytes());
        // doOnNext stores the sslToken in UserSource before the LoginModel reaches the
        // subscriber's onNext, so a subscriber can call getUserInfo right away. compose comes
        // last, so the transformer wraps the whole chain, including the token write.
        return getRestApi(HostType.LOGIN_URL_HOST).loginPsw(n1, n2, 1).doOnNext(new Consumer<LoginModel>() {
            @Override
            public void accept(LoginModel loginModel) throws Exception {
                UserSource.setToken(loginModel.getSslToken());
            }
        }).compose(new SchedulerTransformer<>());

    }


    public static Flowable<LoginModel> loginCode(String phone, String code) {
        // Only the phone is encoded; the SMS code is sent exactly as typed. A null phone throws at
        // call time.
        String c = Base64Util.encode(phone.getBytes());
        // Token handling matches loginByPsw: the sslToken is written to UserSource in doOnNext
        // before the subscriber sees the response.
        return getRestApi(HostType.LOGIN_URL_HOST).loginCode(c, code, 1).doOnNext(new Consumer<LoginModel>() {
            @Override
            public void accept(LoginModel loginModel) throws Exception {
                UserSource.setToken(loginModel.getSslToken());
            }
        }).compose(new SchedulerTransformer<>());

    }


    public static Flowable<ResultBean<User>> getUserInfo() {
        // UserSource.getToken() is read when this method runs, not at subscription. A Flowable
        // built before login completes therefore carries whatever token was stored at that moment.
        return getRestApi(HostType.LOGIN_URL_HOST).getUserInfo(UserSource.getToken()).compose(new SchedulerTransformer<>());
    }

    /**
     * Only the nickname is sent. Neither a token nor a uid is passed explicitly in this call.
     */
    public static Flowable<ResultBean<User>> setNickName(String nickname) {
        return getRestApi(HostType.LOGIN_URL_HOST).setNickName(nickname).compose(new SchedulerTransformer<>());
    }

    /**
     * Runs registration, then a password login with the same credentials, then optional invitation
     * binding, all in one stream. Any LoginModel whose code is not 1 ends the stream with an
     * Exception carrying the server message, and the later steps never run. Without an invitation,
     * the stream emits a ResultBean rebuilt from the login's code and message.
     */
    public static Flowable<ResultBean> register(final String phone, final String code, final String passw, final String invitation) {
        // Encoded once and reused by both the registration and the follow-up login request. They
        // are final because the anonymous Function classes below capture them.
        final String n1 = Base64Util.encode(phone.getBytes());
        final String n2 = Base64Util.encode(passw.getBytes());
        return getRestApi(HostType.LOGIN_URL_HOST).loginRegister(n1, code, n2, 1).flatMap(new Function<LoginModel, Publisher<LoginModel>>() {
            @Override
            public Publisher<LoginModel> apply(LoginModel loginModel) throws Exception {
                // An Exception thrown inside flatMap becomes onError downstream, so a failed
                // registration never triggers the login request.
                if (loginModel.getCode() != 1) {
                    throw new Exception(loginModel.getMessage());
                }
                // The login reuses the encoded phone as the user name. The new account is signed
                // in without asking for credentials again, and its token is stored the same way as
                // in loginByPsw.
                return getRestApi(HostType.LOGIN_URL_HOST).loginPsw(n1, n2, 1).doOnNext(new Consumer<LoginModel>() {
                    @Override
                    public void accept(LoginModel loginModel) throws Exception {
                        UserSource.setToken(loginModel.getSslToken());
                    }
                });
            }
        }).flatMap(new Function<LoginModel, Publisher<ResultBean>>() {
            @Override
            public Publisher<ResultBean> apply(LoginModel loginModel) throws Exception {
                // This check runs first. A login with code 1 and a non-blank invitation returns
                // bindInvitation's stream in place of the login result, so the caller receives the
                // binding response, including its code. TextUtils.isEmpty treats both null and ""
                // as blank.
                if (loginModel.getCode() == 1 && !TextUtils.isEmpty(invitation)) {
                    return bindInvitation(invitation);
                }
                // Reached with code 1 only when there is no invitation. Any other code ends the
                // stream here with the server's message.
                if (loginModel.getCode() != 1) {
                    throw new Exception(loginModel.getMessage());
                }
                // Example: a login response with code 1 and no invitation makes the stream emit a
                // single ResultBean built from code 1 and the login message.
                return Flowable.just(new ResultBean(loginModel.getCode(), loginModel.getMessage()));
            }

        }).compose(new SchedulerTransformer<>());


    }

    /**
     * Sends the caller's code together with the fixed platform string "Android". When register
     * calls this, the transformer composed here ends up nested inside register's own transformer.
     */
    public static Flowable<ResultBean> bindInvitation(String invitationCode) {
        return getRestApi(HostType.LIUXUE_URL_HOST).invitationRegister(invitationCode, "Android").compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean> loginOut() {
        // Only the request is made; nothing in UserSource is read or changed here.
        return getRestApi(HostType.LOGIN_URL_HOST).loginOut().compose(new SchedulerTransformer<>());
    }

    /**
     * 找回密码
     */
    public static Flowable<ResultBean> findPsw(String phone, String code, String password) {
        // Phone and new password are encoded the same way as in loginByPsw. The verification code
        // is sent as typed.
        String c1 = Base64Util.encode(phone.getBytes());
        String c2 = Base64Util.encode(password.getBytes());
        return getRestApi(HostType.LOGIN_URL_HOST).loginReset(c1, code, c2, 1).compose(new SchedulerTransformer<>());
    }

    /**
     * 修改绑定手机
     */
    public static Flowable<ResultBean> updatePhone(String phone, String code) {
        // UserSource.getUser() is dereferenced at call time, so a null user throws
        // NullPointerException before any stream exists. The uid is captured then, not at
        // subscription.
        return getRestApi(HostType.LOGIN_URL_HOST).updatePhone(UserSource.getUser().getUid(), phone, code).compose(new SchedulerTransformer<>());
    }

    /**
     * 修改绑定邮箱
     */
    public static Flowable<ResultBean> updateEmail(String phone, String code) {
        // The first parameter, named phone, is passed as the address argument of updateEmail. The
        // uid comes from UserSource at call time, as in updatePhone.
        return getRestApi(HostType.LOGIN_URL_HOST).updateEmail(UserSource.getUser().getUid(), phone, code).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean> updatePassword(String oldPsw, String newPsw) {
        // Both passwords are sent as given, without the Base64Util step that login and reset
        // apply. The uid is read from UserSource immediately.
        return getRestApi(HostType.LOGIN_URL_HOST).updatePassword(UserSource.getUser().getUid(), oldPsw, newPsw).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean> sendCodeEmail(String email) {
        // Appends the fixed value 2 after the email address; the address itself is not encoded.
        return getRestApi(HostType.LOGIN_URL_HOST).sendCodeEmail(email, 2).compose(new SchedulerTransformer<>());
    }


    public static Flowable<PersonalBaseModel> getUser() {
        // Calls getPerson on LIUXUE_URL_HOST and returns a PersonalBaseModel. getUserInfo, by
        // contrast, uses the login host and passes the token explicitly.
        return getRestApi(HostType.LIUXUE_URL_HOST).getPerson().compose(new SchedulerTransformer<>());
    }


    public static Flowable<PraiseBack> uploadHeadImg(MultipartBody.Part file) {
        // The multipart part is built by the caller and forwarded unchanged to uploadHeagImg.
        return getRestApi(HostType.LIUXUE_URL_HOST).uploadHeagImg(file).compose(new SchedulerTransformer<>());
    }


    /**
     * The single ad comes wrapped in ResultBean.
     */
    public static Flowable<ResultBean<BannerBean>> getAd() {
        return getRestApi(HostType.LIUXUE_URL_HOST).getAd().compose(new SchedulerTransformer<>());
    }


    /**
     * Unlike getAd, the HomeAdver result has no ResultBean wrapper.
     */
    public static Flowable<HomeAdver> getPopAd() {
        return getRestApi(HostType.LIUXUE_URL_HOST).getPopAd().compose(new SchedulerTransformer<>());
    }


    /**
     * 机构列表
     */
    public static Flowable<BannerBean> findMechanismList(String sort, int page) {
        // Page size is fixed at 10; sort is forwarded unchecked. The response type is BannerBean.
        return getRestApi(HostType.LIUXUE_URL_HOST).findMechanismList(sort, page, 10).compose(new SchedulerTransformer<>());
    }


    /**
     * 机构列表详情
     */
    public static Flowable<List<MechanismDetail>> findMechanismDetail(String id) {
        // The id is forwarded as given. The detail arrives as a list of MechanismDetail.
        return getRestApi(HostType.LIUXUE_URL_HOST).findMechanismDetail(id).compose(new SchedulerTransformer<>());
    }


    /**
     * 顾问分类
     */
    public static Flowable<AdiviserTitles> adiviserTag() {
        // Returns the adviser categories. Their ids are presumably what adiviserList takes as
        // catId.
        return getRestApi(HostType.LIUXUE_URL_HOST).adiviserTag().compose(new SchedulerTransformer<>());
    }


    /**
     * 分类顾问列表
     */
    public static Flowable<ResultBean<List<AdiviserItem>>> adiviserList(String catId, int page) {
        // Pages of 10 advisers for one category; the caller advances page.
        return getRestApi(HostType.LIUXUE_URL_HOST).adiviserList(catId, page, 10).compose(new SchedulerTransformer<>());
    }


    /**
     * 顾问列表
     */
    public static Flowable<ResultBean<AdviserResult>> adviserList() {
        // Always asks for page 1 with 30 items, so the caller gets no paging control.
        return getRestApi(HostType.LIUXUE_URL_HOST).adviserList(1, 30).compose(new SchedulerTransformer<>());
    }


    /**
     * 顾问详情
     */
    public static Flowable<AdviserDetailData> adviserDetail(String contentid) {
        // The detail is fetched from LIUXUE_URL_HOST. The adviser's cases come from a different
        // host in getAdviserCase below.
        return getRestApi(HostType.LIUXUE_URL_HOST).adviserDetail(contentid).compose(new SchedulerTransformer<>());
    }

    /**
     * 顾问详情案列列表
     */
    public static Flowable<ResultBean<AdviserDetailData>> getAdviserCase(String teacherId) {
        // Served by THINK_URL_HOST but deserialized into the same AdviserDetailData type as
        // adviserDetail, here wrapped in ResultBean.
        return getRestApi(HostType.THINK_URL_HOST).getAdviserCase(teacherId).compose(new SchedulerTransformer<>());
    }


    /**
     * Posts the question text to the given adviser on LIUXUE_URL_HOST.
     */
    public static Flowable<ResultBean<AdviserDetailData>> commitAdviserQuestion(String teacherId, String content) {
        return getRestApi(HostType.LIUXUE_URL_HOST).commitAdviserQuestion(teacherId, content).compose(new SchedulerTransformer<>());
    }


    /**
     * The detail is returned as a list of LittleData, not as a single item.
     */
    public static Flowable<List<LittleData>> knowLibraryDetail(String id) {
        return getRestApi(HostType.LIUXUE_URL_HOST).knowLibraryDetail(id).compose(new SchedulerTransformer<>());
    }


    /**
     * All four search inputs are forwarded unchanged. The raw ResultBean leaves parsing of the
     * payload to the caller.
     */
    public static Flowable<ResultBean> searchAll(int source, int cate, String keyword, String result) {
        return getRestApi(HostType.LIUXUE_URL_HOST).searchAll(source, cate, keyword, result).compose(new SchedulerTransformer<>());
    }


    public static Flowable<RankingSubItemBean> getSchoolRank(String yearId, String classId, int page) {
        // Year and class ids are forwarded as strings; page size is fixed at 10.
        return getRestApi(HostType.LIUXUE_URL_HOST).getSchoolRank(yearId, classId, page, 10).compose(new SchedulerTransformer<>());
    }

    /**
     * getSchoolDetails and getOldSchoolDetails take the same school id but hit different endpoints
     * with different result types.
     */
    public static Flowable<SchoolResultBean> getSchoolDetails(String schoolId) {
        return getRestApi(HostType.LIUXUE_URL_HOST).getSchoolDetails(schoolId).compose(new SchedulerTransformer<>());
    }

    public static Flowable<SchoolDetails> getOldSchoolDetails(String schoolId) {
        // Returns the SchoolDetails model rather than the SchoolResultBean of getSchoolDetails.
        return getRestApi(HostType.LIUXUE_URL_HOST).getOldSchoolDetails(schoolId).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ProjectDetailBean> getSchoolMajorDetails(String id) {
        // Returns a ProjectDetailBean for the given id.
        return getRestApi(HostType.LIUXUE_URL_HOST).getSchoolMajorDetails(id).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ChooseMajor> chooseMajor() {
        // One of the few calls routed to SCHOOL_URL_HOST.
        return getRestApi(HostType.SCHOOL_URL_HOST).chooseMajor().compose(new SchedulerTransformer<>());
    }


    /**
     * 选择专业列表
     */
    public static Flowable<MajorLables> getMajorList(String catId, int page, int pageSize) {
        // A blank catId (null or "") switches to getMajorTag with the same paging, so the method
        // returns an unfiltered list. Example: getMajorList(null, 1, 20) calls getMajorTag(1, 20).
        if (TextUtils.isEmpty(catId)) {
            return getRestApi(HostType.LIUXUE_URL_HOST).getMajorTag(page, pageSize).compose(new SchedulerTransformer<>());
        }
        return getRestApi(HostType.LIUXUE_URL_HOST).getMajorList(catId, page, pageSize).compose(new SchedulerTransformer<>());
    }

    /**
     * 专业详情
     */
    public static Flowable<MajorDetailBean> getMajorDetail(String id) {
        // Served by SCHOOL_URL_HOST. getLibMajorDetail below takes an id too but uses
        // LIUXUE_URL_HOST and returns LittleData.
        return getRestApi(HostType.SCHOOL_URL_HOST).getMajorDetail(id).compose(new SchedulerTransformer<>());
    }

    /**
     * 专业库详情
     */
    public static Flowable<LittleData> getLibMajorDetail(String id) {
        // The library detail comes from LIUXUE_URL_HOST as a single LittleData.
        return getRestApi(HostType.LIUXUE_URL_HOST).getLibMajorDetail(id).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<SchoolMajorData>> getAllMajorBySchoolId(String schoolId) {
        // Forwards to getSchoolMajor; the public name differs from the RestApi method name.
        return getRestApi(HostType.LIUXUE_URL_HOST).getSchoolMajor(schoolId).compose(new SchedulerTransformer<>());
    }


    public static Flowable<PraiseBack> addMajorDetailLike(String id) {
        // The like result is read through the PraiseBack model.
        return getRestApi(HostType.LIUXUE_URL_HOST).addMajorDetailLike(id).compose(new SchedulerTransformer<>());
    }

    public static Flowable<Goods> getGoodsDetail(String id) {
        // Goods detail from LIUXUE_URL_HOST. getSchoolGoodsDetail returns the same type from
        // THINK_URL_HOST.
        return getRestApi(HostType.LIUXUE_URL_HOST).getGoodsDetail(id).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ShoppingMall> getSchoolGoods(Map<String, String> map) {
        // The query map is built by the caller; this method adds no keys of its own.
        return getRestApi(HostType.LIUXUE_URL_HOST).getSchoolGoods(map).compose(new SchedulerTransformer<>());
    }

    public static Flowable<EvaluationCountryBean> getMajorData() {
        // Served by SCHOOL_URL_HOST and deserialized into EvaluationCountryBean.
        return getRestApi(HostType.SCHOOL_URL_HOST).getMajorData().compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<List<SearchSchoolBean>>> searchSchool(final String school1, int page, int pageSize) {
        // Keyword-based overload. Keyword, page and size go to searchSchoolData, and the hits
        // arrive as a list inside ResultBean.
        return getRestApi(HostType.LIUXUE_URL_HOST).searchSchoolData(school1, page, pageSize).compose(new SchedulerTransformer<>());
    }


    public static Flowable<SearchSchoolList> searchSchool(Map<String, String> map) {
        // Map-based overload of the same RestApi method name. It returns SearchSchoolList, so the
        // two searchSchool overloads cannot share result handling.
        return getRestApi(HostType.LIUXUE_URL_HOST).searchSchoolData(map)
                .compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean<List<CountryData>>> getCountryList() {

        // Takes no filter; the whole country list comes back in ResultBean.
        return getRestApi(HostType.LIUXUE_URL_HOST).getCountryList().compose(new SchedulerTransformer<>());
    }

    public static Flowable<SchoolListData> getSchoolByCondition(Map<String, String> map) {
        // The filter map is built by the caller, for example from options returned by
        // getFilterSchoolData.
        return getRestApi(HostType.LIUXUE_URL_HOST).getSchoolByCondition(map).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ScreenData> getFilterSchoolData() {
        // Fetches the data used to filter school lists.
        return getRestApi(HostType.LIUXUE_URL_HOST).getFilterSchoolData().compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<AbroadReplyBean>> sendSchoolComment(String contentId, String content, int type) {
        // type is forwarded unchanged alongside the content id and comment text.
        return getRestApi(HostType.LIUXUE_URL_HOST).sendSchoolComment(contentId, content, type).compose(new SchedulerTransformer<>());
    }

    public static Flowable<AbroadReplyBean> loadSchoolComment(String contentId, String pid, int type, int page) {
        // pid and type are forwarded as given, with the page number for paging.
        return getRestApi(HostType.LIUXUE_URL_HOST).loadSchoolComment(contentId, pid, type, page).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean<AbroadReplyBean>> sendSchoolReply(Map<String, String> map) {
        // Reply fields come in a caller-built map rather than as named parameters.
        return getRestApi(HostType.LIUXUE_URL_HOST).sendSchoolReply(map).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean> addSchoolLike(String contentId) {
        // Only the content id is sent; the result is a plain ResultBean.
        return getRestApi(HostType.LIUXUE_URL_HOST).addSchoolLike(contentId).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean<ResultBean<List<HomeGoodsBean>>>> getSchoolGoodsMain() {
        // The goods list is wrapped in two ResultBean layers, so callers unwrap twice to reach the
        // HomeGoodsBean items.
        return getRestApi(HostType.THINK_URL_HOST).getAbroadGoodsMain().compose(new SchedulerTransformer<>());
    }

    public static Flowable<Goods> getSchoolGoodsDetail(String id) {
        // Same Goods type as getGoodsDetail, but fetched from THINK_URL_HOST through
        // getAbroadGoodsDetail.
        return getRestApi(HostType.THINK_URL_HOST).getAbroadGoodsDetail(id).compose(new SchedulerTransformer<>());
    }

    public static Flowable<List<FieldWorkBean>> getInternshipList() {
        // Takes no paging; the whole list is returned.
        return getRestApi(HostType.LIUXUE_URL_HOST).getInternshipList().compose(new SchedulerTransformer<>());
    }

    public static Flowable<InformationData> getInformationData(String id, String catId) {
        // A blank catId (null or "") uses getInformation(id). Otherwise getinternshipDetail
        // receives both values. Both branches return InformationData.
        if (TextUtils.isEmpty(catId)) {
            return getRestApi(HostType.LIUXUE_URL_HOST).getInformation(id).compose(new SchedulerTransformer<>());
        }
        return getRestApi(HostType.LIUXUE_URL_HOST).getinternshipDetail(id, catId).compose(new SchedulerTransformer<>());
    }

    public static Flowable<HotCase> getCase(int page, String catId) {
        // A non-blank catId selects the filtered overload of getCaseList. Blank or null falls back
        // to the page-only overload on the same host.
        if (!TextUtils.isEmpty(catId)) {
            return getRestApi(HostType.THINK_URL_HOST).getCaseList(page, catId).compose(new SchedulerTransformer<>());
        }
        return getRestApi(HostType.THINK_URL_HOST).getCaseList(page).compose(new SchedulerTransformer<>());
    }

    public static Flowable<HotCase> getGmatCase(int page) {
        // Page-only case list from getGmatCaseList on THINK_URL_HOST.
        return getRestApi(HostType.THINK_URL_HOST).getGmatCaseList(page).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean<CaseBean>> getCaseDetail(String id) {
        // The detail is wrapped in ResultBean and built as CaseBean.
        return getRestApi(HostType.THINK_URL_HOST).getCaseDetail(id).compose(new SchedulerTransformer<>());
    }

    public static Flowable<AbroadHomeBean> getgetAboardInformation(String keyWord, int page) {
        // Sends the keyword and page with a fixed page size of 10.
        return getRestApi(HostType.THINK_URL_HOST).getAboardInformation(keyWord, page, 10).compose(new SchedulerTransformer<>());

    }

    public static Flowable<AbroadHomeBean> getAboardHeadLine(int page) {
        // Takes only the page; the server decides the page size.
        return getRestApi(HostType.THINK_URL_HOST).getAboardHeadLIne(page).compose(new SchedulerTransformer<>());

    }


    public static Flowable<AbroadDetailBean> getAboardInformationDetail(String id) {
        // Returns AbroadDetailBean, the same type as getAbroadCommunityDetail.
        return getRestApi(HostType.THINK_URL_HOST).getAboardInformationDetail(id).compose(new SchedulerTransformer<>());

    }

    public static Flowable<ResultBean<List<AbroadInformationModel>>> getAboardInformation(int page) {
        // Same RestApi method name as getgetAboardInformation but without a keyword, and the items
        // arrive as a list of AbroadInformationModel.
        return getRestApi(HostType.THINK_URL_HOST).getAboardInformation(page, 10).compose(new SchedulerTransformer<>());

    }

    public static Flowable<AbroadHomeBean> getAbroadCommunity2(String keyWord, int page) {
        // No page size is passed, unlike getgetAboardInformation, which fixes it at 10.
        return getRestApi(HostType.THINK_URL_HOST).getAbroadCommunity(keyWord, page).compose(new SchedulerTransformer<>());

    }

    public static Flowable<AbroadDetailBean> getAbroadCommunityDetail(String id) {
        // Always sends the fixed string "all" as the second argument.
        return getRestApi(HostType.THINK_URL_HOST).getAbroadCommunityDetail(id, "all").compose(new SchedulerTransformer<>());

    }


    public static Flowable<List<ActivitiesModel>> getActivityDetail(String id) {
        // The detail arrives as a list of ActivitiesModel.
        return getRestApi(HostType.THINK_URL_HOST).getActivityDetail(id).compose(new SchedulerTransformer<>());
    }

    public static Flowable<List<LittleData>> getCourseDetail(String id) {
        // Served by THINK_URL_HOST; the detail is returned as a list of LittleData.
        return getRestApi(HostType.THINK_URL_HOST).getCourseDetail(id).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<List<SystemMessageBean>>> getMessage(int status, int page, int pageSize) {
        // status, page and pageSize are all caller-chosen and forwarded unchanged.
        return getRestApi(HostType.LIUXUE_URL_HOST).getMessage(status, page, pageSize).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean> messageStateRead(String id) {
        // Sends only the message id.
        return getRestApi(HostType.LIUXUE_URL_HOST).messageStateRead(id).compose(new SchedulerTransformer<>());
    }


    public static Flowable<List<LittleData>> getMoreActivity(int page, int pageSize) {
        // THINK_URL_HOST; the caller sets both page and pageSize.
        return getRestApi(HostType.THINK_URL_HOST).getMoreActivity(page, pageSize).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<List<HomBaseBean.ClassBean>>> getHotCourse() {
        // getHotCourse and getFreeCourse differ only in endpoint. Both return ClassBean lists in
        // ResultBean.
        return getRestApi(HostType.LIUXUE_URL_HOST).getHotCourse().compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean<List<HomBaseBean.ClassBean>>> getFreeCourse() {
        // Same shape as getHotCourse.
        return getRestApi(HostType.LIUXUE_URL_HOST).getFreeCourse().compose(new SchedulerTransformer<>());
    }

    public static Flowable<PraiseBack> praiseBack(String questionId, String contents, String replyUser, String type, String replyUid) {
        // All five values are forwarded as strings. type travels as a String here, while other
        // reply calls take an int.
        return getRestApi(HostType.LIUXUE_URL_HOST).praiseBack(questionId, contents, replyUser, type, replyUid).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean<AbroadReplyBean>> addDiscuss(String userId, String contentId, String pid, String comment, String keyWord) {
        // userId is passed explicitly rather than read from UserSource, and the fixed value 2 is
        // appended after the keyword.
        return getRestApi(HostType.THINK_URL_HOST).addDiscuss(userId, contentId, pid, comment, keyWord, 2).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean> addLikeForComment(String userId, String id, String keyWord) {
        // Sends userId, id and keyWord unchanged.
        return getRestApi(HostType.THINK_URL_HOST).addLikeForComment(userId, id, keyWord).compose(new SchedulerTransformer<>());
    }

    public static Flowable<AbroadReplyBean> getMoreComment(String uid, String id, String pid, String keyWord, int page) {
        // pid and keyWord select the comment thread; page advances through it.
        return getRestApi(HostType.THINK_URL_HOST).getMoreComment(uid, id, pid, keyWord, page).compose(new SchedulerTransformer<>());
    }


    public static Flowable<PraiseBack> commitBackgroundEvaluation(Map<String, Object> map,
                                                                  List<String> country, List<String> projectExperience,
                                                                  List<String> studyAbroad,
                                                                  List<String> charityEvents) {
        // The four lists travel as separate arguments next to the map, so RestApi can encode each
        // list as its own field.
        return getRestApi(HostType.LIUXUE_URL_HOST).commitBackgroundEvaluation(map, country, projectExperience,
                studyAbroad, charityEvents).compose(new SchedulerTransformer<>());
    }

    public static Flowable<PraiseBack> commitSchoolEvaluation(Map<String, Object> map) {
        // The map's values are typed Object, unlike commitAdmissionEvaluation, which takes String
        // values.
        return getRestApi(HostType.LIUXUE_URL_HOST).commitSchoolEvaluation(map).compose(new SchedulerTransformer<>());
    }

    public static Flowable<PraiseBack> commitAdmissionEvaluation(Map<String, String> map) {
        // Caller-built String map, forwarded unchanged.
        return getRestApi(HostType.LIUXUE_URL_HOST).commitAdmissionEvaluation(map).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean<Enroll>> commitProbabilitySchoolEvaluationResult(String uid) {
        // Takes a uid and returns an Enroll record in ResultBean.
        return getRestApi(HostType.LIUXUE_URL_HOST).commitProbabilitySchoolEvaluationResult(uid).compose(new SchedulerTransformer<>());
    }

    public static Flowable<AdmissionResultsBean> commitProbabilitySchoolEvaluationResultContent(String id) {
        // Takes an id, not a uid, and returns AdmissionResultsBean.
        return getRestApi(HostType.LIUXUE_URL_HOST).commitProbabilitySchoolEvaluationResultContent(id).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean> reportError(Map<String, String> map) {
        // Error details come as a caller-built map.
        return getRestApi(HostType.LIUXUE_URL_HOST).reportError(map).compose(new SchedulerTransformer<>());
    }

    public static Flowable<SchoolEvaluationResult> getSchoolSchoolEvaluation(String uid, String id) {
        // Needs both the uid and the evaluation id.
        return getRestApi(HostType.LIUXUE_URL_HOST).getSchoolSchoolEvaluation(uid, id).compose(new SchedulerTransformer<>());
    }

    public static Flowable<SchoolTestList> getSchoolSchoolEvaluationList() {
        // Takes no arguments.
        return getRestApi(HostType.LIUXUE_URL_HOST).getSchoolEvaluationList().compose(new SchedulerTransformer<>());
    }


    public static Flowable<Question> getMyQuestion(String uid, int page, int pageSize) {

        // The uid is passed by the caller here rather than read from UserSource.
        return getRestApi(HostType.LIUXUE_URL_HOST).getMyQuestion(uid, page, pageSize).compose(new SchedulerTransformer<>());
    }

    public static Flowable<Question01> getMyAnwserLis(String uid, int page, int pageSize) {

        // Same paging arguments as getMyQuestion, returned as Question01.
        return getRestApi(HostType.LIUXUE_URL_HOST).getMyAnwserLis(uid, page, pageSize).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ApplyGuideModel> getGuideList() {
        // Takes no arguments.
        return getRestApi(HostType.LIUXUE_URL_HOST).getGuideList().compose(new SchedulerTransformer<>());
    }

    public static Flowable<RankingBaseModel> getCollageRank() {
        // Takes no arguments and returns RankingBaseModel.
        return getRestApi(HostType.LIUXUE_URL_HOST).getCollageRank().compose(new SchedulerTransformer<>());
    }

    public static Flowable<CommunityTopicBean> getTopic(String type, int page, int pageSize) {
        // type is forwarded as a string along with page and pageSize.
        return getRestApi(HostType.LIUXUE_URL_HOST).getTopicList(type, page, pageSize).compose(new SchedulerTransformer<>());
    }

    /**
     * 话题添加页，热门话题请求接口
     */
    public static Flowable<Addtopicbean> selectTopic(String topicKey) {
        // topicKey is sent as given; an empty key is not filtered here.
        return getRestApi(HostType.LIUXUE_URL_HOST).selectTopic(topicKey).compose(new SchedulerTransformer<>());
    }

    public static Flowable<FansBean> fansList(String uid, int page, int pageSize) {
        // Caller-chosen page size. fansAndFollowList below fixes it at 10.
        return getRestApi(HostType.LIUXUE_URL_HOST).fansList(uid, page, pageSize).compose(new SchedulerTransformer<>());
    }

    public static Flowable<FansBean> followList(String uid, int page, int pageSize) {
        // Mirror of fansList, hitting followList.
        return getRestApi(HostType.LIUXUE_URL_HOST).followList(uid, page, pageSize).compose(new SchedulerTransformer<>());
    }

    public static Flowable<FansDetailBean> getFans(String id) {
        // Fetches FansDetailBean for the given id.
        return getRestApi(HostType.LIUXUE_URL_HOST).getFans(id).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean> subTopic(String contents, String images, String question,
                                                String tag, String topics) {
        // images is a single string. Any joining of several image paths happens before this call.
        return getRestApi(HostType.LIUXUE_URL_HOST).subTopic(contents, images, question, tag, topics).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<TopicDetailBean>> getTopicDetail(String topicId, int page, int pageSize) {
        // Returns the topic detail with paging, wrapped in ResultBean.
        return getRestApi(HostType.LIUXUE_URL_HOST).getTopicDetail(topicId, page, pageSize).compose(new SchedulerTransformer<>());
    }


    /**
     * 吐槽列表
     */
    public static Flowable<RemarkDatas> getRemarkList(String belong, int page) {
        // One of the calls routed to BBS_VIP_URL_HOST, with page size fixed at 10.
        return getRestApi(HostType.BBS_VIP_URL_HOST).getRemarkList(belong, page, 10).compose(new SchedulerTransformer<>());
    }

    public static Flowable<RemarkData> getRemarkDeatil(String id) {
        // The public name getRemarkDeatil forwards to getRemarkDetail.
        return getRestApi(HostType.BBS_VIP_URL_HOST).getRemarkDetail(id).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean> remarkReply(Map<String, String> map) {
        // The reply fields come in a caller-built map.
        return getRestApi(HostType.BBS_VIP_URL_HOST).remarkReply(map).compose(new SchedulerTransformer<>());
    }

    public static Flowable<PraiseBack> addRemarkLike(String id, String belong) {
        // id and belong are both sent; the result is read as PraiseBack.
        return getRestApi(HostType.BBS_VIP_URL_HOST).addRemarkLike(id, belong).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean> deleteRemarkPost(String id) {
        // Deletes by post id only.
        return getRestApi(HostType.BBS_VIP_URL_HOST).deleteRemarkPost(id).compose(new SchedulerTransformer<>());
    }

    public static Flowable<PraiseBack> addPost(String title, String content, String id) {
        // title, content and id are forwarded to addPost unchanged.
        return getRestApi(HostType.BBS_VIP_URL_HOST).addPost(title, content, id).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean> addGossip(Map<String, String> map) {
        // Caller-built map sent to addGossip.
        return getRestApi(HostType.BBS_VIP_URL_HOST).addGossip(map).compose(new SchedulerTransformer<>());
    }

    //上传吐槽发帖接口
    public static Flowable<PraiseBack> uploadImgFormGossip(MultipartBody.Part file) {
        // Uses the BBS_VIP_URL_HOST upload endpoint, not the LIUXUE upload used for avatars.
        return getRestApi(HostType.BBS_VIP_URL_HOST).uploadHeagImgFormGossip(file).compose(new SchedulerTransformer<>());
    }

    public static Flowable<Question> getHotQuestion(String tag, int page, int pageSize) {
        // tag filters the list; page and pageSize come from the caller.
        return getRestApi(HostType.LIUXUE_URL_HOST).getHotQuestion(tag, page, pageSize).compose(new SchedulerTransformer<>());
    }

    public static Flowable<List<TitleTag>> getQuestionTag() {
        // Returns the tag list with no wrapper.
        return getRestApi(HostType.LIUXUE_URL_HOST).getQuestionTag().compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean> subQuestion(String tag, String question, String contents) {
        // Sends the tag, title and body of the question.
        return getRestApi(HostType.LIUXUE_URL_HOST).subQuestion(tag, question, contents).compose(new SchedulerTransformer<>());
    }

    public static Flowable<QuestionDetailData> questionDetail(String id) {
        // Fetches QuestionDetailData by question id.
        return getRestApi(HostType.LIUXUE_URL_HOST).questionDetail(id).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean> addOrCancelQuestionLike(String id, boolean isAdd) {
        // isAdd true calls addQuestionLike, false calls cancelQuestionLike. Both return a plain
        // ResultBean, so callers toggle their own UI state.
        if (isAdd) {
            return getRestApi(HostType.LIUXUE_URL_HOST).addQuestionLike(id).compose(new SchedulerTransformer<>());
        }
        return getRestApi(HostType.LIUXUE_URL_HOST).cancelQuestionLike(id).compose(new SchedulerTransformer<>());
    }


    public static Flowable<SearchSchoolList> getSearchResultActivities(Map<String, String> map) {
        // Forwards to getAnswerAndActivityAndLibrary and reuses the SearchSchoolList result type.
        return getRestApi(HostType.LIUXUE_URL_HOST).getAnswerAndActivityAndLibrary(map).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean<CaseResult>> getSearchResultCase(String keyword, int page) {
        // Case search on THINK_URL_HOST with page size fixed at 15.
        return getRestApi(HostType.THINK_URL_HOST).getSearchResultCase(keyword, page, 15).compose(new SchedulerTransformer<>());
    }


    public static Flowable<FansBean> fansAndFollowList(String uid, int page, boolean isFans) {
        // isFans true selects fansList, false selects followList. Page size is fixed at 10 in both
        // branches.
        if (isFans) {
            return getRestApi(HostType.LIUXUE_URL_HOST).fansList(uid, page, 10).compose(new SchedulerTransformer<>());
        }
        return getRestApi(HostType.LIUXUE_URL_HOST).followList(uid, page, 10).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean> followAndCancel(String followUser, boolean isFollow) {
        // isFollow true calls addFollow, false calls cancelFollow, each with the same user id.
        if (isFollow) {
            return getRestApi(HostType.LIUXUE_URL_HOST).addFollow(followUser).compose(new SchedulerTransformer<>());
        }
        return getRestApi(HostType.LIUXUE_URL_HOST).cancelFollow(followUser).compose(new SchedulerTransformer<>());
    }

    public static Flowable<FollowBean> followTopic(String topicId) {
        // Returns FollowBean rather than a plain ResultBean.
        return getRestApi(HostType.LIUXUE_URL_HOST).followTopic(topicId).compose(new SchedulerTransformer<>());
    }

    public static Flowable<PraiseBack> uploadImgQuestion(MultipartBody.Part file) {
        // Question image upload on LIUXUE_URL_HOST. The part comes prebuilt from the caller.
        return getRestApi(HostType.LIUXUE_URL_HOST).uploadImgQuestion(file).compose(new SchedulerTransformer<>());
    }

    //反馈接口
    public static Flowable<ResultBean> feedBack(String phone, String content) {
        // The phone and content are sent as given.
        return getRestApi(HostType.LIUXUE_URL_HOST).feedBack(phone, content).compose(new SchedulerTransformer<>());
    }

    public static Flowable<AppVersion> updateApk() {
        // Forwards to the RestApi method updataApk and returns AppVersion.
        return getRestApi(HostType.LIUXUE_URL_HOST).updataApk().compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean> addCollection(String contentId, int type) {
        // contentId and type together identify what is collected. isCollection takes the same
        // pair.
        return getRestApi(HostType.LIUXUE_URL_HOST).addCollection(contentId, type).compose(new SchedulerTransformer<>());
    }

    public static Flowable<CollectionBean> isCollection(String contentId, int type) {
        // Returns CollectionBean for the same contentId and type pair used by addCollection.
        return getRestApi(HostType.LIUXUE_URL_HOST).isCollection(contentId, type).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean> deleteCollection(String id) {
        // Removes by a single id, not by the contentId and type pair.
        return getRestApi(HostType.LIUXUE_URL_HOST).deleteCollection(id).compose(new SchedulerTransformer<>());
    }

    public static Flowable<List<LittleData>> getCollection(int type, int page) {
        // Lists collected items of one type, one page at a time, as LittleData.
        return getRestApi(HostType.LIUXUE_URL_HOST).getCollection(type, page).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean> addShare(String contentId, int type) {
        // Same argument shape as addCollection.
        return getRestApi(HostType.LIUXUE_URL_HOST).addShare(contentId, type).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean> deleteShare(String id) {
        // Deletes a share record by id.
        return getRestApi(HostType.LIUXUE_URL_HOST).deleteShare(id).compose(new SchedulerTransformer<>());
    }

    public static Flowable<List<LittleData>> getShareRecord(int type, int page) {
        // Lists share records by type and page.
        return getRestApi(HostType.LIUXUE_URL_HOST).getShareRecord(type, page).compose(new SchedulerTransformer<>());
    }

    public static Flowable<SchemeBean> getScheme() {
        // Takes no arguments and returns SchemeBean.
        return getRestApi(HostType.LIUXUE_URL_HOST).getScheme().compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean> getNextScheme() {
        // Returns a plain ResultBean.
        return getRestApi(HostType.LIUXUE_URL_HOST).getNextScheme().compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean> updateScheme(HashMap<String, String> map) {
        // The map parameter is declared as HashMap, not Map, so callers must pass that concrete
        // type.
        return getRestApi(HostType.LIUXUE_URL_HOST).updateScheme(map).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<List<AbroadBean>>> getAboutExam(int catId) {
        // catId is an int here, unlike the String catIds used elsewhere.
        return getRestApi(HostType.THINK_URL_HOST).getAboutExam(catId).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean> deleteProject(String id, String type) {
        // Both id and type are strings.
        return getRestApi(HostType.LIUXUE_URL_HOST).deleteProject(id, type).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean> addProject(HashMap<String, String> map) {
        // Also requires a HashMap of fields.
        return getRestApi(HostType.LIUXUE_URL_HOST).addProject(map).compose(new SchedulerTransformer<>());
    }

    public static Flowable<HomBaseBean> getHomeData() {
        // Takes no arguments.
        return getRestApi(HostType.LIUXUE_URL_HOST).getHomeData().compose(new SchedulerTransformer<>());
    }


    public static Flowable<ClassVideoBean> getVideo(int page) {
        // Paged overload of RestApi.getVideo.
        return getRestApi(HostType.LIUXUE_URL_HOST).getVideo(page).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ClassVideoBean> getVideoNoLimit() {
        // Calls the getVideo overload without a page argument.
        return getRestApi(HostType.LIUXUE_URL_HOST).getVideo().compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<List<ApplyAllBean>>> getApplyAll(int page, int pageSize) {
        // Same getApplyAll endpoint as getApplyDIY. Only the fixed first argument differs: 355
        // here.
        return getRestApi(HostType.THINK_URL_HOST).getApplyAll(355, page, pageSize).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean<List<ApplyAllBean>>> getApplyDIY(int page, int pageSize) {
        // Passes 354 where getApplyAll passes 355; paging is otherwise identical.
        return getRestApi(HostType.THINK_URL_HOST).getApplyAll(354, page, pageSize).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean<ServiceCourseDetailBean>> getApplyDetail(String id) {
        // Fetches ServiceCourseDetailBean by id on THINK_URL_HOST.
        return getRestApi(HostType.THINK_URL_HOST).getApplyDetail(id).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<List<ApplyAllBean>>> getCourseIELTS() {
        // Calls API_IELTS with no paging. The "New" variant below goes to API_NEW_IELTS and takes
        // page and pageSize.
        return getRestApi(HostType.API_IELTS).getCourseIELTS().compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean<List<ApplyAllBean>>> getCourseIELTSNew(int page, int pageSize) {
        // Paged variant on API_NEW_IELTS.
        return getRestApi(HostType.API_NEW_IELTS).getCourseIELTSNew(page, pageSize).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<ServiceCourseDetailBean>> getCourseIELTSDetail(String id) {
        // Detail from API_IELTS. getCourseIELTSDetailNew returns the same type from API_NEW_IELTS.
        return getRestApi(HostType.API_IELTS).getCourseIELTSDetail(id).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean<ServiceCourseDetailBean>> getCourseIELTSDetailNew(String id) {
        // Same detail type as getCourseIELTSDetail, from API_NEW_IELTS.
        return getRestApi(HostType.API_NEW_IELTS).getCourseIELTSDetailNew(id).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<List<ApplyAllBean>>> getCourseGmat() {
        // GMAT course list from API_GMAT, with no paging.
        return getRestApi(HostType.API_GMAT).getCourseGmat().compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<ServiceCourseDetailBean>> getCourseGmatDetail(String id) {
        // Same ServiceCourseDetailBean type as the IELTS details.
        return getRestApi(HostType.API_GMAT).getCourseGmatDetail(id).compose(new SchedulerTransformer<>());

    }


    public static Flowable<User> oneLogin(String token, String guid) {
        // Appends the fixed values 3 and 1. Unlike loginByPsw, nothing is written to UserSource
        // here; the User is returned directly.
        return getRestApi(HostType.LOGIN_URL_HOST).oneLogin(token, guid, 3, 1).compose(new SchedulerTransformer<>());

    }


    public static Flowable<ResultBean> reportPush(String id) {
        // Sends the id to the PUSH_REPORT host.
        return getRestApi(HostType.PUSH_REPORT).reportPush(id).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<ResultBean<List<HomeGoodsBean>>>> getStudyAbroadService() {
        // Same double ResultBean wrapping as getSchoolGoodsMain.
        return getRestApi(HostType.THINK_URL_HOST).getStudyAbroadService().compose(new SchedulerTransformer<>());
    }


    public static Flowable<HomeTopBean> getNewIndexTopData() {
        // Fetched from the PUSH_REPORT host.
        return getRestApi(HostType.PUSH_REPORT).getNewIndexTopData().compose(new SchedulerTransformer<>());
    }


    public static Flowable<CourseBean> getLiuXueCourse(int page) {
        // Page size is fixed at 20.
        return getRestApi(HostType.LIUXUE_URL_HOST).getLiuXueCourse(page, 20).compose(new SchedulerTransformer<>());
    }

    public static Flowable<CourseDetailBean> getLiuXueCourseDetail(int id) {
        // The course id is an int here.
        return getRestApi(HostType.LIUXUE_URL_HOST).getLiuXueCourseDetail(id).compose(new SchedulerTransformer<>());
    }


    public static Flowable<OrderBean> createOrder(String id, String name, String phone, String wx, int payType) {
        // The order fields and payType are forwarded unchanged. The result is an OrderBean.
        return getRestApi(HostType.LIUXUE_URL_HOST).createOrder(id, name, phone, wx, payType).compose(new SchedulerTransformer<>());
    }


    public static Flowable<OrderBean> orderAli(int orderId) {
        // Takes the int order id.
        return getRestApi(HostType.LIUXUE_URL_HOST).orderAli(orderId).compose(new SchedulerTransformer<>());

    }

    public static Flowable<OrderBean> orderWX(int orderId) {
        // Same shape as orderAli, using the orderWX endpoint.
        return getRestApi(HostType.LIUXUE_URL_HOST).orderWX(orderId).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<List<MyOrderBean>>> myOrder(int page) {
        // Prepends the fixed value 3 before the page number.
        return getRestApi(HostType.LIUXUE_URL_HOST).myOrder(3, page).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<VideoPathData>> getLiveRecordPath(String sdk) {
        // The uid is read from UserSource at call time, so a null user throws before the stream is
        // built.
        return getRestApi(HostType.API_LIVE).getLiveRecordPath(sdk, UserSource.getUser().getUid()).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<CaseResult>> getCaseListNew(int page, String country, String school1, String subject) {
        // Page size is fixed at 15. The three filter strings are forwarded unchanged, including
        // null or empty values.
        return getRestApi(HostType.THINK_URL_HOST).getCaseListNew(page, 15, country, school1, subject).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean<CaseDetailResult>> getCaseDetailNew(String id) {
        // Returns CaseDetailResult inside ResultBean.
        return getRestApi(HostType.THINK_URL_HOST).getCaseDetailNew(id).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean> caseSupport(String id) {
        // Sends only the case id.
        return getRestApi(HostType.THINK_URL_HOST).caseSupport(id).compose(new SchedulerTransformer<>());

    }


    public static Flowable<ResultBean> caseCollect(String id) {
        // Same shape as caseSupport.
        return getRestApi(HostType.THINK_URL_HOST).caseCollect(id).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean> caseAddReplyLike(String id) {
        // Takes a reply id rather than a case id.
        return getRestApi(HostType.THINK_URL_HOST).caseAddReplyLike(id).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean> caseReply(String content, int type, String id) {
        // type sits between the content and the target id.
        return getRestApi(HostType.THINK_URL_HOST).caseReply(content, type, id).compose(new SchedulerTransformer<>());

    }


    public static Flowable<ResultBean<List<CaseDataBean>>> myCollectCases() {
        // Takes no arguments.
        return getRestApi(HostType.THINK_URL_HOST).myCollectCases().compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean> clearApplicationCondition() {
        // Takes no arguments.
        return getRestApi(HostType.PUSH_REPORT).clearApplicationCondition().compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean> setSmartPlanTest(String country, String degree, String grade, String smartTime) {

        // All four values are sent as strings without validation.
        return getRestApi(HostType.PUSH_REPORT).setSmartPlanTest(country, degree, grade, smartTime).compose(new SchedulerTransformer<>());
    }


    public static Flowable<GeneraPlanResult> getGeneraPlan() {
        // Returns GeneraPlanResult with no wrapper.
        return getRestApi(HostType.PUSH_REPORT).getGeneraPlan().compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean> changeShowItem(String ids, String testId) {
        // ids is a single string; any joining of several ids happens in the caller.
        return getRestApi(HostType.PUSH_REPORT).changeShowItem(ids, testId).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean> reservedCourse(String contentId) {
        // Appends the fixed platform string "Android", as bindInvitation does.
        return getRestApi(HostType.THINK_URL_HOST).reservedCourse(contentId, "Android").compose(new SchedulerTransformer<>());

    }


    public static Flowable<ResultBean> changeApplicationTime(String id, String startTime, String endTime) {
        // The start and end times are forwarded as strings in whatever format the caller uses.
        return getRestApi(HostType.PUSH_REPORT).changeApplicationTime(id, startTime, endTime).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean> caseSubmitReserve(String schoolName, String teacherId, String caseId) {
        // Sends the school name, teacher id and case id.
        return getRestApi(HostType.LIUXUE_URL_HOST).caseSubmitReserve(schoolName, teacherId, caseId).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<SchoolOfferResult>> getSchoolOffer(String schoolName) {
        // Looks up offers by school name.
        return getRestApi(HostType.THINK_URL_HOST).getSchoolOffer(schoolName).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<HomeGmatResult>> getGmatInfo(int page) {
        // Page size is fixed at 12.
        return getRestApi(HostType.API_GMAT).getGmatInfo(page, 12).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<HomeRecommendResult>> getHomeRecommend(int page) {
        // Takes only the page; the server decides the size.
        return getRestApi(HostType.THINK_URL_HOST).getHomeRecommend(page).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean<HomeResult>> getHomeBannerAndTime(int page) {
        // Page size is fixed at 15.
        return getRestApi(HostType.LIUXUE_URL_HOST).getHomeBannerAndTime(page, 15).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<HomeRecommendResult>> getHomeIelts(int page) {
        // Page size is fixed at 15.
        return getRestApi(HostType.API_IELTS).getHomeIelts(page, 15).compose(new SchedulerTransformer<>());

    }

    public static Flowable<ResultBean<HomeRecommendResult>> getHomeHotInfo(int page) {
        // Page size is fixed at 15.
        return getRestApi(HostType.THINK_URL_HOST).getHomeHotInfo(page, 15).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<ClassVideoBean>> getHomeVideo(int page) {
        // Page size is fixed at 15.
        return getRestApi(HostType.THINK_URL_HOST).getHomeVideo(page, 15).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<BaseInfoResult>> getIeltsInfoDetail(String id) {
        // The IELTS info detail comes from THINK_URL_HOST, while getGmatInfoDetail uses API_GMAT.
        // Both return BaseInfoResult.
        return getRestApi(HostType.THINK_URL_HOST).getIeltsInfoDetail(id).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean<BaseInfoResult>> getGmatInfoDetail(String id) {
        // Same result type as getIeltsInfoDetail, fetched from API_GMAT.
        return getRestApi(HostType.API_GMAT).getGmatInfoDetail(id).compose(new SchedulerTransformer<>());
    }


    public static Flowable<AbroadProductBean> getAbroadProduct() {
        // Takes no arguments.
        return getRestApi(HostType.LIUXUE_URL_HOST).getAbroadProduct().compose(new SchedulerTransformer<>());
    }


    public static Flowable<AbroadProductDetailsBean> getAbroadProductDetails(int catId, int id) {
        // Both catId and id are ints.
        return getRestApi(HostType.LIUXUE_URL_HOST).getAbroadProductDetails(catId, id).compose(new SchedulerTransformer<>());
    }


    public static Flowable<AbroadProductDetailsBean> getAbroadProductCatId() {
        // Takes no arguments and returns AbroadProductDetailsBean.
        return getRestApi(HostType.LIUXUE_URL_HOST).getAbroadProductCatId().compose(new SchedulerTransformer<>());
    }


    public static Flowable<ReferenceBean> postAbroadProductReference(String contentId, String uid, String phone) {
        // Forwards to postAbroadProductQuestion. The public name says Reference, and ReferenceBean
        // is the result.
        return getRestApi(HostType.LIUXUE_URL_HOST).postAbroadProductQuestion(contentId, uid, phone).compose(new SchedulerTransformer<>());
    }


    public static Flowable<VideoCorveImageBean> getVideoCorveImage(String word, int width, int height) {
        // Passes the word with the requested width and height to API_LIVE.
        return getRestApi(HostType.API_LIVE).getVideoCorveImage(word, width, height).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<ResultBean<List<SmartDayReportBean>>>> getSmartDayReport(int year, int month, int day) {
        // year, month and day are forwarded as given, with no range checks here.
        return getRestApi(HostType.LIUXUE_URL_HOST).getSmartDayReport(year, month, day).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<Boolean>> reserveCourseNew(String contentId, String uid, String phone, int type) {
        // Sends the fixed platform string literal "andriod" after the caller's arguments.
        return getRestApi(HostType.LIUXUE_URL_HOST).reserveCourseNew(contentId, uid, phone, type, "andriod").compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean<Boolean>> courseIsRetention(String contentId, String uid, int type) {
        // Takes the same contentId, uid and type as reserveCourseNew, minus the phone.
        return getRestApi(HostType.LIUXUE_URL_HOST).courseIsRetention(contentId, uid, type).compose(new SchedulerTransformer<>());

    }


    public static Flowable<ResultBean<CourseVideoBaseModel>> getCourseVideo(int catId, int page) {
        // Page size is fixed at 10.
        return getRestApi(HostType.LIUXUE_URL_HOST).getCourseVideo(catId, page, 10).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<CourseVideoBaseModel>> getCourseVideoDetail(String id) {
        // Fetches one video by id.
        return getRestApi(HostType.LIUXUE_URL_HOST).getCourseVideoDetail(id).compose(new SchedulerTransformer<>());
    }

    public static Flowable<List<ThinkuAddressModelItem>> getThinkuAddress() {
        // Takes no arguments.
        return getRestApi(HostType.THINK_URL_HOST).getThinkuAddress().compose(new SchedulerTransformer<>());
    }

    /**
     * 学生留学信息上传
     */
    public static Flowable<ResultBean> uploadStudentAbroadInfo(StudentAbroadInfoBean params) {
        // Unpacks three getters from the bean; no other field of params is sent. A null params
        // throws NullPointerException at call time.
        return getRestApi(HostType.LIUXUE_URL_HOST).uploadStudentAbroadInfo(params.getDegree(), params.getSmartTime(), params.getContact()).compose(new SchedulerTransformer<>());
    }

    /**
     * 留学生反馈数据
     */
    public static Flowable<ResultBean<List<StudentFeedbackModel>>> studentFeedbackList(int page) {
        // Page size is fixed at 10.
        return getRestApi(HostType.LIUXUE_URL_HOST).studentFeedbackList(page, 10).compose(new SchedulerTransformer<>());
    }

    /**
     * 关于思库的数据
     */
    public static Flowable<ResultBean<List<ThinkuAboutThinkuModel>>> aboutThinku() {
        // Takes no arguments and returns a ThinkuAboutThinkuModel list in ResultBean.
        return getRestApi(HostType.LIUXUE_URL_HOST).aboutThinku().compose(new SchedulerTransformer<>());
    }


}
