package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Main class for placing the menu on the canvas surface
 */
public final class ContinueScreen extends Canvas {

    /** The MainScreen object reference. */
    private MainScreen mainScreen;

    /** width and height of canvas */
    private int width = 0, height = 0;

    /**
     * Constructs the ContinueScreen object
     * @param mainScreen
     */
    public ContinueScreen(MainScreen mainScreen) {
        this.mainScreen = mainScreen;
        setFullScreenMode(true);
        // Full-screen mode is set before the size is read, so width and height cover the whole
        // screen. They are read only once, here.
        width = getWidth();
        height = getHeight();
    }

    /**
     * Paints the background and call the menu component to be drawn.
     * @param g The Graphics object to be used for drawing.
     */
    public final void paint(Graphics g) {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, width, height);
        g.setFont(MainScreen.smallFont);

        mainScreen.menu.drawMenu(g);
    }

    /**
     * Handles complete set of key events and calls the necessary screens.
     * @param code The code of the key that was pressed.
     */
    public final void keyPressed(int code) {
        // The menu takes the key before the switch, so an up or down press has already moved
        // selectedIndex when it is checked below.
        mainScreen.menu.handleKey(code);
        switch (code) {
            case -6: // left soft key
            case -5: // centre key
            case Canvas.KEY_NUM5:
                {
                	/** Start a game for the selected menu item */
                    if (mainScreen.menu.selectedIndex == 0) {
                        // Continue restores the saved level and clock. It then writes an empty
                        // record (not saved, level 1, zero clock), so a saved game can be
                        // continued only once.
                        mainScreen.gameScreen.setLevel(Storage.savedLevel);
                        Progress.start(Storage.savedLevel, Storage.savedHours, Storage.savedMinutes, Storage.savedSeconds);
                        mainScreen.gameScreen.startTimer();
                        mainScreen.storage.write(false, 1, 0, 0, 0);
                        mainScreen.splashScreen.host.setScreen(mainScreen.gameScreen);
                    } else if (mainScreen.menu.selectedIndex == 1) {
                        // New Game also clears the saved record. Progress.reset leaves the level
                        // to setLevel.
                        mainScreen.gameScreen.setLevel(1);
                        Progress.reset();
                        mainScreen.storage.write(false, 1, 0, 0, 0);
                        mainScreen.gameScreen.startTimer();
                        mainScreen.splashScreen.host.setScreen(mainScreen.gameScreen);
                    } 
                }
                break;
            case -7: //RightCommand
                {
                    // reset the main menu and show it again
                    mainScreen.menu.setup(Resources.menuItems, 0, width, 0, height, Resources.appName, "", "");
                    // This is set after setup, which is given 0, so the menu comes back on the
                    // item that opened this screen.
                    mainScreen.menu.selectedIndex = MainScreen.lastChoice;
                    mainScreen.splashScreen.host.setScreen(mainScreen);
                }
                break;
        }
        // Repaints after every key, including keys that change the screen.
        repaint();
    }
}
