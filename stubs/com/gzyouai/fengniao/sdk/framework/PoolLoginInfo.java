/* Stand-in for the channel SDK, a sign-in and billing service that no registry serves. */
package com.gzyouai.fengniao.sdk.framework;

public class PoolLoginInfo {

	private final String openID;
	private final String userType;
	private final String timestamp;
	private final String serverSign;

	PoolLoginInfo(String openID, String userType, String timestamp, String serverSign) {
		this.openID = openID;
		this.userType = userType;
		this.timestamp = timestamp;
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

	public String getServerSign() {
		return serverSign;
	}
}
