/*
 * Computes a 16-bit CRC over bytes one bit at a time and renders it as two big-endian bytes; crc16
 * chains checkSum into evalInt. checkCRC recomputes the CRC over everything before a four-byte
 * hex-text trailer and compares the two.
 */
package com.meltavan.qrcode.util;

public class CRCUtil {

	public static boolean checkCRC(byte[] dataBytes) throws Exception{
		// The input needs at least four bytes; a shorter array gives a negative size here and
		// throws NegativeArraySizeException.
		byte[] sourceCrcBytes = new byte[dataBytes.length - 4];
		System.arraycopy(dataBytes, 0, sourceCrcBytes, 0, dataBytes.length - 4);
		
		byte[] tempCrcByte = CRCUtil.crc16(sourceCrcBytes);
		
		byte[] tempOld = new byte[2];
		tempOld[0] = dataBytes[dataBytes.length - 4]; 
		tempOld[1] = dataBytes[dataBytes.length - 3];
		// TranslateUtil turns each pair of trailer bytes into text, which is then read as base 16,
		// so each pair must yield valid hex or valueOf throws.
		String highHex = TranslateUtil.transformat(tempOld, "ASC").trim();
		int high = Integer.valueOf(highHex, 16);	
		tempOld[0] = dataBytes[dataBytes.length - 2]; 
		tempOld[1] = dataBytes[dataBytes.length - 1];
		String lowHex = TranslateUtil.transformat(tempOld, "ASC").trim();
		int low = Integer.valueOf(lowHex, 16);

		if ((high == (tempCrcByte[0] & 0xFF)) && (low == (tempCrcByte[1] & 0xFF)))
			return true;
		else
			return false;
	}

	/**
　　 * 　　 * 进行CRC校验
　　 * 
　　 * @param bytes
　　 *            要进行校验的数据
　　 * @return byte[] 校验结果
　　 */
	public static byte[] crc16(byte[] bytes){
		return evalInt(checkSum(bytes));
	}

	/**
　　 * 　　 * 进行校验和
　　 * 
　　 * @param bytes
　　 *            要校验的字节数组
　　 * @return int 校验和
　　 */
	public static int checkSum(byte[] bytes){
		int _crc = 0;
		if (bytes.length > 0) {
			for (int _index = 0; _index < bytes.length; _index++) {
				// 从最高位到最低位逐位处理
				for (int i = 0x80; i != 0; i /= 2) {
					// When bit 15 is set, doubling spills into bit 16; XOR with 0x18005 clears
					// that bit while applying 0x8005, so _crc stays within 0..0xFFFF, and empty
					// input returns 0.
					if ((_crc & 0x8000) != 0) {
						_crc *= 2;
						_crc ^= 0x18005;
					} else {
						_crc *= 2;
					}
					if ((bytes[_index] & i) != 0)
						_crc ^= 0x8005;
				}
			}
		}
		return _crc;
	}

	/**
　　 * 　　 * 将校验结果写入到byte[]中
　　 * 
　　 * @param data
　　 *            要写入的校验结果
　　 * @return byte [] 写入到的byte[]中
　　 */
	public static byte[] evalInt(int data){
		byte[] bytes = new byte[2];
		String crcStr = Integer.toHexString(data);

		// Example: 0xABC gives "abc"; i=2 puts "bc" in bytes[1] and i=4 puts "a" in bytes[0],
		// giving {0x0A, 0xBC}; hex digits beyond the last four are dropped.
		for (int i = 2; i <= 4; i += 2) {
			if (crcStr.length() + 2 > i) {
				int di = crcStr.length() - i;
				di = di > 0 ? di : 0;
				bytes[2 - (i / 2)] = Integer.valueOf(
						crcStr.substring(di, crcStr.length() - i + 2), 16)
						.byteValue();
			} else {
				bytes[2 - (i / 2)] = 0;
			}
		}
		return bytes;
	}
}
