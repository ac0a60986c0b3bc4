/*
 * Holds one billing response as plain mutable fields, with a nested product type for each item in
 * its product list. Callers fill it either through the all-arguments constructor or through the
 * no-arg constructor and setters, and read it back through getters; no method here validates,
 * converts or derives any value. Every value except parseResult is kept as a String, so amounts,
 * times and identifiers arrive and leave as text. The outer and nested toString methods build a
 * readable dump, with the list printed through each product's own toString.
 */
package com.calritia.sdk.shandongsdk.bean;

import java.util.List;

public class StarYeaResult {
    /**
     * balance : 余额
     * balance1 : 余额
     * contentID : 内容ID
     * expiredTime : 过期时间
     * ip : 盒子IP
     * mac : 盒子MAC
     * productID : 产品ID
     * purchaseType : 购买类型
     * result:计费结果
     * serverID:服务ID
     * stbID:盒子ID
     * transactionID:交易ID
     * userID:用户ID
     * parseResult:解析计费结果
     * productList:产品列表
     */

    private String balance;
    /**
     * Stored independently of balance; nothing in this class copies, compares or combines the two,
     * so each must be set on its own.
     */
    private String balance1;
    private String contentID;
    private String expiredTime;
    private String ip;
    private String mac;
    private String productID;
    private String purchaseType;
    /**
     * The raw result text and the parsed outcome below are separate fields; no code here keeps
     * result, parseResult and parseResultStr consistent with one another, so whoever sets one must
     * set the others.
     */
    private String result;
    private String serverID;
    private String stbID;
    private String transactionID;
    private String userID;
    /**
     * A primitive int, so it can never be null: an instance built with the no-arg constructor and
     * never given a value reports 0 here, which is indistinguishable from an explicit 0.
     */
    private int parseResult;
    private String parseResultStr;
    /**
     * Holds instances of the nested product class; it stays null, not empty, until a list is
     * supplied, so callers iterating it must check for null first.
     */
    private List<product> productList;

    /**
     * Leaves every String and the list null and parseResult at 0; the setters are the only way to
     * fill such an instance.
     */
    public StarYeaResult() {
    }

    /**
     * Arguments are taken in the same order as the fields are declared. Because fourteen of the
     * parameters are adjacent Strings, swapping two of them still compiles and silently stores
     * values in the wrong fields. The list is stored by reference, not copied.
     */
    public StarYeaResult(String balance, String balance1, String contentID, String expiredTime, String ip, String mac, String productID, String purchaseType, String result, String serverID, String stbID, String transactionID, String userID, int parseResult, String parseResultStr, List<product> productList) {
        this.balance = balance;
        this.balance1 = balance1;
        this.contentID = contentID;
        this.expiredTime = expiredTime;
        this.ip = ip;
        this.mac = mac;
        this.productID = productID;
        this.purchaseType = purchaseType;
        this.result = result;
        this.serverID = serverID;
        this.stbID = stbID;
        this.transactionID = transactionID;
        this.userID = userID;
        this.parseResult = parseResult;
        this.parseResultStr = parseResultStr;
        this.productList = productList;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBalance1() {
        return balance1;
    }

    public void setBalance1(String balance1) {
        this.balance1 = balance1;
    }

    public String getContentID() {
        return contentID;
    }

    public void setContentID(String contentID) {
        this.contentID = contentID;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getServerID() {
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public String getStbID() {
        return stbID;
    }

    public void setStbID(String stbID) {
        this.stbID = stbID;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public int getParseResult() {
        return parseResult;
    }

    public void setParseResult(int parseResult) {
        this.parseResult = parseResult;
    }

    public String getParseResultStr() {
        return parseResultStr;
    }

    public void setParseResultStr(String parseResultStr) {
        this.parseResultStr = parseResultStr;
    }

    /**
     * Returns the very list object that was stored, so adding or removing items through the
     * returned reference changes this bean too.
     */
    public List<product> getProductList() {
        return productList;
    }

    /**
     * Replaces the reference only; any list the caller keeps and later edits remains shared with
     * this bean.
     */
    public void setProductList(List<product> productList) {
        this.productList = productList;
    }

    @Override
    public String toString() {
        // Prints every field of the outer object; the list appears through List.toString, which in
        // turn calls product.toString for each element, and a null list prints as the word null.
        return "StarYeaResult{" +
                "balance='" + balance + '\'' +
                ", balance1='" + balance1 + '\'' +
                ", contentID='" + contentID + '\'' +
                ", expiredTime='" + expiredTime + '\'' +
                ", ip='" + ip + '\'' +
                ", mac='" + mac + '\'' +
                ", productID='" + productID + '\'' +
                ", purchaseType='" + purchaseType + '\'' +
                ", result='" + result + '\'' +
                ", serverID='" + serverID + '\'' +
                ", stbID='" + stbID + '\'' +
                ", transactionID='" + transactionID + '\'' +
                ", userID='" + userID + '\'' +
                ", parseResult=" + parseResult +
                ", parseResultStr='" + parseResultStr + '\'' +
                ", productList=" + productList +
                '}';
    }

    /**
     * Static, so it can be created without an outer StarYeaResult instance. No constructor is
     * declared, so only the implicit no-arg one exists and every field starts null.
     */
    public static class product {
        /**
         * autoContiueOption : 连续收视选项
         * fee : 费用
         * limitTimes : 限制次数
         * listPrice :列表价格
         * productDesc : 产品描述
         * productID : 产品ID
         * productName : 产品名称
         * purchaseType : 购买类型
         * rentalTerm : 租借期限
         * bestoPrice :优惠价格
         * bestoDescription : 优惠描述
         */

        private String autoContiueOption;
        /**
         * Prices and fees are text here; any arithmetic or comparison needs parsing by the caller,
         * who must also cope with a null value when the field was never set.
         */
        private String fee;
        private String limitTimes;
        private String listPrice;
        private String productDesc;
        private String productID;
        private String productName;
        private String purchaseType;
        private String rentalTerm;
        private String bestoPrice;
        private String bestoDescription;

        /**
         * These five price and membership fields are absent from the field list documented above
         * and from this class's toString, unlike the eleven fields before them.
         */
        private String peiceHead;
        private String priceEnd;
        private String oldPrice;
        private String vipTime;
        private String vipDescription;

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

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getLimitTimes() {
            return limitTimes;
        }

        public void setLimitTimes(String limitTimes) {
            this.limitTimes = limitTimes;
        }

        public String getListPrice() {
            return listPrice;
        }

        public void setListPrice(String listPrice) {
            this.listPrice = listPrice;
        }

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

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getPurchaseType() {
            return purchaseType;
        }

        public void setPurchaseType(String purchaseType) {
            this.purchaseType = purchaseType;
        }

        public String getRentalTerm() {
            return rentalTerm;
        }

        public void setRentalTerm(String rentalTerm) {
            this.rentalTerm = rentalTerm;
        }

        public String getBestoPrice() {
            return bestoPrice;
        }

        public void setBestoPrice(String bestoPrice) {
            this.bestoPrice = bestoPrice;
        }

        public String getBestoDescription() {
            return bestoDescription;
        }

        public void setBestoDescription(String bestoDescription) {
            this.bestoDescription = bestoDescription;
        }

        @Override
        public String toString() {
            // Covers only the first eleven fields, leaving out peiceHead, priceEnd, oldPrice,
            // vipTime and vipDescription, so two products that differ only in those fields print
            // identically.
            return "product{" +
                    "autoContiueOption='" + autoContiueOption + '\'' +
                    ", fee='" + fee + '\'' +
                    ", limitTimes='" + limitTimes + '\'' +
                    ", listPrice='" + listPrice + '\'' +
                    ", productDesc='" + productDesc + '\'' +
                    ", productID='" + productID + '\'' +
                    ", productName='" + productName + '\'' +
                    ", purchaseType='" + purchaseType + '\'' +
                    ", rentalTerm='" + rentalTerm + '\'' +
                    ", bestoPrice='" + bestoPrice + '\'' +
                    ", bestoDescription='" + bestoDescription + '\'' +
                    '}';
        }
    }
}
