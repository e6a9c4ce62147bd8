/*
 * Holds four mutable static strings that start empty and are shared across the process.
 */
package com.draderel.appk.flower.data;

/**
 * 支付宝商户参数，StartActivity 从系统设置中填入
 */
public class Keys {
	public static String DEFAULT_PARTNER = "";
	public static String DEFAULT_SELLER = "";
	public static String PRIVATE = "";
	public static String PUBLIC = "";
}
