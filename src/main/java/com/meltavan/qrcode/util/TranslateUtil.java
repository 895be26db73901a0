package com.meltavan.qrcode.util;

import java.nio.charset.StandardCharsets;

public class TranslateUtil {

	/**
	 * 将字节数组按指定格式转换为字符串
	 * @param bytes
	 * @param format "ASC": 按ASCII字符输出
	 * @return
	 */
	public static String transformat(byte[] bytes, String format){
		// Matching is exact, so null or "asc" falls through to the exception.
		if ("ASC".equals(format))
			return new String(bytes, StandardCharsets.US_ASCII);
		throw new IllegalArgumentException("unknown format: " + format);
	}
}
