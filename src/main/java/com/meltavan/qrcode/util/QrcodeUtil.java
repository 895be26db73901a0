/*
 * Produces the base64 text of a QR code image for invoice data. generationQrcode first validates
 * the bean, then joins the data version, five required fields and the check code with commas. It
 * appends four hex digits of a CRC computed over that text, renders the whole string with
 * ImageUtil and base64-encodes the image bytes with SystemConfig.CHARSET. decode reverses only
 * that last step.
 */
package com.meltavan.qrcode.util;

import com.meltavan.pojo.QrcodeBean;

import java.io.File;
import java.io.UnsupportedEncodingException;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;

public class QrcodeUtil {
	
	public static String generationQrcode(QrcodeBean bean) throws Exception{
		//检查 对象内数据是否都合乎要求
		checkIsNotEmpty(bean);
		
		//构造原始二维码数据
		StringBuffer sb = new StringBuffer();
		sb.append(SystemConfig.QRCODE_VERSION).append(",");
		sb.append(bean.getEXPRESS_eInvoiceType()).append(",");
		sb.append(bean.getEXPRESS_eInvoiceCode()).append(",");
		sb.append(bean.getEXPRESS_EInvoiceNo()).append(",");
		sb.append(bean.getEXPRESS_billingAmount()).append(",");
		sb.append(bean.getEXPRESS_billingDate()).append(",");
		// A null check code becomes an empty field, so the field count stays fixed.
		sb.append(StringUtils.defaultString(bean.getEXPRESS_checkCode())).append(",");
		// The CRC covers everything appended so far, trailing comma included, so changing any
		// field, its order or a separator changes these digits; with the default version the main
		// example hashes "01,01,123456789009,1111111,111.00,20140104,11122222244444444,".
		sb.append(getCrc(sb.toString()));
		String qrCodeStr = sb.toString();
		
		//生成二维码数据的图片
		byte[] image = ImageUtil.newInstance().generateTdCode(qrCodeStr);
		return encode(image);
		
		
	}
	/**
	 * qrcodeBean 内各参数的合法性检测
	 * @param bean
	 */
	private static void checkIsNotEmpty(QrcodeBean bean){
		// Rules are checked in order and the first failing one throws IllegalArgumentException;
		// the check code, tax and URL fields are not checked here.
		if(bean==null){
			throw new IllegalArgumentException("QrcodeBean is not null");
		}else if(!checkStrIsNotEmpty(bean.getEXPRESS_eInvoiceType())
				||bean.getEXPRESS_eInvoiceType().length()!=2){
			throw new IllegalArgumentException("EXPRESS_eInvoiceType is required or EXPRESS_eInvoiceType is Illegal");
		}else if(!checkStrIsNotEmpty(bean.getEXPRESS_eInvoiceCode())
				||bean.getEXPRESS_eInvoiceCode().length()>12){
			throw new IllegalArgumentException("EXPRESS_eInvoiceCode is required or EXPRESS_eInvoiceCode length to long");
		}else if(!checkStrIsNotEmpty(bean.getEXPRESS_EInvoiceNo())||bean.getEXPRESS_EInvoiceNo().length()>8){
			throw new IllegalArgumentException("EXPRESS_EInvoiceNo is required or EXPRESS_EInvoiceNo length to long");
		}else if(!checkStrIsNotEmpty(bean.getEXPRESS_billingDate())||bean.getEXPRESS_billingDate().length()!=8){
			throw new IllegalArgumentException("EXPRESS_billingDate is required or EXPRESS_billingDate is Illegal");
		}else if(!checkStrIsNotEmpty(bean.getEXPRESS_billingAmount())||bean.getEXPRESS_billingAmount().length()>15){
			throw new IllegalArgumentException("EXPRESS_billingAmount is required or EXPRESS_billingAmount length to long");
		}
	}
	
	/**
	 * 填充空格函数,如果字符串长度不足定义长度，在前面填充空格
	 * 如果字符串长度超出定义长度，不做处理
	 * @param org 原始字符串
	 * @param length 要填充到的字符长度
	 * @return 处理后的字符串
	 */
	private static String fillSpace(String org,int length){
		// Left-pads with spaces, e.g. ("12", 4) gives "  12"; a longer string comes back
		// unchanged.
		if(org.length()==length)
			return org;
		while(org.length()<length){
			org=" "+org;
		}
		return org;
	}
	
	/**
	 * 计算CRC
	 * @param orgData
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	private static String getCrc(String orgData) throws UnsupportedEncodingException{
		// The CRC input is always GBK bytes, whatever SystemConfig.DATACHARSET the image uses; for
		// ASCII text both charsets give the same bytes.
		byte[] crcByte = CRCUtil.crc16(orgData.getBytes("GBK"));
		
		StringBuffer crc = new StringBuffer("");
		for (int i = 0; i < crcByte.length; i++){
			String hex = Integer.toHexString(crcByte[i] & 0xFF);
			// Each byte is zero-padded to two digits, so the CRC is always four uppercase hex
			// characters, e.g. {0x0A, 0xFF} gives "0AFF".
			if (hex.length() == 1)
				hex = '0' + hex; 

			crc.append(hex.toUpperCase()); 
		}
		return crc.toString();
	}
	/**
	 * 校验字符串是否为空
	 * @param str
	 * @return
	 */
	private static boolean checkStrIsNotEmpty(String str){
		// Whitespace-only strings count as non-empty here.
		if(str==null||StringUtils.isEmpty(str))
			return false;
		else
			return true;
	}
	
	/**
	 * 将二进制数据流封装成base64编码字符串
	 * @param qrCodeByte
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	private static String encode(byte[] qrCodeByte) throws UnsupportedEncodingException{
		return new String(Base64.encodeBase64(qrCodeByte),SystemConfig.CHARSET);
	}
	
	private static byte[] decode(String qrCodeStr) throws UnsupportedEncodingException{
		return Base64.decodeBase64(qrCodeStr.getBytes(SystemConfig.CHARSET));
	}
	
	
	/**
	 * Demo run: builds a sample bean, prints the byte length of the base64 text, and writes the
	 * decoded image bytes to a fixed local file path.
	 */
	public static void main(String[] args) throws Exception {
		QrcodeBean bean = new QrcodeBean();
		bean.setEXPRESS_eInvoiceType("01");
		bean.setEXPRESS_billingAmount("111.00");
		bean.setEXPRESS_billingDate("20140104");
		bean.setEXPRESS_checkCode("11122222244444444");
		bean.setEXPRESS_eInvoiceCode("123456789009");
		bean.setEXPRESS_EInvoiceNo("1111111");
		bean.setEXPRESS_sellerTaxNo("0000000000000");
		
		
		String qrCodeStr = QrcodeUtil.generationQrcode(bean);
		System.out.println(qrCodeStr.getBytes().length);
		FileUtils.writeByteArrayToFile(new File("d:\\aabb.bmp"), decode(qrCodeStr));
		
	}
	
	
}
