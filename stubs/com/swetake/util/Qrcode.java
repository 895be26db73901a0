/*
 * Stand-in for the Qrcode class of the com.swetake.util library, which no package registry serves.
 * It holds only the members that ImageUtil calls and hands the real encoding to ZXing's Encoder.
 * ZXing chooses the encode mode itself, so setQrcodeEncodeMode is only kept for its caller.
 */
package com.swetake.util;

import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Map;

import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;

public class Qrcode {
	private char errorCorrect = 'M';
	private int version;

	public void setQrcodeErrorCorrect(char errorCorrect) {
		this.errorCorrect = errorCorrect;
	}

	/**
	 * Empty in this stub, so the mode passed is dropped; the real class encodes in that mode.
	 */
	public void setQrcodeEncodeMode(char encodeMode) {
	}

	/** 0 picks the smallest version that holds the data. */
	public void setQrcodeVersion(int version) {
		this.version = version;
	}

	/**
	 * Encodes the bytes unchanged (ZXing picks the mode) and returns the modules as [column][row], true for dark.
	 * Data too long for the set version throws ZXing's WriterException.
	 */
	public boolean[][] calQrcode(byte[] data) throws Exception {
		Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
		if (version > 0)
			hints.put(EncodeHintType.QR_VERSION, version);
		// ISO-8859-1 is ZXing's default for byte mode: each byte becomes one char and is written back as is.
		ByteMatrix matrix = Encoder.encode(new String(data, StandardCharsets.ISO_8859_1),
				ErrorCorrectionLevel.valueOf(String.valueOf(errorCorrect)), hints).getMatrix();
		boolean[][] modules = new boolean[matrix.getWidth()][matrix.getHeight()];
		for (int x = 0; x < matrix.getWidth(); x++)
			for (int y = 0; y < matrix.getHeight(); y++)
				modules[x][y] = matrix.get(x, y) == 1;
		return modules;
	}
}
