// Stand-in for xUtils 2 (com.lidroid.xutils) HttpException, which no registry here serves.
package com.lidroid.xutils.exception;

/**
 * A failed request: an I/O error, or a reply whose status is not 2xx.
 */
public class HttpException extends Exception {

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
