/*
 * Hashes a string's bytes with MD5 and returns the 16-byte digest as a 32-character lowercase hex
 * string, or an empty string if no MD5 implementation is available.
 */
package com.belbevel.jobhelp.ui.mine.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
	/**
	 * @param unencryString 要加密的字符串，按字节进行加密
	 * @return 返回一个32位的md5值
	 */
	public static String md5Password(String unencryString) {
		try {
			// 得到一个md5加密器
			MessageDigest digest = MessageDigest.getInstance("md5");
			// 返回一个16个元素的字节数组(128bit) 字节 输入元素都是一个八位(8bit)
			byte[] bs = digest.digest(unencryString.getBytes());
			StringBuffer sb = new StringBuffer();// 可变的字符串

			for (int b : bs) {// 将字节(有正有负)转成int(4个字节)
				// b & 255: 为了去除byte 转成int时高位多出的1
				String hex = Integer.toHexString(b & 255);
				// Pads single-digit values so each byte always gives two hex characters, e.g. 0x0a
				// becomes "0a" rather than "a".
				if (hex.length() == 1) {
					sb.append("0");
				}
				sb.append(hex);
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}
}
