package app;

/**
 * Sets up the main menu and shows the main screen
 */
public final class GameLauncher {

	/**
	 * Sets up the main menu and shows it
	 * @param midlet The (<code>StartMidlet</code>) that shows the screens
	 * @param mainScreen The (<code>MainScreen</code>) holding the main menu
	 */
	public GameLauncher(StartMidlet midlet, MainScreen mainScreen) {
		// The menu spans the whole screen. It is set up before show, so the first paint already
		// has its items.
		mainScreen.menu.setup(Resources.menuItems, 0, MainScreen.screenWidth, 0, MainScreen.screenHeight, Resources.appName, "", "");
		midlet.show(mainScreen);
	}
}
