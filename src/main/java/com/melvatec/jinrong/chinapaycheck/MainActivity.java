/*
 * Builds an identity check request for a bank card and hands it to the chinapay auth plugin. On
 * create, a background thread runs startCheck. startCheck takes the card holder fields from
 * getData and has getSign encrypt them into the reqdata parameter, then fetches a JSON reply over
 * HTTP GET. It wraps the fields, plus the reply's appSysId and sign, in a CpPay XML string. That
 * XML goes as the authXml extra to the plugin's Initialize activity, after the plugin package name
 * is set.
 */
package com.melvatec.jinrong.chinapaycheck;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.MenuItem;

import com.chinapay.authplugin.activity.Initialize;
import com.chinapay.authplugin.util.Utils;
import com.melvatec.jinrong.R;
import com.melvatec.jinrong.chinapaycheck.util.HexUtil;
import com.melvatec.jinrong.chinapaycheck.util.HttpClientHelper;
import com.melvatec.jinrong.chinapaycheck.util.RSAUtils;
import com.melvatec.jinrong.utils.ToolUtits;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.json.JSONObject;

public class MainActivity extends Activity{

    /**
     * Package name passed to the plugin through Utils.setPackageName just before Initialize is
     * launched.
     */
    private static final String MY_PKG = "cn.credit2go.app.chinapaycheck";

	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
				
		// StrictMode exists only from API 9. permitAll lifts the main thread's checks. startCheck,
		// with getSign's blocking HTTP call, runs on a thread of its own, so a slow server does not
		// hold up the screen.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				startCheck1();
			}
		}).start();
    }

    /**
     * Returns a new map on each call, so no caller sees another's changes. Its env value decides
     * the key used in encrypt and fills the env element of the XML.
     */
    private Map getData(){
	        Map map = new HashMap();
		map.put("env","TEST");
		map.put("cardNo","6200000000000000");
		map.put("cerType","01");
		map.put("cerNo","110101199001010000");
		map.put("cerName","张三");
		map.put("cardMobile","13800000000");
		return map;
	}

    private String encrypt(String data) throws Exception{
    	String pubKey;
    	// getData always sets env to TEST, so with the map as it stands the else branch picks the
    	// key. Setting env to PRODUCT switches to the first key.
    	if("PRODUCT".equals(getData().get("env"))){
    		pubKey="MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAqjckmcli52Z6Pog35cxeP2GYnosWxB6YjJiLr9Vp3VAfZSd9C3dgGuaMr6s1yvyeB8eQpkk87Wt1Mx4bUxUc72gYUy+t1hlDbb1YmkvPZIKGdT/cSYzMRKkGxRFoXCHXZDuKe1gyFLGBT+XCriO+VEBk2pIYgbZ+nF9wyDO+AShG4KSfRYfA6m8g3C7XwywEpnG8VW6H3jlToRDdmTdXWL3M1+TTZWMPJtaQfTBmoYbjE45XZIrNyFkHHvWjzFme4m+np05RxqxL8h9Qa24+uB/R/N/vYXTcGzZgHmv68kFcxz6rkKUs5GL4G/Mzroxi3N51uuDKKP+V2ILojDyedwIDAQAB";
    	}else{
    		pubKey="MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDy3EnpwmiQXt5I3dx8E3QXTFbQwAc3HvD5E3HTfZv+Xw6hiQZWC8nA+J/qSGIzxLjEf9aJOkaHRzxSWoGEmy2y31RWAmfqfS2awynehOeSSYzs0vFGvLTqkn+EgbrqhJb1XUhQ1jZ2qZWi2VkvLIxcQvRaOwhEI+zQX9nPsYfjGQIDAQAB";
    	}
    	// data.getBytes uses the platform default charset, which matters for cerName since it
    	// holds non-ASCII text. HexUtil.byte2HexStr turns the cipher bytes into the string placed
    	// in reqdata.
    	byte[] encryptByte = RSAUtils.encryptByPublicKey(data.getBytes(), pubKey);
    	return HexUtil.byte2HexStr(encryptByte);
    }
	
	private String getSign() {
	
		String url = "https://test.payment.example/fes/p2p/authSDK";
	
		Map map = getData();

		StringBuilder sb = new StringBuilder();
		
		// Joins the five card holder fields in fixed order as
		// cardNo=...&cerType=01&...&cardMobile=...; env is not sent, only read locally.
		sb.append("cardNo=").append(map.get("cardNo")).append('&');
		sb.append("cerType=").append(map.get("cerType")).append('&');
		sb.append("cerNo="	).append(map.get("cerNo")).append('&');
		sb.append("cerName=").append(map.get("cerName")).append('&');
		sb.append("cardMobile=").append(map.get("cardMobile"));
	
		String reqdata = sb.toString();
		try {
			reqdata = encrypt(reqdata);		
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The encrypted reqdata carries the card data, while BANKCODE and COINSTCODE are appended
		// as literal values.
		sb = new StringBuilder();
		sb.append(url).append("?");
		sb.append("BANKCODE=").append("30050000").append("&");
		sb.append("COINSTCODE=").append("YOUR_COINSTCODE").append("&");
		sb.append("reqdata=").append(reqdata);
		url = sb.toString();

		// Stays empty if building or executing the request throws, so startCheck gets an empty
		// string, never null.
		String content = "";
		try {
			//具体调用http请求，拿到返回数据
			new HttpClientHelper();
			HttpClient httpClient = HttpClientHelper.getHttpClient();
			HttpGet httpGet = new HttpGet(ToolUtits.serverUrl(url));
			HttpResponse response = httpClient.execute(httpGet); 
			content = inStream2String(response.getEntity().getContent());
		
			// Logging happens only after the body is read, so nothing is logged when the call
			// fails.
			Log.v("request url:", url);
			Log.v("rspContent:",content);	
		} catch (Exception e) {
			e.printStackTrace();
		}
		return content;

	}


	
    /**
     * Copies the stream one byte at a time until read returns -1, then decodes all bytes at once
     * with the default charset. Multi-byte characters are therefore never split across reads.
     */
    private String inStream2String(InputStream is) throws IOException {
	
	    ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    int i;
	    while ((i = is.read()) != -1) {
		baos.write(i);
	    }
	    return baos.toString();
	}

    /**
     * Each of these only calls startCheck; onCreate's thread uses startCheck1.
     */
    private void startCheck1(){
    	startCheck();
    }
    private void startCheck4(){
        startCheck();
    }
    private void startCheck5(){
    	startCheck();
    }

	private void startCheck() {

        Log.v("tag:","message");
        Map map = getData();
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>").append('\n');

        // getSign blocks on the network, so this method must run off the main thread, as onCreate
        // arranges.
        String signJson = getSign();
        if (signJson!=null) {
		    try {
				// An empty or non-JSON reply makes this constructor throw, and a reply without
				// sign makes get throw. Either way the catch below prints the error and no
				// activity starts.
				JSONObject json = new JSONObject(signJson);
				if(json.get("sign")!=null){
					sb.append("<CpPay application=\"LunchPay.Req\">").append('\n');
				    sb.append("<env>").append(map.get("env")).append("</env>").append('\n');
				    // Card fields come from getData, while appSysId and sign come from the server
				    // reply. The String casts throw if the reply holds other types, and that
				    // exception is also caught below.
				    sb.append("<appSysId>").append((String)json.get("appSysId")).append("</appSysId>").append('\n');				
				    sb.append("<cardNo>").append(map.get("cardNo")).append("</cardNo>").append('\n');
				    sb.append("<cerType>").append(map.get("cerType")).append("</cerType>").append('\n');
				    sb.append("<cerNo>").append(map.get("cerNo")).append("</cerNo>").append('\n');
				    sb.append("<cerName>").append(map.get("cerName")).append("</cerName>").append('\n');
				    sb.append("<cardMobile>").append(map.get("cardMobile")).append("</cardMobile>").append('\n');				
				    sb.append("<sign>").append((String)json.get("sign")).append("</sign>").append('\n');
				    sb.append("</CpPay>");

				    // Set before startActivity so the value is in place when Initialize starts.
				    Utils.setPackageName(MY_PKG);
				    Intent intent = new Intent(this, Initialize.class);
				    intent.putExtra("authXml", sb.toString());				
					startActivity(intent);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
	    }
	}


	
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The id is read but not acted on, so every item goes to the default handling.
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop(){
        super.onStop();
    }
}
