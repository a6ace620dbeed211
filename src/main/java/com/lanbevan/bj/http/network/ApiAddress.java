/*
 * Collects the server endpoint paths the app calls as public static final strings, grouped by
 * feature under short headings, with paths under the app prefix. Nothing here builds requests or
 * joins a path to a host; callers read a constant and pass it along. Each field is a compile-time
 * constant, so javac copies its value into every class that reads it, and editing a path takes
 * effect only after those callers are recompiled. Several names share one path, so search by path
 * as well as by name before moving an endpoint.
 */
package com.lanbevan.bj.http.network;

/**
 * * 接口地址
 * *
 */
public class ApiAddress {
    // 系统
    public static final String GET_VERSION = "/app/sys/version";
    // 登录注册
    public static final String SEND_CMS_CODE = "/app/sms/send" ;
    // 发送注销验证码
    public static final String SEND_OUT_CODE = "/app/sms/cancel/code/send" ;
    // 注册接口
    public static final String REGISTER_PHONE = "/app/user/register" ;
    // 登录接口获取token
    public static final String LOGIN_GET_TOKEN = "/app/user/login" ;
    // 密码找回接口
    public static final String PASSWORD_RECOVERY = "/app/user/recovery" ;
    // 验证码登录
    public static final String LOGIN_BY_CODE = "/app/user/app/loginByCode" ;
    // 注销人账号
    public static final String LOGOUT_PHONE = "/app/user/logOff" ;

    // 用户信息
    public static final String GET_USER = "/app/user/info";

    // 发送帮助反馈意见
    public static final String SEND_FEEDBACK = "/app/user/feedback" ;
    // 系统公告
    public static final String GET_NOTICE = "/app/sys/notice" ;
    // 设置用户默认头像
    public static final String SET_INFO_HEAD = "/app/user/head/img";
    // 设置个人信息
    public static final String SET_INFO = "/app/user/set/info";
    // 获取个人简介
    public static final String GET_USERINFO = "/app/user/persona";
    // 热门用户
    public static final String GET_USER_HOT = "/app/user/hot";
    // 查询用户列表
    public static final String SEARCH_USER_LIST = "/app/user/list";
    // 获取二维码
    public static final String GET_CODE_URL = "/app/user/reset/qr";
    // 上传文件
    public static final String UPLOAD_IMAGE = "/app/aliyun/oss/uploadFile";

    // 申请认证
    public static final String AUTH_CERTIFY_APP = "/app/auth/certify";
    // 认证说明
    public static final String AUTH_DESCRIBE_APP = "/app/auth/describe";
    // 支付认证
    public static final String AUTH_CERTIFY_PAY = "/app/auth/certify/adaPay";
    // 绑定邀请码
    public static final String INVITATION_CODE = "/app/user/invitation/update";

    // 获取系统推送消息
    public static final String GET_MY_NOTIFY = "/app/sys/notify";
    /**
     * Same path as GET_MY_NOTIFY above, so both names reach one endpoint and have to be edited
     * together if it moves.
     */
    public static final String GET_SYS_NOTIFY = "/app/sys/notify";
    /**
     * Config and test sit beside notify under /app/sys, the system group also used by the version
     * and notice lookups.
     */
    public static final String GET_SYSTEM_CONFIG = "/app/sys/config";
    public static final String GET_SYSTEM_TEST = "/app/sys/test";
    // 问答任务
    public static final String DO_ANSWER_TASK = "/app/ad/answer";

    // 获取学习状态
    public static final String GET_LEARN_FLAG = "/app/sys/learn/flag";
    // 学习详情
    public static final String GET_RULES = "/app/sys/learn";
    // 提交学习答案
    public static final String DO_LEARN_ANSWER = "/app/sys/learn/record";

    // 获取今日打卡
    public static final String GET_AD_NUMBER2 = "/app/ad/same/day/num2";

    // 系统任务异常申诉
    public static final String APPEAL_DETAIL = "/app/my/appeal/result";

    // 系统任务异常申诉
    public static final String SUBMIT_APPEAL = "/app/my/appeal";

    // 获取申诉反馈
    public static final String GET_APPEAL_DETAIL = "/app/my/appeal/contact";

    // 合作伙伴交易
    public static final String GET_MY_SALE_LIST = "/app/partner/sale/my/record/list" ;
    /**
     * Differs from GET_MY_SALE_LIST only in the deal versus record segment after /my/.
     */
    public static final String GET_MY_DEAL_LIST = "/app/partner/sale/my/deal/list";
    /**
     * Publishing paths end in record/buy and record/sell, while BUY_LLLM and SELL_LLLM below end
     * in deal/buy and deal/sell, so the PUBLISH_ prefix alone separates the two pairs.
     */
    public static final String PUBLISH_BUY_LLLM = "/app/partner/sale/record/buy";
    public static final String PUBLISH_SELL_LLLM = "/app/partner/sale/record/sell";
    /**
     * Cancel sits under my/record, beside the user's own record list, not under deal.
     */
    public static final String CANCEL_SELL_LLLM = "/app/partner/sale/my/record/cancel";
    public static final String BUY_LLLM = "/app/partner/sale/deal/buy";
    public static final String SELL_LLLM = "/app/partner/sale/deal/sell";



    // 获取合作伙伴列表
    public static final String GET_PARTNER_LIST = "/app/admin/partner/list" ;
    /**
     * Admin partner switches and counters share /app/admin/partner/sys/; add and sub differ only
     * in the last segment.
     */
    public static final String SET_SYSTEM_FLAG = "/app/admin/partner/sys/enable";
    public static final String ADD_SYSTEM_NUMBER = "/app/admin/partner/sys/add" ;
    public static final String SUB_SYSTEM_NUMBER = "/app/admin/partner/sys/sub" ;
    /**
     * Despite the admin heading, the sale config and show paths live under /app/partner/sale/, not
     * /app/admin/.
     */
    public static final String GET_SALE_LLLM_PARAM = "/app/partner/sale/config/param" ;
    public static final String GET_SALE_LLLM_LIST = "/app/partner/sale/show/list";
    /**
     * SALE_PRICE belongs to the /app/permit/sale family used by the bonus constants further down,
     * not to partner sale.
     */
    public static final String SALE_PRICE = "/app/permit/sale/price";
    /**
     * Same path as ADD_TASK in the task group, so both names hit one endpoint.
     */
    public static final String ADD_SYSTEM_TASK = "/app/sys/task/add" ;

    // 获取直推间推列表
    public static final String GET_PARTNER_DIRECT = "/app/partner/direct/list" ;
    /**
     * Direct and indirect partner lists differ only in the direct or indirect segment, mirroring
     * the team lists below.
     */
    public static final String GET_PARTNER_INDIRECT = "/app/partner/indirect/list" ;
    /**
     * The remaining partner lookups all sit under /app/partner/.
     */
    public static final String GET_PARTNER_TOP = "/app/partner/top" ;
    public static final String GET_MY_LLLM_INFO = "/app/partner/my/info" ;
    public static final String GET_MY_LLLM = "/app/partner/my/lllm" ;
    public static final String GET_MY_PARTNER_TASK = "/app/partner/task/my" ;
    public static final String GET_PARTNER_NUMBER = "/app/partner/number" ;
    // 团队
    public static final String GET_TEAM_DIRECT = "/app/team/direct/list";
    /**
     * Team lists reuse /app/team, while GET_TEAM_LIST points to /app/my/value/team/list instead.
     */
    public static final String GET_TEAM_INDIRECT = "/app/team/indirect/list";
    public static final String GET_TEAM_LIST = "/app/my/value/team/list";
    public static final String GET_TEAM_NUMBER = "/app/team/number";
    public static final String GET_TEAM_TOP = "/app/team/top";
    /**
     * Same path as GET_TEAM_DIRECT, so these two names reach one endpoint.
     */
    public static final String GET_TUI_DIRECT = "/app/team/direct/list";
    /**
     * Unlike GET_TEAM_INDIRECT, which ends in indirect/list, this ends in indirect/all, so the two
     * indirect names are distinct endpoints.
     */
    public static final String GET_TUI_INDIRECT = "/app/team/indirect/all";
    // 获取商城商品
    public static final String GET_GOODS_LIST = "/app/product/list/all";
    /**
     * The mall list is a separate vShop path; GET_GOODS_LIST above points to list/all.
     */
    public static final String GET_MALL_GOODS_LIST = "/app/product/vShop/list";
    // 获取商品详情
    public static final String GET_GOODS_DETAIL = "/app/product/detail";
    // 获取首页商品
    public static final String GET_HOME_LIST = "/app/product/list/home/random";
    // 查询合作币活动
    public static final String GET_PERMIT_ACCOUNT = "/app/permit/account";
    /**
     * The introduction path sits under /app/permit/sale, shared with SALE_PRICE and the bonus
     * constants.
     */
    public static final String GET_PERMIT_INFO_1 = "/app/permit/sale/introduction";
    // 查询合合作币规则
    public static final String GET_PERMIT_LIST = "/app/my/value/permit/list";
    /**
     * Divvy and permit lists share /app/my/value/ with GET_TEAM_LIST and GET_TASK_LIST.
     */
    public static final String GET_DIVVY_LIST = "/app/my/value/divvy/list";

    // 分享任务需要
    public static final String SAVE_SHARE_CONTENT = "/app/wx/share/content/save";
    /**
     * Save and list share /app/wx/share/content/, differing only in the last segment.
     */
    public static final String GET_SHARE_CONTENT_LIST = "/app/wx/share/content/list";
    // 商品详情海报
    public static final String GET_GOODS_QR = "/app/product/share/qr/code";
    /**
     * The two entity shop QR paths differ by the merge segment; GET_GOODS_QR above is under
     * /app/product instead.
     */
    public static final String GET_GOODS_QR_DETAIL = "/app/entity/shop/product/qr/code";
    public static final String GET_JOIN_GOODS_QR_DETAIL = "/app/entity/shop/product/merge/qr/code";

    // 商品评论
    public static final String SAVE_ORDER_COMMENT = "/app/product/comment/save";
    /**
     * The comment group mixes /app/product/comment/ paths with two /app/wx/mini/share paths at its
     * end.
     */
    public static final String GET_ORDER_COMMENT = "/app/product/comment/my/orderId";
    public static final String UPDATE_ORDER_COMMENT = "/app/product/comment/update";
    public static final String GET_GOODS_COMMENT = "/app/product/comment/list";
    public static final String GET_GOODS_VERIFICATION = "/app/product/comment/recommend/dian";
    /**
     * Both share endpoints sit under /app/wx/mini/share; the comment variant adds a /comment
     * segment.
     */
    public static final String SHARE_GOODS_COMMENT = "/app/wx/mini/share/comment";
    public static final String SHARE_GOODS_DETAIL = "/app/wx/mini/share";

    // 订单预览与支付
    public static final String GET_ORDER_PREVIEW = "/app/shopping/order/preview";
    /**
     * CONFIRM_ORDER is /app/pay/confirm, outside the shopping tree, while CONFIRM_ORDER_RESULT is
     * /app/shopping/pay/confirm, so the similar names point to different endpoints.
     */
    public static final String CONFIRM_ORDER = "/app/pay/confirm";
    /**
     * Submit, confirm and channel share /app/shopping/pay/.
     */
    public static final String PAY_ORDER = "/app/shopping/pay/submit";
    public static final String CONFIRM_ORDER_RESULT = "/app/shopping/pay/confirm";
    public static final String ORDER_CHANNEL = "/app/shopping/pay/channel";
    /**
     * GET_HELPER sits under /app/pgy, apart from the payment paths around it.
     */
    public static final String GET_HELPER = "/app/pgy/userLogin";

    // 确认收货
    public static final String COMPLETE_SHOP_ORDER = "/app/shopping/order/complete";
    /**
     * Complete and cancel differ only in the last segment of /app/shopping/order/.
     */
    public static final String CANCEL_SHOP_ORDER = "/app/shopping/order/cancel";

    // 团购信息
    public static final String GET_LEADER_INFO = "/app/shopping/group/buy/detail";

    // 申请售后
    public static final String DELIVERY_SHOP_RETURN = "/app/goods/return/deliver";
    /**
     * Return deliver, cancel and add share /app/goods/return/, as does GET_RETURN_ORDER_DETAIL
     * further down.
     */
    public static final String CANCEL_ORDER_RETURN = "/app/goods/return/cancel";
    public static final String APPLY_ORDER_RETURN = "/app/goods/return/add";

    // 本月转赠热度
    public static final String GET_CAN_DONATE_HOT = "/app/user/donate/month/hot";
    /**
     * Submit shares /app/user/donate/ with the monthly hot lookup above.
     */
    public static final String SUBMIT_DONATE_HOT = "/app/user/donate/submit";

    // 购买订单
    public static final String BUY_ORDER = "/app/shopping/order/submit";
    /**
     * Merge preview and start share /app/shopping/merge/, while the order submit above is under
     * /app/shopping/order/.
     */
    public static final String GET_MERGE_PREVIEW = "/app/shopping/merge/preview";
    public static final String JOIN_GROUP_ENTITY = "/app/shopping/merge/start";

    // 获取订单列表
    public static final String GET_ORDER_LIST = "/app/shopping/order/list";
    /**
     * GET_SHOP_ORDER_DETAIL and ORDER_DETAIL carry the same path, so either name reaches one
     * endpoint.
     */
    public static final String GET_SHOP_ORDER_DETAIL = "/app/shopping/order/detail";
    public static final String ORDER_DETAIL = "/app/shopping/order/detail";
    /**
     * Received is a separate endpoint from COMPLETE_SHOP_ORDER, though both sit under
     * /app/shopping/order/.
     */
    public static final String RECEIVED_SHOP_ORDER = "/app/shopping/order/received";

    // 售后任务
    public static final String DO_SERVICE_TASK = "/app/vxv/postSale/do";
    /**
     * Every path in this service task group starts with /app/vxv/postSale.
     */
    public static final String CANCEL_SERVICE_TASK = "/app/vxv/postSale/cancel";
    public static final String CONFIRM_SERVICE_TASK = "/app/vxv/postSale/confirm";
    public static final String GET_SERVICE_LIST = "/app/vxv/postSale/list";
    public static final String GET_MY_SERVICE = "/app/vxv/postSale/my";
    /**
     * The bare prefix is itself an endpoint, and each other service path extends it by one
     * segment.
     */
    public static final String ADD_SERVICE_TASK = "/app/vxv/postSale";
    public static final String REJECT_SERVICE_TASK = "/app/vxv/postSale/rejected";

    // 评论留言
    public static final String GET_BUYER_MESSAGE = "/app/shopping/order/buyer/msg";
    /**
     * Buyer and seller messages differ by one segment, and SEND_MESSAGE extends the buyer path
     * with /add.
     */
    public static final String GET_SELLER_MESSAGE = "/app/shopping/order/seller/msg";
    public static final String SEND_MESSAGE = "/app/shopping/order/buyer/msg/add";

    // 获取推送列表
    public static final String GET_SHOP_MESSAGE_LIST = "/app/shop/message/list";
    /**
     * List and detail share /app/shop/message/, as does the unread/list path of GET_SHOP_PUSH
     * below.
     */
    public static final String GET_SHOP_MESSAGE_DETAIL = "/app/shop/message/detail";

    // 获取快递列表
    public static final String GET_EXPRESS_LIST = "/app/express/yunYang/checkChannel";
    /**
     * Every express path shares /app/express/yunYang/ and differs only in the action segment.
     */
    public static final String SEND_EXPRESS_ORDER = "/app/express/yunYang/addBill";
    public static final String CANCEL_POST_ORDER = "/app/express/yunYang/cancelBill";
    public static final String GET_TRACE_LIST = "/app/express/yunYang/trace";


    // 获取商家费用
    public static final String GET_SHOP_DETAIL = "/app/shop/info/detail";
    /**
     * The deposit order is under /app/my/shop, while the two fast-pay paths are under
     * /app/ada/pay.
     */
    public static final String PAY_SHOP_DEPOSIT = "/app/my/shop/deposit/order";
    /**
     * The bind path writes fastPay as one segment, while the confirm path splits it into fast/pay,
     * so the two are not siblings.
     */
    public static final String APPLY_FAST_BIND = "/app/ada/pay/fastPay/bind";
    public static final String CONFIRM_FAST_PAY = "/app/ada/pay/fast/pay/confirm";

    // 获取自引流列表
    public static final String GET_SHOP_GOODS = "/app/shop/product/list";
    /**
     * Category lives under /app/my/shop/product/, while the shop goods list above is under
     * /app/shop/product/.
     */
    public static final String GET_SHOP_CATEGORY = "/app/my/shop/product/category";


    // 获取商家推广商品
    public static final String GET_AGENT_GOODS = "/app/my/recommend/product/list";
    /**
     * List and update share /app/my/recommend/product/.
     */
    public static final String UPDATE_AGENT_GOODS = "/app/my/recommend/product/update";

    // 获取商家推送
    public static final String GET_SHOP_PUSH = "/app/shop/message/unread/list";

    // 店铺信息
    public static final String GET_SHOP = "/app/my/shop/detail";
    /**
     * Same path as GET_SHOP, so the two names reach one endpoint.
     */
    public static final String GET_MY_SHOP = "/app/my/shop/detail";
    /**
     * The remaining shop profile paths each extend /app/my/shop/ by one segment.
     */
    public static final String GET_SHOP_RECOMMEND = "/app/my/shop/recommend";
    public static final String UPDATE_SHOP = "/app/my/shop/update";
    public static final String LOGOUT_SHOP = "/app/my/shop/cancel";
    public static final String APPLY_SHOP = "/app/my/shop/register";
    /**
     * Finance paths share /app/shop/my/finance/, and add and deposit both end under withdraw/.
     */
    public static final String ADD_SHOP_WITHDRAW = "/app/shop/my/finance/withdraw/add";
    public static final String GET_SHOP_ACCOUNT_DETAIL = "/app/shop/my/finance/account";
    public static final String GET_SHOP_INCOME_LIST = "/app/shop/my/finance/wallet/list";
    public static final String DEPOSIT_SHOP_WITHDRAW = "/app/shop/my/finance/withdraw/deposit";

    // 获取抢单列表
    public static final String GET_TASK_LIST = "/app/my/value/task/list";
    // 获取系统任务列表
    public static final String GET_SYSTEM_TASK = "/app/sys/task";
    /**
     * The tab path is under /app/sys/system/task, not the /app/sys/task used by GET_SYSTEM_TASK.
     */
    public static final String GET_SYSTEM_TASK_TAB = "/app/sys/system/task/tab";

    // 售后消息
    public static final String GET_RETURN_ORDER_DETAIL = "/app/goods/return/detail";

    // 任务相关
    public static final String GET_TASK_NUMBER = "/app/task/specific/count";
    /**
     * Specific-task paths share /app/task/specific/, except DO_SPECIFIC_TASK, which uses
     * /app/specific/doTask/add.
     */
    public static final String GET_TASK_TEM = "/app/task/specific/list/template";
    public static final String GET_SPECIFIC_TASK = "/app/task/specific/list";
    public static final String GET_SPECIFIC_USER = "/app/task/specific/user";
    public static final String RELEASE_SPECIFIC_TASK = "/app/task/specific/release";
    /**
     * RELEASE_TASK goes to /app/sys/system/task/release, unlike RELEASE_SPECIFIC_TASK above.
     */
    public static final String RELEASE_TASK = "/app/sys/system/task/release";
    public static final String SUBMIT_SYSTEM_TASK = "app/sys/system/task/do";
    /**
     * DO_SPECIAL_TASK and DO_SPECIFIC_TASK have close names but different paths: task/specific/do
     * versus specific/doTask/add.
     */
    public static final String DO_SPECIAL_TASK = "/app/task/specific/do";
    public static final String DO_SPECIFIC_TASK = "/app/specific/doTask/add";
    /**
     * DO_SYSTEM_TASK uses /app/sys/doTask/add, the same doTask/add ending as DO_SPECIFIC_TASK.
     */
    public static final String DO_SYSTEM_TASK = "/app/sys/doTask/add";
    /**
     * Process, in and pass lists share /app/manage/task/, as do the edit path of CANCEL_TASK_WAIT
     * and POST_TASK_AUDIT below.
     */
    public static final String GET_TASK_PROCESS_LIST = "/app/manage/task/process/list";
    public static final String GET_TASK_WAIT = "/app/manage/task/in/list";
    public static final String GET_TASK_PASS_LIST = "/app/manage/task/pass/list";
    public static final String GET_SYSTEM_TASK_LIST = "/app/sys/system/task/list";
    /**
     * Same path as ADD_SYSTEM_TASK in the partner admin group.
     */
    public static final String ADD_TASK = "/app/sys/task/add";
    /**
     * Examine sits under /app/admin/sys/, shared with the image list of GET_SYS_TASK_LIST.
     */
    public static final String EXAMINE_TASK = "/app/admin/sys/examine";
    public static final String CANCEL_TASK_WAIT = "/app/manage/task/edit";

    // 获取预约新员
    public static final String GET_ROOKIE_TASK = "/app/task/rookie/list";
    /**
     * The rookie paths share /app/task/rookie/ and differ in the action segment, while
     * POST_TASK_AUDIT below belongs to /app/manage/task/.
     */
    public static final String DO_ROOKIE_TASK = "/app/task/rookie/do";
    public static final String GET_ROOKIE_TASK_INFO = "/app/task/rookie/my";
    public static final String RELEASE_ROOKIE_TASK = "/app/task/rookie/release";
    public static final String POST_TASK_AUDIT = "/app/manage/task/audit";

    // 系统任务图片列表
    public static final String GET_SYS_TASK_LIST = "/app/admin/sys/img/list";

    // 地址相关
    public static final String ADD_USER_ADDRESS = "/app/user/delivery/my/add";
    /**
     * Every address path sits under /app/user/delivery/my/ with a single action segment.
     */
    public static final String CHANGE_USER_ADDRESS = "/app/user/delivery/my/update";
    public static final String DEL_USER_ADDRESS = "/app/user/delivery/my/delete";
    public static final String GET_USER_ADDRESS = "/app/user/delivery/my/list";
    public static final String GET_DEFAULT_ADDRESS = "/app/user/delivery/my/default";

    // 购物车
    public static final String SUBMIT_SHOP_CART = "/app/shopping/order/cart/submit";
    /**
     * List, update, delete and add share /app/shopping/cart/, while cart submit and mark/num use
     * /app/shopping/order/.
     */
    public static final String GET_SHOP_CART = "/app/shopping/cart/list";
    public static final String UPDATE_SHOP_CART = "/app/shopping/cart/update";
    public static final String DEL_SHOP_CART = "/app/shopping/cart/delete";
    public static final String ADD_BUY_CAR = "/app/shopping/cart/add";
    public static final String GET_ORDER_NUMBER = "/app/shopping/order/mark/num";

    // 获取手机任务
    public static final String GET_ORDER_PHONE_LIST = "/app/vxv/order/seller/list";
    /**
     * Phone-task paths split between /app/task/vxv/ for list, release and submit, and
     * /app/vxv/order/seller/ for the seller actions.
     */
    public static final String APP_VIV = "/app/task/vxv/list";
    public static final String ADD_PHONE_TASK = "/app/task/vxv/release";
    public static final String BUY_PHONE_ORDER = "/app/task/vxv/order/submit";
    public static final String CANCEL_PHONE_ORDER = "/app/vxv/order/seller/cancel";
    /**
     * CONFIRM_SHOP_ORDER is a /app/vxv seller path, separate from COMPLETE_SHOP_ORDER under
     * /app/shopping/order.
     */
    public static final String CONFIRM_SHOP_ORDER = "/app/vxv/order/seller/confirm";
    public static final String DELIVERY_PHONE_ORDER = "/app/vxv/order/seller/send";
    // 设置系统任务
    public static final String DISTRIBUTE_MOBILE = "/app/admin/vxv/distribute/enable";
    /**
     * Distribute and the order list share /app/admin/vxv/, and the seller detail after them goes
     * back to /app/vxv/order/seller/.
     */
    public static final String GET_MOBILE_ORDER = "/app/admin/vxv/order/list";
    public static final String GET_PHONE_ORDER_DETAIL = "/app/vxv/order/seller/detail";

    // 注销实体店铺
    public static final String LOGOUT_ENTITY_SHOP = "/app/entity/shop/cancel";
    /**
     * Entity shop paths use /app/entity/shop/, but GET_MY_SHOP_GOODS, DELETE_MY_SHOP_GOODS and
     * CHANGE_GOODS_INFO here point to /app/my/shop/.
     */
    public static final String APPLY_ENTITY_SHOP = "/app/entity/shop/register";
    public static final String GET_ENTITY_SHOP = "/app/entity/shop/detail";
    public static final String GET_ENTITY_COUNT = "/app/entity/shop/my/product/count";
    public static final String GET_MY_SHOP_GOODS = "/app/my/shop/product/list";
    public static final String DELETE_MY_SHOP_GOODS = "/app/my/shop/delete";
    public static final String CHANGE_GOODS_INFO = "/app/my/shop/product/enable";
    public static final String CHANGE_ENTITY_INFO = "/app/entity/shop/entity/enable";
    public static final String GET_ENTITY_BUY = "/app/entity/shop/product/list";
    public static final String UPDATE_ENTITY_SHOP = "/app/entity/shop/update";
    public static final String BUY_ORDER_ENTITY = "/app/entity/shop/purchase/createOrder";

    /**
     * Entity goods and inventory paths share /app/entity/shop/, while the logistics trace is under
     * /app/shopping/order/.
     */
    public static final String GET_ENTITY_GOODS = "/app/entity/shop/my/list";
    public static final String GET_ENTITY_ORDER_LIST = "/app/entity/shop/inventory/list";
    public static final String GET_DELIVERY_LIST = "/app/shopping/order/logistics/trace";
    /**
     * Inventory completion pairs with the inventory list two lines up.
     */
    public static final String RECEIVED_ENTITY_ORDER = "/app/entity/shop/inventory/complete";

    /**
     * Bonus paths mirror the partner sale layout under /app/permit/sale/, with record/sell,
     * record/buy, deal/buy and deal/sell endings.
     */
    public static final String ADD_SOLD_BONUS = "/app/permit/sale/record/sell"; // 卖出福利
    public static final String CANCEL_BONUS_ORDER = "/app/permit/sale/my/cancel"; // 撤销福利订单
    public static final String ADD_BONUS_PARAM = "/app/permit/sale/param"; // 获取福利挂单参数
    /**
     * BUY_BONUS and ADD_BUY_BONUS differ only in deal versus record.
     */
    public static final String BUY_BONUS = "/app/permit/sale/deal/buy";
    public static final String ADD_BUY_BONUS = "/app/permit/sale/record/buy";
    public static final String SOLD_BONUS = "/app/permit/sale/deal/sell ";
    /**
     * Show list and my list sit side by side under /app/permit/sale/.
     */
    public static final String GET_BONUS_LIST = "/app/permit/sale/show/list";
    public static final String GET_BONUS_MY = "/app/permit/sale/my/list";


    /**
     * Entity preview and QR preview differ by the qr segment.
     */
    public static final String GET_ENTITY_PREVIEW = "/app/entity/shop/preview";
    public static final String GET_ENTITY_QR_PREVIEW = "/app/entity/shop/qr/preview";
    /**
     * GET_SHOP_ENTITY_DETAIL points to finance/withdraw/account under the entity shop.
     */
    public static final String GET_SHOP_ENTITY_DETAIL = "/app/entity/shop/finance/withdraw/account";
    public static final String GET_SHOP_ENTITY_INCOME_LIST = "/app/entity/shop/finance/wallet/list";
    public static final String ADD_SHOP_ENTITY_WITHDRAW = "/app/entity/shop/finance/withdraw/add";
    /**
     * Order statistics are the only /app/entity/shop/statistic/ path here.
     */
    public static final String GET_ENTITY_ORDER_STATISTIC = "/app/entity/shop/statistic/order";
    /**
     * Most paths in this run share /app/shopping/group/ and split by apply, order, leader and
     * product segments.
     */
    public static final String GET_GROUP_LIST = "/app/shopping/group/apply/list";
    public static final String ADD_GROUP_ENTITY = "/app/shopping/group/apply/add";
    public static final String GET_GROUP_INFO = "/app/shopping/group/order/list";
    public static final String COMPLETE_GROUP = "/app/shopping/group/apply/complete";
    public static final String GET_GROUP_LEADER_LIST = "/app/shopping/group/leader/list";
    /**
     * GROUP_COMPLETE ends under order/, while COMPLETE_GROUP above ends under apply/, so the two
     * swapped names are different endpoints.
     */
    public static final String GROUP_COMPLETE = "/app/shopping/group/order/complete";
    /**
     * PAY_ENTITY_DEPOSIT breaks the group run with an /app/entity/shop/deposit path, parallel to
     * PAY_SHOP_DEPOSIT under /app/my/shop.
     */
    public static final String PAY_ENTITY_DEPOSIT = "/app/entity/shop/deposit/order";
    public static final String APPLY_GROUP_INFO = "/app/shopping/group/leader/add";
    public static final String GET_GROUP_LEADER = "/app/shopping/group/leader/my/detail";
    public static final String EDIT_GROUP_INFO = "/app/shopping/group/leader/update";
    public static final String GET_GROUP_PRODUCT = "/app/shopping/group/product/list";
    public static final String GET_GROUP_QR = "/app/shopping/group/product/qr";
    /**
     * Refund sits under group/order/ beside GROUP_COMPLETE.
     */
    public static final String GROUP_REFUND_COMPLETE = "/app/shopping/group/order/refund";

    /**
     * Card bind, fast confirm and cash share /app/ada/pay/, and the wallet reads after them move
     * to /app/wallet/.
     */
    public static final String ADD_CARD = "/app/ada/pay/cash/bind";
    public static final String CONFIRM_FAST_CARD = "/app/ada/pay/fast/apply/confirm";
    public static final String WITHDRAW_CASH = "/app/ada/pay/cash";
    public static final String GET_WALLET_ACCOUNT = "/app/wallet/accounts";
    public static final String GET_WALLET_LIST = "/app/wallet/list";
    /**
     * The three shop import paths share /app/my/shop/ and each includes an ocean segment.
     */
    public static final String GET_SHOP_1688 = "/app/my/shop/ocean";
    public static final String IMPORT_SHOP_1688 = "/app/my/shop/import/ocean";
    public static final String GET_SHOP_FILTER = "/app/my/shop/ocean/filter";

    // 员工/股东持股
    public static final String GET_EMPLOYEE_INFO = "/app/employee/holder/info";
    /**
     * Employee paths share /app/employee/holder/ and stock paths /app/stock/holder/;
     * GET_YGQQ_DETAIL and BUY_YGQQ are employee paths.
     */
    public static final String GET_EMPLOYEE_STOCK_INFO = "/app/employee/holder/buy/info";
    public static final String GET_STOCK_INFO = "/app/stock/holder/info";
    public static final String GET_YGQQ_DETAIL = "/app/employee/holder/detail/list";
    public static final String BUY_YGQQ = "/app/employee/holder/buy/order";
    public static final String UPDATE_STOCK_INFO = "/app/stock/holder/info/update";
    public static final String GET_STOCK_DETAIL = "/app/stock/holder/detail/list";
    public static final String GET_STOCK_GOODS_DETAIL = "/app/stock/holder/product/info";
    /**
     * GET_GOODS_ENTITY_DETAIL is an entity shop product path, though it sits in the holder group.
     */
    public static final String GET_GOODS_ENTITY_DETAIL = "/app/entity/shop/product/detail";

    // 获取今日打卡
    public static final String GET_AD_NUMBER = "/app/ad/same/day/num";

    // 确认支付接口
    public static final String CONFIRM_SEND_PAY = "/app/ada/pay/sms/submit" ;
    /**
     * Month consume and today deal share /app/wallet/ with the wallet reads above.
     */
    public static final String GET_MONTH_CONSUME = "/app/wallet/month/consume" ;
    public static final String GET_TODAY_DEL = "/app/wallet/todayDeal" ;
    /**
     * The open id lookup sits under /app/shopping/pay/ada/, unlike the /app/ada/pay/ paths around
     * it.
     */
    public static final String GET_OPEN_ID = "/app/shopping/pay/ada/wx/openid" ;
    // 返回获取充值信息
    public static final String RECHARGE_INFO = "/app/ada/pay/recharge" ;
    // 返回获取提现信息
    public static final String WITHDRAW_INFO = "/app/ada/pay/cash/info" ;
    /**
     * Unbind extends the /app/ada/pay/cash/ prefix also used by WITHDRAW_INFO, WITHDRAW_IDENTITY
     * and WITHDRAW_MSG.
     */
    public static final String CANCEL_CARD = "/app/ada/pay/cash/unbind" ;
    /**
     * Gift submit and receive detail share /app/shopping/order/gift/.
     */
    public static final String ADD_SEND_GIF = "/app/shopping/order/gift/submit" ;
    public static final String GET_GIF_DETAIL = "/app/shopping/order/gift/receive/detail" ;
    public static final String WITHDRAW_IDENTITY = "/app/ada/pay/cash/certId" ;
    public static final String WITHDRAW_MSG = "/app/ada/pay/cash/hot/msg" ;
    /**
     * LAST_MONTH is the only /app/income/ path in this class.
     */
    public static final String LAST_MONTH = "/app/income/last/month" ;

}
