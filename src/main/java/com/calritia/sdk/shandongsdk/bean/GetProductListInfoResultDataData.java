/*
 * Bundles a product list result with a visibility flag, poster and background image URLs, two
 * titles and a list of ProductMsg entries. It can be filled by the six-argument constructor or by
 * the setters. toString prints each field, with the list shown through its List string form. The
 * flag values follow the same doc as the CM variant, where "0" means show and "1" means hide, held
 * as a String.
 */
package com.calritia.sdk.shandongsdk.bean;

import java.util.List;

public class GetProductListInfoResultDataData {

    /**
     * isVisible   	String	M	是否展示,参考GetVideoInfoId类的IS_VISIBLE=0：展示    1：不展示
     * imgUrl	String	M	海报地址
     * title1	String	M	标题一
     * title2	String	M	标题二
     * bgurl	String	M	背景图片
     * productMsgList	ProductMsg类的List集合
     */
    private String isVisible;
    private String imgUrl;
    private String title1;
    private String title2;
    private String bgurl;
    /**
     * Starts as null until it is set. The constructor and setter store the given list by reference
     * without copying it.
     */
    private List<ProductMsg> productMsgList;

    public GetProductListInfoResultDataData() {
    }

    /**
     * The five Strings come first, in field order, followed by the list. Swapping two String
     * arguments still compiles, and nothing is checked.
     */
    public GetProductListInfoResultDataData(String isVisible, String imgUrl, String title1, String title2, String bgurl,
                                            List<ProductMsg> productMsgList) {
        this.isVisible = isVisible;
        this.imgUrl = imgUrl;
        this.title1 = title1;
        this.title2 = title2;
        this.bgurl = bgurl;
        this.productMsgList = productMsgList;
    }

    @Override
    public String toString() {
        return "GetProductListInfoResultDataData{" +
                "isVisible='" + isVisible + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", title1='" + title1 + '\'' +
                ", title2='" + title2 + '\'' +
                ", bgurl='" + bgurl + '\'' +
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

    public List<ProductMsg> getProductMsgList() {
        return productMsgList;
    }

    public void setProductMsgList(List<ProductMsg> productMsgList) {
        this.productMsgList = productMsgList;
    }
}
