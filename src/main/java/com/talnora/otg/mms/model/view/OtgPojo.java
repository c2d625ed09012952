/*
 * Holds one flat record of 59 String fields and one boolean that Jackson binds from JSON and that
 * Java serialization can write as a whole. Every field is public, and the getters and setters only
 * read or assign a field, so no member validates, converts or links values, and code may use
 * fields or accessors interchangeably. Eleven fields start as "" and the rest as null or false,
 * which decides what the getter of an unset field returns. Look-alike fields such as merchantname
 * and merchant_name, or ticketid and ticket_no, never share a value.
 */
package com.talnora.otg.mms.model.view;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * With ignoreUnknown, Jackson skips any JSON key that matches no property here instead of
 * throwing. A payload with extra keys still binds and those values are dropped silently, and a
 * misspelt key is dropped the same way, leaving its field at its default.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OtgPojo implements Serializable {

    /**
     * Defaults to false. Under Jackson's default naming the public field is the property
     * isHappyCodeCompleted, while the isHappyCodeCompleted() getter and the setHappyCodeCompleted
     * setter form a second property, happyCodeCompleted. Both reach this one field, so either JSON
     * key sets it, and serialized output can carry both keys.
     */
    public boolean isHappyCodeCompleted;

    /**
     * One of eleven String fields initialised to "" rather than left null. Initializers run during
     * construction, so a payload that omits the key leaves "", while an explicit JSON null goes
     * through the setter and stores null.
     */
    public String happyCode = "";

    /**
     * Held apart from request_docket_no_support, and no member copies one into the other, so code
     * reading one never sees a value set on the other.
     */
    public String docketno;

    public String description;

    public String lastDescription;

    public String intrequestid;

    /**
     * Like modifiedDateTime, updated_date and request_date, this is kept as raw text that nothing
     * here parses or checks. Any date arithmetic is up to the caller, and comparing these strings
     * orders them by characters, not by time.
     */
    public String datetime;

    public String subject;

    public String request_status;

    /**
     * Separate from request_no_asset; as with the other near-duplicate names in this class, each
     * field keeps only what was bound or set under its own name.
     */
    public String requestno;

    /**
     * Independent of ticket_no; a payload may fill either, both or neither.
     */
    public String ticketid;

    public String mid;

    public String tid;

    public String institution_name;

    public String requester_remark;

    /**
     * Distinct from merchant_name further down. toString reads only merchant_name, so an object
     * that has only merchantname set returns null from toString.
     */
    public String merchantname;

    /**
     * Starts as "", whereas terminal_serial_no starts as null. The two are not linked, so a null
     * check that suits one does not suit the other.
     */
    public String serialnum = "";

    public String ticketstatus;

    public String customerEservice;

    public String subSubjectEservice;

    public String title;

    public String swappedModel;

    public String request_code;

    public String request_no_asset;

    public String request_docket_no_support;

    public String updated_remark;

    public String modifiedDateTime;

    public String updated_date;

    public String terminal_serial_no;

    public String asset_owner_name;

    /**
     * mobile_no, primary_mobile, ticket_mobile_number and merchant_mobile are four independent
     * fields. Only primary_mobile and ticket_mobile_number start as "", so getMobile_no and
     * getMerchant_mobile return null until set.
     */
    public String mobile_no;

    public String primary_mobile = "";

    public String ticket_mobile_number = "";

    public String reasondeterm = "";

    public String merchant_satisfaction;

    /**
     * The four address lines stay separate, and nothing joins them or skips blank ones, so a
     * caller building one address string must handle null parts itself.
     */
    public String address1;

    public String address2;

    public String address3;

    public String address4;

    /**
     * Kept as a String, so the text is stored exactly as received: "007" stays "007", where a
     * numeric type would turn it into 7.
     */
    public String merchant_pin_code = "";

    public String std_remark = "";

    /**
     * missing_spares, additional_spares and damaged_spares all start as "" and are plain text. No
     * list structure or count is enforced on them.
     */
    public String missing_spares = "";

    public String additional_spares = "";

    public String damaged_spares = "";

    /**
     * A quantity held as text, so code that needs a number must parse it. Integer.parseInt on the
     * "" default throws NumberFormatException, so the empty case needs a guard.
     */
    public String paper_rolls_qty_delivered = "";

    public String region_name;

    public String sub_region_name;

    public String model_name;

    public String request_date;

    public String ticket_no;

    public String assetCommunicationMode;

    public String problem_sub_code;

    public String problem_code;

    public String sub_subject;

    public String merchant_id;

    public String merchant_name;

    public String sourcesystem;

    public String terminalCapability;

    /**
     * A flag kept as a String, not a boolean, so callers compare its text; when unset it is null,
     * not "" or false.
     */
    public String slNoCheckFlag;

    public String merchant_mobile;

    /**
     * Jackson builds instances through this public no-arg constructor and only then assigns
     * properties, so the field initializers have already run by the time any property is set.
     */
    public OtgPojo() {

    }

    /**
     * @return the additional_spares
     */
    public String getAdditional_spares() {
        return additional_spares;
    }

    /**
     * @return the address1
     */
    public String getAddress1() {
        return address1;
    }

    /**
     * @return the address2
     */
    public String getAddress2() {
        return address2;
    }

    /**
     * @return the address3
     */
    public String getAddress3() {
        return address3;
    }

    /**
     * @return the address4
     */
    public String getAddress4() {
        return address4;
    }

    /**
     * @return the assetCommunicationMode
     */
    public String getAssetCommunicationMode() {
        return assetCommunicationMode;
    }

    /**
     * @return the asset_owner_name
     */
    public String getAsset_owner_name() {
        return asset_owner_name;
    }

    /**
     * @return the customerEservice
     */
    public String getCustomerEservice() {
        return customerEservice;
    }

    /**
     * @return the damaged_spares
     */
    public String getDamaged_spares() {
        return damaged_spares;
    }

    /**
     * @return the datetime
     */
    public String getDatetime() {
        return datetime;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @return the docketno
     */
    public String getDocketno() {
        return docketno;
    }

    /**
     * @return the happyCode
     */
    public String getHappyCode() {
        // Returns "" on a fresh object. It can still return null after setHappyCode(null) or a
        // JSON null, so a null check is needed when the source is unknown.
        return happyCode;
    }

    /**
     * @return the institution_name
     */
    public String getInstitution_name() {
        return institution_name;
    }

    /**
     * @return the intrequestid
     */
    public String getIntrequestid() {
        return intrequestid;
    }

    /**
     * @return the lastDescription
     */
    public String getLastDescription() {
        return lastDescription;
    }

    /**
     * @return the merchant_mobile
     */
    public String getMerchant_mobile() {
        return merchant_mobile;
    }

    /**
     * @return the merchant_id
     */
    public String getMerchant_id() {
        return merchant_id;
    }

    /**
     * @return the merchant_name
     */
    public String getMerchant_name() {
        return merchant_name;
    }

    /**
     * @return the merchant_pin_code
     */
    public String getMerchant_pin_code() {
        return merchant_pin_code;
    }

    /**
     * @return the merchant_satisfaction
     */
    public String getMerchant_satisfaction() {
        return merchant_satisfaction;
    }

    /**
     * @return the merchantname
     */
    public String getMerchantname() {
        return merchantname;
    }

    /**
     * @return the mid
     */
    public String getMid() {
        return mid;
    }

    /**
     * @return the missing_spares
     */
    public String getMissing_spares() {
        return missing_spares;
    }

    /**
     * @return the mobile_no
     */
    public String getMobile_no() {
        return mobile_no;
    }

    /**
     * @return the model_name
     */
    public String getModel_name() {
        return model_name;
    }

    /**
     * @return the modifiedDateTime
     */
    public String getModifiedDateTime() {
        return modifiedDateTime;
    }

    /**
     * @return the paper_rolls_qty_delivered
     */
    public String getPaper_rolls_qty_delivered() {
        return paper_rolls_qty_delivered;
    }

    /**
     * @return the primary_mobile
     */
    public String getPrimary_mobile() {
        return primary_mobile;
    }

    /**
     * @return the problem_code
     */
    public String getProblem_code() {
        return problem_code;
    }

    /**
     * @return the problem_sub_code
     */
    public String getProblem_sub_code() {
        return problem_sub_code;
    }

    /**
     * @return the reasondeterm
     */
    public String getReasondeterm() {
        return reasondeterm;
    }

    /**
     * @return the region_name
     */
    public String getRegion_name() {
        return region_name;
    }

    /**
     * @return the request_code
     */
    public String getRequest_code() {
        return request_code;
    }

    /**
     * @return the request_date
     */
    public String getRequest_date() {
        return request_date;
    }

    /**
     * @return the request_docket_no_support
     */
    public String getRequest_docket_no_support() {
        return request_docket_no_support;
    }

    /**
     * @return the request_no_asset
     */
    public String getRequest_no_asset() {
        return request_no_asset;
    }

    /**
     * @return the request_status
     */
    public String getRequest_status() {
        return request_status;
    }

    /**
     * @return the requester_remark
     */
    public String getRequester_remark() {
        return requester_remark;
    }

    /**
     * @return the requestno
     */
    public String getRequestno() {
        return requestno;
    }

    /**
     * @return the serialnum
     */
    public String getSerialnum() {
        // Returns "" until set, while getTerminal_serial_no returns null in the same state.
        return serialnum;
    }

    /**
     * @return the sourcesystem
     */
    public String getSourcesystem() {
        return sourcesystem;
    }

    /**
     * @return the std_remark
     */
    public String getStd_remark() {
        return std_remark;
    }

    /**
     * @return the subSubjectEservice
     */
    public String getSubSubjectEservice() {
        return subSubjectEservice;
    }

    /**
     * @return the sub_region_name
     */
    public String getSub_region_name() {
        return sub_region_name;
    }

    /**
     * @return the sub_subject
     */
    public String getSub_subject() {
        return sub_subject;
    }

    /**
     * @return the subject
     */
    public String getSubject() {
        return subject;
    }

    /**
     * @return the swappedModel
     */
    public String getSwappedModel() {
        return swappedModel;
    }

    /**
     * @return the terminalCapability
     */
    public String getTerminalCapability() {
        return terminalCapability;
    }

    /**
     * @return the terminal_serial_no
     */
    public String getTerminal_serial_no() {
        return terminal_serial_no;
    }

    /**
     * @return the ticket_mobile_number
     */
    public String getTicket_mobile_number() {
        return ticket_mobile_number;
    }

    /**
     * @return the ticket_no
     */
    public String getTicket_no() {
        return ticket_no;
    }

    /**
     * @return the ticketid
     */
    public String getTicketid() {
        return ticketid;
    }

    /**
     * @return the ticketstatus
     */
    public String getTicketstatus() {
        return ticketstatus;
    }

    /**
     * @return the tid
     */
    public String getTid() {
        return tid;
    }

    /**
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @return the updated_date
     */
    public String getUpdated_date() {
        return updated_date;
    }

    /**
     * @return the updated_remark
     */
    public String getUpdated_remark() {
        return updated_remark;
    }

    /**
     * @return the isHappyCodeCompleted
     */
    public boolean isHappyCodeCompleted() {
        // This is a boolean is-getter, so Jackson names its property happyCodeCompleted, not
        // isHappyCodeCompleted. It returns false on a fresh object.
        return isHappyCodeCompleted;
    }

    /**
     * @return the slNoCheckFlag
     */
    public String getSlNoCheckFlag() {
        return slNoCheckFlag;
    }

    /**
     * @param additional_spares
     */
    public void setAdditional_spares(String additional_spares) {
        // Like every setter here, it stores the given reference as is, with no trimming or null
        // check; passing null replaces the "" default.
        this.additional_spares = additional_spares;
    }

    /**
     * @param address1
     */
    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    /**
     * @param address2
     */
    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    /**
     * @param address3
     */
    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    /**
     * @param address4
     */
    public void setAddress4(String address4) {
        this.address4 = address4;
    }

    /**
     * @param assetCommunicationMode
     */
    public void setAssetCommunicationMode(String assetCommunicationMode) {
        this.assetCommunicationMode = assetCommunicationMode;
    }

    /**
     * @param asset_owner_name
     */
    public void setAsset_owner_name(String asset_owner_name) {
        this.asset_owner_name = asset_owner_name;
    }

    /**
     * @param customerEservice
     */
    public void setCustomerEservice(String customerEservice) {
        this.customerEservice = customerEservice;
    }

    /**
     * @param damaged_spares
     */
    public void setDamaged_spares(String damaged_spares) {
        this.damaged_spares = damaged_spares;
    }

    /**
     * @param datetime
     */
    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    /**
     * @param description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @param docketno
     */
    public void setDocketno(String docketno) {
        this.docketno = docketno;
    }

    /**
     * @param happyCode
     */
    public void setHappyCode(String happyCode) {
        this.happyCode = happyCode;
    }

    /**
     * @param isHappyCodeCompleted
     */
    public void setHappyCodeCompleted(boolean isHappyCodeCompleted) {
        // Named without the is prefix, so it pairs with isHappyCodeCompleted() under the Jackson
        // property happyCodeCompleted. JSON under the key isHappyCodeCompleted bypasses this
        // setter and writes the public field directly.
        this.isHappyCodeCompleted = isHappyCodeCompleted;
    }

    /**
     * @param institution_name
     */
    public void setInstitution_name(String institution_name) {
        this.institution_name = institution_name;
    }

    /**
     * @param intrequestid
     */
    public void setIntrequestid(String intrequestid) {
        this.intrequestid = intrequestid;
    }

    /**
     * @param lastDescription
     */
    public void setLastDescription(String lastDescription) {
        this.lastDescription = lastDescription;
    }

    /**
     * @param merchant_mobile
     */
    public void setMerchant_mobile(String merchant_mobile) {
        this.merchant_mobile = merchant_mobile;
    }

    /**
     * @param merchant_id
     */
    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    /**
     * @param merchant_name
     */
    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    /**
     * @param merchant_pin_code
     */
    public void setMerchant_pin_code(String merchant_pin_code) {
        this.merchant_pin_code = merchant_pin_code;
    }

    /**
     * @param merchant_satisfaction
     */
    public void setMerchant_satisfaction(String merchant_satisfaction) {
        this.merchant_satisfaction = merchant_satisfaction;
    }

    /**
     * @param merchantname
     */
    public void setMerchantname(String merchantname) {
        this.merchantname = merchantname;
    }

    /**
     * @param mid
     */
    public void setMid(String mid) {
        this.mid = mid;
    }

    /**
     * @param missing_spares
     */
    public void setMissing_spares(String missing_spares) {
        this.missing_spares = missing_spares;
    }

    /**
     * @param mobile_no
     */
    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    /**
     * @param model_name
     */
    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    /**
     * @param modifiedDateTime
     */
    public void setModifiedDateTime(String modifiedDateTime) {
        this.modifiedDateTime = modifiedDateTime;
    }

    /**
     * @param paper_rolls_qty_delivered
     */
    public void setPaper_rolls_qty_delivered(String paper_rolls_qty_delivered) {
        this.paper_rolls_qty_delivered = paper_rolls_qty_delivered;
    }

    /**
     * @param primary_mobile
     */
    public void setPrimary_mobile(String primary_mobile) {
        this.primary_mobile = primary_mobile;
    }

    /**
     * @param problem_code
     */
    public void setProblem_code(String problem_code) {
        this.problem_code = problem_code;
    }

    /**
     * @param problem_sub_code
     */
    public void setProblem_sub_code(String problem_sub_code) {
        this.problem_sub_code = problem_sub_code;
    }

    /**
     * @param reasondeterm
     */
    public void setReasondeterm(String reasondeterm) {
        this.reasondeterm = reasondeterm;
    }

    /**
     * @param region_name
     */
    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    /**
     * @param request_code
     */
    public void setRequest_code(String request_code) {
        this.request_code = request_code;
    }

    /**
     * @param request_date
     */
    public void setRequest_date(String request_date) {
        this.request_date = request_date;
    }

    /**
     * @param request_docket_no_support
     */
    public void setRequest_docket_no_support(String request_docket_no_support) {
        this.request_docket_no_support = request_docket_no_support;
    }

    /**
     * @param request_no_asset
     */
    public void setRequest_no_asset(String request_no_asset) {
        this.request_no_asset = request_no_asset;
    }

    /**
     * @param request_status
     */
    public void setRequest_status(String request_status) {
        this.request_status = request_status;
    }

    /**
     * @param requester_remark
     */
    public void setRequester_remark(String requester_remark) {
        this.requester_remark = requester_remark;
    }

    /**
     * @param requestno
     */
    public void setRequestno(String requestno) {
        this.requestno = requestno;
    }

    /**
     * @param serialnum
     */
    public void setSerialnum(String serialnum) {
        // Replaces the "" default; after setSerialnum(null), getSerialnum returns null like the
        // fields that have no initializer.
        this.serialnum = serialnum;
    }

    /**
     * @param slNoCheckFlag
     */
    public void setSlNoCheckFlag(String slNoCheckFlag) {
        this.slNoCheckFlag = slNoCheckFlag;
    }

    /**
     * @param sourcesystem
     */
    public void setSourcesystem(String sourcesystem) {
        this.sourcesystem = sourcesystem;
    }

    /**
     * @param std_remark
     */
    public void setStd_remark(String std_remark) {
        this.std_remark = std_remark;
    }

    /**
     * @param subSubjectEservice
     */
    public void setSubSubjectEservice(String subSubjectEservice) {
        this.subSubjectEservice = subSubjectEservice;
    }

    /**
     * @param sub_region_name
     */
    public void setSub_region_name(String sub_region_name) {
        this.sub_region_name = sub_region_name;
    }

    /**
     * @param sub_subject
     */
    public void setSub_subject(String sub_subject) {
        this.sub_subject = sub_subject;
    }

    /**
     * @param subject
     */
    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * @param swappedModel
     */
    public void setSwappedModel(String swappedModel) {
        this.swappedModel = swappedModel;
    }

    /**
     * @param terminalCapability
     */
    public void setTerminalCapability(String terminalCapability) {
        this.terminalCapability = terminalCapability;
    }

    /**
     * @param terminal_serial_no
     */
    public void setTerminal_serial_no(String terminal_serial_no) {
        this.terminal_serial_no = terminal_serial_no;
    }

    /**
     * @param ticket_mobile_number
     */
    public void setTicket_mobile_number(String ticket_mobile_number) {
        this.ticket_mobile_number = ticket_mobile_number;
    }

    /**
     * @param ticket_no
     */
    public void setTicket_no(String ticket_no) {
        this.ticket_no = ticket_no;
    }

    /**
     * @param ticketid
     */
    public void setTicketid(String ticketid) {
        this.ticketid = ticketid;
    }

    /**
     * @param ticketstatus
     */
    public void setTicketstatus(String ticketstatus) {
        this.ticketstatus = ticketstatus;
    }

    /**
     * @param tid
     */
    public void setTid(String tid) {
        this.tid = tid;
    }

    /**
     * @param title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @param updated_date
     */
    public void setUpdated_date(String updated_date) {
        this.updated_date = updated_date;
    }

    /**
     * @param updated_remark
     */
    public void setUpdated_remark(String updated_remark) {
        this.updated_remark = updated_remark;
    }

    /**
     * @see Object#toString()
     */
    @Override
    public String toString() {
        // Returns merchant_name alone, not a summary of the object. The result is null when
        // merchant_name is unset, and merchantname is never consulted.
        return merchant_name;
    }

}
