/*
 * Shows a long text as wrapped lines in a scrolling window under an app header, with a scrollbar
 * when the text does not fit. setText must be called before painting, because it wraps the text,
 * sizes the window and resets the scroll state that paint and handleKey share. Up and down keys,
 * pressed or held, move the window one line, and key -7 goes back to the main menu.
 */
package app;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

//                  ***** SCREEN DISPLAYING USING HELP TEXT *****
 

public final class TextScreen extends Canvas  {

	private String 			   infoText              = "";
	/**
	 * Static and taken from MainScreen.smallFont, so MainScreen's fonts must exist before this
	 * constructor runs.
	 */
	private static Font                    font;
	private TextWrapper                    wrapper;

	private int		   marginX				 = 3;
	private int			marginY;
	/**
	 * Index of the line at the bottom of the window; it starts at linesPerScroll-1 and limits how
	 * far up and down moves go.
	 */
	private int		selected;
    private Vector          lines;
	private int		    numLines;
	private int	    linesPerScroll	;
	/**
	 * Largest index the first shown line can have; zero or less means the text fits and no
	 * scrollbar is drawn.
	 */
	private int			lastPos			;
	private int		    scrollPos			;
    private MainScreen      mainScreen                 ;

	
	private int		   iWidth			;
	private int		    iHeight			;
    private Font      smallFont                  = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN,  Font.SIZE_SMALL);

public TextScreen(MainScreen screen) {
	mainScreen = screen;
	wrapper = new TextWrapper();
	setFullScreenMode(true);
	iWidth = getWidth();
	iHeight = getHeight();
	font = MainScreen.smallFont;
	marginY = Images.appIcon.getHeight() + 10;
}


public final void setText(String text)
{
	
	infoText = text;
	System.gc();
	wrapper.wrap(infoText, getWidth()-10, font);
	lines = wrapper.getLines();
	System.gc();
	numLines = lines.size();
	marginY = Images.appIcon.getHeight() + 10;
	// Lines per window are the height less 45 pixels, divided by a line plus 2 pixels of spacing;
	// height 320 with a 15-pixel font gives 275 / 17 = 16.
	linesPerScroll =  (getHeight()-45) / (font.getHeight() + 2);
	selected = linesPerScroll - 1 ;
	lastPos=numLines - linesPerScroll ;
	scrollPos = 0;
	
}
/**
 * Size changes are ignored, so iWidth and iHeight keep their constructor values.
 */
public final void sizeChanged(int w, int h)
{
	
}
/******************** PAINT METHOD *******************/
public final void paint(Graphics g)
{
	g.setColor(255,255,255);
	g.fillRect(0,0,getWidth(),getHeight());
	
	g.drawImage(Images.transparent, iWidth/2,iHeight/2,Graphics.HCENTER|Graphics.VCENTER);
int width = getWidth();
	g.setColor(0x990099);						
	g.fillRect(0,0,width,Images.appIcon.getHeight() + 1);																					
		g.setColor(0xFFCC33);
	g.drawLine(0,Images.appIcon.getHeight()+1,width,Images.appIcon.getHeight()+1);
	g.drawLine(0,Images.appIcon.getHeight()+2,width,Images.appIcon.getHeight()+2);							
	g.drawImage(Images.appIcon,1,0,Graphics.LEFT|Graphics.TOP);
	g.setColor(0xffffff);
	g.setFont(this.smallFont);
	g.drawString(Resources.appName,Images.appIcon.getWidth()+4,2,Graphics.LEFT|Graphics.TOP);
	
	g.setFont(font);
	marginX = 3;
	// marginY is reset on each paint because the line loop below advances it.
	marginY = Images.appIcon.getHeight() + 10;
	// At most one window of lines is drawn, fewer when the text is shorter.
	int lineCount = Math.min(	linesPerScroll, numLines );
	int iPos = scrollPos;
	if(lastPos > 0 )
	{
			int scrollHeight = (linesPerScroll * (font.getHeight() + 2));
			// The thumb steps through the track in lastPos+1 positions, with the remainder added
			// to its height; a 272-pixel track with lastPos 8 gives steps of 30 and a 32-pixel
			// thumb.
			int scrollInterval = (scrollHeight / (lastPos + 1));
			int modulus = scrollHeight % (lastPos + 1);
			g.setColor(255,255,255);
			g.fillRect(getWidth() - 4 - marginX,marginY,4,scrollHeight);
                        g.setColor(0xFFCC33);
			g.drawRect(getWidth() - 4 - marginX,marginY,4,scrollHeight);
			g.setColor(0x990099);
			g.fillRect(getWidth() - 4 - marginX,marginY+(iPos * scrollInterval),4,scrollInterval+modulus);
	}
	g.setColor(0,0,0);
	for(int i = 0; i < lineCount; i++)
	{
		g.drawString((String)lines.elementAt(iPos),marginX,marginY, Graphics.LEFT|Graphics.TOP);
		marginY += font.getHeight() + 2;
		iPos++;
	}
                                        
			g.setColor(0x990099);
			g.setFont(MainScreen.boldFont);
			g.fillRect(0,getHeight() - MainScreen.boldFont.getHeight() - 2,getWidth(),MainScreen.boldFont.getHeight() + 2);										
			g.setColor(0xFFCC33);
			g.fillRect(0, getHeight() - MainScreen.boldFont.getHeight() - 2, getWidth(), 2);										  
				g.setColor(255, 255, 255);
				g.drawString("Back", getWidth(), getHeight(), Graphics.BOTTOM | Graphics.RIGHT);
}

public final void keyRepeated(int keyCode) {
	// Sending repeats through handleKey lets a held key keep scrolling.
	System.out.println("Appearing in key repeated: " );handleKey(keyCode);
}
private void handleKey(int keyCode)
{
	switch(keyCode)
		{
			case -7:
			mainScreen.menu.setup(Resources.menuItems,0,iWidth,0,iHeight,Resources.appName,"","");
			mainScreen.menu.selectedIndex = MainScreen.lastChoice;
			mainScreen.splashScreen.host.show(mainScreen);
                    break;
	
			case -1:
			{
				if(numLines > linesPerScroll)
				{
						// At the top, the bottom index stays at linesPerScroll-1 and nothing
						// scrolls.
						if(selected == linesPerScroll - 1)
						{
								selected = linesPerScroll - 1;
						}
						else
						{							
								
								selected--;
								if(selected < scrollPos + linesPerScroll)	scrollPos--;
								
						}
				}
				break;
			}
			case -2:
			{
				if(numLines > linesPerScroll)
				{
					// At the last line the window is already at the end, so nothing changes.
					if(selected == (numLines - 1))
					{
						selected = numLines - 1;
					}
					else 
					{	
						selected++;
						// The window advances one line when the bottom index moves past its last
						// line.
						if(selected >= scrollPos + linesPerScroll)	scrollPos++;
					
					}
				}
				break;
			}		
		
			}
	repaint();
}

	public final void keyPressed(int keyCode)
	{
		handleKey(keyCode);	
	}
}
