/*
 * Deprecated holder of compile-time address constants: two base addresses, page paths under
 * API_PATH, a chat server host and port, payment settings and a share link prefix.
 */
package net.zalneno.debugcode.frame;

@Deprecated
public class SobConfig {
    public static final String API_PATH = "http://share.example:8001/sob1";//线上
    public static final String PHONE_PATH = "http://mobile.example:8002/sob1";//手机端基础地址
    /**
     * These page constants are built from API_PATH, so changing API_PATH moves all of them.
     */
    public static final String FAN_MONEY_RUL = API_PATH + "/jsp/whtml/index1.htm";
    public static final String RANK_RUL = API_PATH + "/jsp/ranking/activity.jsp";
    public static final String FAN_RULE_RUL = API_PATH + "/jsp/whtml/index.htm";
    public static final String S_CODE_RUL = API_PATH + "/jsp/whtml/way.html";
    /**
     * Ends with "uid=", so callers append a user id.
     */
    public static final String LOVE_RUL = API_PATH + "/jsp/publicbenefit/donations_1.jsp?uid=";
    public static final String SIGN_UP_RUL = "http://privacy.example/";
    public static final String CASH_SHARE = "http://lottery.example/lottery/share.do";
    public static final String WYXM = "http://mp.weixin.qq.com/s?__biz=MzAxMTM0NjMzNQ==&mid=206666759&idx=1&sn=853b73337054beb6a43af32b13b91188&scene=1&from=singlemessage&isappinstalled=0#rd";
    public static final String QUESTION_RUL = API_PATH + "/jsp/whtml/question.html";
    public static final String OTHER = "www.example";
    public static final String OPENFIRE_LOGIN_IP = "chat.example";
    /**
     * 5222 is the standard XMPP client port.
     */
    public static final int OPENFIRE_LOGIN_PORE = 5222;
    public static final String ALIPAY_PARTNER = "YOUR_ALIPAY_PARTNER_ID";
    public static final String ALIPAY_SELLER = "seller@shop.example";
    public static final String ALIPAY_CALLBACK_URL = "http://pay.example:9001/alipay/notify.do";
    /**
     * Ends with "phone=", so a phone number is appended to form the link.
     */
    public static final String SHARE_URL = "http://download.example:8099/TestWeb/?phone=";//分享地址

}
