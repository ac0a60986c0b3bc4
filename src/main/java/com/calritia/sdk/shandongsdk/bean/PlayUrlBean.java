package com.calritia.sdk.shandongsdk.bean;

import java.util.List;

/**
 * The CDN's authorize answer, filled by Gson: returncode, description and urls[].playurl.
 */
public class PlayUrlBean {
    private String returncode;
    private String description;
    private List<UrlsBean> urls;

    public String getReturncode() {
        return returncode;
    }

    public String getDescription() {
        return description;
    }

    public List<UrlsBean> getUrls() {
        return urls;
    }

    public static class UrlsBean {
        private String playurl;

        public String getPlayurl() {
            return playurl;
        }
    }
}
