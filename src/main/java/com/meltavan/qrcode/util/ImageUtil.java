/*
 * Renders a string as a QR code image and returns the encoded image bytes. The text becomes bytes
 * in SystemConfig.DATACHARSET, and the swetake Qrcode encoder turns them into a square grid of
 * modules. Each dark module is then painted as a black square on a white canvas. Canvas size,
 * pixel type, encoder settings and output format are all read from SystemConfig at call time.
 */
package com.meltavan.qrcode.util;

import com.swetake.util.Qrcode;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

import javax.imageio.ImageIO;

public class ImageUtil {
	public static ImageUtil newInstance(){
		return new ImageUtil();
	}
	/**
	 * 生成码图
	 * @param org
	 * @return
	 * @throws UnsupportedEncodingException
	 * @throws Exception
	 */
	public byte[] generateTdCode(String org) throws UnsupportedEncodingException, Exception{
		// An unsupported DATACHARSET name throws UnsupportedEncodingException before any drawing
		// starts.
		return generateImage(org.getBytes(SystemConfig.DATACHARSET));
	}
	/**
	 * 生成码图
	 * @param dataBytes
	 * @return
	 * @throws Exception
	 */
	private byte[] generateImage(byte[] dataBytes)
			throws Exception {
		BufferedImage bi = new BufferedImage(SystemConfig.IMAGEWIDTH, SystemConfig.IMAGEHEIGHT, SystemConfig.IMAGETYPE);
		Qrcode qrcode = new Qrcode();
		qrcode.setQrcodeErrorCorrect(SystemConfig.ERRORCORRECT);
		qrcode.setQrcodeEncodeMode(SystemConfig.ENCODEMODE);
        qrcode.setQrcodeVersion(SystemConfig.CODEVERSION);
		Graphics2D g = bi.createGraphics();
		g.setBackground(Color.WHITE);
		// Clearing to white first makes every module left unpainted read as background.
		g.clearRect(0, 0, SystemConfig.IMAGEWIDTH, SystemConfig.IMAGEHEIGHT);
		g.setColor(Color.BLACK);
		
		// Empty input skips the encoder and yields a blank white image.
		if (dataBytes.length > 0) {
			boolean[][] modules = qrcode.calQrcode(dataBytes);
			for (int i = 0; i < modules.length; i++) {
                // The grid is square, so modules.length bounds both axes; j is the x column and i
                // the y row, and squares past the image edge are clipped.
                for (int j = 0; j < modules.length; j++) {
                    if (modules[j][i])
                        g.fillRect(j * SystemConfig.UNIT_WIDTH, i * SystemConfig.UNIT_WIDTH, SystemConfig.UNIT_WIDTH, SystemConfig.UNIT_WIDTH);
                }
            }
		}
		g.dispose();
		bi.flush();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// If ImageIO has no writer for this format name, write returns false and the returned
		// array is empty.
		ImageIO.write(bi, SystemConfig.IMAGEFORMATTYPE, bos); 
		bos.flush();

		return bos.toByteArray();
	}
}
