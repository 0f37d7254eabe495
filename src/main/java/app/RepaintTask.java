package app;

import java.util.TimerTask;

/**
 * Call the reapaint method on the SplashScreen object at specified intervals.
 */
final class RepaintTask extends TimerTask {

	/** The SplashScreen object for which repaint is to be called */
	private SplashScreen screen;

	/**
	 * Constructor to initialize the SplashScreen object
	 * @param screen The (<code>SplashScreen</code>) object for which repaint is to be called
	 */
	public RepaintTask(SplashScreen screen) {
		this.screen = screen;
	}

	/**
	 * Calls the <code>repaint()</code>
	 */
	public final void run() {
		// Runs on the Timer's background thread, not on the display thread.
		screen.repaint();
    }
}
