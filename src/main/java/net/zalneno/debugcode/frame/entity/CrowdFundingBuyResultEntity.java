/*
 * The result of a purchase: the local order id and, when hasThird is set, a ThirdInfo holding the
 * alipay string. It offers getters only.
 */
package net.zalneno.debugcode.frame.entity;

/**
 * 购买成功后返回结果
 */
public class CrowdFundingBuyResultEntity {

    /**
     * 是否第三方支付(通过判断此字段决定是否拉取支付宝)
     */
    private boolean hasThird;
    /**
     * hasThird == true时有值,生成的支付宝信息
     */
    private ThirdInfo thirdInfo;
    /**
     * 生成的本地订单
     */
    private String localOrderId;

    public boolean isHasThird() {
        return hasThird;
    }

    public String getLocalOrderId() {
        return localOrderId;
    }

    public ThirdInfo getThirdInfo() {
        return thirdInfo;
    }

    /**
     * A non-static inner class, so each ThirdInfo is tied to an enclosing result instance.
     */
    public class ThirdInfo {
        private String alipayStr;

        public String getAlipayStr() {
            return alipayStr;
        }
    }
}
