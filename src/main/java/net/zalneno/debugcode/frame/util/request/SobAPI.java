package net.zalneno.debugcode.frame.util.request;

import android.util.Log;

import com.google.gson.Gson;
import com.squareup.okhttp.Callback;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.entity.MemberInfoType;
import net.zalneno.debugcode.frame.entity.ReceiveAddress;
import net.zalneno.debugcode.frame.entity.SobUser;

import org.litepal.crud.DataSupport;

/**
 * 爽爆接口请求封装,加密在这里
 */
public class SobAPI {
	/**
	 * 设置网络请求数据,加密等
	 * @param prams 参数map
	 */
	private static Map<String,Object> getHttpPrams(Map<String,Object> prams){
		return getHttpPostPrams(prams);
	}

	private static Map<String,Object> getHttpPostPrams(Map<String,Object> prams){
		Gson gson = new Gson();
		String paramsJson = gson.toJson( prams );  //对象-->json 字符串
		SobUser sobUser = FrameApplication.getUser_2();

		//网络请求参数封装
		Map<String, Object> httpPrams = new HashMap<>();
		httpPrams.put("data", AESCoder.encrypt( paramsJson ) );  //加密
		httpPrams.put("accesstoken", sobUser == null ? "" : sobUser.getAccessToken() );  //每个接口都要判断当前是否登录，若登录要传token给后台
		httpPrams.put("md5", Md5Encryption.MD532( paramsJson ));  //防篡改

		return httpPrams;
	}

	//-----------------------------------注册登陆 验证码--------------------------------------------
	/**
	 * 1.4 登陆-短信验证码
	 * @param codeType 1/注册 2/找回密码
	 * @param phoneNum 手机号
	 * @param callback 回调
     */
	public static void getVilidateCode( int codeType, String phoneNum, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put("accountNo", phoneNum);
		prams.put("mobilePhone", phoneNum);
		prams.put("codeType", codeType);
		RequestHelper.exeHttpGetParams("https://intf.appserver.example/member/sms.do", getHttpPrams(prams), callback );
	}

	/**
	 * 1.1 登陆-注册
	 * @param phoneNum 手机号
	 * @param pwd 密码,为空时就表示,使用bsc,dsc,nsc登陆
	 * @param validateCode 验证码
	 * @param type 1/注册 2/忘记密码,后台其实一样,逻辑无差别
     * @param callback 回调
     */
	public static void register(String phoneNum, String pwd, String validateCode, int type, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put("accountNo", phoneNum);
		prams.put("mobilePhone", phoneNum);
		prams.put("pwd", pwd);
		prams.put("validateCode", validateCode);

		if (type == 1){
			RequestHelper.exeHttpGetParams("https://intf.appserver.example/member/reg.do", getHttpPrams(prams), callback );
		}else if (type == 2){
			RequestHelper.exeHttpGetParams("https://intf.appserver.example/member/find.do", getHttpPrams(prams), callback );
		}
	}

	/**
	 * 1.2 登陆-登陆
	 * @param phoneNum 手机号
	 * @param pwd 密码
	 * @param callback 回调
     */
	public static void login(String phoneNum, String pwd, Callback callback){
		Map<String,Object> prams = new HashMap<>();
		prams.put("accountNo", phoneNum);
		prams.put("pwd", pwd);
		RequestHelper.exeHttpGetParams("https://intf.appserver.example/member/login.do", getHttpPrams(prams), callback );
	}

	//-----------------------------------商店--------------------------------------------
	/**
	 * 2.1 商店-商户列表
	 * @param cityID 城市
	 * @param areaID 地区
	 * @param page 页
	 * @param limit 每页长度
	 * @param callback 回调
     */
	public static void getStoreIndexListData(int cityID,  int areaID, long page, int limit, Callback callback){
		Map<String,Object> prams = new HashMap<>();
		prams.put("city", cityID);
		prams.put("area", areaID);
		prams.put("page", page);
		prams.put("limit", limit);
		RequestHelper.exeHttpGetParams("https://intf.appserver.example/store/getall.do", getHttpPrams(prams), callback );
	}


	//-----------------------------------红包领劵--------------------------------------------
	/**
	 * 2.1 领劵-首页
	 * @param callback 回调
     */
	public static void redPackagIndexData(Callback callback){
		Map<String,Object> prams = new HashMap<>();
		RequestHelper.exeHttpGetParams("https://intf.appserver.example/red/index.do", getHttpPrams(prams), callback );
	}

	/**
	 * 2.2 领劵-领劵栏参与记录
	 * @param pageIndex 当前页
	 * @param pageSize 页大小
	 * @param callback 回调
     */
	public static void redPackagJoinListData(long redPacketIssueId, long pageIndex, int pageSize, Callback callback){
		Map<String,Object> prams = new HashMap<>();
		prams.put("redPacketIssueId", redPacketIssueId);
		prams.put("page", pageIndex);
		prams.put("rows", pageSize);
		RequestHelper.exeHttpGetParams("https://intf.appserver.example/red/redpacketjoinlist.do", getHttpPrams(prams), callback );
	}

	/**
	 * 2.3 下单-参与活动
	 * @param buyCount 花美元个数
	 * @param callback 回调
     */
	public static void redPackagJoin(int buyCount, Callback callback){
		Map<String,Object> prams = new HashMap<>();
		prams.put("buyCount", buyCount);
		RequestHelper.exeHttpGetParams("https://intf.appserver.example/red/buy.do", getHttpPrams(prams), callback );
	}

	/**
	 * 2.11 我的-我参与的参与记录
	 * @param page 当前页
	 * @param pageSize 每页个数
     * @param callback 回调
     */
	public static void mineJoinRedPackageNoteList(long page, int pageSize, Callback callback){
		Map<String,Object> prams = new HashMap<>();
		prams.put("page", page);
		prams.put("rows", pageSize);
		RequestHelper.exeHttpGetParams("https://intf.appserver.example/red/getmemberbuyjuanlist.do", getHttpPrams(prams), callback );
	}


	/**
	 * 2.12 我的-我参与的参与记录的报表
	 * @param redPacketIssueId 活动ID
	 * @param page 当前页
	 * @param pageSize 每页个数
	 * @param callback 回调
     */
	public static void mineJoinRedPackageNoteDetail(long redPacketIssueId, long page, int pageSize, Callback callback){
		Map<String,Object> prams = new HashMap<>();
		prams.put("redPacketIssueId", redPacketIssueId);
		prams.put("page", page);
		prams.put("rows", pageSize);
		RequestHelper.exeHttpGetParams("https://intf.appserver.example/red/getmemberbuydetailinfo.do", getHttpPrams(prams), callback );
	}

	//-----------------------------------新闻--------------------------------------------
	/**
	 * 3.1 新闻-新闻列表
	 * @param limit 页大小
	 * @param page 当前页
     * @param callback 回调
     */
	public static void getNewsList(int limit, long page, int label, int provinceId, int cityId, int areaId, Callback callback){
		Map<String,Object> prams = new HashMap<>();
		prams.put("limit", limit);
		prams.put("page", page);
		prams.put("label", label);
		prams.put("provinceId", provinceId);
		prams.put("cityId", cityId);
		prams.put("areaId", areaId);
		RequestHelper.exeHttpGetParams("https://intf.appserver.example/news/newslist.do", getHttpPrams(prams), callback );
	}


	//-----------------------------------幸运商店--------------------------------------------

	/**
	 * 4.1 摇一摇-幸运商店
	 * @param callback 回调
     */
	public static void getShakeIndexData(Callback callback){
		Map<String,Object> prams = new HashMap<>();
		RequestHelper.exeHttpGetParams("https://intf.appserver.example/rock/index.do", getHttpPrams(prams), callback );
	}

	/**
	 * 4.2 摇一摇-摇一摇操作
	 * @param adIDs 广告列表
	 * @param callback 回调
     */
	public static void doShake(String adIDs, Callback callback){
		Map<String,Object> prams = new HashMap<>();
		prams.put("adIds", adIDs );
		Log.e("adIDS", adIDs);
		RequestHelper.exeHttpGetParams("https://intf.appserver.example/rock/rock.do", getHttpPrams(prams), callback );
	}

	/**
	 * 4.3 摇一摇-我的礼物列表
	 * @param awardStatus 0/未使用 1/已使用
	 * @param pageIndex 当前页
	 * @param pageSize 页大小
	 * @param callback 回调
     */
	public static void mineGiftList(int awardStatus, int pageIndex, int pageSize, Callback callback){
		Map<String,Object> prams = new HashMap<>();
		prams.put("awardStatus", awardStatus);
		prams.put("page", pageIndex);
		prams.put("rows", pageSize);
		RequestHelper.exeHttpGetParams("https://intf.appserver.example/rock/getawardlist.do", getHttpPrams(prams), callback );
	}

	/**
	 * 4.4 摇一摇-使用礼物
	 * @param rockAwardId 礼物id
	 * @param callback 回调
     */
	public static void useGift(int rockAwardId, Callback callback){
		Map<String,Object> prams = new HashMap<>();
		prams.put("rockAwardId", rockAwardId );
		RequestHelper.exeHttpGetParams("https://intf.appserver.example/rock/useaward.do", getHttpPrams(prams), callback );
	}

	/**
	 * 4.5 摇一摇-购买摇一摇次数
	 * @param callback 回调
     */
	public static void buyShakeChange(Callback callback){
		Map<String,Object> prams = new HashMap<>();
		RequestHelper.exeHttpGetParams("https://intf.appserver.example/rock/deposit.do", getHttpPrams(prams), callback );
	}

    /**
     * 新闻-评论列表
     * @param newsId 新闻id
     * @param page 当前页
     * @param limit 每条数量
     * @param callback 回调
     */
    public static void getNewsComments(int newsId, long  page, int limit, Callback callback){
            Map<String,Object> prams = new HashMap<>();
            prams.put("newscontentId", newsId);
            prams.put("limit", limit);
            prams.put("page", page);
            RequestHelper.exeHttpGetParams("https://intf.appserver.example/news/getnewscomment.do", getHttpPrams(prams), callback );
    }

	/**
	 * 7.2 评论-新增一条评论
	 * @param newsId 新闻id
	 * @param content 评论内容
     */
	public static void pushNewsComment(int newsId, String content, Callback callback){
		Map<String,Object> prams = new HashMap<>();
		prams.put("newscontentId", newsId);
		prams.put("commenttext", content);
		//加密
		RequestHelper.exeHttpPostParams("https://intf.appserver.example/news/addnewscomments.do", getHttpPostPrams(prams), callback );
	}

	/**
	 * 1.3 新闻-分享后调
	 * @param newsId 新闻ID
	 * @param shareType 1是点了,0是没点
     * @param callback 回调
     */
	public static void shareNews(int newsId, String shareType, Callback callback){
		Map<String,Object> prams = new HashMap<>();
		prams.put("newscontentId", newsId);
		prams.put("newscontenttext", shareType);
		RequestHelper.exeHttpGetParams("https://intf.appserver.example/news/newsshare.do", getHttpPrams(prams), callback );
	}

	/**
	 * 1.4 新闻-点赞不赞 后调
	 * @param newsId 新闻ID
     * @param callback 回调
     */
	public static void getNewsScore(int newsId, Callback callback){
		Map<String,Object> prams = new HashMap<>();
		prams.put("newscontentId", newsId);
		RequestHelper.exeHttpGetParams("https://intf.appserver.example/news/getnewsscore.do", getHttpPrams(prams), callback );
	}

	//-----------------------------------兑换商城--------------------------------------------
	/**
	 * 5.1 兑换-首页
	 * @param limit 一页个数
	 * @param page 当前页
	 * @param provinceId 省
	 * @param cityId 市
	 * @param areaId 区
	 * @param callback 回调
     */
	public static void getConversionList(int limit, long page, int provinceId, int cityId, int areaId, Callback callback){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "limit", limit
		);
		prams.put("page", page);
		prams.put("provinceId", provinceId);
		prams.put("cityId", cityId);
		prams.put("areaId", areaId
		);
		RequestHelper.exeHttpGetParams( "https://intf.appserver.example/conversion/conversionlist.do", getHttpPrams(prams),
				callback );
	}

	/**
	 * 2.8 商店-单个详情
	 * @param storeId 	商店id
	 * @param callback 回调
     */
	public static void getStoreInfo(int storeId, Callback callback){
		Map<String,Object> prams = new HashMap<>();
		prams.put("id", storeId);
		RequestHelper.exeHttpGetParams("https://intf.appserver.example/store/getmode.do", getHttpPrams(prams), callback );
	}

	/**
	 * 2.10 商店-扫描二维码支付
	 * @param storeId 商店id
	 * @param money 消费金额
	 * @param callback 回调
     */
	public static void storePay(int storeId, double money, Callback callback){
		Map<String,Object> prams = new HashMap<>();
		prams.put("sellid", storeId);
		prams.put("money", money);
		RequestHelper.exeHttpGetParams("https://intf.appserver.example/store/scanstoretwocode.do", getHttpPrams(prams), callback );
	}

	/**
	 * 2.4 商店-用户评论列表
	 * @param storeId 商店id
	 * @param pageIndex 当前页
	 * @param pageSize 页大小
	 * @param callback 回调
     */
	public static void storeDiscussList(int storeId, long pageIndex, int pageSize, Callback callback){
		Map<String,Object> prams = new HashMap<>();
		prams.put("storeid", storeId);
		prams.put("page", pageIndex);
		prams.put("limit", pageSize);
		RequestHelper.exeHttpGetParams("https://intf.appserver.example/store/getshopstorecomment.do", getHttpPrams(prams), callback );
	}

	/**
	 *2.5 商店-添加商店评论
	 * @param storeId 商店id
	 * @param vall 分数 = 几星
	 * @param content 评论内容
	 * @param callback 回调
     */
	public static void storeDiscuss(int storeId, int vall, String content, Callback callback){
		Map<String,Object> prams = new HashMap<>();
		prams.put("storeid", storeId);
		prams.put("vall", vall);
		prams.put("content", content);
		RequestHelper.exeHttpPostParams("https://intf.appserver.example/store/addshopstorecomment.do", getHttpPostPrams(prams), callback );
	}

	/**
	 * 2.7 商店-商户点赞
	 * @param storeId 商店id
	 * @param callback 回调
	 */
	@Deprecated
	public static void storeZan(int storeId, Callback callback){
		Map<String,Object> prams = new HashMap<>();
		prams.put("storeid", storeId );
		RequestHelper.exeHttpGetParams("https://intf.appserver.example/store/savelikeandunlike.do", getHttpPrams(prams), callback );
	}

	/**
	 * 2.2 商店-商户分类列表
	 * @param callback 回调
     */
	public static void getStoreCate(Callback callback){
		Map<String,Object> prams = new HashMap<>();
		RequestHelper.exeHttpGetParams("https://intf.appserver.example/store/getcate.do", getHttpPrams(prams), callback );
	}

	/**
	 * 2.1 商店-商户过滤列表
	 * @param cateFirst
	 * @param cateSecond
	 * @param stringname
	 * @param cityID
	 * @param areaID
	 * @param page
	 * @param limit
	 * @param callback
     */
	public static void getStoreFilterListData(int cateFirst, int cateSecond, String stringname,
											  int cityID, int areaID, int page, int limit, Callback callback){
		//该接口是post请求
		Map<String,Object> prams = new HashMap<>();

		prams.put("cateFirst", cateFirst);
		prams.put("cateSecond", cateSecond);
		prams.put("stringname", stringname);
		prams.put("city", cityID);
		prams.put("area", areaID);
		prams.put("page", page);
		prams.put("limit", limit);

		//加密
		RequestHelper.exeHttpPostParams("https://intf.appserver.example/store/getall.do",
				getHttpPostPrams(prams), callback);
	}

	/**
	 * 5.2 兑换-兑换详情
	 * @param prodId 商品ID
	 * @param callback 回调
     */
	public static void getConversionDetail(long prodId, Callback callback){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "prodId", prodId
		);
		RequestHelper.exeHttpGetParams( "https://intf.appserver.example/conversion/conversiondetail.do",
				getHttpPrams(prams), callback );
	}

	/**
	 * 5.4 兑换-创建订单
	 * @param prodId 商品ID
	 * @param num 数量
	 * @param conversionType 兑换类型
	 * @param addrId 地址
	 * @param payType 支付类型
	 * @param buyerMessage 消息
	 * @param selleradress 服务地址
	 * @param sellercontact 服务联系人 
	 * @param sellername 服务电话
	 * @param callback 回调
     */
	public static void CreateOrder(long prodId, int num, String conversionType, long addrId,
								   String payType, String buyerMessage,
								   String selleradress, String sellercontact, String sellername, Callback callback){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "prodId", prodId
		);
		prams.put("num", num);
		prams.put("conversionType", conversionType);
		if( conversionType.equals( "1" )){ //需要收货地址
			prams.put("addrId", addrId);
		}else{  //使用服务地址

			prams.put("selleradress", selleradress);
			prams.put("sellercontact", sellercontact);
			prams.put("sellername", sellername);
		}

		prams.put("payType", payType);
		prams.put("buyerMessage", buyerMessage);
		RequestHelper.exeHttpGetParams( "https://intf.appserver.example/conversion/createorder.do",
				getHttpPrams(prams), callback );
	}

	/**
	 * 5.5 兑换-增加收货地址
	 * @param contact 联系人
	 * @param area 联系地区
	 * @param tell 联系方式
	 * @param isDefault 是否默认地址
	 * @param address 收获地址
	 * @param callback 回调
     */
	public static void saveShopAddress(String contact, String area, long tell, int isDefault,
									   String address, Callback callback){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "contact", contact);
		prams.put("area", area);
		prams.put("ads", address);
		prams.put("tell", tell);
		prams.put("isDefault", isDefault);
		RequestHelper.exeHttpGetParams( "https://intf.appserver.example/conversion/saveshopaddress.do",
				getHttpPrams(prams), callback );
	}

	/**
	 * 5.6 兑换-查询所有收货地址
	 * @param callback 回调
     */
	public static void getAllShopAdrress(Callback callback){
		Map<String,Object> prams = new HashMap<>();
		RequestHelper.exeHttpGetParams( "https://intf.appserver.example/conversion/getallshopadrressbyuserid.do",
				getHttpPrams(prams), callback );
	}

	public static List<ReceiveAddress> getLocalAllAddress( String userAccount ){
		return DataSupport.where("account=?", userAccount ).find(ReceiveAddress.class);
	}


	/**
	 * 5.7 兑换-获取默认收货地址
	 * @param callback 回调
     */
	public static void getDefaultShopAddress(Callback callback){
		Map<String,Object> prams = new HashMap<>();
		RequestHelper.exeHttpGetParams( "https://intf.appserver.example/conversion/getdefaultshopaddress.do",
				getHttpPrams(prams), callback );
	}

	public static ReceiveAddress getLocalDefaultAddress(String userAccount ){
		List<ReceiveAddress> addressList = DataSupport.where("isDefault=? and account=?", "1", userAccount ).find(ReceiveAddress.class);
		if( addressList.size() > 0 ){
			return addressList.get( 0 );
		}else{
			return null;
		}
	}

	/**
	 * 5.8 兑换-删除收货地址
	 * @param addrId 地址id
	 * @param callback 回调
     */
	public static void delShopAddress(long addrId, Callback callback){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "addrId", addrId);
		RequestHelper.exeHttpGetParams( "https://intf.appserver.example/conversion/delshopaddress.do",
				getHttpPrams(prams), callback );
	}

	public static void delLocalAddress(long addrId, String userAccount ){
		DataSupport.deleteAll( ReceiveAddress.class, "addrId=? and account=?", addrId + "", userAccount );
	}

	/**
	 * 5.9 兑换-修改收货地址
	 * @param addrId 收货地址id
	 * @param contact 联系人
	 * @param area 地址
	 * @param tell 电话
	 * @param isDefault 是否默认
	 * @param ads 地址
	 * @param callback 回调
     */
	public static void updateShopAdrress(long addrId, String contact, String area, long tell,
										 int isDefault, String ads, Callback callback){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "addrId", addrId);
		prams.put("contact", contact);
		prams.put("area", area);
		prams.put("tell", tell);
		prams.put("isDefault", isDefault);
		prams.put("ads", ads);
		RequestHelper.exeHttpGetParams( "https://intf.appserver.example/conversion/updshopadrress.do",
				getHttpPrams(prams), callback );
	}

	/**
	 * 5.10 兑换-设置默认收货地址
	 * @param addrId 地址id
	 * @param callback 回调
     */
	public static void setDefaultShopAddrres( long addrId, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "addrId", addrId);
		RequestHelper.exeHttpGetParams( "https://intf.appserver.example/conversion/setdefaultshopaddrres.do",
				getHttpPrams(prams), callback );
	}

	/**
	 * 5.11 兑换-产品最新评论
	 * @param prodId 商品id
	 * @param commentId 当前评论id
	 * @param limit 分多少条
	 * @param callback 回调
     */
	public static void getProductComment(long prodId, long commentId, int limit, Callback callback){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "prodId", prodId);
		prams.put("commentId", commentId);
		prams.put("limit", limit);
		RequestHelper.exeHttpGetParams( "https://intf.appserver.example/conversion/getproductcomment.do",
				getHttpPrams(prams), callback );
	}

	/**
	 * 5.12 兑换-增加商城评论
	 * @param orderCode 订单编号
	 * @param content 评论内容
	 * @param prodId 商品id
	 * @param result 评论打分
	 * @param callback 回调
     */
	public static void addProductComment(String orderCode, String content, long prodId, String result,
										 Callback callback){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "orderCode", orderCode);
		prams.put("content", content);
		prams.put("prodId", prodId);
		prams.put("result", result);
		RequestHelper.exeHttpGetParams( "https://intf.appserver.example/conversion/addproductcomment.do",
				getHttpPrams(prams), callback );
	}

	/**
	 * 5.13 兑换-我的订单
	 * @param page 当前页
	 * @param limit 几条
	 * @param state 1(待付款)|2(待收货)|4(已关闭)|5(售后退款)
	 * @param callback 回调
     */
	public static void getMyOrders(long page, int limit, int state, Callback callback){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "page", page);
		prams.put("limit", limit);
		prams.put("state", state);
		RequestHelper.exeHttpGetParams( "https://intf.appserver.example/conversion/getmyorders.do",
				getHttpPrams(prams), callback );
	}

	/**
	 * 5.14 兑换-我的订单详情
	 * @param orderCode 订单编号
	 * @param callback 回调
     */
	public static void getMyOrderDetail( String orderCode, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "orderCode", orderCode);
		RequestHelper.exeHttpGetParams( "https://intf.appserver.example/conversion/getmyorderdetail.do",
				getHttpPrams(prams), callback );
	}

	/**
	 * 5.15 兑换-删除我的订单
	 * @param orderCode 订单编号
	 * @param callback 回调
     */
	public static void delMyOrder( String orderCode, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "orderCode", orderCode);
		RequestHelper.exeHttpGetParams( "https://intf.appserver.example/conversion/delmyorder.do",
				getHttpPrams(prams), callback );
	}

	/**
	 * 5.16 兑换-取消订单
	 * @param orderCode 订单编号
	 * @param prodId 商品id
	 * @param callback 回调
     */
	public static void cancelMyOrder( String orderCode, int prodId, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "orderCode", orderCode);
		prams.put( "prodId", prodId);
		RequestHelper.exeHttpGetParams( "https://intf.appserver.example/conversion/cancelmyorder.do",
				getHttpPrams(prams), callback );
	}

	/**
	 * 5.17 兑换-支付成功后掉
	 * @param orderCode 订单编号
	 * @param callback 回调
     */
	public static void updateWaitGetGoods( String orderCode, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "orderCode", orderCode);
		RequestHelper.exeHttpGetParams( "https://intf.appserver.example/conversion/updwaitgetgoods.do",
				getHttpPrams(prams), callback );
	}

	/**
	 * 5.18 兑换-申请退款
	 * @param orderCode 订单编号
	 * @param userId 用户id
	 * @param reason 退款原因
	 * @param callback 回调
     */
	public static void refundApply( String orderCode, int userId, String reason, String resontype, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "orderCode", orderCode);
		prams.put( "reason", reason);
		prams.put( "resontype", resontype);
		RequestHelper.exeHttpGetParams( "https://intf.appserver.example/conversion/refundapply.do",
				getHttpPrams(prams), callback );
	}

	/**
	 * 5.19 兑换-确认收货
	 * @param orderCode 订单编号
	 * @param callback 回调
     */
	public static void comfirmgetgoods( String orderCode, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "orderCode", orderCode);
		RequestHelper.exeHttpGetParams( "https://intf.appserver.example/conversion/comfirmgetgoods.do",
				getHttpPrams(prams), callback );
	}

	/**
	 * 5.6 兑换-公共广告条
	 * @param callback 回调
     */
	public static void getADImageAndNote(Callback callback){
		Map<String,Object> prams = new HashMap<>();
		RequestHelper.exeHttpPostParams("https://intf.appserver.example/conversion/getadimageandnote.do",
				getHttpPostPrams(prams), callback);
	}

	/**
	 * 5.21 兑换-获取地区
	 * @param code 地区code
	 * @param callback 回调
     */
	public static void getAddressArea( int code, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "code", code);
		RequestHelper.exeHttpGetParams( "https://intf.appserver.example/conversion/getadrrarea.do",
				getHttpPrams(prams), callback );
	}

	/**
	 * 5.22 兑换-获取总积分
	 * @param callback 回调
     */
	public static void getUserTotalScore( Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		RequestHelper.exeHttpGetParams( "https://intf.appserver.example/conversion/getusertotalscore.do",
				getHttpPrams(prams), callback );
	}

	/**
	 * 5.23 兑换-获取类别
	 * @param callback 回调
     */
	public static void getCategory( Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		RequestHelper.exeHttpGetParams( "https://intf.appserver.example/conversion/getcategory.do",
				getHttpPrams(prams), callback );
	}

	//---------------------------------------首页大广告------------------------------------
	/**
	 * 20.2 首页-大广告列表
	 * @param mapId 地图ID
	 * @param pageIndex 当前页
	 * @param pageSize 页大小
	 * @param callback 回调
     */
	public static void getBigADList( int mapId, int pageIndex, int pageSize, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "mapId", mapId);
		prams.put( "page", pageIndex );
		prams.put( "rows", pageSize );
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/ad/brand.do", getHttpPostPrams(prams), callback );
	}

	//-----------------------------------------爽爆一元-------------------------------------

	/**
	 * 第9个接口, 爽爆1元-列表
	 * @param pageIndex 当前页码
	 * @param pageSize 条目数
	 * @param callback 回调
     */
	public static void getCrowdFundingList( long pageIndex, int pageSize, Callback callback){
		Map<String,Object> prams = new HashMap<>();
		prams.put("page", pageIndex);
		prams.put("rows", pageSize);
		RequestHelper.exeHttpPostParams("https://intf.appserver.example/one/index.do",
				getHttpPostPrams(prams), callback );
	}

	/**
	 * 9.1 爽爆1元-参与明细
	 * @param productId 商品ID
	 * @param callback 回调
     */
	public static void getCrowdFundingINFO( long productId, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put("productId", productId);
		RequestHelper.exeHttpPostParams("https://intf.appserver.example/one/getproductissueinfo.do",
				getHttpPostPrams(prams), callback );
	}

	/**
	 * 9.2 爽爆1元-参与记录
	 * @param productId 商品ID
	 * @param pageIndex 当前页
	 * @param pageSize 页大小
	 * @param callback 回调
     */
	public static void getCrowdFundingJoinList( long productId, long pageIndex, int pageSize, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put("productId", productId);
		prams.put("page", pageIndex);
		prams.put("rows", pageSize);
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/one/getjoinlist.do",
				getHttpPostPrams(prams), callback );
	}

	/**
	 * 9.3 下单-参与
	 * @param issueId 商品id
	 * @param buyCount 次数
	 * @param payWayId 支付方式 4为余额支付
	 * @param callback 回调
     */
	public static void crowdFundingJoin(long issueId, int buyCount, int payWayId, Callback callback){
		Map<String,Object> prams = new HashMap<>();
		prams.put("issueId", issueId);
		prams.put("buyCount", buyCount);
		prams.put("payWayId", payWayId);
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/one/createorder.do",
				getHttpPostPrams(prams), callback );
	}

	/**
	 * 9.4 详情-参与记录
	 * @param productId 商品id
	 * @param callback 回调
     */
	public static void crowdFundingContent(long productId, Callback callback){
		Map<String,Object> prams = new HashMap<>();
		prams.put("productId", productId);
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/one/getcontent.do",
				getHttpPostPrams(prams), callback );
	}

	/**
	 * 9.5 详情-往期得奖名单
	 * @param productId 商品id
	 * @param issueId  商品期数id
	 * @param page 当前页
	 * @param rows 每页
	 * @param callback 回调
     */
	public static void crowdFundingBeforeWinerList(long productId, long issueId, long page,
												   int rows, Callback callback){
		Map<String,Object> prams = new HashMap<>();
		prams.put("productId", productId);
		prams.put("issueId", issueId);
		prams.put("page", page);
		prams.put("rows", rows);
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/one/getlastawardwinnerlist.do",
				getHttpPostPrams(prams), callback );
	}

	/**
	 * 9.6 详情-得奖晒图
	 * @param productId 商品id
	 * @param pageIndex 当前页
	 * @param pageSize 页大小
	 * @param callback 回调
     */
	public static void crowdFundingShowWinShareList( long productId, long pageIndex,
													 int pageSize, Callback callback){
		Map<String,Object> prams = new HashMap<>();
		prams.put("productId", productId);
		prams.put("page", pageIndex);
		prams.put("rows", pageSize);
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/one/getawardsharelist.do",
				getHttpPostPrams(prams), callback );
	}

	/**
	 * 第17个接口, 爽爆1元-查询单个订单状态
	 * @param localOrderId 本地订单id
	 * @param callback 回调
     */
	public static void crowdFundingShowOrderStatus( String localOrderId, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "localOrderId", localOrderId );
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/one/queryorderstatus.do",
				getHttpPostPrams(prams), callback );
	}

	//----------------------------------------活动信息-------------------------------------

	/**
	 * 第10个接口, 活动-活动列表
	 * @param eMapId 分类适合0
	 * @param page 当前页
	 * @param pageSize 页大小
	 * @param callback 回调
     */
	public static void getLocalActiveList( int eMapId, long page, int pageSize, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "eMapId", eMapId );
		prams.put( "page", page );
		prams.put( "rows", pageSize );
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/activity/activitylist.do",
				getHttpPostPrams(prams), callback );
	}

	/**
	 * 10.1 活动-活动详情
	 * @param activityInfoId 本地活动ID
	 * @param callback 回调
     */
	public static void getLocalActiveINFO( int activityInfoId, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "activityInfoId", activityInfoId );
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/activity/activitydetails.do",
				getHttpPostPrams(prams), callback );
	}

	/**
	 * 10.2 活动-报名
	 * @param activityInfoId 本地活动ID
	 * @param callback 回调
     */
	public static void localActiveJOIN( int activityInfoId, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "activityInfoId", activityInfoId );
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/activity/applyactivity.do",
				getHttpPostPrams(prams), callback );
	}

	/**
	 * 10.3 活动-评论列表
	 * @param activityInfoId 本地活动ID
	 * @param page 当前页
	 * @param pageSize 页大小
	 * @param callback 回调
     */
	public static void localActiveDiscussList( int activityInfoId, long page, int pageSize, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "activityInfoId", activityInfoId );
		prams.put( "page", page );
		prams.put( "rows", pageSize );
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/activity/activitycomment.do",
				getHttpPostPrams(prams), callback );
	}

	/**
	 * 10.4 活动-新增评论
	 * @param activityInfoId 本地活动ID
	 * @param commentText 评论内容
	 * @param callback 回调
     */
	public static void localActiveDiscuss( int activityInfoId, String commentText, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "activityInfoId", activityInfoId );
		prams.put( "commentText", commentText );
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/activity/sendactivitycomment.do",
				getHttpPostPrams(prams), callback );
	}

	//-------------------------------------我的爽爆1元-----------------------------------------
	/**
	 * 9.7 我的-我参与的爽爆1元
	 * @param pageIndex 当前页
	 * @param pageSize 页大小
	 * @param callback 回调
     */
	public static void mineCrowdFunList( long pageIndex, int pageSize, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "page", pageIndex );
		prams.put( "rows", pageSize );
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/member/getonememberjoinlist.do",
				getHttpPostPrams(prams), callback );
	}

	/**
	 * 9.8 我的-我参与的爽爆1元的详细
	 * @param issueId 商品ID
	 * @param callback 回调
     */
	public static void getMineCrowdFunNums( long issueId, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "issueId", issueId );
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/member/getonememberjoindetail.do",
				getHttpPostPrams(prams), callback );
	}

	/**
	 * 9.9 我的-掉接口领取奖品
	 * @param issueId 商品id
	 * @param addrId 地址id
	 * @param callback 回调
     */
	public static void getMineCrowdFunWined( long issueId, long addrId, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "issueId", issueId );
		prams.put( "addrId", addrId );
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/member/drawonememberaward.do",
				getHttpPostPrams(prams), callback );
	}

	/**
	 * 9.10 我的-掉接口晒单
	 * @param issueId 商品ID
	 * @param comment 描述内容
	 * @param pictures [{"name":"apple","url":"http://apple.com/"},{"name":"apple","url":"http://apple.com/"}]
	 * @param callback 回调
     */
	public static void mineCrowdShareOrder( long issueId, String comment, List<Map<String,String>> pictures, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "issueId", issueId );
		prams.put( "comment", comment );
		prams.put( "pictures", pictures );
		RequestHelper.exeHttpGetParams( "https://intf.appserver.example/member/oneshare.do",
				getHttpPrams(prams), callback );
	}

	/**
	 * 13.1 我的-修改资料-真实姓名
	 * @param realName 真实姓名
	 * @param callback 回调
     */
	public static void modifyName( String realName, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "realName", realName );
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/member/modifyname.do",
				getHttpPostPrams(prams), callback );
	}

	/**
	 * 13.2 我的-修改资料-昵称
	 * @param nickName 昵称
	 * @param callback 回调
     */
	public static void modifyNickName( String nickName, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "nickName", nickName );
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/member/modifynickname.do",
				getHttpPostPrams(prams), callback );
	}

	/**
	 * 13.3 我的-修改资料-支付宝
	 * @param alipayAccountNo 支付宝账号
	 * @param callback 回调
     */
	public static void modifyAlipay( String alipayAccountNo, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "alipayAccountNo", alipayAccountNo );
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/member/modifyalipay.do",
				getHttpPostPrams(prams), callback );
	}

	/**
	 * 13.4 我的-修改资料-修改密码
	 * @param oldPwd 老密码
	 * @param newPwd 新密码
	 * @param callback 回调
     */
	public static void modifyPassword( String oldPwd, String newPwd, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "oldPwd", oldPwd );
		prams.put( "newPwd", newPwd);
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/member/modifypwd.do",
				getHttpPostPrams(prams), callback );
	}

	/**
	 * 13.5 我的-修改资料-粉丝数和关注
	 * @param callback 回调
     */
	public static void memberFans( Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		RequestHelper.exeHttpGetParams( "https://intf.appserver.example/member/memberfans.do",
				getHttpPrams(prams), callback );
	}

	/**
	 * 13.6 我的-修改资料-意见反馈
	 * @param content 内容
	 * @param phoneNum 电话
	 * @param callback 回调
     */
	public static void suggestion( String content, long phoneNum, Callback callback){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "msg", content );
		prams.put( "mobilePhone", phoneNum );
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/member/addfeedback.do",
				getHttpPostPrams(prams), callback );
	}

	/**
	 * 20.3 首页-大广告点赞
	 * @param adId 广告ID
	 * @param kind 类别
	 * @param callback 回调
     */
	public static void bigAdAction( int adId, String kind, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "adId", adId );
		prams.put( "kind", kind );
		RequestHelper.exeHttpGetParams( "https://intf.appserver.example/ad/brand/add/data.do",
				getHttpPrams(prams), callback );
	}

	/**
	 * 20.4 首页-大广告PV
	 * @param adId 广告ID
	 * @param kind 类别
	 * @param callback 回调
     */
	public static void bigAdAddPv( int adId, String kind, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "adId", adId );
		prams.put( "kind", kind );
		RequestHelper.exeHttpGetParams( "https://intf.appserver.example/ad/brand/add/pv.do",
				getHttpPrams(prams), callback );
	}

	/**
	 * 13.7 我的-我的活动
	 * @param pageIndex 当前页
	 * @param pageSize 页大小
	 * @param callback 回调
     */
	public static void getMineActive( long pageIndex, int pageSize, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "page", pageIndex );
		prams.put( "rows", pageSize );
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/member/memberactivity.do",
				getHttpPostPrams(prams), callback );
	}

	/**
	 * 3.2 新闻-访问页面增加浏览数量
	 * @param newscontentId 新闻ID
	 * @param callback 回调
     */
	public static void addNewsPv( int newscontentId, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "newscontentId", newscontentId );
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/news/updateNewsReadTotal.do",
				getHttpPostPrams(prams), callback );
	}

	/**
	 * 花钱-购买花钱券
	 * @param consumeTicketId 券ID
	 * @param mapId 地图ID
	 * @param payWayId 支付方式
	 * @param callback 回调
     */
	public static void buyExpense( long consumeTicketId, int mapId, int payWayId, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "consumeTicketId", consumeTicketId );
		prams.put( "mapId", mapId );
		prams.put( "payWayId", payWayId );
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/consume/createorder.do",
				getHttpPostPrams(prams), callback );
	}

	/**
	 * 花钱-查询订单状态
	 * @param localOrderId 本地订单id
	 * @param callback 回调
     */
	public static void selectExpenseOrder( String localOrderId, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "localOrderId", localOrderId );
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/consume/queryorderstatus.do",
				getHttpPostPrams(prams), callback );
	}

	/**
	 * 我的-会员扩展资料
	 * @param callback 回调
     */
	public static void getMemberExt( Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		RequestHelper.exeHttpGetParams( "https://intf.appserver.example/member/memberext.do",
				getHttpPrams(prams), callback );
	}

	/**
	 * 我的-全部扩展资料选项
	 * @param callback 回调
     */
	public static void getAllExt( Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/member/allext.do",
				getHttpPostPrams(prams), callback );
	}

	public static List<MemberInfoType> getLocalExt(){
		return DataSupport.findAll( MemberInfoType.class );
	}

	/**
	 * 我的-修改扩展资料
	 * @param sexId 性别
	 * @param ageId 年龄
	 * @param metiersId 职业
	 * @param revenueId 收入
	 * @param avocationIds 爱好
	 * @param callback 回调
     */
	public static void updateMemberExt( int sexId, int ageId, int metiersId, int revenueId, String avocationIds,
										Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "sexId", sexId );
		prams.put( "ageId", ageId );
		prams.put( "revenueId", revenueId );
		prams.put( "metiersId", metiersId );
		prams.put( "avocationIds", avocationIds );
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/member/updatememberext.do",
				getHttpPostPrams(prams), callback );
	}

	/**
	 * 定位-上传用户位置
	 * @param longitude 经度
	 * @param latitude 纬度
	 * @param deviceId 设备id
	 * @param callback 回调
     */
	public static void setUserLocation( double longitude, double latitude, String deviceId, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "longitude", longitude );
		prams.put( "latitude", latitude );
		prams.put( "deviceId", deviceId );
		RequestHelper.exeHttpGetParams( "https://intf.appserver.example/updemap/updemap.do",
				getHttpPrams(prams), callback );
	}

	/**
	 * 定位-查询所在地区
	 * @param longitude 经度
	 * @param latitude 纬度
	 * @param deviceId 设备id
	 * @param callback 回调
     */
	public static void findAreaLocation( double longitude, double latitude, String deviceId, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "longitude", longitude );
		prams.put( "latitude", latitude );
		prams.put( "deviceId", deviceId );
		RequestHelper.exeHttpGetParams( "https://intf.appserver.example/updemap/findarea.do",
				getHttpPrams(prams), callback );
	}

	public static void getAdList( Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/ad/list.do",
				getHttpPostPrams(prams), callback );
	}

	public static void collectScore( int mark, long idVal, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "mark", mark );
		prams.put( "idVal", idVal );
		RequestHelper.exeHttpGetParams( "https://intf.appserver.example/userscore/execute.do",
				getHttpPrams(prams), callback );
	}

	public static void uploadFile( String url, File file, Callback callback ){
		RequestHelper.uploadFile( url, file, callback );
	}

	public static void getScoresDetail( long page, int rows, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "page", page );
		prams.put( "rows", rows );
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/member/scoredetail.do",
				getHttpPostPrams(prams), callback );
	}

	public static void getMemberBase( Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/member/memberbase.do",
				getHttpPostPrams(prams), callback );
	}

	public static void getMembersShare( long page, int rows, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "page", page );
		prams.put( "rows", rows );
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/member/membershare.do",
				getHttpPostPrams(prams), callback );
	}

	public static void getRandomInviters( Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/member/randominviter.do",
				getHttpPostPrams(prams), callback );
	}

	public static void putMemberInviter( String mobilePhone, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "mobilePhone", mobilePhone );
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/member/memberinviter.do",
				getHttpPostPrams(prams), callback );
	}

	public static void rankList( long pageIndex, int pageSize, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "page", pageIndex );
		prams.put( "limit", pageSize );
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/ranking/ranking.do",
				getHttpPostPrams(prams), callback );
	}

	public static void modifyHeadImg( String headImg, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "headImg", headImg );
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/member/modifyheadimg.do",
				getHttpPostPrams(prams), callback );
	}

	public static void getMemberLevel( Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/member/memberlevel.do",
				getHttpPostPrams(prams), callback );
	}

	public static void getClub( long page, int limit, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "page", page );
		prams.put( "limit", limit );
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/club/club.do",
				getHttpPostPrams(prams), callback );
	}

	public static void changeShareContent( Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/share/changecontent.do",
				getHttpPostPrams(prams), callback );
	}

	public static void getShareAppScores( int shareid, String sharecontent, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "shareid", shareid );
		prams.put( "sharecontent", sharecontent );
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/share/share.do",
				getHttpPostPrams(prams), callback );
	}

	/**
	 * 检查新版本
	 * @param type 作为flag参数上传
	 * @param callback 回调
     */
	public static void checkNewVerson( int type, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "flag", type );
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/release/release.do",
				getHttpPostPrams(prams), callback );
	}

	public static void getWelcomeAd( Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/ad/welcome/img.do",
				getHttpPostPrams(prams), callback );
	}

	//-------------------------------------花钱-----------------------------------------
	/**
	 * 15.1 花钱-首页
	 * @param userX 经度
	 * @param userY 纬度
	 * @param consumeTicketTypeId 券类型ID
	 * @param order (String) 优先级
	 * @param sort (String) 根据距离排序
	 * @param page 当前页
	 * @param rows 页大小
	 * @param callback 回调
     */
	public static void getExpenseHomeList( double userX, double userY, int consumeTicketTypeId,
		String order, String sort, long page, int rows, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "userX", userX );
		prams.put( "userY", userY );
		prams.put( "consumeTicketTypeId", consumeTicketTypeId );
		prams.put( "order", order );
		prams.put( "sort", sort );
		prams.put( "page", page );
		prams.put( "rows", rows );
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/consume/index.do",
				getHttpPostPrams(prams), callback );
	}

	/**
	 * 15.2 花钱-详情
	 * @param storeId 商店ID
	 * @param consumeTicketId 券类型ID
	 * @param callback 回调
     */
	public static void getExpenseTicketInfo( long storeId, long consumeTicketId, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "storeId", storeId );
		prams.put( "consumeTicketId", consumeTicketId );
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/consume/getconsumeticketdetail.do",
				getHttpPostPrams(prams), callback );
	}

	/**
	 * 15.3 花钱-我的花钱劵列表
	 * @param userX 经度
	 * @param userY 纬度
	 * @param status 状态
	 * @param pageIndex 当前页
	 * @param pageSize 页大小
	 * @param callback 回调
     */
	public static void getMyExpenseList( double userX, double userY, int status, int pageIndex, int pageSize, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "userX", userX );
		prams.put( "userY", userY );
		prams.put( "status", status );
		prams.put( "page", pageIndex );
		prams.put( "rows", pageSize );
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/consume/getmemberconsumeticketlist.do",
				getHttpPostPrams(prams), callback );
	}

	public static void getHappyGrabList( String url, Map<String,Object> prams, Callback callback ){
		RequestHelper.exeHttpPostParams( url, getHttpPostPrams(prams), callback );
	}

	public static void grabPacket( long id, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "id", id );
		RequestHelper.exeHttpPostParams(
				"https://intf.appserver.example/grabprofit/grab.do", getHttpPostPrams(prams), callback );
	}

	public static void grabScore( long id, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "id", id );
		RequestHelper.exeHttpPostParams(
				"https://intf.appserver.example/grabprofit/getredscore.do", getHttpPostPrams(prams), callback );
	}

	public static void getLuckyDrawList( int categoryId, long page, int rows, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "categoryId", categoryId );
		prams.put( "page", page );
		prams.put( "rows", rows );
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/red/categorylist.do", getHttpPostPrams(prams), callback );
	}

	public static void getLotteryDetail( int categoryId, long redPacketId, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "categoryId", categoryId );
		prams.put( "redPacketId", redPacketId );
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/red/redpacketdetail.do", getHttpPostPrams(prams), callback );
	}

	public static void getLotteryHistory( long redPacketIssueId, long page, int rows, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "redPacketIssueId", redPacketIssueId );
		prams.put( "page", page );
		prams.put( "rows", rows );
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/red/redpacketjoinlist.do", getHttpPostPrams(prams), callback );
	}

	public static void joinLottery( int buyCount, long redPacketIssueId, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "buyCount", buyCount );
		prams.put( "redPacketIssueId", redPacketIssueId );
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/red/redpacketbuy.do", getHttpPostPrams(prams), callback );
	}

	public static void getLocalBalance( Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/grabprofit/getlocalbalance.do", getHttpPostPrams(prams), callback );
	}

	public static void getTokenLottery( long redPacketPwdId, String pwd, int pageSize, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "pwd", pwd );
		prams.put( "redPacketPwdId", redPacketPwdId );
		prams.put( "page", 1 );
		prams.put( "rows", pageSize );
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/red/drawredpacketpwd.do", getHttpPostPrams(prams), callback );
	}

	public static void getTokenLotteryHistory( long redPacketPwdId, long page, int rows, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "redPacketPwdId", redPacketPwdId );
		prams.put( "page", page );
		prams.put( "rows", rows );
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/red/getredpacketpwddetaillist.do", getHttpPostPrams(prams), callback );
	}

	public static void getNotice( Callback callback ){
		RequestHelper.exeHttpGetParam( "https://intf.appserver.example/conversion/getadimageandnote.do", callback );
	}


	public static void cash( String alipayAcount, int amount, String loginPwd, Callback callback ){
		Map<String,Object> prams = new HashMap<>();
		prams.put( "accountNo", alipayAcount );
		prams.put( "amount", amount );
		prams.put( "loginPwd", loginPwd );
		RequestHelper.exeHttpPostParams( "https://intf.appserver.example/member/drawcash.do", getHttpPostPrams(prams), callback );
	}

	public static void get( String url, Map<String,Object> prams, Callback callback ){
		RequestHelper.exeHttpPostParams( url, getHttpPostPrams(prams), callback );
	}

}
