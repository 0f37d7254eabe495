/*
 * Draws a score table from Storage's parallel labels and values arrays between an app header and a
 * Back footer. Key -7 returns to the main menu with the last menu choice restored.
 */
package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class ScoreScreen extends Canvas {

    private MainScreen      mainScreen         ;
    
    private int                         iWidth                                   ;
                                      
    private int                         iHeight                                  ;
                                      
    
    
public ScoreScreen(MainScreen screen) {
        mainScreen = screen;
        setFullScreenMode(true);
        iWidth = getWidth();
        iHeight = getHeight();
    }


public final void paint(Graphics g)
{
        g.setColor(255, 255, 255);
	g.fillRect(0,0,iWidth,iHeight);
	if(Images.background != null)
		g.drawImage(Images.background,getWidth()/2,getHeight()/2,Graphics.HCENTER|Graphics.VCENTER);
	if(Images.transparent != null)
		g.drawImage(Images.transparent, 0, 0, Graphics.LEFT | Graphics.TOP);
	if(Images.transparent != null)
		g.drawImage(Images.transparent, 0, 0, Graphics.LEFT | Graphics.TOP);
	g.setColor(0x990099);
	// The header band height follows the app icon, with a two-line gold rule below it.
	g.fillRect(0,0,iWidth,Images.appIcon.getHeight() + 1);
	g.setColor(0xFFCC33);
	g.drawLine(0,Images.appIcon.getHeight()+1,iWidth,Images.appIcon.getHeight()+1);
	g.drawLine(0,Images.appIcon.getHeight()+2,iWidth,Images.appIcon.getHeight()+2);
	g.drawImage(Images.appIcon,1,0,Graphics.LEFT|Graphics.TOP);
	g.setColor(0xffffff);
	g.setFont(MainScreen.boldFont);
	g.drawString(Resources.appName,Images.appIcon.getWidth()+4,2,Graphics.LEFT|Graphics.TOP);
	
	g.setFont(MainScreen.smallFont);
	int h = MainScreen.smallFont.getHeight();
	g.setColor(0,0,0);
	// Rows start one line below a fifth of the height; at height 320 with 15-pixel lines, row 0 is
	// at 64 + 15 = 79. labels needs at least as many entries as values.
	for(int i = 0; i < Storage.values.length; i++){
		g.drawString(Storage.labels[i], 0, (iHeight/5) + (i + 1 )* h, Graphics.LEFT | Graphics.TOP);
		g.drawString(Storage.values[i] + "", iWidth, (iHeight/5) + (i + 1 )* h, Graphics.RIGHT | Graphics.TOP);
	}	
		
			g.setColor(0x990099);
			g.setFont(MainScreen.boldFont);
			// The footer band is one bold line plus 2 pixels tall and is topped by a 2-pixel gold
			// strip.
			g.fillRect(0,getHeight() - MainScreen.boldFont.getHeight() - 2,getWidth(),MainScreen.boldFont.getHeight() + 2);
			g.setColor(0xFFCC33);
			g.fillRect(0, getHeight() - MainScreen.boldFont.getHeight() - 2, getWidth(), 2);
			g.setColor(255, 255, 255);
			g.drawString("Back", getWidth(), getHeight(), Graphics.BOTTOM | Graphics.RIGHT);	
                                   
}

public final void keyPressed(int keyCode)	{
	// Only key -7 is handled: it rebuilds the menu and restores lastChoice before switching back.
	switch(keyCode)		{
		case -7:
			mainScreen.menu.setup(Resources.menuItems,0,iWidth,0,iHeight,Resources.appName,"","");
			mainScreen.menu.selectedIndex = MainScreen.lastChoice;
			mainScreen.splashScreen.host.show(mainScreen);
			break;
	}
}
}
