/*
 * Holds an update notice with the version, a forced-update value and the change text, all as
 * Strings with plain accessors.
 */
package com.lanvinor.zhyg.model.bean;

import java.io.Serializable;

public class AppUpdataBean extends BaseBean implements Serializable{
    private String version;
    /**
     * A String rather than a boolean, so callers compare its text.
     */
    private String isForce;
    private String updateContent;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getIsForce() {
        return isForce;
    }

    public void setIsForce(String isForce) {
        this.isForce = isForce;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }
}
