/* Stand-in for the channel SDK, a sign-in and billing service that no registry serves. */
package com.gzyouai.fengniao.sdk.framework;

public interface PoolSDKCallBackListener {

	void poolSdkCallBack(int code, String msg);
}
