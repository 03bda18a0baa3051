/*
 * Paints a ZXing BitMatrix into an RGB image pixel by pixel, then writes it to a stream through
 * ImageIO in the format the caller names.
 */
package cn.com.qj.bff.domain.order;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import com.google.zxing.common.BitMatrix;

/**
 * 把二维码点阵(ZXing BitMatrix)写成图片：置位的点为黑，其余为白。
 */
public final class MatrixToImageWriter {

	/**
	 * These are packed ARGB ints; the TYPE_INT_RGB image drops the alpha byte, leaving pure black
	 * and white.
	 */
	private static final int BLACK = 0xFF000000;
	private static final int WHITE = 0xFFFFFFFF;

	private MatrixToImageWriter() {
	}

	private static BufferedImage toBufferedImage(BitMatrix matrix) {
		int width = matrix.getWidth();
		int height = matrix.getHeight();
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				image.setRGB(x, y, matrix.get(x, y) ? BLACK : WHITE);
			}
		}
		return image;
	}

	public static void writeToStream(BitMatrix matrix, String format, OutputStream stream) throws IOException {
		// ImageIO.write returns false when it has no writer for the format name, so that case is
		// turned into an IOException rather than silently writing nothing.
		if (!ImageIO.write(toBufferedImage(matrix), format, stream)) {
			throw new IOException("Could not write an image of format " + format);
		}
	}
}
