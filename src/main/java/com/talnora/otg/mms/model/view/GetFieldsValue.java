/*
 * Carries the option lists a client receives as one JSON object: a flag, document type names, two
 * remark lists of TicketSubjectInfo, and four string lists of spares and reject reasons. Jackson
 * fills the public fields through the key names in @JsonProperty and skips keys it does not know.
 * The class is Serializable, so a filled instance can also be written with Java object
 * serialization.
 */
package com.talnora.otg.mms.model.view;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import app.model.config.TicketSubjectInfo;

import java.io.Serializable;
import java.util.LinkedList;

import org.apache.commons.lang3.builder.ToStringBuilder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetFieldsValue implements Serializable{

    /**
     * The JSON key is spelled unresolveFlag, while the field and isUnResolveFlag use a capital R.
     * The annotation ties them into one property, and a payload without the key leaves the flag
     * false.
     */
    @JsonProperty(value = "unresolveFlag")
    public boolean unResolveFlag;

    @JsonProperty(value = "uploadDocumentTypes")
    public LinkedList<String> documentTypeList;

    /**
     * Java serialization of this object walks into each TicketSubjectInfo element. Those elements
     * must therefore be Serializable themselves, or writing fails with NotSerializableException.
     */
    @JsonProperty(value = "standardRemark")
    public LinkedList<TicketSubjectInfo> standardRemarkList;

    @JsonProperty(value = "closureRemark")
    public LinkedList<TicketSubjectInfo> closureRemarkList;

    @JsonProperty(value = "additionalSpares")
    public LinkedList<String> additionalSparesList;

    @JsonProperty(value = "damagedSpares")
    public LinkedList<String> damagedSparesList;

    @JsonProperty(value = "missingSpares")
    public LinkedList<String> missingSparesList;

    @JsonProperty(value = "rejectReasons")
    public LinkedList<String> rejectReasonsList;

    /**
     * Getters hand back the stored list itself, not a copy, so edits through the result change
     * this object. A list whose key was missing from the JSON comes back null.
     */
    public LinkedList<String> getAdditionalSparesList() {
        return additionalSparesList;
    }

    public boolean isUnResolveFlag() {
        return unResolveFlag;
    }

    public LinkedList<String> getDocumentTypeList() {
        return documentTypeList;
    }

    public LinkedList<TicketSubjectInfo> getClosureRemarkList() {
        return closureRemarkList;
    }

    public LinkedList<String> getDamagedSparesList() {
        return damagedSparesList;
    }

    public LinkedList<String> getMissingSparesList() {
        return missingSparesList;
    }

    public LinkedList<TicketSubjectInfo> getStandardRemarkList() {
        return standardRemarkList;
    }

    public LinkedList<String> getRejectReasonsList() {
        return rejectReasonsList;
    }

    public void setAdditionalSparesList(LinkedList<String> additionalSparesList) {
        this.additionalSparesList = additionalSparesList;
    }

    public void setClosureRemarkList(LinkedList<TicketSubjectInfo> closureRemarkList) {
        this.closureRemarkList = closureRemarkList;
    }

    public void setDamagedSparesList(LinkedList<String> damagedSparesList) {
        this.damagedSparesList = damagedSparesList;
    }

    public void setDocumentTypeList(LinkedList<String> documentTypeList) {
        this.documentTypeList = documentTypeList;
    }

    public void setMissingSparesList(LinkedList<String> missingSparesList) {
        this.missingSparesList = missingSparesList;
    }

    public void setRejectReasonsList(LinkedList<String> rejectReasonsList) {
        this.rejectReasonsList = rejectReasonsList;
    }

    public void setStandardRemarkList(LinkedList<TicketSubjectInfo> standardRemarkList) {
        this.standardRemarkList = standardRemarkList;
    }

    public void setUnResolveFlag(boolean unResolveFlag) {
        this.unResolveFlag = unResolveFlag;
    }


    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
