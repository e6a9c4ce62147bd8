// Stand-in for the MDX app framework (com.mdx.mobile, not served anywhere): the answer to one call.
package com.mdx.mobile.http;

public class Son {
	/** the method that was called */
	public String mgetmethod;
	/** the answer's protobuf Builder, null when the answer had no message */
	public Object build;
	private int error;
	private String message;

	public Son(String method, int error, String message, Object build) {
		this.mgetmethod = method;
		this.error = error;
		this.message = message;
		this.build = build;
	}

	public String getMetod() {
		return mgetmethod;
	}

	/** 0 is success */
	public int getError() {
		return error;
	}

	public String getMessage() {
		return message;
	}

	public Object getBuild() {
		return build;
	}
}
