/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Each method maps one server
 * path to form fields, query parameters or multipart parts, and returns a Flowable that yields the
 * decoded response body. Relative paths resolve against the base URL of the Retrofit instance,
 * while the few absolute URLs bypass it. Many responses come wrapped in ResultBean, and several
 * paths are declared more than once so that the same response can be decoded into different beans.
 * No request is sent until a returned Flowable is subscribed, and the interface holds no state
 * between calls.
 */
package school.lg.overseas.school.http;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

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

/**
 * Every method returns Flowable, so the Retrofit instance needs an RxJava 2 call adapter and a
 * converter able to build each listed bean type from the response body; without them, Retrofit
 * rejects the method when it creates the call.
 */
public interface RestApi {

    //用户登录信息
    @FormUrlEncoded
    @POST("cn/ssl-api/web-check")
    Flowable<ResultBean<User>> getUserInfo(@Field("token") String token);

    /**
     * Exchanges token and gyuid for a User read directly, not inside ResultBean as getUserInfo
     * returns it. source and belong are primitive ints, so they are always sent, even as 0, while
     * a null String field is dropped from the form.
     */
    @FormUrlEncoded
    @POST("cn/app-api/thinku-phone-login")
    Flowable<User> oneLogin(@Field("token") String token, @Field("gyuid") String gyuid,
                            @Field("source") int source, @Field("belong") int belong);

    //用户退出
    @GET("cn/ssl-api/web-login-out")
    Flowable<ResultBean> loginOut();

    //ali 和微信支付
    @FormUrlEncoded
    @POST("cn/app-api/chat-pay")
    Flowable<OrderBean> orderWX(@Field("orderId") int orderId);

    /**
     * Same form and OrderBean result as orderWX but on the ali-pay path, so the path is the only
     * thing that differs between the two payment requests.
     */
    @FormUrlEncoded
    @POST("cn/app-api/ali-pay")
    Flowable<OrderBean> orderAli(@Field("orderId") int orderId);

    //我的订单
    @FormUrlEncoded
    @POST("cn/app-api/my-order")
    Flowable<ResultBean<List<MyOrderBean>>> myOrder(@Field("status") int status, @Field("page") int page);

    //注册-发送验证码
    @FormUrlEncoded
    @POST("cn/app-api/verification-code-three")
    Flowable<ResultBean<CodeData>> getVerifyCode(
            @Field("phone") String phone
    );

    /**
     * updatePhone, updateEmail and updatePassword all post to the same update-user path, so the
     * set of field names is the only thing that tells the three requests apart.
     */
    @FormUrlEncoded
    @POST("cn/app-api/update-user")
    Flowable<ResultBean> updatePhone(@Field("uid") String uid, @Field("phone") String phone, @Field("code") String code);

    /**
     * A null email or code is left out of the form rather than sent empty, which can leave only
     * uid in the request.
     */
    @FormUrlEncoded
    @POST("cn/app-api/update-user")
    Flowable<ResultBean> updateEmail(@Field("uid") String uid, @Field("email") String email, @Field("code") String code);

    /**
     * oldPass and newPass go out as ordinary form fields that Retrofit URL-encodes itself, unlike
     * the login methods, which mark their credential fields encoded=true.
     */
    @FormUrlEncoded
    @POST("cn/app-api/update-user")
    Flowable<ResultBean> updatePassword(@Field("uid") String uid, @Field("oldPass") String oldPass, @Field("newPass") String newPass);

    /**
     * type is a primitive int, so a value is always included; phoneNum and code are omitted when
     * null, like the other String fields here.
     */
    @FormUrlEncoded
    @POST("cn/app-api/external-phone-code")
    Flowable<ResultBean> sentCode(@Field("phoneNum") String phoneNum, @Field("type") int type, @Field("code") String code);

    //验证码-登录
    @FormUrlEncoded
    @POST("cn/app-api/phone-login")
    Flowable<LoginModel> loginCode(
            @Field(encoded = true, value = "phone") String phone,
            @Field("code") String code
            , @Field("encrypt") int encrypt
    );

    /**
     * Posts to the same sub-question path as subTopic but sends the key TAG in upper case, while
     * subTopic sends lower-case tag; form keys are case-sensitive, so the two do not send the same
     * field.
     */
    @FormUrlEncoded
    @POST("cn/app-api/sub-question")
    Flowable<ResultBean> subQuestion(@Field("TAG") String TAG, @Field("question") String question, @Field("contents") String contents);

    //验证码-注册
    @FormUrlEncoded
    @POST("cn/app-api/phone-login")
    Flowable<LoginModel> loginRegister(
            @Field(encoded = true, value = "phone") String phone,
            @Field("code") String code,
            @Field(encoded = true, value = "password") String password
            , @Field("encrypt") int encrypt
    );

    //密码登录
    @FormUrlEncoded
    @POST("cn/app-api/password-login")
    Flowable<LoginModel> loginPsw(
            @Field(encoded = true, value = "userName") String userName,
            @Field(encoded = true, value = "userPass") String userPass
            , @Field("encrypt") int encrypt
    );

    //密码修改
    @FormUrlEncoded
    @POST("cn/app-api/change-password")
    Flowable<ResultBean> loginReset(
            @Field(encoded = true, value = "phone") String phone,
            @Field("phonecode") String phonecode,
            @Field(encoded = true, value = "password") String password
            , @Field("encrypt") int encrypt
    );

    //通用获取banner
    @GET("cn/app-api/banner")
    Flowable<ResultBean<List<BannerBean>>> getHomeBanner(@Query("catId") int cat);

    //首页banner
    @GET("cn/app-api/index-banner")
    Flowable<ResultBean<List<BannerBean>>> getIndexBanner();

    /**
     * width and height are sent as decimal text, e.g. 640 and 360 become width=640&height=360 in
     * the body; the path has no leading slash, so it is appended beneath the base URL's path.
     */
    @FormUrlEncoded
    @POST("cn/api/get-video-image")
    Flowable<VideoCorveImageBean> getVideoCorveImage(@Field("word") String word, @Field("width") int width, @Field("height") int height);

    //首页获取banner
    @GET("cn/app-api/activity1")
    Flowable<BannerBaseBean> getFoundBanner();


    //首页获取热门课程
    @GET("cn/app-api/hot-class")
    Flowable<ResultBean<List<HomBaseBean.ClassBean>>> getHotCourse();

    //获取服务类别
    @GET("cn/app-api/apply")
    Flowable<ResultBean<ResultBean<List<HomeGoodsBean>>>> getStudyAbroadService();

    /**
     * Same request and same doubly wrapped result as getStudyAbroadService; the outer ResultBean's
     * type parameter is another ResultBean, whose type parameter is the goods list.
     */
    @GET("cn/app-api/apply")
    Flowable<ResultBean<ResultBean<List<HomeGoodsBean>>>> getAbroadGoodsMain();

    /**
     * Unlike getGoodsDetail, which posts id as a form field, this one puts id in the query string;
     * a null id drops the parameter and leaves a bare apply-detail request.
     */
    @GET("cn/app-api/apply-detail")
    Flowable<Goods> getAbroadGoodsDetail(@Query("id") String id);


    //获取服务套餐
    @POST("cn/app-api/apply-process")
    Flowable<SchemeBean> getScheme();

    /**
     * A POST with no parameters and no FormUrlEncoded annotation, so Retrofit sends an empty
     * request body; the raw ResultBean carries no typed payload.
     */
    @POST("cn/app-api/apply-time")
    Flowable<ResultBean> getNextScheme();

    /**
     * The whole form comes from the map. Retrofit throws IllegalArgumentException for a null map,
     * key or value before any request is sent, so callers must not store null entries in params.
     */
    @FormUrlEncoded
    @POST("cn/app-api/add-process")
    Flowable<ResultBean> addProject(@FieldMap HashMap<String, String> params);

    /**
     * Deletion is a GET with both values in the query string, e.g. id 12 and type 1 give
     * delete-process?id=12&type=1.
     */
    @GET("cn/app-api/delete-process")
    Flowable<ResultBean> deleteProject(@Query("id") String id, @Query("type") String type);

    /**
     * 用于闪屏和广告
     *
     * @return
     */
    @GET("app/index/ad-image")
    Flowable<HomeAdver> getPopAd();

    /**
     * 查询app时间配置信息
     *
     * @return
     */
    @GET("app/index/app-open-map")
    Flowable<ResultBean<BannerBean>> getAd();

    /**
     * Paging goes in the form body, and both ints are always sent; e.g. page 2 with a page size of
     * 10 posts page=2&pageSize=10.
     */
    @FormUrlEncoded
    @POST("app/index/school-apply-time")
    Flowable<ResultBean<HomeResult>> getHomeBannerAndTime(@Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * Bodyless POST read directly as HomBaseBean, whose nested ClassBean is also the item type
     * returned by getHotCourse and getFreeCourse.
     */
    @POST("cn/app-api/index-other-data")
    Flowable<HomBaseBean> getHomeData();

    /**
     * Another bodyless POST, decoded straight into HomeTopBean without the ResultBean wrapper.
     */
    @POST("cn/app-api/app-new-index")
    Flowable<HomeTopBean> getNewIndexTopData();

    //版本更新
    @GET("cn/app-api/edition")
    Flowable<AppVersion> updataApk();

    /**
     * 留学
     */

    //学校列表
    @FormUrlEncoded
    @POST("app/school/app-select")
    Flowable<SearchSchoolList> searchSchoolData(@FieldMap Map<String, String> params);

    /**
     * Filter criteria are whatever keys the caller puts in the map, posted as-is; a null key or
     * value makes Retrofit throw when the call is built.
     */
    @FormUrlEncoded
    @POST("app/school/get-country-info")
    Flowable<SchoolListData> getSchoolByCondition(@FieldMap Map<String, String> params);

    //院校筛选条件
    @POST("app/school/screen-data")
    Flowable<ScreenData> getFilterSchoolData();

    /**
     * getSchoolDetails and getOldSchoolDetails post the same schoolId to the same school-detail
     * path and differ only in result type, so the response must stay decodable as both
     * SchoolResultBean and SchoolDetails.
     */
    @FormUrlEncoded
    @POST("app/school/school-detail")
    Flowable<SchoolResultBean> getSchoolDetails(@Field("schoolId") String schoolId);

    //院校详情 (older detail's form)
    @FormUrlEncoded
    @POST("app/school/school-detail")
    Flowable<SchoolDetails> getOldSchoolDetails(@Field("schoolId") String schoolId);

    //专业详情
    @FormUrlEncoded
    @POST("app/school/major-detail")
    Flowable<ProjectDetailBean> getSchoolMajorDetails(@Field("id") String id);

    /**
     * Major list for one school, wrapped in ResultBean; it uses the same schoolId field name as
     * the school-detail calls.
     */
    @FormUrlEncoded
    @POST("app/school/school-major")
    Flowable<ResultBean<SchoolMajorData>> getSchoolMajor(@Field("schoolId") String schoolId);

    /**
     * This path begins with app-api rather than cn/app-api or app/school, so it resolves under a
     * different segment of the base URL than its neighbours.
     */
    @FormUrlEncoded
    @POST("app-api/school-major-detail")
    Flowable<MajorDetailBean> getMajorDetail(@Field("id") String id);

    /**
     * Parameterless GET; the country list arrives wrapped in ResultBean.
     */
    @GET("cn/app-api/country-list")
    Flowable<ResultBean<List<CountryData>>> getCountryList();


    //获取订单
    @FormUrlEncoded
    @POST("cn/app-api/create-order")
    Flowable<OrderBean> createOrder(@Field("goodsId") String goodsId,
                                    @Field("name") String name,
                                    @Field("phone") String phone,
                                    @Field("wx") String wx,
                                    @Field("payType") int payType);

    //根据名字查询学校
    @FormUrlEncoded
    @POST("app/school/app-select")
    Flowable<ResultBean<List<SearchSchoolBean>>> searchSchoolData(@Field("school") String school,
                                                                  @Field("page") int page,
                                                                  @Field("pageSize") int pageSize
    );

    //获取问答，活动，留学库
    @FormUrlEncoded
    @POST("cn/app-api/select-data")
    Flowable<SearchSchoolList> getAnswerAndActivityAndLibrary(@FieldMap Map<String, String> params);

    /**
     * Shares the retention path with reserveCourseNew, which also sends type and source. This form
     * sends only contentId, uid and phone, and decodes the reply as ReferenceBean instead of
     * ResultBean<Boolean>.
     */
    @FormUrlEncoded
    @POST("app/product/retention")
    Flowable<ReferenceBean> postAbroadProductQuestion(@Field("contentId") String contentId,
                                                      @Field("uid") String uid,
                                                      @Field("phone") String phone);

    /**
     * Parameterless GET of the product index, decoded as AbroadProductBean.
     */
    @GET("app/product/index")
    Flowable<AbroadProductBean> getAbroadProduct();

    /**
     * Calls the details path with no catId or id query, unlike getAbroadProductDetails below; both
     * decode AbroadProductDetailsBean.
     */
    @GET("app/product/details")
    Flowable<AbroadProductDetailsBean> getAbroadProductCatId();

    /**
     * catId and id are ints, so both always appear in the query, e.g. catId 3 and id 7 give
     * details?catId=3&id=7; even 0 is still sent.
     */
    @GET("app/product/details")
    Flowable<AbroadProductDetailsBean> getAbroadProductDetails(@Query("catId") int catId, @Query("id") int id);

    /**
     * @param applyType 分类id
     * @param page      当前页数
     * @param pageSize  每页条数
     * @return
     */
    @GET("cn/app-api/apply2")
    Flowable<ResultBean<List<ApplyAllBean>>> getApplyAll(@Query("category") int applyType, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * @param id 详细page的id
     * @return
     */
    @GET("cn/app-api/apply-detail2")
    Flowable<ResultBean<ServiceCourseDetailBean>> getApplyDetail(@Query("id") String id);

    /**
     * id is a String, so a null id removes the query parameter and the request goes out as a plain
     * case-detail call.
     */
    @GET("cn/app-api/case-detail")
    Flowable<ResultBean<CaseBean>> getCaseDetail(@Query("id") String id);

    /**
     * Only the page number is sent; no page size goes with it.
     */
    @GET("cn/app-api/headline")
    Flowable<AbroadHomeBean> getAboardHeadLIne(@Query("page") int pager);

    /**
     * 获取关于 留学的热点
     *
     * @return
     */
    @FormUrlEncoded
    @POST("cn/app-api/article-list")
    Flowable<ResultBean<List<AbroadInformationModel>>> getAboardInformation(@Field("page") int pager, @Field("pageSize") int pageSize);

    /**
     * @param id 留学热点的id
     * @return
     */
    @GET("cn/app-api/study-article-detail")
    Flowable<AbroadDetailBean> getAboardInformationDetail(@Query("id") String id);

    /**
     * 留学社区获取社区列表
     *
     * @param label
     * @param page
     * @return
     */
    @GET("cn/app-api/study-community-list")
    Flowable<AbroadHomeBean> getAbroadCommunity(@Query("keyWord") String label, @Query("page") int page);

    /**
     * 留学社区详情
     *
     * @param replyId
     * @param pid
     * @return
     */
    @GET("cn/app-api/study-community-detail")
    Flowable<AbroadDetailBean> getAbroadCommunityDetail(@Query("id") String replyId, @Query("keyWord") String pid);

    /**
     * 答疑回复
     *
     * @param userId
     * @param id
     * @param pid
     * @param comment
     * @param keyWord
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("cn/app-api/add-discuss")
    Flowable<ResultBean<AbroadReplyBean>> addDiscuss(
            @Field("userId") String userId,
            @Field("id") String id,
            @Field("pid") String pid,
            @Field("comment") String comment,
            @Field("keyWord") String keyWord,
            @Field("type") int type);

    /**
     * The form depends entirely on what the caller puts in the map, and Retrofit throws on a null
     * key or value. The result type matches addDiscuss and sendSchoolComment.
     */
    @FormUrlEncoded
    @POST("cn/app-api/user-reply")
    Flowable<ResultBean<AbroadReplyBean>> sendSchoolReply(
            @FieldMap Map<String, String> params);

    /**
     * type is an int and is always sent; contentId and content are dropped from the body when
     * null.
     */
    @FormUrlEncoded
    @POST("cn/app-api/user-comment")
    Flowable<ResultBean<AbroadReplyBean>> sendSchoolComment(@Field("contentId") String contentId,
                                                            @Field("content") String content,
                                                            @Field("type") int type);


    /**
     * Pages through comments with the same userId, id, pid and keyWord fields that addDiscuss
     * uses, plus page; the result is a bare AbroadReplyBean, not one wrapped in ResultBean.
     */
    @FormUrlEncoded
    @POST("cn/app-api/discuss-page")
    Flowable<AbroadReplyBean> getMoreComment(@Field("userId") String userId,
                                             @Field("id") String id,
                                             @Field("pid") String pid,
                                             @Field("keyWord") String keyWord,
                                             @Field("page") int page);

    /**
     * Map-driven form like remarkReply and reportError; a null entry in params makes Retrofit
     * throw before any request is made.
     */
    @FormUrlEncoded
    @POST("cn/app-api/add-gossip")
    Flowable<ResultBean> addGossip(
            @FieldMap Map<String, String> params
    );

    /**
     * 更改点赞
     *
     * @param userId
     * @param id
     * @param keyWord
     * @return
     */
    @FormUrlEncoded
    @POST("cn/app-api/discuss-like")
    Flowable<ResultBean> addLikeForComment(@Field("userId") String userId,
                                           @Field("id") String id,
                                           @Field("keyWord") String keyWord);

    /**
     * 更改点赞
     *
     * @param advert_id
     * @return
     */
    @FormUrlEncoded
    @POST("cn/app-api/fabulous-content")
    Flowable<PraiseBack> addMajorDetailLike(@Field("contentId") String advert_id);

    //学校评论点赞
    @GET("cn/app-api/comment-fabulous")
    Flowable<ResultBean> addSchoolLike(@Query("commentId") String commentId);

    /**
     * @param catId 分类id
     * @return
     */
    @GET("cn/app-api/abroad")
    Flowable<ResultBean<List<AbroadBean>>> getAboutExam(@Query("catId") int catId);

    /**
     * 分享
     *
     * @param id
     * @param type 分享内容的类型
     * @return
     */
    @FormUrlEncoded
    @POST("cn/app-api/add-share")
    Flowable<ResultBean> addShare(@Field("contentId") String id, @Field("type") int type);


    //案例列表
    @GET("cn/app-api/case-list")
    Flowable<HotCase> getCaseList(@Query("page") int page);

    /**
     * Overload of getCaseList that adds catId; Retrofit parses each method separately, so both can
     * share the path. A null catId is dropped, which makes the request identical to the
     * one-argument overload.
     */
    @GET("cn/app-api/case-list")
    Flowable<HotCase> getCaseList(@Query("page") int page, @Query("catId") String id);

    /**
     * Same HotCase result as getCaseList, from the gmat-case path and paged by page alone.
     */
    @GET("cn/app-api/gmat-case")
    Flowable<HotCase> getGmatCaseList(@Query("page") int page);

    /**
     * getMajorList and getMajorTag post to the same major-list path. getMajorTag never sends
     * catId, and a null catId here is omitted too, so in that case the two send identical forms.
     */
    @FormUrlEncoded
    @POST("cn/app-api/major-list")
    Flowable<MajorLables> getMajorList(@Field("catId") String catId, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * Paged by page and pageSize only, and decoded into the same MajorLables type as getMajorList.
     */
    @FormUrlEncoded
    @POST("cn/app-api/major-list")
    Flowable<MajorLables> getMajorTag(@Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * Decodes a single LittleData for one id, whereas knowLibraryDetail and getCourseDetail decode
     * lists of LittleData.
     */
    @FormUrlEncoded
    @POST("cn/app-api/major-detail")
    Flowable<LittleData> getLibMajorDetail(@Field("id") String id);

    //知识库详情
    @FormUrlEncoded
    @POST("cn/app-api/know-detail")
    Flowable<List<LittleData>> knowLibraryDetail(@Field("contentId") String contentId);

    //获取商品详情
    @FormUrlEncoded
    @POST("cn/app-api/goods-detail")
    Flowable<Goods> getGoodsDetail(@Field("id") String id);

    //商品列表
    @FormUrlEncoded
    @POST("cn/app-api/goods-list")
    Flowable<ShoppingMall> getSchoolGoods(@FieldMap Map<String, String> params);

    //社区主页
    @FormUrlEncoded
    @POST("cn/app-api/gossip-list")
    Flowable<RemarkDatas> getRemarkList(
            @Field("belong") String belong,
            @Field("page") int page,
            @Field("pageSize") int pagerSize
    );

    /**
     * Sends both uid and id, either of which is left out of the form when null; the reply is
     * decoded straight into SchoolEvaluationResult.
     */
    @FormUrlEncoded
    @POST("cn/app-api/school-result")
    Flowable<SchoolEvaluationResult> getSchoolSchoolEvaluation(
            @Field("uid") String uid,
            @Field("id") String id
    );

    //社区详情
    @FormUrlEncoded
    @POST("cn/app-api/gossip-details")
    Flowable<RemarkData> getRemarkDetail(
            @Field("gossipId") String gossipId
    );

    //回复我的
    @FormUrlEncoded
    @POST("cn/app-api/reply")
    Flowable<ResultBean> remarkReply(
            @FieldMap Map<String, String> params
    );

    //社区点赞
    @FormUrlEncoded
    @POST("cn/app-api/add-like")
    Flowable<PraiseBack> addRemarkLike(
            @Field("gossipId") String gessipId,
            @Field("belong") String belong
    );

    //社区删除单个信息
    @FormUrlEncoded
    @POST("cn/app-api/delete-gossip")
    Flowable<ResultBean> deleteRemarkPost(
            @Field("gossipId") String gessipId
    );

    //主题贴子
    @FormUrlEncoded
    @POST("cn/app-api/add-post")
    Flowable<PraiseBack> addPost(
            @Field("title") String title,
            @Field("content") String content,
            @Field("catId") String catId
    );

    //删除分享

    @FormUrlEncoded
    @POST("cn/app-api/delete-share")
    Flowable<ResultBean> deleteShare(
            @Field("id") String gessipId
    );


    //ielts 课程详细
    @FormUrlEncoded
    @POST("app/course/detail")
    Flowable<ResultBean<ServiceCourseDetailBean>> getCourseIELTSDetailNew(@Field("id") String id);

    /**
     * Query-string lookup of a course detail; getCourseIELTSDetailNew posts the id as a form field
     * to app/course/detail and yields the same ResultBean<ServiceCourseDetailBean>.
     */
    @GET("cn/app-api/thinku-ielts-course-detail")
    Flowable<ResultBean<ServiceCourseDetailBean>> getCourseIELTSDetail(@Query("id") String id);

    /**
     * Unpaged list; getCourseIELTSNew is the paged counterpart on another path, with the same
     * ApplyAllBean items.
     */
    @GET("cn/app-api/thinku-ielts-course-list")
    Flowable<ResultBean<List<ApplyAllBean>>> getCourseIELTS();

    /**
     * page and pageSize go into the query string and, as ints, are always present.
     */
    @GET("cn/app-api/smart-info-list")
    Flowable<ResultBean<HomeRecommendResult>> getHomeHotInfo(@Query("page") int pager, @Query("pageSize") int pageSize);

    /**
     * The path is an absolute URL, so Retrofit sends this request to that host instead of the base
     * URL; interceptors on the shared OkHttp client still run for it.
     */
    @FormUrlEncoded
    @POST("http://www.prep-site.example/cn/api/ielts-info-list")
    Flowable<ResultBean<HomeRecommendResult>> getHomeIelts(

            @Field("page") int pager, @Field("pageSize") int pageSize);

    /**
     * Absolute URL on a separate host, so the base URL is ignored; getCourseVideoDetail and
     * getCourseVideo target the same host.
     */
    @GET("https://fm.media-site.example/cn/app-api/video")
    Flowable<ResultBean<ClassVideoBean>> getHomeVideo(@Query("page") int pager, @Query("pageSize") int pageSize);


    /*****************************学习******************************/

    @POST("app/smart/smart-plan")
    Flowable<GeneraPlanResult> getGeneraPlan();

    /**
     * Bodyless POST to api/major-country. chooseMajor posts to the same path but decodes
     * ChooseMajor, so one response must satisfy both EvaluationCountryBean and ChooseMajor.
     */
    @POST("api/major-country")
    Flowable<EvaluationCountryBean> getMajorData();

    /**
     * startTime and endTime are sent exactly as the caller's strings; this interface applies no
     * date formatting, so the caller owns their format.
     */
    @FormUrlEncoded
    @POST("app/smart/update-plan-time")
    Flowable<ResultBean> changeApplicationTime(@Field("id") String id, @Field("startTime") String startTime, @Field("endTime") String endTime);

    /**
     * Absolute URL, so the request goes to the video host regardless of the base URL; a null id
     * means no id parameter is sent.
     */
    @GET("https://fm.media-site.example/cn/app-api/video-detail")
    Flowable<ResultBean<CourseVideoBaseModel>> getCourseVideoDetail(@Query("id") String id);

    /**
     * Same host and result type as getCourseVideoDetail; catId, page and pageSize are ints and are
     * always sent.
     */
    @GET("https://fm.media-site.example/cn/app-api/cate-video")
    Flowable<ResultBean<CourseVideoBaseModel>> getCourseVideo(@Query("catId") int catId, @Query("page") int pager, @Query("pageSize") int pageSize);

    /****************课程************************/
    @FormUrlEncoded
    @POST("api/play/video")
    Flowable<ResultBean<VideoPathData>> getLiveRecordPath(@Field("word") String word, @Field("uid") String uid);

    /**
     * Paged course list read straight into CourseBean, without a ResultBean wrapper.
     */
    @GET("cn/app-api/class")
    Flowable<CourseBean> getLiuXueCourse(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * id is an int here, while many detail lookups in this interface take a String id; an int
     * cannot be null, so the parameter is always sent.
     */
    @GET("cn/app-api/class-detail")
    Flowable<CourseDetailBean> getLiuXueCourseDetail(@Query("id") int id);

    /**
     * Same path as the overload below, but with no pageSize query at all.
     */
    @GET("cn/app-api/mentor-class")
    Flowable<ClassVideoBean> getVideo();

    /**
     * Overload that appends pageSize, e.g. pageSize 4 gives mentor-class?pageSize=4.
     */
    @GET("cn/app-api/mentor-class")
    Flowable<ClassVideoBean> getVideo(@Query("pageSize") int pageSize);

    /**
     * Absolute URL on the same host as getHomeIelts, so the base URL does not apply to this call.
     */
    @GET("http://www.prep-site.example/cn/api/ielts-info-detail")
    Flowable<ResultBean<BaseInfoResult>> getIeltsInfoDetail(@Query("id") String id);

    /**
     * Each null String among country, school and subject is dropped from the query, while page and
     * pageSize are always sent; e.g. page 1, size 10 and only country UK give
     * page=1&pageSize=10&country=UK.
     */
    @GET("cn/app-api1/offer-case-list")
    Flowable<ResultBean<CaseResult>> getCaseListNew(@Query("page") int pager, @Query("pageSize") int pageSize,
                                                    @Query("country") String country,
                                                    @Query("school") String school,
                                                    @Query("subject") String subject);


    /**
     * The Java parameter content is sent under the query key keyword; the result type is the same
     * CaseResult wrapper that getCaseListNew returns.
     */
    @GET("cn/app-api1/search-case")
    Flowable<ResultBean<CaseResult>> getSearchResultCase(@Query("keyword") String content,
                                                         @Query("page") int pager, @Query("pageSize") int pageSize);

    /**
     * Paged list wrapped in ResultBean<HomeGmatResult>, with both paging ints always in the query.
     */
    @GET("cn/app-api/gmat-info-case-list")
    Flowable<ResultBean<HomeGmatResult>> getGmatInfo(@Query("page") int pager, @Query("pageSize") int pageSize);

    /**
     * Shares BaseInfoResult with getIeltsInfoDetail, but resolves against the base URL rather than
     * an absolute host.
     */
    @GET("cn/app-api/gmat-info-detail")
    Flowable<ResultBean<BaseInfoResult>> getGmatInfoDetail(@Query("id") String id);

    /**
     * Same result type as the other course-detail calls, looked up by a String id in the query
     * string.
     */
    @GET("cn/app-api/thinku-gmat-course-detail ")
    Flowable<ResultBean<ServiceCourseDetailBean>> getCourseGmatDetail(@Query("id") String id);


    /**
     * Paged list under app/course, with the same ApplyAllBean items as getApplyAll.
     */
    @GET("app/course/smart-app-list")
    Flowable<ResultBean<List<ApplyAllBean>>> getCourseIELTSNew(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Unpaged, parameterless list of ApplyAllBean.
     */
    @GET("cn/app-api/thinku-gmat-course-list")
    Flowable<ResultBean<List<ApplyAllBean>>> getCourseGmat();

    /**
     * Only page is sent. getHomeHotInfo also returns HomeRecommendResult but sends pageSize as
     * well.
     */
    @GET("cn/app-api1/recommend")
    Flowable<ResultBean<HomeRecommendResult>> getHomeRecommend(@Query("page") int pager);

    /**
     * Overloads getAboardInformation: the other one posts page and pageSize to article-list, while
     * this one GETs study-article-list with a keyWord and yields AbroadHomeBean. The argument
     * types decide which request is built.
     */
    @GET("cn/app-api/study-article-list")
    Flowable<AbroadHomeBean> getAboardInformation(@Query("keyWord") String keyWord, @Query("page") int page, @Query("pageSize") int pageSize);


    //获取活动数据
    @FormUrlEncoded
    @POST("cn/app-api/activity")
    Flowable<List<LittleData>> getMoreActivity(@Field("page") int pager, @Field("pageSize") int pageSize);

    /**
     * Pages comments by contentId and pid; type and page are ints and are always sent, while null
     * Strings are dropped.
     */
    @FormUrlEncoded
    @POST("cn/app-api/load-comment")
    Flowable<AbroadReplyBean> loadSchoolComment(@Field("contentId") String contentId, @Field("pid") String pid, @Field("type") int type, @Field("page") int page);

    /**
     * 课程提交试听
     *
     * @param id
     * @param source
     * @return
     */
    @FormUrlEncoded
    @POST("cn/app-api/reserved-course")
    Flowable<ResultBean> reservedCourse(@Field("contentId") String id, @Field("source") String source);

    //报错
    @FormUrlEncoded
    @POST("cn/app-api/report-error")
    Flowable<ResultBean> reportError(
            @FieldMap Map<String, String> params
    );

    //用户评测获取列表
    @POST("cn/app-api/user-evaluation")
    Flowable<SchoolTestList> getSchoolEvaluationList();

    //留学、活动、库收藏

    @FormUrlEncoded
    @POST("cn/app-api/add-collection")
    Flowable<ResultBean> addCollection(
            @Field("contentId") String contentId,
            @Field("type") int type
    );

    /**
     * The Java parameter is named contentId, but its value is sent under the field id, not under
     * contentId as addCollection sends it.
     */
    @FormUrlEncoded
    @POST("cn/app-api/delete-collection")
    Flowable<ResultBean> deleteCollection(
            @Field("id") String contentId
    );

    /**
     * contentId表示收藏内容的id，
     * type表示收藏内容的联系类型
     *
     * @param contentId
     * @param type
     * @return
     */
    @GET("cn/app-api/is-collect")
    Flowable<CollectionBean> isCollection(@Query("contentId") String contentId,
                                          @Query("type") int type);

    /**
     * Posts to activity-detail, as getActivityDetail and getCourseDetail do, but decodes the reply
     * as a single InformationData rather than a list.
     */
    @FormUrlEncoded
    @POST("cn/app-api/activity-detail")
    Flowable<InformationData> getInformation(@Field("id") String id);

    /**
     * The parameter cat is sent as catId; both fields are omitted when null.
     */
    @FormUrlEncoded
    @POST("cn/app-api/background-detail")
    Flowable<InformationData> getinternshipDetail(@Field("id") String id, @Field("catId") String cat);

    /**
     * getShareRecord and getCollection take the same type and page fields and both decode a bare
     * list of LittleData.
     */
    @FormUrlEncoded
    @POST("cn/app-api/share-list")
    Flowable<List<LittleData>> getShareRecord(
            @Field("type") int type
            , @Field("page") int page);

    /**
     * Counterpart on the collection-list path; e.g. type 1 and page 2 send type=1&page=2.
     */
    @FormUrlEncoded
    @POST("cn/app-api/collection-list")
    Flowable<List<LittleData>> getCollection(
            @Field("type") int type
            , @Field("page") int page);

    //更新热门case的点赞数
    @FormUrlEncoded
    @POST("cn/app-api/case-support")
    Flowable<ResultBean> caseSupport(@Field("id") String id);

    //收藏案例
    @FormUrlEncoded
    @POST("cn/app-api/collect-case")
    Flowable<ResultBean> caseCollect(@Field("id") String id);

    //推送点击数
    @GET("cn/app-api/push-count")
    Flowable<ResultBean> reportPush(@Query("id") String id);

    //case回复
    @FormUrlEncoded
    @POST("cn/app-api/reply")
    Flowable<ResultBean> caseReply(@Field("content") String content, @Field("type") int type, @Field("id") String id);

    //回复
    @FormUrlEncoded
    @POST("cn/app-api/sub-answer")
    Flowable<PraiseBack> praiseBack(@Field("questionId") String questionId, @Field("contents") String content, @Field("replyUser") String userId, @Field("type") String type, @Field("replyUid") String replyUid);

    /**
     * The parameter questionId is sent under the field name id.
     */
    @FormUrlEncoded
    @POST("cn/app-api/question-detail")
    Flowable<QuestionDetailData> questionDetail(@Field("id") String questionId);

    //我的问题
    @FormUrlEncoded
    @POST("cn/app-api/user-question")
    Flowable<Question> getMyQuestion(@Field("uid") String uid, @Field("page") int page, @Field("pageSize") int pageSize);

    //我的回答
    @FormUrlEncoded
    @POST("cn/app-api/answer-questions")
    Flowable<Question01> getMyAnwserLis(@Field("uid") String uid, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * Uses the lower-case tag field; a null tag is omitted, which leaves only the paging fields in
     * the form.
     */
    @FormUrlEncoded
    @POST("cn/app-api/new-question")
    Flowable<Question> getHotQuestion(@Field("tag") String tag, @Field("page") int page, @Field("pageSize") int pageSize);

    //问题标签
    @POST("cn/app-api/question-tag")
    Flowable<List<TitleTag>> getQuestionTag();

    //主题动态
    @FormUrlEncoded
    @POST("cn/app-api/get-topic-detail")
    Flowable<ResultBean<TopicDetailBean>> getTopicDetail(@Field("topicId") String topicId, @Field("page") int page, @Field("pageSize") int pageSize);

    //主题列表
    @FormUrlEncoded
    @POST("cn/app-api/get-topic")
    Flowable<CommunityTopicBean> getTopicList(@Field("type") String type, @Field("page") int page, @Field("pageSize") int pageSize);

    //关注主题
    @FormUrlEncoded
    @POST("cn/app-api/follow-topic")
    Flowable<FollowBean> followTopic(@Field("topicId") String topicId);

    //搜索主题
    @GET("cn/app-api/topic-select")
    Flowable<Addtopicbean> selectTopic(@Query("topicKey") String topicKey);

    //问答添加点赞数
    @FormUrlEncoded
    @POST("cn/app-api/spot-fabulous")
    Flowable<ResultBean> addQuestionLike(@Field("contentId") String contentId);

    //问答取消赞同
    @FormUrlEncoded
    @POST("cn/app-api/cancel-fabulous")
    Flowable<ResultBean> cancelQuestionLike(@Field("contentId") String contentId);

    //发问题
    @FormUrlEncoded
    @POST("cn/app-api/sub-question")
    Flowable<ResultBean> subTopic(@Field(value = "contents") String contents,
                                  @Field(value = "images") String images,
                                  @Field(value = "question") String question,
                                  @Field(value = "tag") String tag,
                                  @Field(value = "topics") String topics);

    /**
     * Like addProject, it takes a HashMap form, so any null key or value makes Retrofit throw
     * IllegalArgumentException when the call is built.
     */
    @FormUrlEncoded
    @POST("cn/app-api/customized-process")
    Flowable<ResultBean> updateScheme(@FieldMap HashMap<String, String> params);


    @Multipart
    @POST("cn/app-api/app-image")
    Flowable<PraiseBack> uploadHeagImgFormGossip(@Part MultipartBody.Part file);

    /**
     * Same request as uploadHeagImgFormGossip, and the reply is also decoded as PraiseBack.
     */
    @Multipart
    @POST("cn/app-api/app-image")
    Flowable<PraiseBack> uploadHeagImg(@Part MultipartBody.Part file);

    @Multipart
    @POST("cn/app-api/upload-picture")
    Flowable<PraiseBack> uploadImgQuestion(@Part MultipartBody.Part file);

    /**
     * fansList and followList send the same uid, page and pageSize fields and both decode
     * FansBean.
     */
    @FormUrlEncoded
    @POST("cn/app-api/user-fans")
    Flowable<FansBean> fansList(@Field(value = "uid") String uid, @Field(value = "page") int page, @Field(value = "pageSize") int pageSize);

    /**
     * Follow-list counterpart of fansList; e.g. page 1 with size 20 posts uid with
     * page=1&pageSize=20.
     */
    @FormUrlEncoded
    @POST("cn/app-api/user-follow")
    Flowable<FansBean> followList(@Field(value = "uid") String uid, @Field(value = "page") int page, @Field(value = "pageSize") int pageSize);

    /**
     * Profile data for a single uid, decoded as FansDetailBean.
     */
    @FormUrlEncoded
    @POST("cn/app-api/user-data")
    Flowable<FansDetailBean> getFans(@Field(value = "uid") String uid);

    /**
     * addFollow and cancelFollow send the same followUser field to different paths; a null
     * followUser leaves the form with no fields.
     */
    @FormUrlEncoded
    @POST("cn/app-api/follow-user")
    Flowable<ResultBean> addFollow(@Field(value = "followUser") String followUser);

    /**
     * Reverses addFollow, using the same followUser field.
     */
    @FormUrlEncoded
    @POST("cn/app-api/cancel-follow")
    Flowable<ResultBean> cancelFollow(@Field(value = "followUser") String followUser);

    /**
     * phone and content are sent as ordinary URL-encoded fields, not marked encoded=true as the
     * login methods' fields are.
     */
    @FormUrlEncoded
    @POST("cn/app-api/proposal")
    Flowable<ResultBean> feedBack(@Field(value = "phone") String phone, @Field(value = "content") String content);

    //大学排行版

    @POST("cn/app-api/university-class")
    Flowable<RankingBaseModel> getCollageRank();


    /**
     * yearId and classId are Strings and are dropped when null; page and pageSize are always sent.
     */
    @GET("cn/app-api/school-rank")
    Flowable<RankingSubItemBean> getSchoolRank(@Query("yearId") String yearId, @Query("classId") String classId, @Query("page") int pager, @Query("pageSize") int pageSize);


    /**
     * Looks offers up by school name rather than id; Retrofit percent-encodes the name as UTF-8 in
     * the form body, so non-ASCII names are sent encoded.
     */
    @FormUrlEncoded
    @POST("cn/app-api1/other-case-details")
    Flowable<ResultBean<SchoolOfferResult>> getSchoolOffer(@Field("schoolName") String schoolName);


    /**
     * Bodyless POST; the request carries no parameter naming the user, and the reply is decoded as
     * PersonalBaseModel.
     */
    @POST("cn/app-api/personal-data")
    Flowable<PersonalBaseModel> getPerson();

    //系统消息
    @GET("cn/app-api/news")
    Flowable<ResultBean<List<SystemMessageBean>>> getMessage(@Query("status") int status, @Query("page") int page, @Query("pageSize") int pageSize);

    //消息标记为已读
    @GET("cn/app-api/change-news-status")
    Flowable<ResultBean> messageStateRead(@Query("id") String id);


    //发送邮件验证码
    @FormUrlEncoded
    @POST("cn/app-api/send-mail")
    Flowable<ResultBean> sendCodeEmail(@Field("email") String email, @Field("type") int type);

    /**
     * Sits under cn/ssl-api, like getUserInfo, and returns the same ResultBean<User> shape.
     */
    @FormUrlEncoded
    @POST("cn/ssl-api/change-nickname")
    Flowable<ResultBean<User>> setNickName(@Field("nickname") String nickName);

    //关于我们
    @POST("app/person/about-us")
    Flowable<ResultBean<List<ThinkuAboutThinkuModel>>> aboutThinku();

    /**
     * GET under cn/api rather than cn/app-api, decoded as a bare list.
     */
    @GET("cn/api/get-contact")
    Flowable<List<ThinkuAddressModelItem>> getThinkuAddress();

    //校队案例
    @FormUrlEncoded
    @POST("cn/app-api1/offer-case-details")
    Flowable<ResultBean<CaseDetailResult>> getCaseDetailNew(@Field("id") String id);


    //案例点赞
    @FormUrlEncoded
    @POST("cn/app-api/add-reply-like")
    Flowable<ResultBean> caseAddReplyLike(@Field("replyId") String replyId);

    //我收藏的案例
    @POST("cn/app-api1/my-collect-case")
    Flowable<ResultBean<List<CaseDataBean>>> myCollectCases();


    /**
     * Returns the same ClassBean items as getHotCourse, wrapped in ResultBean.
     */
    @GET("cn/app-api/free-class")
    Flowable<ResultBean<List<HomBaseBean.ClassBean>>> getFreeCourse();

    //案例预约
    @FormUrlEncoded
    @POST("cn/app-api/submit-reserve")
    Flowable<ResultBean> caseSubmitReserve(@Field("schoolName") String name, @Field("teacherId") String phone, @Field("caseId") String caseId);


    /**
     * 课程是否是保留状态
     */
    @GET("app/index/is-retention")
    Flowable<ResultBean<Boolean>> courseIsRetention(@Query("contentId") String contentId, @Query("uid") String uid, @Query("type") int type);

    /**
     * 课程预约
     */
    @FormUrlEncoded
    @POST("app/product/retention")
    Flowable<ResultBean<Boolean>> reserveCourseNew(@Field("contentId") String contentId,
                                                   @Field("uid") String uid,
                                                   @Field("phone") String phone,
                                                   @Field("type") int type,
                                                   @Field("source") String source);

    /**
     * Bodyless POST read into ApplyGuideModel.
     */
    @POST("cn/app-api/know")
    Flowable<ApplyGuideModel> getGuideList();

    /**
     * Bare list of FieldWorkBean with no ResultBean wrapper.
     */
    @GET("cn/app-api/background-lift")
    Flowable<List<FieldWorkBean>> getInternshipList();

    /**
     * 活动详情
     */
    @FormUrlEncoded
    @POST("cn/app-api/activity-detail")
    Flowable<List<ActivitiesModel>> getActivityDetail(@Field("id") String id);

    /**
     * Same path as getActivityDetail, read as course items (with the speaker's job).
     */
    @FormUrlEncoded
    @POST("cn/app-api/activity-detail")
    Flowable<List<LittleData>> getCourseDetail(@Field("id") String id);

    /**
     * 获取顾问案例
     *
     * @return
     */
    @GET("cn/app-api1/adviser-case")
    Flowable<ResultBean<AdviserDetailData>> getAdviserCase(@Query("teacherId") String teacherId);

    /**
     * 获取顾问标签
     *
     * @return
     */
    @POST("cn/app-api/mall-consultant")
    Flowable<AdiviserTitles> adiviserTag();

    //分类顾问列表
    @FormUrlEncoded
    @POST("cn/app-api/mall-consultant-list")
    Flowable<ResultBean<List<AdiviserItem>>> adiviserList(@Field("catId") String catId, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 获取顾问列表
     *
     * @return
     */
    @GET("app/adviser/adviser-list")
    Flowable<ResultBean<AdviserResult>> adviserList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取顾问详情
     *
     * @return
     */
    @GET("app/adviser/adviser-detail")
    Flowable<AdviserDetailData> adviserDetail(@Query("id") String id);

    /**
     * 提交邀请码
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/person/invitation")
    Flowable<ResultBean> invitationRegister(@Field("code") String code, @Field("source") String source);


    /**
     * 向顾问提问
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/adviser/adviser-reserve")
    Flowable<ResultBean<AdviserDetailData>> commitAdviserQuestion(@Field("teacherId") String id, @Field("content") String content);

    /**
     * 修改显示项
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/smart/show-status")
    Flowable<ResultBean> changeShowItem(@Field("ids") String id, @Field("testId") String testId);

    /**
     * 清空申请条件
     *
     * @return
     */
    @POST("app/smart/empty-test")
    Flowable<ResultBean> clearApplicationCondition();

    /**
     * All four values are Strings, so any that is null is left out of the form rather than sent as
     * an empty value.
     */
    @FormUrlEncoded
    @POST("app/smart/smart-plan-test")
    Flowable<ResultBean> setSmartPlanTest(@Field("country") String country, @Field("degree") String degree, @Field("grade") String grade, @Field("smartTime") String smartTime);

    /**
     * 学生建议
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GET("app/smart/evaluate")
    Flowable<ResultBean<List<StudentFeedbackModel>>> studentFeedbackList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 上传留学信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/smart/smart-prospectus")
    Flowable<ResultBean> uploadStudentAbroadInfo(@Field("degree") String degree, @Field("smartTime") String time, @Field("contact") String contact);

    /**
     * 获取每日日报
     *
     * @return
     */
    @GET("app/index/daily-paper")
    Flowable<ResultBean<ResultBean<List<SmartDayReportBean>>>> getSmartDayReport(@Query("year") int year, @Query("month") int month, @Query("day") int day);


    /**
     * 搜索
     *
     * @return
     */
    @GET("app/index/search-data")
    Flowable<ResultBean> searchAll(@Query("source") int source,@Query("cate") int cate,@Query("keyword") String keyword,@Query("result") String result);


    /**
     * 选择专业  专业留学国家
     *
     * @return
     */
    @POST("api/major-country")
    Flowable<ChooseMajor> chooseMajor();


    /******************************************考证************************************************/
    @FormUrlEncoded
    @POST("cn/app-api/mechanism")
    Flowable<BannerBean> findMechanismList(@Field("sort") String sort, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * Returns a bare list of MechanismDetail for one id, while findMechanismList above decodes its
     * paged reply as BannerBean.
     */
    @FormUrlEncoded
    @POST("cn/app-api/mechanism-detail")
    Flowable<List<MechanismDetail>> findMechanismDetail(@Field("id") String id);
/******************************************问答************************************************/

    /**
     * 提交录取概率评测
     *
     * @return
     */
    @FormUrlEncoded
    @POST("cn/app-api/probability-storage")
    Flowable<PraiseBack> commitAdmissionEvaluation(@FieldMap Map<String, String> params);

    /**
     * 提交背景评测
     *
     * @return
     */
    @FormUrlEncoded
    @POST("cn/app-api/background-storage")
    Flowable<PraiseBack> commitBackgroundEvaluation(@FieldMap Map<String, Object> params
            , @Field("country[]") List<String> country, @Field("projectExperience[]") List<String> projectExperience, @Field("studyAbroad[]") List<String> studyAbroad
            , @Field("charityEvents[]") List<String> charityEvents);

    /**
     * 提交学校评测
     */
    @FormUrlEncoded
    @POST("cn/app-api/school-storage1")
    Flowable<PraiseBack> commitSchoolEvaluation(@FieldMap Map<String, Object> params);


    /**
     * 提交学校评测获取结果
     */
    @FormUrlEncoded
    @POST("cn/app-api/probability-result")
    Flowable<ResultBean<Enroll>> commitProbabilitySchoolEvaluationResult(@Field("uid") String uid);

    /**
     * 提交学校评测获取概率结果
     */
    @FormUrlEncoded
    @POST("cn/app-api/probability-result1")
    Flowable<AdmissionResultsBean> commitProbabilitySchoolEvaluationResultContent(@Field("id") String id);

}
