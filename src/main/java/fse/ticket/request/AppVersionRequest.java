/*
 * Jackson-bound holder for an app id, an FSE id and a version string, read and written through the
 * public fields or the bean accessors.
 */
package fse.ticket.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AppVersionRequest {
	
	/**
	 * Binds the JSON key app_Id, not appId; fseId and version have no annotation and keep their
	 * Java names as keys.
	 */
	@JsonProperty("app_Id")
	public String appId;
	public String fseId;
	public String version;
	public String getAppId() {
		return appId;
	}
	public String getFseId() {
		return fseId;
	}
	public String getVersion() {
		return version;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public void setFseId(String fseId) {
		this.fseId = fseId;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	@Override
	public String toString() {
		return org.apache.commons.lang3.builder.ToStringBuilder.reflectionToString(this);
	}

}
