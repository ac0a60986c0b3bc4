/*
 * Holds one product entry for a list display. It has a product ID, the price split into peiceHead
 * and priceEnd, an old price, validity text, a description text and productDesc. It carries the
 * same fields as ProductMsg plus productDesc. GetCMProductListInfoResultDataData keeps a list of
 * these.
 */
package com.calritia.sdk.shandongsdk.bean;

/**
 * 大麦产品列表信息
 */
public class CMProductMsg {
    private String productID;
    private String peiceHead;
    private String priceEnd;
    private String oldPrice;
    private String vipTime;
    private String vipDescription;
    /**
     * productDesc is the one field ProductMsg lacks. It matches the productDesc field of
     * CMHwAuthReturn.ProductlistBean.
     */
    private String productDesc;

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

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
