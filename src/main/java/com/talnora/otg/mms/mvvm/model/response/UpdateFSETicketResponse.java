/*
 * Holds a decoded JSON reply with a response code and text, a success value, a reference number, a
 * return message and a nested result. Jackson binds the annotated keys and skips undeclared ones.
 * The result is decoded into UpdateFSETicket, whose reason and data are plain strings.
 */
package com.talnora.otg.mms.mvvm.model.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.talnora.otg.mms.mvvm.model.view.UpdateFSETicket;

import org.apache.commons.lang3.builder.ToStringBuilder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateFSETicketResponse {
    public String responseCode;
    public String responseText;
    /**
     * Unlike the boolean flag in the reject and assignment-check replies, "Success" is kept here
     * as text. It is null when absent and can hold any string the server sends.
     */
    @JsonProperty("Success")
    public String success;
    @JsonProperty("reference_number")
    public String referenceNumber;
    @JsonProperty("result")
    public UpdateFSETicket updateFSETicket;
    public String returnMessage;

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

    public String getSuccess() {
        return success;
    }

    public UpdateFSETicket getUpdateFSETicket() {
        return updateFSETicket;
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

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setUpdateFSETicket(UpdateFSETicket updateFSETicket) {
        this.updateFSETicket = updateFSETicket;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
