package app;

import java.util.TimerTask;

/**
 * Calls the tick method on the GameScreen object every second.
 */
final class GameTick extends TimerTask {

	/** The GameScreen object whose clock is ticked */
	private GameScreen screen;

	/**
	 * Constructor to initialize the GameScreen object
	 * @param screen The (<code>GameScreen</code>) object whose clock is ticked
	 */
	public GameTick(GameScreen screen) {
		this.screen = screen;
	}

	/**
	 * Calls the <code>tick()</code>
	 */
	public final void run() {
		// Runs on the Timer's thread, not the display's event thread, each time the schedule
		// fires.
		screen.tick();
	}
}
