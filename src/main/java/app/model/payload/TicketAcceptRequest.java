/*
 * Request body for a ticket acceptance decision: ticket id, acceptance status, FSE id, a reason
 * and an app id, all strings with no checks.
 */
package app.model.payload;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * app_Id is missing from this order list, so Jackson writes it after the four listed keys.
 */
@JsonPropertyOrder({"fse_id", "ticketid", "acceptance_status", "reason"})
public class TicketAcceptRequest
{

    @JsonProperty("ticketid")
    public String ticketId;
    @JsonProperty("acceptance_status")
    public String acceptanceStatus;

    @JsonProperty("fse_id")
    public String fseId;

    // reason has no @JsonProperty, so Jackson takes the key name reason from the field and its
    // accessors.
    public String reason;

    @JsonProperty("app_Id")
    public String appId;


    public String getAcceptanceStatus()
    {
        return acceptanceStatus;
    }


    public String getAppId()
    {
        return appId;
    }


    public String getFseId()
    {
        return fseId;
    }


    public String getReason()
    {
        return reason;
    }


    public String getTicketId()
    {
        return ticketId;
    }


    public void setAcceptanceStatus(String acceptanceStatus)
    {
        this.acceptanceStatus = acceptanceStatus;
    }


    public void setAppId(String appId)
    {
        this.appId = appId;
    }


    public void setFseId(String fseId)
    {
        this.fseId = fseId;
    }


    public void setReason(String reason)
    {
        this.reason = reason;
    }


    public void setTicketId(String ticketId)
    {
        this.ticketId = ticketId;
    }

    @Override
    public String toString()
    {
        return org.apache.commons.lang3.builder.ToStringBuilder.reflectionToString(this);
    }
}
