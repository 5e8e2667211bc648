// Stand-in for xUtils 2 (com.lidroid.xutils) HttpRequest, which no registry here serves;
// only its nested HttpMethod enum is used.
package com.lidroid.xutils.http.client;

public class HttpRequest {

    public enum HttpMethod {
        GET, POST
    }
}
