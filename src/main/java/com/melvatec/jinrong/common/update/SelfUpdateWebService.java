/*
 * Fetches the update XML with one HTTP GET and returns the response body as a character stream for
 * ApkUpdateBusiness to parse.
 */
package com.melvatec.jinrong.common.update;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import com.melvatec.jinrong.utils.ToolUtits;

/**
 * 应用程序 - 程序更新之 - 网络模块
 */
public class SelfUpdateWebService {
	/**
	 * Update descriptor address; each request passes it through ToolUtits.serverUrl before use.
	 */
	private final static URI APK_UPDATE_MYSELF_URL =  URI.create(  
            "https://api.update-host.example/update/update.xml" );
	
	public static Reader getUpdateXML() throws ClientProtocolException, IOException{
		HttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet = new HttpGet( ToolUtits.serverUrl(APK_UPDATE_MYSELF_URL.toString()) );
		// The body is handed back whatever the status code, and the caller owns closing the
		// returned reader.
		HttpResponse httpResp = httpClient.execute(httpGet);
		HttpEntity httpEnty = httpResp.getEntity();
		// 服务端返回的XML为GB2312编码
		return new InputStreamReader( httpEnty.getContent(), "GB2312" );
	}
}
