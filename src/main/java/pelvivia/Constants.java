/*
 * Fixed canvas size, 240 by 320 pixels, as shared integer constants.
 */
package pelvivia;

public class Constants {
	public static final int CANVAS_WIDTH = 240;
	public static final int CANVAS_HEIGHT = 320;
}
