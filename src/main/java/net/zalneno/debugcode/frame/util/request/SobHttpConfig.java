/*
 * Holds the compile-time constants for the app's HTTP layer. These are three host roots, endpoint
 * URLs made by appending a path to BASE_URL, and the int and String codes that go with those
 * endpoints. The class has no methods and no mutable state, and each member is public static
 * final. Each URL built from BASE_URL plus a literal is itself a constant expression, so Java
 * inlines these values into the classes that read them. Those classes must be recompiled to pick
 * up a changed root.
 */
package net.zalneno.debugcode.frame.util.request;

/**
 * Constants holder only: nothing here is instance state, and the sections below group endpoints by
 * their path prefix (member/, conversion/, red/, one/ and so on), each followed by the int codes
 * used with them.
 */
public class SobHttpConfig {

    public static final String BASE_URL = "http://intf.backend.example/";
    /**
     * A complete upload address on a separate host rather than a prefix; no other constant in this
     * class is built from it.
     */
    public static final String IMAGE_LOAD_URL = "http://image.backend.example/imgmgr/upload.do";
    /**
     * A separate download root; unlike BASE_URL, no endpoint in this class is concatenated onto
     * it, so changing it affects only the code that reads it directly.
     */
    public static final String SOB_DOWNLOAD_URL = "http://www.download.example/";

    /**
     * The one result code defined here, with the value 1; this class never compares anything
     * against it.
     */
    public static final int SUCCESS_RESULT = 1;

    /**
     * Plain identifier strings that are not joined to BASE_URL or any other root, so they travel
     * independently of the endpoint constants.
     */
    public static final String APPID = "YOUR_APP_ID";
    /**
     * Kept next to APPID as a second standalone identifier; like APPID it has no relation to the
     * URL roots above.
     */
    public static final String SplashPosID = "YOUR_SPLASH_POS_ID";

    /**
     * The first endpoint built by concatenation; its value is resolved at compile time because
     * both operands are constants.
     */
    public static final String LOGIN = BASE_URL + "member/login.do";
    /**
     * One SMS endpoint serves two flows, and the caller tells them apart with VILIDATE_TYPE_REG
     * (1) or VILIDATE_TYPE_FORGET (2), defined just below.
     */
    public static final String GET_VILIDATE_CODE = BASE_URL + "member/sms.do";
    /**
     * Registration endpoint; pairs with GET_VILIDATE_CODE called with type 1.
     */
    public static final String REGISTER = BASE_URL + "member/reg.do";
    /**
     * The two type values differ, so one request field to the shared SMS endpoint can carry either
     * purpose without ambiguity.
     */
    public static final int VILIDATE_TYPE_REG = 1; // 注册类型
    /**
     * Goes with FORGET_PWD below in the same way that VILIDATE_TYPE_REG goes with REGISTER.
     */
    public static final int VILIDATE_TYPE_FORGET = 2;// 找回密码类型
    /**
     * Password recovery endpoint under the same member/ prefix as login and register; it pairs
     * with GET_VILIDATE_CODE called with type 2.
     */
    public static final String FORGET_PWD = BASE_URL + "member/find.do";
    // 更新新闻时候的收藏积分
    public static final String GET_NEWS_SCORE = BASE_URL + "news/getnewsscore.do";
    // 会员扩展信息
    public static final String GET_MEMBER_INFO_TYPE = BASE_URL + "member/allext.do";
    // 获取广告列表
    public static final String GET_AD_LIST = BASE_URL + "ad/list.do";
    // 根据位置获取地区
    public static final String FIND_AREAID_LOCATION = BASE_URL + "updemap/findarea.do";
    // 获取欢乐抢活动列表的数据
    public static final String HAPPY_GRAB_LIST = BASE_URL + "grabprofit/grabprofitlist.do";
    // 某个广告已经被别人抢了的列表
    public static final String GRABED_LIST = BASE_URL + "grabprofit/grabusersbyad.do";
    // 抢红包
    public static final String GRAB_PACKET = BASE_URL + "grabprofit/grab.do";
    // 摇一摇抽奖
    public static final String DO_SHAKE = BASE_URL + "rock/rock.do";
    // 看广告之前获取积分
    public static final String GRAB_SCORE = BASE_URL + "grabprofit/getredscore.do";
    // 摇一摇页面数据
    public static final String SHAKE_INDEX_DATA = BASE_URL + "rock/index.do";
    // 用奖品
    public static final String USE_GIFT = BASE_URL + "rock/useaward.do";
    // 奖品列表
    public static final String MINE_GIFT_LIST = BASE_URL + "rock/getawardlist.do";
    // 购买积分兑换豆豆
    public static final String BUY_SHAKE_CHANGE = BASE_URL + "rock/deposit.do";
    // 乐生活列表
    public static final String GET_STORE_INDEX_LIST_DATA = BASE_URL + "store/getall.do";
    // 兑换中心
    public static final String GET_EXCHANGE_LIST = BASE_URL + "conversion/conversionlist.do";
    // 积分明细
    public static final String SCORES_STREAM = BASE_URL + "member/scoredetail.do";
    //获得share app的分数
    public static final String SHARE_SCORE = BASE_URL + "share/share.do";
    //更换分享文字
    public static final String CHANGE_CONTENT = BASE_URL + "share/changecontent.do";
    // 酒店 KTV 马杀鸡等类型接口
    public static final String STORE_CATE = BASE_URL + "store/getcate.do";
    // 店铺信息
    public static final String STORE_INFO = BASE_URL + "store/getmode.do";
    // 话题列表接口
    public static final String STORE_DISCUSS_LIST = BASE_URL + "store/getshopstorecomment.do";
    // 添加话题
    public static final String STORE_DISCUSS = BASE_URL + "store/addshopstorecomment.do";
    // 赞一下 踩一下
    public static final String STORE_ZAN = BASE_URL + "store/savelikeandunlike.do";
    // 店铺扫描二维码
    public static final String SCAN_QR_CODE = BASE_URL  + "store/scanstoretwocode.do";
    //报名参加活动
    public static final String LOCAL_ACTIVE_JOIN = BASE_URL + "activity/applyactivity.do";
    //我参加的活动
    public static final String MINE_ACTIVE = BASE_URL + "member/memberactivity.do";
    //获取全部活动的数据
    public static final String LOCAL_ACTIVE_LIST = BASE_URL + "activity/activitylist.do";
    //文化活动的评论列表
    public static final String LOCAL_ACTIVE_DISCUSS_LIST =BASE_URL + "activity/activitycomment.do";
    /**
     * An int among the activity-comment URLs rather than a URL; its value 120 is the only size
     * constant in the class, and changing it does not alter any endpoint string.
     */
    public static final int ACTIVE_DISCCUSS_SIZE = 120;
    //评论活动
    public static final String LOCAL_ACTIVE_DISCUSS = BASE_URL + "activity/sendactivitycomment.do";
    //左下角分享
    public static final String ACTIVE_SHARE = BASE_URL+"jsp/shareActivity/shareActivity40.html?shareActivityId=@&shareActivityName=@";
    // 获取活动详细信息
    public static final String LOCAL_ACTIVE_INFO = BASE_URL + "activity/activitydetails.do";
    //获取某一个店铺的优惠信息
    public static final String EXPENSE_INFO = BASE_URL + "consume/getconsumeticketdetail.do";
    //会员除了粉丝之外的团队数量查看
    public static final String MEMBER_BASE = BASE_URL + "member/memberbase.do";
    //会员邀请人信息
    public static final String MEMBER_INVITER = BASE_URL + "member/memberinviter.do";
    //随机邀请人
    public static final String RANDOM_INVITER = BASE_URL + "member/randominviter.do";
    //粉丝的数量与情况
    public static final String MEMBER_FANS = BASE_URL + "member/memberfans.do";
    //邀请id的分享，如邀请码或者是相关数据的分享
    public static final String MEMBERS_SHARE = BASE_URL + "member/membershare.do";
    // 会员等级的地址
    public static final String MEMBER_LEVEL = BASE_URL + "member/memberlevel.do";
    // 个人信息修改
    public static final String UPDATE_MEMBER_INFO = BASE_URL + "member/updatememberext.do";
    // 获取个人信息
    public static final String GET_MEMBER_INFO = BASE_URL + "member/memberext.do";
    // 获取用户的滑过的金币
    public static final String GET_USER_TOTAL_SCORE = BASE_URL + "conversion/getusertotalscore.do";
    //分享新闻
    public static final String SHARE_NEWS = BASE_URL + "news/newsshare.do";
    // 提交反馈
    public static final String SUGGESTION = BASE_URL + "member/addfeedback.do";
    // 粉丝收益规则
    public static final String FANS_COLLECT_RULE = BASE_URL + "jsp/whtml/fans_profit.html";
    // 粉丝问题
    public static final String QUESTION_RULE = BASE_URL + "jsp/whtml/fans_question.html";
    // 粉丝规则
    public static final String FANS_RULE = BASE_URL + "jsp/whtml/fans_rule.html";
    //单张图片和公告的列表
    public static final String GET_AD_IMAGE_AND_NOTE = BASE_URL + "conversion/getadimageandnote.do";
    //积分兑换中的类别选择
    public static final String GET_CATEGORY = BASE_URL + "conversion/getcategory.do";
    // 公告的接口
    public static final String GET_NOTICE = BASE_URL + "conversion/getadimageandnote.do";
    // 商品的详细信息
    public static final String GET_EXCHANGE_DETAIL = BASE_URL + "conversion/conversiondetail.do";
    // 获取默认的收货地址
    public static final String GET_DEFAULT_ADDRESS = BASE_URL + "conversion/getdefaultshopaddress.do";
    // 获取所有的收货地址
    public static final String GET_ALL_ADDRESS = BASE_URL + "conversion/getallshopadrressbyuserid.do";
    // 获取区域
    public static final String GET_ADDRESS_AREA = BASE_URL + "conversion/getadrrarea.do";
    // 保存收货地址
    public static final String SAVE_NEW_ADDRESS = BASE_URL + "conversion/saveshopaddress.do";
    // 修改收货地址
    public static final String UPDATE_ADDRESS = BASE_URL + "conversion/updshopadrress.do";
    // 删除收货地址
    public static final String DELETE_ADDRESS = BASE_URL + "conversion/delshopaddress.do";
    // 设置默认地址
    public static final String SET_DEFAULT_ADDRESS = BASE_URL + "conversion/setdefaultshopaddrres.do";
    // 设置获取 发送 获取全部商品的评论
    public static final String NEW_PRODUCT_COMMENT = BASE_URL + "conversion/addproductcomment.do";
    /**
     * Read-side partner of NEW_PRODUCT_COMMENT; the single comment above covers both, and both sit
     * under conversion/ with the other exchange and order endpoints.
     */
    public static final String GET_PRODUCT_COMMENT = BASE_URL + "conversion/getproductcomment.do";
    // 提货界面
    public static final String UPDATE_ORDER_WAIT = BASE_URL + "conversion/updwaitgetgoods.do";
    // 创建订单
    public static final String CREATE_ORDER = BASE_URL + "conversion/createorder.do";
    // 获取我的订单列表
    public static final String GET_MY_ORDERS = BASE_URL + "conversion/getmyorders.do";
    // 获取订单详情
    public static final String GET_ORDER_DETAIL = BASE_URL + "conversion/getmyorderdetail.do";
    // 实物商品删除订单
    public static final String DEL_MY_ORDER = BASE_URL + "conversion/delmyorder.do";
    // 取消订单
    public static final String CANCEL_MY_ORDER = BASE_URL + "conversion/cancelmyorder.do";
    // 确认收货
    public static final String CONFIRM_GET_GOODS = BASE_URL + "conversion/comfirmgetgoods.do";
    // 申请退货
    public static final String REFUND_APPLY = BASE_URL + "conversion/refundapply.do";
    // 获取积分规则
    public static final String GET_CLUB = BASE_URL + "club/club.do";
    // 红包界面
    public static final String RED_PACKAGE = BASE_URL + "red/index.do";
    // 红包参与用户列表接口
    public static final String CASH_LOTTERY_JOIN_LIST = BASE_URL + "red/redpacketjoinlist.do";
    // 代金券列表
    public static final String MY_LUCKY_TICKET_LIST = BASE_URL + "red/getmemberbuyjuanlist.do";
    // 现金券列表接口
    public static final String LUCKY_DRAW_LIST = BASE_URL + "red/categorylist.do";
    // 现金券详情
    public static final String LUCKY_DRAW_DETAIL = BASE_URL + "red/redpacketdetail.do";
    // 现金券下注购买
    public static final String LUCKY_DRAW_STAKE = BASE_URL + "red/redpacketbuy.do";
    // 红包上期获奖名单
    public static final String RED_PACKAGE_WINED_LIST = BASE_URL + "red/lasttimelist.do";
    // 关于现金券的说明
    public static final String RED_PACKAGE_RULE = BASE_URL + "html/redpacket.html";
    // 现金券刮奖令牌
    public static final String GET_TOKEN_LOTTERY = BASE_URL + "red/drawredpacketpwd.do";
    // 获取刮奖权
    public static final String GET_TOKEN_LOTTERY_JOIN_LIST = BASE_URL + "red/getredpacketpwddetaillist.do";
    // 现金券中奖名单
    public static final String WINED_NOTICE = BASE_URL + "red/getredpacketawardlist.do";
    // 提交提现
    public static final String CASH = BASE_URL + "member/drawcash.do";
    // 获取提现的列表
    public static final String CASH_NOTE_LIST = BASE_URL + "member/darwcashlist.do";
    // 提现规则
    public static final String CASH_RULE = BASE_URL + "/html/drawcash.html";
    // 排行榜数据
    public static final String RANK_LIST = BASE_URL + "ranking/ranking.do";
    // 主页广告领取 积分分享好友 填写邀请码
    public static final String COLLECT_SCORE = BASE_URL + "userscore/execute.do";
    /**
     * Every COLLECT_SCORE_* value names a kind of score grant sent to the single COLLECT_SCORE
     * endpoint above. The values run consecutively from 1 to 7 and no two are equal, so a new kind
     * needs a number outside that range.
     */
    public static final int COLLECT_SCORE_AD_LIST = 1;
    /**
     * Type 2 is the news case of the shared score endpoint; the list kept between 1 and 7 must
     * stay free of duplicates.
     */
    public static final int COLLECT_SCORE_NEWS = 2;
    /**
     * Type 3 is the index-ad case; it is kept separate from type 1, the ad-list case, so the two
     * grants can be told apart.
     */
    public static final int COLLECT_SCORE_INDEX_AD = 3;
    /**
     * Type 4 is the app-share case; SHARE_SCORE higher up is a different endpoint and does not
     * take these codes.
     */
    public static final int COLLECT_SCORE_SHARE_APP = 4;
    /**
     * Types 5 and 6 form a pair: 5 for filling in an invite code and 6 for being the one invited.
     */
    public static final int COLLECT_SCORE_WRITE_INVIDER = 5;//填写邀请码类型
    /**
     * Distinct from 5 even though both concern invitations, so each side of an invite maps to its
     * own grant.
     */
    public static final int COLLECT_SCORE_BE_INVIDER = 6;
    /**
     * The highest code in the group, used with the BIG_AD_* endpoints defined further down.
     */
    public static final int COLLECT_SCORE_BIG_AD = 7;
    // 检查版本更新
    public static final String CHECK_NEW_VERSON = BASE_URL + "release/release.do";
    // 查看活动结果
    public static final String RANK_RULE = BASE_URL + "jsp/ranking/activity.jsp";
    // 获取到账金额提现记录
    public static final String CASH_LIST = BASE_URL + "grabprofit/getlocalbalancedetail.do";
    // 广告推荐页面
    public static final String WELCOME_AD = BASE_URL + "ad/welcome/img.do";
    // 第三方头像上传
    public static final String MODIFY_HEADIMG = BASE_URL + "member/modifyheadimg.do";
    // 修改昵称
    public static final String MODIFY_NICK_NAME = BASE_URL + "member/modifynickname.do";
    // 修改真实姓名
    public static final String MODIFY_REAL_NAME = BASE_URL + "member/modifyname.do";
    // 修改支付宝
    public static final String MODIFY_ALIPAY = BASE_URL + "member/modifyalipay.do";
    // 修改密码
    public static final String MODIFY_PASSWORD = BASE_URL + "member/modifypwd.do";
    //上传当前用户信息
    public static final String SET_USER_LOCATION = BASE_URL + "updemap/updemap.do";
    //获取本地经纪人余额的信息
    public static final String LOCAL_BALANCE = BASE_URL + "grabprofit/getlocalbalance.do";
    // 推送文章的评论
    public static final String PUSH_NEWS_COMMENT = BASE_URL + "news/addnewscomments.do";
    // 获取文章的评论列表
    public static final String GET_NEWS_COMMENTS = BASE_URL + "news/getnewscomment.do";
    // 获取购买凭证列表数据
    public static final String EXPENSE_INDEX_DATA = BASE_URL + "consume/index.do";
    // 获取优惠券详情
    public static final String EXPENSE_TICKET_INFO = BASE_URL + "consume/getconsumeticketdetail.do";
    // 购买现金券
    public static final String JOIN_RED_PACKAGE = BASE_URL + "red/buy.do";
    // 我购买的现金券列表
    public static final String MINE_JOIN_RED_PACKAGE_NOTE = BASE_URL + "red/buylist.do";
    // 现金列表详情
    public static final String MINE_JOIN_RED_PACKAGE_NOTE_DETAIL = BASE_URL + "red/buylistdetail.do";
    // 新的读书+1
    public static final String ADD_NEWS_PV = BASE_URL + "news/updateNewsReadTotal.do";
    // 获取新闻数据
    public static final String GET_NEWS_LIST_DATA = BASE_URL + "news/newslist.do";
    // 购买优惠券
    public static final String BUY_EXPENSE = BASE_URL + "consume/createorder.do";
    // 确认购买成功
    public static final String SELECT_EXPENSE_ORDER = BASE_URL + "consume/queryorderstatus.do";
    //我的凭证列表
    public static final String MY_EXPENSE_LIST = BASE_URL + "consume/getmemberconsumeticketlist.do";

    /**
     * Member list of red/ purchases; MY_DRAW_DETAIL below fetches one entry of the same kind.
     */
    public static final String MY_DRAW_LIST = BASE_URL + "red/getmemberbuylist.do";

    /**
     * Detail partner of MY_DRAW_LIST, sharing its red/ prefix and getmemberbuy naming.
     */
    public static final String MY_DRAW_DETAIL = BASE_URL + "red/getmemberbuydetailinfo.do";
    //我的广告商的凭证
    public static final String MINE_EXPENSE_LIST = BASE_URL + "consume/getmemberconsumeticketlist.do";
    // 幸运购参与列表
    public static final String MINE_CROWDFUN_LIST = BASE_URL + "member/getonememberjoinlist.do";
    // 幸运购详情
    public static final String MINE_CROWDFUN_BUY_DETAIL = BASE_URL + "member/getonememberjoindetail.do";
    // 幸运购晒单
    public static final String MINE_CROWDFUN_SHARE_ORDER = BASE_URL + "member/oneshare.do";
    // 幸运购领奖
    public static final String GET_MINE_CROWDFUN_WINED = BASE_URL + "member/drawonememberaward.do";
    // 会员自己凭证的状态
    public static final int MINE_EXPENSE_STATUS_CAN_USE = 0; // 可用
    /**
     * The member voucher states run 0, 1 and 2. They match the values of EXPENSE_NO_USE,
     * EXPENSE_ALREADY_USE and EXPENSE_OUT_DATE below, so a value taken from one set reads the same
     * in the other.
     */
    public static final int MINE_EXPENSE_STATUS_ALREADY_USE = 1; // 已使用
    /**
     * State 2 closes the range; no constant here sits above it for member vouchers.
     */
    public static final int MINE_EXPENSE_STATUS_OUT_DATE = 2; // 过期
    // 支付方式
    public static final int PAY_OF_WECHAT = 1;
    /**
     * Payment codes run from 1 to 4 with no constant for 0, so 0 names no payment method in this
     * class.
     */
    public static final int PAY_OF_ALIPAY = 2;
    /**
     * Card payment is 3, between Alipay (2) and balance (4).
     */
    public static final int PAY_OF_CARD = 3;
    /**
     * The highest payment code; any new method would need a value other than 1 to 4.
     */
    public static final int PAY_OF_BALANCE = 4;
    // 五个分类下的选项
    public static final String ORDER_OF_HOT = "";
    /**
     * Ordering values are passed as strings. Three of them carry an "a." prefix before a field
     * name, and the distance option is a bare word.
     */
    public static final String ORDER_OF_NEW = "a.createtime";
    /**
     * Stands apart from the others by having no "a." prefix, so a distance sort cannot be made by
     * swapping the prefix on another entry.
     */
    public static final String ORDER_OF_DISTANCE = "distance";
    /**
     * Orders by buy count, written with the same prefixed form as createtime.
     */
    public static final String ORDER_OF_BUYCOUNT = "a.buycount";
    /**
     * Last of the five ordering options; the order of these lines carries no meaning in code.
     */
    public static final String ORDER_OF_FACEVALUE = "a.facevalue";
    //五个分类的type
    public static final int TICKET_OF_HOT = 0;
    // 消费码状态
    public static final int EXPENSE_NO_USE = 0; // 未使用
    /**
     * Code-state values mirror the MINE_EXPENSE_STATUS_* set: 0 unused, 1 used, 2 expired.
     */
    public static final int EXPENSE_ALREADY_USE = 1; // 已使用
    /**
     * Expired is 2, the last real state before the catch-all value below.
     */
    public static final int EXPENSE_OUT_DATE = 2; // 过期
    /**
     * EXPENSE_ALL is 3, one past the three real states, so it can serve as an "all" option without
     * clashing with any single state.
     */
    public static final int EXPENSE_ALL = 3;
    // 优惠券类型
    public static final int EXPENSE_TYPE_EAT = 0;
    /**
     * Voucher categories run 0, 1 and 2; this is the middle value.
     */
    public static final int EXPENSE_TYPE_USE = 1;
    /**
     * The highest voucher type; the three values are distinct and consecutive from 0.
     */
    public static final int EXPENSE_TYPE_PLAY = 2;

    // 大图运接口
    public static final String BIG_AD_INDEX = BASE_URL + "ad/brand.do";
    // 大图运获取积分接口
    public static final String BIG_AD_ADD = BASE_URL + "ad/brand/add/data.do";
    // 大图运加pv接口
    public static final String BIG_AD_ADD_PV = BASE_URL + "ad/brand/add/pv.do";
    // 大图运兑换积分接口
    public static final String BIG_AD_SCORE = BASE_URL + "ad/brand/convert/score.do";

    // 分享新闻的地址
    public static final String NEWS_SHARE = BASE_URL + "jsp/shareNews/shareNews40.html?shareNewsId=@&shareNewsName=@";
    // 公益地址
    public static final String GONG_YI = BASE_URL + "jsp/publicbenefit/donations_1.jsp?";

    // 首页的广告类型
    public static final int BANNER_TYPE_CROWDFUNDING = 0;

    // 红包刮奖界面列表下
    public static final String CROWDFUNDING_INDEX = BASE_URL + "one/index.do";
    // 红包下个周上期获奖名单
    public static final String CROWDFUNDING_BEFORE_WINER_LIST = BASE_URL + "one/getlastawardwinnerlist.do";
    // 根据红包ID获取红包详情
    public static final String CROWDFUNDING_INFO = BASE_URL + "one/getproductissueinfo.do";
    // 红包内容详情
    public static final String CROWDFUNDING_CONTENT = BASE_URL + "one/getcontent.do";
    // 红包参与用户列表接口
    public static final String CROWDFUNDING_JOIN_LIST = BASE_URL + "one/getjoinlist.do";
    // 中奖晒单列表
    public static final String CROWDFUNDING_SHOW_WIN_SHARE = BASE_URL + "one/getawardsharelist.do";

    /**
     * Creates an order under one/. The status of that order is read through
     * CROWDFUNDING_SHOW_ORDER_STATUS and matched against the CROWDFUNDING_ORDER_STATUS_* codes
     * below.
     */
    public static final String CROWDFUNDING_JOIN = BASE_URL + "one/createorder.do";
    // 查询订单状态
    public static final String CROWDFUNDING_SHOW_ORDER_STATUS = BASE_URL + "one/queryorderstatus.do";


    /**
     * Order states use 0, 2, 3 and 4, and this class defines no constant with the value 1.
     */
    public static final int CROWDFUNDING_ORDER_STATUS_WAIT = 0;
    /**
     * Status 2 follows WAIT (0) and precedes BACK (3) in this numbering.
     */
    public static final int CROWDFUNDING_ORDER_STATUS_FAUIL = 2;
    /**
     * Status 3 sits between 2 and the finishing value 4.
     */
    public static final int CROWDFUNDING_ORDER_STATUS_BACK = 3;
    /**
     * The highest order state defined here; the four status values are all distinct.
     */
    public static final int CROWDFUNDING_ORDER_STATUS_FINISH = 4;

}
