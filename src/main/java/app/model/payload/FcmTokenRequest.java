/*
 * Request body pairing an app id with an FCM token, written by Jackson as app_Id then fcmToken.
 * Both fields are Strings, so the whole object works with Java serialization.
 */
package app.model.payload;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

@JsonPropertyOrder({"app_Id", "fcmToken"})
public class FcmTokenRequest implements Serializable
{

    @JsonProperty("app_Id")
    public String appId;
    @JsonProperty("fcmToken")
    public String fcmToken;

    public String getAppId()
    {
        return appId;
    }

    public String getFcmToken()
    {
        return fcmToken;
    }

    public void setAppId(String appId)
    {
        this.appId = appId;
    }

    public void setFcmToken(String fcmToken)
    {
        this.fcmToken = fcmToken;
    }

    @Override
    public String toString()
    {
        return org.apache.commons.lang3.builder.ToStringBuilder.reflectionToString(this);
    }
}
