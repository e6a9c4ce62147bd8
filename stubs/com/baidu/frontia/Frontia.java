// Stand-in for Baidu Frontia's entry class: hands out the social login and the social share.
package com.baidu.frontia;

import com.baidu.frontia.api.FrontiaAuthorization;
import com.baidu.frontia.api.FrontiaSocialShare;

public class Frontia {
	public static FrontiaAuthorization getAuthorization() {
		return new FrontiaAuthorization();
	}

	public static FrontiaSocialShare getSocialShare() {
		return new FrontiaSocialShare();
	}
}
