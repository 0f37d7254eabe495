package app;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * First screen of the game: loads the images, creates the main screen and
 * shows the background while the game starts.
 */
public final class SplashScreen extends Canvas {

	/** The midlet that shows the screens */
	public StartMidlet host;

	/** The main screen holding the menu */
	public MainScreen mainScreen;

	/** Repaints this screen while it is shown */
	private Timer timer;

	/**
	 * Loads the images and creates the main screen
	 * @param host The (<code>StartMidlet</code>) that shows the screens
	 */
	public SplashScreen(StartMidlet host) {
		this.host = host;
		setFullScreenMode(true);
		// Only the constructor's work is wanted here; the Images instance is dropped.
		new Images();
		mainScreen = new MainScreen(this);
	}

	/**
	 * Paints the background
	 * @param g The Graphics object to be used for drawing.
	 */
	public final void paint(Graphics g) {
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, getWidth(), getHeight());
		if(Images.background != null)
			g.drawImage(Images.background, getWidth()/2, getHeight()/2, Graphics.HCENTER|Graphics.VCENTER);
	}

	/**
	 * Starts the repaint timer when the screen is shown
	 */
	protected final void showNotify() {
		timer = new Timer();
		// Repaints every 100 ms from the first show. Each show makes a new Timer and hideNotify
		// cancels it, so showing the screen again does not leave an old timer running.
		timer.schedule(new RepaintTask(this), 0, 100);
	}

	/**
	 * Stops the repaint timer when the screen is hidden
	 */
	protected final void hideNotify() {
		timer.cancel();
	}
}
