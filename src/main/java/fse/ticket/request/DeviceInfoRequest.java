/*
 * Carries one device's details for an employee id as bound by Jackson: model, maker, OS, a GCM
 * registration id, a version and an IMEI number. All are plain strings, and the getters and
 * setters add no checks.
 */
package fse.ticket.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DeviceInfoRequest {
	
	/**
	 * The snake-case keys emp_id, device_model and device_mfg map onto the camel-case fields.
	 */
	@JsonProperty(value="emp_id")
	public String empId;
	@JsonProperty(value="device_model")
	public String deviceModel;
	@JsonProperty(value="device_mfg")
	public String deviceMfg;
	/**
	 * gcmRegisteredId, version and imeiNumber have no annotation, so they bind under their Java
	 * names.
	 */
	public String gcmRegisteredId;
	/**
	 * The key is device_OS with an uppercase OS, unlike the other snake-case keys.
	 */
	@JsonProperty(value="device_OS")
	public String deviceOS;
	public String version;
	public String imeiNumber;
	public String getDeviceMfg() {
		return deviceMfg;
	}
	public String getDeviceModel() {
		return deviceModel;
	}
	public String getDeviceOS() {
		return deviceOS;
	}
	public String getEmpId() {
		return empId;
	}
	public String getGcmRegisteredId() {
		return gcmRegisteredId;
	}
	public String getImeiNumber() {
		return imeiNumber;
	}
	public String getVersion() {
		return version;
	}
	public void setDeviceMfg(String deviceMfg) {
		this.deviceMfg = deviceMfg;
	}
	public void setDeviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
	}
	public void setDeviceOS(String deviceOS) {
		this.deviceOS = deviceOS;
	}
	public void setEmpId(String empId) {
		this.empId = empId;
	}
	public void setGcmRegisteredId(String gcmRegisteredId) {
		this.gcmRegisteredId = gcmRegisteredId;
	}
	public void setImeiNumber(String imeiNumber) {
		this.imeiNumber = imeiNumber;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	@Override
	public String toString() {
		return org.apache.commons.lang3.builder.ToStringBuilder.reflectionToString(this);
	}

}
