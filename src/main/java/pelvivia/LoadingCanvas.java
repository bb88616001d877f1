/*
 * Loads one shared background image when the class first initialises, and offers a nearest-pixel
 * image scaler that keeps each pixel's alpha.
 */
package pelvivia;

import javax.microedition.lcdui.Image;

public class LoadingCanvas {
	public static Image back;

	static {
		try {
			back = Image.createImage("/res/item/back.png");
		} catch (Exception e) {
			// A failed load only prints a message, so back stays null.
			System.out.println("Image is not loading ");
		}
	}

	// nearest pixel scaling, alpha kept
	public static Image scaleImage(Image src, int width, int height) {
		int srcW = src.getWidth(), srcH = src.getHeight();
		int[] in = new int[srcW * srcH];
		int[] out = new int[width * height];
		src.getRGB(in, 0, srcW, 0, 0, srcW, srcH);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Integer division picks the source pixel: scaling 2x2 to 4x6, target row 5 reads
				// source row 5*2/6 = 1 and target column 3 reads source column 3*2/4 = 1.
				out[y * width + x] = in[(y * srcH / height) * srcW + (x * srcW / width)];
			}
		}
		return Image.createRGBImage(out, width, height, true);
	}
}
