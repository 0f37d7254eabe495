/*
 * Serves as the main menu canvas, owns the shared fonts, storage and every other screen, and
 * dispatches menu selections to them. The constructor sets the static fonts before building
 * GameScreen and TextScreen, whose constructors read them. On a select key the highlighted menu
 * index picks a screen for the host to show, and every key is then passed to the menu before a
 * repaint.
 */
package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class MainScreen extends Canvas {
	/**
	 * Fonts
	 */
	public static Font smallFont, boldFont;

	/**
	 * The splash screen, which holds the midlet
	 */
	public SplashScreen splashScreen;

	/**
	 * The canvas for displaying the game
	 */
	public GameScreen gameScreen;

	/**
	 * The menu
	 */
	public Menu menu;
    private ContinueScreen continueScreen;
    public Storage storage;
    
    private ScoreScreen scoreScreen;
private TextScreen textScreen;
/**
 * Static so other code can read the screen size without a reference; set once in the constructor.
 */
public static int screenWidth, screenHeight;
/**
 * Remembers the menu index; screens returning to the menu restore it as the selection.
 */
public static int lastChoice = 0;


	public MainScreen(SplashScreen splashScreen) {
		
		setFullScreenMode(true);
		this.splashScreen = splashScreen;
		screenWidth = getWidth();
		screenHeight = getHeight();
		// The fonts must exist before the screens below are created, since their constructors use
		// them.
		smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		boldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
		
                menu = new Menu();
                
                storage = new Storage(this);
                
                continueScreen = new ContinueScreen(this);
                
		gameScreen = new GameScreen(this);
		scoreScreen = new ScoreScreen(this);
                textScreen = new TextScreen(this);
	}

	/**
	 * Paint the canvas
	 * 
	 * @param g
	 *            The graphics context
	 */
	public final void paint(Graphics g) {
            g.setColor(255,255,255);
            g.fillRect(0,0,screenWidth, screenHeight);
        	g.setFont(MainScreen.smallFont);
                if(Images.background != null)
                g.drawImage(Images.background,getWidth()/2,getHeight()/2,Graphics.HCENTER|Graphics.VCENTER);
                menu.drawMenu(g);
        }
        
	/**
	 * Handle the key action
	 */
        
	public final void keyPressed(int keyCode) {
            switch (keyCode) { 
                case -5:
                case -6:
                case Canvas.KEY_NUM5:
                {                                       
                    // Indexes 0 to 4 map to the branches below; any other index does nothing here.
                    int nChoice = menu.selectedIndex;
                    lastChoice = nChoice;
                    
                    if(nChoice == 0) {                // START NEW GAME

                            // checkSaved updates Storage.hasSaved; a saved game routes to the
                            // continue screen with the game menu loaded, otherwise level 1 starts
                            // with the clock running.
                            storage.checkSaved();
                            if(Storage.hasSaved) {
							menu.setup(Resources.gameMenuItems,0,screenWidth,0,screenHeight,Resources.appName,"Select",  "Back");
                            splashScreen.host.show(continueScreen);
                            }
							else if (!Storage.hasSaved){
							// setLevel must run before the game screen is shown, since its paint
							// reads the grid arrays.
							gameScreen.setLevel(1); Progress.reset(); gameScreen.startTimer();
							splashScreen.host.show(gameScreen);
							}
                    }
					else if(nChoice == 1) {              // SCORE SCREEN
						// Scores are reloaded from storage each time before the score screen shows
						// them.
						storage.loadInfo(); splashScreen.host.show(scoreScreen);
					}
					else if(nChoice == 2) {              // ABOUT TEXT
						textScreen.setText(Resources.aboutText);  splashScreen.host.show(textScreen);
					}
                    else if(nChoice == 3) {              // HELP TEXT
			textScreen.setText("Valentine Fun is a fun game. This game will help you to increase your Memory. In this game an image will appear on screen for some seconds at different places, and after that the image will disappear. You have to find out the correct image places. \n   \n  Rules: \n  - Correct selection will move you in next Level and incorrect selection will move you in previous Level. \n  - To move in boxes press Up, Down, Left and Right keys. \n  - The faster you finish the game, the higher your score. \n  \n  Features: \n  -There are Ten levels and different Beautiful Images for each level. \n  -As Level increased, the numbers of boxes and randomly generated images will also increased.  \n   \n   ");  
							
						splashScreen.host.show(textScreen);
					}
                    else if(nChoice == 4) {              // QUIT
						splashScreen.host.destroyApp(true);
                    }
                }
            }
			// The menu also receives select keys, after the dispatch above.
			menu.handleKey(keyCode);
			repaint();
        }
        
            
}
