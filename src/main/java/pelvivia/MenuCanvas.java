/*
 * Full-screen two-item menu, Play and Exit, drawn on white with a highlight bar behind the
 * selected row. Keys -1 and -2 move the selection, and key -5 or a tap on a row activates it: Play
 * asks the Midlet to show the game screen, while Exit calls notifyDestroyed. Its public static
 * banner image and URL fields are not read here; the game's ad callbacks write them.
 */
package pelvivia;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MenuCanvas extends Canvas {
	public static Image addImg, addImg1;
	public static String addURL, addURL1;
	public static int AdsHeightDisplacement = 0;

	private Midlet mymidlet;
	private TextWriter writer = new TextWriter();
	private String menuItem[] = {"Play", "Exit"};
	public int selectedMenu = 0;

	public MenuCanvas(Midlet mymidlet) {
		this.mymidlet = mymidlet;
		setFullScreenMode(true);
	}

	/**
	 * Rows start at mid-height, 30 pixels apart; on a 320-high screen item 0 sits at y 160 and
	 * item 1 at y 190.
	 */
	int ItemY(int i) {
		return getHeight() / 2 + i * 30;
	}

	protected void paint(Graphics g) {
		g.setColor(0xff, 0xff, 0xff);
		g.fillRect(0, 0, getWidth(), getHeight());
		for (int i = 0; i < menuItem.length; i++) {
			if (i == selectedMenu) {
				g.setColor(0x40, 0x00, 0x80);
				g.fillRect(0, ItemY(i) - 4, getWidth(), TextWriter.CELLH + 8);
			}
			writer.paint(g, menuItem[i], getWidth() / 2, ItemY(i), TextWriter.HCENTER, TextWriter.TOP);
		}
	}

	protected void keyPressed(int keyCode) {
		switch (keyCode) {
		case -1:
		case -2:
			// Both keys step forward, which with two items just toggles between them.
			selectedMenu = (selectedMenu + 1) % menuItem.length;
			break;
		case -5:
			HandleOKKey();
			break;
		}
		// Repaints after every key, including keys that change nothing.
		repaint();
	}

	protected void pointerReleased(int x, int y) {
		for (int i = 0; i < menuItem.length; i++) {
			// The hit band matches the drawn highlight, from 4 pixels above the row to 4 pixels
			// below the text cell.
			if (y >= ItemY(i) - 4 && y < ItemY(i) + TextWriter.CELLH + 4) {
				selectedMenu = i;
				HandleOKKey();
			}
		}
	}

	private void HandleOKKey() {
		if (selectedMenu == 0) {
			mymidlet.StartGameScreen();
		} else {
			mymidlet.notifyDestroyed();
		}
	}
}
