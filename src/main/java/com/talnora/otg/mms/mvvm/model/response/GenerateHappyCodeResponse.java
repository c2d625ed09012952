/*
 * Holds a flat JSON reply made of a mobile number, return code, return message and status, all
 * kept as plain strings. Jackson maps keys that match the field names and ignores the rest, so any
 * missing key leaves its field null.
 */
package com.talnora.otg.mms.mvvm.model.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import org.apache.commons.lang3.builder.ToStringBuilder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GenerateHappyCodeResponse {
    public String mobileNumber;
    public String returnCode;
    public String returnMessage;
    public String status;

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public String getStatus() {
        return status;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Reflection includes the mobile number in the output, so the number appears wherever this
        // string is logged.
        return ToStringBuilder.reflectionToString(this);
    }
}
