/*
 * Holds a JSON reply with a return code, a return message and two user payloads read from
 * different keys. Keys the class does not declare are skipped.
 */
package com.talnora.otg.mms.mvvm.model.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import app.employee.model.EmployeeInfo;

import org.apache.commons.lang3.builder.ToStringBuilder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserResponse {
    @JsonProperty("objectNew")
    public EmployeeInfo userObjectNew;
    public String returnCode;
    public String returnMessage;
    @JsonProperty("object")
    public String userObject;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public String getUserObject() {
        return userObject;
    }

    public EmployeeInfo getUserObjectNew() {
        return userObjectNew;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    public void setUserObject(String userObject) {
        this.userObject = userObject;
    }

    public void setUserObjectNew(EmployeeInfo userObjectNew) {
        this.userObjectNew = userObjectNew;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
