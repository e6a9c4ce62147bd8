// Stand-in for Baidu Frontia's FrontiaUser: a user signed in through a social network
// (never made here: the Frontia stand-in never signs in).
package com.baidu.frontia;

public class FrontiaUser {
	private String name;
	private String id;
	private String accessToken;

	public String getName() {
		return name;
	}

	public String getId() {
		return id;
	}

	public String getAccessToken() {
		return accessToken;
	}
}
