/*
 * Declares the app's remote HTTP API as one Retrofit service interface, covering login, wallet,
 * trading, orders, shops, group buying, tasks, uploads and express delivery. Each method maps one
 * server path to a call that yields an RxJava Observable of BaseResult wrapping the typed payload,
 * so callers subscribe and unwrap the same envelope for every endpoint. GET methods pass their
 * inputs as URL query parameters. POST methods send either a prebuilt RequestBody, query
 * parameters, both, or multipart parts. No state is shared between calls apart from the BASE_HOST
 * header that every method attaches.
 */
package com.lanbevan.bj.http.network;

import com.lanbevan.bj.base.BaseResult;
import com.lanbevan.bj.data.goods.AddressData;
import com.lanbevan.bj.data.goods.GoodsAliPageList;
import com.lanbevan.bj.data.goods.GoodsCommentData;
import com.lanbevan.bj.data.goods.GoodsCommentPageList;
import com.lanbevan.bj.data.goods.GoodsData;
import com.lanbevan.bj.data.goods.GoodsDetailData;
import com.lanbevan.bj.data.goods.GoodsDetailQrData;
import com.lanbevan.bj.data.goods.GoodsManagerData;
import com.lanbevan.bj.data.goods.GoodsOrderList;
import com.lanbevan.bj.data.goods.GoodsPageList;
import com.lanbevan.bj.data.goods.GoodsReturnData;
import com.lanbevan.bj.data.goods.GoodsVerificationData;
import com.lanbevan.bj.data.goods.GroupQrData;
import com.lanbevan.bj.data.goods.MobileOrderList;
import com.lanbevan.bj.data.goods.PageGroupList;
import com.lanbevan.bj.data.goods.ShopCategoryData;
import com.lanbevan.bj.data.goods.StockDetailList;
import com.lanbevan.bj.data.goods.YgqqDetailList;
import com.lanbevan.bj.data.order.ConfirmPayData;
import com.lanbevan.bj.data.order.EntityCountData;
import com.lanbevan.bj.data.order.EntityDetailData;
import com.lanbevan.bj.data.order.ExpressData;
import com.lanbevan.bj.data.order.OrderCartData;
import com.lanbevan.bj.data.order.OrderCartPayData;
import com.lanbevan.bj.data.order.OrderChannelData;
import com.lanbevan.bj.data.order.OrderData;
import com.lanbevan.bj.data.order.OrderDeliveryData;
import com.lanbevan.bj.data.order.OrderGiftDetail;
import com.lanbevan.bj.data.order.OrderMessageData;
import com.lanbevan.bj.data.order.OrderNumberData;
import com.lanbevan.bj.data.order.OrderPayData;
import com.lanbevan.bj.data.order.OrderPayInfoData;
import com.lanbevan.bj.data.order.OrderPriceData;
import com.lanbevan.bj.data.order.OrderShopData;
import com.lanbevan.bj.data.order.ShopDetailData;
import com.lanbevan.bj.data.shop.ApplyGroupData;
import com.lanbevan.bj.data.shop.PageIncomeList;
import com.lanbevan.bj.data.shop.PageShopMessageList;
import com.lanbevan.bj.data.shop.ShopAccountData;
import com.lanbevan.bj.data.shop.ShopMessageData;
import com.lanbevan.bj.data.task.AdNumData;
import com.lanbevan.bj.data.task.BonusSaleData;
import com.lanbevan.bj.data.task.BonusSaleParam;
import com.lanbevan.bj.data.task.BonusTradeData;
import com.lanbevan.bj.data.task.PageList;
import com.lanbevan.bj.data.task.PartnerTaskInfo;
import com.lanbevan.bj.data.task.PayPageList;
import com.lanbevan.bj.data.task.RookieTaskInfo;
import com.lanbevan.bj.data.task.TaskData;
import com.lanbevan.bj.data.task.TaskNumberData;
import com.lanbevan.bj.data.task.TaskValuePageList;
import com.lanbevan.bj.data.task.TaskWaitData;
import com.lanbevan.bj.data.user.AppUser;
import com.lanbevan.bj.data.user.CardData;
import com.lanbevan.bj.data.user.EmployeeInfo;
import com.lanbevan.bj.data.user.EmployeeStockInfo;
import com.lanbevan.bj.data.user.LllmData;
import com.lanbevan.bj.data.user.MonthConsumeData;
import com.lanbevan.bj.data.user.NoticeData;
import com.lanbevan.bj.data.user.PageLllmList;
import com.lanbevan.bj.data.user.PageSaleLllmList;
import com.lanbevan.bj.data.user.Partner;
import com.lanbevan.bj.data.user.PartnerList;
import com.lanbevan.bj.data.user.RecommendData;
import com.lanbevan.bj.data.user.RulesData;
import com.lanbevan.bj.data.user.SaleLllmData;
import com.lanbevan.bj.data.user.StockInfo;
import com.lanbevan.bj.data.user.SystemData;
import com.lanbevan.bj.data.user.SystemTaskData;
import com.lanbevan.bj.data.user.SystemTaskTab;
import com.lanbevan.bj.data.user.TodayDealData;
import com.lanbevan.bj.data.user.TokenData;
import com.lanbevan.bj.data.user.UpdateVersionData;
import com.lanbevan.bj.data.user.UserBaseData;
import com.lanbevan.bj.data.user.UserCertifyData;
import com.lanbevan.bj.data.user.UserInfoData;
import com.lanbevan.bj.data.user.UserLoginResultData;
import com.lanbevan.bj.data.user.UserPermitData;
import com.lanbevan.bj.data.user.UserTeamNumData;
import com.lanbevan.bj.data.user.UserWalletData;
import com.lanbevan.bj.data.user.WithdrawData;
import com.lanbevan.bj.data.user.WithdrawMsg;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation from these annotations, so method names carry no meaning on
 * the wire. The path, the HTTP verb and the parameter annotations decide the request. Several
 * methods share a path with different query sets. For example, getGoodsDetail, getGoodsDetailAgain
 * and getGoodsDetailFormCart all hit /app/product/detail, adding nothing, specId or skuId.
 * Retrofit leaves out a query parameter whose value is null. So passing null to getGoodsList's
 * productTitle drops that key entirely instead of sending an empty value. Overloads such as
 * getShopDetail() and getShopDetail(long) are legal because each is bound to its own annotation.
 */
public interface AllApi {

    String BASE_HOST = "use_host:base";

    /**
     * 短信验证码接口
     */
    @GET("/app/sms/send")
    @Headers(BASE_HOST)
    Observable<BaseResult<String>> sendCode(@Query("phone") String phone);

    /**
     * 注销用户短信接口
     */
    @GET("/app/sms/cancel/code/send")
    @Headers(BASE_HOST)
    Observable<BaseResult<String>> sendOutCode(@Query("phone") String phone);

    /**
     * 验证码登录接口
     */
    @Headers(BASE_HOST)
    @POST("/app/user/app/loginByCode")
    Observable<BaseResult<UserLoginResultData>> loginCode(@Query("phone") String phone, @Query("code") String code);

    /**
     * 忘记密码接口
     */
    @Headers(BASE_HOST)
    @POST("/app/user/recovery")
    Observable<BaseResult<String>> recoveryPassword(@Query("phone") String phone,
                                                    @Query("password") String password,
                                                    @Query("code") String code);

    /**
     * 注册接口
     */
    @Headers(BASE_HOST)
    @POST("/app/user/register")
    Observable<BaseResult<String>> register(@Query("phone") String phone,
                                            @Query("password") String password,
                                            @Query("code") String code,
                                            @Query("userName") String userName);

    /**
     * 密码登录接口
     */
    @Headers(BASE_HOST)
    @POST("/app/user/login")
    Observable<BaseResult<UserLoginResultData>> loginPhone(@Query("phone") String phone,
                                                           @Query("password") String password);

    /**
     * 登录接口
     */
    @Headers(BASE_HOST)
    @POST("/app/user/login")
    Observable<BaseResult<TokenData>> login(@Body RequestBody body);

    /**
     * 快捷绑卡申请
     */
    @Headers(BASE_HOST)
    @POST("/app/ada/pay/fastPay/bind")
    Observable<BaseResult<String>> applyFastCardBind(@Body RequestBody body);

    /**
     * 快捷绑卡校验
     */
    @Headers(BASE_HOST)
    @POST("/app/ada/pay/fast/apply/confirm")
    Observable<BaseResult<String>> confirmFastCard(@Query("smsCode") String smsCode, @Query("applyId") String applyId);

    /**
     * 查询合伙人列表
     */
    @GET("/app/admin/partner/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<PartnerList>> getPartnerList(@Query("pageNum") int pageNum,
                                                       @Query("phone") String phone,
                                                       @Query("userName") String userName);


    /**
     * 门店提现申请接口
     */
    @Headers(BASE_HOST)
    @POST("/app/shop/my/finance/withdraw/add")
    Observable<BaseResult<String>> shopWithdraw(@Body RequestBody body);


    /**
     * 实体店提现申请接口
     */
    @Headers(BASE_HOST)
    @POST("/app/entity/shop/finance/withdraw/add")
    Observable<BaseResult<java.lang.String>> entityWithdraw(@Body RequestBody body);


    /**
     * 申请认证接口
     */
    @Headers(BASE_HOST)
    @POST("/app/auth/certify")
    Observable<BaseResult<java.lang.String>> authCertify(@Body RequestBody body,
                                                         @Query("name") String name,
                                                         @Query("certNo") String certNo,
                                                         @Query("pictureUrl") String pictureUrl);

    /**
     * 支付实名认证接口
     */
    @Headers(BASE_HOST)
    @POST("/app/auth/certify/adaPay")
    Observable<BaseResult<String>> certifyUser(@Body RequestBody body);

    /**
     * 认证校验接口
     */
    @Headers(BASE_HOST)
    @POST("/app/auth/describe")
    Observable<BaseResult<UserCertifyData>> authDescribe(@Query("certifyId") String certifyId);

    /**
     * 根据用户名查询用户列表
     */
    @GET("/app/user/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<ArrayList<Partner>>> searchUserList(@Query("userName") String userName);

    /**
     * 设置系统标识接口
     */
    @Headers(BASE_HOST)
    @POST("/app/admin/partner/sys/enable")
    Observable<BaseResult<java.lang.String>> setSystemFlag(@Body RequestBody body);

    /**
     * 新增系统数量接口
     */
    @Headers(BASE_HOST)
    @POST("/app/admin/partner/sys/add")
    Observable<BaseResult<java.lang.String>> addSysNum(@Body RequestBody body);

    /**
     * 扣除系统数量接口
     */
    @Headers(BASE_HOST)
    @POST("/app/admin/partner/sys/sub")
    Observable<BaseResult<java.lang.String>> subSysNum(@Body RequestBody body);

    /**
     * 更改邀请码接口
     */
    @Headers(BASE_HOST)
    @POST("/app/user/invitation/update")
    Observable<BaseResult<java.lang.String>> updateInvitationCode(@Body RequestBody body);

    /**
     * 获取直推用户列表
     */
    @GET("/app/team/direct/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<ArrayList<RecommendData>>> getTeamNumber();

    /**
     * 获取员工持股信息
     */
    @GET("/app/employee/holder/info")
    @Headers(BASE_HOST)
    Observable<BaseResult<EmployeeInfo>> getEmployeeInfo();

    /**
     * 获取员工持股明细
     */
    @GET("/app/employee/holder/detail/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<YgqqDetailList>> getYgqqDetail(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取员工持股购买信息
     */
    @GET("/app/employee/holder/buy/info")
    @Headers(BASE_HOST)
    Observable<BaseResult<EmployeeStockInfo>> getEmployeeStockInfo();

    /**
     * 生成员工持股购买订单
     */
    @POST("/app/employee/holder/buy/order")
    @Headers(BASE_HOST)
    Observable<BaseResult<OrderData>> buyYgqq();

    /**
     * 获取股东信息
     */
    @GET("/app/stock/holder/info")
    @Headers(BASE_HOST)
    Observable<BaseResult<StockInfo>> getStockInfo();

    /**
     * 获取股东明细列表
     */
    @GET("/app/stock/holder/detail/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<StockDetailList>> getStockDetail(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取股东商品详情
     */
    @GET("/app/stock/holder/product/info")
    @Headers(BASE_HOST)
    Observable<BaseResult<GoodsDetailData>> getStockGoodsDetail(@Query("productId") long productId, @Query("specId") String specId);

    /**
     * 更新股东信息
     */
    @Headers(BASE_HOST)
    @POST("/app/stock/holder/info/update")
    Observable<BaseResult<String>> updateStockInfo(@Body RequestBody body);

    /**
     * 未读消息数量和待审核数量接口
     */
    @GET("/app/sys/notify")
    @Headers(BASE_HOST)
    Observable<BaseResult<TaskNumberData>> getTaskNumberData();

    /**
     * 获取系统公告列表
     */
    @GET("/app/sys/notice")
    @Headers(BASE_HOST)
    Observable<BaseResult<ArrayList<NoticeData>>> getNoticeList();

    /**
     * 根据分类获取规则列表
     */
    @GET("/app/sys/learn")
    @Headers(BASE_HOST)
    Observable<BaseResult<ArrayList<RulesData>>> getRulesList(@Query("category") String category);

    /**
     * 获取当天接口累计访问次数
     */
    @GET("/app/ad/same/day/num")
    @Headers(BASE_HOST)
    Observable<BaseResult<Integer>> getAdNumberChannel(@Query("channel") String channel);

    /**
     * 充值接口
     */
    @Headers(BASE_HOST)
    @POST("/app/ada/pay/recharge")
    Observable<BaseResult<OrderData>> rechargeInfo(@Query("account") String account);

    /**
     * 提现接口 金额
     */
    @Headers(BASE_HOST)
    @POST("/app/ada/pay/cash")
    Observable<BaseResult<java.lang.String>> withdrawCash(@Query("account") String money);


    /**
     * 快捷支付确认
     */
    @Headers(BASE_HOST)
    @POST("/app/ada/pay/fast/pay/confirm")
    Observable<BaseResult<String>> confirmFastPay(@Query("smsCode") String smsCode, @Query("paymentId") String paymentId);

    /**
     * 快捷支付重新发送短信
     */
    @GET("/app/ada/pay/sms/submit")
    @Headers(BASE_HOST)
    Observable<BaseResult<String>> confirmSendPay(@Query("paymentId") String paymentId);

    /**
     * 获取最近的提现信息
     */
    @GET("/app/ada/pay/cash/hot/msg")
    @Headers(BASE_HOST)
    Observable<BaseResult<List<WithdrawMsg>>> getWithdrawMsg();

    /**
     * 获取用户提现信息
     */
    @GET("/app/ada/pay/cash/info")
    @Headers(BASE_HOST)
    Observable<BaseResult<WithdrawData>> getWithdrawInfo();

    /**
     * 获取用户提现所需的身份证信息
     */
    @GET("/app/ada/pay/cash/certId")
    @Headers(BASE_HOST)
    Observable<BaseResult<CardData>> getWithdrawIdentityInfo();

    /**
     * 绑定提现账户
     */
    @Headers(BASE_HOST)
    @POST("/app/ada/pay/cash/bind")
    Observable<BaseResult<String>> addCard(@Body RequestBody body);

    /**
     * 解绑提现账户
     */
    @Headers(BASE_HOST)
    @POST("/app/ada/pay/cash/unbind")
    Observable<BaseResult<String>> cancelCard();

    /**
     * 获取用户钱包账户
     */
    @GET("/app/wallet/accounts")
    @Headers(BASE_HOST)
    Observable<BaseResult<UserWalletData>> getWalletAccount();

    /**
     * 重置用户邀请二维码
     */
    @Headers(BASE_HOST)
    @POST("/app/user/reset/qr")
    Observable<BaseResult<java.lang.String>> getCodeUrl();

    /**
     * 获取用户余额日志
     */
    @GET("/app/wallet/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<PayPageList>> getWalletList(@Query("pageNum") int pageNum, @Query("type") String type);

    /**
     * 点汇捐赠,当月可捐赠的点汇
     */
    @GET("/app/user/donate/month/hot")
    @Headers(BASE_HOST)
    Observable<BaseResult<BigDecimal>> getCanDonateHot();

    /**
     * 获取用户点汇
     */
    @GET("/app/user/hot")
    @Headers(BASE_HOST)
    Observable<BaseResult<BigDecimal>> getUserHot();

    /**
     * 点汇捐赠接口
     */
    @Headers(BASE_HOST)
    @POST("/app/user/donate/submit")
    Observable<BaseResult<java.util.Map>> submitDonateHot(@Body RequestBody body);

    /**
     * 获取钱包本月消费
     */
    @GET("/app/wallet/month/consume")
    @Headers(BASE_HOST)
    Observable<BaseResult<MonthConsumeData>> getMonthConsume();

    /**
     * 获取上月收益
     */
    @GET("/app/income/last/month")
    @Headers(BASE_HOST)
    Observable<BaseResult<BonusSaleData>> getLastMonth();

    /**
     * 发布出售交易接口
     */
    @Headers(BASE_HOST)
    @POST("/app/partner/sale/record/sell")
    Observable<BaseResult<java.lang.String>> publishSellLllm(@Body RequestBody body);

    /**
     * 发布求购交易接口
     */
    @Headers(BASE_HOST)
    @POST("/app/partner/sale/record/buy")
    Observable<BaseResult<OrderData>> publishBuyLllm(@Body RequestBody body);

    /**
     * 取消交易接口
     */
    @Headers(BASE_HOST)
    @POST("/app/partner/sale/my/record/cancel")
    Observable<BaseResult<java.lang.String>> cancelSellLllm(@Body RequestBody body);

    /**
     * 获取出售参数接口
     */
    @GET("/app/partner/sale/config/param")
    @Headers(BASE_HOST)
    Observable<BaseResult<SaleLllmData>> getSaleLllmParam();

    /**
     * 获取我的列表
     */
    @GET("/app/partner/my/lllm")
    @Headers(BASE_HOST)
    Observable<BaseResult<PageLllmList>> getMyLllm(@Query("pageNum") int pageNum);

    /**
     * 获取我的详情
     */
    @GET("/app/partner/my/info")
    @Headers(BASE_HOST)
    Observable<BaseResult<LllmData>> getMyLllmInfo();

    /**
     * 获取我的成交列表
     */
    @GET("/app/partner/sale/my/deal/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<PageSaleLllmList>> getMyDealList(@Query("pageNum") int pageNum, @Query("saleType") String saleType);

    /**
     * 我的发布列表
     */
    @GET("/app/partner/sale/my/record/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<ArrayList<SaleLllmData>>> getMySaleList(@Query("saleType") String saleType);

    /**
     * 交易大厅接口
     */
    @GET("/app/partner/sale/show/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<ArrayList<SaleLllmData>>> getSaleLllmList(@Query("saleType") String saleType);

    /**
     * 交易大厅购买接口
     */
    @Headers(BASE_HOST)
    @POST("/app/partner/sale/deal/buy")
    Observable<BaseResult<OrderData>> buyLllm(@Body RequestBody body);

    /**
     * 交易大厅出售接口
     */
    @Headers(BASE_HOST)
    @POST("/app/partner/sale/deal/sell")
    Observable<BaseResult<String>> sellLllm(@Body RequestBody body);

    /**
     * 获取许可证交易参数接口
     */
    @Headers(BASE_HOST)
    @POST("/app/permit/sale/param")
    Observable<BaseResult<BonusSaleParam>> getBonusParam();

    /**
     * 获取许可证交易说明
     */
    @GET("/app/permit/sale/introduction")
    @Headers(BASE_HOST)
    Observable<BaseResult<String>> getBonusInfo();

    /**
     * 获取许可证价格接口
     */
    @GET("/app/permit/sale/price")
    @Headers(BASE_HOST)
    Observable<BaseResult<BonusSaleData>> getSalePrice();

    /**
     * 发布许可证求购接口
     */
    @Headers(BASE_HOST)
    @POST("/app/permit/sale/record/buy")
    Observable<BaseResult<OrderData>> addBuyBonus(@Body RequestBody body);

    /**
     * 购买许可证接口
     */
    @Headers(BASE_HOST)
    @POST("/app/permit/sale/deal/buy")
    Observable<BaseResult<OrderData>> buyBonus(@Body RequestBody body);

    /**
     * 我的许可证发布列表接口
     */
    @GET("/app/permit/sale/my/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<ArrayList<BonusTradeData>>> getMyBonusList(@Query("saleType") int saleType);

    /**
     * 发布出售许可证接口
     */
    @Headers(BASE_HOST)
    @POST("/app/permit/sale/record/sell")
    Observable<BaseResult<java.lang.String>> addSoldBonus(@Body RequestBody body);

    /**
     * 许可证交易大厅接口
     */
    @GET("/app/permit/sale/show/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<ArrayList<BonusTradeData>>> getBonusMarket(@Query("saleType") int saleType);

    /**
     * 许可证出售交易接口
     */
    @Headers(BASE_HOST)
    @POST("/app/permit/sale/deal/sell")
    Observable<BaseResult<java.lang.String>> soldBonus(@Body RequestBody body);

    /**
     * 取消许可证交易接口
     */
    @Headers(BASE_HOST)
    @POST("/app/permit/sale/my/cancel")
    Observable<BaseResult<java.lang.String>> cancelBonusOrder(@Body RequestBody body);

    /**
     * 获取当前用户信息
     */
    @GET("/app/user/info")
    @Headers(BASE_HOST)
    Observable<BaseResult<AppUser>> getUser();

    /**
     * 获取支付渠道接口
     */
    @GET("/app/shopping/pay/channel")
    @Headers(BASE_HOST)
    Observable<BaseResult<ArrayList<OrderChannelData>>> getOrderChannel(@Query("type") String type,
                                                                        @Query("productId") long productId);

    /**
     * 支付渠道接口
     */
    @Headers(BASE_HOST)
    @POST("/app/shopping/pay/submit")
    Observable<BaseResult<OrderPayInfoData>> payOrderChannel(@Body RequestBody body);

    /**
     * 确认支付结果
     */
    @GET("/app/shopping/pay/confirm")
    @Headers(BASE_HOST)
    Observable<BaseResult<ConfirmPayData>> confirmPayResult(@Query("outTradeNo") String outTradeNo,
                                                            @Query("paymentChannel") String paymentChannel);

    /**
     * 订单购物车列表接口
     */
    @GET("/app/shopping/cart/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<ArrayList<OrderCartData>>> getShopCart(@Query("userDeliveryId") String userDeliveryId);

    /**
     * 购物车修改数量接口
     */
    @Headers(BASE_HOST)
    @POST("/app/shopping/cart/update")
    Observable<BaseResult<String>> updateShopCart(@Body RequestBody body);

    /**
     * 购物车删除接口
     */
    @Headers(BASE_HOST)
    @POST("/app/shopping/cart/delete")
    Observable<BaseResult<String>> delShopCart(@Body RequestBody body);

    /**
     * 加入购物车接口
     */
    @Headers(BASE_HOST)
    @POST("/app/shopping/cart/add")
    Observable<BaseResult<java.lang.String>> addCarOrder(@Body RequestBody body);

    /**
     * 提交购物车接口
     */
    @Headers(BASE_HOST)
    @POST("/app/shopping/order/cart/submit")
    Observable<BaseResult<OrderCartPayData>> submitShopCart(@Body RequestBody body);

    /**
     * 价格预览接口
     */
    @Headers(BASE_HOST)
    @POST("/app/shopping/order/preview")
    Observable<BaseResult<OrderPriceData>> getPriceView(@Body RequestBody body);

    /**
     * 实体店价格预览接口
     */
    @Headers(BASE_HOST)
    @POST("/app/entity/shop/preview")
    Observable<BaseResult<OrderPriceData>> getPriceEntityView(@Body RequestBody body);

    /**
     * 实体店二维码价格预览接口
     */
    @Headers(BASE_HOST)
    @POST("/app/entity/shop/qr/preview")
    Observable<BaseResult<OrderPriceData>> getPriceQrEntityView(@Body RequestBody body);

    /**
     * 拼单价格预览接口
     */
    @Headers(BASE_HOST)
    @POST("/app/shopping/merge/preview")
    Observable<BaseResult<OrderPriceData>> getJoinPriceView(@Body RequestBody body);

    /**
     * 发起拼单接口
     */
    @Headers(BASE_HOST)
    @POST("/app/shopping/merge/start")
    Observable<BaseResult<OrderData>> startOrderGroup(@Body RequestBody body);

    /**
     * 获取订单详情接口
     */
    @GET("/app/shopping/order/detail")
    @Headers(BASE_HOST)
    Observable<BaseResult<OrderData>> getOrderDetail(@Query("id") String id);

    /**
     * 获取商城订单列表
     */
    @GET("/app/shopping/order/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<GoodsOrderList>> getShopOrder(@Query("orderType") int orderType, @Query("status") String status,
                                                        @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取商城订单详情
     */
    @GET("/app/shopping/order/detail")
    @Headers(BASE_HOST)
    Observable<BaseResult<OrderShopData>> getShopOrderDetail(@Query("id") long id);

    /**
     * 获取订单数量
     */
    @GET("/app/shopping/order/mark/num")
    @Headers(BASE_HOST)
    Observable<BaseResult<OrderNumberData>> getOrderNumber();

    /**
     * 取消订单接口
     */
    @Headers(BASE_HOST)
    @POST("/app/shopping/order/cancel")
    Observable<BaseResult<String>> cancelOrder(@Body RequestBody body);

    /**
     * 完成订单接口
     */
    @Headers(BASE_HOST)
    @POST("/app/shopping/order/complete")
    Observable<BaseResult<String>> completeOrder(@Body RequestBody body);

    /**
     * 确认收货接口
     */
    @Headers(BASE_HOST)
    @POST("/app/shopping/order/received")
    Observable<BaseResult<String>> receivedOrder(@Body RequestBody body);

    /**
     * 申请退货接口
     */
    @Headers(BASE_HOST)
    @POST("/app/goods/return/add")
    Observable<BaseResult<String>> appleOrderReturn(@Body RequestBody body);

    /**
     * 取消退货接口
     */
    @Headers(BASE_HOST)
    @POST("/app/goods/return/cancel")
    Observable<BaseResult<String>> cancelOrderReturn(@Body RequestBody body);

    /**
     * 获取退货详情接口
     */
    @GET("/app/goods/return/detail")
    @Headers(BASE_HOST)
    Observable<BaseResult<GoodsReturnData>> getReturnDetail(@Query("orderId") long orderId);

    /**
     * 获取物流详情
     */
    @GET("/app/shopping/order/logistics/trace")
    @Headers(BASE_HOST)
    Observable<BaseResult<OrderDeliveryData>> getDeliveryList(@Query("oceanOrderId") long oceanOrderId);

    /**
     * 填写退货物流信息
     */
    @Headers(BASE_HOST)
    @POST("/app/goods/return/deliver")
    Observable<BaseResult<String>> deliveryReturn(@Body RequestBody body);

    /**
     * 用户购买订单接口
     */
    @Headers(BASE_HOST)
    @POST("/app/shopping/order/submit")
    Observable<BaseResult<OrderData>> sendOrder(@Body RequestBody body);

    /**
     * 提交礼品订单接口
     */
    @Headers(BASE_HOST)
    @POST("/app/shopping/order/gift/submit")
    Observable<BaseResult<OrderData>> sendGiftOrder(@Body RequestBody body);

    /**
     * 获取礼品领取详情
     */
    @GET("/app/shopping/order/gift/receive/detail")
    @Headers(BASE_HOST)
    Observable<BaseResult<OrderGiftDetail>> getGiftDetail(@Query("orderId") long orderId);

    /**
     * 买家添加订单留言
     */
    @Headers(BASE_HOST)
    @POST("/app/shopping/order/buyer/msg/add")
    Observable<BaseResult<String>> sendOrderMessage(@Body RequestBody body);

    /**
     * 查询用户收货地址列表接口
     */
    @GET("/app/user/delivery/my/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<ArrayList<AddressData>>> getAddress();

    /**
     * 默认用户收货地址接口
     */
    @GET("/app/user/delivery/my/default")
    @Headers(BASE_HOST)
    Observable<BaseResult<AddressData>> getDefaultAddress();

    /**
     * 新增用户收货地址接口
     */
    @Headers(BASE_HOST)
    @POST("/app/user/delivery/my/add")
    Observable<BaseResult<String>> addAddress(@Body RequestBody body);

    /**
     * 修改用户收货地址接口
     */
    @Headers(BASE_HOST)
    @POST("/app/user/delivery/my/update")
    Observable<BaseResult<String>> changeAddress(@Body RequestBody body);

    /**
     * 删除用户收货地址接口
     */
    @Headers(BASE_HOST)
    @POST("/app/user/delivery/my/delete")
    Observable<BaseResult<String>> delAddress(@Body RequestBody body);


    /**
     * 根据 userId 获取用户的信息接口
     */
    @GET("/app/user/persona")
    @Headers(BASE_HOST)
    Observable<BaseResult<UserInfoData>> getUserInfo(@Query("userId") long userId);

    /**
     * 注销账户接口
     */
    @POST("/app/user/logOff")
    @Headers(BASE_HOST)
    Observable<BaseResult<String>> accountOut(@Body RequestBody body);

    /**
     * 意见反馈接口
     */
    @Headers(BASE_HOST)
    @POST("/app/user/feedback")
    Observable<BaseResult<java.lang.String>> feedback(@Body RequestBody body);

    /**
     * 版本信息获取
     */
    @GET("/app/sys/version")
    @Headers(BASE_HOST)
    Observable<BaseResult<UpdateVersionData>> geVersion();

    /**
     * 修改用户信息接口
     */
    @Headers(BASE_HOST)
    @POST("/app/user/set/info")
    Observable<BaseResult<String>> setUserInfo(@Query("userName") String userName,
                                               @Query("sex") int sex,
                                               @Query("wxNo") String wxNo);

    /**
     * 修改用户头像接口
     */
    @Headers(BASE_HOST)
    @POST("/app/user/head/img")
    Observable<BaseResult<String>> setUserHead(@Query("headImg") String headImg);

    /**
     * 获取合伙人数量接口
     */
    @GET("/app/partner/number")
    @Headers(BASE_HOST)
    Observable<BaseResult<UserTeamNumData>> getPartnerNum();

    /**
     * 获取团队数量接口
     */
    @GET("/app/team/number")
    @Headers(BASE_HOST)
    Observable<BaseResult<UserTeamNumData>> getTeamNum();

    /**
     * 获取合伙人排行用户
     */
    @GET("/app/partner/top")
    @Headers(BASE_HOST)
    Observable<BaseResult<UserBaseData>> getPartnerTop();

    /**
     * 获取团队排行用户
     */
    @GET("/app/team/top")
    @Headers(BASE_HOST)
    Observable<BaseResult<UserBaseData>> getTeamTop();

    /**
     * 获取直接合伙人列表
     */
    @GET("/app/partner/direct/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<ArrayList<RecommendData>>> getPartnerDirect(@Query("page") int page);

    /**
     * 获取间接合伙人列表
     */
    @GET("/app/partner/indirect/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<ArrayList<RecommendData>>> getPartnerIndirect(@Query("directUserId") String directUserId);

    /**
     * 获取直接用户接口
     */
    @GET("/app/team/direct/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<ArrayList<RecommendData>>> getTeamDirect(@Query("page") int page);

    /**
     * 获取间接用户接口 directUserId
     */
    @GET("/app/team/indirect/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<ArrayList<RecommendData>>> getTeamIndirect(@Query("directUserId") String directUserId);

    /**
     * 获取所有间接用户接口
     */
    @GET("/app/team/indirect/all")
    @Headers(BASE_HOST)
    Observable<BaseResult<ArrayList<RecommendData>>> getTeamIndirect();


    /**
     * 查询当前用户任务收益列表
     */
    @GET("/app/my/value/task/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<TaskValuePageList>> getTaskList(@Query("pageNum") int pageNum);

    /**
     * 我的团队收益列表
     */
    @GET("/app/my/value/team/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<TaskValuePageList>> getTeamList(@Query("pageNum") int pageNum);

    /**
     * 获取许可证收益列表
     */
    @GET("/app/my/value/permit/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<TaskValuePageList>> getPermitList(@Query("pageNum") int pageNum);

    /**
     * 获取分红收益列表
     */

    @GET("/app/my/value/divvy/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<TaskValuePageList>> getBonusList(@Query("pageNum") int pageNum);

    /**
     * 获取系统配置
     */
    @GET("/app/sys/config")
    @Headers(BASE_HOST)
    Observable<BaseResult<SystemData>> getSystemConfig();

    /**
     * 获取首页全部商品接口
     */
    @GET("/app/product/list/all")
    @Headers(BASE_HOST)
    Observable<BaseResult<GoodsPageList>> getGoodsList(@Query("channel") String channel,
                                                       @Query("productTitle") String productTitle,
                                                       @Query("productCategory") String productCategory,
                                                       @Query("pageNum") int pageNum,
                                                       @Query("userId") String userId,
                                                       @Query("sortType") String sortType);

    /**
     * 获取商品详情接口
     */
    @GET("/app/product/detail")
    @Headers(BASE_HOST)
    Observable<BaseResult<GoodsDetailData>> getGoodsDetail(@Query("productId") long productId);

    /**
     * 按规格获取商品详情接口
     */
    @GET("/app/product/detail")
    @Headers(BASE_HOST)
    Observable<BaseResult<GoodsDetailData>> getGoodsDetailAgain(@Query("productId") long productId, @Query("specId") String specId);

    /**
     * 从购物车获取商品详情接口
     */
    @GET("/app/product/detail")
    @Headers(BASE_HOST)
    Observable<BaseResult<GoodsDetailData>> getGoodsDetailFormCart(@Query("productId") long productId, @Query("skuId") long skuId);

    /**
     * 获取全部评论列表接口
     */
    @GET("/app/product/comment/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<GoodsCommentPageList>> getGoodsComment(@Query("productId") long productId,
                                                                 @Query("pageNum") int pageNum,
                                                                 @Query("pageSize") int pageSize);

    /**
     * 获取订单评论详情接口
     */
    @GET("/app/product/comment/my/orderId")
    @Headers(BASE_HOST)
    Observable<BaseResult<GoodsCommentData>> getComment(@Query("orderId") long orderId);

    /**
     * 获取买家订单留言
     */
    @GET("/app/shopping/order/buyer/msg")
    @Headers(BASE_HOST)
    Observable<BaseResult<ArrayList<OrderMessageData>>> getBuyMessage(@Query("orderId") long orderId);

    /**
     * 获取卖家订单留言
     */
    @GET("/app/shopping/order/seller/msg")
    @Headers(BASE_HOST)
    Observable<BaseResult<ArrayList<OrderMessageData>>> getSellerMessage(@Query("orderId") long orderId);

    /**
     * 提交商品评论接口
     */
    @Headers(BASE_HOST)
    @POST("/app/product/comment/save")
    Observable<BaseResult<String>> sendComment(@Body RequestBody body);

    /**
     * 修改商品评论接口
     */
    @Headers(BASE_HOST)
    @POST("/app/product/comment/update")
    Observable<BaseResult<String>> updateComment(@Body RequestBody body);

    /**
     * 微信商品分享接口
     */
    @GET("/app/wx/mini/share")
    @Headers(BASE_HOST)
    Observable<BaseResult<String>> shareGoodsDetail(@Query("productId") long productId);

    /**
     * 微信评论分享接口
     */
    @GET("/app/wx/mini/share/comment")
    @Headers(BASE_HOST)
    Observable<BaseResult<String>> shareComment(@Query("productId") long productId, @Query("commentId") long commentId);

    /**
     * 获取商品推广码接口
     */
    @GET("/app/product/share/qr/code")
    @Headers(BASE_HOST)
    Observable<BaseResult<GoodsDetailQrData>> getGoodsQrShare(@Query("id") long productId, @Query("specId") String specId);

    /**
     * 获取实体店商品二维码
     */
    @GET("/app/entity/shop/product/qr/code")
    @Headers(BASE_HOST)
    Observable<BaseResult<GoodsDetailQrData>> getGoodsQrDetail(@Query("id") long id, @Query("specId") String specId);

    /**
     * 获取实体店拼单商品二维码
     */
    @GET("/app/entity/shop/product/merge/qr/code")
    @Headers(BASE_HOST)
    Observable<BaseResult<GoodsDetailQrData>> getJoinGoodsQrDetail(@Query("id") long id, @Query("specId") String specId);

    /**
     * 获取我的实体店列表
     */
    @GET("/app/entity/shop/my/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<GoodsPageList>> getEntityShops(@Query("status") String status,
                                                         @Query("productTitle") String productTitle,
                                                         @Query("pageNum") int pageNum);

    /**
     * 获取实体店铺信息
     */
    @GET("/app/entity/shop/detail")
    @Headers(BASE_HOST)
    Observable<BaseResult<EntityDetailData>> getEntityShopDetail();


    /**
     * 获取商城商品列表
     */
    @GET("/app/product/vShop/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<GoodsPageList>> getMallGoodsList(@Query("channel") String channel,
                                                           @Query("productTitle") String productTitle,
                                                           @Query("pageNum") int pageNum,
                                                           @Query("userId") String userId);

    /**
     * 获取实体店商品统计信息
     */
    @GET("/app/entity/shop/my/product/count")
    @Headers(BASE_HOST)
    Observable<BaseResult<GoodsManagerData>> getEntityShopsCount();

    /**
     * 实体店铺订单统计
     */
    @GET("/app/entity/shop/statistic/order")
    @Headers(BASE_HOST)
    Observable<BaseResult<EntityCountData>> getEntityOrderCount();

    /**
     * 获取实体订单列表
     */
    @GET("/app/entity/shop/inventory/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<GoodsOrderList>> getEntityOrder(@Query("orderType") int orderType,
                                                          @Query("status") String status,
                                                          @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 实体订单确认完成
     */
    @Headers(BASE_HOST)
    @POST("/app/entity/shop/inventory/complete")
    Observable<BaseResult<String>> receivedEntityOrder(@Body RequestBody body);

    /**
     * 门店财务账户
     */
    @GET("/app/shop/my/finance/account")
    @Headers(BASE_HOST)
    Observable<BaseResult<ShopAccountData>> getShopAccount();

    /**
     * 实体店铺提现账户
     */
    @GET("/app/entity/shop/finance/withdraw/account")
    @Headers(BASE_HOST)
    Observable<BaseResult<ShopAccountData>> getEntityShopAccount();

    /**
     * 更新实体店铺信息
     */
    @Headers(BASE_HOST)
    @POST("/app/entity/shop/update")
    Observable<BaseResult<java.lang.String>> updateEntityShop(@Body RequestBody body);

    /**
     * 获取推广商品列表
     */
    @GET("/app/my/recommend/product/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<GoodsPageList>> getAgentGoodsList(@Query("showFlag") String showFlag,
                                                            @Query("pageNum") int pageNum,
                                                            @Query("pageSize") int pageSize);

    /**
     * 修改推广商品信息
     */
    @Headers(BASE_HOST)
    @POST("/app/my/recommend/product/update")
    Observable<BaseResult<java.lang.String>> updateAgentGoods(@Body RequestBody body);

    /**
     * 获取实体店商品列表接口
     */
    @GET("/app/entity/shop/product/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<GoodsPageList>> getEntityBuyList(@Query("productTitle") String productTitle,
                                                           @Query("pageNum") int pageNum,
                                                           @Query("pageSize") int pageSize, @Query("zyTuan") String zyTuan);

    /**
     * 获取实体店商品详情接口
     */
    @GET("/app/entity/shop/product/detail")
    @Headers(BASE_HOST)
    Observable<BaseResult<GoodsDetailData>> getGoodsEntityDetail(@Query("productId") long productId);


    /**
     * 获取我的门店信息
     */
    @GET("/app/my/shop/detail")
    @Headers(BASE_HOST)
    Observable<BaseResult<ShopDetailData>> getShopDetail();

    /**
     * 根据门店 id 获取我的门店信息
     */
    @GET("/app/my/shop/detail")
    @Headers(BASE_HOST)
    Observable<BaseResult<ShopDetailData>> getMyShopDetail(@Query("shopId") long shopId);

    /**
     * 获取门店详情
     */
    @GET("/app/shop/info/detail")
    @Headers(BASE_HOST)
    Observable<BaseResult<ShopDetailData>> getShopDetail(@Query("shopId") long shopId);


    /**
     * 启用或停用实体店商品
     */
    @Headers(BASE_HOST)
    @POST("/app/entity/shop/entity/enable")
    Observable<BaseResult<java.lang.String>> changeEntityStatus(@Body RequestBody body);

    /**
     * 启用或停用门店商品
     */
    @Headers(BASE_HOST)
    @POST("/app/my/shop/product/enable")
    Observable<BaseResult<java.lang.String>> changeGoodsStatus(@Body RequestBody body);

    /**
     * 删除门店商品
     */
    @GET("/app/my/shop/delete")
    @Headers(BASE_HOST)
    Observable<BaseResult<java.lang.String>> deleteShopGoods(@Query("id") long id);

    /**
     * 获取今日成交数据
     */
    @GET("/app/wallet/todayDeal")
    @Headers(BASE_HOST)
    Observable<BaseResult<TodayDealData>> getTodayDeal();


    /**
     * 获取助手链接
     */
    @Headers(BASE_HOST)
    @POST("/app/pgy/userLogin")
    Observable<BaseResult<java.lang.String>> getHelperUrl();

    /**
     * 获取首页随机商品接口
     */
    @GET("/app/product/list/home/random")
    @Headers(BASE_HOST)
    Observable<BaseResult<ArrayList<GoodsData>>> getHomeMarket();

    /**
     * 获取系统任务图片列表
     */
    @GET("/app/admin/sys/img/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<PageList>> getSysTaskList(@Query("shopId") long shopId, @Query("pageNum") int pageNum);

    /**
     * 获取分享内容列表
     */
    @GET("/app/wx/share/content/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<List<Map<String, Object>>>> getShareContentList();

    /**
     * 获取系统任务列表
     */
    @GET("/app/sys/system/task/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<ArrayList<SystemTaskData>>> getSystemTaskList(@Query("shopId") long shopId);

    /**
     * 保存分享内容
     */
    @Headers(BASE_HOST)
    @POST("/app/wx/share/content/save")
    Observable<BaseResult<java.lang.String>> saveShareContent(@Body RequestBody body);

    /**
     * 获取系统任务分类
     */
    @GET("/app/sys/system/task/tab")
    @Headers(BASE_HOST)
    Observable<BaseResult<ArrayList<SystemTaskTab>>> getSystemTaskTab();

    /**
     * 任务时间
     */
    @GET("/app/sys/test")
    @Headers(BASE_HOST)
    Observable<BaseResult<String>> getSystemTest(@Query("time") long time);

    /**
     * 获取学习标识
     */
    @GET("/app/sys/learn/flag")
    @Headers(BASE_HOST)
    Observable<BaseResult<String>> getLearnFlag();

    /**
     * 获取系统任务
     */
    @GET("/app/sys/task")
    @Headers(BASE_HOST)
    Observable<BaseResult<ArrayList<SystemTaskData>>> getSystemTask();

    /**
     * 获取当天广告次数
     */
    @GET("/app/ad/same/day/num2")
    @Headers(BASE_HOST)
    Observable<BaseResult<AdNumData>> getAdNumber();

    /**
     * 获取新手任务列表
     */
    @GET("/app/task/rookie/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<ArrayList<TaskData>>> getRookieTask();

    /**
     * 提交指定任务接口
     *
     * @param body body
     */
    @POST("/app/task/specific/do")
    @Headers(BASE_HOST)
    Observable<BaseResult<String>> doSpecialTask(@Body RequestBody body);

    /**
     * 获取待管理任务列表
     */
    @GET("/app/manage/task/in/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<ArrayList<TaskWaitData>>> getTaskWaitList(@Query("pageNum") int pageNum);

    /**
     * 取消发布任务
     */
    @POST("/app/manage/task/edit")
    @Headers(BASE_HOST)
    Observable<BaseResult<java.lang.String>> cancelTaskWait(@Query("id") long id);

    /**
     * 答题提交接口
     *
     * @param body body
     */
    @Headers(BASE_HOST)
    @POST("/app/ad/answer")
    Observable<BaseResult<String>> doAnswerTask(@Body RequestBody body);


    /**
     * 学习答题记录接口
     *
     * @param body body
     */
    @Headers(BASE_HOST)
    @POST("/app/sys/learn/record")
    Observable<BaseResult<String>> doLearnAnswer(@Body RequestBody body);

    /**
     * 获取我发布的任务接口
     */
    @GET("/app/vxv/postSale/my")
    @Headers(BASE_HOST)
    Observable<BaseResult<TaskData>> getMyService();

    /**
     * 获取可抢任务接口
     */
    @GET("/app/vxv/postSale/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<ArrayList<TaskData>>> getServiceTaskList(@Query("pageNum") int pageNum);

    /**
     * 发布任务接口
     *
     * @param body body
     * @return 发布任务
     */
    @POST("/app/vxv/postSale")
    @Headers(BASE_HOST)
    Observable<BaseResult<OrderData>> addServiceTask(@Body RequestBody body);

    /**
     * 取消发布任务接口
     *
     * @param body body
     */
    @POST("/app/vxv/postSale/cancel")
    @Headers(BASE_HOST)
    Observable<BaseResult<String>> cancelServiceTask(@Body RequestBody body);

    /**
     * 确认已提交任务接口
     *
     * @param body body
     */
    @POST("/app/vxv/postSale/confirm")
    @Headers(BASE_HOST)
    Observable<BaseResult<String>> confirmServiceTask(@Body RequestBody body);

    /**
     * 拒绝任务接口
     *
     * @param body body
     */
    @POST("/app/vxv/postSale/rejected")
    @Headers(BASE_HOST)
    Observable<BaseResult<String>> rejectServiceTask(@Body RequestBody body);

    /**
     * 提交任务接口
     *
     * @param body body
     */
    @POST("/app/vxv/postSale/do")
    @Headers(BASE_HOST)
    Observable<BaseResult<String>> doServiceTask(@Body RequestBody body);

    /**
     * 任务进行中列表接口
     */
    @GET("/app/manage/task/process/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<PageList>> getTaskProcessList(@Query("pageNum") int pageNum, @Query("taskId") long taskId);

    /**
     * 任务通过列表接口
     */
    @GET("/app/manage/task/pass/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<PageList>> getTaskPassList(@Query("pageNum") int pageNum, @Query("taskId") long taskId);

    /**
     * 审核任务接口
     *
     * @param body body
     */
    @POST("/app/admin/sys/examine")
    @Headers(BASE_HOST)
    Observable<BaseResult<java.lang.String>> examineTask(@Body RequestBody body);


    /**
     * 任务审核接口
     */
    @Headers(BASE_HOST)
    @POST("/app/manage/task/audit")
    Observable<BaseResult<String>> postTaskAudit(@Query("id") String id,
                                                 @Query("mark") String mark,
                                                 @Query("remark") String remark);

    /**
     * 查询指定任务列表接口
     */
    @GET("/app/task/specific/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<ArrayList<TaskData>>> getSpecificTask();

    /**
     * 查询指定任务数量接口
     */
    @GET("/app/task/specific/count")
    @Headers(BASE_HOST)
    Observable<BaseResult<TaskNumberData>> getTaskNumber();

    /**
     * 查询指定任务模板接口
     */
    @GET("/app/task/specific/list/template")
    @Headers(BASE_HOST)
    Observable<BaseResult<ArrayList<TaskData>>> getTemplatesTask();

    /**
     * 获取指定任务可见的用户列表
     */
    @GET("/app/task/specific/user")
    @Headers(BASE_HOST)
    Observable<BaseResult<ArrayList<RecommendData>>> getSpecificUser(@Query("taskId") String taskId);

    /**
     * 发布指定任务接口
     *
     * @param body body
     * @return 指定任务
     */
    @POST("/app/task/specific/release")
    @Headers(BASE_HOST)
    Observable<BaseResult<OrderPayData>> releaseSpecialTask(@Body RequestBody body);

    /**
     * 提交新手任务接口
     *
     * @param body body
     */
    @POST("/app/task/rookie/do")
    @Headers(BASE_HOST)
    Observable<BaseResult<String>> doTaskRookie(@Body RequestBody body);

    /**
     * 提交新手任务接口
     *
     * @param body body
     */
    @Headers(BASE_HOST)
    @POST("/app/task/rookie/do")
    Observable<BaseResult<String>> doRookieTask(@Body RequestBody body);

    /**
     * 发布新手任务接口
     *
     * @param body body
     */
    @POST("/app/task/rookie/release")
    @Headers(BASE_HOST)
    Observable<BaseResult<String>> releaseRookieTask(@Body RequestBody body);

    /**
     * 获取当前新手任务接口
     */
    @GET("/app/task/rookie/my")
    @Headers(BASE_HOST)
    Observable<BaseResult<RookieTaskInfo>> getRookieTaskInfo();

    /**
     * 获取我的合伙人任务
     */
    @GET("/app/partner/task/my")
    @Headers(BASE_HOST)
    Observable<BaseResult<PartnerTaskInfo>> getMyPartnerTask();

    /**
     * 获取许可证账户
     */
    @GET("/app/permit/account")
    @Headers(BASE_HOST)
    Observable<BaseResult<UserPermitData>> getPermitAccount();

    /**
     * 文件上传
     *
     * @param requestBody 文件
     * @return 数据
     */
    @Headers(BASE_HOST)
    @POST("/app/aliyun/oss/uploadFile")
    Observable<BaseResult<java.lang.String>> upLoadFile(
            @Body RequestBody requestBody);


    /**
     * 提交系统任务
     */
    @Headers(BASE_HOST)
    @POST("app/sys/system/task/do")
    Observable<BaseResult<java.lang.String>> submitSystemTask(@Body RequestBody body);

    /**
     * 提交当前任务接口
     *
     * @param body body
     */
    @POST("/app/sys/doTask/add")
    @Headers(BASE_HOST)
    Observable<BaseResult<String>> doSystemTask(@Body RequestBody body);

    /**
     * 线上任务发布
     */
    @Headers(BASE_HOST)
    @POST("/app/sys/system/task/release")
    Observable<BaseResult<java.lang.String>> releaseTask(@Body RequestBody body);

    /**
     * 获取门店产品列表
     */
    @GET("/app/shop/product/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<GoodsPageList>> getShopsList(@Query("shopId") long shopId,
                                                       @Query("pageNum") int pageNum,
                                                       @Query("pageSize") int pageSize);

    /**
     * 获取我的门店商品列表
     */
    @GET("/app/my/shop/product/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<GoodsPageList>> getShopGoods(@Query("pageNum") int pageNum,
                                                       @Query("pageSize") int pageSize);

    /**
     * 根据门店 id 获取门店商品列表
     */
    @GET("/app/my/shop/product/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<GoodsPageList>> getShopGoodsList(@Query("shopId") long shopId,
                                                           @Query("pageNum") int pageNum,
                                                           @Query("pageSize") int pageSize);

    /**
     * 获取门店产品类型
     */
    @GET("/app/my/shop/product/category")
    @Headers(BASE_HOST)
    Observable<BaseResult<ShopCategoryData>> getShopCategory(@Query("id") Long id,
                                                             @Query("lvl") int lvl);

    /**
     * 导入选择的1688商品
     */
    @Headers(BASE_HOST)
    @POST("/app/my/shop/import/ocean")
    Observable<BaseResult<java.lang.String>> importGoods(@Body RequestBody body);

    /**
     * 获取1688商品选品库
     */
    @GET("/app/my/shop/ocean")
    @Headers(BASE_HOST)
    Observable<BaseResult<GoodsAliPageList>> getGoods1688(@Query("categoryId") long categoryId,
                                                          @Query("keyword") String keyword,
                                                          @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 检查1688商品
     */
    @GET("/app/my/shop/ocean/filter")
    @Headers(BASE_HOST)
    Observable<BaseResult<java.lang.String>> checkProduct(@Query("offerId") long offerId);

    /**
     * 获取货源商品鉴定
     */
    @GET("/app/product/comment/recommend/dian")
    @Headers(BASE_HOST)
    Observable<BaseResult<GoodsVerificationData>> getVerification(@Query("offerId") String offerId);

    /**
     * 获取门店推荐商品列表
     */
    @GET("/app/my/shop/recommend")
    @Headers(BASE_HOST)
    Observable<BaseResult<ArrayList<GoodsData>>> getShopRecommend(@Query("productId") long productId);

    /**
     * 修改门店信息
     */
    @Headers(BASE_HOST)
    @POST("/app/my/shop/update")
    Observable<BaseResult<java.lang.String>> updateShop(@Body RequestBody body);

    /**
     * 申请门店
     */
    @Headers(BASE_HOST)
    @POST("/app/my/shop/register")
    Observable<BaseResult<java.lang.String>> appleShop(@Body RequestBody body);

    /**
     * 申请实体店铺
     */
    @Headers(BASE_HOST)
    @POST("/app/entity/shop/register")
    Observable<BaseResult<java.lang.String>> appleEntityShop(@Body RequestBody body);

    /**
     * 注销门店
     */
    @POST("/app/my/shop/cancel")
    @Headers(BASE_HOST)
    Observable<BaseResult<java.lang.String>> shopLogout(@Query("code") String code);

    /**
     * 注销实体店
     */
    @POST("/app/entity/shop/cancel")
    @Headers(BASE_HOST)
    Observable<BaseResult<java.lang.String>> entityShopLogout(@Query("code") String code);

    /**
     * 门店保证金提现
     */
    @Headers(BASE_HOST)
    @POST("/app/shop/my/finance/withdraw/deposit")
    Observable<BaseResult<java.lang.String>> depositFinance();

    /**
     * 门店保证金订单
     */
    @Headers(BASE_HOST)
    @POST("/app/my/shop/deposit/order")
    Observable<BaseResult<OrderData>> payShopDeposit(@Body RequestBody body);

    /**
     * 实体店保证金订单
     */
    @Headers(BASE_HOST)
    @POST("/app/entity/shop/deposit/order")
    Observable<BaseResult<OrderData>> payEntityDeposit(@Body RequestBody body);

    /**
     * 获取门店流水列表
     */
    @GET("/app/shop/my/finance/wallet/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<PageIncomeList>> getShopIncomeList(
            @Query("type") String type,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize);

    /**
     * 获取实体店流水列表
     */
    @GET("/app/entity/shop/finance/wallet/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<PageIncomeList>> getEntityIncomeList(
            @Query("type") String type,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize);

    /**
     * 获取门店未读消息
     */
    @GET("/app/shop/message/unread/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<ArrayList<ShopMessageData>>> getShopMessagePush();

    /**
     * 获取门店消息列表
     */
    @GET("/app/shop/message/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<PageShopMessageList>> getShopMessageList(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize);

    /**
     * 获取门店消息详情
     */
    @GET("/app/shop/message/detail")
    @Headers(BASE_HOST)
    Observable<BaseResult<ShopMessageData>> getShopMessageDetail(@Query("id") long id);

    /**
     * 新建实体店订单接口
     */
    @Headers(BASE_HOST)
    @POST("/app/entity/shop/purchase/createOrder")
    Observable<BaseResult<OrderData>> sendEntityOrder(@Body RequestBody body);

    /**
     * 获取团购商品二维码
     */
    @GET("/app/shopping/group/product/qr")
    @Headers(BASE_HOST)
    Observable<BaseResult<GroupQrData>> getGroupQr(@Query("productId") long productId);

    /**
     * 团长列表
     */
    @GET("/app/shopping/group/leader/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<ArrayList<GoodsData>>> getGroupLeaderList();

    /**
     * 申请团购
     */
    @Headers(BASE_HOST)
    @POST("/app/shopping/group/apply/add")
    Observable<BaseResult<java.lang.String>> applyGroup(@Body RequestBody body);

    /**
     * 修改团长信息
     */
    @Headers(BASE_HOST)
    @POST("/app/shopping/group/leader/update")
    Observable<BaseResult<java.lang.String>> editGroupInfo(@Body RequestBody body);

    /**
     * 申请成为团长
     */
    @Headers(BASE_HOST)
    @POST("/app/shopping/group/leader/add")
    Observable<BaseResult<java.lang.String>> applyGroupInfo(@Body RequestBody body);

    /**
     * 获取我的团长信息
     */
    @GET("/app/shopping/group/leader/my/detail")
    @Headers(BASE_HOST)
    Observable<BaseResult<ApplyGroupData>> getLeaderInfo();

    /**
     * 获取团购详情
     */
    @GET("/app/shopping/group/buy/detail")
    @Headers(BASE_HOST)
    Observable<BaseResult<ApplyGroupData>> getGroupLeaderInfo(@Query("groupId") long groupId);

    /**
     * 获取团购申请列表
     */
    @GET("/app/shopping/group/apply/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<PageGroupList>> getGroupList(@Query("typeView") String type, @Query("pageNum") int pageNum);

    /**
     * 完成团购申请
     */
    @Headers(BASE_HOST)
    @POST("/app/shopping/group/apply/complete")
    Observable<BaseResult<java.lang.String>> completeGroupOrder(@Body RequestBody body);

    /**
     * 团购订单列表
     */
    @GET("/app/shopping/group/order/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<GoodsOrderList>> getGroupInfo(@Query("groupId") long groupId, @Query("pageNum") int pageNum);

    /**
     * 团购商品列表
     */
    @GET("/app/shopping/group/product/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<GoodsPageList>> getGroupProductList(@Query("pageNum") int pageNum, @Query("productTitle") String productTitle);

    /**
     * 团长手动完成订单
     */
    @Headers(BASE_HOST)
    @POST("/app/shopping/group/order/complete")
    Observable<BaseResult<java.lang.String>> completeGroup(@Body RequestBody body);

    /**
     * 团长申请退款
     */
    @Headers(BASE_HOST)
    @POST("/app/shopping/group/order/refund")
    Observable<BaseResult<java.lang.String>> refundGroup(@Body RequestBody body);

    /**
     * 系统任务添加
     */
    @Headers(BASE_HOST)
    @POST("/app/sys/task/add")
    Observable<BaseResult<java.lang.String>> addTask(@Body RequestBody body);

    /**
     * 图片上传
     */
    @Headers(BASE_HOST)
    @Multipart
    @POST("/app/aliyun/oss/uploadFile")
    Observable<BaseResult<java.lang.String>> upLoadImage(
            @Part List<MultipartBody.Part> file,
            @Query("compress") boolean compress);

    /**
     * 按类型上传图片
     */
    @Headers(BASE_HOST)
    @Multipart
    @POST("/app/aliyun/oss/uploadFile")
    Observable<BaseResult<java.lang.String>> upLoadImageType(
            @Part List<MultipartBody.Part> file,
            @Query("compress") boolean compress,
            @Query("type") String type);

    /**
     * 获取支持的快递渠道
     */
    @GET("/app/express/yunYang/checkChannel")
    @Headers(BASE_HOST)
    Observable<BaseResult<ArrayList<ExpressData>>> getExpressList(@Query("refundId") String refundId, @Query("userDeliveryId") long userDeliveryId);

    /**
     * 添加运单
     */
    @Headers(BASE_HOST)
    @POST("/app/express/yunYang/addBill")
    Observable<BaseResult<String>> sendExpress(@Body RequestBody body);

    /**
     * 追踪运单轨迹
     */
    @GET("/app/express/yunYang/trace")
    @Headers(BASE_HOST)
    Observable<BaseResult<OrderDeliveryData>> getTraceList(@Query("waybill") String waybill);

    /**
     * 取消运单
     */
    @Headers(BASE_HOST)
    @POST("/app/express/yunYang/cancelBill")
    Observable<BaseResult<String>> cancelPost(@Body RequestBody body);

    /**
     * 手机订单列表
     */
    @GET("/app/admin/vxv/order/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<MobileOrderList>> getMobileOrder(@Query("pageNum") int pageNum, @Query("distribute") String distribute);

    /**
     * 手机订单分配
     */
    @Headers(BASE_HOST)
    @POST("/app/admin/vxv/distribute/enable")
    Observable<BaseResult<String>> distributeMobile(@Body RequestBody body);

    /**
     * 取消手机订单
     */
    @Headers(BASE_HOST)
    @POST("/app/vxv/order/seller/cancel")
    Observable<BaseResult<String>> cancelPhoneOrder(@Body RequestBody body);

    /**
     * 确认手机订单
     */
    @Headers(BASE_HOST)
    @POST("/app/vxv/order/seller/confirm")
    Observable<BaseResult<String>> confirmOrder(@Body RequestBody body);

    /**
     * 手机订单列表
     */
    @GET("/app/vxv/order/seller/list")
    @Headers(BASE_HOST)
    Observable<BaseResult<GoodsOrderList>> getPhoneOrder(@Query("orderType") int orderType, @Query("status") String status,
                                                         @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 手机订单详情
     */
    @GET("/app/vxv/order/seller/detail")
    @Headers(BASE_HOST)
    Observable<BaseResult<OrderShopData>> getPhoneOrderDetail(@Query("id") long id);

    /**
     * 手机订单发货
     */
    @Headers(BASE_HOST)
    @POST("/app/vxv/order/seller/send")
    Observable<BaseResult<String>> deliveryPhoneOrder(@Body RequestBody body);

}
