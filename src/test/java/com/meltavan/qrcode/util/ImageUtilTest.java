/*
 * Checks ImageUtil.generateTdCode by reading its PNG back with ImageIO and ZXing's QRCodeReader.
 * Empty text must give an all-white image; otherwise the size, pixel depth, module width,
 * error-correction level and encoded bytes must match. QrcodeUtilTest also uses the read helper.
 */
package com.meltavan.qrcode.util;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Test;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public class ImageUtilTest {

	/** Reads the QR code of an image, after a white margin is put around it (the code is drawn from the edge). */
	static Result read(byte[] image) throws Exception {
		BufferedImage src = ImageIO.read(new ByteArrayInputStream(image));
		// A new TYPE_INT_RGB image starts black, so it is filled white before the source is drawn
		// at offset 10, which leaves a 10-pixel white border on every side.
		BufferedImage padded = new BufferedImage(src.getWidth() + 20, src.getHeight() + 20, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = padded.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, padded.getWidth(), padded.getHeight());
		g.drawImage(src, 10, 10, null);
		g.dispose();
		// PURE_BARCODE makes the reader expect an upright, unrotated code alone in the image, and
		// decode throws if none is found.
		return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(padded))),
				Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE));
	}

	@Test
	public void emptyTextGivesBlankImage() throws Exception {
		BufferedImage img = ImageIO.read(new ByteArrayInputStream(ImageUtil.newInstance().generateTdCode("")));
		// getRGB includes the alpha byte, so masking with 0xFFFFFF compares the colour only.
		for (int x = 0; x < img.getWidth(); x++)
			for (int y = 0; y < img.getHeight(); y++)
				assertEquals(0xFFFFFF, img.getRGB(x, y) & 0xFFFFFF);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void imageFollowsSettingsFile() throws Exception {
		byte[] png = ImageUtil.newInstance().generateTdCode("校验");
		assertArrayEquals(new byte[] { (byte) 0x89, 'P', 'N', 'G' }, Arrays.copyOf(png, 4));
		BufferedImage img = ImageIO.read(new ByteArrayInputStream(png));
		assertEquals(150, img.getWidth());
		assertEquals(120, img.getHeight());
		// 24 bits per pixel means RGB with no alpha channel.
		assertEquals(24, img.getColorModel().getPixelSize());
		// Version 5 is 37 modules wide, 2 pixels each: the top-right finder pattern ends at x = 73.
		int right = -1;
		for (int x = 0; x < img.getWidth(); x++)
			if ((img.getRGB(x, 0) & 0xFFFFFF) == 0)
				right = x;
		assertEquals(73, right);
		Result result = read(png);
		assertEquals("M", result.getResultMetadata().get(ResultMetadataType.ERROR_CORRECTION_LEVEL));
		// The first byte segment holds the raw encoded data, so the text must have been encoded as
		// its UTF-8 bytes.
		assertArrayEquals("校验".getBytes(StandardCharsets.UTF_8),
				((List<byte[]>) result.getResultMetadata().get(ResultMetadataType.BYTE_SEGMENTS)).get(0));
	}
}
