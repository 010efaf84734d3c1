/*
 * Holds what ApiClient.getVipLevelInfo returns: a level label, a border colour and content text,
 * all as strings.
 */
package com.cloud.api.bean;

public class VipLevelInfo {

    private String levelLabel;
    /**
     * Kept as the raw string from the reply; any parsing into a colour happens in the caller.
     */
    private String borderColor;
    private String content;

    public String getLevelLabel() {
        return levelLabel;
    }

    public void setLevelLabel(String levelLabel) {
        this.levelLabel = levelLabel;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
