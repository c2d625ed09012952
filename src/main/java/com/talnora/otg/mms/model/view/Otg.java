/*
 * Holds one ticket or request record as a flat set of text properties that Jackson fills from JSON
 * and writes back out. Each public field carries a @JsonProperty key, and that key names the whole
 * property: the field, its getter and its setter are all read and written under it. Several keys
 * look alike but differ in spelling or case, so each becomes its own field and nothing copies one
 * into another. Every value stays a String, so dates, quantities, flags and distances reach
 * callers exactly as received, and any parsing is left to the code that reads them.
 */
package com.talnora.otg.mms.model.view;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * When the incoming JSON has keys that match no property here, Jackson skips them instead of
 * failing. A new upstream key therefore goes unread until a field is added for it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Otg implements Serializable {

    /**
     * Each key in these annotations must match the JSON exactly, case included, under Jackson's
     * default settings. "description" will not fill this field from "Description".
     */
    @JsonProperty("description")
    public String description;
    
    /**
     * "ticketid" and "ticket_no" below are two separate keys, so a payload can fill either field,
     * both or neither.
     */
    @JsonProperty("ticketid")
    public String ticketId;
    
    @JsonProperty("ticketstatus")
    public String ticketStatus;
    
    @JsonProperty("ticket_no")
    public String ticketNo;
    
    /**
     * The upper-case keys, such as this one, MODELNAME and ASSETOWNERNAME, sit next to lower-case
     * and snake_case keys. Renaming one to match its neighbours would stop it binding to the same
     * payloads.
     */
    @JsonProperty("SOURCESYSTEM")
    public String sourceSystem;
    
    @JsonProperty("modified_time")
    public String modifiedTime;
    
    @JsonProperty("primary_mobile")
    public String primaryMobile;
    
    @JsonProperty("serialnumber")
    public String serialNumber;

    @JsonProperty("terminal_serial_no")
    public String terminalSerialNo;
    
    /**
     * The Java name uses underscores while the JSON key is camelCase; Jackson reads and writes
     * "dateOfInstallation" and never "date_of_installation".
     */
    @JsonProperty("dateOfInstallation")
    public String date_of_installation;
    
    /**
     * Works the same way as the field above: the key "newSimNo" is what Jackson reads and writes.
     */
    @JsonProperty("newSimNo")
    public String new_sim_no;
    
    @JsonProperty("createdtime")
    public String createdTime;
    
    @JsonProperty("merchant_address_line_1")
    public String merchantAddressLine1;
    
    @JsonProperty("merchant_address_line_2")
    public String merchantAddressLine2;

    @JsonProperty("merchant_state")
    public String merchantState;
    
    @JsonProperty("merchant_city")
    public String merchantCity;
    
    @JsonProperty("ticket_mobile_number")
    public String ticketMobileNumber;
    
    @JsonProperty("fsdvendor")
    public String fsdVendor;
    
    @JsonProperty("fsdvendor_name")
    public String fsdvendorName;

    @JsonProperty("reason_for_determ")
    public String reasonForDeterm;

    @JsonProperty("asset_owner")
    public String assetOwner;
    
    @JsonProperty("ASSETOWNERNAME")
    public String assetOwnerName;
    
    /**
     * Stored as text, so a JSON number under "ss_distance" arrives as its digits in string form,
     * and no unit or range is checked.
     */
    @JsonProperty("ss_distance")
    public String ssDistance;
    
    @JsonProperty("asset_swap")
    public String assetSwap;
    
    @JsonProperty("customer")
    public String customer;
    
    @JsonProperty("fse_id")
    public String fseId;
    
    @JsonProperty("MODELNAME")
    public String modelName;
    
    @JsonProperty("asset_model")
    public String assetModel;
    
    @JsonProperty("subject")
    public String subject;
    
    @JsonProperty("sub_subject")
    public String subSubject;

	/**
	 * "MID" and "TID" below are upper-case keys, and the fields keep lower-case names, so the Java
	 * names and the JSON keys differ in case.
	 */
	@JsonProperty("MID")
    public String mid;
    
	@JsonProperty("closure_remark")
	public String closureRemark;
    
    @JsonProperty("TID")
    public String tid;

	/**
	 * Bound to "merchant_name", while merchantName further down is bound to "MERCHANTNAME". The
	 * two fields are set independently from whichever key a payload carries.
	 */
	@JsonProperty("merchant_name")
	public String merchantNameMMS;

	/**
	 * Dates here and in the other time fields are kept as raw strings with no format enforced.
	 * Comparing or sorting them needs explicit parsing by the caller.
	 */
	@JsonProperty("REQUESTDATE")
	public String requestDate;

	@JsonProperty("REQUESTID")
	public String requestId;

	@JsonProperty("REQUESTTYPE")
	public String requestType;

	@JsonProperty("merchant_country")
	public String merchantCountry;

	@JsonProperty("merchant_district")
	public String merchantDistrict;

	@JsonProperty("merchant_location")
	public String merchantLocation;

	@JsonProperty("merchant_pin_code")
	public String merchantPinCode;

	@JsonProperty("merchant_satisfaction")
	public String merchantSatisfaction;


	@JsonProperty("standard_remark")
	public String standardRemark;

	/**
	 * Three related keys exist: "sub_region_name" here, "sub_region" and "SUBREGIONNAME" below.
	 * Each maps to its own field.
	 */
	@JsonProperty("sub_region_name")
	public String subRegionNameMMS;


	@JsonProperty("acceptance_status")
	public String acceptanceStatus;

	@JsonProperty("additional_spares")
	public String additionalSpares;

	@JsonProperty("missing_spares")
	public String missingSpares;

	/**
	 * Quantity kept as a string, so empty text or non-numeric content is accepted as is.
	 */
	@JsonProperty("paper_rolls_qty_delivered")
	public String paperRollsQtyDelivered;

	@JsonProperty("sub_region")
	public String subRegion;

	@JsonProperty("damaged_spares")
	public String damagedSpares;

	@JsonProperty("HAPPYCODEFLAG")
	public String happyCodeFlag;

	/**
	 * These upper-case address keys are separate from "merchant_address_line_1" and
	 * "merchant_address_line_2" above. A payload may fill one pair, the other, or both.
	 */
	@JsonProperty("MERADDRESS1")
	public String merchantAddress1;

	@JsonProperty("MERADDRESS2")
	public String merchantAddress2;

	@JsonProperty("LASTATTEMPTEDDATE")
	public String lastAttemptedDate;

	@JsonProperty("REMARKS")
	public String remarks;

	@JsonProperty("happy_code")
	public String happyCode;

	@JsonProperty("MERCHANTNAME")
	public String merchantName;

	@JsonProperty("REQUESTSTATUS")
	public String requestStatus;

	@JsonProperty("slNoCheckFlag")
	public String slNoCheckFlag;

	@JsonProperty("LASTUPDATEDREMARK")
	public String lastUpdatedRemark;

	@JsonProperty("MERMOBILE")
	public String merchantMobile;

	@JsonProperty("SUBREGIONNAME")
	public String subRegionName;

	/**
	 * Each accessor only returns or stores its field, with no trimming, defaulting or validation,
	 * so null or empty input is kept as given. Because the fields are also public, code can bypass
	 * these methods entirely.
	 */
	public String getAcceptanceStatus() {
		return acceptanceStatus;
	}

	public void setAcceptanceStatus(String acceptanceStatus) {
		this.acceptanceStatus = acceptanceStatus;
	}

	public String getAdditionalSpares() {
		return additionalSpares;
	}

	public void setAdditionalSpares(String additionalSpares) {
		this.additionalSpares = additionalSpares;
	}

	public String getMissingSpares() {
		return missingSpares;
	}

	public void setMissingSpares(String missingSpares) {
		this.missingSpares = missingSpares;
	}

	public String getPaperRollsQtyDelivered() {
		return paperRollsQtyDelivered;
	}

	public void setPaperRollsQtyDelivered(String paperRollsQtyDelivered) {
		this.paperRollsQtyDelivered = paperRollsQtyDelivered;
	}

	public String getSubRegion() {
		return subRegion;
	}

	public void setSubRegion(String subRegion) {
		this.subRegion = subRegion;
	}

	public String getDamagedSpares() {
		return damagedSpares;
	}

	public void setDamagedSpares(String damagedSpares) {
		this.damagedSpares = damagedSpares;
	}

	public String getHappyCodeFlag() {
		return happyCodeFlag;
	}

	public void setHappyCodeFlag(String happyCodeFlag) {
		this.happyCodeFlag = happyCodeFlag;
	}

	public String getMerchantAddress1() {
		return merchantAddress1;
	}

	public void setMerchantAddress1(String merchantAddress1) {
		this.merchantAddress1 = merchantAddress1;
	}

	public String getMerchantAddress2() {
		return merchantAddress2;
	}

	public void setMerchantAddress2(String merchantAddress2) {
		this.merchantAddress2 = merchantAddress2;
	}

	public String getLastAttemptedDate() {
		return lastAttemptedDate;
	}

	public void setLastAttemptedDate(String lastAttemptedDate) {
		this.lastAttemptedDate = lastAttemptedDate;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getHappyCode() {
		return happyCode;
	}

	public void setHappyCode(String happyCode) {
		this.happyCode = happyCode;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public String getRequestStatus() {
		return requestStatus;
	}

	public void setRequestStatus(String requestStatus) {
		this.requestStatus = requestStatus;
	}

	public String getSlNoCheckFlag() {
		return slNoCheckFlag;
	}

	public void setSlNoCheckFlag(String slNoCheckFlag) {
		this.slNoCheckFlag = slNoCheckFlag;
	}

	public String getLastUpdatedRemark() {
		return lastUpdatedRemark;
	}

	public void setLastUpdatedRemark(String lastUpdatedRemark) {
		this.lastUpdatedRemark = lastUpdatedRemark;
	}

	public String getMerchantMobile() {
		return merchantMobile;
	}

	public void setMerchantMobile(String merchantMobile) {
		this.merchantMobile = merchantMobile;
	}

	public String getSubRegionName() {
		return subRegionName;
	}

	public void setSubRegionName(String subRegionName) {
		this.subRegionName = subRegionName;
	}

	/**
	 * Jackson links this getter and setter to the field because their implied property name,
	 * merchantNameMMS, matches the field name. The field's annotation then renames all three to
	 * "merchant_name" together.
	 */
	public String getMerchantNameMMS() {
		return merchantNameMMS;
	}
    
    public void setMerchantNameMMS(String merchantNameMMS) {
		this.merchantNameMMS = merchantNameMMS;
	}

	public String getRequestDate() {
		return requestDate;
	}

	public void setRequestDate(String requestDate) {
		this.requestDate = requestDate;
	}

	public String getRequestId() {
		return requestId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public String getRequestType() {
		return requestType;
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	public String getMerchantCountry() {
		return merchantCountry;
	}

	public void setMerchantCountry(String merchantCountry) {
		this.merchantCountry = merchantCountry;
	}

	public String getMerchantDistrict() {
		return merchantDistrict;
	}

	public void setMerchantDistrict(String merchantDistrict) {
		this.merchantDistrict = merchantDistrict;
	}

	public String getMerchantLocation() {
		return merchantLocation;
	}

	public void setMerchantLocation(String merchantLocation) {
		this.merchantLocation = merchantLocation;
	}

	public String getMerchantPinCode() {
		return merchantPinCode;
	}

	public void setMerchantPinCode(String merchantPinCode) {
		this.merchantPinCode = merchantPinCode;
	}

	public String getMerchantSatisfaction() {
		return merchantSatisfaction;
	}

	public void setMerchantSatisfaction(String merchantSatisfaction) {
		this.merchantSatisfaction = merchantSatisfaction;
	}

	public String getStandardRemark() {
		return standardRemark;
	}

	public void setStandardRemark(String standardRemark) {
		this.standardRemark = standardRemark;
	}

	public String getSubRegionNameMMS() {
		return subRegionNameMMS;
	}

	public void setSubRegionNameMMS(String subRegionNameMMS) {
		this.subRegionNameMMS = subRegionNameMMS;
	}

	public String getClosureRemark() {
		return closureRemark;
	}

	public void setClosureRemark(String closureRemark) {
		this.closureRemark = closureRemark;
	}

	public String getMid() {
		return mid;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getSubSubject() {
		return subSubject;
	}

	public void setSubSubject(String subSubject) {
		this.subSubject = subSubject;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getModelName() {
		return modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public String getAssetModel() {
		return assetModel;
	}

	public void setAssetModel(String assetModel) {
		this.assetModel = assetModel;
	}

	public String getCustomer() {
		return customer;
	}

	public void setCustomer(String customer) {
		this.customer = customer;
	}

	public String getFseId() {
		return fseId;
	}

	public void setFseId(String fseId) {
		this.fseId = fseId;
	}

	public String getAssetSwap() {
		return assetSwap;
	}

	public void setAssetSwap(String assetSwap) {
		this.assetSwap = assetSwap;
	}

	public String getSsDistance() {
		return ssDistance;
	}

	public void setSsDistance(String ssDistance) {
		this.ssDistance = ssDistance;
	}

	public String getAssetOwner() {
		return assetOwner;
	}

	public void setAssetOwner(String assetOwner) {
		this.assetOwner = assetOwner;
	}

	public String getAssetOwnerName() {
		return assetOwnerName;
	}

	public void setAssetOwnerName(String assetOwnerName) {
		this.assetOwnerName = assetOwnerName;
	}

	public String getReasonForDeterm() {
		return reasonForDeterm;
	}

	public void setReasonForDeterm(String reasonForDeterm) {
		this.reasonForDeterm = reasonForDeterm;
	}

	public String getFsdvendorName() {
		return fsdvendorName;
	}

	public void setFsdvendorName(String fsdvendorName) {
		this.fsdvendorName = fsdvendorName;
	}

	public String getFsdVendor() {
		return fsdVendor;
	}

	public void setFsdVendor(String fsdVendor) {
		this.fsdVendor = fsdVendor;
	}

	public String getTicketMobileNumber() {
		return ticketMobileNumber;
	}

	public void setTicketMobileNumber(String ticketMobileNumber) {
		this.ticketMobileNumber = ticketMobileNumber;
	}

	public String getMerchantState() {
		return merchantState;
	}

	public void setMerchantState(String merchantState) {
		this.merchantState = merchantState;
	}

	public String getMerchantCity() {
		return merchantCity;
	}

	public void setMerchantCity(String merchantCity) {
		this.merchantCity = merchantCity;
	}

	public String getMerchantAddressLine1() {
		return merchantAddressLine1;
	}

	public void setMerchantAddressLine1(String merchantAddressLine1) {
		this.merchantAddressLine1 = merchantAddressLine1;
	}

	public String getMerchantAddressLine2() {
		return merchantAddressLine2;
	}

	public void setMerchantAddressLine2(String merchantAddressLine2) {
		this.merchantAddressLine2 = merchantAddressLine2;
	}

	public String getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(String createdTime) {
		this.createdTime = createdTime;
	}

	/**
	 * The implied property name new_sim_no matches the field, so this pair is serialized under
	 * "newSimNo" and not under a second key.
	 */
	public String getNew_sim_no() {
		return new_sim_no;
	}

	public void setNew_sim_no(String new_sim_no) {
		this.new_sim_no = new_sim_no;
	}

	/**
	 * Same linkage as the pair above, so the installation date is read and written only as
	 * "dateOfInstallation".
	 */
	public String getDate_of_installation() {
		return date_of_installation;
	}

	public void setDate_of_installation(String date_of_installation) {
		this.date_of_installation = date_of_installation;
	}

	public String getTerminalSerialNo() {
		return terminalSerialNo;
	}

	public void setTerminalSerialNo(String terminalSerialNo) {
		this.terminalSerialNo = terminalSerialNo;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getPrimaryMobile() {
		return primaryMobile;
	}

	/**
	 * The parameter name has no effect on binding; Jackson goes by the method name
	 * setPrimaryMobile, which ties this setter to the "primary_mobile" key.
	 */
	public void setPrimaryMobile(String mobileNumber) {
		this.primaryMobile = mobileNumber;
	}

	public String getModifiedTime() {
		return modifiedTime;
	}

	public void setModifiedTime(String modifiedTime) {
		this.modifiedTime = modifiedTime;
	}

	public String getSourceSystem() {
		return sourceSystem;
	}

	public void setSourceSystem(String sourceSystem) {
		this.sourceSystem = sourceSystem;
	}

	public String getTicketNo() {
		return ticketNo;
	}

	public void setTicketNo(String ticketNo) {
		this.ticketNo = ticketNo;
	}

	public String getTicketStatus() {
		return ticketStatus;
	}

	public void setTicketStatus(String ticketStatus) {
		this.ticketStatus = ticketStatus;
	}

	public String getTicketId() {
		return ticketId;
	}

	public void setTicketId(String ticketId) {
		this.ticketId = ticketId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

    /**
     * The string form comes entirely from ToStringBuilder, and nothing in this class shapes it.
     */
    @Override
    public String toString() {
        // Reflection lists every field by its Java name, not its JSON key, and prints unset values
        // in ToStringBuilder's null form. Mobile numbers and addresses therefore appear in full
        // wherever this string is logged.
        return ToStringBuilder.reflectionToString(this);
    }    
}
