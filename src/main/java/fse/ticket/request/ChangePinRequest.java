/*
 * Plain holder for an app id, FSE id, new password and change-pin flag; with no Jackson
 * annotations here, each JSON key is the field's own Java name.
 */
package fse.ticket.request;

public class ChangePinRequest {
	
	public String appId;
	public String fseId;
	public String newPwd;
	public String changePinFlag;
	
	public String getAppId() {
		return appId;
	}
	public String getChangePinFlag() {
		return changePinFlag;
	}
	public String getFseId() {
		return fseId;
	}
	public String getNewPwd() {
		return newPwd;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public void setChangePinFlag(String changePinFlag) {
		this.changePinFlag = changePinFlag;
	}
	public void setFseId(String fseId) {
		this.fseId = fseId;
	}
	public void setNewPwd(String newPwd) {
		this.newPwd = newPwd;
	}
	@Override
	public String toString() {
		return org.apache.commons.lang3.builder.ToStringBuilder.reflectionToString(this);
	}

}
