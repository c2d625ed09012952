/*
 * Carries a decoded JSON reply: status code and text, a success flag, a reference number, a return
 * message and a nested result. Jackson fills the public fields, maps the annotated keys and skips
 * keys the class does not declare. The details sit two levels down, reached through
 * getCheckFSETicketAssign() and then getCheckFSETicketAssignData().
 */
package com.talnora.otg.mms.mvvm.model.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.talnora.otg.mms.mvvm.model.view.CheckFSETicketAssignResult;

import org.apache.commons.lang3.builder.ToStringBuilder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckFSETicketAssignResponse {
    public String responseCode;
    public String responseText;
    /**
     * Bound to the capitalised key "Success"; because it is a primitive, it stays false when the
     * key is absent.
     */
    @JsonProperty("Success")
    public boolean isSuccess;
    @JsonProperty("reference_number")
    public String referenceNumber;
    public String returnMessage;
    /**
     * Null when the reply has no "result" object, so callers must check it before reading the
     * nested data.
     */
    @JsonProperty("result")
    public CheckFSETicketAssignResult checkFSETicketAssign;

    public CheckFSETicketAssignResult getCheckFSETicketAssign() {
        return checkFSETicketAssign;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseText() {
        return responseText;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setCheckFSETicketAssign(CheckFSETicketAssignResult checkFSETicketAssign) {
        this.checkFSETicketAssign = checkFSETicketAssign;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseText(String responseText) {
        this.responseText = responseText;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    @Override
    public String toString() {
        // Reflection prints every field and nests the result's own toString output.
        return ToStringBuilder.reflectionToString(this);
    }
}
