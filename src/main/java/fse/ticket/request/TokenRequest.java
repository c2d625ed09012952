/*
 * Credentials the token call sends, serialized by Jackson under the JSON keys userName and
 * password.
 */
package fse.ticket.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TokenRequest {

	@JsonProperty(value="userName")
	public String userName;
	@JsonProperty(value="password")
	public String password;

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
