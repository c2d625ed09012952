package app.employee.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Jackson-bound employee record. Annotated fields are read and written under the given JSON key.
 * The others (mobile, remarkFlag, appId, insightId) use their own field name as the key.
 */
public class EmployeeInfo {

	/**
	 * The field annotation also renames the property reached through the getter and setter, so the
	 * key stays emp_id for both reading and writing.
	 */
	@JsonProperty("emp_id")
	public String empId;

	@JsonProperty("emp_name")
	public String empName;

	/**
	 * Jackson matches keys case-sensitively by default, so these upper-case keys must match the
	 * payload exactly.
	 */
	@JsonProperty("REPORTINGTO")
	public String reportingTo;

	@JsonProperty("COORDINATORMOBILE")
	public String coordinatorMobile;

	public String mobile;

	@JsonProperty("emp_role")
	public String empRole;

	@JsonProperty("approval_status")
	public String approvalStatus;

	public String remarkFlag;

	@JsonProperty("pin_reset_flag")
	public String pinResetFlag;

	public String appId;
	
	public String insightId;

	/**
	 * @return the empId
	 */
	public String getEmpId() {
		return empId;
	}

	/**
	 * @param empId the empId to set
	 */
	public void setEmpId(String empId) {
		this.empId = empId;
	}

	/**
	 * @return the empName
	 */
	public String getEmpName() {
		return empName;
	}

	/**
	 * @param empName the empName to set
	 */
	public void setEmpName(String empName) {
		this.empName = empName;
	}

	/**
	 * @return the reportingTo
	 */
	public String getReportingTo() {
		return reportingTo;
	}

	/**
	 * @param reportingTo the reportingTo to set
	 */
	public void setReportingTo(String reportingTo) {
		this.reportingTo = reportingTo;
	}

	/**
	 * @return the coordinatorMobile
	 */
	public String getCoordinatorMobile() {
		return coordinatorMobile;
	}

	/**
	 * @param coordinatorMobile the coordinatorMobile to set
	 */
	public void setCoordinatorMobile(String coordinatorMobile) {
		this.coordinatorMobile = coordinatorMobile;
	}

	public String getMobile() {
		return mobile;
	}

	/**
	 * @return the empRole
	 */
	public String getEmpRole() {
		return empRole;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	
	/**
	 * @param empRole the empRole to set
	 */
	public void setEmpRole(String empRole) {
		this.empRole = empRole;
	}

	public String getApprovalStatus() {
		return approvalStatus;
	}

	public void setApprovalStatus(String approvalStatus) {
		this.approvalStatus = approvalStatus;
	}

	public String getRemarkFlag() {
		return remarkFlag;
	}

	public void setRemarkFlag(String remarkFlag) {
		this.remarkFlag = remarkFlag;
	}
	
	public String getPinResetFlag() {
		return pinResetFlag;
	}

	public void setPinResetFlag(String pinResetFlag) {
		this.pinResetFlag = pinResetFlag;
	}

	/**
	 * @return the appId
	 */
	public String getAppId() {
		return appId;
	}

	/**
	 * @param appId the appId to set
	 */
	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getInsightId() {
		return insightId;
	}

	public void setInsightId(String insightId) {
		this.insightId = insightId;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

}
