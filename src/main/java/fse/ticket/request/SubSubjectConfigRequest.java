/*
 * JSON request carrying just an app id under the key app_Id.
 */
package fse.ticket.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SubSubjectConfigRequest {

	@JsonProperty(value="app_Id")
	public String appId;

	public void setAppId(String appId) {
		this.appId = appId;
	}

}
