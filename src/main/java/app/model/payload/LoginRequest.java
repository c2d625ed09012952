/*
 * Login request body mapping four string fields to the JSON keys app_Id, version, password and
 * fcmToken through @JsonProperty. It only holds values and checks nothing, so any field left unset
 * stays null.
 */
package app.model.payload;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonPropertyOrder({"appId", "version", "password", "fcmToken"})
public class LoginRequest
{

    @JsonProperty("app_Id")
    public String appId;
    // The field is appVersion in Java but travels as version in JSON, so code reading the raw body
    // must use that key.
    @JsonProperty("version")
    public String appVersion;
    @JsonProperty("password")
    public String password;
    @JsonProperty("fcmToken")
    public String fcmToken;

    public String getAppId()
    {
        return appId;
    }

    public String getAppVersion()
    {
        return appVersion;
    }

    public String getFcmToken()
    {
        return fcmToken;
    }

    public String getPassword()
    {
        return password;
    }

    public void setAppId(String appId)
    {
        this.appId = appId;
    }

    public void setAppVersion(String appVersion)
    {
        this.appVersion = appVersion;
    }

    public void setFcmToken(String fcmToken)
    {
        this.fcmToken = fcmToken;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    @Override
    public String toString()
    {
        return org.apache.commons.lang3.builder.ToStringBuilder.reflectionToString(this);
    }
}
