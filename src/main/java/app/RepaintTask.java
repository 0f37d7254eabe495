package app;

import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;

/**
 * Call the reapaint method on the GameMidlet object at specified intervals.
 */
final class RepaintTask extends TimerTask {

	/** The GameMidlet object for which repaint is to be called */
	private GameMidlet G;

	/**
	 * Constructor to initialize the GameMidlet object
	 * @param G The (<code>GameMidlet</code>) object for which repaint is to be called
	 */
	public RepaintTask(GameMidlet G) {
		this.G = G;
	}

	/**
	 * Calls the <code>repaint()</code>
	 */
	public final void run() {
		
		GameMidlet ge = G;
		((Canvas) ge).repaint();
    }
}
