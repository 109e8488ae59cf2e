/*
 * Holds seven text fields about a device and app (md5 value, app and OS versions, device model,
 * package name, content, imei), each with a plain getter and setter, plus a toString for logging.
 * The accessors only read or assign their field with no checks, so any field stays null until its
 * setter runs.
 */
package com.quabedor.contacts.model.netbean;

public class HttpRequestLog {

    public String getApp_version() {
        return app_version;
    }

    public String getContent() {
        return content;
    }

    public String getDevice_model() {
        return device_model;
    }

    public String getImei() {
        return imei;
    }

    public String getMd5_value() {
        return md5_value;
    }

    public String getOs_version() {
        return os_version;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMd5_value(String md5_value) {
        this.md5_value = md5_value;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    private String md5_value;
    private String app_version;
    private String os_version;
    private String device_model;
    private String package_name;
    private String content;
    private String imei;

    @Override
    public String toString() {
        // Builds the text from six fields and leaves imei out; a null field prints as the word
        // null inside the quotes, e.g. md5_value='null'.
        return "HttpRequestLog{" +
                "md5_value='" + md5_value + '\'' +
                ", app_version='" + app_version + '\'' +
                ", os_version='" + os_version + '\'' +
                ", device_model='" + device_model + '\'' +
                ", package_name='" + package_name + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
