/*
 * Checks the rules that the jobs depend on: text wrapping, menu wrap-around, and that a missing
 * saved record reads as no saved game. It runs against the same emulator so that fonts and the
 * record store exist.
 */
package app;

import static org.junit.Assert.*;

import java.util.Arrays;

import javax.microedition.lcdui.Font;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rules that the jobs rest on. */
public class RulesTest {

	@BeforeClass
	public static void start() throws Exception {
		Phone.start();
	}

	@Test
	public void textWrapsWithinTheWidthAndAtEachNewLine() {
		Font font = MainScreen.smallFont;
		TextWrapper wrapper = new TextWrapper();
		// With the width of "one two", "three" has to start a new line, and the line holding only
		// a space comes out empty.
		wrapper.wrap("one two three\n \nfour", font.stringWidth("one two"), font);
		assertEquals(Arrays.asList("one two", "three", "", "four"), wrapper.getLines());
	}

	@Test
	public void menuWrapsAround() {
		Menu menu = new Menu();
		menu.setup(Resources.menuItems, 0, 176, 0, 220, Resources.appName, "", "");
		// From index 0, UP wraps to the last item and DOWN wraps back to 0.
		menu.handleKey(-1);
		assertEquals(Resources.menuItems.length - 1, menu.selectedIndex);
		menu.handleKey(-2);
		assertEquals(0, menu.selectedIndex);
	}

	@Test
	public void noSavedGameWhenNoneWasSaved() throws Exception {
		Storage storage = Phone.main.storage;
		storage.write(true, 4, 0, 1, 2);
		storage.checkSaved();
		// Once the store is deleted, readRecord recreates it empty and returns zeros, so hasSaved
		// turns false even though true was just written.
		RecordStore.deleteRecordStore("saved");
		storage.checkSaved();
		assertFalse(Storage.hasSaved);
	}
}
