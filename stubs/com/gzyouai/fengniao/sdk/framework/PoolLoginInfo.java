/* Stand-in for the channel SDK, a sign-in and billing service that no registry serves. */
package com.gzyouai.fengniao.sdk.framework;

public class PoolLoginInfo {

	private final String openID;
	private final String userType;
	private final String timestamp;
	private final String token;
	private final String serverSign;

	PoolLoginInfo(String openID, String userType, String timestamp, String token, String serverSign) {
		this.openID = openID;
		this.userType = userType;
		this.timestamp = timestamp;
		this.token = token;
		this.serverSign = serverSign;
	}

	public String getOpenID() {
		return openID;
	}

	public String getUserType() {
		return userType;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getToken() {
		return token;
	}

	public String getServerSign() {
		return serverSign;
	}
}
