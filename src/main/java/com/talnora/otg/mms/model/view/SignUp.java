/*
 * Holds ten String values that Jackson binds from the JSON keys named in each @JsonProperty, and
 * the whole object can be written by Java serialization. The accessors only read or assign a
 * field, and toString prints every field by reflection.
 */
package com.talnora.otg.mms.model.view;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SignUp implements Serializable {

    @JsonProperty("appId")
    public String appId;
    @JsonProperty("emp_id")
    public String empId;
    @JsonProperty("emp_name")
    public String empName;
    @JsonProperty("emp_role")
    public String empRole;
    /**
     * Kept as the raw string from the payload; nothing here turns it into a boolean, so callers
     * must compare its text.
     */
    @JsonProperty("pin_reset_flag")
    public String pinResetFlag;
    /**
     * The JSON key is "mobile", not "mobileNumber", and the accessors share this name. A payload
     * that uses mobileNumber is therefore ignored under ignoreUnknown, and the field stays null.
     */
    @JsonProperty("mobile")
    public String mobileNumber;
    @JsonProperty("insightId")
    public String insightId;
    /**
     * Keys match case-sensitively by default, so this field binds only to "COORDINATORMOBILE" in
     * capitals; "coordinatorMobile" in a payload is dropped as unknown. The same holds for
     * "REPORTINGTO" below.
     */
    @JsonProperty("COORDINATORMOBILE")
    public String coordinatorMobile;
    @JsonProperty("REPORTINGTO")
    public String reportingTo;
    /**
     * Stored as received with no check against a fixed set of values; it stays null when the key
     * is absent.
     */
    @JsonProperty("approval_status")
    public String approvalStatus;

    /**
     * Creates an instance of <code>SignUp</code>.
     */
    public SignUp() {
        super();
    }

    /**
     * @return the appId
     */
    public String getAppId() {
        return appId;
    }

    /**
     * @return the approvalStatus
     */
    public String getApprovalStatus() {
        return approvalStatus;
    }

    /**
     * @return the coordinatorMobile
     */
    public String getCoordinatorMobile() {
        return coordinatorMobile;
    }

    /**
     * @return the empId
     */
    public String getEmpId() {
        return empId;
    }

    /**
     * @return the empName
     */
    public String getEmpName() {
        return empName;
    }

    /**
     * @return the empRole
     */
    public String getEmpRole() {
        return empRole;
    }

    /**
     * @return the insightId
     */
    public String getInsightId() {
        return insightId;
    }

    /**
     * @return the mobileNumber
     */
    public String getMobileNumber() {
        return mobileNumber;
    }

    /**
     * @return the pinResetFlag
     */
    public String getPinResetFlag() {
        return pinResetFlag;
    }

    /**
     * @return the reportingTo
     */
    public String getReportingTo() {
        return reportingTo;
    }

    /**
     * @param appId
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * @param approvalStatus
     */
    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    /**
     * @param coordinatorMobile
     */
    public void setCoordinatorMobile(String coordinatorMobile) {
        this.coordinatorMobile = coordinatorMobile;
    }

    /**
     * @param empId
     */
    public void setEmpId(String empId) {
        this.empId = empId;
    }

    /**
     * @param empName
     */
    public void setEmpName(String empName) {
        this.empName = empName;
    }

    /**
     * @param empRole
     */
    public void setEmpRole(String empRole) {
        this.empRole = empRole;
    }

    /**
     * @param insightId
     */
    public void setInsightId(String insightId) {
        this.insightId = insightId;
    }

    /**
     * @param mobileNumber
     */
    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    /**
     * @param pinResetFlag
     */
    public void setPinResetFlag(String pinResetFlag) {
        this.pinResetFlag = pinResetFlag;
    }

    /**
     * @param reportingTo
     */
    public void setReportingTo(String reportingTo) {
        this.reportingTo = reportingTo;
    }

    /**
     * @see Object#toString()
     */
    @Override
    public String toString() {
        // The reflection output includes every instance field, the two mobile numbers among them,
        // so anything that logs an instance logs those values too.
        return ToStringBuilder.reflectionToString(this);
    }

}
