/*
 * Maps the ticket-list reply to text and a typed list, skipping unknown keys.
 */
package com.talnora.otg.mms.model.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.talnora.otg.mms.model.view.MMSTicket;

import java.util.List;

/**
 * Reply carrying the assigned tickets under "result"; "Success" is kept as text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MMSTicketResponse {
    /**
     * Kept as a String, so callers compare text instead of testing a boolean; if the key is absent
     * it stays null.
     */
    @JsonProperty("Success")
    public String success;
    @JsonProperty("result")
    public List<MMSTicket> mmsTicketList;

    public String getSuccess() {
        return success;
    }

    /**
     * Null, not empty, when the reply has no "result" key.
     */
    public List<MMSTicket> getMmsTicketList() {
        return mmsTicketList;
    }
}
