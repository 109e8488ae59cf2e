package com.quabedor.contacts.net.bean;

import com.godinsec.net.bean.BaseResponse;

/**
 * Response that adds a download url and a version name to the BaseResponse fields.
 */
public class ShokeyAppDownResponse extends BaseResponse {
    private String url;
    private String version_name;

    public String getUrl() {
        return this.url;
    }

    public String getVersion_name() {
        return this.version_name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }
}
