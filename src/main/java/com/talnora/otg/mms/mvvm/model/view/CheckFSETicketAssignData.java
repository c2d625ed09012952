/*
 * Innermost level of the assignment-check reply, reached through the "data" key of
 * CheckFSETicketAssignResult. It carries an assignment status and a time value, both as strings.
 */
package com.talnora.otg.mms.mvvm.model.view;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.apache.commons.lang3.builder.ToStringBuilder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckFSETicketAssignData {

    @JsonProperty("assign_status")
    public String assignStatus;
    @JsonProperty("current_time")
    public String currentTime;

    public String getAssignStatus() {
        return assignStatus;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setAssignStatus(String assignStatus) {
        this.assignStatus = assignStatus;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
