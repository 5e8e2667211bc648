/*
 * Encrypts data with an RSA public key supplied as Base64 X.509 text, using PKCS#1 v1.5 padding
 * and splitting input longer than one block.
 */
package com.melvatec.jinrong.chinapaycheck.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 公钥加密
 */
public class RSAUtils {
	private static final String CIPHER = "RSA/ECB/PKCS1Padding";

	/**
	 * 用 Base64 编码的 X.509 公钥加密。PKCS1 填充每块最多 (密钥字节数 - 11) 字节，超长数据分块加密后拼接。
	 */
	public static byte[] encryptByPublicKey(byte[] data, String publicKey) throws Exception {
		byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
		RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance("RSA")
				.generatePublic(new X509EncodedKeySpec(keyBytes));
		Cipher cipher = Cipher.getInstance(CIPHER);
		cipher.init(Cipher.ENCRYPT_MODE, key);
		// Modulus bytes minus 11 of padding. For a 1024-bit key that is 128 - 11 = 117, so 300
		// input bytes are encrypted as blocks of 117, 117 and 66, each giving 128 bytes, for 384
		// bytes in total.
		int maxBlock = (key.getModulus().bitLength() + 7) / 8 - 11;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Empty input skips the loop and returns an empty array. doFinal resets the cipher, so the
		// same instance serves every block.
		for (int offset = 0; offset < data.length; offset += maxBlock) {
			out.write(cipher.doFinal(data, offset, Math.min(maxBlock, data.length - offset)));
		}
		return out.toByteArray();
	}
}
