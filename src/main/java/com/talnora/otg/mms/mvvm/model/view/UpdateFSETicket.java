/*
 * Result object of UpdateFSETicketResponse, holding a reason and a data value, both decoded as
 * strings.
 */
package com.talnora.otg.mms.mvvm.model.view;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.apache.commons.lang3.builder.ToStringBuilder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateFSETicket {
    @JsonProperty("Reason")
    public String reason;
    /**
     * Unannotated, so it binds to the lowercase key "data" as plain text; a JSON object under that
     * key would not bind to a String.
     */
    public String data;


    public String getReason() {
        return reason;
    }

    public String getData() {
        return data;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
