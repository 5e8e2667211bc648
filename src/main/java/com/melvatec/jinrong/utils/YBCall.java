/*
 * Callback contract that hands back a success flag with an integer id.
 */
package com.melvatec.jinrong.utils;

public interface YBCall {
	public void setOK(boolean isOK, int id);
}
