/*
 * Jackson target for a field-values reply. It maps a boolean "Success", a "returnMessage" and a
 * nested "result" object, and skips unknown keys.
 */
package com.talnora.otg.mms.model.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.talnora.otg.mms.model.view.GetFieldsValue;

/**
 * Reply carrying the field value lists under "result".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetFieldViewResponse {
    /**
     * A reply without "Success" leaves the default false, so a missing flag reads as failure.
     */
    @JsonProperty("Success")
    public boolean success;
    @JsonProperty("returnMessage")
    public String returnMessage;
    @JsonProperty("result")
    public GetFieldsValue getFieldsValue;

    public boolean getSuccess() {
        return success;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public GetFieldsValue getGetFieldsValue() {
        return getFieldsValue;
    }
}
