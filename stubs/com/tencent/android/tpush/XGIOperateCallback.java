/* Stand-in for Tencent's XG push SDK, whose servers can't be reached here. */
package com.tencent.android.tpush;

public interface XGIOperateCallback {

	void onSuccess(Object data, int flag);

	void onFail(Object data, int errCode, String msg);
}
