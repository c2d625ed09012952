/*
 * Maps the ticket asset reply: a boolean "Success", a "responseText", and the "result" array as
 * Otg records.
 */
package com.talnora.otg.mms.model.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.talnora.otg.mms.model.view.Otg;

import java.util.List;

/**
 * Reply carrying the ticket's asset records under "result".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TicketResponseNew {
    /**
     * If the key is absent, this is false.
     */
    @JsonProperty("Success")
    public boolean success;
    @JsonProperty("responseText")
    public String responseText;
    @JsonProperty("result")
    public List<Otg> otgList;

    public boolean isSuccess() {
        return success;
    }

    public String getResponseText() {
        return responseText;
    }

    /**
     * Null, not an empty list, when "result" is missing.
     */
    public List<Otg> getOtgList() {
        return otgList;
    }
}
