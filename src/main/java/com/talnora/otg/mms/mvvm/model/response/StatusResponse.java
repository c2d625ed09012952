/*
 * Holds a minimal JSON reply: a return code, a return message and a success value. Keys the class
 * does not declare are skipped during decoding.
 */
package com.talnora.otg.mms.mvvm.model.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.apache.commons.lang3.builder.ToStringBuilder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StatusResponse {

    public String returnCode;
    public String returnMessage;
    /**
     * Kept as a String rather than a boolean, so it is null when "Success" is absent and callers
     * compare its text themselves.
     */
    @JsonProperty("Success")
    public String success;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public String getSuccess() {
        return success;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
