// Stand-in for xUtils 2 (com.lidroid.xutils) RequestParams, which no registry here serves.
package com.lidroid.xutils.http;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

/**
 * Headers, body and content type of one request. The getters are read by HttpUtils.send.
 */
public class RequestParams {
    private final List<Header> headers = new ArrayList<Header>();
    private HttpEntity bodyEntity;
    private String contentType;

    public void addHeaders(List<Header> headers) {
        this.headers.addAll(headers);
    }

    public void setBodyEntity(HttpEntity bodyEntity) {
        this.bodyEntity = bodyEntity;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public List<Header> getHeaders() {
        return headers;
    }

    public HttpEntity getBodyEntity() {
        return bodyEntity;
    }

    public String getContentType() {
        return contentType;
    }
}
