/*
 * Tests QrcodeUtil.generationQrcode, which turns a QrcodeBean into a Base64 image. The decoded QR
 * text must be 02 and the fields joined by commas, with a CRC of four hex digits last. Any field
 * over its limit must throw an IllegalArgumentException whose message starts with the field name,
 * and main must write a readable image.
 */
package com.meltavan.qrcode.util;

import static org.junit.Assert.*;

import java.io.File;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.FileUtils;
import org.junit.Test;

import com.meltavan.pojo.QrcodeBean;

public class QrcodeUtilTest {

	/** A bean whose fields are all at their longest allowed length. */
	private static QrcodeBean beanAtLimits() {
		QrcodeBean bean = new QrcodeBean();
		bean.setEXPRESS_eInvoiceType("01");
		bean.setEXPRESS_eInvoiceCode("123456789012");
		bean.setEXPRESS_EInvoiceNo("12345678");
		bean.setEXPRESS_billingDate("20140104");
		bean.setEXPRESS_billingAmount("123456789012.00");
		bean.setEXPRESS_checkCode("11122222244444444");
		return bean;
	}

	@Test
	public void codeReadsBackAsFieldsWithCrc() throws Exception {
		String text = ImageUtilTest.read(Base64.decodeBase64(QrcodeUtil.generationQrcode(beanAtLimits()))).getText();
		// Amount comes before date in the text, unlike the order of the setters.
		assertTrue(text, text.matches("02,01,123456789012,12345678,123456789012\\.00,20140104,11122222244444444,[0-9A-F]{4}"));
		// All-ASCII text has the same bytes in GBK as in ASCII.
		assertTrue(CRCUtil.checkCRC(text.getBytes("GBK")));
		QrcodeBean bean = beanAtLimits();
		// A null check code becomes an empty field rather than an error.
		bean.setEXPRESS_checkCode(null);
		text = ImageUtilTest.read(Base64.decodeBase64(QrcodeUtil.generationQrcode(bean))).getText();
		assertTrue(text, text.matches(".*,20140104,,[0-9A-F]{4}"));
	}

	@Test
	public void rejectsBadFields() throws Exception {
		try {
			QrcodeUtil.generationQrcode(null);
			fail("null bean");
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage().startsWith("QrcodeBean"));
		}
		String[][] cases = { { "EXPRESS_eInvoiceType", "1" }, { "EXPRESS_eInvoiceCode", "" },
				{ "EXPRESS_eInvoiceCode", "1234567890123" }, { "EXPRESS_EInvoiceNo", "123456789" },
				{ "EXPRESS_billingDate", "2014010" }, { "EXPRESS_billingAmount", "1234567890123.00" } };
		for (String[] c : cases) {
			QrcodeBean bean = beanAtLimits();
			// Setters are looked up by name, so each case name must match exactly, including the
			// capital E of EXPRESS_EInvoiceNo.
			QrcodeBean.class.getMethod("set" + c[0], String.class).invoke(bean, c[1]);
			try {
				QrcodeUtil.generationQrcode(bean);
				fail(c[0] + "=" + c[1]);
			} catch (IllegalArgumentException e) {
				assertTrue(e.getMessage(), e.getMessage().startsWith(c[0]));
			}
		}
	}

	@Test
	public void sampleMainWritesReadableImage() throws Exception {
		// main writes to this fixed path, and the finally block deletes the file even when the
		// read fails.
		File file = new File("d:\\aabb.bmp");
		try {
			QrcodeUtil.main(new String[0]);
			assertTrue(ImageUtilTest.read(FileUtils.readFileToByteArray(file)).getText()
					.startsWith("02,01,123456789009,1111111,111.00,20140104,11122222244444444,"));
		} finally {
			file.delete();
		}
	}
}
