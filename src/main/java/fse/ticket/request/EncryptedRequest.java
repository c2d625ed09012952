package fse.ticket.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of every encrypted call: the AES text of the JSON request under the key data.
 */
public class EncryptedRequest {

	@JsonProperty(value="data")
	public String data;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

}
