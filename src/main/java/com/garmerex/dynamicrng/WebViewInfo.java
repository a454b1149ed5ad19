/*
 * Holds one URL string in a static field that any class can read or replace.
 */
package com.garmerex.dynamicrng;

public class WebViewInfo {
	public static String URL = "";
}
