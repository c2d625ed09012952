/*
 * Holds a decoded JSON reply: an error message, a reference number, a response code and text, a
 * success flag and a nested result of type RejectTicketResult. Jackson binds the annotated keys,
 * including the capitalised "ErrorMessage" and "Success", and ignores keys the class does not
 * declare. Unlike the assignment-check reply, it has no return message field.
 */
package com.talnora.otg.mms.mvvm.model.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import app.core.common.data.remote.employee.model.RejectTicketResult;

import org.apache.commons.lang3.builder.ToStringBuilder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RejectTicketResponse {
    @JsonProperty("ErrorMessage")
    public String errorMessage;
    @JsonProperty("reference_number")
    public String referenceNumber;
    public String responseCode;
    public String responseText;
    @JsonProperty("result")
    public RejectTicketResult rejectTicketResultView;
    @JsonProperty("Success")
    public boolean isSuccess;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public RejectTicketResult getRejectTicketResultView() {
        return rejectTicketResultView;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseText() {
        return responseText;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public void setRejectTicketResultView(RejectTicketResult rejectTicketResultView) {
        this.rejectTicketResultView = rejectTicketResultView;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseText(String responseText) {
        this.responseText = responseText;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    @Override
    public String toString() {
        // Reflection output nests the result object's own toString.
        return ToStringBuilder.reflectionToString(this);
    }
}
