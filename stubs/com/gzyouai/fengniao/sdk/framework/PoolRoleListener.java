/* Stand-in for the channel SDK, a sign-in and billing service that no registry serves. */
package com.gzyouai.fengniao.sdk.framework;

public interface PoolRoleListener {

	void onRoleDataSuccess(String msg);
}
