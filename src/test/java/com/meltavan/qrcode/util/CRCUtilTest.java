/*
 * Checks CRCUtil against the check string "123456789" and shows that checkCRC catches one changed
 * data digit.
 */
package com.meltavan.qrcode.util;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class CRCUtilTest {

	@Test
	public void crc16OfCheckString() {
		byte[] data = "123456789".getBytes(StandardCharsets.US_ASCII);
		assertEquals(0xFEE8, CRCUtil.checkSum(data));
		assertArrayEquals(new byte[] { (byte) 0xFE, (byte) 0xE8 }, CRCUtil.crc16(data));
		// evalInt gives two bytes, high byte first and zero-padded: 0x5 becomes 0x00, 0x05.
		assertArrayEquals(new byte[] { 0x01, (byte) 0xA3 }, CRCUtil.evalInt(0x1A3));
		assertArrayEquals(new byte[] { 0, 0x05 }, CRCUtil.evalInt(0x5));
	}

	@Test
	public void checkCRCFindsChangedData() throws Exception {
		// The input is the data followed by its CRC as four uppercase hex digits.
		assertTrue(CRCUtil.checkCRC("123456789FEE8".getBytes(StandardCharsets.US_ASCII)));
		assertFalse(CRCUtil.checkCRC("123456780FEE8".getBytes(StandardCharsets.US_ASCII)));
	}
}
