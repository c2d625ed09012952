/*
 * Carries one ticket revisit update as bound by Jackson: app, FSE and ticket identifiers, closure
 * and satisfaction remarks, asset, SIM and spare-part details, and the revisit date and time. Its
 * 28 fields are all Strings, so dates, times, quantities and distances arrive as raw text, and
 * nothing here parses or checks them. Apart from revisitDate and revisitTime, it has the same
 * fields and JSON keys as TicketUpdateRequest, which carries happyCode instead. The accessors only
 * read or assign fields, so a key absent from the JSON leaves its field null.
 */
package fse.ticket.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TicketRevisitUpdateRequest {
	
	@JsonProperty(value="app_Id")
	public String appId;
	@JsonProperty(value="fse_id")
	public String fseId;
	/**
	 * Both ticketid and ticket_no are carried as separate fields; the first key has no underscore
	 * and the second has one.
	 */
	@JsonProperty(value="ticketid")
	public String ticketId;
	@JsonProperty(value="ticket_no")
	public String ticketNo;
	/**
	 * subject, description and remarks have no annotation and bind under their Java names; every
	 * other field in this class is renamed.
	 */
	public String subject;
	public String description;
	@JsonProperty(value="merchant_satisfaction")
	public String merchantSatisfaction;
	/**
	 * The status arrives as free text under ticketstatus, and nothing here restricts its values.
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
	 * The installation date stays a string, in whatever format the sender used.
	 */
	@JsonProperty(value="date_of_installation")
	public String dateOfInstallation;
	@JsonProperty(value="standard_remark")
	public String standardRemark;
	/**
	 * serialnumber and fsdvendor are run-together keys, unlike the underscored keys around them.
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
	 * The distance here and the paper-roll quantity below are strings, so any numeric use needs
	 * parsing by the caller.
	 */
	@JsonProperty(value="ss_distance")
	public String ssDistance;
	@JsonProperty(value="reason_for_determ")
	public String reasonForDeterm;
	@JsonProperty(value="missing_spares")
	public String missingSpares;
	@JsonProperty(value="additional_spares")
	public String additionalSpares;
	@JsonProperty(value="paper_rolls_qty_delivered")
	public String paperRollsQtyDelivered;
	@JsonProperty(value="damaged_spares")
	public String damagedSpares;
	@JsonProperty(value="eservice_ticket")
	public String eServiceTicket;
	/**
	 * revisit_date and revisit_time come as two separate strings and are never combined or
	 * validated here.
	 */
	@JsonProperty(value="revisit_date")
	public String revisitDate;
	@JsonProperty(value="revisit_time")
    public String revisitTime;
	@JsonProperty(value="soundbox_serial_no")
	public String soundboxSerialNo;
	
	/**
	 * Getters run in alphabetical order of property and return each field as is.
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
	
	/**
	 * revisitDate and revisitTime have no counterpart in TicketUpdateRequest.
	 */
	public String getRevisitDate() {
		return revisitDate;
	}
	public String getRevisitTime() {
		return revisitTime;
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
	 * Setters assign without trimming or null checks, so a blank or null value is stored
	 * unchanged.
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
	
	public void setRevisitDate(String revisitDate) {
		this.revisitDate = revisitDate;
	}
	public void setRevisitTime(String revisitTime) {
		this.revisitTime = revisitTime;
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
	 * The lowercase e after get and set keeps these accessors matched to the field eServiceTicket
	 * under Jackson's bean naming, so the eservice_ticket key covers the field and the accessors
	 * alike.
	 */
	public String geteServiceTicket() {
		return eServiceTicket;
	}
	public void seteServiceTicket(String eServiceTicket) {
		this.eServiceTicket = eServiceTicket;
	}
	/**
	 * Lists all 28 fields as name=value pairs after the class name and hash, and shows null fields
	 * as <null>.
	 */
	@Override
	public String toString() {
		return org.apache.commons.lang3.builder.ToStringBuilder.reflectionToString(this);
	}
	
	

}
