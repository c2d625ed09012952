/*
 * Holds one service ticket as flat text fields, filled by Jackson from a JSON payload and carried
 * between Android components as a Parcelable. Jackson uses the no-argument constructor and then
 * fills each field from the JSON key named in its annotation. The parcel constructor and
 * writeToParcel must read and write the same strings in the same order, since a Parcel keeps no
 * field names. That shared sequence starts at merchantCity and runs to ticketMobileNumber. The
 * thirteen fields declared before merchantCity are outside it, so they are not carried across a
 * parcel.
 */
package com.talnora.otg.mms.model.view;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * With ignoreUnknown set, Jackson skips JSON keys that match no property here instead of throwing,
 * so the payload can carry extra keys without breaking parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MMSTicket implements Parcelable {

    /**
     * This field and every field down to terminalCapability are left out of writeToParcel and the
     * parcel constructor. A ticket rebuilt from a Parcel has these Strings as null and
     * isHappyCodeCompleted as false, even if the sender had them set.
     */
    @JsonProperty("asset_communication_mode")
    public String assetCommunicationMode;
    @JsonProperty("customer_eservice")
    public String customerEService;

    public boolean isHappyCodeCompleted;
    /**
     * The value is a String, not a boolean, so callers compare text and must allow for null.
     */
    @JsonProperty("is_sound_box_enabled")
    public String isSoundBoxEnabled;

    @JsonProperty("last_description")
    public String lastDescription;

    /**
     * Keys are matched with their exact case, so upper-case keys such as MERCONTACTPERSON1 and
     * lower-case keys such as merchant_name bind to different fields. A payload that changes a
     * key's case leaves the field null.
     */
    @JsonProperty("MERCONTACTPERSON1")
    public String merchantContactPerson;

    @JsonProperty("merchant_satisfaction")
    public String merchantSatisfaction;
    public String slNoCheckFlag;

    @JsonProperty("soundbox_serial_no")
    public String soundboxSerialNo;
    public String soundboxSerialNoVerify;

    @JsonProperty("subsubject_eservice")
    public String subSubjectEService;

    @JsonProperty("swapped_model")
    public String swappedModel;

    @JsonProperty("terminal_capability")
    public String terminalCapability;

    /**
     * From here to ticketMobileNumber, declaration order is exactly the order used by the parcel
     * constructor and writeToParcel. Keeping a new parcelled field in this block, in the same
     * place in all three lists, keeps them easy to check.
     */
    @JsonProperty("merchant_city")
    public String merchantCity;

    @JsonProperty("date_of_installation")
    public String dateOfInstallation;

    @JsonProperty("LASTATTEMPTEDDATE")
    public String lastAttemptDate;

    @JsonProperty("subject")
    public String subject;

    @JsonProperty("merchant_pin_code")
    public String merchantPincode;

    @JsonProperty("REMARKS")
    public String remarks;

    @JsonProperty("fse_id")
    public String fseId;

    @JsonProperty("sub_subject")
    public String subSubject;

    /**
     * MERADDRESS1 and merchant_address_line_1 (merchantAddressLine1) are separate keys bound to
     * separate fields. Whichever one the payload omits stays null, and nothing here copies one
     * into the other.
     */
    @JsonProperty("MERADDRESS1")
    public String merchantAddress1;

    @JsonProperty("ticket_no")
    public String ticketNo;

    @JsonProperty("MERADDRESS2")
    public String merchantAddress2;

    @JsonProperty("standard_remark")
    public String standardRemark;

    @JsonProperty("ASSETOWNERNAME")
    public String assetOwnerName;

    @JsonProperty("fsdvendor_name")
    public String fsdVendorName;

    @JsonProperty("SUBREGIONNAME")
    public String subRegionName;

    /**
     * Stored as text like every other value, so serial numbers with leading zeros or letters
     * survive unchanged through JSON and the Parcel.
     */
    @JsonProperty("serialnumber")
    public String serialNumber;

    /**
     * Kept as a String even though it looks like a distance, so any numeric use must parse it and
     * handle null or non-numeric text.
     */
    @JsonProperty("ss_distance")
    public String ssDistance;

    @JsonProperty("MID")
    public String mid;

    /**
     * merchant_name fills this field, while MERCHANTNAME fills merchantNameCaps. A payload may
     * send either one, so a caller that wants a name may need to check both getters.
     */
    @JsonProperty("merchant_name")
    public String merchantName;

    @JsonProperty("merchant_district")
    public String merchantDistrict;

    @JsonProperty("missing_spares")
    public String missingSpares;

    @JsonProperty("merchant_address_line_1")
    public String merchantAddressLine1;

    @JsonProperty("merchant_address_line_2")
    public String merchantAddressLine2;

    @JsonProperty("merchant_country")
    public String merchantCountry;

    @JsonProperty("ticketstatus")
    public String ticketStatus;

    @JsonProperty("damaged_spares")
    public String damagedSpares;

    @JsonProperty("REQUESTID")
    public String requestId;

    @JsonProperty("MERMOBILE")
    public String merchantMobile;

    @JsonProperty("fsdvendor")
    public String fsdVendor;

    @JsonProperty("REQUESTTYPE")
    public String requestType;

    @JsonProperty("asset_model")
    public String assetModel;

    @JsonProperty("description")
    public String description;

    @JsonProperty("new_sim_no")
    public String newSimNo;

    @JsonProperty("modified_time")
    public String modifiedTime;

    /**
     * A quantity held as text, so zero arrives as whatever string the payload sent, and an absent
     * key gives null rather than 0.
     */
    @JsonProperty("paper_rolls_qty_delivered")
    public String paperRollsQtyDelivered;

    /**
     * sub_region_name binds here and SUBREGIONNAME binds to subRegionName. The two are
     * independent, so the field name describes the key, not any case change applied to the value.
     */
    @JsonProperty("sub_region_name")
    public String subRegionNameLowerCase;

    @JsonProperty("asset_owner")
    public String assetOwner;

    @JsonProperty("REQUESTSTATUS")
    public String requestStatus;

    @JsonProperty("ticketid")
    public String ticketId;

    @JsonProperty("MODELNAME")
    public String modelName;

    @JsonProperty("merchant_location")
    public String merchantLocation;

    @JsonProperty("primary_mobile")
    public String primaryMobile;

    @JsonProperty("TID")
    public String tid;

    @JsonProperty("createdtime")
    public String createdTime;

    @JsonProperty("closure_remark")
    public String closureRemark;

    @JsonProperty("acceptance_status")
    public String acceptanceStatus;

    @JsonProperty("LASTUPDATEDREMARK")
    public String lastUpdateRemark;

    @JsonProperty("asset_swap")
    public String assetSwap;

    @JsonProperty("merchant_state")
    public String merchantState;

    @JsonProperty("reason_for_determ")
    public String reasonForDeterm;

    @JsonProperty("sub_region")
    public String subRegion;

    @JsonProperty("customer")
    public String customer;

    @JsonProperty("additional_spares")
    public String additionalSpares;

    /**
     * Pairs with merchantName; the same reasoning applies to requestDateCaps below, which has no
     * lower-case counterpart in this class.
     */
    @JsonProperty("MERCHANTNAME")
    public String merchantNameCaps;

    @JsonProperty("REQUESTDATE")
    public String requestDateCaps;

    /**
     * Text flag kept separately from the boolean isHappyCodeCompleted. Neither the setters nor the
     * parcel code keep the two in step.
     */
    @JsonProperty("HAPPYCODEFLAG")
    public String happyCodeFlag;

    @JsonProperty("ticket_mobile_number")
    public String ticketMobileNumber;



    /**
     * Jackson needs this constructor to create the object before it assigns fields. Declaring the
     * Parcel constructor removes the implicit one, so deleting this would break JSON parsing.
     */
    public MMSTicket() {
    }

    /**
     * Rebuilds a ticket from a Parcel written by writeToParcel. Each readString takes the next
     * string in sequence, so the reads must match the writes one for one. An extra or missing read
     * shifts every later value into the wrong field. Fields not read here keep their defaults:
     * null, or false for isHappyCodeCompleted.
     */
    public MMSTicket(Parcel in) {
        // First of 57 reads, matching the 57 writes that start with merchantCity in writeToParcel.
        // A null written by writeString comes back as null here.
        merchantCity = in.readString();
        dateOfInstallation = in.readString();
        lastAttemptDate = in.readString();
        subject = in.readString();
        merchantPincode = in.readString();
        remarks = in.readString();
        fseId = in.readString();
        subSubject = in.readString();
        merchantAddress1 = in.readString();
        ticketNo = in.readString();
        merchantAddress2 = in.readString();
        standardRemark = in.readString();
        assetOwnerName = in.readString();
        fsdVendorName = in.readString();
        subRegionName = in.readString();
        serialNumber = in.readString();
        ssDistance = in.readString();
        mid = in.readString();
        merchantName = in.readString();
        merchantDistrict = in.readString();
        missingSpares = in.readString();
        merchantAddressLine1 = in.readString();
        merchantAddressLine2 = in.readString();
        merchantCountry = in.readString();
        ticketStatus = in.readString();
        damagedSpares = in.readString();
        requestId = in.readString();
        merchantMobile = in.readString();
        fsdVendor = in.readString();
        requestType = in.readString();
        assetModel = in.readString();
        description = in.readString();
        newSimNo = in.readString();
        modifiedTime = in.readString();
        paperRollsQtyDelivered = in.readString();
        subRegionNameLowerCase = in.readString();
        assetOwner = in.readString();
        requestStatus = in.readString();
        ticketId = in.readString();
        modelName = in.readString();
        merchantLocation = in.readString();
        primaryMobile = in.readString();
        tid = in.readString();
        createdTime = in.readString();
        closureRemark = in.readString();
        acceptanceStatus = in.readString();
        lastUpdateRemark = in.readString();
        assetSwap = in.readString();
        merchantState = in.readString();
        reasonForDeterm = in.readString();
        subRegion = in.readString();
        customer = in.readString();
        additionalSpares = in.readString();
        merchantNameCaps = in.readString();
        requestDateCaps = in.readString();
        happyCodeFlag = in.readString();
        // Last read. To parcel another field, add its read here and its write at the end of
        // writeToParcel, so older positions do not move.
        ticketMobileNumber = in.readString();

    }

    /**
     * Android finds a Parcelable's factory through a public static field that must be named
     * CREATOR. Renaming it stops MMSTicket from being rebuilt from Intents or Bundles.
     */
    public static final Creator<MMSTicket> CREATOR = new Creator<MMSTicket>() {
        @Override
        public MMSTicket createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, so all ordering rules for reading live in one
            // place.
            return new MMSTicket(in);
        }

        @Override
        public MMSTicket[] newArray(int size) {
            // Only allocates the array for the framework, and every slot starts as null.
            return new MMSTicket[size];
        }
    };

    /**
     * The getters and setters only read or assign the public fields, with no checks or conversion.
     * A null from a getter means the key was absent or null in JSON, or the field was lost in a
     * parcel round trip.
     */
    public String getAcceptanceStatus() {
        return acceptanceStatus;
    }

    public String getAdditionalSpares() {
        return additionalSpares;
    }

    public String getAssetCommunicationMode() {
        return assetCommunicationMode;
    }

    public String getAssetModel() {
        return assetModel;
    }

    public String getAssetOwner() {
        return assetOwner;
    }

    public String getAssetOwnerName() {
        return assetOwnerName;
    }

    public String getAssetSwap() {
        return assetSwap;
    }

    public String getClosureRemark() {
        return closureRemark;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getCustomer() {
        return customer;
    }

    public String getCustomerEService() {
        return customerEService;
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

    public String getFsdVendorName() {
        return fsdVendorName;
    }

    public String getFseId() {
        return fseId;
    }

    public String getHappyCodeFlag() {
        return happyCodeFlag;
    }

    /**
     * Returns the raw text from is_sound_box_enabled, or null when that key was missing or the
     * ticket came from a Parcel.
     */
    public String getIsSoundBoxEnabled() {
        return isSoundBoxEnabled;
    }

    public String getLastAttemptDate() {
        return lastAttemptDate;
    }

    public String getLastDescription() {
        return lastDescription;
    }

    public String getLastUpdateRemark() {
        return lastUpdateRemark;
    }

    public String getMerchantAddress1() {
        return merchantAddress1;
    }

    public String getMerchantAddress2() {
        return merchantAddress2;
    }

    public String getMerchantAddressLine1() {
        return merchantAddressLine1;
    }

    public String getMerchantAddressLine2() {
        return merchantAddressLine2;
    }

    public String getMerchantCity() {
        return merchantCity;
    }

    public String getMerchantContactPerson() {
        return merchantContactPerson;
    }

    public String getMerchantCountry() {
        return merchantCountry;
    }

    public String getMerchantDistrict() {
        return merchantDistrict;
    }

    public String getMerchantLocation() {
        return merchantLocation;
    }

    public String getMerchantMobile() {
        return merchantMobile;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantNameCaps() {
        return merchantNameCaps;
    }

    public String getMerchantPincode() {
        return merchantPincode;
    }

    public String getMerchantSatisfaction() {
        return merchantSatisfaction;
    }

    public String getMerchantState() {
        return merchantState;
    }

    public String getMid() {
        return mid;
    }

    public String getMissingSpares() {
        return missingSpares;
    }

    public String getModelName() {
        return modelName;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public String getNewSimNo() {
        return newSimNo;
    }

    public String getPaperRollsQtyDelivered() {
        return paperRollsQtyDelivered;
    }

    public String getPrimaryMobile() {
        return primaryMobile;
    }

    public String getReasonForDeterm() {
        return reasonForDeterm;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRequestDateCaps() {
        return requestDateCaps;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getSlNoCheckFlag() {
        return slNoCheckFlag;
    }

    public String getSoundboxSerialNo() {
        return soundboxSerialNo;
    }

    public String getSoundboxSerialNoVerify() {
        return soundboxSerialNoVerify;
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

    public String getSubRegionName() {
        return subRegionName;
    }

    public String getSubRegionNameLowerCase() {
        return subRegionNameLowerCase;
    }

    public String getSubSubject() {
        return subSubject;
    }

    public String getSubSubjectEService() {
        return subSubjectEService;
    }

    public String getSubject() {
        return subject;
    }

    public String getSwappedModel() {
        return swappedModel;
    }

    public String getTerminalCapability() {
        return terminalCapability;
    }

    public String getTicketId() {
        return ticketId;
    }

    public String getTicketMobileNumber() {
        return ticketMobileNumber;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public String getTicketStatus() {
        return ticketStatus;
    }

    public String getTid() {
        return tid;
    }

    /**
     * Returns the boolean field directly. After parcelling this is always false, because the field
     * is neither written nor read.
     */
    public boolean isHappyCodeCompleted() {
        return isHappyCodeCompleted;
    }

    public void setAcceptanceStatus(String acceptanceStatus) {
        this.acceptanceStatus = acceptanceStatus;
    }

    public void setAdditionalSpares(String additionalSpares) {
        this.additionalSpares = additionalSpares;
    }

    public void setAssetCommunicationMode(String assetCommunicationMode) {
        this.assetCommunicationMode = assetCommunicationMode;
    }

    public void setAssetModel(String assetModel) {
        this.assetModel = assetModel;
    }

    public void setAssetOwner(String assetOwner) {
        this.assetOwner = assetOwner;
    }

    public void setAssetOwnerName(String assetOwnerName) {
        this.assetOwnerName = assetOwnerName;
    }

    public void setAssetSwap(String assetSwap) {
        this.assetSwap = assetSwap;
    }

    public void setClosureRemark(String closureRemark) {
        this.closureRemark = closureRemark;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public void setCustomerEService(String customerEService) {
        this.customerEService = customerEService;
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

    public void setFsdVendorName(String fsdVendorName) {
        this.fsdVendorName = fsdVendorName;
    }

    public void setFseId(String fseId) {
        this.fseId = fseId;
    }

    /**
     * Assigns without this because the parameter name happyCodeCompleted differs from the field
     * name isHappyCodeCompleted.
     */
    public void setHappyCodeCompleted(boolean happyCodeCompleted) {
        isHappyCodeCompleted = happyCodeCompleted;
    }

    public void setHappyCodeFlag(String happyCodeFlag) {
        this.happyCodeFlag = happyCodeFlag;
    }

    public void setIsSoundBoxEnabled(String isSoundBoxEnabled) {
        this.isSoundBoxEnabled = isSoundBoxEnabled;
    }

    public void setLastAttemptDate(String lastAttemptDate) {
        this.lastAttemptDate = lastAttemptDate;
    }

    public void setLastDescription(String lastDescription) {
        this.lastDescription = lastDescription;
    }

    public void setLastUpdateRemark(String lastUpdateRemark) {
        this.lastUpdateRemark = lastUpdateRemark;
    }

    public void setMerchantAddress1(String merchantAddress1) {
        this.merchantAddress1 = merchantAddress1;
    }

    public void setMerchantAddress2(String merchantAddress2) {
        this.merchantAddress2 = merchantAddress2;
    }

    public void setMerchantAddressLine1(String merchantAddressLine1) {
        this.merchantAddressLine1 = merchantAddressLine1;
    }

    public void setMerchantAddressLine2(String merchantAddressLine2) {
        this.merchantAddressLine2 = merchantAddressLine2;
    }

    public void setMerchantCity(String merchantCity) {
        this.merchantCity = merchantCity;
    }

    public void setMerchantContactPerson(String merchantContactPerson) {
        this.merchantContactPerson = merchantContactPerson;
    }

    public void setMerchantCountry(String merchantCountry) {
        this.merchantCountry = merchantCountry;
    }

    public void setMerchantDistrict(String merchantDistrict) {
        this.merchantDistrict = merchantDistrict;
    }

    public void setMerchantLocation(String merchantLocation) {
        this.merchantLocation = merchantLocation;
    }

    public void setMerchantMobile(String merchantMobile) {
        this.merchantMobile = merchantMobile;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantNameCaps(String merchantNameCaps) {
        this.merchantNameCaps = merchantNameCaps;
    }

    public void setMerchantPincode(String merchantPincode) {
        this.merchantPincode = merchantPincode;
    }

    public void setMerchantSatisfaction(String merchantSatisfaction) {
        this.merchantSatisfaction = merchantSatisfaction;
    }

    public void setMerchantState(String merchantState) {
        this.merchantState = merchantState;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setMissingSpares(String missingSpares) {
        this.missingSpares = missingSpares;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public void setNewSimNo(String newSimNo) {
        this.newSimNo = newSimNo;
    }

    public void setPaperRollsQtyDelivered(String paperRollsQtyDelivered) {
        this.paperRollsQtyDelivered = paperRollsQtyDelivered;
    }

    public void setPrimaryMobile(String primaryMobile) {
        this.primaryMobile = primaryMobile;
    }

    public void setReasonForDeterm(String reasonForDeterm) {
        this.reasonForDeterm = reasonForDeterm;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRequestDateCaps(String requestDateCaps) {
        this.requestDateCaps = requestDateCaps;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSlNoCheckFlag(String slNoCheckFlag) {
        this.slNoCheckFlag = slNoCheckFlag;
    }

    public void setSoundboxSerialNo(String soundboxSerialNo) {
        this.soundboxSerialNo = soundboxSerialNo;
    }

    public void setSoundboxSerialNoVerify(String soundboxSerialNoVerify) {
        this.soundboxSerialNoVerify = soundboxSerialNoVerify;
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

    public void setSubRegionName(String subRegionName) {
        this.subRegionName = subRegionName;
    }

    public void setSubRegionNameLowerCase(String subRegionNameLowerCase) {
        this.subRegionNameLowerCase = subRegionNameLowerCase;
    }

    public void setSubSubject(String subSubject) {
        this.subSubject = subSubject;
    }

    public void setSubSubjectEService(String subSubjectEService) {
        this.subSubjectEService = subSubjectEService;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSwappedModel(String swappedModel) {
        this.swappedModel = swappedModel;
    }

    public void setTerminalCapability(String terminalCapability) {
        this.terminalCapability = terminalCapability;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public void setTicketMobileNumber(String ticketMobileNumber) {
        this.ticketMobileNumber = ticketMobileNumber;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public void setTicketStatus(String ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    @Override
    public String toString() {
        // Uses reflection over the declared fields, so the output includes all 70 fields, even
        // those that are not parcelled. Null values appear as placeholders in the output rather
        // than causing an error.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and no file descriptors are stored, so the
        // parcel needs no special handling.
        return 0;
    }

    /**
     * Writes the parcelled fields as strings in a fixed order. writeString accepts null, so
     * missing values need no guard and come back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order must stay in step with the reads in the Parcel constructor. Reordering
        // these lines without reordering those would move values into the wrong fields without any
        // error.
        parcel.writeString(merchantCity);
        parcel.writeString(dateOfInstallation);
        parcel.writeString(lastAttemptDate);
        parcel.writeString(subject);
        parcel.writeString(merchantPincode);
        parcel.writeString(remarks);
        parcel.writeString(fseId);
        parcel.writeString(subSubject);
        parcel.writeString(merchantAddress1);
        parcel.writeString(ticketNo);
        parcel.writeString(merchantAddress2);
        parcel.writeString(standardRemark);
        parcel.writeString(assetOwnerName);
        parcel.writeString(fsdVendorName);
        parcel.writeString(subRegionName);
        parcel.writeString(serialNumber);
        parcel.writeString(ssDistance);
        parcel.writeString(mid);
        parcel.writeString(merchantName);
        parcel.writeString(merchantDistrict);
        parcel.writeString(missingSpares);
        parcel.writeString(merchantAddressLine1);
        parcel.writeString(merchantAddressLine2);
        parcel.writeString(merchantCountry);
        parcel.writeString(ticketStatus);
        parcel.writeString(damagedSpares);
        parcel.writeString(requestId);
        parcel.writeString(merchantMobile);
        parcel.writeString(fsdVendor);
        parcel.writeString(requestType);
        parcel.writeString(assetModel);
        parcel.writeString(description);
        parcel.writeString(newSimNo);
        parcel.writeString(modifiedTime);
        parcel.writeString(paperRollsQtyDelivered);
        parcel.writeString(subRegionNameLowerCase);
        parcel.writeString(assetOwner);
        parcel.writeString(requestStatus);
        parcel.writeString(ticketId);
        parcel.writeString(modelName);
        parcel.writeString(merchantLocation);
        parcel.writeString(primaryMobile);
        parcel.writeString(tid);
        parcel.writeString(createdTime);
        parcel.writeString(closureRemark);
        parcel.writeString(acceptanceStatus);
        parcel.writeString(lastUpdateRemark);
        parcel.writeString(assetSwap);
        parcel.writeString(merchantState);
        parcel.writeString(reasonForDeterm);
        parcel.writeString(subRegion);
        parcel.writeString(customer);
        parcel.writeString(additionalSpares);
        parcel.writeString(merchantNameCaps);
        parcel.writeString(requestDateCaps);
        parcel.writeString(happyCodeFlag);
        // Last write. It matches the final read of ticketMobileNumber. Anything appended after it
        // needs a matching read appended in the constructor.
        parcel.writeString(ticketMobileNumber);

    }
}
