/*
 * Holds one product entry with an ID, the price split into peiceHead and priceEnd, an old price,
 * validity text and a description. All are Strings with getters and setters.
 * GetProductListInfoResultDataData keeps a list of these, and CMProductMsg has the same fields
 * plus productDesc.
 */
package com.calritia.sdk.shandongsdk.bean;

/**
 * 产品列表信息
 */
public class ProductMsg {

    private String productID;
    /**
     * peiceHead and priceEnd are kept apart, and nothing here joins them. Either part may be
     * empty.
     */
    private String peiceHead;
    private String priceEnd;
    private String oldPrice;
    private String vipTime;
    private String vipDescription;

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getPeiceHead() {
        return peiceHead;
    }

    public void setPeiceHead(String peiceHead) {
        this.peiceHead = peiceHead;
    }

    public String getPriceEnd() {
        return priceEnd;
    }

    public void setPriceEnd(String priceEnd) {
        this.priceEnd = priceEnd;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getVipTime() {
        return vipTime;
    }

    public void setVipTime(String vipTime) {
        this.vipTime = vipTime;
    }

    public String getVipDescription() {
        return vipDescription;
    }

    public void setVipDescription(String vipDescription) {
        this.vipDescription = vipDescription;
    }
}
