/*
 * Holds a JSON reply with a return code, a return message, two flags and a text value read from
 * the "object" key. Keys the class does not declare are skipped, and both flags stay false when
 * their keys are absent.
 */
package com.talnora.otg.mms.mvvm.model.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.apache.commons.lang3.builder.ToStringBuilder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ValidateUserDetailsResponse {
    public String returnCode;
    public String returnMessage;
    @JsonProperty("isActiveUser")
    public boolean isActiveUser = false;
    @JsonProperty("upgradeFlag")
    public boolean upgradeFlag = false;
    @JsonProperty("object")
    public String playStoreUrl;

    public String getPlayStoreUrl() {
        return playStoreUrl;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public boolean isActiveUser() {
        return isActiveUser;
    }

    public boolean isUpgradeFlag() {
        return upgradeFlag;
    }

    public void setActiveUser(boolean activeUser) {
        // Writes the field directly, so setActiveUser(true) has the same effect as decoding
        // "isActiveUser": true.
        isActiveUser = activeUser;
    }

    public void setPlayStoreUrl(String playStoreUrl) {
        this.playStoreUrl = playStoreUrl;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    public void setUpgradeFlag(boolean upgradeFlag) {
        this.upgradeFlag = upgradeFlag;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
