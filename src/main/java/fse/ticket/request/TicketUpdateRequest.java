/*
 * Carries one ticket update as bound by Jackson: app, FSE and ticket identifiers, status and
 * closure remarks, merchant satisfaction with a happy code, and asset, SIM and spare-part details.
 * Its 27 fields are all Strings, so dates, quantities and distances stay raw text, and nothing
 * here checks them. It has the same fields and keys as TicketRevisitUpdateRequest, except that it
 * holds happyCode in place of revisitDate and revisitTime. The accessors only read or assign
 * fields, so an absent key leaves its field null.
 */
package fse.ticket.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TicketUpdateRequest {
	
	@JsonProperty(value="app_Id")
	public String appId;
	@JsonProperty(value="fse_id")
	public String fseId;
	/**
	 * ticketid and ticket_no are separate keys for separate fields; the first has no underscore
	 * and the second has one.
	 */
	@JsonProperty(value="ticketid")
	public String ticketId;
	@JsonProperty(value="ticket_no")
	public String ticketNo;
	/**
	 * subject, description and remarks are the only unannotated fields, so they bind under their
	 * Java names.
	 */
	public String subject;
	public String description;
	@JsonProperty(value="merchant_satisfaction")
	public String merchantSatisfaction;
	/**
	 * happyCode is a plain string under happy_code, and nothing here compares it with any stored
	 * value.
	 */
	@JsonProperty(value="happy_code")
	public String happyCode;
	/**
	 * The status is free text under ticketstatus and is not limited to a set of values.
	 */
	@JsonProperty(value="ticketstatus")
	public String ticketStatus;
	@JsonProperty(value="closure_remark")
	public String closureRemark;
	public String remarks;
	@JsonProperty(value="sub_region")
	public String subRegion;
	
	@JsonProperty(value="sub_subject")
	public String subSubject;
	/**
	 * date_of_installation is kept as sent, with no date parsing.
	 */
	@JsonProperty(value="date_of_installation")
	public String dateOfInstallation;
	@JsonProperty(value="standard_remark")
	public String standardRemark;
	/**
	 * serialnumber, fsdvendor and ticketstatus are run-together keys without underscores.
	 */
	@JsonProperty(value="serialnumber")
	public String serialNumber;
	@JsonProperty(value="asset_swap")
	public String assetSwap;
	@JsonProperty(value="new_sim_no")
	public String newSimNumber;
	@JsonProperty(value="fsdvendor")
	public String fsdVendor;
	/**
	 * ss_distance is text, so any numeric use needs parsing by the caller.
	 */
	@JsonProperty(value="ss_distance")
	public String ssDistance;
	@JsonProperty(value="reason_for_determ")
	public String reasonForDeterm;
	@JsonProperty(value="missing_spares")
	public String missingSpares;
	@JsonProperty(value="additional_spares")
	public String additionalSpares;
	/**
	 * The delivered paper-roll count is also a string, so a value such as 10 arrives as the text
	 * "10".
	 */
	@JsonProperty(value="paper_rolls_qty_delivered")
	public String paperRollsQtyDelivered;
	@JsonProperty(value="damaged_spares")
	public String damagedSpares;
	@JsonProperty(value="eservice_ticket")
	public String eServiceTicket;
	@JsonProperty(value="soundbox_serial_no")
	public String soundboxSerialNo;
	/**
	 * Getters return each field as is, in alphabetical order of property.
	 */
	public String getAdditionalSpares() {
		return additionalSpares;
	}
	public String getAppId() {
		return appId;
	}
	public String getAssetSwap() {
		return assetSwap;
	}
	public String getClosureRemark() {
		return closureRemark;
	}
	public String getDamagedSpares() {
		return damagedSpares;
	}
	public String getDateOfInstallation() {
		return dateOfInstallation;
	}
	public String getDescription() {
		return description;
	}
	public String getFsdVendor() {
		return fsdVendor;
	}
	public String getFseId() {
		return fseId;
	}
	/**
	 * getHappyCode has no counterpart in TicketRevisitUpdateRequest.
	 */
	public String getHappyCode() {
		return happyCode;
	}
	public String getMerchantSatisfaction() {
		return merchantSatisfaction;
	}
	public String getMissingSpares() {
		return missingSpares;
	}
	public String getNewSimNumber() {
		return newSimNumber;
	}
	public String getPaperRollsQtyDelivered() {
		return paperRollsQtyDelivered;
	}
	public String getReasonForDeterm() {
		return reasonForDeterm;
	}
	public String getRemarks() {
		return remarks;
	}
	public String getSerialNumber() {
		return serialNumber;
	}
	public String getSoundboxSerialNo() {
		return soundboxSerialNo;
	}
	public String getSsDistance() {
		return ssDistance;
	}
	public String getStandardRemark() {
		return standardRemark;
	}
	public String getSubRegion() {
		return subRegion;
	}
	public String getSubSubject() {
		return subSubject;
	}
	public String getSubject() {
		return subject;
	}
	public String getTicketId() {
		return ticketId;
	}
	public String getTicketNo() {
		return ticketNo;
	}
	public String getTicketStatus() {
		return ticketStatus;
	}
	/**
	 * The lowercase e after get keeps this getter paired with the field eServiceTicket, so both
	 * use the eservice_ticket key.
	 */
	public String geteServiceTicket() {
		return eServiceTicket;
	}
	/**
	 * Setters store the argument unchanged, with no trimming or null checks.
	 */
	public void setAdditionalSpares(String additionalSpares) {
		this.additionalSpares = additionalSpares;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public void setAssetSwap(String assetSwap) {
		this.assetSwap = assetSwap;
	}
	public void setClosureRemark(String closureRemark) {
		this.closureRemark = closureRemark;
	}
	public void setDamagedSpares(String damagedSpares) {
		this.damagedSpares = damagedSpares;
	}
	public void setDateOfInstallation(String dateOfInstallation) {
		this.dateOfInstallation = dateOfInstallation;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setFsdVendor(String fsdVendor) {
		this.fsdVendor = fsdVendor;
	}
	public void setFseId(String fseId) {
		this.fseId = fseId;
	}
	public void setHappyCode(String happyCode) {
		this.happyCode = happyCode;
	}
	public void setMerchantSatisfaction(String merchantSatisfaction) {
		this.merchantSatisfaction = merchantSatisfaction;
	}
	public void setMissingSpares(String missingSpares) {
		this.missingSpares = missingSpares;
	}
	public void setNewSimNumber(String newSimNumber) {
		this.newSimNumber = newSimNumber;
	}
	public void setPaperRollsQtyDelivered(String paperRollsQtyDelivered) {
		this.paperRollsQtyDelivered = paperRollsQtyDelivered;
	}
	public void setReasonForDeterm(String reasonForDeterm) {
		this.reasonForDeterm = reasonForDeterm;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}
	public void setSoundboxSerialNo(String soundboxSerialNo) {
		this.soundboxSerialNo = soundboxSerialNo;
	}
	public void setSsDistance(String ssDistance) {
		this.ssDistance = ssDistance;
	}
	public void setStandardRemark(String standardRemark) {
		this.standardRemark = standardRemark;
	}
	public void setSubRegion(String subRegion) {
		this.subRegion = subRegion;
	}
	public void setSubSubject(String subSubject) {
		this.subSubject = subSubject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public void setTicketId(String ticketId) {
		this.ticketId = ticketId;
	}
	public void setTicketNo(String ticketNo) {
		this.ticketNo = ticketNo;
	}
	public void setTicketStatus(String ticketStatus) {
		this.ticketStatus = ticketStatus;
	}
	/**
	 * Pairs with geteServiceTicket under the same eservice_ticket key.
	 */
	public void seteServiceTicket(String eServiceTicket) {
		this.eServiceTicket = eServiceTicket;
	}
	/**
	 * Renders all 27 fields as name=value pairs after the class name and hash, and prints null
	 * fields as <null>.
	 */
	@Override
	public String toString() {
		return org.apache.commons.lang3.builder.ToStringBuilder.reflectionToString(this);
	}
	
	
}
