/*
 * Callback contract that passes a location and position pair to a listener.
 */
package com.melvatec.jinrong.utils;

public interface TabSelectionCall {
    public void setCall(int location, int position);
}
