/*
 * Links a ticket number and an FSE id with two phone numbers, mobileNumber and ticketMobileNumber,
 * plus a source system string. All are bound by Jackson into public fields with plain getters and
 * setters.
 */
package fse.ticket.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TicketContactRequest {
	
	@JsonProperty(value="app_Id")
	public String appId;
	/**
	 * Every field except appId binds under its own Java name; appId is read from app_Id.
	 */
	public String fseId;
	public String ticketNo;
	public String mobileNumber;
	public String ticketMobileNumber;
	public String sourceSystem;
	
	public String getAppId() {
		return appId;
	}
	public String getFseId() {
		return fseId;
	}
	public String getMobileNumber() {
		return mobileNumber;
	}
	public String getSourceSystem() {
		return sourceSystem;
	}
	public String getTicketMobileNumber() {
		return ticketMobileNumber;
	}
	public String getTicketNo() {
		return ticketNo;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public void setFseId(String fseId) {
		this.fseId = fseId;
	}
	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}
	public void setSourceSystem(String sourceSystem) {
		this.sourceSystem = sourceSystem;
	}
	public void setTicketMobileNumber(String ticketMobileNumber) {
		this.ticketMobileNumber = ticketMobileNumber;
	}
	public void setTicketNo(String ticketNo) {
		this.ticketNo = ticketNo;
	}
	@Override
	public String toString() {
		return org.apache.commons.lang3.builder.ToStringBuilder.reflectionToString(this);
	}

}
