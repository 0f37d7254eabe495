package app;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts Valentine Fun! once in MicroEmulator's headless runner, and works its screens as the phone does. */
final class Phone {

	static MainScreen main;

	static synchronized void start() throws Exception {
		// Both test classes call start. The lock and the null check make only the first call
		// launch the MIDlet.
		if (main == null) {
			// An in-memory record store, so no saved game outlives the run. The system class
			// loader lets the tests read the same static fields the MIDlet writes.
			Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory", "app.StartMidlet"});
			settle();
			main = (MainScreen) current();
		}
	}

	static Canvas current() {
		return (Canvas) Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
	}

	/** Presses each key on the screen that is current then, and waits for what it shows. */
	static void press(int... codes) throws Exception {
		for (int code : codes) {
			// Calls keyPressed on the test thread, not on the event thread.
			call(current(), "keyPressed", int.class, Integer.valueOf(code));
			settle();
		}
	}

	/** Paints the screen into an image of its size and returns the image's pixels. */
	static int[] paint(Canvas screen) throws Exception {
		Image image = Image.createImage(screen.getWidth(), screen.getHeight());
		call(screen, "paint", Graphics.class, image.getGraphics());
		int[] pixels = new int[image.getWidth() * image.getHeight()];
		image.getRGB(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
		return pixels;
	}

	static Object field(Object owner, String name) throws Exception {
		// A Class owner gives a static field. Otherwise the field must be declared on the owner's
		// own class, not a superclass.
		Field field = (owner instanceof Class ? (Class<?>) owner : owner.getClass()).getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	private static void call(Object screen, String name, Class<?> type, Object argument) throws Exception {
		// getMethod finds public methods only.
		Method method = screen.getClass().getMethod(name, type);
		method.invoke(screen, argument);
	}

	/** Waits twice for the event thread to run what was queued: screen changes, then their paints. */
	static void settle() throws InterruptedException {
		// The first callSerially returns after the queued screen change, the second after the
		// paints that change queued.
		for (int i = 0; i < 2; i++) {
			final Object done = new Object();
			final boolean[] ran = {false};
			synchronized (done) {
				Display.getDisplay(MIDletBridge.getCurrentMIDlet()).callSerially(new Runnable() {
					public void run() {
						synchronized (done) {
							ran[0] = true;
							done.notify();
						}
					}
				});
				while (!ran[0]) done.wait(5000);
			}
		}
	}
}
