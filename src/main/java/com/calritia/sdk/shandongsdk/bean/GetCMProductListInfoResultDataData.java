/*
 * Bundles a product list result for display. It holds a visibility flag, poster and background
 * image URLs, two titles, an array of product type descriptions, an authorization time and a list
 * of CMProductMsg entries. Compared with GetProductListInfoResultDataData, it adds productTypeDesc
 * and authTime and uses CMProductMsg items. toString prints the array through Arrays.toString so
 * that its contents appear instead of an identity hash.
 */
package com.calritia.sdk.shandongsdk.bean;

import java.util.Arrays;
import java.util.List;

/**
 * 获取大麦产品列表
 */
public class GetCMProductListInfoResultDataData {

    /**
     * isVisible   	String	M	是否展示,参考GetVideoInfoId类的IS_VISIBLE=0：展示    1：不展示
     * imgUrl	String	M	海报地址
     * title1	String	M	标题一
     * title2	String	M	标题二
     * bgurl	String	M	背景图片
     * productTypeDesc String  国际化字段
     * authTime          long  鉴权时间，毫秒时间戳，如果是国际化包，该字段不存在
     * productMsgList	ProductMsg类的List集合
     */
    private String isVisible;
    private String imgUrl;
    private String title1;
    private String title2;
    private String bgurl;
    private String[] productTypeDesc;
    /**
     * A millisecond timestamp according to the doc. When it is never set it reads 0, the long
     * default, so 0 cannot be told apart from a missing value.
     */
    private long authTime;
    private List<CMProductMsg> productMsgList;

    public GetCMProductListInfoResultDataData() {
    }

    public GetCMProductListInfoResultDataData(String isVisible, String imgUrl, String title1, String title2, String bgurl,
                                              String[] productTypeDesc, long authTime,
                                              List<CMProductMsg> productMsgList) {
        this.isVisible = isVisible;
        this.imgUrl = imgUrl;
        this.title1 = title1;
        this.title2 = title2;
        this.bgurl = bgurl;
        // The array and the list are stored by reference. Later changes the caller makes to them
        // show through this object.
        this.productTypeDesc = productTypeDesc;
        this.authTime = authTime;
        this.productMsgList = productMsgList;
    }

    @Override
    public String toString() {
        // Arrays.toString prints "null" for a null array and "[]" for an empty one.
        return "GetCMProductListInfoResultDataData{" +
                "isVisible='" + isVisible + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", title1='" + title1 + '\'' +
                ", title2='" + title2 + '\'' +
                ", bgurl='" + bgurl + '\'' +
                ", productTypeDesc=" + Arrays.toString(productTypeDesc) +
                ", authTime=" + authTime +
                ", productMsgList=" + productMsgList +
                '}';
    }

    public String getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(String isVisible) {
        this.isVisible = isVisible;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public String getBgurl() {
        return bgurl;
    }

    public void setBgurl(String bgurl) {
        this.bgurl = bgurl;
    }

    public List<CMProductMsg> getProductMsgList() {
        return productMsgList;
    }

    public void setProductMsgList(List<CMProductMsg> productMsgList) {
        this.productMsgList = productMsgList;
    }

    public String[] getProductTypeDesc() {
        return productTypeDesc;
    }

    public void setProductTypeDesc(String[] productTypeDesc) {
        this.productTypeDesc = productTypeDesc;
    }

    public long getAuthTime() {
        return authTime;
    }

    public void setAuthTime(long authTime) {
        this.authTime = authTime;
    }
}
