// Stand-in for xUtils 2 (com.lidroid.xutils) ResponseInfo, which no registry here serves.
package com.lidroid.xutils.http;

/**
 * The reply of a successful request; result is the body.
 */
public class ResponseInfo<T> {
    public T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
