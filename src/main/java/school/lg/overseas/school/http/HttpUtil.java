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
 * Static entry point for every HTTP call in the app. Each method builds a Flowable from a RestApi
 * service and applies SchedulerTransformer. Values read from UserSource (token, uid) are taken
 * when the method is called, not when the Flowable is subscribed, so a Flowable built before login
 * keeps the old values.
 */
public class HttpUtil {

    /**
     * Never instantiated; all members are static.
     */
    private HttpUtil() {

    }

    /**
     * The index selects which RetrofitProvider instance builds the service, and each instance can
     * point at a different host. Moving a call to another index sends it to that provider. A new
     * RestApi proxy is created on every call, so nothing is cached here.
     */
    private static RestApi getRestApi(int index) {
        return RetrofitProvider.getInstance(index).create(RestApi.class);
    }


    public static Flowable<ResultBean<List<BannerBean>>> getCaseHomeBanner() {
        // The fixed argument 494 is always sent; callers cannot choose another value.
        return getRestApi(4).getHomeBanner(494).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<List<BannerBean>>> getHomeBanner() {
        return getRestApi(4).getIndexBanner().compose(new SchedulerTransformer<>());
    }


    /**
     * 发现页banner
     */
    public static Flowable<BannerBaseBean> getFoundBanner() {
        return getRestApi(6).getFoundBanner().compose(new SchedulerTransformer<>());
    }


    /**
     * 获取图形验证码
     */
    public static Flowable<ResultBean<CodeData>> getVerifyCode(String phone) {
        // Only the phone number is sent here. The returned CodeData is what the caller needs
        // before sendCode.
        return getRestApi(7).getVerifyCode(phone).compose(new SchedulerTransformer<>());
    }


    /**
     * 发送短信验证码
     */
    public static Flowable<ResultBean> sendCode(String phone, int type, String md5) {
        // The md5 argument is passed through unchanged, so the caller must compute it beforehand.
        return getRestApi(7).sentCode(phone, type, md5).compose(new SchedulerTransformer<>());
    }


    /**
     * 账号密码登录
     */
    public static Flowable<LoginModel> loginByPsw(String userName, String psw) {
        // Both user name and password go through Base64Util before sending, and register encodes
        // them the same way. getBytes() uses the platform default charset, so non-ASCII input
        // depends on it.
        String n1 = Base64Util.encode(userName.getBytes());
        String n2 = Base64Util.encode(psw.getBytes());
        // doOnNext stores the token from every emitted LoginModel before subscribers see it. By
        // the time onNext runs, UserSource.getToken() already returns the new value. The response
        // code is not checked first.
        return getRestApi(7).loginPsw(n1, n2, 1).doOnNext(new Consumer<LoginModel>() {
            @Override
            public void accept(LoginModel loginModel) throws Exception {
                UserSource.setToken(loginModel.getSslToken());
            }
        }).compose(new SchedulerTransformer<>());

    }


    /**
     * Only the phone number is Base64-encoded; the SMS code is sent as typed.
     */
    public static Flowable<LoginModel> loginCode(String phone, String code) {
        String c = Base64Util.encode(phone.getBytes());
        // Stores the token the same way as loginByPsw, before the subscriber is notified.
        return getRestApi(7).loginCode(c, code, 1).doOnNext(new Consumer<LoginModel>() {
            @Override
            public void accept(LoginModel loginModel) throws Exception {
                UserSource.setToken(loginModel.getSslToken());
            }
        }).compose(new SchedulerTransformer<>());

    }


    public static Flowable<ResultBean<User>> getUserInfo() {
        // The token is read now, not at subscription. Calling this before a login has stored a
        // token sends whatever UserSource held at the time.
        return getRestApi(7).getUserInfo(UserSource.getToken()).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean<User>> setNickName(String nickname) {
        return getRestApi(7).setNickName(nickname).compose(new SchedulerTransformer<>());
    }

    /**
     * Three requests in a fixed order: register, then password login with the same encoded
     * credentials, then the optional invitation binding. Each step starts only after the previous
     * one emits. A failure code at any step ends the chain with an error instead of going on.
     */
    public static Flowable<ResultBean> register(final String phone, final String code, final String passw, final String invitation) {
        // Encoded once and captured by the inner functions, so the login step sends exactly the
        // values used for registration.
        final String n1 = Base64Util.encode(phone.getBytes());
        final String n2 = Base64Util.encode(passw.getBytes());
        return getRestApi(7).loginRegister(n1, code, n2, 1).flatMap(new Function<LoginModel, Publisher<LoginModel>>() {
            @Override
            public Publisher<LoginModel> apply(LoginModel loginModel) throws Exception {
                // A registration code other than 1 becomes an onError carrying the server message.
                // The login request is then never made.
                if (loginModel.getCode() != 1) {
                    throw new Exception(loginModel.getMessage());
                }
                // Logs in right after registering so a token exists before the invitation step.
                // The token is stored before the next flatMap runs.
                return getRestApi(7).loginPsw(n1, n2, 1).doOnNext(new Consumer<LoginModel>() {
                    @Override
                    public void accept(LoginModel loginModel) throws Exception {
                        UserSource.setToken(loginModel.getSslToken());
                    }
                });
            }
        }).flatMap(new Function<LoginModel, Publisher<ResultBean>>() {
            @Override
            public Publisher<ResultBean> apply(LoginModel loginModel) throws Exception {
                // The invitation is bound only when login succeeded and a code was entered. When
                // this branch is taken, the subscriber receives the binding result rather than the
                // login result.
                if (loginModel.getCode() == 1 && !TextUtils.isEmpty(invitation)) {
                    return bindInvitation(invitation);
                }
                // Reached only when there is no invitation or login failed. Login failure becomes
                // an error carrying the server message.
                if (loginModel.getCode() != 1) {
                    throw new Exception(loginModel.getMessage());
                }
                // With no invitation, the login code and message are wrapped in a plain
                // ResultBean, so both paths give the subscriber a ResultBean.
                return Flowable.just(new ResultBean(loginModel.getCode(), loginModel.getMessage()));
            }

        }).compose(new SchedulerTransformer<>());


    }

    public static Flowable<ResultBean> bindInvitation(String invitationCode) {
        // The platform string "Android" is always sent along with the code. When called from
        // register, this runs after the new token has been stored.
        return getRestApi(4).invitationRegister(invitationCode, "Android").compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean> loginOut() {
        return getRestApi(7).loginOut().compose(new SchedulerTransformer<>());
    }

    /**
     * 找回密码
     */
    public static Flowable<ResultBean> findPsw(String phone, String code, String password) {
        // Phone and new password are Base64-encoded the same way as at login; the SMS code is sent
        // as is.
        String c1 = Base64Util.encode(phone.getBytes());
        String c2 = Base64Util.encode(password.getBytes());
        return getRestApi(7).loginReset(c1, code, c2, 1).compose(new SchedulerTransformer<>());
    }

    /**
     * 修改绑定手机
     */
    public static Flowable<ResultBean> updatePhone(String phone, String code) {
        // getUser() is dereferenced immediately, so a user must be set in UserSource before
        // calling. Otherwise this fails before any request is built.
        return getRestApi(7).updatePhone(UserSource.getUser().getUid(), phone, code).compose(new SchedulerTransformer<>());
    }

    /**
     * 修改绑定邮箱
     */
    public static Flowable<ResultBean> updateEmail(String phone, String code) {
        // Same requirement as updatePhone: a current user must exist, since its uid is read at
        // call time.
        return getRestApi(7).updateEmail(UserSource.getUser().getUid(), phone, code).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean> updatePassword(String oldPsw, String newPsw) {
        // Needs a current user in UserSource. Unlike login, both passwords are sent without
        // Base64Util encoding.
        return getRestApi(7).updatePassword(UserSource.getUser().getUid(), oldPsw, newPsw).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean> sendCodeEmail(String email) {
        // The type value 2 is fixed here; sendCode takes its type from the caller instead.
        return getRestApi(7).sendCodeEmail(email, 2).compose(new SchedulerTransformer<>());
    }


    public static Flowable<PersonalBaseModel> getUser() {
        return getRestApi(4).getPerson().compose(new SchedulerTransformer<>());
    }


    public static Flowable<PraiseBack> uploadHeadImg(MultipartBody.Part file) {
        return getRestApi(4).uploadHeagImg(file).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<BannerBean>> getAd() {
        return getRestApi(4).getAd().compose(new SchedulerTransformer<>());
    }


    public static Flowable<HomeAdver> getPopAd() {
        return getRestApi(4).getPopAd().compose(new SchedulerTransformer<>());
    }


    /**
     * 机构列表
     */
    public static Flowable<BannerBean> findMechanismList(String sort, int page) {
        // Page size is fixed at 10, so callers only step the page number.
        return getRestApi(4).findMechanismList(sort, page, 10).compose(new SchedulerTransformer<>());
    }


    /**
     * 机构列表详情
     */
    public static Flowable<List<MechanismDetail>> findMechanismDetail(String id) {
        return getRestApi(4).findMechanismDetail(id).compose(new SchedulerTransformer<>());
    }


    /**
     * 顾问分类
     */
    public static Flowable<AdiviserTitles> adiviserTag() {
        return getRestApi(4).adiviserTag().compose(new SchedulerTransformer<>());
    }


    /**
     * 分类顾问列表
     */
    public static Flowable<ResultBean<List<AdiviserItem>>> adiviserList(String catId, int page) {
        return getRestApi(4).adiviserList(catId, page, 10).compose(new SchedulerTransformer<>());
    }


    /**
     * 顾问列表
     */
    public static Flowable<ResultBean<AdviserResult>> adviserList() {
        // Always requests page 1 with 30 items; there is no paging beyond that.
        return getRestApi(4).adviserList(1, 30).compose(new SchedulerTransformer<>());
    }


    /**
     * 顾问详情
     */
    public static Flowable<AdviserDetailData> adviserDetail(String contentid) {
        return getRestApi(4).adviserDetail(contentid).compose(new SchedulerTransformer<>());
    }

    /**
     * 顾问详情案列列表
     */
    public static Flowable<ResultBean<AdviserDetailData>> getAdviserCase(String teacherId) {
        return getRestApi(6).getAdviserCase(teacherId).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<AdviserDetailData>> commitAdviserQuestion(String teacherId, String content) {
        return getRestApi(4).commitAdviserQuestion(teacherId, content).compose(new SchedulerTransformer<>());
    }


    public static Flowable<List<LittleData>> knowLibraryDetail(String id) {
        return getRestApi(4).knowLibraryDetail(id).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean> searchAll(int source, int cate, String keyword, String result) {
        return getRestApi(4).searchAll(source, cate, keyword, result).compose(new SchedulerTransformer<>());
    }


    public static Flowable<RankingSubItemBean> getSchoolRank(String yearId, String classId, int page) {
        // Page size fixed at 10.
        return getRestApi(4).getSchoolRank(yearId, classId, page, 10).compose(new SchedulerTransformer<>());
    }

    public static Flowable<SchoolResultBean> getSchoolDetails(String schoolId) {
        return getRestApi(4).getSchoolDetails(schoolId).compose(new SchedulerTransformer<>());
    }

    public static Flowable<SchoolDetails> getOldSchoolDetails(String schoolId) {
        return getRestApi(4).getOldSchoolDetails(schoolId).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ProjectDetailBean> getSchoolMajorDetails(String id) {
        return getRestApi(4).getSchoolMajorDetails(id).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ChooseMajor> chooseMajor() {
        return getRestApi(5).chooseMajor().compose(new SchedulerTransformer<>());
    }


    /**
     * 选择专业列表
     */
    public static Flowable<MajorLables> getMajorList(String catId, int page, int pageSize) {
        // An empty or null catId switches to the getMajorTag endpoint. The category filter is then
        // dropped, while page and pageSize are kept.
        if (TextUtils.isEmpty(catId)) {
            return getRestApi(4).getMajorTag(page, pageSize).compose(new SchedulerTransformer<>());
        }
        return getRestApi(4).getMajorList(catId, page, pageSize).compose(new SchedulerTransformer<>());
    }

    /**
     * 专业详情
     */
    public static Flowable<MajorDetailBean> getMajorDetail(String id) {
        return getRestApi(5).getMajorDetail(id).compose(new SchedulerTransformer<>());
    }

    /**
     * 专业库详情
     */
    public static Flowable<LittleData> getLibMajorDetail(String id) {
        return getRestApi(4).getLibMajorDetail(id).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<SchoolMajorData>> getAllMajorBySchoolId(String schoolId) {
        return getRestApi(4).getSchoolMajor(schoolId).compose(new SchedulerTransformer<>());
    }


    public static Flowable<PraiseBack> addMajorDetailLike(String id) {
        return getRestApi(4).addMajorDetailLike(id).compose(new SchedulerTransformer<>());
    }

    public static Flowable<Goods> getGoodsDetail(String id) {
        return getRestApi(4).getGoodsDetail(id).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ShoppingMall> getSchoolGoods(Map<String, String> map) {
        return getRestApi(4).getSchoolGoods(map).compose(new SchedulerTransformer<>());
    }

    public static Flowable<EvaluationCountryBean> getMajorData() {
        return getRestApi(5).getMajorData().compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<List<SearchSchoolBean>>> searchSchool(final String school1, int page, int pageSize) {
        // Keyword form of searchSchool, returning a ResultBean-wrapped list. The Map overload
        // returns SearchSchoolList instead.
        return getRestApi(4).searchSchoolData(school1, page, pageSize).compose(new SchedulerTransformer<>());
    }


    public static Flowable<SearchSchoolList> searchSchool(Map<String, String> map) {
        // Map overload. The caller owns the query keys, and the map is passed through unchanged.
        return getRestApi(4).searchSchoolData(map)
                .compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean<List<CountryData>>> getCountryList() {

        return getRestApi(4).getCountryList().compose(new SchedulerTransformer<>());
    }

    public static Flowable<SchoolListData> getSchoolByCondition(Map<String, String> map) {
        return getRestApi(4).getSchoolByCondition(map).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ScreenData> getFilterSchoolData() {
        return getRestApi(4).getFilterSchoolData().compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<AbroadReplyBean>> sendSchoolComment(String contentId, String content, int type) {
        return getRestApi(4).sendSchoolComment(contentId, content, type).compose(new SchedulerTransformer<>());
    }

    public static Flowable<AbroadReplyBean> loadSchoolComment(String contentId, String pid, int type, int page) {
        return getRestApi(4).loadSchoolComment(contentId, pid, type, page).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean<AbroadReplyBean>> sendSchoolReply(Map<String, String> map) {
        return getRestApi(4).sendSchoolReply(map).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean> addSchoolLike(String contentId) {
        return getRestApi(4).addSchoolLike(contentId).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean<ResultBean<List<HomeGoodsBean>>>> getSchoolGoodsMain() {
        return getRestApi(6).getAbroadGoodsMain().compose(new SchedulerTransformer<>());
    }

    public static Flowable<Goods> getSchoolGoodsDetail(String id) {
        return getRestApi(6).getAbroadGoodsDetail(id).compose(new SchedulerTransformer<>());
    }

    public static Flowable<List<FieldWorkBean>> getInternshipList() {
        return getRestApi(4).getInternshipList().compose(new SchedulerTransformer<>());
    }

    public static Flowable<InformationData> getInformationData(String id, String catId) {
        // An empty or null catId calls getInformation with the id alone. Otherwise the internship
        // detail endpoint gets both id and catId.
        if (TextUtils.isEmpty(catId)) {
            return getRestApi(4).getInformation(id).compose(new SchedulerTransformer<>());
        }
        return getRestApi(4).getinternshipDetail(id, catId).compose(new SchedulerTransformer<>());
    }

    public static Flowable<HotCase> getCase(int page, String catId) {
        // A non-empty catId filters the case list. An empty or null one uses the unfiltered
        // overload with the same page.
        if (!TextUtils.isEmpty(catId)) {
            return getRestApi(6).getCaseList(page, catId).compose(new SchedulerTransformer<>());
        }
        return getRestApi(6).getCaseList(page).compose(new SchedulerTransformer<>());
    }

    public static Flowable<HotCase> getGmatCase(int page) {
        return getRestApi(6).getGmatCaseList(page).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean<CaseBean>> getCaseDetail(String id) {
        return getRestApi(6).getCaseDetail(id).compose(new SchedulerTransformer<>());
    }

    public static Flowable<AbroadHomeBean> getgetAboardInformation(String keyWord, int page) {
        // Page size fixed at 10; the keyword is passed through unchanged, including when empty.
        return getRestApi(6).getAboardInformation(keyWord, page, 10).compose(new SchedulerTransformer<>());

    }

    public static Flowable<AbroadHomeBean> getAboardHeadLine(int page) {
        return getRestApi(6).getAboardHeadLIne(page).compose(new SchedulerTransformer<>());

    }


    public static Flowable<AbroadDetailBean> getAboardInformationDetail(String id) {
        return getRestApi(6).getAboardInformationDetail(id).compose(new SchedulerTransformer<>());

    }

    public static Flowable<ResultBean<List<AbroadInformationModel>>> getAboardInformation(int page) {
        // Same endpoint name as getgetAboardInformation but without a keyword, and it returns a
        // different wrapper type.
        return getRestApi(6).getAboardInformation(page, 10).compose(new SchedulerTransformer<>());

    }

    public static Flowable<AbroadHomeBean> getAbroadCommunity2(String keyWord, int page) {
        return getRestApi(6).getAbroadCommunity(keyWord, page).compose(new SchedulerTransformer<>());

    }

    public static Flowable<AbroadDetailBean> getAbroadCommunityDetail(String id) {
        // The literal "all" is always sent as the second argument.
        return getRestApi(6).getAbroadCommunityDetail(id, "all").compose(new SchedulerTransformer<>());

    }


    public static Flowable<List<ActivitiesModel>> getActivityDetail(String id) {
        return getRestApi(6).getActivityDetail(id).compose(new SchedulerTransformer<>());
    }

    public static Flowable<List<LittleData>> getCourseDetail(String id) {
        return getRestApi(6).getCourseDetail(id).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<List<SystemMessageBean>>> getMessage(int status, int page, int pageSize) {
        return getRestApi(4).getMessage(status, page, pageSize).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean> messageStateRead(String id) {
        return getRestApi(4).messageStateRead(id).compose(new SchedulerTransformer<>());
    }


    public static Flowable<List<LittleData>> getMoreActivity(int page, int pageSize) {
        return getRestApi(6).getMoreActivity(page, pageSize).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<List<HomBaseBean.ClassBean>>> getHotCourse() {
        return getRestApi(4).getHotCourse().compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean<List<HomBaseBean.ClassBean>>> getFreeCourse() {
        return getRestApi(4).getFreeCourse().compose(new SchedulerTransformer<>());
    }

    public static Flowable<PraiseBack> praiseBack(String questionId, String contents, String replyUser, String type, String replyUid) {
        return getRestApi(4).praiseBack(questionId, contents, replyUser, type, replyUid).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean<AbroadReplyBean>> addDiscuss(String userId, String contentId, String pid, String comment, String keyWord) {
        // The trailing 2 is fixed for every comment added through this method.
        return getRestApi(6).addDiscuss(userId, contentId, pid, comment, keyWord, 2).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean> addLikeForComment(String userId, String id, String keyWord) {
        return getRestApi(6).addLikeForComment(userId, id, keyWord).compose(new SchedulerTransformer<>());
    }

    public static Flowable<AbroadReplyBean> getMoreComment(String uid, String id, String pid, String keyWord, int page) {
        return getRestApi(6).getMoreComment(uid, id, pid, keyWord, page).compose(new SchedulerTransformer<>());
    }


    public static Flowable<PraiseBack> commitBackgroundEvaluation(Map<String, Object> map,
                                                                  List<String> country, List<String> projectExperience,
                                                                  List<String> studyAbroad,
                                                                  List<String> charityEvents) {
        // The four lists are sent as separate arguments next to the map. Their values do not
        // belong in the map.
        return getRestApi(4).commitBackgroundEvaluation(map, country, projectExperience,
                studyAbroad, charityEvents).compose(new SchedulerTransformer<>());
    }

    public static Flowable<PraiseBack> commitSchoolEvaluation(Map<String, Object> map) {
        return getRestApi(4).commitSchoolEvaluation(map).compose(new SchedulerTransformer<>());
    }

    public static Flowable<PraiseBack> commitAdmissionEvaluation(Map<String, String> map) {
        return getRestApi(4).commitAdmissionEvaluation(map).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean<Enroll>> commitProbabilitySchoolEvaluationResult(String uid) {
        return getRestApi(4).commitProbabilitySchoolEvaluationResult(uid).compose(new SchedulerTransformer<>());
    }

    public static Flowable<AdmissionResultsBean> commitProbabilitySchoolEvaluationResultContent(String id) {
        return getRestApi(4).commitProbabilitySchoolEvaluationResultContent(id).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean> reportError(Map<String, String> map) {
        return getRestApi(4).reportError(map).compose(new SchedulerTransformer<>());
    }

    public static Flowable<SchoolEvaluationResult> getSchoolSchoolEvaluation(String uid, String id) {
        return getRestApi(4).getSchoolSchoolEvaluation(uid, id).compose(new SchedulerTransformer<>());
    }

    public static Flowable<SchoolTestList> getSchoolSchoolEvaluationList() {
        return getRestApi(4).getSchoolEvaluationList().compose(new SchedulerTransformer<>());
    }


    public static Flowable<Question> getMyQuestion(String uid, int page, int pageSize) {

        return getRestApi(4).getMyQuestion(uid, page, pageSize).compose(new SchedulerTransformer<>());
    }

    public static Flowable<Question01> getMyAnwserLis(String uid, int page, int pageSize) {

        return getRestApi(4).getMyAnwserLis(uid, page, pageSize).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ApplyGuideModel> getGuideList() {
        return getRestApi(4).getGuideList().compose(new SchedulerTransformer<>());
    }

    public static Flowable<RankingBaseModel> getCollageRank() {
        return getRestApi(4).getCollageRank().compose(new SchedulerTransformer<>());
    }

    public static Flowable<CommunityTopicBean> getTopic(String type, int page, int pageSize) {
        return getRestApi(4).getTopicList(type, page, pageSize).compose(new SchedulerTransformer<>());
    }

    /**
     * 话题添加页，热门话题请求接口
     */
    public static Flowable<Addtopicbean> selectTopic(String topicKey) {
        return getRestApi(4).selectTopic(topicKey).compose(new SchedulerTransformer<>());
    }

    public static Flowable<FansBean> fansList(String uid, int page, int pageSize) {
        return getRestApi(4).fansList(uid, page, pageSize).compose(new SchedulerTransformer<>());
    }

    public static Flowable<FansBean> followList(String uid, int page, int pageSize) {
        return getRestApi(4).followList(uid, page, pageSize).compose(new SchedulerTransformer<>());
    }

    public static Flowable<FansDetailBean> getFans(String id) {
        return getRestApi(4).getFans(id).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean> subTopic(String contents, String images, String question,
                                                String tag, String topics) {
        return getRestApi(4).subTopic(contents, images, question, tag, topics).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<TopicDetailBean>> getTopicDetail(String topicId, int page, int pageSize) {
        return getRestApi(4).getTopicDetail(topicId, page, pageSize).compose(new SchedulerTransformer<>());
    }


    /**
     * 吐槽列表
     */
    public static Flowable<RemarkDatas> getRemarkList(String belong, int page) {
        // Page size fixed at 10.
        return getRestApi(8).getRemarkList(belong, page, 10).compose(new SchedulerTransformer<>());
    }

    public static Flowable<RemarkData> getRemarkDeatil(String id) {
        return getRestApi(8).getRemarkDetail(id).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean> remarkReply(Map<String, String> map) {
        return getRestApi(8).remarkReply(map).compose(new SchedulerTransformer<>());
    }

    public static Flowable<PraiseBack> addRemarkLike(String id, String belong) {
        return getRestApi(8).addRemarkLike(id, belong).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean> deleteRemarkPost(String id) {
        return getRestApi(8).deleteRemarkPost(id).compose(new SchedulerTransformer<>());
    }

    public static Flowable<PraiseBack> addPost(String title, String content, String id) {
        return getRestApi(8).addPost(title, content, id).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean> addGossip(Map<String, String> map) {
        return getRestApi(8).addGossip(map).compose(new SchedulerTransformer<>());
    }

    //上传吐槽发帖接口
    public static Flowable<PraiseBack> uploadImgFormGossip(MultipartBody.Part file) {
        return getRestApi(8).uploadHeagImgFormGossip(file).compose(new SchedulerTransformer<>());
    }

    public static Flowable<Question> getHotQuestion(String tag, int page, int pageSize) {
        return getRestApi(4).getHotQuestion(tag, page, pageSize).compose(new SchedulerTransformer<>());
    }

    public static Flowable<List<TitleTag>> getQuestionTag() {
        return getRestApi(4).getQuestionTag().compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean> subQuestion(String tag, String question, String contents) {
        return getRestApi(4).subQuestion(tag, question, contents).compose(new SchedulerTransformer<>());
    }

    public static Flowable<QuestionDetailData> questionDetail(String id) {
        return getRestApi(4).questionDetail(id).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean> addOrCancelQuestionLike(String id, boolean isAdd) {
        // true adds the like and false cancels it. Both go to different endpoints and return the
        // same type.
        if (isAdd) {
            return getRestApi(4).addQuestionLike(id).compose(new SchedulerTransformer<>());
        }
        return getRestApi(4).cancelQuestionLike(id).compose(new SchedulerTransformer<>());
    }


    public static Flowable<SearchSchoolList> getSearchResultActivities(Map<String, String> map) {
        return getRestApi(4).getAnswerAndActivityAndLibrary(map).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean<CaseResult>> getSearchResultCase(String keyword, int page) {
        // Page size fixed at 15, matching getCaseListNew.
        return getRestApi(6).getSearchResultCase(keyword, page, 15).compose(new SchedulerTransformer<>());
    }


    public static Flowable<FansBean> fansAndFollowList(String uid, int page, boolean isFans) {
        // true lists fans and false lists followed users. Page size is 10 for both.
        if (isFans) {
            return getRestApi(4).fansList(uid, page, 10).compose(new SchedulerTransformer<>());
        }
        return getRestApi(4).followList(uid, page, 10).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean> followAndCancel(String followUser, boolean isFollow) {
        // true follows and false unfollows the given user.
        if (isFollow) {
            return getRestApi(4).addFollow(followUser).compose(new SchedulerTransformer<>());
        }
        return getRestApi(4).cancelFollow(followUser).compose(new SchedulerTransformer<>());
    }

    public static Flowable<FollowBean> followTopic(String topicId) {
        return getRestApi(4).followTopic(topicId).compose(new SchedulerTransformer<>());
    }

    public static Flowable<PraiseBack> uploadImgQuestion(MultipartBody.Part file) {
        return getRestApi(4).uploadImgQuestion(file).compose(new SchedulerTransformer<>());
    }

    //反馈接口
    public static Flowable<ResultBean> feedBack(String phone, String content) {
        return getRestApi(4).feedBack(phone, content).compose(new SchedulerTransformer<>());
    }

    public static Flowable<AppVersion> updateApk() {
        return getRestApi(4).updataApk().compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean> addCollection(String contentId, int type) {
        return getRestApi(4).addCollection(contentId, type).compose(new SchedulerTransformer<>());
    }

    public static Flowable<CollectionBean> isCollection(String contentId, int type) {
        // contentId and type must match those used in addCollection for the lookup to refer to the
        // same item.
        return getRestApi(4).isCollection(contentId, type).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean> deleteCollection(String id) {
        return getRestApi(4).deleteCollection(id).compose(new SchedulerTransformer<>());
    }

    public static Flowable<List<LittleData>> getCollection(int type, int page) {
        return getRestApi(4).getCollection(type, page).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean> addShare(String contentId, int type) {
        return getRestApi(4).addShare(contentId, type).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean> deleteShare(String id) {
        return getRestApi(4).deleteShare(id).compose(new SchedulerTransformer<>());
    }

    public static Flowable<List<LittleData>> getShareRecord(int type, int page) {
        return getRestApi(4).getShareRecord(type, page).compose(new SchedulerTransformer<>());
    }

    public static Flowable<SchemeBean> getScheme() {
        return getRestApi(4).getScheme().compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean> getNextScheme() {
        return getRestApi(4).getNextScheme().compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean> updateScheme(HashMap<String, String> map) {
        return getRestApi(4).updateScheme(map).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<List<AbroadBean>>> getAboutExam(int catId) {
        return getRestApi(6).getAboutExam(catId).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean> deleteProject(String id, String type) {
        return getRestApi(4).deleteProject(id, type).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean> addProject(HashMap<String, String> map) {
        return getRestApi(4).addProject(map).compose(new SchedulerTransformer<>());
    }

    public static Flowable<HomBaseBean> getHomeData() {
        return getRestApi(4).getHomeData().compose(new SchedulerTransformer<>());
    }


    public static Flowable<ClassVideoBean> getVideo(int page) {
        // Paged version; getVideoNoLimit calls the overload without a page argument.
        return getRestApi(4).getVideo(page).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ClassVideoBean> getVideoNoLimit() {
        return getRestApi(4).getVideo().compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<List<ApplyAllBean>>> getApplyAll(int page, int pageSize) {
        // Same endpoint as getApplyDIY; the only difference is the fixed first argument, 355 here
        // and 354 there.
        return getRestApi(6).getApplyAll(355, page, pageSize).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean<List<ApplyAllBean>>> getApplyDIY(int page, int pageSize) {
        // Identical to getApplyAll except for the fixed first argument 354.
        return getRestApi(6).getApplyAll(354, page, pageSize).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean<ServiceCourseDetailBean>> getApplyDetail(String id) {
        return getRestApi(6).getApplyDetail(id).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<List<ApplyAllBean>>> getCourseIELTS() {
        // getCourseIELTS and getCourseIELTSDetail use provider 9. The "New" variants use provider
        // 13 and a paged list.
        return getRestApi(9).getCourseIELTS().compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean<List<ApplyAllBean>>> getCourseIELTSNew(int page, int pageSize) {
        return getRestApi(13).getCourseIELTSNew(page, pageSize).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<ServiceCourseDetailBean>> getCourseIELTSDetail(String id) {
        return getRestApi(9).getCourseIELTSDetail(id).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean<ServiceCourseDetailBean>> getCourseIELTSDetailNew(String id) {
        return getRestApi(13).getCourseIELTSDetailNew(id).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<List<ApplyAllBean>>> getCourseGmat() {
        return getRestApi(10).getCourseGmat().compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<ServiceCourseDetailBean>> getCourseGmatDetail(String id) {
        return getRestApi(10).getCourseGmatDetail(id).compose(new SchedulerTransformer<>());

    }


    public static Flowable<User> oneLogin(String token, String guid) {
        // The two trailing constants are fixed. The token and guid come from the caller unchanged.
        return getRestApi(7).oneLogin(token, guid, 3, 1).compose(new SchedulerTransformer<>());

    }


    public static Flowable<ResultBean> reportPush(String id) {
        return getRestApi(11).reportPush(id).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<ResultBean<List<HomeGoodsBean>>>> getStudyAbroadService() {
        return getRestApi(6).getStudyAbroadService().compose(new SchedulerTransformer<>());
    }


    public static Flowable<HomeTopBean> getNewIndexTopData() {
        return getRestApi(11).getNewIndexTopData().compose(new SchedulerTransformer<>());
    }


    public static Flowable<CourseBean> getLiuXueCourse(int page) {
        // Page size fixed at 20.
        return getRestApi(4).getLiuXueCourse(page, 20).compose(new SchedulerTransformer<>());
    }

    public static Flowable<CourseDetailBean> getLiuXueCourseDetail(int id) {
        return getRestApi(4).getLiuXueCourseDetail(id).compose(new SchedulerTransformer<>());
    }


    public static Flowable<OrderBean> createOrder(String id, String name, String phone, String wx, int payType) {
        // payType is passed as given. orderAli and orderWX each take the order id afterwards.
        return getRestApi(4).createOrder(id, name, phone, wx, payType).compose(new SchedulerTransformer<>());
    }


    public static Flowable<OrderBean> orderAli(int orderId) {
        return getRestApi(4).orderAli(orderId).compose(new SchedulerTransformer<>());

    }

    public static Flowable<OrderBean> orderWX(int orderId) {
        return getRestApi(4).orderWX(orderId).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<List<MyOrderBean>>> myOrder(int page) {
        // The first argument is always 3, so only the page varies.
        return getRestApi(4).myOrder(3, page).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<VideoPathData>> getLiveRecordPath(String sdk) {
        // Needs a current user in UserSource; its uid is read when this method is called.
        return getRestApi(12).getLiveRecordPath(sdk, UserSource.getUser().getUid()).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<CaseResult>> getCaseListNew(int page, String country, String school1, String subject) {
        // Page size fixed at 15. Filters that are not wanted are passed through as the caller
        // gives them.
        return getRestApi(6).getCaseListNew(page, 15, country, school1, subject).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean<CaseDetailResult>> getCaseDetailNew(String id) {
        return getRestApi(6).getCaseDetailNew(id).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean> caseSupport(String id) {
        return getRestApi(6).caseSupport(id).compose(new SchedulerTransformer<>());

    }


    public static Flowable<ResultBean> caseCollect(String id) {
        return getRestApi(6).caseCollect(id).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean> caseAddReplyLike(String id) {
        return getRestApi(6).caseAddReplyLike(id).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean> caseReply(String content, int type, String id) {
        return getRestApi(6).caseReply(content, type, id).compose(new SchedulerTransformer<>());

    }


    public static Flowable<ResultBean<List<CaseDataBean>>> myCollectCases() {
        return getRestApi(6).myCollectCases().compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean> clearApplicationCondition() {
        return getRestApi(11).clearApplicationCondition().compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean> setSmartPlanTest(String country, String degree, String grade, String smartTime) {

        return getRestApi(11).setSmartPlanTest(country, degree, grade, smartTime).compose(new SchedulerTransformer<>());
    }


    public static Flowable<GeneraPlanResult> getGeneraPlan() {
        return getRestApi(11).getGeneraPlan().compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean> changeShowItem(String ids, String testId) {
        return getRestApi(11).changeShowItem(ids, testId).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean> reservedCourse(String contentId) {
        // Always sends "Android" as the platform value.
        return getRestApi(6).reservedCourse(contentId, "Android").compose(new SchedulerTransformer<>());

    }


    public static Flowable<ResultBean> changeApplicationTime(String id, String startTime, String endTime) {
        return getRestApi(11).changeApplicationTime(id, startTime, endTime).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean> caseSubmitReserve(String schoolName, String teacherId, String caseId) {
        return getRestApi(4).caseSubmitReserve(schoolName, teacherId, caseId).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<SchoolOfferResult>> getSchoolOffer(String schoolName) {
        return getRestApi(6).getSchoolOffer(schoolName).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<HomeGmatResult>> getGmatInfo(int page) {
        // Page size fixed at 12.
        return getRestApi(10).getGmatInfo(page, 12).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<HomeRecommendResult>> getHomeRecommend(int page) {
        return getRestApi(6).getHomeRecommend(page).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean<HomeResult>> getHomeBannerAndTime(int page) {
        // Page size fixed at 15, as in the other home feed calls below.
        return getRestApi(4).getHomeBannerAndTime(page, 15).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<HomeRecommendResult>> getHomeIelts(int page) {
        return getRestApi(9).getHomeIelts(page, 15).compose(new SchedulerTransformer<>());

    }

    public static Flowable<ResultBean<HomeRecommendResult>> getHomeHotInfo(int page) {
        return getRestApi(6).getHomeHotInfo(page, 15).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<ClassVideoBean>> getHomeVideo(int page) {
        return getRestApi(6).getHomeVideo(page, 15).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<BaseInfoResult>> getIeltsInfoDetail(String id) {
        return getRestApi(6).getIeltsInfoDetail(id).compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean<BaseInfoResult>> getGmatInfoDetail(String id) {
        return getRestApi(10).getGmatInfoDetail(id).compose(new SchedulerTransformer<>());
    }


    public static Flowable<AbroadProductBean> getAbroadProduct() {
        return getRestApi(4).getAbroadProduct().compose(new SchedulerTransformer<>());
    }


    public static Flowable<AbroadProductDetailsBean> getAbroadProductDetails(int catId, int id) {
        return getRestApi(4).getAbroadProductDetails(catId, id).compose(new SchedulerTransformer<>());
    }


    public static Flowable<AbroadProductDetailsBean> getAbroadProductCatId() {
        return getRestApi(4).getAbroadProductCatId().compose(new SchedulerTransformer<>());
    }


    public static Flowable<ReferenceBean> postAbroadProductReference(String contentId, String uid, String phone) {
        return getRestApi(4).postAbroadProductQuestion(contentId, uid, phone).compose(new SchedulerTransformer<>());
    }


    public static Flowable<VideoCorveImageBean> getVideoCorveImage(String word, int width, int height) {
        return getRestApi(12).getVideoCorveImage(word, width, height).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<ResultBean<List<SmartDayReportBean>>>> getSmartDayReport(int year, int month, int day) {
        // year, month and day are sent as separate ints, exactly as given.
        return getRestApi(4).getSmartDayReport(year, month, day).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<Boolean>> reserveCourseNew(String contentId, String uid, String phone, int type) {
        // The platform literal here is "andriod", which is not the "Android" sent by
        // reservedCourse and bindInvitation.
        return getRestApi(4).reserveCourseNew(contentId, uid, phone, type, "andriod").compose(new SchedulerTransformer<>());
    }

    public static Flowable<ResultBean<Boolean>> courseIsRetention(String contentId, String uid, int type) {
        return getRestApi(4).courseIsRetention(contentId, uid, type).compose(new SchedulerTransformer<>());

    }


    public static Flowable<ResultBean<CourseVideoBaseModel>> getCourseVideo(int catId, int page) {
        // Page size fixed at 10.
        return getRestApi(4).getCourseVideo(catId, page, 10).compose(new SchedulerTransformer<>());
    }


    public static Flowable<ResultBean<CourseVideoBaseModel>> getCourseVideoDetail(String id) {
        return getRestApi(4).getCourseVideoDetail(id).compose(new SchedulerTransformer<>());
    }

    public static Flowable<List<ThinkuAddressModelItem>> getThinkuAddress() {
        return getRestApi(6).getThinkuAddress().compose(new SchedulerTransformer<>());
    }

    /**
     * 学生留学信息上传
     */
    public static Flowable<ResultBean> uploadStudentAbroadInfo(StudentAbroadInfoBean params) {
        // Only degree, smartTime and contact are read from params; other fields are not sent.
        // params must not be null.
        return getRestApi(4).uploadStudentAbroadInfo(params.getDegree(), params.getSmartTime(), params.getContact()).compose(new SchedulerTransformer<>());
    }

    /**
     * 留学生反馈数据
     */
    public static Flowable<ResultBean<List<StudentFeedbackModel>>> studentFeedbackList(int page) {
        // Page size fixed at 10.
        return getRestApi(4).studentFeedbackList(page, 10).compose(new SchedulerTransformer<>());
    }

    /**
     * 关于思库的数据
     */
    public static Flowable<ResultBean<List<ThinkuAboutThinkuModel>>> aboutThinku() {
        return getRestApi(4).aboutThinku().compose(new SchedulerTransformer<>());
    }


}
