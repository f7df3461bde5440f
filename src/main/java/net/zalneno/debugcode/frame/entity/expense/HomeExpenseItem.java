/*
 * LitePal model for one consumption ticket in the home-page list, with plain getters and setters
 * and no checks on any value. It holds ticket and store identity, display text, coordinates,
 * expiry, a data-type flag and a back-reference to its owning HomeExpense. The type id is a plain
 * int, and nothing here ties it to a ticket-type object.
 */
package net.zalneno.debugcode.frame.entity.expense;

import org.litepal.crud.DataSupport;

public class HomeExpenseItem extends DataSupport {

    /**
     * consumeTicketId 消耗券id
     * consumeTicketTypeId  消耗券类型id
     * consumeTicketName  消耗券名称
     * storeName 商家名称
     * storeId 商家id
     * mainImage 消耗券主图
     */

    private long consumeTicketId;
    private int consumeTicketTypeId;
    private String consumeTicketName;
    /**
     * faceValue and distance are strings, so any units or formatting come from whoever sets them,
     * and no arithmetic is done on them here.
     */
    private String faceValue;
    private String descript;
    private String mainImage;
    /**
     * Primitive coordinates default to 0.0 when unset, which cannot be told apart from a real
     * position.
     */
    private double longitude;
    private double latitude;
    private String distance;
    /**
     * storeId is a primitive long, so an unset store reads as 0.
     */
    private long storeId;
    private String storeName;
    /**
     * Expiry is held both as a date string and as a day count, set independently; nothing keeps
     * the two consistent.
     */
    private String expireDate;
    private int expireDays;
    /**
     * The setter accepts any int, not only the two values listed.
     */
    private int dataType;   //0:外部数据  1：内部数据
    private String searchOrders;//综合排序字符串，内部使用
    /**
     * Back-reference to the owning home-page object; it stays null until setExpense is called.
     */
    private HomeExpense expense;

    public HomeExpense getExpense() {
        return expense;
    }

    public void setExpense(HomeExpense expense) {
        this.expense = expense;
    }

    public int getConsumeTicketTypeId() {
        return consumeTicketTypeId;
    }

    public void setConsumeTicketTypeId(int consumeTicketTypeId) {
        this.consumeTicketTypeId = consumeTicketTypeId;
    }

    public long getConsumeTicketId() {
        return consumeTicketId;
    }

    public void setConsumeTicketId(long consumeTicketId) {
        this.consumeTicketId = consumeTicketId;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }


    public String getConsumeTicketName() {
        return consumeTicketName;
    }

    public void setConsumeTicketName(String consumeTicketName) {
        this.consumeTicketName = consumeTicketName;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public int getExpireDays() {
        return expireDays;
    }

    public void setExpireDays(int expireDays) {
        this.expireDays = expireDays;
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

    public String getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(String faceValue) {
        this.faceValue = faceValue;
    }

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getSearchOrders() {
        return searchOrders;
    }

    public void setSearchOrders(String searchOrders) {
        this.searchOrders = searchOrders;
    }
}
