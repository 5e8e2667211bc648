/*
 * Collects a user's name, ID number, phone and bank card in four input fields, and starts the
 * ChinaPay auth plugin's Initialize activity with a card-check request passed as XML under the
 * "authXml" extra. In startCheck, getData supplies the field map. getSign turns that map into a
 * query string, encrypts it through encrypt, sends it as a GET and returns the raw reply.
 * startCheck then reads appSysId and sign from that reply to finish the XML. Apply builds the same
 * XML from its arguments instead. Each resume logs the plugin's stored result when it qualifies,
 * then calls CPGlobaInfo.init().
 */
package com.melvatec.jinrong.activityforpay;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.chinapay.authplugin.activity.Initialize;
import com.chinapay.authplugin.util.CPGlobaInfo;
import com.chinapay.authplugin.util.Utils;
import com.melvatec.jinrong.R;
import com.melvatec.jinrong.base.BaseActivity;
import com.melvatec.jinrong.chinapaycheck.util.HexUtil;
import com.melvatec.jinrong.chinapaycheck.util.HttpClientHelper;
import com.melvatec.jinrong.chinapaycheck.util.RSAUtils;
import com.melvatec.jinrong.utils.ToolLog;
import com.melvatec.jinrong.utils.ToolString;
import com.melvatec.jinrong.utils.ToolUtits;
import com.melvatec.jinrong.widget.ClearEditText;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.json.JSONObject;

public class RechargeActivity extends BaseActivity  {
	/**
	 * Passed to Utils.setPackageName right before each launch of the plugin activity, in both
	 * Apply and startCheck.
	 */
	private final static String MY_PKG = "com.melvatec.jinrong";
	/**
	 * Bound in initView from editText1 to editText4, in the order name, ID card, phone, bank card.
	 */
	ClearEditText edName,edIDCard,edPhone,edBankCard;

	@Override
	public int bindLayout() {
		return R.layout.this_layout1;
	}

	@Override
	public void initView(final View view) {
		edName = (ClearEditText) findViewById(R.id.editText1);
		edIDCard = (ClearEditText)findViewById(R.id.editText2);
		edPhone = (ClearEditText)findViewById(R.id.editText3);
		edBankCard = (ClearEditText)findViewById(R.id.editText4);

	}

	@Override
	public void doBusiness(Context mContext) {
		
	}

	@Override
	public void resume() {
		super.onResume();
		// Logging happens only when the plugin's pay result is non-null, non-empty and contains
		// "0000". A null or empty result skips it. Name, ID, card and phone are logged masked.
		if(Utils.getPayResult()!=null&&!Utils.getPayResult().equals("")&&Utils.getPayResult().indexOf("0000")>-1){
			ToolLog.logV("AuthSDK姓名："+ToolString.formatName(Utils.getCerName())+"\n"+"身份证类型："+Utils.getCerType()+"\n"+"身份证号："+ToolString.formatID(Utils.getCerNo())+"\n"+"卡号："+ToolString.formatBankidcard(Utils.getCardNo())+"\n"+"手机号："+ToolString.formatName2(Utils.getMobile()));
		}
		// Runs on every resume, whether or not the result above was logged.
		CPGlobaInfo.init();
	}




	//根据提交申请获得的信息,调用银联SDK申请模块
    private void Apply(String name,String phone,String IDcard,String IDbank,String appSysId,String sign){
		// Values are inserted as given, with env fixed to TEST and cerType to 01. The element
		// order matches the XML that startCheck builds, but here there are no newlines between
		// elements.
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
				+ "<CpPay application=\"LunchPay.Req\">"
				+ "<env>TEST</env>"
				+ "<appSysId>"+appSysId+"</appSysId>"
				+ "<cardNo>"+IDbank+"</cardNo>"
				+ "<cerType>01</cerType>"
				+ "<cerNo>"+IDcard+"</cerNo>"
				+ "<cerName>"+name+"</cerName>"
				+ "<cardMobile>"+phone+"</cardMobile>"
				+ "<sign>"+sign+"</sign>"
				+ "</CpPay>";
		Utils.setPackageName(MY_PKG);
		Intent intent = new Intent(this, Initialize.class);
		intent.putExtra("authXml", xml);
		startActivity(intent);
	}
	
	
	
	
	
	
	/**
	 * Builds a new map on every call. encrypt, getSign and startCheck each call it on their own,
	 * so all three see the same fixed values. env picks the key in encrypt and fills the env
	 * element of the XML.
	 */
	private Map getData() {
		Map map = new HashMap();
		map.put("env", "TEST");
		map.put("cardNo", "6222000000000001");
		map.put("cerType", "01");
		map.put("cerNo", "110101199001011234");
		map.put("cerName", "张三");
		map.put("cardMobile", "13800000000");
		return map;
	}

	private String encrypt(String reqdata) throws Exception {
		Map map = getData();
		String pubKey = "";
		// Only env equal to "PRODUCT" selects the first key. Any other value, including the TEST
		// returned by getData, selects the second.
		if ("PRODUCT".equals(map.get("env"))) {
			pubKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAqjckmcli52Z6Pog35cxeP2GYnosWxB6YjJiLr9Vp3VAfZSd9C3dgGuaMr6s1yvyeB8eQpkk87Wt1Mx4bUxUc72gYUy+t1hlDbb1YmkvPZIKGdT/cSYzMRKkGxRFoXCHXZDuKe1gyFLGBT+XCriO+VEBk2pIYgbZ+nF9wyDO+AShG4KSfRYfA6m8g3C7XwywEpnG8VW6H3jlToRDdmTdXWL3M1+TTZWMPJtaQfTBmoYbjE45XZIrNyFkHHvWjzFme4m+np05RxqxL8h9Qa24+uB/R/N/vYXTcGzZgHmv68kFcxz6rkKUs5GL4G/Mzroxi3N51uuDKKP+V2ILojDyedwIDAQAB";
		} else {
			pubKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDy3EnpwmiQXt5I3dx8E3QXTFbQwAc3HvD5E3HTfZv+Xw6hiQZWC8nA+J/qSGIzxLjEf9aJOkaHRzxSWoGEmy2y31RWAmfqfS2awynehOeSSYzs0vFGvLTqkn+EgbrqhJb1XUhQ1jZ2qZWi2VkvLIxcQvRaOwhEI+zQX9nPsYfjGQIDAQAB";
		}

		// getBytes() uses the platform default charset, which is UTF-8 on Android, so the Chinese
		// name is encoded as multi-byte before RSA. The ciphertext is then hex-encoded so it can
		// go into a URL query without escaping.
		byte[] encryptByte = RSAUtils.encryptByPublicKey((reqdata.getBytes()),
				pubKey);
		String afterencrypt = HexUtil.byte2HexStr(encryptByte);
		return afterencrypt;
	}

	/**
	 * Returns the raw response body, or the initial empty string if the request or the read
	 * throws, so the result is never null.
	 */
	private String getSign() {
		String url = "https://test.credit2go.cn/fes/p2p/authSDK";
		String rspContent = "";
		{
			Map map = getData();
			StringBuilder sb = new StringBuilder();
			// Pairs are joined as key=value with '&' between them and no trailing '&', in the
			// order cardNo, cerType, cerNo, cerName, cardMobile.
			sb.append("cardNo=").append(map.get("cardNo")).append('&');
			sb.append("cerType=").append(map.get("cerType")).append('&');
			sb.append("cerNo=").append(map.get("cerNo")).append('&');
			sb.append("cerName=").append(map.get("cerName")).append('&');
			sb.append("cardMobile=").append(map.get("cardMobile"));
			String reqdata = sb.toString();

			Log.v("reqdata before encryt", reqdata);

			// If encryption throws, reqdata still holds the plain query string, and that is what
			// gets sent as the reqdata parameter.
			try {
				reqdata = encrypt(reqdata);
			} catch (Exception e) {
				e.printStackTrace();
			}

			sb = new StringBuilder();
			sb.append(url).append("?");
			sb.append("BANKCODE=").append("30050000").append("&");
			sb.append("COINSTCODE=").append("YOUR_COINSTCODE").append("&");
			sb.append("reqdata=").append(reqdata);

			url = sb.toString();

			
			try {
				HttpClient httpClient = HttpClientHelper.getHttpClient();
				// The request goes to whatever ToolUtits.serverUrl returns for the built URL. The
				// URL logged below is the one from before that call.
				HttpGet httpGet = new HttpGet(ToolUtits.serverUrl(url));
				HttpResponse response = httpClient.execute(httpGet);
				rspContent = inStream2String(response.getEntity().getContent());

				Log.v("request url:", url);
				Log.v("rspContent:", rspContent);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return rspContent;
	}

	/**
	 * Copies the stream one byte at a time until read() returns -1, then decodes the bytes with
	 * the default charset.
	 */
	private String inStream2String(InputStream is) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int i = -1;
		while ((i = is.read()) != -1) {
			baos.write(i);
		}
		return baos.toString();
	}

	/**
	 * Blocks on getSign's network call. The plugin starts only if the reply parses as JSON and
	 * holds string values for both "sign" and "appSysId". Otherwise an empty reply makes the
	 * JSONObject constructor throw, a missing key makes get() throw, and a non-string value makes
	 * the cast throw. Each of these is caught here and printed, and no activity starts.
	 */
	private void startCheck() {
		Log.v("tag:","message");
		Map map = getData();
		StringBuilder sb = new StringBuilder(
				"<?xml version=\"1.0\" encoding=\"UTF-8\" ?>").append('\n');

		String rspMessgeInfo = getSign();

		if (rspMessgeInfo != null) {
			try {
				JSONObject json = new JSONObject(rspMessgeInfo);

				if (json.get("sign") != null) {
					sb.append("<CpPay application=\"LunchPay.Req\">")
							.append('\n');
					sb.append("<env>").append(map.get("env")).append("</env>")
							.append('\n');
					sb.append("<appSysId>").append((String) json.get("appSysId"))
							.append("</appSysId>").append('\n');
					sb.append("<cardNo>").append(map.get("cardNo"))
							.append("</cardNo>").append('\n');
					sb.append("<cerType>").append(map.get("cerType"))
							.append("</cerType>").append('\n');
					sb.append("<cerNo>").append(map.get("cerNo"))
							.append("</cerNo>").append('\n');
					sb.append("<cerName>").append(map.get("cerName"))
							.append("</cerName>").append('\n');
					sb.append("<cardMobile>").append(map.get("cardMobile"))
							.append("</cardMobile>").append('\n');
					sb.append("<sign>").append((String) json.get("sign"))
							.append("</sign>").append('\n');
					sb.append("</CpPay>");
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
	public void destroy() {

	}
}
