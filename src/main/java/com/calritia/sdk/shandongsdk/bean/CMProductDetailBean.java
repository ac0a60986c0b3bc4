/*
 * Holds one product detail record as nineteen Strings. The record runs from a response code and
 * description through product identity, validity dates, contract state, price, cycle fields and
 * payment channel. Dates, prices, day counts and codes are all kept as text, so the caller must
 * parse them before comparing or doing arithmetic. The nineteen-argument constructor fills every
 * field in declared order, and toString prints each one.
 */
package com.calritia.sdk.shandongsdk.bean;

public class CMProductDetailBean {

    /**
     * code   	String	MUST 	响应码-具体错误码定义参考错误码说明
     * description	String	M	响应描述
     * productID	String	M	CMS内订购行为唯一标识
     * name	String	M	产品名称
     * descriptionn	String	M	量子大麦
     * productType	String	M	订购关系类型，如变量及含义,看下边Q1
     * effDate	String	M	生效时间
     * expDate	String	M	结束时间
     * cpID	String	M	运营商产品Id/同服务Id
     * contState	String	M	上行值0-无效1-有效在终端展示的是-拒绝:2，已订购:3，过期:4
     * productPrice	String	M	参考meta.xml文件中所有产品的价格 单位:元
     * orderCycle	String	M	产品订购保存天数
     * tvodOnShowDays	String	参考meta.xml文件中所有产品的价格
     * terminalType	String	M	下发1代表STB,2代表Html5 CA,3代表IPAD
     * freeType	String	CMS等免费产品包含的字段：0-不固定周期时长，1-购买方式不限次数，2-购买方式限制一次Q2
     * freeCycle	String	CMS等免费产品周期,配合FreeType是1或者2时候，才会有值	cycleUnit	String
     * CMS等免费产品周期单位：Q3 D-天 M-月 Y-年
     * cycleLength	String	CMS等免费产品周期长度 比如七天，则value=7，freeCycleUnit=D
     * payChannel	String	M	支付种类 0:支付宝 1:银联 2:微信
     */
    private String code;//非空
    /**
     * The non-empty marks on code, description, productID, tvodOnShowDays and terminalType are
     * comments only. Neither the constructor nor the setters check for null or empty values.
     */
    private String description;//非空
    private String productID;//非空
    private String name;
    /**
     * descriptionn, spelled with a double n, is a separate field from description. The two are set
     * and read independently.
     */
    private String descriptionn;
    private String productType;
    private String effDate;
    private String expDate;
    private String cpID;
    /**
     * According to the doc, the uplink values are "0" (invalid) and "1" (valid), and the terminal
     * shows "2", "3" or "4". All of these are held as Strings.
     */
    private String contState;
    /**
     * Stored as text in yuan according to the doc. Parse it before any sum or comparison, because
     * string order puts "9" after "10".
     */
    private String productPrice;
    private String orderCycle;
    private String tvodOnShowDays;//非空
    private String terminalType;//非空
    private String freeType;
    /**
     * According to the doc, freeCycle holds a value only when freeType is "1" or "2". In other
     * cases expect null or empty.
     */
    private String freeCycle;
    private String cycleUnit;
    /**
     * Together with cycleUnit it gives a duration. For example, cycleLength "7" with unit "D"
     * means seven days, while "M" means months and "Y" means years.
     */
    private String cycleLength;
    private String payChannel;

    public CMProductDetailBean() {
    }

    /**
     * All nineteen parameters are Strings in field order, so two swapped arguments compile
     * silently. Values are stored as given, with no validation.
     */
    public CMProductDetailBean(String code, String description, String productID, String name, String descriptionn, String productType, String effDate, String expDate, String cpID, String contState, String productPrice, String orderCycle, String tvodOnShowDays, String terminalType, String freeType, String freeCycle, String cycleUnit, String cycleLength, String payChannel) {
        this.code = code;
        this.description = description;
        this.productID = productID;
        this.name = name;
        this.descriptionn = descriptionn;
        this.productType = productType;
        this.effDate = effDate;
        this.expDate = expDate;
        this.cpID = cpID;
        this.contState = contState;
        this.productPrice = productPrice;
        this.orderCycle = orderCycle;
        this.tvodOnShowDays = tvodOnShowDays;
        this.terminalType = terminalType;
        this.freeType = freeType;
        this.freeCycle = freeCycle;
        this.cycleUnit = cycleUnit;
        this.cycleLength = cycleLength;
        this.payChannel = payChannel;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescriptionn() {
        return descriptionn;
    }

    public void setDescriptionn(String descriptionn) {
        this.descriptionn = descriptionn;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getEffDate() {
        return effDate;
    }

    public void setEffDate(String effDate) {
        this.effDate = effDate;
    }

    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public String getCpID() {
        return cpID;
    }

    public void setCpID(String cpID) {
        this.cpID = cpID;
    }

    public String getContState() {
        return contState;
    }

    public void setContState(String contState) {
        this.contState = contState;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getOrderCycle() {
        return orderCycle;
    }

    public void setOrderCycle(String orderCycle) {
        this.orderCycle = orderCycle;
    }

    public String getTvodOnShowDays() {
        return tvodOnShowDays;
    }

    public void setTvodOnShowDays(String tvodOnShowDays) {
        this.tvodOnShowDays = tvodOnShowDays;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public String getFreeType() {
        return freeType;
    }

    public void setFreeType(String freeType) {
        this.freeType = freeType;
    }

    public String getFreeCycle() {
        return freeCycle;
    }

    public void setFreeCycle(String freeCycle) {
        this.freeCycle = freeCycle;
    }

    public String getCycleUnit() {
        return cycleUnit;
    }

    public void setCycleUnit(String cycleUnit) {
        this.cycleUnit = cycleUnit;
    }

    public String getCycleLength() {
        return cycleLength;
    }

    public void setCycleLength(String cycleLength) {
        this.cycleLength = cycleLength;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    @Override
    public String toString() {
        // Each value is wrapped in quotes, so an empty field shows as '' and a null field shows as
        // 'null'.
        return "CMProductDetailBean{" +
                "code='" + code + '\'' +
                ", description='" + description + '\'' +
                ", productID='" + productID + '\'' +
                ", name='" + name + '\'' +
                ", descriptionn='" + descriptionn + '\'' +
                ", productType='" + productType + '\'' +
                ", effDate='" + effDate + '\'' +
                ", expDate='" + expDate + '\'' +
                ", cpID='" + cpID + '\'' +
                ", contState='" + contState + '\'' +
                ", productPrice='" + productPrice + '\'' +
                ", orderCycle='" + orderCycle + '\'' +
                ", tvodOnShowDays='" + tvodOnShowDays + '\'' +
                ", terminalType='" + terminalType + '\'' +
                ", freeType='" + freeType + '\'' +
                ", freeCycle='" + freeCycle + '\'' +
                ", cycleUnit='" + cycleUnit + '\'' +
                ", cycleLength='" + cycleLength + '\'' +
                ", payChannel='" + payChannel + '\'' +
                '}';
    }
}
