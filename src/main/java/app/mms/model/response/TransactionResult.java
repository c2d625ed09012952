/*
 * Jackson target that keeps only the reply's "description" text and skips every other key.
 */
package app.mms.model.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TransactionResult {
    @JsonProperty("description")
    public String description;

    public String getDescription() {
        return description;
    }
}
