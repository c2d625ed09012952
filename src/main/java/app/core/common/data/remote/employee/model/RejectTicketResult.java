/*
 * Jackson target for a reply whose only mapped field is the "data" text; other keys are skipped.
 */
package app.core.common.data.remote.employee.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RejectTicketResult {
    @JsonProperty("data")
    public String data;

    public String getData() {
        return data;
    }
}
