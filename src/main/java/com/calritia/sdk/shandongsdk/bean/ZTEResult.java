package com.calritia.sdk.shandongsdk.bean;

import java.util.List;

/**
 * A parsed ZTE billing answer (product list or SMS reply). ParseResult is 1 when the reply parsed
 * and 2 when it did not, with ParseResultStr saying why.
 */
public class ZTEResult {
    private int result;
    private String userID;
    private String productID;
    private String serviceID;
    private String contentID;
    private String stbid;
    private String ip;
    private String mac;
    private String transactionID;
    private String expiredTime;
    private String balance;
    private List<ProductListBean> productListBeans;
    private int parseResult;
    private String parseResultStr;

    public void setResult(int result) {
        this.result = result;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public void setServiceID(String serviceID) {
        this.serviceID = serviceID;
    }

    public void setContentID(String contentID) {
        this.contentID = contentID;
    }

    public void setSTBID(String stbid) {
        this.stbid = stbid;
    }

    public void setIP(String ip) {
        this.ip = ip;
    }

    public void setMAC(String mac) {
        this.mac = mac;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setProductListBeans(List<ProductListBean> productListBeans) {
        this.productListBeans = productListBeans;
    }

    public void setParseResult(int parseResult) {
        this.parseResult = parseResult;
    }

    public void setParseResultStr(String parseResultStr) {
        this.parseResultStr = parseResultStr;
    }

    public static class ProductListBean {
        private String productID;
        private String productName;
        private String fee;
        private String purchaseType;
        private String productDesc;
        private String listPrice;
        private String rentalTerm;
        private String limitTimes;

        public String getProductID() {
            return productID;
        }

        public String getProductName() {
            return productName;
        }

        public String getListPrice() {
            return listPrice;
        }

        public void setProductID(String productID) {
            this.productID = productID;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setPurchaseType(String purchaseType) {
            this.purchaseType = purchaseType;
        }

        public void setProductDesc(String productDesc) {
            this.productDesc = productDesc;
        }

        public void setListPrice(String listPrice) {
            this.listPrice = listPrice;
        }

        public void setRentalTerm(String rentalTerm) {
            this.rentalTerm = rentalTerm;
        }

        public void setLimitTimes(String limitTimes) {
            this.limitTimes = limitTimes;
        }
    }
}
