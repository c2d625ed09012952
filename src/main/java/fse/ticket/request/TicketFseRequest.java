/*
 * Pairs a ticket id with an FSE id under an app id, bound by Jackson from snake-case keys.
 */
package fse.ticket.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TicketFseRequest {
	
	@JsonProperty(value="app_Id")
	public String appId;
	/**
	 * The key is ticketid, all lower case with no underscore, while fseId reads from fse_id.
	 */
	@JsonProperty(value="ticketid")
	public String ticketId;
	@JsonProperty(value="fse_id")
	public String fseId;
	
	public String getAppId() {
		return appId;
	}
	public String getFseId() {
		return fseId;
	}
	public String getTicketId() {
		return ticketId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public void setFseId(String fseId) {
		this.fseId = fseId;
	}
	public void setTicketId(String ticketId) {
		this.ticketId = ticketId;
	}
	@Override
	public String toString() {
		return org.apache.commons.lang3.builder.ToStringBuilder.reflectionToString(this);
	}

}
