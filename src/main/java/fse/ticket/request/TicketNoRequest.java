/*
 * Wraps just a ticket number and an app id, bound by Jackson from the keys ticket_no and app_Id,
 * with plain getters and setters.
 */
package fse.ticket.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TicketNoRequest {
	
	@JsonProperty(value="app_Id")
	public String appId;
	@JsonProperty(value="ticket_no")
	public String ticketNo;
	
	public String getAppId() {
		return appId;
	}
	
	public String getTicketNo() {
		return ticketNo;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setTicketNo(String ticketNo) {
		this.ticketNo = ticketNo;
	}

	@Override
	public String toString() {
		return org.apache.commons.lang3.builder.ToStringBuilder.reflectionToString(this);
	}

}
