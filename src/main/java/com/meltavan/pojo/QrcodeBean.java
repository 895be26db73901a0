/*
 * Mutable holder of invoice fields kept as plain strings, with no checks of its own.
 * QrcodeUtil.generationQrcode validates some of these fields and reads six of them in its own
 * fixed order to build the QR payload. That order puts the amount before the date, unlike the
 * declaration order here.
 */
package com.meltavan.pojo;

public class QrcodeBean {
	private String URL_checkEInvoice;//发票验证请求URL地址
	private String HEAD_version;//协议版本号
	private String CIPHERTEXT_data;//密文报文内容
	/********明文单据要素*********/
	private String EXPRESS_eInvoiceType;//单据类型代码
	/**
	 * QrcodeUtil requires this field and allows at most 12 characters.
	 */
	private String EXPRESS_eInvoiceCode; //发票代码
	/**
	 * QrcodeUtil requires this field and allows at most 8 characters.
	 */
	private String EXPRESS_EInvoiceNo;//发票号码
	/**
	 * QrcodeUtil requires exactly 8 characters, e.g. "20140104"; only the length is checked, so
	 * the content is never parsed as a date.
	 */
	private String EXPRESS_billingDate;//开票日期
	/**
	 * QrcodeUtil requires this field and allows at most 15 characters; it is kept as text, so
	 * "111.00" enters the payload unchanged.
	 */
	private String EXPRESS_billingAmount;//单据金额
	private String EXPRESS_totalTax; //税额
	private String EXPRESS_sellerTaxNo;//销方税号
	private String EXPRESS_buyerTaxNo;//购方税号
	/**
	 * Optional: QrcodeUtil writes a null value as an empty field between the commas instead of
	 * failing.
	 */
	private String EXPRESS_checkCode;//校验码
	
	
	public String getURL_checkEInvoice() {
		return URL_checkEInvoice;
	}
	public void setURL_checkEInvoice(String uRL_checkEInvoice) {
		URL_checkEInvoice = uRL_checkEInvoice;
	}
	public String getHEAD_version() {
		return HEAD_version;
	}
	public void setHEAD_version(String hEAD_version) {
		HEAD_version = hEAD_version;
	}
	public String getCIPHERTEXT_data() {
		return CIPHERTEXT_data;
	}
	public void setCIPHERTEXT_data(String cIPHERTEXT_data) {
		CIPHERTEXT_data = cIPHERTEXT_data;
	}
	public String getEXPRESS_eInvoiceCode() {
		return EXPRESS_eInvoiceCode;
	}
	public void setEXPRESS_eInvoiceCode(String eXPRESS_eInvoiceCode) {
		EXPRESS_eInvoiceCode = eXPRESS_eInvoiceCode;
	}
	public String getEXPRESS_EInvoiceNo() {
		return EXPRESS_EInvoiceNo;
	}
	public void setEXPRESS_EInvoiceNo(String eXPRESS_EInvoiceNo) {
		EXPRESS_EInvoiceNo = eXPRESS_EInvoiceNo;
	}
	public String getEXPRESS_billingDate() {
		return EXPRESS_billingDate;
	}
	public void setEXPRESS_billingDate(String eXPRESS_billingDate) {
		EXPRESS_billingDate = eXPRESS_billingDate;
	}
	public String getEXPRESS_billingAmount() {
		return EXPRESS_billingAmount;
	}
	public void setEXPRESS_billingAmount(String eXPRESS_billingAmount) {
		EXPRESS_billingAmount = eXPRESS_billingAmount;
	}
	public String getEXPRESS_totalTax() {
		return EXPRESS_totalTax;
	}
	public void setEXPRESS_totalTax(String eXPRESS_totalTax) {
		EXPRESS_totalTax = eXPRESS_totalTax;
	}
	public String getEXPRESS_sellerTaxNo() {
		return EXPRESS_sellerTaxNo;
	}
	public void setEXPRESS_sellerTaxNo(String eXPRESS_sellerTaxNo) {
		EXPRESS_sellerTaxNo = eXPRESS_sellerTaxNo;
	}
	public String getEXPRESS_buyerTaxNo() {
		return EXPRESS_buyerTaxNo;
	}
	public void setEXPRESS_buyerTaxNo(String eXPRESS_buyerTaxNo) {
		EXPRESS_buyerTaxNo = eXPRESS_buyerTaxNo;
	}
	public String getEXPRESS_checkCode() {
		return EXPRESS_checkCode;
	}
	public void setEXPRESS_checkCode(String eXPRESS_checkCode) {
		EXPRESS_checkCode = eXPRESS_checkCode;
	}
	public String getEXPRESS_eInvoiceType() {
		return EXPRESS_eInvoiceType;
	}
	/**
	 * QrcodeUtil requires exactly two characters here, e.g. "01", and places this value right
	 * after the data version in the payload.
	 */
	public void setEXPRESS_eInvoiceType(String eXPRESS_eInvoiceType) {
		EXPRESS_eInvoiceType = eXPRESS_eInvoiceType;
	}
	
	
}
