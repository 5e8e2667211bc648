/*
 * Downloads the update XML and reads it into an ApkUpdateBean. The parser moves to the root
 * element, walks its child elements, and copies the text of version, apkURL and changeLog into the
 * bean's matching fields.
 */
package com.melvatec.jinrong.common.update;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 应用程序 - 程序更新之 - 返回业务模块
 */
public class ApkUpdateBusiness {
	public static ApkUpdateBean parseUpdateXML() throws XmlPullParserException, ClientProtocolException, IOException{
		ApkUpdateBean apkBean = new ApkUpdateBean();
		
		/* 获取到XML pull解释器 */
		/** 生成解析器工厂 */
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		/** 从工厂类中获得解析器 */
		XmlPullParser parser = factory.newPullParser();
		/* 将服务端返回的流，读入pull解释器  */
		parser.setInput(SelfUpdateWebService.getUpdateXML());
		parser.nextTag();
		
		// Passing the parser's current name makes this check only the event type, so any root
		// element name is accepted.
		parser.require(XmlPullParser.START_TAG, null, parser.getName());
		// nextText leaves the parser on each child's end tag, so the next nextTag reaches the
		// following sibling; the loop ends at the root's end tag.
		while (parser.nextTag() == XmlPullParser.START_TAG) {
			String name = parser.getName();  
			if (name.equals("version")) {
				apkBean.setApkVersion(parser.nextText());
			} else if (name.equals("apkURL")) {
				apkBean.setApkUrl(parser.nextText());
			} else if (name.equals("changeLog")) {
				apkBean.setApkDesc(parser.nextText());
			}
		}
		parser.require(XmlPullParser.END_TAG, null, parser.getName());
		
		return apkBean;
	}
}
