/*
 * Callback contract whose one method receives only an integer id.
 */
package com.melvatec.jinrong.utils;

public interface onCall {
	public void oncall(int id);
}
