/*
 * Runs the MIDlet lifecycle and routes screens to the shared Display. The first startApp call sets
 * a static flag and shows a start ad through VservManager. Later startApp calls go to
 * startMainApp, which builds a GameLauncher from the splash screen's main screen.
 * constructorMainApp assigns both display and splashScreen, so it must run before setScreen or
 * startMainApp. destroyApp configures and shows an end ad.
 */
package app;

import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class StartMidlet extends MIDlet {
	
	private Display display;
	private SplashScreen splashScreen;
	
	static Hashtable configHashTable;
	/**
	 * Static, so it keeps its value across pause and resume; only the first startApp shows the
	 * start ad.
	 */
	static boolean isStartInstanceRunning = false;
	
	public StartMidlet() {
	}

	public void startMainApp() {
		try {
			new GameLauncher(this, splashScreen.mainScreen);
			System.gc();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void pauseApp() {
	}

	/**
	 * Uses the _end keys where startApp uses the _start keys, with the same category.
	 */
	public void destroyApp(boolean unconditional) {
		try {
			//Loading Ads
			configHashTable = new Hashtable();
			configHashTable.put("showAt", "both");
			configHashTable.put("appId_end", "YOUR_APP_ID");
			configHashTable.put("categoryId", "30");
			configHashTable.put("viewMandatory_end", "true");
			
			VservManager vManager_end = new VservManager(this, configHashTable);
			//Display the ad at end.
			vManager_end.showAtEnd();
		} catch (Exception e) {
			e.printStackTrace();
	   	}
	}

	public final void setScreen(Displayable scr) {
		// display is null until constructorMainApp has run.
		this.display.setCurrent(scr);
	}

	public final void show(Displayable scr) {
		setScreen(scr);
	}
	
	public void constructorMainApp() {
		this.display = Display.getDisplay(this);
		// construct the splash screen, which makes the main screen, and show it
		splashScreen = new SplashScreen(this);
		setScreen(splashScreen);
	}

	protected void startApp() {
		// Once the flag is set, each later start skips the ad and launches the game.
		if(isStartInstanceRunning)
			startMainApp();
		else {
		    isStartInstanceRunning = true;
		    configHashTable = new Hashtable();
			configHashTable.put("showAt", "both");
			configHashTable.put("appId_start", "YOUR_APP_ID");
			configHashTable.put("categoryId", "30");
			configHashTable.put("viewMandatory_start", "true");
			
		    VservManager vManager = new VservManager(this, configHashTable);
			//Display the ad at start.
			vManager.showAtStart();
		}
	}

}
