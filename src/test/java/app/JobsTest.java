/*
 * Runs the game's jobs in name order against one MIDlet that Phone starts once, so each test
 * begins on the screen and with the state the test before it left behind. The tests drive the game
 * with key presses and with direct tick calls, and they read private fields such as the answer
 * grid by reflection. The static fields of Progress and Storage carry the level, the clock and the
 * saved game from one test to the next.
 */
package app;

import static app.Phone.current;
import static app.Phone.field;
import static app.Phone.main;
import static app.Phone.paint;
import static app.Phone.press;
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/** The game's jobs, one after another in one run of the MIDlet, as a player takes them. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class JobsTest {

	/**
	 * These are key codes passed to keyPressed, and FIVE is the character code of '5'.
	 */
	static final int UP = -1, DOWN = -2, RIGHT = -4, LEFT_SOFT = -6, RIGHT_SOFT = -7, FIVE = 53;

	@BeforeClass
	public static void start() throws Exception {
		Phone.start();
	}

	/** Lets the flowers of the level show for as long as the clock gives them, then hide. */
	static void passShow() throws Exception {
		// Calls tick once per level, up to six times, so level 3 gets three ticks and level 9 gets
		// six; settle then waits for the redraw.
		for (int i = 0; i < Math.min(Progress.level, 6); i++) main.gameScreen.tick();
		Phone.settle();
	}

	/** Picks every box with a flower, going right from the first box. */
	static void pickAll() throws Exception {
		// The box counter runs over the grid row by row, so with four columns box 6 is row 1,
		// column 2; FIVE picks a flower box before RIGHT moves on.
		int[][] answer = (int[][]) field(GameScreen.class, "answer");
		for (int box = 0; box < answer.length * answer[0].length; box++) {
			if (answer[box / answer[0].length][box % answer[0].length] == 1) press(FIVE);
			press(RIGHT);
		}
	}

	/** Checks that the main menu is drawn with Play on the focused bar, where the first menu drew it. */
	static void assertPlayFocused() throws Exception {
		int[] pixels = paint(main);
		// Reads the pixel 20 across and two rows below a fifth of the height, so on a 176x220
		// screen that is index 46*176+20 = 8116; the mask drops the alpha byte.
		assertEquals(0xCC0066, pixels[(main.getHeight() / 5 + 2) * main.getWidth() + 20] & 0xFFFFFF);
	}

	@Test
	public void job1Start() throws Exception {
		assertNotNull("the MIDlet started through the ad stand-in to the main menu", main);
		assertPlayFocused();
	}

	@Test
	public void job2Play() throws Exception {
		press(FIVE);
		assertTrue(current() instanceof GameScreen);
		assertEquals(1, Progress.level);
		// Lays out level 1 many times, so a count that is only sometimes wrong is likely to show
		// up.
		for (int round = 0; round < 2000; round++) {
			main.gameScreen.setLevel(1);
			int flowers = 0;
			for (int[] row : (int[][]) field(GameScreen.class, "answer")) for (int box : row) flowers += box;
			assertEquals("level 1 has as many flowers as its picks, time after time", Resources.picksPerLevel[0], flowers);
		}
		passShow();
		pickAll();
		assertEquals(2, Progress.level);

		passShow();
		int[][] answer = (int[][]) field(GameScreen.class, "answer");
		// Starts after box 0 and stops at the first box without a flower, which the cursor then
		// reaches by pressing RIGHT once per box.
		int box = 1;
		while (answer[box / answer[0].length][box % answer[0].length] == 1) box++;
		for (int i = 0; i < box; i++) press(RIGHT);
		press(LEFT_SOFT, RIGHT_SOFT);
		assertEquals("a wrong pick, then Back, goes down one level", 1, Progress.level);
	}

	@Test
	public void job3Pause() throws Exception {
		passShow();
		pickAll();
		passShow();
		int seconds = Progress.seconds;
		// Sleeps longer than a second so the one-second tick has run at least once.
		Thread.sleep(1100);
		assertTrue("the clock runs", Progress.seconds > seconds);
		press(RIGHT_SOFT);
		seconds = Progress.seconds;
		Thread.sleep(1600);
		assertEquals("the clock stops while paused", seconds, Progress.seconds);

		// A second RIGHT_SOFT from the pause leaves for the menu and writes the saved game that
		// checkSaved then reads.
		press(RIGHT_SOFT);
		assertSame(main, current());
		main.storage.checkSaved();
		assertTrue(Storage.hasSaved);
		assertEquals(2, Storage.savedLevel);
		assertEquals(seconds, Storage.savedSeconds);
	}

	@Test
	public void job4Continue() throws Exception {
		// Read before reset zeroes Progress, so the saved clock can be compared after Continue.
		int seconds = Storage.savedSeconds;
		Progress.reset();
		press(FIVE);
		assertTrue(current() instanceof ContinueScreen);
		press(FIVE);
		assertTrue(current() instanceof GameScreen);
		assertEquals(2, Progress.level);
		// Allows one second of difference, because the timer may tick between Continue and this
		// check.
		assertTrue("the saved clock is back", Progress.seconds - seconds <= 1 && Progress.seconds >= seconds);

		passShow();
		press(RIGHT_SOFT, RIGHT_SOFT, FIVE, DOWN, FIVE);
		assertEquals(1, Progress.level);
		assertTrue("New Game starts the clock at zero", Progress.seconds <= 1 && Progress.minutes == 0);
		main.storage.checkSaved();
		assertFalse("a new game clears the saved one", Storage.hasSaved);
	}

	@Test
	public void job5Finish() throws Exception {
		passShow();
		press(RIGHT_SOFT, RIGHT_SOFT);
		// Overwrites the saved game so that Continue starts level 10 at five minutes and the
		// finish score can be worked out.
		main.storage.write(true, 10, 0, 5, 0);
		press(FIVE, FIVE);
		assertEquals(10, Progress.level);
		passShow();
		pickAll();
		assertSame("a won game goes back to the main menu", main, current());
		assertPlayFocused();

		assertEquals(5, Progress.minutes);
		// At 0h 5m 2s the score is 98765 - (3270 + 26) = 95469.
		int score = 98765 - (Progress.hours * 6543 + Progress.minutes * 654 + Progress.seconds * 13);
		press(DOWN, FIVE);
		assertTrue(current() instanceof ScoreScreen);
		assertEquals(score, Storage.values[0]);
		assertEquals(Progress.seconds, Storage.values[3]);
		paint(current());
	}

	@Test
	public void job6AboutAndHelp() throws Exception {
		press(RIGHT_SOFT);
		String[] shown = {"Valentine Fun!", "Rules:"};
		for (int item = 2; item <= 3; item++) {
			press(DOWN, FIVE);
			TextScreen text = (TextScreen) current();
			Vector<?> lines = (Vector<?>) field(text, "lines");
			assertTrue(lines.contains(shown[item - 2]));
			// Every wrapped line must be narrower than the screen less 10 pixels.
			for (Object line : lines) assertTrue(line + " fits", MainScreen.smallFont.stringWidth((String) line) <= text.getWidth() - 10);

			int[] top = paint(text);
			press(DOWN);
			// Compares whole-screen pixels, so any scroll shows as a change and scrolling back
			// must restore the first picture exactly.
			assertFalse("down scrolls", Arrays.equals(top, paint(text)));
			press(UP);
			assertArrayEquals("up scrolls back", top, paint(text));
			press(RIGHT_SOFT);
			assertSame(main, current());
			// Leaving a text screen keeps the menu on the item that opened it.
			assertEquals(item, main.menu.selectedIndex);
		}
	}

	@Test
	public void job7Exit() throws Exception {
		press(DOWN, FIVE);
		assertFalse("the MIDlet is destroyed", MIDletBridge.getCurrentMIDlet() instanceof StartMidlet);
	}
}
