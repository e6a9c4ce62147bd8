/*
 * Holds permission name strings as compile-time constants, grouped in a nested class and
 * referenced as Manifest.permission fields.
 */
package com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d;

public final class Manifest
{
	public static final class permission
	{
		public static final String JPUSH_MESSAGE="com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.permission.JPUSH_MESSAGE";
		public static final String WRITE_APN_SETTINGS="android.permission.WRITE_APN_SETTINGS";
	}
}
