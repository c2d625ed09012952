/*
 * Jackson-bound pair of a ticket number and an FSE id, tagged with an app id and exposed through
 * public fields and plain accessors.
 */
package fse.ticket.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class FseTicketRequest {
	
	@JsonProperty(value="app_Id")
	public String appId;
	/**
	 * ticketNo and fseId have no annotation, so they bind under the camel-case keys ticketNo and
	 * fseId, while appId uses app_Id.
	 */
	public String ticketNo;
	public String fseId;
	
	public String getAppId() {
		return appId;
	}
	public String getFseId() {
		return fseId;
	}
	public String getTicketNo() {
		return ticketNo;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	
	public void setFseId(String fseId) {
		this.fseId = fseId;
	}
	public void setTicketNo(String ticketNo) {
		this.ticketNo = ticketNo;
	}
	@Override
	public String toString() {
		return org.apache.commons.lang3.builder.ToStringBuilder.reflectionToString(this);
	}

}
