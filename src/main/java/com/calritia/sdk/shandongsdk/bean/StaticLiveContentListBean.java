/*
 * Keeps one live channel entry as mutable fields with a getter and setter for each, and no logic
 * beyond storing and returning values. Most values are Strings, while six URL and flag fields are
 * typed Object, so whatever was stored there comes back unchanged and callers must check its
 * runtime type before use. No constructor is declared, so instances start with every field null.
 */
package com.calritia.sdk.shandongsdk.bean;

//直播列表解析的对象
public class StaticLiveContentListBean {

    private String timeshifturl;
    /**
     * Typed Object rather than String, so a caller of the getter must cast or test the type; a
     * cast to the wrong type fails only at run time with ClassCastException.
     */
    private Object orderFlag;
    private String playurl;
    /**
     * The uc, mc and fileurl variants are Object like orderFlag, while timeshifturl, playurl and
     * vipfileurl are String; the two groups need different handling when reading a URL.
     */
    private Object uctimeshifturl;
    private Object ucplayurl;
    private Object fileurl;
    /**
     * Held as text, so any numeric use means parsing by the caller, who must also handle null when
     * the field was never set.
     */
    private String timeshiftduration;
    private String zipcode;
    private String state;
    private String timeshift;
    private String code;
    private String country;
    private Object mcplayurl;
    private String city;
    /**
     * This and isvip below are Strings, not booleans, so tests on them compare text, and a missing
     * value is null rather than false.
     */
    private String selected;
    private String vipfileurl;
    private String description;
    private Object mctimeshifturl;
    private String name;
    private String callSign;
    private String language;
    /**
     * Kept as text, so sorting by it compares characters: "10" sorts before "9" unless the caller
     * parses it first.
     */
    private String channelnumber;
    private String isvip;

    public String getTimeshifturl() {
        return timeshifturl;
    }

    public void setTimeshifturl(String timeshifturl) {
        this.timeshifturl = timeshifturl;
    }

    public Object getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(Object orderFlag) {
        this.orderFlag = orderFlag;
    }

    public String getPlayurl() {
        return playurl;
    }

    public void setPlayurl(String playurl) {
        this.playurl = playurl;
    }

    public Object getUctimeshifturl() {
        return uctimeshifturl;
    }

    public void setUctimeshifturl(Object uctimeshifturl) {
        this.uctimeshifturl = uctimeshifturl;
    }

    public Object getUcplayurl() {
        return ucplayurl;
    }

    public void setUcplayurl(Object ucplayurl) {
        this.ucplayurl = ucplayurl;
    }

    public Object getFileurl() {
        return fileurl;
    }

    public void setFileurl(Object fileurl) {
        this.fileurl = fileurl;
    }

    public String getTimeshiftduration() {
        return timeshiftduration;
    }

    public void setTimeshiftduration(String timeshiftduration) {
        this.timeshiftduration = timeshiftduration;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTimeshift() {
        return timeshift;
    }

    public void setTimeshift(String timeshift) {
        this.timeshift = timeshift;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Object getMcplayurl() {
        return mcplayurl;
    }

    public void setMcplayurl(Object mcplayurl) {
        this.mcplayurl = mcplayurl;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public String getVipfileurl() {
        return vipfileurl;
    }

    public void setVipfileurl(String vipfileurl) {
        this.vipfileurl = vipfileurl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Object getMctimeshifturl() {
        return mctimeshifturl;
    }

    public void setMctimeshifturl(Object mctimeshifturl) {
        this.mctimeshifturl = mctimeshifturl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCallSign() {
        return callSign;
    }

    public void setCallSign(String callSign) {
        this.callSign = callSign;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getChannelnumber() {
        return channelnumber;
    }

    public void setChannelnumber(String channelnumber) {
        this.channelnumber = channelnumber;
    }

    public String getIsvip() {
        return isvip;
    }

    public void setIsvip(String isvip) {
        this.isvip = isvip;
    }
}
