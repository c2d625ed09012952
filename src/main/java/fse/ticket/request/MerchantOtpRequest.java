/*
 * Holds a ticket number, a mobile number and a merchant OTP together with an app id. All four are
 * strings bound by Jackson and read or set through trivial accessors.
 */
package fse.ticket.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class MerchantOtpRequest {
	
	@JsonProperty(value="app_Id")
	public String appId;
	/**
	 * Only appId is renamed, to app_Id; the other three keys are the field names.
	 */
	public String ticketNo;
	public String mobileNumber;
	public String merchantOtp;
	
	
	public String getAppId() {
		return appId;
	}
	public String getMerchantOtp() {
		return merchantOtp;
	}
	public String getMobileNumber() {
		return mobileNumber;
	}
	public String getTicketNo() {
		return ticketNo;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public void setMerchantOtp(String merchantOtp) {
		this.merchantOtp = merchantOtp;
	}
	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}
	public void setTicketNo(String ticketNo) {
		this.ticketNo = ticketNo;
	}
	@Override
	public String toString() {
		return org.apache.commons.lang3.builder.ToStringBuilder.reflectionToString(this);
	}
	
	

}
