/*
 * Declares the app's HTTP endpoints for Retrofit, which generates the implementation from the
 * annotations. Each method names a path, an HTTP verb, and the form, query or multipart parameters
 * to send. Every method returns an RxJava Observable of ResponseBody wrapping a typed payload, so
 * all calls share one response envelope. Paged lists share the perPage and currentPage pair.
 * Several calls send many ids as one comma-separated string rather than as repeated fields.
 */
package app.network;

import com.garsadex.pom.model.bean.AppVersionInfo;
import com.garsadex.pom.model.bean.ChannelPolicyBeanSet;
import com.garsadex.pom.model.bean.DemoEnvironment;
import com.garsadex.pom.model.bean.DemoVideoSet;
import com.garsadex.pom.model.bean.HomepageInformation;
import com.garsadex.pom.model.bean.HomepageInformationSet;
import com.garsadex.pom.model.bean.ImageBannerData;
import com.garsadex.pom.model.bean.IndustryScene;
import com.garsadex.pom.model.bean.IndustrySceneSet;
import com.garsadex.pom.model.bean.LoginInfo;
import com.garsadex.pom.model.bean.PagerData;
import com.garsadex.pom.model.bean.ProductFileCategory;
import com.garsadex.pom.model.bean.ProductFileFolderData;
import com.garsadex.pom.model.bean.ProductIntroduction;
import com.garsadex.pom.model.bean.ProductIntroductionBranch;
import com.garsadex.pom.model.bean.ProductIntroductionDetail;
import com.garsadex.pom.model.bean.ProductIntroductionList;
import com.garsadex.pom.model.bean.SalesToolSet;
import com.garsadex.pom.model.bean.SuccessfulCaseFilterGroup;
import com.garsadex.pom.model.bean.SuccessfulCaseSet;
import com.garsadex.pom.model.bean.UploadImageResult;
import com.garsadex.pom.model.bean.WSToken;
import com.garsadex.pom.model.http.ResponseBody;

import app.net.sign.annotation.Signed;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {

    @Signed
    @DELETE("logout")
    Observable<ResponseBody<Object>> logout();

    /**
     * 通过二级行业id获取行业应用场景集合
     *
     * @param levelTwoId
     * @return
     */
    @Signed
    @FormUrlEncoded
    @POST("scene/level_two")
    Observable<ResponseBody<List<IndustryScene>>> fetchIndustryScenes(@Field("cate_id") int levelTwoId);


    /**
     * 获取销售工具包
     *
     * @return
     */
    @Signed
    @FormUrlEncoded
    @POST("stool/list")
    Observable<ResponseBody<SalesToolSet>> fetchSalesTools(@Field("perPage") int pageSize,
                                                           @Field("currentPage") int currentPage);

    /**
     * 获取演示视频集合
     *
     * @return
     */
    @Signed
    @FormUrlEncoded
    @POST("cvideo/list")
    Observable<ResponseBody<DemoVideoSet>> fetchDemoVideos(@Field("cate_id") int cateId,
                                                           @Field("perPage") int pageSize,
                                                           @Field("currentPage") int currentPage);

    /**
     * 获取资讯集合
     *
     * @return
     */
    @Signed
    @FormUrlEncoded
    @POST("infor/list")
    Observable<ResponseBody<HomepageInformationSet>> fetchHomepageInformation(@Field("area_code") int areaCode,
                                                                              @Field("infor_cate") int inforCate,
                                                                              @Field("perPage") int pageSize,
                                                                              @Field("currentPage") int currentPage);


    /**
     * 获取产品资料夹
     *
     * @param pageSize
     * @param currentPage
     * @param catagoryId1 可传0 或catagoryId1 和 catagoryId2 或 catagoryId1 和 catagoryId2 和catalogId
     * @param catagoryId2 可传0
     * @param catalogId   可传0
     * @return
     */
    @GET("listByCate")
    Observable<ResponseBody<ProductFileFolderData>> fetchProductFileFolders(@Query("perPage") int pageSize,
                                                                            @Query("currentPage") int currentPage,
                                                                            @Query("cateL1") int catagoryId1,  //传0或catagoryId1
                                                                            @Query("cateL2") int catagoryId2,  //传0或catagoryId2
                                                                            @Query("cata_id") String catalogId); //传0或catalogId

    /**
     * 获取产品资料夹文件分类
     *
     * @return
     */
    @GET("cataList")
    Observable<ResponseBody<List<ProductFileCategory>>> fetchProductCategories();

    /**
     * 获取成功案例集合
     *
     * @param sceneId
     * @param productId 多个产品id，用逗号隔开
     * @return
     */
    @Signed
    @FormUrlEncoded
    @POST("case")
    Observable<ResponseBody<SuccessfulCaseSet>> fetchTelroVan(@Field("scene_id") int sceneId,
                                                                      @Field("product_cate_ids") String productId,
                                                                      @Field("perPage") int perPage,
                                                                      @Field("currentPage") int currentPage);

    /**
     * @param environment
     * @param protype
     * @param userName
     * @param rangePick   上传多个产品id，用逗号隔开
     * @param timeLimit
     * @param mobile
     * @return
     */
    @Signed
    @FormUrlEncoded
    @POST("hci/new_apply")
    Observable<ResponseBody<List>> submitHciApply(@Field("environment") int environment,
                                                  @Field("protype") String protype,
                                                  @Field("user_name") String userName,
                                                  @Field("range_pick") String rangePick,
                                                  @Field("time_limit") int timeLimit,
                                                  @Field("mobile") String mobile);

    /**
     * Posts only the phone number, in the form field mobile; sendCode, login, register,
     * submitHciApply and updateMobileBySysCode use the same field name. The raw List payload type
     * gives Gson no element type to map into, so any data in the response stays as generic JSON
     * values.
     */
    @Signed
    @FormUrlEncoded
    @POST("get_sys_code")
    Observable<ResponseBody<List>> fetchSysCode(@Field("mobile") String mobile);

    /**
     * Same request shape as fetchSysCode: one mobile field and a raw List payload. The two differ
     * only in path, so swapping them changes which server action runs, with nothing failing at
     * compile time.
     */
    @Signed
    @FormUrlEncoded
    @POST("send_code")
    Observable<ResponseBody<List>> sendCode(@Field("mobile") String mobile);

    /**
     * The Java parameter phoneNumber goes out under the field name mobile; the server sees the
     * form field names, not the parameter names. The LoginInfo payload type is shared with
     * fetchUserInfo, and refreshToken returns only the nested LoginInfo.Authorization part.
     */
    @Signed
    @FormUrlEncoded
    @POST("app_login")
    Observable<ResponseBody<LoginInfo>> login(@Field("mobile") String phoneNumber, @Field("password") String password);

    /**
     * Form names differ from the Java names: feedback is sent as opinion, and contactPhoneNumber
     * as contact_infor. imgIds is passed through as a single string field, which matches the
     * img_ids that uploadImages returns.
     */
    @Signed
    @FormUrlEncoded
    @POST("user/feedback")
    Observable<ResponseBody<List>> submitFeedback(@Field("opinion") String feedback,
                                                  @Field("contact_infor") String contactPhoneNumber,
                                                  @Field("img_ids") String imgIds);

    /**
     * 获取产品列表
     *
     * @return
     */
    @Signed
    @POST("product")
    Observable<ResponseBody<List<ProductIntroduction>>> fetchProducts();

    /**
     * Returns the same LoginInfo type as login, so both responses deserialize into one model. The
     * int source is the only parameter and is sent as the form field from_source.
     */
    @Signed
    @FormUrlEncoded
    @POST("user/get_user_info")
    Observable<ResponseBody<LoginInfo>> fetchUserInfo(@Field("from_source") int source);

    /**
     * 新手任务中某个任务完成后调接口
     *
     * @param taskId
     * @return
     */
    @Signed
    @FormUrlEncoded
    @POST("sign/achievement/finish")
    Observable<ResponseBody<List>> finishSignAchievement(@Field("task_id") int taskId,
                                                         @Field("finish_time") int finishTime);

    /**
     * 获取演示视频集合
     *
     * @param cateId
     * @param perPage
     * @param currentPage
     * @return
     */
    @Signed
    @FormUrlEncoded
    @POST("video/list")
    Observable<ResponseBody<DemoVideoSet>> fetchVideos(@Field("cate_id") int cateId,
                                                       @Field("perPage") int perPage,
                                                       @Field("currentPage") int currentPage);

    /**
     * 根据分支id搜索产品版本或型号
     *
     * @param perPage
     * @param currentPage
     * @param bran_id
     * @return
     */
    @Signed
    @FormUrlEncoded
    @POST("product/ver_or_model")
    Observable<ResponseBody<ProductIntroductionList>> fetchProductVersions(@Field("perPage") int perPage,
                                                                           @Field("currentPage") int currentPage,
                                                                           @Field("branch_id") int bran_id,
                                                                           @Field("plid") int plid);

    /**
     * Takes only plid, the form field that fetchProductVersions and fetchProductScanning also
     * send. The payload is a plain List of ProductIntroductionBranch rather than a paged wrapper,
     * so no perPage or currentPage is sent.
     */
    @Signed
    @FormUrlEncoded
    @POST("product/get_dev")
    Observable<ResponseBody<List<ProductIntroductionBranch>>> fetchProductBranches(@Field("plid") int plid);

    /**
     * 产品参数图例
     *
     * @param plid
     * @return
     */
    @Signed
    @FormUrlEncoded
    @POST("product/scanning")
    Observable<ResponseBody<List<ProductIntroductionDetail>>> fetchProductScanning(@Field("plid") int plid);

    /**
     * 访客记录
     *
     * @param unique_id
     * @return
     */
    @Signed
    @FormUrlEncoded
    @POST("tourist_record")
    Observable<ResponseBody<List>> fetchTouristRecord(@Field("unique_id") String unique_id);

    /**
     * 资讯封面图片
     *
     * @param area
     * @return
     */
    @Signed
    @FormUrlEncoded
    @POST("infor/banner")
    Observable<ResponseBody<ImageBannerData>> fetchImageBanners(@Field("area_code") int area);


    /**
     * 用户操作行为绑定手机记录
     *
     * @param mobile
     * @param puid
     * @param sys_code
     * @return
     */
    @Signed
    @FormUrlEncoded
    @POST("updateMobileBySysCode")
    Observable<ResponseBody<List>> updateMobileBySysCode(@Field("mobile") String mobile,
                                                         @Field("puid") String puid,
                                                         @Field("sys_code") String sys_code);

    /**
     * 用户操作获取行为
     *
     * @param unique_id
     * @return
     */
    @Signed
    @FormUrlEncoded
    @POST("user_record")
    Observable<ResponseBody<List>> fetchUserRecord(@Field("unique_id") String unique_id);


    /**
     * Sends mobile, password and code as three string form fields. The Java parameter pwd travels
     * as password, the same field name login uses. As with logout, the payload is typed as Object,
     * so no model is bound to the returned data.
     */
    @Signed
    @FormUrlEncoded
    @POST("register")
    Observable<ResponseBody<Object>> register(@Field("mobile") String mobile,
                                              @Field("password") String pwd,
                                              @Field("code") String code);

    /**
     * 二级行业接口
     *
     * @return
     */
    @Signed
    @POST("scene")
    Observable<ResponseBody<List<IndustrySceneSet>>> fetchScenes();


    /**
     * 视频一级类型
     */
    @Signed
    @POST("video/cate_list")
    Observable<ResponseBody<List<DemoVideoSet>>> fetchVideoCategories();

    /**
     * 获取演示视频一级类型
     */
    @Signed
    @POST("cvideo/cate_list")
    Observable<ResponseBody<List<DemoVideoSet>>> fetchDemoVideoCategories();

    /**
     * 政策接口
     *
     * @param perPage
     * @param currentPage
     * @return
     */
    @Signed
    @FormUrlEncoded
    @POST("policy")
    Observable<ResponseBody<ChannelPolicyBeanSet>> fetchPolicies(@Field("perPage") int perPage,
                                                                 @Field("currentPage") int currentPage);

    /**
     * 获取某个资讯的收藏状态和本人是否收藏
     *
     * @return
     */
    @Signed
    @FormUrlEncoded
    @POST("infor/star_status")
    Observable<ResponseBody<HomepageInformation.StarStatus>> fetchInformationStarStatus(@Field("infor_id") int infor_id);

    /**
     * 获取某个资讯的总收藏数
     *
     * @return
     */
    @Signed
    @FormUrlEncoded
    @POST("infor/star")
    Observable<ResponseBody<List>> fetchInformationStar(@Field("infor_id") int infor_id);


    /**
     * 获取资讯收藏列表
     *
     * @param perPage
     * @param currentPage
     * @return
     */
    @Signed
    @FormUrlEncoded
    @POST("user/stars")
    Observable<ResponseBody<HomepageInformationSet>> fetchUserStars(
            @Field("perPage") int perPage,
            @Field("currentPage") int currentPage);

    /**
     * 资讯收藏列表资讯取消收藏
     *
     * @return
     */
    @Signed
    @FormUrlEncoded
    @POST("user/stars/cancel")
    Observable<ResponseBody<HomepageInformationSet.DeleteSuccessData>> cancelUserStars(
            @Field("infor_ids") String infor_ids);

    /**
     * 获取最近浏览过的资讯列表
     *
     * @param perPage
     * @param currentPage
     */
    @Signed
    @FormUrlEncoded
    @POST("user/browsed")
    Observable<ResponseBody<HomepageInformationSet>> fetchBrowsedHistory(
            @Field("perPage") int perPage,
            @Field("currentPage") int currentPage);

    /**
     * 删除浏览过的资讯
     *
     * @return
     */
    @Signed
    @FormUrlEncoded
    @POST("user/browsed/del")
    Observable<ResponseBody<HomepageInformationSet.DeleteSuccessData>> deleteBrowsedHistory(
            @Field("infor_ids") String infor_ids);

    /**
     * 获取新版本
     *
     * @return
     */
    @Signed
    @FormUrlEncoded
    @POST("version")
    Observable<ResponseBody<AppVersionInfo>> fetchVersion(@Field("client_version") String client_version);

    /**
     * 新手任务中完成新手任务成就
     *
     * @param taskId
     * @return
     */
    @Signed
    @FormUrlEncoded
    @POST("sign/newTask/finish")
    Observable<ResponseBody<List>> finishNewTask(@Field("task_id") int taskId);

    /**
     * 新手任务中完成每日任务成就
     *
     * @param taskId
     * @return
     */
    @Signed
    @FormUrlEncoded
    @POST("sign/everyTask/finish")
    Observable<ResponseBody<List>> finishEveryTask(@Field("task_id") int taskId);

    /**
     * annex_keys 多个id用逗号隔开
     *
     * @param annex_keys 上传的资料id,字符串形式
     * @return WSToken列表
     */
    @Signed
    @FormUrlEncoded
    @POST("get_ws_token")
    Observable<ResponseBody<List<WSToken>>> fetchWsToken(@Field("fileKeys") String annex_keys);

    /**
     * 刷新token
     *
     * @param refreshToken
     * @return
     */
    @Signed
    @FormUrlEncoded
    @POST("refresh_token")
    Observable<ResponseBody<LoginInfo.Authorization>> refreshToken(@Field("refresh_token") String refreshToken);

    /**
     * 演示环境
     *
     * @param pageSize
     * @param currentPage
     * @return
     */
    @Signed
    @FormUrlEncoded
    @POST("hci/list")
    Observable<ResponseBody<PagerData<DemoEnvironment>>> fetchHciList(
            @Field("perPage") int pageSize,
            @Field("currentPage") int currentPage);

    /**
     * 成功案例搜索条件
     *
     * @return
     */
    @Signed
    @POST("case/product_list")
    Observable<ResponseBody<List<SuccessfulCaseFilterGroup>>> fetchSuccessfulCaseProductFilters();

    /**
     * 成功案例场景列表
     *
     * @return
     */
    @Signed
    @POST("case/scene_list")
    Observable<ResponseBody<List<SuccessfulCaseSet>>> fetchSuccessfulCaseScenes();

    /**
     * 上传登录用户的推送token
     */
    @Signed
    @FormUrlEncoded
    @POST("user/push_token")
    Observable<ResponseBody<List>> postPushToken(@Field("push_token") String pushToken);

    /**
     * 未登录时上传推送token
     */
    @Signed
    @FormUrlEncoded
    @POST("push_token")
    Observable<ResponseBody<List>> postPushTokenWithoutLogin(@Field("push_token") String pushToken);

    /**
     * 上传意见反馈的图片, 返回的img_ids交给user/feedback
     */
    @Signed
    @Multipart
    @POST("user/upload_images")
    Observable<ResponseBody<UploadImageResult>> uploadImages(@Part("images[]") List<File> images);
}
