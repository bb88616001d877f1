/*
 * MIDlet entry point that keeps one menu canvas and one game canvas, each created the first time
 * it is needed, and switches the display between them. Ads are requested only when the game is
 * first created, while setInitials runs on every start of the game.
 */
package pelvivia;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import src.com.moonglabs.adslib.AddsRequest;

public class Midlet extends MIDlet {
	private MenuCanvas MC;
	private My game;

	public void startApp() {
		if (MC == null) {
			MC = new MenuCanvas(this);
		}
		StartMenuScreen();
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
	}

	public void StartMenuScreen() {
		Display.getDisplay(this).setCurrent(MC);
	}

	public void StartGameScreen() {
		if (game == null) {
			game = new My(this);
			AddsRequest.requestAdds(game);
		}
		game.setInitials();
		Display.getDisplay(this).setCurrent(game);
	}
}
