/*
 * Middle layer of the assignment-check reply. It sits under "result" in
 * CheckFSETicketAssignResponse and only wraps the "data" object, so callers reach the status
 * fields through it.
 */
package com.talnora.otg.mms.mvvm.model.view;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.apache.commons.lang3.builder.ToStringBuilder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckFSETicketAssignResult {
    @JsonProperty("data")
    public CheckFSETicketAssignData checkFSETicketAssignData;


    public CheckFSETicketAssignData getCheckFSETicketAssignData() {
        return checkFSETicketAssignData;
    }


    public void setCheckFSETicketAssignData(CheckFSETicketAssignData checkFSETicketAssignData) {
        this.checkFSETicketAssignData = checkFSETicketAssignData;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
