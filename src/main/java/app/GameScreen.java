/*
 * Runs the memory game on a full-screen canvas: setLevel sizes the grid for the current level and
 * marks random target cells in answer, tick advances the clock, counts ticks and repaints, and
 * paint first shows flower images on the targets for a few ticks and then hides them. Key presses
 * move a cursor over the cells and record each pick in guess as 1 for a hit or 999 for a miss.
 * When guess equals answer at paint time, the level advances, and past level ten the timer stops
 * and a score from the elapsed time is saved. setLevel must set answer, guess and the grid size
 * before the canvas is painted or keys are handled.
 */
package app;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// CANVAS TO DISPLAY GAME SCREEN
public final class GameScreen  extends Canvas  {

	private MainScreen mainScreen;
	private Timer	   timer;
        public Progress   progress;

	//// Column goes horizontal
	//// rows goes vertical
	
	private int		   nCursorPos			  = 0;
    /**
     * Grid size and answer are static, so every GameScreen instance shares them; only setLevel
     * assigns the grid size.
     */
    private static int		   nRows				  = 0;
    private static int		   nColumns				  = 0;
	private int		   nMovePos				  = 0;
	private int		   nHeaderHeight		  = 0;
	private static int		   iWidth;
    private static int iHeight			  = 0;
	private Random    rand;
	private int		   nPicks				  = 0;			//// Against ten levels the number of picks will correspond
	private int[]				picks;
	private int		   nPickCounter			  = 0;
	private static int[][]			answer;
	private int[][]			guess;
	/**
	 * Ticks since the level started; paint compares this with the level number, capped at 6, to
	 * decide when to hide the targets.
	 */
	private int		   nTime				  = 0;
	/**
	 * True while the targets are shown; cursor moves and picks are ignored until paint clears it.
	 */
	private boolean	   boolShow				  = false;
	/**
	 * Cleared by a wrong pick; key -7 then restarts the previous level instead of pausing.
	 */
	private boolean	   boolEnabled			  = false;
	private boolean    paused				  = false;
	private Image                     image                                = null;



	
public GameScreen(MainScreen screen) {
		mainScreen                              = screen;
		setFullScreenMode(true);
		iWidth									= getWidth();
		iHeight									= getHeight();		
		nMovePos								= 0;
		// Header height is the bold font height plus 5 pixels and is subtracted from the screen
		// height when sizing rows, so MainScreen's fonts must already exist.
		nHeaderHeight							= MainScreen.boldFont.getHeight() + 5;
		// With the fixed seed 1, java.util.Random yields the same sequence on each launch, so
		// target layouts repeat from one run to the next.
		rand						            = new Random(1);
		progress = new Progress(this);

	}
//PAINT METHOD OF CANVAS 
public final void paint(Graphics g) {
	g.setFont(MainScreen.smallFont);
		g.setColor(0x3399FF);
		g.fillRect(0, 0, iWidth, iHeight);
		if(image != null)
			g.drawImage(image, iWidth/2, iHeight/2, Graphics.HCENTER|Graphics.VCENTER);
		g.drawImage(Images.transparent, iWidth/2, iHeight/2, Graphics.HCENTER|Graphics.VCENTER);
		g.drawImage(Images.transparent, iWidth/2, iHeight/2, Graphics.HCENTER|Graphics.VCENTER);

		// A level is won only when every cell of guess equals answer: each target picked as 1 and
		// no miss recorded, since a 999 never matches.
		boolean success = true;
		for(int i=0; i<nRows; i++)
		for(int r=0; r<nColumns; r++)
			if(answer[i][r] != guess[i][r]) success = false;

		if(success) {
			drawBoard(g);
			drawGuessPositions(g);
			// reset nulls answer and guess, so setLevel must run again before the next paint reads
			// them.
			reset();

			if(++Progress.level > 10){
				// The score falls with elapsed time; for example, 0 h 2 min 30 s gives 98765 -
				// (1308 + 390) = 97067.
				stopTimer(); Progress.score = 98765 - (Progress.hours*6543 + Progress.minutes*654 + Progress.seconds*13); mainScreen.storage.saveProgress();
			}
			else if(Progress.level <= 10) setLevel(Progress.level);					// Keep going till level 10
		}
		else {
                    drawBoard(g);
                    int nLevel;
                    // Targets stay visible for as many ticks as the level number, capped at 6; at
                    // level 3 they show while nTime is 0, 1 and 2.
                    nLevel = (Progress.level > 6) ? 6 : Progress.level;
                    // Cursor and picks are drawn once the display time has passed or the show
                    // phase is over; otherwise only the flowers are drawn on the grid.
                    if(!boolShow || nTime >= nLevel) {
                        this.drawCursor(g);
                        if(!boolShow) drawGuessPositions(g);
                        if(paused) {
                            g.drawImage(Images.transparent, iWidth/2, iHeight/2, Graphics.HCENTER|Graphics.VCENTER);
                            g.drawImage(Images.pauseIcon, iWidth/2,iHeight/2, Graphics.HCENTER|Graphics.VCENTER);
                            mainScreen.menu.drawFooter(g, "Continue", "Main Menu");
                        }
                        // After a miss the footer offers Back, which restarts the previous level.
                        if(!boolEnabled) mainScreen.menu.drawFooter(g, "Select", "Back");
                        else if(boolEnabled && !paused) mainScreen.menu.drawFooter(g, "Select", "Pause");
                    }
                    else {
                        this.drawImages(g);
                    }
                    // At the end of the show phase the picture /game/images/<level-1>.jpg is
                    // loaded as the background, and clearing boolShow lets keys take effect.
                    if(nTime >= nLevel && boolShow) {
		if(image != null) image = null;
		try{
			image = Image.createImage("/game/images/" + (Progress.level - 1) + ".jpg");
		}
		catch (IOException e){
			// On a load failure image stays null, so this and later paints skip it.
			e.printStackTrace();
		}
                            if(image != null)
                                g.drawImage(image, iWidth/2, iHeight/2, Graphics.HCENTER|Graphics.VCENTER);
                            boolShow = false;
                    }
		}		
	}
//DRAWING BOARD
private void drawGuessPositions(Graphics g){
	int iBoxHeight = MainScreen.boldFont.getHeight() + 2;
    // Rows split the height below the header by nRows, and columns divide the width by nColumns+1
    // so half a column of margin is left on each side; a 240-pixel width with 2 columns gives
    // 80-pixel cells starting at x=40, and each size is then raised to at least one bold line plus
    // 2.
    int iYPos		 =  ((iHeight - nHeaderHeight) / nRows);
    int iXPos         = (((iWidth / (nColumns+1))));
		int nStartX = iXPos/2;		// taken from the column width before it is clamped
		if(iBoxHeight > iYPos) iYPos = iBoxHeight;
		if(iBoxHeight > iXPos) iXPos = iBoxHeight;
		int nStartY = 0;
		// Draws an icon in each picked cell, 1 for a hit and 999 for a miss, with the icon size
		// chosen by level: full for 1-4, small for 5-7 and tiny for 8-10.
		for(int i=0; i<nRows; i++) 
			for(int r=0; r<nColumns; r++) 
				if(guess[i][r] == 1) {
if(Progress.level > 0 && Progress.level < 5)
g.drawImage(Images.correctIcon, nStartX + (iXPos * r) + 2, nStartY + (iYPos * i) + 2, Graphics.LEFT|Graphics.TOP);
else if(Progress.level >= 5 && Progress.level < 8)
g.drawImage(Images.correctSmall, nStartX + (iXPos * r) + 2, nStartY + (iYPos * i) + 2, Graphics.LEFT|Graphics.TOP);
else if(Progress.level >= 8 && Progress.level <= 10)
g.drawImage(Images.correctTiny, nStartX + (iXPos * r) + 2, nStartY + (iYPos * i) + 2, Graphics.LEFT|Graphics.TOP);
				}
				else if(guess[i][r] == 999) {
if(Progress.level > 0 && Progress.level < 5)
g.drawImage(Images.incorrectIcon, nStartX + (iXPos * r) + 2, nStartY + (iYPos * i) + 2, Graphics.LEFT|Graphics.TOP);
else if(Progress.level >= 5 && Progress.level < 8)
g.drawImage(Images.incorrectSmall, nStartX + (iXPos * r) + 2, nStartY + (iYPos * i) + 2, Graphics.LEFT|Graphics.TOP);
else if(Progress.level >= 8 && Progress.level <= 10)
g.drawImage(Images.incorrectTiny, nStartX + (iXPos * r) + 2, nStartY + (iYPos * i) + 2, Graphics.LEFT|Graphics.TOP);
				}
}

//DRAWING CURSOR
 private void drawCursor(Graphics g) {
	// Uses the same cell layout as drawGuessPositions.
	int iBoxHeight = MainScreen.boldFont.getHeight() + 2;
    int iYPos		 =  ((iHeight - nHeaderHeight) / nRows);
    int iXPos          = (((iWidth / (nColumns+1))));
		int nStartX = iXPos/2;
		if(iBoxHeight > iYPos) iYPos = iBoxHeight;
		if(iBoxHeight > iXPos) iXPos = iBoxHeight;
		int nStartY = 0;
		for(int i=0; i<nRows; i++) {
			for(int r=0; r<nColumns; r++) {
				// Cells are indexed row-major as r + i * rowWidth; for square grids rowWidth is
				// nRows, otherwise the larger side, which equals nColumns for every grid setLevel
				// builds.
				if(nColumns == nRows ) {
					if(nCursorPos != r + i * nRows) {
						g.setColor(0x3399FF);
						g.drawRect(nStartX + (iXPos * r), nStartY + (iYPos * i), iXPos, iYPos);
						continue;
					}
					else {
						g.setColor(200, 250, 250);
						// The highlight is one pixel smaller than the cell, so the outline drawn
						// after it stays visible.
						g.fillRect(nStartX + (iXPos * r), nStartY + (iYPos * i), iXPos-1, iYPos-1);
					}
				}
				else {
                    int nRank = (nRows > nColumns ? nRows : nColumns);
					if(nCursorPos == r + i * nRank) {
						g.setColor(200, 250, 250);
						g.fillRect(nStartX + (iXPos * r), nStartY + (iYPos * i), iXPos-1, iYPos-1);				
					}
				}
				g.setColor(0x3399FF);
							
				g.drawRect(nStartX + (iXPos * r), nStartY + (iYPos * i), iXPos, iYPos);
			}
		}
	}

   
//DRAWING IMAGES  
private void drawImages(Graphics g){
	int iBoxHeight = MainScreen.boldFont.getHeight() + 2;
    int iYPos		 =  ((iHeight - nHeaderHeight) / nRows);
    int iXPos         = (((iWidth / (nColumns+1))));
		int nStartX = iXPos/2;
		if(iBoxHeight > iYPos) iYPos = iBoxHeight;
		if(iBoxHeight > iXPos) iXPos = iBoxHeight;
		int nStartY = 0;
		// Flower images mark the target cells and are sized by the same level ranges as the pick
		// icons.
		for(int i=0; i<nRows; i++) 
			for(int r=0; r<nColumns; r++) 
				if(answer[i][r] == 1) {
if(Progress.level > 0 && Progress.level < 5)
g.drawImage(Images.flower, nStartX + (iXPos * r) + 2, nStartY + (iYPos * i) + 2, Graphics.LEFT|Graphics.TOP);
else if(Progress.level >= 5 && Progress.level < 8)
g.drawImage(Images.flowerSmall, nStartX + (iXPos * r) + 2, nStartY + (iYPos * i) + 2, Graphics.LEFT|Graphics.TOP);
else if(Progress.level >= 8 && Progress.level <= 10)
g.drawImage(Images.flowerTiny, nStartX + (iXPos * r) + 2, nStartY + (iYPos * i) + 2, Graphics.LEFT|Graphics.TOP);
				}	
        }

//DRAWING NEW LEVEL
	public final void setLevel(int nlevel) {
		// Starts a level: it resets the cursor, tick count and pause, enters the show phase, sizes
		// the grid and picks new targets.
		Progress.level = nlevel;
		
		boolShow = true;
		nCursorPos = 0;
		nTime = 0;
		boolEnabled = true;
		paused = false;
		// Grids grow from 2x2 at level 1 to 6 rows by 7 columns at level 10, and rows never exceed
		// columns.
		if(Progress.level == 1)                  //set level 1
		{
			nColumns  = 2;
			nRows = 2;
		}
		else if(Progress.level == 2)             //set level 2
		{
			nRows   = 2;
			nColumns = 3;
		}
		else if(Progress.level == 3)            //set level 3
		{
			nRows   = nColumns = 3;
		}
		else if(Progress.level==4)                   //set level 4
		{
			nRows = 3;
			nColumns = 4;
		}
		else if(Progress.level==5)                    //set level 5
		{
			nColumns = nRows = 4;
		}
		else if(Progress.level==6)                   //set level 6
		{
			nRows = 4;
			nColumns = 5;
		}
		else if(Progress.level==7)                  //set level 7
		{
			nColumns = nRows = 5;
		}
		else if(Progress.level==8)                  //set level 8
		{
			nRows = 5;
			nColumns = 6;
		}
		else if(Progress.level==9)                  //set level 9
		{
			nColumns= 6;
			nRows=6;
		}
		else if(Progress.level==10)                 //Set level 10
		{
			nRows = 6;
			nColumns = 7;
		}

		nPickCounter=0;
		// New arrays start at 0, so only the cells set below become targets.
		answer = new int[nRows][nColumns];
		guess = new int[nRows][nColumns];
		
		
			int nLen				  =  nRows * nColumns;
			// The target count for each level comes from Resources.picksPerLevel, indexed from
			// zero.
			nPicks = Resources.picksPerLevel[Progress.level-1]; picks = new int[nPicks];

			// Draws at least nLen random cells and keeps drawing until nPicks-1 values are stored,
			// skipping any value already present in picks.
			for(int a = 0; a < nLen || nPickCounter < nPicks-1; a++) {
				int iToggle = rand.nextInt(nLen);
				if(nPickCounter < nPicks-1) {
					int i = 0;
					boolean boolFound = false;
					for(i=0; i<nPicks; i++) {
						if(picks[i] == iToggle) {
							boolFound = true;
							break;
						}
					}
					if(!boolFound) {
						picks[nPickCounter] = iToggle;
						nPickCounter++;					}
				}
			}
			
			for(int p: picks) {
				// A pick is a row-major cell number; with 4 columns, 7 maps to row 1, column 3.
				int c1 = p/nColumns;
				int c2 = p%nColumns;
				if(c1 > nRows -1) c1 = nRows  - 1;
				if(c2 > nColumns -1) c2 = nColumns - 1;
				answer[c1][c2] = 1;
			}
			for(int q = 0; q < nPicks; q++) System.out.println("Number:="+picks[q]);	
	
	}

	
//DRAWING GRID

	private void drawBoard(Graphics g) {
			int iBoxHeight = MainScreen.boldFont.getHeight() + 2;
            // Uses the same cell layout as drawGuessPositions, drawing only the outlines.
            int iYPos		 =  ((iHeight - nHeaderHeight) / nRows);
            int iXPos         = (((iWidth / (nColumns+1))));
		int nStartX = iXPos/2;
		if(iBoxHeight > iYPos) iYPos = iBoxHeight;
		if(iBoxHeight > iXPos) iXPos = iBoxHeight;
		int nStartY = 0;
		for(int i=0; i<nRows; i++) {
			for(int r=0; r<nColumns; r++) {
				g.setColor(0x3399FF);
				g.drawRect(nStartX + (iXPos * r), nStartY + (iYPos * i), iXPos, iYPos);
			}
		}

	}


//TICK FRAMEWORK

	public final void tick() {

		// Carries seconds into minutes and minutes into hours before counting this tick; Progress
		// keeps the elapsed time for scoring and saving.
		if(Progress.seconds >= 59){
			Progress.minutes = Progress.minutes + 1;
			Progress.seconds = 0;
		}
		if(Progress.minutes >= 59){
			Progress.hours = Progress.hours + 1;
			Progress.minutes = 0;
		}
		Progress.seconds = Progress.seconds + 1;
		nTime +=1;
		repaint();
	}

//KEY STROKES

public final void keyPressed(int keyCode) {
  // Vertical moves step by the larger grid side, which matches the index drawCursor highlights.
  int nRank = (nRows > nColumns ? nRows : nColumns);
	switch(keyCode) {
		case -6:
		case -5:
		case Canvas.KEY_NUM5:
			if(paused) {
				paused = false;
				startTimer();
			}
			else if(!boolShow) {
					// Decodes the cursor index row-major: with 4 columns, position 9 is row 2,
					// column 1.
					int r = nCursorPos / nColumns;						
					int p = nCursorPos % nColumns;
					if(answer[r][p] == 1) {
						guess[r][p] = 1;
					}
					else {
						// A miss is stored as 999 and clears boolEnabled, which switches key -7
						// from pause to restart.
						guess[r][p] = 999;
						boolEnabled = false;
					}				
					
				}
			break;
		case -3: {
			if(!boolShow && !paused) {
				nCursorPos--;
				if(nCursorPos < 0) nCursorPos = (nRows * nColumns) - 1;
			}
			break;
		}
		case -4: {
			if(!boolShow && !paused) {
				nCursorPos++;
				if(nCursorPos > (nRows * nColumns) - 1) nCursorPos = 0;			
				
			}
			break;
		}
		case -7: {
			if(!boolShow) {
			if(boolEnabled) {
				if(!paused){
					paused = true; stopTimer();
				}
	

				else if(paused){

					// Leaving a paused game stores the level and time when past level 1, then
					// returns to the menu.
					if(Progress.level > 1) mainScreen.storage.write(true, Progress.level, Progress.hours, Progress.minutes, Progress.seconds);
					returnToMenu();
				}
			
			}
			else if(!boolEnabled) {
					reset();
					// After a miss the level drops by one, never below 1, and restarts with new
					// targets.
					if(--Progress.level <= 0) Progress.level = 1;
					setLevel(Progress.level);
				}
			}
			
			break;
		}
		case -2: {
			if(!boolShow && !paused) {
				nCursorPos+=nRank;
				// Moving down past the last row wraps to the same column of the top row: in a 3x4
				// grid, 9 + 4 = 13 becomes 1.
				if(nCursorPos > (nRows * nColumns) - 1) nCursorPos-=(nRows*nColumns);	//Bottom most row... move to top
			}
			break;
		}
		case -1: {
			if(!boolShow && !paused) {
				nCursorPos-=nRank;
				// Moving up past the top row wraps to the bottom: in a 3x4 grid, 1 - 4 = -3
				// becomes 9.
				if(nCursorPos < 0) nCursorPos = (nRows*nColumns) + nCursorPos; //Top most row... move to the bottom
			}
			break;
		}

		}
	
	repaint();
}

/**
 * Stops the clock, clears the board and rebuilds the main menu with the last chosen item selected
 * before showing it.
 */
public final void returnToMenu() { stopTimer();
		reset();
		mainScreen.menu.setup(Resources.menuItems,0,iWidth,0,iHeight,Resources.appName,"","");
		mainScreen.menu.selectedIndex = MainScreen.lastChoice;
		mainScreen.splashScreen.host.show(mainScreen); }				

/**
 * Clears per-level state; answer and guess stay null until setLevel runs.
 */
private void reset() { answer = null; guess = null;	nTime = 0; nCursorPos = 0; boolEnabled = true; paused = false; }

	/**
	 * Creating a timer only when none exists keeps a second tick task from being scheduled; the
	 * first tick comes after 500 ms, then one every 1000 ms.
	 */
	public final void startTimer() {
		if(timer == null) {
			timer = new Timer();
			timer.schedule(new GameTick(this), 500, 1000);
		}
	}
	/**
	 * A cancelled java.util.Timer cannot schedule again, so the reference is dropped for
	 * startTimer to create a fresh one.
	 */
	private void stopTimer() {
		if(timer != null) {
			timer.cancel();	timer = null; 
		}
	}
	public final void refresh() {
		repaint();
	} }
