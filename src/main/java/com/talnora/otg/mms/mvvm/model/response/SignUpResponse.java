/*
 * Holds a JSON reply made of a return code, a return message and an employee record. Jackson
 * decodes the "object" key straight into an EmployeeInfo and skips keys the class does not
 * declare.
 */
package com.talnora.otg.mms.mvvm.model.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import app.employee.model.EmployeeInfo;

import org.apache.commons.lang3.builder.ToStringBuilder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SignUpResponse {
    public String returnCode;
    public String returnMessage;
    /**
     * Null when "object" is absent. The value must match the shape of EmployeeInfo, unlike
     * UserResponse, which keeps the same key as a string.
     */
    @JsonProperty("object")
    public EmployeeInfo userObject;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public EmployeeInfo getUserObject() {
        return userObject;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    public void setUserObject(EmployeeInfo userObject) {
        this.userObject = userObject;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
