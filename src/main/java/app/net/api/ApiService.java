/*
 * Declares the app's HTTP API as a Retrofit service interface. Retrofit builds the implementation,
 * and each method becomes one request: the annotation gives the verb and a relative path, @Path
 * values fill the braces, @Query values form the query string, and @Body or @Part carries a
 * prebuilt payload. Every call returns an RxJava Observable that emits a BaseResponse, usually
 * wrapping a List of model beans. Methods with no payload use the raw BaseResponse type. No
 * request is sent until the Observable is subscribed. Several methods share one path and differ
 * only in the parameters they send or the bean type Retrofit parses the reply into, for example
 * the WeChat and Alipay pay variants that post to the same pay URL.
 */
package app.net.api;

import cn.qualator.app.model.bean.PetLogisticsInfo;
import cn.qualator.app.model.bean.AddressInfo;
import cn.qualator.app.model.bean.PetOrderDetails;
import cn.qualator.app.model.bean.PetShopDesc;
import cn.qualator.app.model.bean.PetShopInfo;
import cn.qualator.app.model.bean.TrendInfo;
import cn.qualator.app.model.bean.Address;
import cn.qualator.app.model.bean.AfterSales;
import cn.qualator.app.model.bean.Article;
import cn.qualator.app.model.bean.Attention;
import cn.qualator.app.model.bean.CartAddResult;
import cn.qualator.app.model.bean.CategoryTypeInfo;
import cn.qualator.app.model.bean.CircleCategory;
import cn.qualator.app.model.bean.CollectShop;
import cn.qualator.app.model.bean.Comment;
import cn.qualator.app.model.bean.CommentGoodsList;
import cn.qualator.app.model.bean.CommentOrderList;
import cn.qualator.app.model.bean.CommentSecond;
import cn.qualator.app.model.bean.Community;
import cn.qualator.app.model.bean.CommunityJoin;
import cn.qualator.app.model.bean.CommunityMember;
import cn.qualator.app.model.bean.CommunityTag;
import cn.qualator.app.model.bean.Config;
import cn.qualator.app.model.bean.CouponData;
import cn.qualator.app.model.bean.CouponList;
import cn.qualator.app.model.bean.CreateCouponOrder;
import cn.qualator.app.model.bean.CreateGoodsOrder;
import cn.qualator.app.model.bean.CreatePayOrder;
import cn.qualator.app.model.bean.FootprintList;
import cn.qualator.app.model.bean.Goods;
import cn.qualator.app.model.bean.GoodsCategory;
import cn.qualator.app.model.bean.GoodsDetails;
import cn.qualator.app.model.bean.GoodsOrder;
import cn.qualator.app.model.bean.GoodsOrderDetails;
import cn.qualator.app.model.bean.GroupSearchInfo;
import cn.qualator.app.model.bean.GroupSearchList;
import cn.qualator.app.model.bean.Homepage;
import cn.qualator.app.model.bean.IntegralList;
import cn.qualator.app.model.bean.InviteRecord;
import cn.qualator.app.model.bean.Knowledge;
import cn.qualator.app.model.bean.KnowledgeTag;
import cn.qualator.app.model.bean.Label;
import cn.qualator.app.model.bean.LeaderComment;
import cn.qualator.app.model.bean.LeaderCommentSecond;
import cn.qualator.app.model.bean.LeaderQuestion;
import cn.qualator.app.model.bean.Like;
import cn.qualator.app.model.bean.Logistics;
import cn.qualator.app.model.bean.LogisticsPack;
import cn.qualator.app.model.bean.LogisticsRecord;
import cn.qualator.app.model.bean.LookLogistics;
import cn.qualator.app.model.bean.MerchantTeam;
import cn.qualator.app.model.bean.BuyerAttribute;
import cn.qualator.app.model.bean.BuyerOrder;
import cn.qualator.app.model.bean.BuyerCreateInfo;
import cn.qualator.app.model.bean.BuyerPackage;
import cn.qualator.app.model.bean.BuyerCategory;
import cn.qualator.app.model.bean.BuyerActivityInfo;
import cn.qualator.app.model.bean.BuyerTip;
import cn.qualator.app.model.bean.Message;
import cn.qualator.app.model.bean.MessageList;
import cn.qualator.app.model.bean.NearbyMerchant;
import cn.qualator.app.model.bean.OrderDetails;
import cn.qualator.app.model.bean.OssConfig;
import cn.qualator.app.model.bean.PetAge;
import cn.qualator.app.model.bean.PetCategory;
import cn.qualator.app.model.bean.PetDetails;
import cn.qualator.app.model.bean.PetFile;
import cn.qualator.app.model.bean.PetList;
import cn.qualator.app.model.bean.PointsRecord;
import cn.qualator.app.model.bean.PraiseList;
import cn.qualator.app.model.bean.ProductPet;
import cn.qualator.app.model.bean.ProtocolInfo;
import cn.qualator.app.model.bean.PublishCoupon;
import cn.qualator.app.model.bean.PublishCouponList;
import cn.qualator.app.model.bean.SearchHot;
import cn.qualator.app.model.bean.SearchList;
import cn.qualator.app.model.bean.SearchMerchant;
import cn.qualator.app.model.bean.SearchPet;
import cn.qualator.app.model.bean.ShoppingCart;
import cn.qualator.app.model.bean.SignDaily;
import cn.qualator.app.model.bean.SignInfo;
import cn.qualator.app.model.bean.SplashAd;
import cn.qualator.app.model.bean.StoreHomepage;
import cn.qualator.app.model.bean.StoreInfo;
import cn.qualator.app.model.bean.StoreIntroduction;
import cn.qualator.app.model.bean.TabConfig;
import cn.qualator.app.model.bean.TopicDetails;
import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.model.bean.Trend;
import cn.qualator.app.model.bean.TrendCategory;
import cn.qualator.app.model.bean.TrendDetails;
import cn.qualator.app.model.bean.UploadPath;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.bean.VaccineList;
import cn.qualator.app.model.bean.VersionInfo;
import cn.qualator.app.model.bean.Wallet;
import cn.qualator.app.model.bean.WalletRecord;
import cn.qualator.app.model.bean.WithdrawConfig;
import cn.qualator.app.model.bean.WithdrawRecord;
import cn.qualator.app.model.bean.ActivityInfo;
import cn.qualator.app.model.bean.ActivityList;
import cn.qualator.app.model.bean.ActivityOrder;
import cn.qualator.app.model.bean.PetInfo;
import cn.qualator.app.model.bean.PetWxPayInfo;
import cn.qualator.app.model.bean.SearchShop;
import cn.qualator.app.model.bean.SearchUser;
import cn.qualator.app.model.bean.MessageUnread;
import cn.qualator.app.model.bean.MessageCategory;
import cn.qualator.app.model.bean.MessageInfo;
import cn.qualator.app.model.bean.GroupChatInfo;
import cn.qualator.app.model.bean.UserBasicInfo;
import cn.qualator.app.model.bean.ServerOrderDetails;
import cn.qualator.app.model.bean.CommunityInfo;
import cn.qualator.app.model.bean.QuestionReply;
import cn.qualator.app.model.bean.QuestionComment;
import cn.qualator.app.model.bean.QuestionInfo;
import cn.qualator.app.model.bean.CommunityMemberInfo;
import cn.qualator.app.model.bean.GroupChatStatus;
import cn.qualator.app.model.bean.LoginResult;
import cn.qualator.app.model.bean.UserProfile;
import cn.qualator.app.model.bean.IdentityTag;
import cn.qualator.app.model.bean.FootprintNewList;
import cn.qualator.app.model.bean.Handbook;
import cn.qualator.app.model.bean.HandbookInfo;
import cn.qualator.app.model.bean.OwnBuyList;
import cn.qualator.app.model.bean.CollectInfo;
import cn.qualator.app.model.bean.AccountBind;
import cn.qualator.app.model.bean.MarketTag;
import cn.qualator.app.model.bean.MarketTagList;
import cn.qualator.app.model.bean.StandardCategory;
import cn.qualator.app.model.response.BaseResponse;

import com.jkdsking.banner.BannerBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Path strings without a leading slash append to the base URL's path. "/api/buried_point/end/"
 * starts with a slash, so it resolves from the host root instead, which gives a different URL
 * whenever the base URL has a path. Primitive query parameters are always sent: page_number 1
 * becomes page_number=1. The boxed Integer parameters, such as category_id in getBrands, are left
 * out of the URL when null. A List query such as tags in getRelatedGoods repeats the name, so [3,
 * 7] becomes tags=3&tags=7.
 */
public interface ApiService {
    //轮播图
    @GET("api/banner/list/")
    Observable<BaseResponse<List<BannerBean>>> getBanners(@Query("category") int category,
                                                          @Query("page_number") int page_number,
                                                          @Query("page_size") int page_size);
    //轮播图组
    @GET("api/banner/group/list/")
    Observable<BaseResponse<List<PraiseList>>> getBannerGroups(@Query("page_number") int page_number,
                                                               @Query("page_size") int page_size);
    //附近商家
    @GET("api/store/nearby/list/")
    Observable<BaseResponse<List<NearbyMerchant>>> getNearbyMerchants(@Query("longitude") double longitude,
                                                                      @Query("latitude") double latitude,
                                                                      @Query("distance") int distance,
                                                                      @Query("sort") boolean sort,
                                                                      @Query("page_number") int page_number,
                                                                      @Query("page_size") int page_size);
    //商家文化
    @GET("api/store/extra/{pk}/")
    Observable<BaseResponse<List<StoreIntroduction>>> getStoreIntroduction(@Path("pk") int pk);
    //编辑商家文化
    @POST("api/store/extra/edit/{pk}/")
    Observable<BaseResponse<List<StoreIntroduction>>> editStoreIntroduction(@Body RequestBody requestBody,
                                                                            @Path("pk") int pk);
    //新增商家文化
    @POST("api/store/extra/")
    Observable<BaseResponse<List<StoreIntroduction>>> addStoreIntroduction(@Body RequestBody requestBody);
    //店铺主页
    @GET("api/store/homepage/{pk}/")
    Observable<BaseResponse<List<StoreHomepage>>> getStoreHomepage(@Path("pk") int pk);
    //团队信息
    @GET("api/store/team_info/{pk}/")
    Observable<BaseResponse<List<MerchantTeam>>> getMerchantTeam(@Path("pk") int pk);
    //新增团队信息
    @POST("api/store/team_info/")
    Observable<BaseResponse<List<MerchantTeam>>> addTeamInfo(@Body RequestBody requestBody);
    //编辑团队信息
    @POST("api/store/team_info/edit/")
    Observable<BaseResponse<List<MerchantTeam>>> editTeamInfo(@Body RequestBody requestBody);
    //编辑店铺资料
    @POST("api/store/edit/")
    Observable<BaseResponse> editStore(@Body RequestBody requestBody);
    //店铺信息
    @GET("api/store/{pk}/")
    Observable<BaseResponse<List<StoreInfo>>> getStore(@Path("pk") int pk);
    //宠物分类
    @GET("api/pet/categories/")
    Observable<BaseResponse<List<PetCategory>>> getPetCategories();
    //宠物列表
    @GET("api/pet/list/")
    Observable<BaseResponse<List<PetList>>> getPetList(@Query("is_fine") boolean is_fine,
                                                       @Query("page_number") int page_number,
                                                       @Query("page_size") int page_size);
    //分类价格区间
    @GET("api/pet/category/price_range/{pk}/")
    Observable<BaseResponse<List<CategoryTypeInfo>>> getPetPriceRange(@Path("pk") int pk);
    //宠物详情
    @GET("api/pet/{pk}/")
    Observable<BaseResponse<List<PetDetails>>> getPetDetails(@Path("pk") int pk);
    //根据分类id获取宠物列表
    @GET("api/pet/list/")
    Observable<BaseResponse<List<PetList>>> getPetListByCategory(@Query("is_fine") boolean is_fine,
                                                                 @Query("category_id") int category_id,
                                                                 @Query("page_number") int page_number,
                                                                 @Query("page_size") int page_size);
    //买家秀列表
    @GET("api/pet/buyers_show/list/{pk}/")
    Observable<BaseResponse<List<Trend>>> getBuyersShowTrends(@Path("pk") int pk,
                                                              @Query("page_number") int page_number,
                                                              @Query("page_size") int page_size);
    //微信登录
    @POST("api/user/wx/register/")
    Observable<BaseResponse<List<UserBean>>> registerByWechat(@Body RequestBody requestBody);
    //qq登录
    @POST("api/user/qq/register/")
    Observable<BaseResponse<List<UserBean>>> registerByQq(@Body RequestBody requestBody);
    //登录账号
    @POST("api/user/login/")
    Observable<BaseResponse<List<UserBean>>> loginUser(@Body RequestBody requestBody);
    //用户登出
    @POST("api/user/logout/")
    Observable<BaseResponse> logoutUser();
    //获取当前用户资料
    @GET("api/user/userinfo/")
    Observable<BaseResponse<List<UserBean>>> getCurrentUserInfo();
    //获取用户资料
    @GET("api/user/userinfo/{pk}/")
    Observable<BaseResponse<List<UserBean>>> getUserInfo(@Path("pk") int pk);
    //批量获取用户资料
    @GET("api/user/userinfo/list/")
    Observable<BaseResponse<List<UserBean>>> getUserInfoList(@Query("user_ids") String userIds,
                                                      @Query("page_number") int page_number,
                                                      @Query("page_size") int page_size);
    //编辑用户资料
    @POST("api/user/edit/")
    Observable<BaseResponse> editUser(@Body RequestBody requestBody);
    //用户认证
    @POST("api/user/verify/")
    Observable<BaseResponse> verifyUser(@Body RequestBody requestBody);
    //用户所有标签
    @GET("api/user/tags/")
    Observable<BaseResponse<List<Label>>> getUserTags();
    //设置或修改密码
    @POST("api/user/set_password/")
    Observable<BaseResponse> setPassword(@Body RequestBody requestBody);
    //提交申请注销
    @POST("api/user/destroy/")
    Observable<BaseResponse> destroyAccount(@Body RequestBody requestBody);
    //用户签到
    @POST("api/user/sign_in/")
    Observable<BaseResponse<List<PointsRecord>>> signIn();
    //每日积分信息
    @GET("api/user/daily_score_info/")
    Observable<BaseResponse<List<SignDaily>>> getDailySignInfo();
    //签到信息
    @GET("api/user/sign_in/info/")
    Observable<BaseResponse<List<SignInfo>>> getSignInInfo();
    //修改用户标签
    @POST("api/user/tags/")
    Observable<BaseResponse> updateUserTags(@Body RequestBody requestBody);
    //获取个人中心的数据
    @GET("api/user/center/")
    Observable<BaseResponse<List<UserBean>>> getUserCenter();
    //获取用户主页数据
    @GET("api/user/homepage/{pk}/")
    Observable<BaseResponse<List<Homepage>>> getUserHomepage(@Path("pk") int pk);
    //用户关系列表
    @GET("api/user/relationships/{pk}/")
    Observable<BaseResponse<List<Attention>>> getRelationships(@Path("pk") int pk,
                                                               @Query("state") String state,
                                                               @Query("page_number") int page_number,
                                                               @Query("page_size") int page_size);
    //获取物流信息公司名称
    @GET("api/order/express_company/list/")
    Observable<BaseResponse<List<Logistics>>> getExpressCompanies(@Query("page_number") int page_number,
                                                                  @Query("page_size") int page_size);
    //根据分类获取物流公司
    @GET("api/tools/express_company/")
    Observable<BaseResponse<List<Logistics>>> getExpressCompanyList(@Query("category") int category);
    //根据订单id获取物流信息
    @GET("api/server/shipping_info/{order_id}/")
    Observable<BaseResponse<List<LookLogistics>>> getShippingInfo(@Path("order_id") int order_id,
                                                            @Query("state") String state);
    //获取我的钱包
    @GET("api/balance/")
    Observable<BaseResponse<List<Wallet>>> getWallet();
    //钱包余额明细
    @GET("api/balance/record/")
    Observable<BaseResponse<List<WalletRecord>>> getWalletRecords(@Query("action") int action,
                                                                  @Query("page_number") int page_number,
                                                                  @Query("page_size") int page_size);
    //月收益总额
    @GET("api/balance/month_total/")
    Observable<BaseResponse<List<String>>> getMonthTotals();
    //获取提现配置信息
    @GET("api/balance/withdraw_config/")
    Observable<BaseResponse<List<WithdrawConfig>>> getWithdrawConfig();
    //提现
    @POST("api/balance/withdraw/")
    Observable<BaseResponse> submitWithdraw(@Body RequestBody requestBody);
    //更新余额
    @POST("api/balance/")
    Observable<BaseResponse> updateBalance(@Body RequestBody requestBody);
    //提现列表
    @GET("api/balance/withdraw_record/list/")
    Observable<BaseResponse<List<WithdrawRecord>>> getWithdrawRecords(@Query("page_number") int page_number,
                                                                      @Query("page_size") int page_size);
    //提现记录详情
    @GET("api/balance/withdraw_record/{pk}/")
    Observable<BaseResponse<List<WithdrawRecord>>> getWithdrawRecord(@Path("pk") int pk);
    //圈子帖子列表
    @GET("api/moments/circle/list/")
    Observable<BaseResponse<List<Trend>>> getCircleTrends(@Query("state") int state,
                                                          @Query("community") int community,
                                                          @Query("page_number") int page_number,
                                                          @Query("page_size") int page_size);
    //根据宠物id获取帖子列表
    @GET("api/moments/by_pet/{pk}/")
    Observable<BaseResponse<List<Trend>>> getTrendsByPet(@Path("pk") int pk,
                                                          @Query("page_number") int page_number,
                                                          @Query("page_size") int page_size);
    //用户的点赞列表
    @GET("api/user/praised/list/{pk}/")
    Observable<BaseResponse<List<Like>>> getPraisedLikes(@Path("pk") int pk,
                                                         @Query("page_number") int page_number, @Query("page_size") int page_size);
    //获取物流包裹
    @GET("api/goods_store/order/shipping/package/{pk}/")
    Observable<BaseResponse<List<LogisticsPack>>> getShippingPackage(@Path("pk") int pk);
    //获取物流记录
    @GET("api/user/shipping_record/")
    Observable<BaseResponse<List<LogisticsRecord>>> getShippingRecords();
    //新增商家
    @POST("api/merchant/")
    Observable<BaseResponse> addMerchant(@Body RequestBody requestBody);
    //删除帖子
    @POST("api/moments/del/")
    Observable<BaseResponse> deleteMoment(@Body RequestBody requestBody);
    //商家列表
    @GET("api/server/search/merchant/list/")
    Observable<BaseResponse<List<SearchMerchant>>> searchMerchants(@Query("keyword") String keyword,
                                                                   @Query("page_number") int page_number,
                                                                   @Query("page_size") int page_size);
    //搜索选手
    @GET("api/server/search/player/list/")
    Observable<BaseResponse<List<SearchMerchant>>> searchPlayers(@Query("keyword") String keyword,
                                                                 @Query("page_number") int page_number,
                                                                 @Query("page_size") int page_size);
    //商家搜索宠物
    @GET("api/server/search/merchant_pet/list/")
    Observable<BaseResponse<List<SearchPet>>> searchMerchantPets(@Query("keyword") String keyword,
                                                                 @Query("page_number") int page_number,
                                                                 @Query("page_size") int page_size);
    //选手搜索宠物
    @GET("api/server/search/player_pet/list/")
    Observable<BaseResponse<List<SearchPet>>> searchPlayerPets(@Query("keyword") String keyword,
                                                               @Query("page_number") int page_number,
                                                               @Query("page_size") int page_size);
    //添加售卖品种
    @POST("api/product/")
    Observable<BaseResponse> addProduct(@Body RequestBody requestBody);
    //编辑品种
    @POST("api/product/edit/{pk}/")
    Observable<BaseResponse> editProduct(@Body RequestBody requestBody,
                                         @Path("pk") int pk);
    //隐藏品种
    @POST("api/product/hide/{pk}/")
    Observable<BaseResponse> hideProduct(@Path("pk") int pk);
    //更新品种状态
    @POST("api/product/status/{pk}/")
    Observable<BaseResponse> updateProductStatus(@Body RequestBody requestBody,
                                                 @Path("pk") int pk);
    //销售品种列表
    @GET("api/product/list/")
    Observable<BaseResponse<List<ProductPet>>> getProductList(@Query("user_id") String user_id,
                                                              @Query("state") int state,
                                                              @Query("status") int status,
                                                              @Query("page_number") int page_number,
                                                              @Query("page_size") int page_size);
    //根据状态查询在售列表
    @GET("api/product/list/")
    Observable<BaseResponse<List<ProductPet>>> getProductListByState(@Query("state") int state,
                                                                     @Query("status") int status,
                                                                     @Query("page_number") int page_number,
                                                                     @Query("page_size") int page_size);
    //新建宠物
    @POST("api/pet_file/")
    Observable<BaseResponse> addPetFile(@Body RequestBody requestBody);
    //编辑宠物
    @POST("api/pet_file/edit/{pk}/")
    Observable<BaseResponse> editPetFile(@Body RequestBody requestBody,
                                         @Path("pk") int pk);
    //宠物列表
    @GET("api/pet_file/list/")
    Observable<BaseResponse<List<PetFile>>> getPetFiles(@Query("page_number") int page_number,
                                                        @Query("page_size") int page_size);
    //删除宠物
    @POST("api/pet_file/del/{pk}/")
    Observable<BaseResponse> deletePetFile(@Path("pk") int pk);
    //关联用户
    @POST("api/user/relevance/{pk}/")
    Observable<BaseResponse> bindRelevance(@Body RequestBody requestBody,
                                           @Path("pk") int pk);
    //疫苗分类列表
    @GET("api/vaccin/")
    Observable<BaseResponse<List<VaccineList>>> getVaccines(@Query("type") int type,
                                                            @Query("category_id") int category_id,
                                                            @Query("deworm_type") int deworm_type);
    //疫苗列表
    @GET("api/vaccin/")
    Observable<BaseResponse<List<VaccineList>>> getVaccineList(@Query("type") int type,
                                                               @Query("category_id") int category_id,
                                                               @Query("deworm_type") int deworm_type);
    //月龄记录
    @GET("api/pet/moon_age_records/{pk}/")
    Observable<BaseResponse<List<PetAge>>> getMoonAgeRecords(@Path("pk") int pk,
                                                             @Query("page_number") int page_number,
                                                             @Query("page_size") int page_size);
    //新增月龄记录
    @POST("api/product/moon_age_record/")
    Observable<BaseResponse> addMoonAgeRecord(@Body RequestBody requestBody);
    //订单列表
    @GET("api/order/list/")
    Observable<BaseResponse<List<OrderDetails>>> getOrders(@Query("state") int state,
                                                           @Query("status") int status,
                                                           @Query("page_number") int page_number,
                                                           @Query("page_size") int page_size);
    //创建订单
    @POST("api/order/")
    Observable<BaseResponse<List<CreatePayOrder>>> createOrder(@Body RequestBody requestBody);
    //订单评论
    @POST("api/order/comment/")
    Observable<BaseResponse> addOrderComment(@Body RequestBody requestBody);
    //订单发货
    @POST("api/order/ship/")
    Observable<BaseResponse> shipOrder(@Body RequestBody requestBody);
    //取消订单
    @POST("api/order/cancel/")
    Observable<BaseResponse> cancelOrder(@Body RequestBody requestBody);
    //接单
    @POST("api/order/receive/")
    Observable<BaseResponse> receiveOrder(@Body RequestBody requestBody);
    //确认订单
    @POST("api/order/confirm/")
    Observable<BaseResponse> confirmOrder(@Body RequestBody requestBody);
    //删除订单
    @POST("api/order/del/")
    Observable<BaseResponse> deleteOrder(@Body RequestBody requestBody);
    //编辑订单
    @POST("api/order/edit/{pk}/")
    Observable<BaseResponse> editOrder(@Path("pk") int pk,
                                       @Body RequestBody requestBody);
    //公据券列表
    @GET("api/pet/public_ticket/list/")
    Observable<BaseResponse<List<PublishCoupon>>> getPublicTicketList();
    //公据券记录列表
    @GET("api/order/public_ticket/record/list/")
    Observable<BaseResponse<List<PublishCouponList>>> getPublicTicketRecords(@Query("year") int year,
                                                                             @Query("month") int month,
                                                                             @Query("page_number") int page_number,
                                                                             @Query("page_size") int page_size);
    //购买公据券
    @POST("api/order/public_ticket/")
    Observable<BaseResponse<List<CreateCouponOrder>>> createPublicTicketOrder(@Body RequestBody requestBody);
    //公据券付款
    @POST("api/order/public_ticket/pay/")
    Observable<BaseResponse<List<CreateCouponOrder>>> payPublicTicketOrder(@Body RequestBody requestBody);
    //领券中心列表
    @GET("api/coupon/batch/")
    Observable<BaseResponse<List<CouponList>>> getCouponBatch(@Query("location_name") String location_name);
    //优惠券列表
    @GET("api/coupon/list/")
    Observable<BaseResponse<List<CouponData>>> getCoupons(@Query("status") int status,
                                                          @Query("page_number") int page_number,
                                                          @Query("page_size") int page_size);
    //获取用户根据金额能使用的优惠券
    @GET("api/coupon/list/")
    Observable<BaseResponse<List<CouponData>>> getCouponsByAmount(@Query("amount") double amount,
                                                                  @Query("status") int status,
                                                                  @Query("page_number") int page_number,
                                                                  @Query("page_size") int page_size);
    //领取优惠券
    @POST("api/coupon/receive/")
    Observable<BaseResponse> receiveCoupon(@Body RequestBody requestBody);
    //新增收藏
    @POST("api/server/favorite/")
    Observable<BaseResponse> addFavorite(@Body RequestBody requestBody);
    //加入或退出联盟
    @POST("api/community/toggle_join/{pk}/")
    Observable<BaseResponse<List<CommunityJoin>>> toggleCommunityJoin(@Path("pk") int pk);
    //获取地址列表
    @GET("api/address/list/")
    Observable<BaseResponse<List<Address>>> getAddressList(@Query("category") int category,
                                                           @Query("page_number") int page_number,
                                                           @Query("page_size") int page_size);
    //新增地址
    @POST("api/address/")
    Observable<BaseResponse> addAddress(@Body RequestBody requestBody);
    //编辑地址
    @POST("api/address/edit/{pk}/")
    Observable<BaseResponse> editAddress(@Body RequestBody requestBody,
                                         @Path("pk") int pk);
    //删除地址
    @POST("api/address/del/{pk}/")
    Observable<BaseResponse> deleteAddress(@Path("pk") int pk);
    //发布帖子
    @POST("api/moments/")
    Observable<BaseResponse> publishMoment(@Body RequestBody requestBody);
    //圈子列表
    @GET("api/moments/v2/circle/list/")
    Observable<BaseResponse<List<CircleCategory>>> getCircleCategories(@Query("scene")int scene,
                                                                       @Query("category") int category,
                                                                       @Query("order_by") String order_by,
                                                                       @Query("page_number") int page_number,
                                                                       @Query("page_size") int page_size);
    //帖子分类
    @GET("api/moments_comment/category/")
    Observable<BaseResponse<List<TrendCategory>>> getTrendCategories();
    //帖子列表
    @GET("api/moments/list/")
    Observable<BaseResponse<List<Trend>>> getTrends(@Query("state") int state,
                                                    @Query("page_number") int page_number,
                                                    @Query("page_size") int page_size);
    //帖子详情
    @GET("api/moments/{pk}/")
    Observable<BaseResponse<List<TrendDetails>>> getTrendDetails(@Path("pk") int pk);
    //转发帖子
    @POST("api/moments/forward/")
    Observable<BaseResponse> forwardMoment();
    //上传文件
    @Multipart
    @POST("api/server/file_upload/")
    Observable<BaseResponse<List<UploadPath>>> uploadFile(@Part List<MultipartBody.Part> partList);

    //新增帖子评论
    @POST("api/moments_comment/")
    Observable<BaseResponse> addMomentsComment(@Body RequestBody requestBody);
    //删除帖子评论
    @POST("api/moments/comment/delete/{pk}/")
    Observable<BaseResponse> deleteMomentComment(@Path("pk") int pk);
    //新增二级评论
    @POST("api/moments_comment/sub_comment/")
    Observable<BaseResponse> addMomentsSubComment(@Body RequestBody requestBody);
    //删除二级评论
    @POST("api/moments/sub_comment/delete/{pk}/")
    Observable<BaseResponse> deleteMomentSubComment(@Path("pk") int pk);
    //获取帖子评论
    @GET("api/moments_comment/comment/list/{pk}/")
    Observable<BaseResponse<List<Comment>>> getMomentsComments(@Path("pk") int pk);

    //新增文章评论
    @POST("api/article_comment/")
    Observable<BaseResponse> addArticleComment(@Body RequestBody requestBody);
    //获取文章评论
    @GET("api/article_comment/comment/list/{pk}/")
    Observable<BaseResponse<List<Comment>>> getArticleComments(@Path("pk") int pk);
    //删除文章评论
    @POST("api/article_comment/delete/{pk}/")
    Observable<BaseResponse> deleteArticleComment(@Path("pk") int pk);
    //新增文章二级评论
    @POST("api/article_comment/sub_comment/")
    Observable<BaseResponse>addArticleSubComment(@Body RequestBody requestBody);
    //删除文章二级评论
    @POST("api/article_comment/sub_comment/delete/{pk}/")
    Observable<BaseResponse>deleteArticleSubComment(@Path("pk") int pk);
    //获取文章二级评论

    @GET("api/article_comment/sub_comment/list/{pk}/")
    Observable<BaseResponse<List<CommentSecond>>>getArticleSubComments(@Path("pk") int pk,
                                                                       @Query("page_number") int page_number,
                                                                       @Query("page_size") int page_size);
    //获取帖子评论二级
    @GET("api/moments_comment/sub_comment/list/{pk}/")
    Observable<BaseResponse<List<CommentSecond>>>getMomentsSubComments(@Path("pk") int pk,
                                                                       @Query("page_number") int page_number,
                                                                       @Query("page_size") int page_size);
    //话题详情
    @GET("api/moments/topic/{pk}/")
    Observable<BaseResponse<List<TopicDetails>>> getTopicDetails(@Path("pk") int pk,
                                                                 @Query("order_by") int order_by,
                                                                 @Query("page_number") int page_number,
                                                                 @Query("page_size") int page_size);
    //获取搜索的结果
    @GET("api/server/search/")
    Observable<BaseResponse<List<SearchList>>> search(@Query("keyword") String keyword);
    //获取热门搜索关键字
    @GET("api/server/hot_word/list/")
    Observable<BaseResponse<List<SearchHot>>> getHotWords(@Query("location_name") String location_name,
                                                          @Query("is_random") boolean is_random,
                                                          @Query("page_number") int page_number,
                                                          @Query("page_size") int page_size);
    //全部联盟列表
    @GET("api/community/list/")
    Observable<BaseResponse<List<Community>>> getCommunities(@Query("tag") int tag,
                                                             @Query("page_number") int page_number,
                                                             @Query("page_size") int page_size);
    //联盟标签列表
    @GET("api/community/tag/list/")
    Observable<BaseResponse<List<CommunityTag>>> getCommunityTags();
    //根据名称获取话题列表
    @GET("api/moments/topics/")
    Observable<BaseResponse<List<TopicList>>> getTopics(@Query("state") int state,
                                                        @Query("name") String name);
    //话题列表
    @GET("api/moments/topics/")
    Observable<BaseResponse<List<TopicList>>> getTopicList(@Query("state") int state,
                                                           @Query("page_number") int page_number,
                                                           @Query("page_size") int page_size);
    //联盟文章列表
    @GET("api/community/article/list/")
    Observable<BaseResponse<List<Knowledge>>> getKnowledgeArticles(@Query("community") int community,
                                                                   @Query("tag") int tag,
                                                                   @Query("page_number") int page_number,
                                                                   @Query("page_size") int page_size);

    //回答提问
    @POST("api/community/question_answer/")
    Observable<BaseResponse<List<LeaderComment>>>addQuestionAnswer(@Body RequestBody requestBody);
    //删除回答
    @POST("api/community/answer/delete/{pk}/")
    Observable<BaseResponse> deleteCommunityAnswer(@Path("pk") int pk);
    //文章详情
    @GET("api/article/{pk}/")
    Observable<BaseResponse<List<Article>>> getArticle(@Path("pk") int pk);
    //推荐宠物分类
    @GET("api/pet/categories/")
    Observable<BaseResponse<List<PetCategory>>> getRecommendedPetCategories(@Query("is_recommend") boolean is_recommend);
    //联盟文章详情
    @GET("api/community/article/{pk}/")
    Observable<BaseResponse<List<Knowledge>>> getKnowledgeArticle(@Path("pk") int pk);
    //发布提问
    @POST("api/community/question/")
    Observable<BaseResponse> addQuestion(@Body RequestBody requestBody);
    //提问列表
    @GET("api/community/question/list/")
    Observable<BaseResponse<List<LeaderQuestion>>> getLeaderQuestions(@Query("community") int community,
                                                                      @Query("page_number") int page_number,
                                                                      @Query("page_size") int page_size);
    //获取一级提问回答
    @GET("api/community/question/answer/list/")
    Observable<BaseResponse<List<LeaderComment>>> getQuestionAnswers(@Query("question") int question,
                                                                     @Query("page_number") int page_number,
                                                                     @Query("page_size") int page_size);

    //获取二级提问回答
    @GET("api/community/question/sub_answer/list/")
    Observable<BaseResponse<List<LeaderCommentSecond>>> getQuestionSubAnswers(@Query("answer") int answer,
                                                                              @Query("page_number") int page_number,
                                                                              @Query("page_size") int page_size);

    //追问
    @POST("api/community/sub_question_answer/")
    Observable<BaseResponse>addSubQuestionAnswer(@Body RequestBody requestBody);
    //联盟文章标签
    @GET("api/community/article/tag/list/")
    Observable<BaseResponse<List<KnowledgeTag>>> getKnowledgeTags(@Query("community") int community);
    //获取商品列表
    @GET("api/goods_store/goods/list/")
    Observable<BaseResponse<List<Goods>>> getGoodsList(@Query("category") int category,
                                                       @Query("page_number") int page_number,
                                                       @Query("page_size") int page_size);
    //获取商品详情
    @GET("api/goods_store/goods/{pk}/")
    Observable<BaseResponse<List<GoodsDetails>>> getGoodsDetails(@Path("pk") int pk);
    //获取商品评论列表
    @GET("api/goods_store/goods/comment/list/")
    Observable<BaseResponse<List<CommentGoodsList>>> getGoodsComments(@Query("pk") int pk,
                                                                      @Query("page_number") int page_number,
                                                                      @Query("page_size") int page_size);
    //搜索商品
    @GET("api/goods_store/goods/search/")
    Observable<BaseResponse<List<Goods>>> searchGoods(@Query("keyword") String keyword,
                                                      @Query("page_number") int page_number,
                                                      @Query("page_size") int page_size);
    //获取商品分类
    @GET("api/goods_store/category/list/")
    Observable<BaseResponse<List<GoodsCategory>>> getGoodsCategories(@Query("page_number") int page_number,
                                                                     @Query("page_size") int page_size);
    //根据标签获取商品列表
    @GET("api/goods_store/goods/list/")
    Observable<BaseResponse<List<Goods>>> getGoodsByTag(@Query("tag") int tag,
                                                        @Query("page_number") int page_number,
                                                        @Query("page_size") int page_size);

    //获取关联商品列表
    @GET("api/goods_store/related_goods/list/")
    Observable<BaseResponse<List<Goods>>> getRelatedGoods(@Query("tags") List<Integer> tags,
                                                          @Query("page_number") int page_number,
                                                          @Query("page_size") int page_size);
    //添加到购物车
    @POST("api/goods_store/cart/")
    Observable<BaseResponse<List<CartAddResult>>> addToCart(@Body RequestBody requestBody);
    //获取购物车列表
    @GET("api/goods_store/cart/list/")
    Observable<BaseResponse<List<ShoppingCart>>> getShoppingCart(@Query("page_number") int page_number,
                                                                 @Query("page_size") int page_size,
                                                                 @Query("merchant_group") int merchant_group);
    //编辑购物车
    @POST("api/goods_store/cart/edit/{pk}/")
    Observable<BaseResponse> editCartItem(@Path("pk") int pk,
                                          @Body RequestBody requestBody);
    //删除购物车
    @POST("api/goods_store/cart/del/{pk}/")
    Observable<BaseResponse> deleteCartItem(@Path("pk") int pk);
    //订单评论
    @POST("api/goods_store/order/comment/")
    Observable<BaseResponse> addGoodsOrderComment(@Body RequestBody requestBody);
    //订单详情
    @GET("api/order/{pk}/")
    Observable<BaseResponse<List<OrderDetails>>> getOrderDetails(@Path("pk") int pk);

    //获取评论列表
    @GET("api/order/comments/list/{pk}/")
    Observable<BaseResponse<List<CommentOrderList>>> getOrderComments(@Path("pk") int pk,
                                                                      @Query("category") String category,
                                                                      @Query("page_number") int page_number,
                                                                      @Query("page_size") int page_size);
    //获取规则
    @GET("api/rule/{pk}/")
    Observable<BaseResponse<List<ProtocolInfo>>> getRule(@Path("pk") int pk);
    //获取规则列表
    @GET("api/rule/list/")
    Observable<BaseResponse<List<ProtocolInfo>>> getRuleList(@Query("page_number") int page_number,
                                                             @Query("page_size") int page_size);

    //创建商品订单
    @POST("api/goods_store/order/")
    Observable<BaseResponse<List<CreateGoodsOrder>>> createGoodsOrder(@Body RequestBody requestBody);
    //支付购买订单
    @POST("api/goods_store/order/pay/{pk}/")
    Observable<BaseResponse<List<CreateGoodsOrder>>> payGoodsOrder(@Path("pk") int pk,
                                                                   @Body RequestBody requestBody);
    //售后列表
    @GET("api/goods_store/order/after_sales/")
    Observable<BaseResponse<List<AfterSales>>> getAfterSalesList(@Query("page_number") int page_number,
                                                                 @Query("page_size") int page_size);
    //售后详情
    @GET("api/goods_store/order/after_sales/{pk}")
    Observable<BaseResponse<List<AfterSales>>> getAfterSalesDetail(@Path("pk") int pk);
    //申请售后
    @POST("api/goods_store/order/after_sales/")
    Observable<BaseResponse> applyAfterSales(@Body RequestBody requestBody);
    //取消售后
    @POST("api/goods_store/order/after_sales/cancel/{pk}/")
    Observable<BaseResponse> cancelAfterSales(@Path("pk") int pk);

    //售后寄回
    @POST("api/goods_store/order/after_sales/send/{pk}/")
    Observable<BaseResponse> sendAfterSales(@Path("pk") int pk,
                                            @Body RequestBody requestBody);
    //取消订单
    @POST("api/goods_store/order/cancel/")
    Observable<BaseResponse> cancelGoodsOrder(@Body RequestBody requestBody);
    //删除订单
    @POST("api/goods_store/order/del/{pk}/")
    Observable<BaseResponse> deleteGoodsOrder(@Path("pk") int pk);
    //完成订单
    @POST("api/goods_store/order/finish/{pk}/")
    Observable<BaseResponse> finishGoodsOrder(@Path("pk") int pk);
    //获取订单列表
    @GET("api/goods_store/order/list/")
    Observable<BaseResponse<List<GoodsOrder>>> getGoodsOrders(@Query("order_status") int order_status,
                                                              @Query("page_number") int page_number,
                                                              @Query("page_size") int page_size);

    //订单详情
    @GET("api/goods_store/order/{pk}/")
    Observable<BaseResponse<List<GoodsOrderDetails>>> getGoodsOrderDetails(@Path("pk") int pk);
    //订单支付
    @POST("api/order/pay/")
    Observable<BaseResponse<List<CreatePayOrder>>> createPayOrder(@Body RequestBody requestBody);

    //获取上传资源的STS令牌
    @GET("api/server/sts_token/")
    Observable<BaseResponse<List<OssConfig>>> getStsToken();

    //批量上传文件
    @Multipart
    @POST("api/server/batch/file_upload/")
    Observable<BaseResponse<List<String>>> uploadFiles(@Part List<MultipartBody.Part> partList);
    //足迹列表
    @GET("api/footprint/list/")
    Observable<BaseResponse<List<FootprintList>>> getFootprints(@Query("page_number") int page_number,
                                                                @Query("page_size") int page_size);
    //获取店家收藏列表
    @GET("api/store/favorite/list/")
    Observable<BaseResponse<List<CollectShop>>> getFavoriteShops(@Query("page_number") int page_number,
                                                                 @Query("page_size") int page_size);
    //获取商品收藏列表
    @GET("api/goods_store/goods/favorite/list/")
    Observable<BaseResponse<List<Goods>>> getFavoriteGoods(@Query("page_number") int page_number,
                                                           @Query("page_size") int page_size);
    //删除我的足迹
    @POST("api/footprint/del/")
    Observable<BaseResponse> deleteFootprint(@Body RequestBody requestBody);
    //搜索战况
    @GET("api/moments/search/collection/")
    Observable<BaseResponse<List<GroupSearchInfo>>> searchTrendCollections(
            @Query("wd") String word,
            @Query("column") int column,
            @Query("front_ids") String frontId,
            @Query("timestamp") String timestamp,
            @Query("order_by") String orderBy,
            @Query("page_number") int page_number,
            @Query("page_size") int page_size
    );
    //搜索战况
    @GET("api/moments/search")
    Observable<BaseResponse<List<GroupSearchList>>> searchTrendGroups(
            @Query("wd") String word
    );
    //埋点接口
    @POST("api/buried_point/")
    Observable<BaseResponse> reportBuriedPoint(@Body RequestBody requestBody);

    //埋点结束接口
    @POST("/api/buried_point/end/")
    Observable<BaseResponse> reportBuriedPointEnd(@Body RequestBody requestBody);
    //抽奖活动分享
    @POST("api/lucky_draw/activity/share/")
    Observable<BaseResponse> reportLuckyDrawShare(@Body RequestBody requestBody);
    //获取图标配置
    @GET("api/tools/icon/")
    Observable<BaseResponse<List<TabConfig>>> getTabIcons(@Query("category") String category,
                                                          @Query("platform") String platform);
    //获取动态配置
    @GET("api/tools/system/config/")
    Observable<BaseResponse<List<Config>>> getSystemConfig(@Query("config_name") String config_name);
    //获取协议内容
    @GET("api/agreement/")
    Observable<BaseResponse<List<ProtocolInfo>>> getAgreement(@Query("type") int type);
    //获取闪屏广告
    @GET("api/ad/")
    Observable<BaseResponse<List<SplashAd>>> getSplashAds(@Query("category") int category,
                                                         @Query("type") int type);
    //消息中心
    @GET("api/message/center/")
    Observable<BaseResponse<List<MessageList>>> getMessageCenter();
    //消息列表
    @GET("api/message/list/")
    Observable<BaseResponse<List<Message>>> getMessages(@Query("column") int column,
                                                        @Query("category") int category,
                                                        @Query("page_number") int page_number,
                                                        @Query("page_size") int page_size);
    //消息详情
    @GET("api/message/{pk}/")
    Observable<BaseResponse<List<Message>>> getMessage(@Path("pk") int pk);
    //消息标为已读
    @POST("api/message/read/")
    Observable<BaseResponse> markMessageRead(@Body RequestBody requestBody);
    //意见反馈
    @POST("api/server/feedback/")
    Observable<BaseResponse> submitFeedback(@Body RequestBody requestBody);
    //版本更新
    @GET("api/server/version/")
    Observable<BaseResponse<List<VersionInfo>>> getVersionInfo(@Query("v") String v,
                                                               @Query("channel") int channel);
    //举报
    @POST("api/server/report/")
    Observable<BaseResponse> submitReport(@Body RequestBody requestBody);
    //发送短信验证码
    @POST("api/server/verify_code/")
    Observable<BaseResponse> sendVerifyCode(@Body RequestBody requestBody);
    //联盟详情
    @GET("api/community/{pk}/")
    Observable<BaseResponse<List<Community>>> getCommunityDetails(@Path("pk") int pk);
    //联盟成员
    @GET("api/community/members/{pk}/")
    Observable<BaseResponse<List<CommunityMember>>> getCommunityMembers(@Path("pk") int pk,
                                                                        @Query("page_number") int page_number,
                                                                        @Query("page_size") int page_size);
    //邀请记录
    @GET("api/user/invite_record/")
    Observable<BaseResponse<List<InviteRecord>>> getInviteRecords(@Query("page_number") int page_number,
                                                                  @Query("page_size") int page_size);
    //积分列表
    @GET("api/user/score_record/list/")
    Observable<BaseResponse<List<IntegralList>>> getScoreRecords(@Query("page_number") int page_number,
                                                                 @Query("page_size") int page_size);
    //获取店铺帖子列表
    @GET("api/moments/by_store/{pk}/")
    Observable<BaseResponse<List<Trend>>> getStoreTrends(@Path("pk") int pk,
                                                         @Query("page_number") int page_number,
                                                         @Query("page_size") int page_size);
    //收集数据（浏览时长等）
    @POST("api/server/collection/")
    Observable<BaseResponse> addCollectionData(@Body RequestBody requestBody);
    //绑定提现账户
    @POST("api/balance/bind_account/")
    Observable<BaseResponse> bindAccount(@Body RequestBody requestBody);
    //点赞、收藏、屏蔽等状态操作
    @POST("api/server/state/")
    Observable<BaseResponse> updateState(@Body RequestBody requestBody);
    //校验短信验证码
    @POST("api/server/verify_code/check/")
    Observable<BaseResponse> checkCode(@Body RequestBody requestBody);
    //收藏商品
    @POST("api/goods_store/goods/favorite/{pk}/")
    Observable<BaseResponse> collectGoods(@Path("pk") int pk);
    //确认收货（商品订单）
    @POST("api/goods_store/order/confirm/")
    Observable<BaseResponse> confirmGoodsOrder(@Body RequestBody requestBody);
    //删除文章
    @POST("api/article/del/{pk}/")
    Observable<BaseResponse> deleteArticle(@Path("pk") int pk);
    //批量删除评论
    @POST("api/moments_comment/del/")
    Observable<BaseResponse> deleteComments(@Body RequestBody requestBody);
    //文章列表
    @GET("api/article/list/")
    Observable<BaseResponse<List<Article>>> getArticles(@Query("page_number") int page_number);
    //用户的购物车列表
    @GET("api/goods_store/cart/list/")
    Observable<BaseResponse<List<ShoppingCart>>> getCart(@Query("user_id") int user_id,
                                                         @Query("page_number") int page_number,
                                                         @Query("page_size") int page_size);
    //按上级和层级获取商品分类
    @GET("api/goods_store/category/list/")
    Observable<BaseResponse<List<GoodsCategory>>> getCategories(@Query("parent") int parent,
                                                                @Query("level") int level);
    //物流公司分类
    @GET("api/tools/express_company/category/")
    Observable<BaseResponse<List<String>>> getCategories();
    //已加入的联盟
    @GET("api/community/joined/list/")
    Observable<BaseResponse<List<CommunityJoin>>> getJoinedCommunities(@Query("category") int category);
    //根据标签获取联盟文章
    @GET("api/community/article/list/")
    Observable<BaseResponse<List<Knowledge>>> getKnowledgeByTag(@Query("tag") int tag);
    //物流轨迹
    @GET("api/server/logistic_track/")
    Observable<BaseResponse<List<Logistics>>> getLogisticsTrack(@Query("order") int order,
                                                                @Query("logistics") int logistics);
    //通知列表
    @GET("api/message/notification/list/")
    Observable<BaseResponse> getNotifications();
    //积分记录
    @GET("api/user/point_record/list/")
    Observable<BaseResponse<List<PointsRecord>>> getPointsRecords();
    //品种详情
    @GET("api/product/{pk}/")
    Observable<BaseResponse<List<ProductPet>>> getProduct(@Path("pk") int pk);
    //店铺在售品种
    @GET("api/product/list/")
    Observable<BaseResponse<List<ProductPet>>> getProductPets(@Query("user_id") int user_id,
                                                              @Query("page_number") int page_number,
                                                              @Query("page_size") int page_size,
                                                              @Query("sort") int sort);
    //提问详情
    @GET("api/community/question/{pk}/")
    Observable<BaseResponse<List<LeaderQuestion>>> getQuestionDetail(@Path("pk") int pk);
    //按城市获取闪屏广告
    @GET("api/ad/")
    Observable<BaseResponse<List<SplashAd>>> getSplashAdsByCity(@Query("city") String city,
                                                                @Query("category") int category);
    //参加活动
    @POST("api/server/activity/")
    Observable<BaseResponse> postActivity(@Body RequestBody requestBody);
    //提交疫苗驱虫记录
    @POST("api/vaccin/record/")
    Observable<BaseResponse> postVaccineRecord(@Body RequestBody requestBody);
    //发布宠物
    @POST("api/pet/")
    Observable<BaseResponse> publishPet(@Body RequestBody requestBody,
                                       @Query("type") int type);
    //编辑宠物
    @POST("api/pet/edit/")
    Observable<BaseResponse> updatePet(@Body RequestBody requestBody);
    //栏目文章
    @POST("api/article/column/list/")
    Observable<BaseResponse> queryColumnArticles(@Body RequestBody requestBody);
    //手机号注册
    @POST("api/user/register/")
    Observable<BaseResponse<List<UserBean>>> register(@Body RequestBody requestBody);
    //提醒发货
    @POST("api/order/remind_shipping/")
    Observable<BaseResponse> remindShipping(@Body RequestBody requestBody);
    //搜索用户
    @GET("api/server/search/user/list/")
    Observable<BaseResponse<List<UserBean>>> searchUsers(@Query("keyword") String keyword,
                                                         @Query("page_number") int page_number,
                                                         @Query("page_size") int page_size);
    //设为默认地址
    @POST("api/address/default/{pk}/")
    Observable<BaseResponse> setDefaultAddress(@Path("pk") int pk);
    //订单操作
    @POST("api/order/action/")
    Observable<BaseResponse> submitOrderAction(@Body RequestBody requestBody);
    //填写发货信息
    @POST("api/server/shipping/{pk}/")
    Observable<BaseResponse> submitShipping(@Path("pk") int pk,
                                            @Body RequestBody requestBody);

    // ---- home and search ----
    //搜索宠物（新版搜索页：商家类型、排序）
    @GET("api/search/spu/list/")
    Observable<BaseResponse<List<PetInfo>>> searchSpus(@Query("keyword") String keyword,
                                                       @Query("merchant_type") int merchant_type,
                                                       @Query("sort_type") int sort_type,
                                                       @Query("sort_by_new") boolean sort_by_new,
                                                       @Query("page_number") int page_number,
                                                       @Query("page_size") int page_size);
    //搜索店铺（新版搜索页）
    @GET("api/search/shop/list/")
    Observable<BaseResponse<List<SearchShop>>> searchShops(@Query("keyword") String keyword,
                                                           @Query("sort_type") int sort_type,
                                                           @Query("page_number") int page_number,
                                                           @Query("page_size") int page_size);
    //搜索用户（新版搜索页）
    @GET("api/search/user/list/")
    Observable<BaseResponse<List<SearchUser>>> searchUserList(@Query("keyword") String keyword,
                                                              @Query("page_number") int page_number,
                                                              @Query("page_size") int page_size);
    //推荐用户
    @GET("api/search/user/recommend/")
    Observable<BaseResponse<List<SearchUser>>> getRecommendUsers(@Query("page_number") int page_number,
                                                                 @Query("page_size") int page_size);
    //线下活动列表
    @GET("api/activity/list/")
    Observable<BaseResponse<List<ActivityList>>> getActivityList(@Query("page_number") int page_number,
                                                                 @Query("page_size") int page_size);
    //活动报名信息
    @GET("api/activity/{pk}/")
    Observable<BaseResponse<List<ActivityInfo>>> getActivityInfo(@Path("pk") String pk);
    //活动报名下单
    @POST("api/activity/order/")
    Observable<BaseResponse<List<ActivityOrder>>> createActivityOrder(@Body RequestBody requestBody);
    //我的活动订单（order_state 0 全部）
    @GET("api/activity/order/list/")
    Observable<BaseResponse<List<ActivityOrder>>> getActivityOrders(@Query("order_state") int order_state,
                                                                    @Query("page_number") int page_number,
                                                                    @Query("page_size") int page_size);
    //活动订单详情
    @GET("api/activity/order/{order_no}/")
    Observable<BaseResponse<List<ActivityOrder>>> getActivityOrder(@Path("order_no") String order_no);
    //取消活动订单
    @POST("api/activity/order/cancel/{order_no}/")
    Observable<BaseResponse> cancelActivityOrder(@Path("order_no") String order_no);
    //活动订单微信支付（pay_way 1）
    @POST("api/activity/order/pay/")
    Observable<BaseResponse<List<PetWxPayInfo>>> payActivityOrderByWx(@Body RequestBody requestBody);
    //活动订单支付宝支付（pay_way 2）
    @POST("api/activity/order/pay/")
    Observable<BaseResponse<List<String>>> payActivityOrderByAli(@Body RequestBody requestBody);

    // ---- messages ----
    //消息未读总数
    @GET("api/message/notification/unread/")
    Observable<BaseResponse<List<MessageUnread>>> getMessageUnread();
    //消息分类（各类最新一条）
    @GET("api/message/notification/category/")
    Observable<BaseResponse<List<MessageCategory>>> getMessageCategories();
    //分类下的消息
    @GET("api/message/notification/category/list/")
    Observable<BaseResponse<List<MessageInfo>>> getCategoryMessages(@Query("category_id") int category_id,
                                                                    @Query("page_number") int page_number,
                                                                    @Query("page_size") int page_size);
    //消息标为已读（单条 message_notification_id 或整类 category_ids，都不传为全部）
    @POST("api/message/notification/read/")
    Observable<BaseResponse> readNotifications(@Body RequestBody requestBody);
    //我加入的群聊
    @GET("api/im/group_chat/list/")
    Observable<BaseResponse<List<GroupChatInfo>>> getGroupChats();
    //聊天对象的用户信息（逗号分隔的用户ID）
    @GET("api/im/user/list/")
    Observable<BaseResponse<List<UserBasicInfo>>> getChatUserInfos(@Query("user_ids") String user_ids);
    //服务订单详情（买手通知跳订单）
    @GET("api/buyer/service_order/{sub_order_no}/")
    Observable<BaseResponse<List<ServerOrderDetails>>> getServiceOrderDetails(@Path("sub_order_no") String sub_order_no);
    //群信息（新版社群群聊）
    @GET("api/group/{group_id}/")
    Observable<BaseResponse<List<CommunityInfo>>> getGroupInfo(@Path("group_id") int group_id);
    //群成员
    @GET("api/group/members/{group_id}/")
    Observable<BaseResponse<List<CommunityMemberInfo>>> getGroupMembers(@Path("group_id") int group_id,
                                                                        @Query("exclude_leader") boolean exclude_leader,
                                                                        @Query("page_number") int page_number,
                                                                        @Query("page_size") int page_size);
    //群主移除成员
    @POST("api/group/members/remove/{group_id}/")
    Observable<BaseResponse> removeGroupMembers(@Path("group_id") int group_id, @Body RequestBody requestBody);
    //我在群聊中的置顶、免打扰
    @GET("api/group/chat_setting/{group_id}/")
    Observable<BaseResponse<List<GroupChatStatus>>> getGroupChatSetting(@Path("group_id") int group_id);
    /**
     * Posts to the same path that getGroupChatSetting reads with GET. The request body carries the
     * new pin and do-not-disturb settings for group_id. A later GET returns the GroupChatStatus
     * that the server stored.
     */
    @POST("api/group/chat_setting/{group_id}/")
    Observable<BaseResponse> updateGroupChatSetting(@Path("group_id") int group_id, @Body RequestBody requestBody);
    //退出群聊
    @POST("api/group/quit/{group_id}/")
    Observable<BaseResponse> quitGroup(@Path("group_id") int group_id);
    //关注/互关的用户，按昵称搜索（state: following / mutual）
    @GET("api/user/relationships/{pk}/search/")
    Observable<BaseResponse<List<Attention>>> searchRelationships(@Path("pk") int pk,
                                                                  @Query("state") String state,
                                                                  @Query("keyword") String keyword,
                                                                  @Query("page_number") int page_number,
                                                                  @Query("page_size") int page_size);

    // ---- account ----
    //令牌登录（新版）：grant_type mobile_code / openid_login / openid_bind / refresh_token
    @POST("api/user/token/")
    Observable<BaseResponse<List<LoginResult>>> getLoginToken(@Body RequestBody requestBody);
    //当前用户基本信息（新版）
    @GET("api/user/basic_info/")
    Observable<BaseResponse<List<UserBasicInfo>>> getUserBasicInfo();
    //当前用户资料（新版）
    @GET("api/user/profile/")
    Observable<BaseResponse<List<UserProfile>>> getUserProfile();

    // ---- pet market ----
    //开箱晒单（unpackType 1 宠物、2 商品）
    @GET("api/dynamic/unpack/list/")
    Observable<BaseResponse<List<TrendInfo>>> getUnpackList(@Query("unpack_type") int unpack_type,
                                                            @Query("spu_id") int spu_id,
                                                            @Query("page_number") int page_number,
                                                            @Query("page_size") int page_size);
    //新版动态点赞
    @POST("api/dynamic/like/{pk}/")
    Observable<BaseResponse> likeTrend(@Path("pk") int pk);
    //新版动态取消点赞
    @POST("api/dynamic/unlike/{pk}/")
    Observable<BaseResponse> unlikeTrend(@Path("pk") int pk);
    //宠物订单运输信息（发货/收货地址、运输方式、物流节点）
    @GET("api/order/logistics/{pk}/")
    Observable<BaseResponse<List<PetLogisticsInfo>>> getPetLogisticsInfo(@Path("pk") int pk);
    //宠物市场标签（tagType 0 分类、1/2 推荐）
    @GET("api/market/tag/list/")
    Observable<BaseResponse<List<MarketTag>>> getMarketTags();
    //市场标签下的分类
    @GET("api/market/tag/category/list/")
    Observable<BaseResponse<List<MarketTagList>>> getMarketTagCategories(@Query("tag_id") String tag_id);
    //标品分类
    @GET("api/pet/standard/category/list/")
    Observable<BaseResponse<List<StandardCategory>>> getStandardCategories();
    //标品宠物（category -2 全部上新）
    @GET("api/pet/standard/list/")
    Observable<BaseResponse<List<PetList>>> getStandardPets(@Query("category") int category,
                                                            @Query("page_number") int page_number,
                                                            @Query("page_size") int page_size);
    //集宠榜单：某状态的宠物，想要的人多的在前
    @GET("api/pet/rank/list/")
    Observable<BaseResponse<List<PetInfo>>> getPetRank(@Query("status") int status,
                                                      @Query("page_number") int page_number,
                                                      @Query("page_size") int page_size);
    //宠物子订单（新版，按子订单号）：买家取消未付款的订单
    @POST("api/order/sub_order/cancel/{sub_order_no}/")
    Observable<BaseResponse> cancelPetSubOrder(@Path("sub_order_no") String sub_order_no);
    //宠物子订单：删除已结束的订单
    @POST("api/order/sub_order/delete/{sub_order_no}/")
    Observable<BaseResponse> deletePetSubOrder(@Path("sub_order_no") String sub_order_no);
    //宠物子订单：买家申请退款（已付款、未发货）
    @POST("api/order/sub_order/refund/{sub_order_no}/")
    Observable<BaseResponse> refundPetSubOrder(@Path("sub_order_no") String sub_order_no);
    //宠物子订单：买家确认收货
    @POST("api/order/sub_order/finish/{sub_order_no}/")
    Observable<BaseResponse> finishPetSubOrder(@Path("sub_order_no") String sub_order_no);
    //宠物子订单：卖家接单 / 拒单（user_id、receive）
    @POST("api/order/sub_order/receive/{sub_order_no}/")
    Observable<BaseResponse> receivePetSubOrder(@Path("sub_order_no") String sub_order_no, @Body RequestBody requestBody);
    //宠物子订单微信支付（pay_way 1）
    @POST("api/order/sub_order/pay/")
    Observable<BaseResponse<List<PetWxPayInfo>>> payPetSubOrderByWx(@Body RequestBody requestBody);
    //宠物子订单支付宝支付（pay_way 2）
    @POST("api/order/sub_order/pay/")
    Observable<BaseResponse<List<String>>> payPetSubOrderByAli(@Body RequestBody requestBody);

    // ---- merchant and buyer agent ----
    //买手服务：品种模板的属性（等级、性别、年龄、颜色）
    @GET("api/buyer/template/attribute/list/")
    Observable<BaseResponse<List<BuyerAttribute>>> getBuyerAttributes(@Query("template_id") String template_id);
    //买手服务：提示（类型 1 带说明链接）
    @GET("api/buyer/tip/list/")
    Observable<BaseResponse<List<BuyerTip>>> getBuyerTips();
    //店铺信息（新版店铺页）
    @GET("api/shop/info/{user_id}/")
    Observable<BaseResponse<List<PetShopInfo>>> getShopInfo(@Path("user_id") int user_id);
    //商家信息分项（新版店铺页）
    @GET("api/shop/desc/{user_id}/")
    Observable<BaseResponse<List<PetShopDesc>>> getShopDesc(@Path("user_id") int user_id);
    //店铺在售宠物（sort_type 1 综合、4 价格升序、5 价格降序）
    @GET("api/shop/spu/list/")
    Observable<BaseResponse<List<PetInfo>>> getShopSpus(@Query("user_id") int user_id,
                                                        @Query("sort_by_new") boolean sort_by_new,
                                                        @Query("sort_type") int sort_type,
                                                        @Query("page_number") int page_number,
                                                        @Query("page_size") int page_size);
    //买手首页活动信息（页面模块与元素）
    @GET("api/buyer/activity/")
    Observable<BaseResponse<List<BuyerActivityInfo>>> getBuyerActivityInfo(@Query("page_code") String page_code);
    //买手服务：品种类目（按名称搜索）
    @GET("api/buyer/category/list/")
    Observable<BaseResponse<List<BuyerCategory>>> getBuyerCategories(@Query("keyword") String keyword);
    //买手服务：服务套餐
    @GET("api/buyer/package/list/")
    Observable<BaseResponse<List<BuyerPackage>>> getBuyerPackages();
    //收货地址（新版字段）
    @GET("api/address/info/list/")
    Observable<BaseResponse<List<AddressInfo>>> getAddressInfos(@Query("category") int category);
    //买手服务订单：下单
    @POST("api/buyer/service_order/")
    Observable<BaseResponse<List<BuyerCreateInfo>>> createServiceOrder(@Body RequestBody requestBody);
    //买手服务订单：修改特征信息（order_no）
    @POST("api/buyer/service_order/edit/")
    Observable<BaseResponse<List<BuyerCreateInfo>>> editServiceOrder(@Body RequestBody requestBody);
    //买手服务订单：微信支付服务费（pay_way 1）
    @POST("api/buyer/service_order/pay/")
    Observable<BaseResponse<List<PetWxPayInfo>>> payServiceOrderByWx(@Body RequestBody requestBody);
    //买手服务订单：支付宝支付服务费（pay_way 2）
    @POST("api/buyer/service_order/pay/")
    Observable<BaseResponse<List<String>>> payServiceOrderByAli(@Body RequestBody requestBody);
    //买手服务订单列表（user_type 1 用户、2 买手；order_state -1 全部）
    @GET("api/buyer/service_order/list/")
    Observable<BaseResponse<List<BuyerOrder>>> getServiceOrders(@Query("user_type") int user_type,
                                                                @Query("order_state") int order_state,
                                                                @Query("page_number") int page_number,
                                                                @Query("page_size") int page_size);
    //买手服务订单：取消
    @POST("api/buyer/service_order/cancel/{order_no}/")
    Observable<BaseResponse> cancelServiceOrder(@Path("order_no") String order_no);
    //买手服务订单：删除
    @POST("api/buyer/service_order/delete/{order_no}/")
    Observable<BaseResponse> deleteServiceOrder(@Path("order_no") String order_no);
    //买手服务订单：买手退单
    @POST("api/buyer/service_order/return/{order_no}/")
    Observable<BaseResponse> returnServiceOrder(@Path("order_no") String order_no);
    //买手服务订单：买手接单（生成代购宠物订单）
    @POST("api/buyer/service_order/take/{order_no}/")
    Observable<BaseResponse> takeServiceOrder(@Path("order_no") String order_no);
    //代购宠物订单列表（user_type 3 用户、4 买手；order_state -1 全部）
    @GET("api/buyer/pet_order/list/")
    Observable<BaseResponse<List<PetOrderDetails>>> getBuyerPetOrders(@Query("user_type") int user_type,
                                                                      @Query("order_state") int order_state,
                                                                      @Query("page_number") int page_number,
                                                                      @Query("page_size") int page_size);
    //代购宠物订单详情
    @GET("api/buyer/pet_order/{sub_order_no}/")
    Observable<BaseResponse<List<PetOrderDetails>>> getBuyerPetOrder(@Path("sub_order_no") String sub_order_no);
    //代购宠物订单：买手报价或修改报价（sub_order_no、price、modify）
    @POST("api/buyer/pet_order/quote/")
    Observable<BaseResponse> quoteBuyerPetOrder(@Body RequestBody requestBody);
    //代购宠物订单：买手上传宠物图片（sub_order_no、pictures）
    @POST("api/buyer/pet_order/pictures/")
    Observable<BaseResponse> submitBuyerPetOrderPictures(@Body RequestBody requestBody);
    //代购宠物订单：用户备注（sub_order_no、remark）
    @POST("api/buyer/pet_order/remark/")
    Observable<BaseResponse> remarkBuyerPetOrder(@Body RequestBody requestBody);
    //代购宠物订单：取消
    @POST("api/buyer/pet_order/cancel/{sub_order_no}/")
    Observable<BaseResponse> cancelBuyerPetOrder(@Path("sub_order_no") String sub_order_no);
    //代购宠物订单：删除
    @POST("api/buyer/pet_order/delete/{sub_order_no}/")
    Observable<BaseResponse> deleteBuyerPetOrder(@Path("sub_order_no") String sub_order_no);
    //代购宠物订单：退款
    @POST("api/buyer/pet_order/refund/{sub_order_no}/")
    Observable<BaseResponse> refundBuyerPetOrder(@Path("sub_order_no") String sub_order_no);
    //代购宠物订单：确认收货
    @POST("api/buyer/pet_order/receive/{sub_order_no}/")
    Observable<BaseResponse> receiveBuyerPetOrder(@Path("sub_order_no") String sub_order_no);
    //代购宠物订单：微信支付（pay_way 1）
    @POST("api/buyer/pet_order/pay/")
    Observable<BaseResponse<List<PetWxPayInfo>>> payBuyerPetOrderByWx(@Body RequestBody requestBody);
    //代购宠物订单：支付宝支付（pay_way 2）
    @POST("api/buyer/pet_order/pay/")
    Observable<BaseResponse<List<String>>> payBuyerPetOrderByAli(@Body RequestBody requestBody);

    // ---- Mine (newer screens) ----
    //身份标签（新版资料页）
    @GET("api/user/identity_tag/list/")
    Observable<BaseResponse<List<IdentityTag>>> getIdentityTags();
    //新版足迹（objectType 1 宠物、2 商品、3 动态），按日分组
    @GET("api/user/footmark/list/")
    Observable<BaseResponse<List<FootprintNewList>>> getFootmarks(@Query("object_type") int object_type,
                                                                 @Query("page_number") int page_number,
                                                                 @Query("page_size") int page_size);
    //删除新版足迹
    @POST("api/user/footmark/delete/")
    Observable<BaseResponse> deleteFootmarks(@Body RequestBody requestBody);
    //新版动态详情
    @GET("api/dynamic/{pk}/")
    Observable<BaseResponse<List<TrendInfo>>> getTrendInfo(@Path("pk") int pk);
    //某用户的新版动态
    @GET("api/dynamic/user/list/")
    Observable<BaseResponse<List<TrendInfo>>> getUserTrends(@Query("user_id") int user_id,
                                                            @Query("page_number") int page_number,
                                                            @Query("page_size") int page_size);
    //个人中心收藏（objectType 1 宠物、2 商品、3 动态）
    @GET("api/user/collect/list/")
    Observable<BaseResponse<List<CollectInfo>>> getCollects(@Query("user_id") int user_id,
                                                           @Query("object_type") int object_type,
                                                           @Query("page_number") int page_number,
                                                           @Query("page_size") int page_size);
    //帮助手册分类（handbookType 1 手册、2 客服常见问题）
    @GET("api/server/handbook/list/")
    Observable<BaseResponse<List<Handbook>>> getHandbooks(@Query("handbook_type") int handbook_type);
    //帮助手册详情
    @GET("api/server/handbook/{handbook_id}/")
    Observable<BaseResponse<List<HandbookInfo>>> getHandbook(@Path("handbook_id") String handbook_id);
    //我拥有的（已购）
    @GET("api/user/own_buy/list/")
    Observable<BaseResponse<List<OwnBuyList>>> getOwnBuys(@Query("page_number") int page_number,
                                                         @Query("page_size") int page_size);
    //第三方账号绑定信息
    @GET("api/user/account_bind/")
    Observable<BaseResponse<List<AccountBind>>> getAccountBinds();
    //绑定第三方账号（authType、openId）
    @POST("api/user/account_bind/")
    Observable<BaseResponse> bindThirdAccount(@Body RequestBody requestBody);
    //解绑第三方账号（authType）
    @POST("api/user/account_unbind/")
    Observable<BaseResponse> unbindThirdAccount(@Body RequestBody requestBody);
    //更换手机号（mobile、code）
    @POST("api/user/change_mobile/")
    Observable<BaseResponse> changeMobile(@Body RequestBody requestBody);

    // rewards (types written in full, so the block needs no imports)
    //我的等级：会员等级与各等级特权
    @GET("api/user/grade/info/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.GrowingInfo>>> getGrowingInfo();
    //成长任务
    @GET("api/user/grade/rule/list/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.GrowingGuide>>> getGrowingGuide();
    //成长值明细：今日各类已得与上限
    @GET("api/user/grade/detail/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.GrowingDetail>>> getGrowingDetail();
    //完成成长任务（ruleCode）
    @POST("api/user/grade/task/")
    Observable<BaseResponse> completeGrowingTask(@Body RequestBody requestBody);
    //待领取的积分水滴
    @GET("api/user/point/reward/list/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.SignIntegral>>> getPointRewards();
    //领取积分水滴（pointRewardLogId）
    @POST("api/user/point/reward/receive/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.SignIntegralType>>> receivePointReward(@Body RequestBody requestBody);
    //积分余额
    @GET("api/user/point/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.UserPoint>>> getUserPoint();
    //会员等级（当前与下一级）
    @GET("api/user/point/grade/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.SignGrade>>> getSignGrade();
    //全部等级勋章
    @GET("api/user/point/grade/list/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.SignGradeList>>> getSignGradeList();
    //签到状态：连续天数、今日是否签到、明后天可得积分
    @GET("api/user/point/sign_in/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.SignInData>>> getSignInData();
    //签到日历（某年某月）
    @GET("api/user/point/sign_in/calendar/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.SignCalendar>>> getSignCalendar(@Query("year") int year,
                                                                              @Query("month") int month);
    //每日积分任务
    @GET("api/user/point/task/list/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.SignDailyTask>>> getPointTasks();
    //积分商城（category 1 道具、2 优惠券）
    @GET("api/score_store/list/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.ScoreStore>>> getScoreStore(@Query("category") int category,
                                                                          @Query("page_number") int page_number,
                                                                          @Query("page_size") int page_size);
    //积分商品详情
    @GET("api/score_store/{pk}/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.ScoreGoods>>> getScoreGoods(@Path("pk") int pk);
    //积分兑换（spuId、quantity、addressId、remark）
    @POST("api/score_store/exchange/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.ScoreExchangeSuccess>>> exchangeScoreGoods(@Body RequestBody requestBody);
    //积分兑换记录
    @GET("api/score_store/order/list/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.ScoreGoodsRecord>>> getExchangeRecords(@Query("page_number") int page_number,
                                                                                     @Query("page_size") int page_size);
    //取消积分兑换订单（orderNo）
    @POST("api/score_store/order/cancel/")
    Observable<BaseResponse> cancelExchangeOrder(@Body RequestBody requestBody);
    //积分兑换订单确认收货（orderNo）
    @POST("api/score_store/order/receive/")
    Observable<BaseResponse> confirmExchangeOrder(@Body RequestBody requestBody);
    //积分兑换订单微信支付（orderNo、payWay 1）
    @POST("api/score_store/order/pay/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.PetWxPayInfo>>> payExchangeOrderByWx(@Body RequestBody requestBody);
    //积分兑换订单支付宝支付（orderNo、payWay 2）
    @POST("api/score_store/order/pay/")
    Observable<BaseResponse<List<String>>> payExchangeOrderByAli(@Body RequestBody requestBody);
    //积分兑换订单物流
    @GET("api/score_store/order/logistics/{pk}/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.PetLogisticsInfo>>> getExchangeLogistics(@Path("pk") int pk,
                                                                                       @Query("category") int category);
    //转盘抽奖入口
    @GET("api/lucky_draw/info/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.LotteryInfo>>> getLotteryInfo();
    //领券中心分类
    @GET("api/coupon/center/category/list/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.CouponSingleCategory>>> getCenterCouponCategories();
    //领券中心某分类的优惠券
    @GET("api/coupon/center/list/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.CouponSingle>>> getCenterCoupons(@Query("category_id") int category_id,
                                                                               @Query("page_number") int page_number,
                                                                               @Query("page_size") int page_size);
    //品类优惠券
    @GET("api/coupon/exclusive/list/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.CouponExclusive>>> getExclusiveCoupons(@Query("page_number") int page_number,
                                                                                     @Query("page_size") int page_size);
    //扫码券信息与状态
    @GET("api/coupon/scan/{pk}/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.ScanCouponInfo>>> getScanCoupon(@Path("pk") int pk);
    //领取扫码券（couponId）
    @POST("api/coupon/scan/receive/")
    Observable<BaseResponse> receiveScanCoupon(@Body RequestBody requestBody);
    //领取助力得到的赠品券（couponId、giftInfoId）
    @POST("api/free_gifts/receive/")
    Observable<BaseResponse> receiveFreeGift(@Body RequestBody requestBody);
    //膨胀券活动与我的膨胀进度
    @GET("api/coupon/expand/info/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.ExpandCouponInfo>>> getExpandCouponInfo(@Query("activity_id") String activity_id,
                                                                                       @Query("rule_id") String rule_id);
    //选择膨胀档位（activityId、ruleId、groupId）
    @POST("api/coupon/expand/select/")
    Observable<BaseResponse> selectExpandGroup(@Body RequestBody requestBody);
    //为好友的膨胀券助力（activityId、ruleId、groupId、inviteUserId）
    @POST("api/coupon/expand/help/")
    Observable<BaseResponse> helpExpandCoupon(@Body RequestBody requestBody);
    //生成分享短链（link、content、expireTime）
    @POST("api/server/short_link/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.LinkTarget>>> createShortLink(@Body RequestBody requestBody);

    // rewards: creators, medals, membership cards, eggs
    //宠区达人：申请条件（头像、昵称、创作者等级）与当前用户资料
    @GET("api/creator/expert/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.CreatorExpert>>> getCreatorExpert();
    //申请宠区达人
    @POST("api/creator/expert/apply/")
    Observable<BaseResponse> applyCreatorExpert(@Body RequestBody requestBody);
    //我的购物勋章：勋章数与勋章（付款订单中商品所带的勋章）
    @GET("api/medal/list/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.MedalInfoList>>> getMedalList();
    //会员卡：可领取的会员卡（是否已领取）
    @GET("api/member_card/list/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.MemberCard>>> getMemberCards();
    //领取会员卡（memberCardTemplateId）
    @POST("api/member_card/receive/")
    Observable<BaseResponse> receiveMemberCard(@Body RequestBody requestBody);
    //创作者数据中心：近 days 日每日新增（动态、阅读、获赞、收藏、评论、粉丝），新的在前
    @GET("api/creator/statistics/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.StatisticsList>>> getCreatorStatistics(@Query("days") int days);
    //数据中心（新版）：近 days 日每日涨粉
    @GET("api/creator/statistics/fans/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.StatisticsData>>> getCreatorFansStats(@Query("days") int days);
    //数据中心（新版）：近 days 日每日获赞、收藏、评论
    @GET("api/creator/statistics/interaction/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.StatisticsInteraction>>> getCreatorInteractionStats(@Query("days") int days);
    //数据中心（新版）：近 days 日发布最多的五个话题
    @GET("api/creator/statistics/creation/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.StatisticsData>>> getCreatorCreationStats(@Query("days") int days);
    //创作者权益（equity_code）是否已解锁
    @GET("api/creator/equity/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.StatisticsDataEquity>>> getCreatorEquity(@Query("equity_code") String equity_code);
    //我的金蛋数
    @GET("api/egg/num/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.EggNum>>> getEggNum();
    //金蛋明细（change_state 1 获得、2 使用），新的在前
    @GET("api/egg/record/list/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.EggInfo>>> getEggRecords(@Query("change_state") int change_state,
                                                                                 @Query("page_number") int page_number,
                                                                                 @Query("page_size") int page_size);
    //金蛋商品（exchange_type 1 福利兑换、2 金蛋抵扣）
    @GET("api/egg/goods/list/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.EggEntity>>> getEggGoods(@Query("exchange_type") int exchange_type,
                                                                                 @Query("page_number") int page_number,
                                                                                 @Query("page_size") int page_size);
    //金蛋商品详情
    @GET("api/egg/goods/{spu_id}/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.EggDetails>>> getEggGoodsDetails(@Path("spu_id") String spu_id);
    //金蛋兑换下单（spuId、count、addressId）
    @POST("api/egg/order/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.CreateEggOrder>>> createEggOrder(@Body RequestBody requestBody);
    //金蛋兑换订单详情
    @GET("api/egg/order/{order_no}/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.EggOrderDetails>>> getEggOrder(@Path("order_no") String order_no);
    //取消金蛋兑换订单（order_no），金蛋退回
    @POST("api/egg/order/cancel/")
    Observable<BaseResponse> cancelEggOrder(@Body RequestBody requestBody);
    //金蛋兑换订单确认收货（order_no）
    @POST("api/egg/order/receive/")
    Observable<BaseResponse> receiveEggOrder(@Body RequestBody requestBody);
    //金蛋兑换订单补差价：支付宝（pay_way 1）
    @POST("api/egg/order/pay/")
    Observable<BaseResponse<List<String>>> payEggOrderByAli(@Body RequestBody requestBody);
    //金蛋兑换订单补差价：微信（pay_way 2）
    @POST("api/egg/order/pay/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.PetWxPayInfo>>> payEggOrderByWx(@Body RequestBody requestBody);
    //创作者活动（recommended 1 只要推荐的），是否已参与
    @GET("api/creator/activity/list/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.HotFunction>>> getCreatorActivities(@Query("recommended") int recommended);
    //我参与的创作者活动
    @GET("api/creator/activity/joined/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.HotFunction>>> getJoinedCreatorActivities();
    //创作者活动中奖记录
    @GET("api/creator/winning/list/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.CreatorWinningRecord>>> getCreatorWinningRecords();
    //提交实物奖品的收货地址（addressId、activityId、dynamicId）
    @POST("api/creator/winning/address/")
    Observable<BaseResponse> submitWinningAddress(@Body RequestBody requestBody);
    //创作者等级：当前等级、各等级（是否解锁）与权益
    @GET("api/creator/grade/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.CreatorGradeEquity>>> getCreatorGrades();
    //创作者任务（taskType 1 首次投稿、2 日常投稿、3 分享、4 关注官方；buttonType 1 未完成、2 可领取、3 已领取）
    @GET("api/creator/task/list/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.CreatorTask>>> getCreatorTasks();
    //领取任务经验（taskType）
    @POST("api/creator/task/receive/")
    Observable<BaseResponse> receiveCreatorTask(@Body RequestBody requestBody);
    //经验进度：满 100 可领优惠券
    @GET("api/creator/task/schedule/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.CreatorTaskSchedule>>> getCreatorTaskSchedule();
    //经验满额领取优惠券（couponInfoId）
    @POST("api/creator/task/coupon/")
    Observable<BaseResponse> receiveCreatorCoupon(@Body RequestBody requestBody);
    //推荐任务：首次投稿（奖券）或日常投稿（经验），附热门话题
    @GET("api/creator/task/recommend/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.CreatorTaskRecommend>>> getCreatorTaskRecommend();
    //创作者资料（头像、昵称、计数、等级）
    @GET("api/creator/user_info/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.CreatorUserInfo>>> getCreatorUserInfo();
    //创作收益：累计券额、经验、获奖数
    @GET("api/creator/data/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.CreatorData>>> getCreatorData();
    //优秀创作者
    @GET("api/creator/exemplar/list/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.CreatorExemplar>>> getCreatorExemplars();
    //创作者话题分类
    @GET("api/creator/topic/category/list/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.TopicCategory>>> getCreatorTopicCategories();
    //创作者话题（hot 1 热门；否则 category_id 分类）
    @GET("api/creator/topic/list/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.TopicList>>> getCreatorTopics(@Query("hot") int hot,
                                                                                     @Query("category_id") int category_id,
                                                                                     @Query("page_number") int page_number,
                                                                                     @Query("page_size") int page_size);
    //免费领好礼活动列表
    @GET("api/free_gifts/list/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.FreeGifts>>> getFreeGifts(@Query("page_number") int page_number,
                                                                        @Query("page_size") int page_size);
    //好礼详情与我的助力进度
    @GET("api/free_gifts/{gift_id}/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.FreeGifts>>> getFreeGift(@Path("gift_id") String gift_id);
    //为好友的好礼助力（giftId、inviteUserId）
    @POST("api/free_gifts/help/")
    Observable<BaseResponse> helpFreeGift(@Body RequestBody requestBody);

    // ---- group ----
    //社群（群聊）列表（tag 1 我加入的、0 全部）
    @GET("api/group/list/")
    Observable<BaseResponse<List<CommunityInfo>>> getGroups(@Query("tag") int tag,
                                                            @Query("page_number") int page_number,
                                                            @Query("page_size") int page_size);
    //加入社群
    @POST("api/group/join/{group_id}/")
    Observable<BaseResponse> joinGroup(@Path("group_id") int group_id);
    //进入社群聊天室
    @POST("api/group/chat_room/join/{group_id}/")
    Observable<BaseResponse> joinChatRoom(@Path("group_id") int group_id);
    //问答详情（新版）
    @GET("api/problem/{problem_id}/")
    Observable<BaseResponse<List<QuestionInfo>>> getProblem(@Path("problem_id") int problem_id);
    //问答的回答（super_problem_reviewed_id 为 0），或一条回答下的回复
    @GET("api/problem/reviewed/list/")
    Observable<BaseResponse<List<QuestionComment>>> getProblemReviews(@Query("problem_id") int problem_id,
                                                                     @Query("super_problem_reviewed_id") int super_problem_reviewed_id,
                                                                     @Query("page_number") int page_number,
                                                                     @Query("page_size") int page_size);
    //回答问题，或回复一条回答（super_problem_reviewed_id、be_user_id）
    @POST("api/problem/reviewed/")
    Observable<BaseResponse<List<QuestionReply>>> addProblemReview(@Body RequestBody requestBody);
    //删除回答或回复
    @POST("api/problem/reviewed/delete/{problem_reviewed_id}/")
    Observable<BaseResponse> deleteProblemReview(@Path("problem_reviewed_id") int problem_reviewed_id);
    //删除问答
    @POST("api/problem/delete/{problem_id}/")
    Observable<BaseResponse> deleteProblem(@Path("problem_id") int problem_id);
    //点赞问答（或其回答、回复：problem_reviewed_id）
    @POST("api/problem/like/")
    Observable<BaseResponse> likeProblem(@Body RequestBody requestBody);
    //取消点赞
    @POST("api/problem/unlike/")
    Observable<BaseResponse> unlikeProblem(@Body RequestBody requestBody);
    //分享问答
    @POST("api/problem/share/{problem_id}/")
    Observable<BaseResponse> shareProblem(@Path("problem_id") int problem_id);
    // mall
    //广告位（按广告位编码）及其素材
    @GET("api/advert/space/list/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.AdvertBanner>>> getAdvertSpaces(@Query("space_code") String space_code);
    //秒杀活动的场次
    @GET("api/activity/seckill/rule/list/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.FlashSaleTime>>> getFlashSaleTimes(@Query("activity_id") String activity_id);
    //秒杀场次的商品
    @GET("api/activity/seckill/sku/list/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.FlashSale>>> getFlashSaleSkus(@Query("activity_id") String activity_id,
                                                                                      @Query("rule_id") int rule_id,
                                                                                      @Query("page_number") int page_number,
                                                                                      @Query("page_size") int page_size);
    //抢购中点击秒杀商品（activityId、ruleId、skuId）
    @POST("api/activity/seckill/sku/click/")
    Observable<BaseResponse> recordFlashSaleClick(@Body RequestBody requestBody);
    //品牌专区：热门品牌
    @GET("api/mall/brand/hot/list/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.GoodsBrand>>> getHotBrands();
    //品牌专区：品牌分类
    @GET("api/mall/brand/category/list/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.GoodsBrandCategory>>> getBrandCategories();
    //某品牌分类的品牌（category_id 为空时全部）
    @GET("api/mall/brand/list/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.GoodsBrand>>> getBrands(@Query("category_id") Integer category_id,
                                                                              @Query("page_number") int page_number,
                                                                              @Query("page_size") int page_size);
    //我订阅的品牌
    @GET("api/mall/brand/subscribed/list/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.GoodsBrand>>> getSubscribedBrands(@Query("page_number") int page_number,
                                                                                        @Query("page_size") int page_size);
    //品牌按首字母分组（keyword 为空时全部）
    @GET("api/mall/brand/letter/list/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.GoodsBrandList>>> getBrandsByLetter(@Query("keyword") String keyword);
    //品牌详情
    @GET("api/mall/brand/{pk}/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.GoodsBrand>>> getBrand(@Path("pk") int pk);
    //品牌下商品的分类
    @GET("api/mall/brand/spu_category/list/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.GoodsBrandCategory>>> getBrandSpuCategories(@Query("brand_id") int brand_id);
    //品牌下的商品（sort_type 1 综合、3 销量、4 价格升序、5 价格降序；category_id、keyword 可空）
    @GET("api/mall/brand/spu/list/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.Product>>> getBrandSpus(@Query("brand_id") int brand_id,
                                                                              @Query("category_id") Integer category_id,
                                                                              @Query("keyword") String keyword,
                                                                              @Query("sort_type") int sort_type,
                                                                              @Query("page_number") int page_number,
                                                                              @Query("page_size") int page_size);
    //订阅品牌
    @POST("api/mall/brand/subscribe/{pk}/")
    Observable<BaseResponse> subscribeBrand(@Path("pk") int pk);
    //取消订阅品牌
    @POST("api/mall/brand/unsubscribe/{pk}/")
    Observable<BaseResponse> unsubscribeBrand(@Path("pk") int pk);
    //店铺主页
    @GET("api/mall/shop/{pk}/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.ProductShop>>> getProductShop(@Path("pk") int pk);
    //店铺的商品（sort_type 同品牌商品；is_new 上新排序）
    @GET("api/mall/shop/spu/list/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.Product>>> getShopProducts(@Query("shop_id") int shop_id,
                                                                                 @Query("sort_type") int sort_type,
                                                                                 @Query("is_new") boolean is_new,
                                                                                 @Query("page_number") int page_number,
                                                                                 @Query("page_size") int page_size);
    //订阅店铺
    @POST("api/mall/shop/subscribe/{pk}/")
    Observable<BaseResponse> subscribeShop(@Path("pk") int pk);
    //取消订阅店铺
    @POST("api/mall/shop/unsubscribe/{pk}/")
    Observable<BaseResponse> unsubscribeShop(@Path("pk") int pk);
    //我订阅的店铺
    @GET("api/mall/shop/subscribed/list/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.ProductShop>>> getSubscribedShops(@Query("page_number") int page_number,
                                                                                        @Query("page_size") int page_size);
    //商品搜索（新版；sort_type 0 最新、3 销量、4/5 价格；sort_desc 上新排序）
    @GET("api/mall/spu/search/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.Product>>> searchSpus(@Query("keyword") String keyword,
                                                                            @Query("sort_type") int sort_type,
                                                                            @Query("sort_desc") boolean sort_desc,
                                                                            @Query("page_number") int page_number,
                                                                            @Query("page_size") int page_size);
    //商城首页的商品标签（分类入口）
    @GET("api/mall/tag/list/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.ProductTag>>> getProductTags();
    //新人礼金：弹窗、楼层与倒计时（秒）
    @GET("api/activity/newcomer/info/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.NewcomerInfo>>> getNewcomerInfo();
    //可领取的优惠券礼包（商城首页弹窗）
    @GET("api/coupon/package/list/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.CouponActivityInfo>>> getCouponPackages();
    //领取优惠券礼包（couponPackageId），返回领到的券
    @POST("api/coupon/package/receive/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.CouponDetails>>> receiveCouponPackage(@Body RequestBody requestBody);
    // cart and orders
    //商品子订单详情（新版，按子订单号）
    @GET("api/goods_store/sub_order/{sub_order_no}/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.ProductOrderDetails>>> getGoodsSubOrder(@Path("sub_order_no") String sub_order_no);
    //子订单的包裹与物流节点（order_type 2 商品）
    @GET("api/goods_store/sub_order/logistics/{sub_order_no}/")
    Observable<BaseResponse<List<PetLogisticsInfo>>> getSubOrderLogistics(@Path("sub_order_no") String sub_order_no,
                                                                         @Query("order_type") int order_type);
    //子订单确认收货
    @POST("api/goods_store/sub_order/finish/{sub_order_no}/")
    Observable<BaseResponse> finishGoodsSubOrder(@Path("sub_order_no") String sub_order_no);
    //子订单微信支付（pay_way 1）
    @POST("api/goods_store/sub_order/pay/")
    Observable<BaseResponse<List<PetWxPayInfo>>> payGoodsSubOrderByWx(@Body RequestBody requestBody);
    //子订单支付宝支付（pay_way 2）
    @POST("api/goods_store/sub_order/pay/")
    Observable<BaseResponse<List<String>>> payGoodsSubOrderByAli(@Body RequestBody requestBody);
    //订单支付后获得的勋章（order_type 1 宠物、2 商品；按子订单号或子订单ID）
    @GET("api/medal/order/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.MedalInfo>>> getOrderMedals(@Query("sub_order_no") String sub_order_no,
                                                                                       @Query("sub_order_id") Integer sub_order_id,
                                                                                       @Query("order_type") int order_type);
    //宠物子订单详情（新版）
    @GET("api/order/sub_order/{sub_order_no}/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.PetOrderDetails>>> getPetSubOrder(@Path("sub_order_no") String sub_order_no);
    //积分兑换订单详情
    @GET("api/integral/exchange/order/{order_no}/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.ScoreExchangeOrder>>> getExchangeOrder(@Path("order_no") String order_no);
    //砍价活动：说明、背景与可砍的商品
    @GET("api/activity/bargain/{activity_id}/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.BargainPriceInfo>>> getBargainInfo(@Path("activity_id") int activity_id,
                                                                                         @Query("rule_id") int rule_id);
    //我在砍价活动中的砍价结果（下单倒计时内）
    @GET("api/activity/bargain/result/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.BargainPriceResult>>> getBargainResult(@Query("activity_id") int activity_id,
                                                                                             @Query("rule_id") int rule_id);
    //砍价成功播报
    @GET("api/activity/bargain/record/list/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.BargainPriceRecord>>> getBargainRecords(@Query("activity_id") int activity_id,
                                                                                              @Query("rule_id") int rule_id);
    //开始砍价：每一刀后的价格（activityId、ruleId、skuId、spuCategory）
    @POST("api/activity/bargain/schedule/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.BargainPriceSchedule>>> startBargainSchedule(@Body RequestBody requestBody);
    //提交砍价（bargainWithProductId、bargainNum 刀数、bargainPrice 砍后价）
    @POST("api/activity/bargain/submit/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.BargainPriceResult>>> submitBargain(@Body RequestBody requestBody);
    //放弃未完成的砍价（activityId、ruleId、skuId、spuCategory）
    @POST("api/activity/bargain/reset/")
    Observable<BaseResponse> resetBargain(@Body RequestBody requestBody);
    //宠物详情（新版；活动 id 可空）
    @GET("api/mall/pet/{pk}/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.PetDetailsNew>>> getPetSpuDetails(@Path("pk") int pk,
                                                                                        @Query("activity_id") String activity_id,
                                                                                        @Query("rule_id") String rule_id);
    //商品详情（新版；活动 id 可空）
    @GET("api/mall/spu/{pk}/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.ProductDetailsInfo>>> getSpuDetails(@Path("pk") int pk,
                                                                                          @Query("activity_id") String activity_id,
                                                                                          @Query("rule_id") String rule_id);
    //限时团购列表
    @GET("api/activity/team_buy/list/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.TeamBuy>>> getTeamBuyList(@Query("page_number") int page_number,
                                                                                @Query("page_size") int page_size);
    //邀请我参与的团
    @GET("api/activity/team_buy/invite/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.TeamBuyDetails>>> getTeamBuyInvite();
    //我的拼团记录
    @GET("api/activity/team_buy/record/list/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.TeamBuy>>> getTeamBuyRecords(@Query("page_number") int page_number,
                                                                                   @Query("page_size") int page_size);
    //拼团详情（team_work_info_id 为空时是我在此活动的团）
    @GET("api/activity/team_buy/detail/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.TeamBuyDetails>>> getTeamBuyDetails(@Query("activity_id") int activity_id,
                                                                                          @Query("rule_id") int rule_id,
                                                                                          @Query("product_type") int product_type,
                                                                                          @Query("sku_id") int sku_id,
                                                                                          @Query("team_work_info_id") String team_work_info_id);
    //开团（teamWorkInfoId 为空）或参团
    @POST("api/activity/team_buy/join/")
    Observable<BaseResponse> joinTeamBuy(@Body RequestBody requestBody);
    //最近参团的人
    @GET("api/activity/team_buy/user/list/")
    Observable<BaseResponse<List<cn.qualator.app.model.bean.TeamBuyUser>>> getTeamBuyUsers(@Query("activity_id") int activity_id,
                                                                                     @Query("rule_id") int rule_id,
                                                                                     @Query("product_type") int product_type,
                                                                                     @Query("sku_id") int sku_id);
}
