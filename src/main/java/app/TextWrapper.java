package app;

import java.util.Vector;

import javax.microedition.lcdui.Font;

/**
 * Breaks a text into lines that fit the screen
 */
public final class TextWrapper {

	/** The wrapped lines */
	private Vector lines = new Vector();

	/**
	 * Breaks the text into lines no wider than the width, at spaces and at each new line
	 * @param text the text to be wrapped
	 * @param width the widest a line may be drawn
	 * @param font the font the lines are drawn in
	 */
	public final void wrap(String text, int width, Font font) {
		// A new Vector on each call, so a second wrap replaces the lines instead of adding to
		// them.
		lines = new Vector();
		int start = 0;
		// The check uses <= so that empty text gives one empty line, and text ending in a newline
		// gives a last empty line.
		while (start <= text.length()) {
			int end = text.indexOf('\n', start);
			if (end < 0) end = text.length();

			String line = "";
			int wordStart = start;
			while (wordStart < end) {
				int wordEnd = text.indexOf(' ', wordStart);
				// A space beyond the newline is ignored, so a word never runs across a line break.
				if (wordEnd < 0 || wordEnd > end) wordEnd = end;
				String word = text.substring(wordStart, wordEnd);
				// Runs of spaces give empty words, which are skipped. A word wider than the width
				// still gets a line of its own, unbroken.
				if (word.length() > 0) {
					if (line.length() == 0) {
						line = word;
					} else if (font.stringWidth(line + " " + word) <= width) {
						line = line + " " + word;
					} else {
						lines.addElement(line);
						line = word;
					}
				}
				wordStart = wordEnd + 1;
			}
			lines.addElement(line);
			start = end + 1;
		}
	}

	/**
	 * @return the wrapped lines, a Vector of Strings
	 */
	public final Vector getLines() {
		return lines;
	}
}
