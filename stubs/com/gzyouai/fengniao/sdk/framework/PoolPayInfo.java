/* Stand-in for the channel SDK, a sign-in and billing service that no registry serves. */
package com.gzyouai.fengniao.sdk.framework;

import java.util.LinkedHashMap;
import java.util.Map;

public class PoolPayInfo {

	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public void setAmount(String amount) {
		values.put("amount", amount);
	}

	public void setServerID(String serverID) {
		values.put("serverID", serverID);
	}

	public void setServerName(String serverName) {
		values.put("serverName", serverName);
	}

	public void setRoleID(String roleID) {
		values.put("roleID", roleID);
	}

	public void setRoleName(String roleName) {
		values.put("roleName", roleName);
	}

	public void setRoleLevel(String roleLevel) {
		values.put("roleLevel", roleLevel);
	}

	public void setProductName(String productName) {
		values.put("productName", productName);
	}

	public void setProductDesc(String productDesc) {
		values.put("productDesc", productDesc);
	}

	public void setExchange(String exchange) {
		values.put("exchange", exchange);
	}

	public void setCustom(String custom) {
		values.put("custom", custom);
	}

	public void setProductID(String productID) {
		values.put("productID", productID);
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
