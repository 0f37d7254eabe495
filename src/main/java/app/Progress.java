package app;

/**
 * Holds the level, the clock and the score of the game being played
 */
public final class Progress {

	/** The level being played */
	public static int level = 1;

	/** Score of the finished game */
	public static int score = 0;

	/** Time played */
	public static int hours = 0, minutes = 0, seconds = 0;

	/**
	 * Constructor
	 * @param screen The (<code>GameScreen</code>) whose game this is
	 */
	public Progress(GameScreen screen) {
	}

	/**
	 * Sets the clock and the score to zero for a new game
	 */
	public static final void reset() {
		// The level is not reset here. Callers set it themselves.
		score = 0;
		hours = 0;
		minutes = 0;
		seconds = 0;
	}

	/**
	 * Puts back a saved game's level and clock
	 * @param level the saved level
	 * @param hours the saved hours
	 * @param minutes the saved minutes
	 * @param seconds the saved seconds
	 */
	public static final void start(int level, int hours, int minutes, int seconds) {
		// The score is left as it is. The saved record holds no score, so a continued game keeps
		// whatever score is in memory.
		Progress.level = level;
		Progress.hours = hours;
		Progress.minutes = minutes;
		Progress.seconds = seconds;
	}
}
