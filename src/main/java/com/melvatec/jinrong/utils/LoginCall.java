/*
 * Callback contract through which a caller reports a login state flag.
 */
package com.melvatec.jinrong.utils;

public interface LoginCall {// 登录接口
    public void setLogin(boolean isLogin);
}
