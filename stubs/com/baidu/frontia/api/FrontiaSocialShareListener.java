// Stand-in for Baidu Frontia's FrontiaSocialShareListener: the outcome of a social share.
package com.baidu.frontia.api;

public interface FrontiaSocialShareListener {
	void onSuccess();

	void onFailure(int errCode, String errMsg);

	void onCancel();
}
