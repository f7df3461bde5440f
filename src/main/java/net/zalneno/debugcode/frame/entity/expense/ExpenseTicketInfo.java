/*
 * Mutable bean for one consumption ticket: its identity, value, stock, images, usage text, contact
 * details and map coordinates. Each field has a plain getter and setter with no checks, so any
 * value, including null strings or negative counts, is stored as given. Primitive fields start at
 * zero rather than null, so callers cannot tell an unset field from a real zero.
 */
package net.zalneno.debugcode.frame.entity.expense;

public class ExpenseTicketInfo {

    /**
     * consumeTicketId  消耗券id
     * consumeTicketName 消耗券名称
     * amount 面值
     * stockSize 库存数量
     * buyCount  当期开奖数量
     * mainImage  图片
     * consumeTicketDescript 券使用说明
     * tel  电话
     * address  地址
     * detailInfo 详情
     * longitude 经度
     * latitude 纬度
     */

    private long consumeTicketId;
    private String consumeTicketName;
    /**
     * The face value is held twice, as this int and as the faceValue string below; neither setter
     * touches the other, so callers must keep the two in step.
     */
    private int amount;
    private int stockSize;
    /**
     * Stock and draw counts are plain ints set independently; nothing here keeps buyCount within
     * stockSize.
     */
    private int buyCount;
    private String mainImage;
    private String consumeTicketDescript;
    private String tel;
    private String address;
    private String detailInfo;
    /**
     * Coordinates default to 0.0 when never set, which is also a valid point on the map, so an
     * unset location reads as a real one.
     */
    private double longitude;
    private double latitude;

    /**
     * These three fields are not in the field list above; expireDays is a plain count with no link
     * to any date field in this class.
     */
    private int expireDays;
    private String descript;
    private String faceValue;

    public long getConsumeTicketId() {
        return consumeTicketId;
    }

    public void setConsumeTicketId(long consumeTicketId) {
        this.consumeTicketId = consumeTicketId;
    }

    public String getConsumeTicketName() {
        return consumeTicketName;
    }

    public void setConsumeTicketName(String consumeTicketName) {
        this.consumeTicketName = consumeTicketName;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getStockSize() {
        return stockSize;
    }

    public void setStockSize(int stockSize) {
        this.stockSize = stockSize;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public String getConsumeTicketDescript() {
        return consumeTicketDescript;
    }

    public void setConsumeTicketDescript(String consumeTicketDescript) {
        this.consumeTicketDescript = consumeTicketDescript;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetailInfo() {
        return detailInfo;
    }

    public void setDetailInfo(String detailInfo) {
        this.detailInfo = detailInfo;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getExpireDays() {
        return expireDays;
    }

    public void setExpireDays(int expireDays) {
        this.expireDays = expireDays;
    }

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public String getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(String faceValue) {
        this.faceValue = faceValue;
    }
}
