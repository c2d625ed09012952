package app.fse.mms.core.data.model.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Reply of every encrypted call: the AES text of the JSON reply under the key data.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EncryptedResponse {

    @JsonProperty("data")
    public String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
