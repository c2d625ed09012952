/*
 * Wraps a StockINOUTResult under the JSON key "result", so a payload shaped {"result": {...}}
 * binds in one step, with the inner object filled by StockINOUTResult's own mappings.
 */
package com.talnora.otg.mms.model.view;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.apache.commons.lang3.builder.ToStringBuilder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StockINOUTView {
    @JsonProperty("result")
    public StockINOUTResult stockINOUTResult;

    /**
     * Creates an instance of <code>StockINOUTView</code>.
     */
    public StockINOUTView() {
        super();
    }

    /**
     * @return the stockINOUTResult
     */
    public StockINOUTResult getStockINOUTResult() {
        return stockINOUTResult;
    }

    /**
     * @param stockINOUTResult
     */
    public void setStockINOUTResult(StockINOUTResult stockINOUTResult) {
        this.stockINOUTResult = stockINOUTResult;
    }

    /**
     * @see Object#toString()
     */
    @Override
    public String toString() {
        // ToStringBuilder calls the nested result's toString, which is also reflection-based, so
        // the output shows both levels.
        return ToStringBuilder.reflectionToString(this);
    }
}
