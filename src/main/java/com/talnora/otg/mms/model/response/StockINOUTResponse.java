/*
 * Maps the stock in/out reply: a top-level "responseText" and a nested "result" object. Unknown
 * keys are skipped.
 */
package com.talnora.otg.mms.model.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.talnora.otg.mms.model.view.StockINOUTResult;

/**
 * Reply carrying the asset list and message under "result".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StockINOUTResponse {
    @JsonProperty("responseText")
    public String responseText;
    /**
     * Null if the reply carries no "result".
     */
    @JsonProperty("result")
    public StockINOUTResult stockINOUTResult;

    public String getResponseText() {
        return responseText;
    }

    public StockINOUTResult getStockINOUTResult() {
        return stockINOUTResult;
    }
}
