package fse.ticket.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Both keys come from the annotations, app_Id and emp_id, in differing case styles that a client
 * must send exactly.
 */
public class EmployeeAppRequest {
	
	@JsonProperty(value="app_Id")
	public String appId;
	@JsonProperty(value="emp_id")
	public String empId;
	
	/**
	 * @return the appId
	 */
	public String getAppId() {
		return appId;
	}
	/**
	 * @return the empId
	 */
	public String getEmpId() {
		return empId;
	}
	/**
	 * @param appId the appId to set
	 */
	public void setAppId(String appId) {
		this.appId = appId;
	}
	/**
	 * @param empId the empId to set
	 */
	public void setEmpId(String empId) {
		this.empId = empId;
	}
	@Override
	public String toString() {
		return org.apache.commons.lang3.builder.ToStringBuilder.reflectionToString(this);
	}
	
	

}
