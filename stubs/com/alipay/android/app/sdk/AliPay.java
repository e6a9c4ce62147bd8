// Stand-in for the Alipay SDK's AliPay (billing): there is no payment service here, so pay always
// answers unpaid (resultStatus 6001, the user left the payment). Only a test may set another status.
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

public class AliPay {
	public static final String UNPAID = "6001";

	private static volatile String resultStatus = UNPAID;

	/** For tests only: the status that the following payments answer (e.g. "9000", paid). */
	public static void setResultStatus(String status) {
		resultStatus = status;
	}

	public AliPay(Activity activity, Handler handler) {
	}

	public String pay(String orderInfo) {
		return "resultStatus={" + resultStatus + "};memo={};result={}";
	}
}
