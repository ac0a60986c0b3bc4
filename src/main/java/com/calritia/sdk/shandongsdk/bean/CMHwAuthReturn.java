/*
 * Models an authorization reply with a description, a return code, a list of products and a points
 * list whose element type is left open. Each product is a ProductlistBean that keeps nearly every
 * value as a String, including the split price parts, flags and start and end times. Only
 * producttype is an int. The sample in the class comment shows that some product entries carry
 * fewer keys than the class has fields. toString nests each product's own toString through the
 * list's string form.
 */
package com.calritia.sdk.shandongsdk.bean;

import java.util.List;

public class CMHwAuthReturn {

    /**
     * description : success
     * returncode : 0000
     * productlist : [{"endtime":"","point":"0","starttime":"","price":"","authfalg":"0","continueable":"","productid":"176133","name":"","producttype":0,"serviceid":"420141112173532498"},{"endtime":"","point":"0","starttime":"","price":"","authfalg":"0","continueable":"","productid":"206613","name":"","producttype":0,"serviceid":"","peiceHead":"12","priceEnd":".00","oldPrice":"14","vipTime":"有效期365天","vipDescription":"开通即可观看单部千元好剧"},{"endtime":"","point":"0","starttime":"","price":"","authfalg":"0","continueable":"","productid":"263f6fe3c144403dae1f6a8b70e38c4f","name":"月度连续包","producttype":0,"serviceid":"","peiceHead":"7","priceEnd":"","oldPrice":"","vipTime":"","vipDescription":"每月自动扣费"}]
     * points : []
     */

    private String description;
    /**
     * returncode is a String, so the sample code "0000" keeps its leading zeros. Compare it by
     * equals, because parsing it as a number would make "0000" and "0" equal.
     */
    private String returncode;
    /**
     * Holds null until it is set, so check for null before iterating over the products.
     */
    private List<ProductlistBean> productlist;
    /**
     * Declared as List<?>, so its elements can only be read as Object. The sample shows only an
     * empty array, which says nothing about what the elements hold.
     */
    private List<?> points;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getReturncode() {
        return returncode;
    }

    public void setReturncode(String returncode) {
        this.returncode = returncode;
    }

    public List<ProductlistBean> getProductlist() {
        return productlist;
    }

    public void setProductlist(List<ProductlistBean> productlist) {
        this.productlist = productlist;
    }

    public List<?> getPoints() {
        return points;
    }

    public void setPoints(List<?> points) {
        this.points = points;
    }

    @Override
    public String toString() {
        // Concatenating productlist calls the List's toString, which in turn calls
        // ProductlistBean.toString on each element. A null list prints as null.
        return "CMHwAuthReturn{" +
                "description='" + description + '\'' +
                ", returncode='" + returncode + '\'' +
                ", productlist=" + productlist +
                ", points=" + points +
                '}';
    }

    /**
     * One product entry of the reply. Most values are Strings even when they look numeric, such as
     * point "0" or productid "176133", so the caller must do any parsing. The sample's third
     * productid is not numeric at all, so do not assume productid parses as a number.
     */
    public static class ProductlistBean {
        /**
         * endtime :
         * point : 0
         * starttime :
         * price :
         * authfalg : 0
         * continueable :
         * productid : 176133
         * name :
         * producttype : 0
         * serviceid : 420141112173532498
         * //peice头
         * peiceHead : 3
         * //尾价格
         * priceEnd : 30.00
         * //旧价格
         * oldPrice : 30
         * //会员周期
         * vipTime : 有效期365天
         * //会员描述
         * vipDescription : 开通即可观看单部千元好剧
         * //产品描述
         * productDesc: 续费30元/月
         * //自动续费选项 1显示 0不显示
         * autoContiueOption: 1
         * //购买方式 1：连续包 0：珠联璧合 2-通用
         * purchaseType: 1
         */

        private String endtime;
        private String point;
        private String starttime;
        private String price;
        /**
         * Each sample entry gives "0" here. As a String, it must be compared with equals.
         */
        private String authfalg;
        private String continueable;
        private String productid;
        private String name;
        /**
         * This is the only int field. The sample writes producttype as an unquoted 0, while
         * point's "0" is quoted and stays a String.
         */
        private int producttype;
        private String serviceid;
        /**
         * peiceHead and priceEnd are stored as separate Strings, and nothing in this class joins
         * them. In the sample, one entry has "12" and ".00" and another has "7" and an empty
         * priceEnd, so either part can be empty.
         */
        private String peiceHead;
        private String priceEnd;
        private String oldPrice;
        private String vipTime;
        private String vipDescription;
        private String productDesc;
        /**
         * According to the field comment, "1" shows the auto-renew option and "0" hides it. The
         * value stays a String, so compare it by equals.
         */
        private String autoContiueOption;
        /**
         * According to the field comment, the values are "1", "0" and "2", held as text. A null
         * value means the key was never set on this object.
         */
        private String purchaseType;

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getAuthfalg() {
            return authfalg;
        }

        public void setAuthfalg(String authfalg) {
            this.authfalg = authfalg;
        }

        public String getContinueable() {
            return continueable;
        }

        public void setContinueable(String continueable) {
            this.continueable = continueable;
        }

        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getProducttype() {
            return producttype;
        }

        public void setProducttype(int producttype) {
            this.producttype = producttype;
        }

        public String getServiceid() {
            return serviceid;
        }

        public void setServiceid(String serviceid) {
            this.serviceid = serviceid;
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

        public String getAutoContiueOption() {
            return autoContiueOption;
        }

        public void setAutoContiueOption(String autoContiueOption) {
            this.autoContiueOption = autoContiueOption;
        }

        public String getPurchaseType() {
            return purchaseType;
        }

        public void setPurchaseType(String purchaseType) {
            this.purchaseType = purchaseType;
        }

        public String getProductDesc() {
            return productDesc;
        }

        public void setProductDesc(String productDesc) {
            this.productDesc = productDesc;
        }

        @Override
        public String toString() {
            // Prints all eighteen fields, including the last three added, productDesc,
            // autoContiueOption and purchaseType. Null values appear as 'null' inside the quotes.
            return "ProductlistBean{" +
                    "endtime='" + endtime + '\'' +
                    ", point='" + point + '\'' +
                    ", starttime='" + starttime + '\'' +
                    ", price='" + price + '\'' +
                    ", authfalg='" + authfalg + '\'' +
                    ", continueable='" + continueable + '\'' +
                    ", productid='" + productid + '\'' +
                    ", name='" + name + '\'' +
                    ", producttype=" + producttype +
                    ", serviceid='" + serviceid + '\'' +
                    ", peiceHead='" + peiceHead + '\'' +
                    ", priceEnd='" + priceEnd + '\'' +
                    ", oldPrice='" + oldPrice + '\'' +
                    ", vipTime='" + vipTime + '\'' +
                    ", vipDescription='" + vipDescription + '\'' +
                    ", productDesc='" + productDesc + '\'' +
                    ", autoContiueOption='" + autoContiueOption + '\'' +
                    ", purchaseType='" + purchaseType + '\'' +
                    '}';
        }
    }
}
