/*
 * Mutable bean for one device strategy: nine String fields and an enabled flag, each with a plain
 * getter and setter that store and return values unchanged, with no validation.
 */
package com.milalio.ai.middleware.pad;

/**
 * 设备策略信息。同名策略的多行合并后，各字段以 ";" 连接。
 */
public class StrategyInfo {

    /**
     * Each String field starts as null, so callers reading a strategy that was never filled must
     * handle null.
     */
    private String arguments;
    private String downloadUrl;
    private String packageName;
    private String serviceName;
    private String fileMd5;
    private String orders;
    private String versionCode;
    private String nameInPram;
    private String iconUrl;
    /**
     * Starts false, so a strategy counts as disabled until setEnabled(true) is called.
     */
    private boolean enabled;

    public String getArguments() {
        return arguments;
    }

    /**
     * Setters overwrite rather than append, so merged rows must be joined before the value is set
     * here.
     */
    public void setArguments(String arguments) {
        this.arguments = arguments;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public String getOrders() {
        return orders;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getNameInPram() {
        return nameInPram;
    }

    public void setNameInPram(String nameInPram) {
        this.nameInPram = nameInPram;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
