/*
 * Timer task whose every run calls mypaint on the My canvas it was given.
 */
package pelvivia;

import java.util.TimerTask;

class GameAnimation extends TimerTask {
	private My canvas;

	GameAnimation(My canvas) {
		this.canvas = canvas;
	}

	public void run() {
		canvas.mypaint();
	}
}
