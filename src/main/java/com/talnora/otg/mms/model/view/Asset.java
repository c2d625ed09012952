/*
 * Holds one asset record that Jackson decodes from JSON into seven string properties. Four take
 * their JSON key from @JsonProperty and three use keys equal to their field names.
 */
package com.talnora.otg.mms.model.view;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Because ignoreUnknown is set, extra keys in the payload are dropped instead of failing the whole
 * decode. Keys that are absent leave their field null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Asset {

    @JsonProperty(value = "serialnumber")
    public String serialNumber;

    @JsonProperty(value = "asset_model")
    public String assetModel;

    /**
     * This is kept as the raw string from the payload, and no date parsing happens here, so any
     * format arrives unchanged.
     */
    @JsonProperty(value = "assigned_on")
    public String assignedOn;

    @JsonProperty(value = "assign_type")
    public String assignedType;

    public String status;

    public String ageing;

    public String bank;

    public String getAgeing() {
        return ageing;
    }

    public String getAssetModel() {
        return assetModel;
    }

    public String getAssignedOn() {
        return assignedOn;
    }

    public String getAssignedType() {
        return assignedType;
    }

    public String getBank() {
        return bank;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setAgeing(String ageing) {
        this.ageing = ageing;
    }

    public void setAssetModel(String assetModel) {
        this.assetModel = assetModel;
    }

    public void setAssignedOn(String assignedOn) {
        this.assignedOn = assignedOn;
    }

    public void setAssignedType(String assignedType) {
        this.assignedType = assignedType;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Reflection lists every field name and value, nulls included, so the output grows
        // whenever fields are added.
        return ToStringBuilder.reflectionToString(this);
    }
}
