/*
 * Holds the inner body of a stock response: a message string read from the "Response" key and a
 * list of Asset objects read from "assets". It carries no logic beyond its accessors.
 */
package com.talnora.otg.mms.model.view;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StockINOUTResult {
    @JsonProperty("Response")
    public String message;

    /**
     * Null when the payload has no "assets" key. The getter hands back this same list, so changes
     * made through it show in this object.
     */
    @JsonProperty("assets")
    public List<Asset> assetList;

    /**
     * Creates an instance of <code>StockINOUTResult</code>.
     */
    public StockINOUTResult() {
        super();
    }

    /**
     * @return the assetList
     */
    public List<Asset> getAssetList() {
        return assetList;
    }

    /**
     * @return the message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @param assetList
     */
    public void setAssetList(List<Asset> assetList) {
        this.assetList = assetList;
    }

    /**
     * @param message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @see Object#toString()
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
