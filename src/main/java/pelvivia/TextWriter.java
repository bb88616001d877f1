/*
 * Draws strings with a bitmap font: the sheet is cut into 6x8 frames, a character's index in
 * CharLine is its frame number, and paint lays the characters left to right from an anchored start
 * point.
 */
package pelvivia;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class TextWriter {
	public static final int TOP = 1, BOTTOM = 2,
                  LEFT = 3, RIGHT = 4, HCENTER = 5, VCENTER = 6, CELLH = 8, CELLW = 6;

    public Sprite sprite;
	public static Image Text_Image;
        private String CharLine = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz~!#$%^*()~_+-\\|{}[]:;\"\"<>&,./?=@ 0123456789'";

	int X, Y;

	public TextWriter() {

		try {
			Text_Image = Image.createImage("/res/Text.png");


		} catch (Exception e) {
			System.out.println("Image is not loading ");
		}
		sprite = new Sprite(Text_Image, CELLW, CELLH);
	}

	public void paint(Graphics g, String text, int Xco, int Yco, int XANCOR, int YANCOR) {
		setXY(text.length(), Xco, Yco, XANCOR, YANCOR);

		for (int i = 0; i < text.length(); i++) {
			sprite.setRefPixelPosition(X + i * CELLW , Y);
			sprite.setFrame(searchchar(text.charAt(i)));
			sprite.paint(g);
		}
	}

	/**
	 * Returns the first matching index; the loop stops before the last character, so unknown
	 * characters and the final apostrophe both get frame length minus one.
	 */
	int searchchar(char ch) {
		int i = 0;
			for (i = 0; i < CharLine.length() - 1; i++) {
				if (CharLine.charAt(i) == ch)
					return i;
			}
			return i;
                }

	/**
	 * TOP and LEFT keep the point, BOTTOM and RIGHT subtract the cell height or full text width,
	 * centre anchors subtract half; other anchor values leave X or Y from the previous call.
	 */
	void  setXY(int len, int Xco, int Yco, int XANCOR, int YANCOR) {
		if (YANCOR == TOP)Y = Yco;
        else if (YANCOR == BOTTOM)Y = Yco - CELLH;
        else if (YANCOR == VCENTER)Y = Yco - CELLH / 2;
		if (XANCOR == LEFT)X = Xco;
        else if (XANCOR == RIGHT)X = Xco - len * CELLW;
        else if (XANCOR == HCENTER)X = Xco - len * CELLW / 2;
	}

}
