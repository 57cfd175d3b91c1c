/* Stand-in for the channel SDK, a sign-in and billing service that no registry serves. */
package com.gzyouai.fengniao.sdk.framework;

import java.util.LinkedHashMap;
import java.util.Map;

public class PoolRoleInfo {

	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public void setCallType(String callType) {
		values.put("callType", callType);
	}

	public void setRoleID(String roleID) {
		values.put("roleID", roleID);
	}

	public void setServerID(String serverID) {
		values.put("serverID", serverID);
	}

	public void setServerName(String serverName) {
		values.put("serverName", serverName);
	}

	public void setCustom(String custom) {
		values.put("custom", custom);
	}

	public void setRoleName(String roleName) {
		values.put("roleName", roleName);
	}

	public void setRoleSex(String roleSex) {
		values.put("roleSex", roleSex);
	}

	public void setRoleLevel(String roleLevel) {
		values.put("roleLevel", roleLevel);
	}

	public void setDiamond(String diamond) {
		values.put("diamond", diamond);
	}

	public void setPartyName(String partyName) {
		values.put("partyName", partyName);
	}

	public void setRoleType(String roleType) {
		values.put("roleType", roleType);
	}

	public void setVipLevel(String vipLevel) {
		values.put("vipLevel", vipLevel);
	}

	public void setMoneyType(String moneyType) {
		values.put("moneyType", moneyType);
	}

	public void setRoleCTime(int roleCTime) {
		values.put("roleCTime", roleCTime);
	}

	public void setRoleChangeTime(long roleChangeTime) {
		values.put("roleChangeTime", roleChangeTime);
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
