/*
 * Holds encoder, image and charset settings as public mutable statics with built-in defaults.
 * Once, at class load, values from the classpath resource TdCodeConfig.properties override them.
 * ImageUtil and QrcodeUtil read these fields on every call, so assigning one later changes all
 * output produced after that.
 */
package com.meltavan.qrcode.util;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SystemConfig {
	private  static final Logger log = LoggerFactory.getLogger(SystemConfig.class);
	/**
	 * 系统默认编码
	 */
	public static String CHARSET = "UTF-8";
	/**
	 * 二维码数据版本
	 */
	public static String QRCODE_VERSION = "01";
	/**
	 * 二维码数据错误校正等级
	 */
	public static char ERRORCORRECT = 'L';
	/**
	 * 二维码数据编码模式
	 */
	public static char ENCODEMODE = 'B';
	/**
	 * 二维码版本
	 */
	public static int CODEVERSION = 8;
	/**
	 * 图片类型（BufferedImage 类型）
	 */
	public static int IMAGETYPE = BufferedImage.TYPE_BYTE_BINARY;
	/**
	 * 图片宽
	 */
	public static int IMAGEWIDTH = 100;
	/**
	 * 图片高
	 */
	public static int IMAGEHEIGHT = 100;
	/**
	 *图片格式jpeg,gif,png,bmp
	 */
	public static String IMAGEFORMATTYPE = "jpeg";
	/**
	 * 单元点大小
	 */
	public static int UNIT_WIDTH = 1;
	/**
	 * 二维码数据编码字符集
	 */
	public static String DATACHARSET = "GB2312";
	
	static {
		try {
			Properties properties = new Properties();
			// A missing resource gives a null stream, so Properties.load throws; the catch logs it
			// and every default stays in place.
			try (InputStream in = SystemConfig.class.getResourceAsStream("/TdCodeConfig.properties")) {
				properties.load(in);
			}
			String temp = properties.getProperty("defualt_charset");
			// Each key is applied only when present and not blank, and keys must match these
			// spellings exactly.
			if(temp!=null && !temp.trim().equalsIgnoreCase("")){
				CHARSET = temp;
			}
			temp = properties.getProperty("qrcode_version");
			if(temp!=null && !temp.trim().equalsIgnoreCase("")){
				QRCODE_VERSION = temp;
			}
			temp = properties.getProperty("tdcode.errorCorrect");
			if(temp!=null && !temp.trim().equalsIgnoreCase("")){
				// Only the first character of the value is kept, e.g. "M" and "Medium" both give
				// 'M'.
				ERRORCORRECT = temp.charAt(0);
			}
			temp = properties.getProperty("tdcode.encodeMode");
			if(temp!=null && !temp.trim().equalsIgnoreCase("")){
				ENCODEMODE = temp.charAt(0);
			}
			temp = properties.getProperty("tdcode.imageType");
			if(temp!=null && !temp.trim().equalsIgnoreCase("")){
				// The value must be a BufferedImage type constant; a non-numeric value throws
				// NumberFormatException, which ends loading so later keys keep their defaults
				// while earlier ones stay applied.
				IMAGETYPE = Integer.valueOf(temp);
			}
			temp = properties.getProperty("tdcode.datacharset");
			if(temp!=null && !temp.trim().equalsIgnoreCase("")){
				DATACHARSET = temp.trim();
			}
			temp = properties.getProperty("tdcode.image.width");
			if(temp!=null && !temp.trim().equalsIgnoreCase("")){
				IMAGEWIDTH = Integer.valueOf(temp);
			}
			temp = properties.getProperty("tdcode.image.hight");
			if(temp!=null && !temp.trim().equalsIgnoreCase("")){
				IMAGEHEIGHT = Integer.valueOf(temp);
			}
			temp = properties.getProperty("tdcode.imageFormetType");
			if(temp!=null && !temp.trim().equalsIgnoreCase("")){
				IMAGEFORMATTYPE = temp.trim();
			}
			temp = properties.getProperty("tdcode.unit.width");
			if(temp!=null && !temp.trim().equalsIgnoreCase("")){
				UNIT_WIDTH = Integer.valueOf(temp.trim());
			}
			temp = properties.getProperty("tdcode.codeVersion");
			if(temp!=null && !temp.trim().equalsIgnoreCase("")){
				CODEVERSION = Integer.valueOf(temp.trim());
			}
			
		} catch (Exception e) {
			// Failures are only logged, so class loading still succeeds with a mix of defaults and
			// the values read before the error.
			log.error("初始化二维码工具失败...",e);
		}
		
	}
}
