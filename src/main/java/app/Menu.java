package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Sets up and draws a List menu class on the canvas device
 */

public final class Menu {
	/**
	 * The string item array containing menu items entries.
	 */
    private String[] items;

    /**
     * index value of the currently selected menu items.
     */
    public int selectedIndex = 0;

    /**
     * Values holds the left, top, right, and bottom values of the menu items
     * respectively.
     */
    private int left, top, right, bottom;

    /**
     * The height of each coloured menu item
     */
    private int itemHeight = 0;

     /**
     * Amount of items that are visible at given moment of time in the menu
     */
    private int visibleRows = 0;

    /**
     * Y-position of the first menu item, shifted while scrolling
     */
    private int itemsTop = 0;

    /**
     * Number of items scrolled out of view at the top
     */
    private int scrollOffset = 0;

    /**
     * Font used for drawing menu item strings.
     */
    private Font font;

    /**
     * Colour of highlighted item
     */
    private int highlightColor = 0x33CC66;

    /**
     * X-position for dawing menu items in center or anchored at
     */
    private int textX = 0;

    /**
     * left and right text for footer
     */
    private String leftText = "", rightText = "";

    /**
     * Constructor
     */
    public Menu() {
        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
    }

    /**
     * Sets up Menu Parameters
     * @param items menu item strings
     * @param selectedItem ignored
     * @param Right x-coordinte of the right bounding line
     * @param Top   ignored
     * @param Bottom    y-coordinate of the bottom bounding line
     * @param title ignored
     * @param LeftText text to be displayed on the left bottom corner of canvas just below the menu
     * @param RightText text to be displayed on the right bottom corner of canvas just below the menu
     */
    public final void setup(String[] items, int selectedItem, int Right, int Top,
            int Bottom, String title, String LeftText,
            String RightText) {
        leftText = LeftText;
        rightText = RightText;
        this.items = items;
        // left and top always start at 0; the Top argument is not used.
        left = 0;
        top = 0;
        right = Right;
        bottom = Bottom;

        //Calculating the height occupied by each of the highlight image
        if (Images.menuBarFocus != null) {
            // One extra pixel per row leaves a gap between stacked bars.
            itemHeight = Images.menuBarFocus.getHeight() + 1;
        } else {
            itemHeight = font.getHeight() + 1;
        }

        //Calculating total number of rows visible at same time
        visibleRows = (bottom - top) / itemHeight;
        // visibleRows is one less than the rows that fit, because scrolling treats it as the last
        // visible index. With a height of 200 and itemHeight 21, 200 / 21 = 9 gives 8, and 9 rows
        // show.
        visibleRows--;

       //if the font size allows to all menu items to get displayed on screen
       //without overlapping, then make sure to draw at the center of screen
        {
            // Items must be non-empty, or the division below throws ArithmeticException. top is
            // changed after visibleRows was computed with top = 0. For example, 5 items in 200 px
            // give top = 40 if that exceeds the font height + 2.
            int calc = (font.getHeight() + 2);
            if (calc < (bottom - top) / items.length) {
                top = (bottom - top) / items.length;
            } else {
                top = (font.getHeight() + 2);
            }
        }

        // The selectedItem argument is ignored, and the selection and scrolling are always reset.
        selectedIndex = 0;
        itemsTop = top;
        scrollOffset = 0;

        //setting x-position for dawing menu items in center
        textX = (left + Right) / 2;
    }

    /**
     * Draws the Footer of text-labels to top and bottom
     * @param g Graphics object to be used for drawing
     * @param LeftText text that needs to be displayed on left side of bottom
     * @param RightText text that needs to be displayed on right side of bottom
     */
    public final void drawFooter(Graphics g, String LeftText,
            String RightText) {
        // Stores the texts, so the next drawMenu shows the same labels.
        leftText = LeftText;
        rightText = RightText;
        //Draw Bottom Bar
        g.setColor(153, 0, 153);
        g.setFont(MainScreen.boldFont);
        // The bar is the bold font height + 2 at the bottom of the screen, with a 2 px accent
        // strip along its top edge.
        g.fillRect(0, MainScreen.screenHeight - MainScreen.boldFont.getHeight() - 2,
                MainScreen.screenWidth, MainScreen.boldFont.getHeight() + 2);

        g.setColor(255, 204, 51);
        g.fillRect(0, MainScreen.screenHeight - MainScreen.boldFont.getHeight() - 2,
                MainScreen.screenWidth, 2);
        

        g.setColor(255, 255, 255);

        // Both texts must be non-null, or length() throws.
        if (leftText.length() > 0) {
            g.drawString(leftText, 0, bottom, Graphics.BOTTOM | Graphics.LEFT);
        }

        if (rightText.length() > 0) {
            g.drawString(rightText, right, bottom, Graphics.BOTTOM | Graphics.RIGHT);
        }
        // Restores the menu font for later drawing.
        g.setFont(font);
    }

    /**
     * Draw the menu
     * @param g Graphics object to be used for drawing
     */
    public final void drawMenu(Graphics g) {
        g.setFont(font);
        g.setColor(255, 255, 255);

        // Clears the menu area before the background is drawn over it.
        g.fillRect(left, top, right - left + 1, bottom - top);
        
        //Draw Background
        if(Images.background != null)
	        g.drawImage(Images.background, MainScreen.screenWidth/2, MainScreen.screenHeight/2, 
					Graphics.VCENTER | Graphics.HCENTER);

        //Draw Top Bar
        g.setColor(153, 0, 153);
        // Unlike the background, appIcon is not null-checked here, so it must be loaded before
        // drawing.
        g.fillRect(0, 0, MainScreen.screenWidth, Images.appIcon.getHeight() + 1);

        g.setColor(255, 204, 51);
        // These two lines form a 2 px separator just under the top bar.
        g.drawLine(0, Images.appIcon.getHeight() + 1, MainScreen.screenWidth, Images.appIcon.getHeight() + 1);
        g.drawLine(0, Images.appIcon.getHeight() + 2, MainScreen.screenWidth, Images.appIcon.getHeight() + 2);
        
        g.drawImage(Images.appIcon, 1, 0, Graphics.TOP | Graphics.LEFT);
        
        g.setColor(255, 255, 255);
        g.setFont(Resources.boldFont);
        g.drawString(Resources.appName, Images.appIcon.getWidth() + 4, 2, Graphics.LEFT | Graphics.TOP);

        //setting clip particular to menu
        g.setClip(left, top, right - left + 1, bottom - top);

        // The clip set above stays in effect for the rest of this method, including the footer.
        // Rows scrolled above top are cut off by it.
        for (int i = 0; i < items.length; i++) {
            if (i == selectedIndex) {
                if (Images.menuBarFocus != null) {
                    // itemsTop moves up by one itemHeight for each row scrolled, so row positions
                    // follow the scroll.
                    g.drawImage(Images.menuBarFocus, textX, itemsTop + i * itemHeight,
                            Graphics.HCENTER | Graphics.TOP);
                } else {
                	g.setColor(highlightColor);
                    // Without the focus image, an outlined rounded rectangle marks the selected
                    // row.
                    g.drawRoundRect(left, itemsTop + i * itemHeight, right - left, itemHeight, 3, 3);
                }

                //setting appropriate colour of highlighted string text
                g.setColor(255, 255, 255);
                //setting up bold font
                g.setFont(Resources.boldFont);

                String item = items[i];
                // waits for any thread holding this menu's lock
                synchronized(this) {
				}
                // The text starts a quarter of the menu font height below the row top.
                g.drawString(item, textX, itemsTop + i * itemHeight + (font.getHeight() / 4), Graphics.HCENTER | Graphics.TOP);
            } else {
                
                //Menu Bar
                if(Images.menuBar != null)
	                g.drawImage(Images.menuBar, textX, itemsTop + i * itemHeight,
	                        Graphics.HCENTER | Graphics.TOP);
                
                //setting apprpraite colour
                g.setColor(255, 255, 255);
                
                //setting up plain font
                g.setFont(Resources.plainFont);

                g.drawString(items[i], textX, itemsTop + i * itemHeight + (font.getHeight() / 4),
                        Graphics.HCENTER | Graphics.TOP);
            }
        }

       
        //Draw Bottom Bar
        g.setColor(51, 153, 255);
       
        // The bar is drawn only when at least one footer text is non-empty; both texts must be
        // non-null.
        if (leftText.length() > 0 || rightText.length() > 0) {
            g.setColor(153, 0, 153);
            g.setFont(MainScreen.boldFont);
            g.fillRect(0, MainScreen.screenHeight - MainScreen.boldFont.getHeight() - 2,
					MainScreen.screenWidth, MainScreen.boldFont.getHeight() + 2);
            
            g.setColor(255, 204, 51);
            g.fillRect(0, MainScreen.screenHeight - MainScreen.boldFont.getHeight() - 2,
					MainScreen.screenWidth, 2);
            
            g.setColor(255, 255, 255);
        }

        if (leftText.length() > 0) {
            g.drawString(leftText, 0, bottom, Graphics.BOTTOM | Graphics.LEFT);
        }

        if (rightText.length() > 0) {
            g.drawString(rightText, right, bottom, Graphics.BOTTOM | Graphics.RIGHT);
        }
        g.setFont(font);
    }

    /**
     * Handling Keypress events
     * @param code the code of key that has been pressed
     */
    public final void handleKey(int code) {
        // setup must run first, since items is null until then. Other key codes are ignored.
        switch (code) {
            case -1: // up key
            case Canvas.KEY_NUM2:
                selectedIndex--;

                if (selectedIndex < 0) {
                    // Wrapping to the last item scrolls so that it is the bottom visible row. With
                    // 12 items and visibleRows 8, scrollOffset becomes 3 and rows 3 to 11 show.
                    selectedIndex = items.length - 1;

                    if (selectedIndex >= visibleRows) {
                        itemsTop = top - ((items.length - visibleRows - 1) * itemHeight);
                        scrollOffset = (items.length - visibleRows) - 1;
                    }
                } else if (selectedIndex < scrollOffset) {
                    // Scrolls back only while the list is still shifted above its home position.
                    if (itemsTop < top) {
                        scrollOffset--;

                        itemsTop += itemHeight;
                    }
                }
                break;
            case -2: // down key
            case Canvas.KEY_NUM8:
                selectedIndex++;

                if (selectedIndex > items.length - 1) {
                    // Wrapping to the first item restores the unscrolled position.
                    selectedIndex = 0;

                    itemsTop = top;

                    scrollOffset = 0;
                } else if (selectedIndex > visibleRows + scrollOffset) {
                    itemsTop -= itemHeight;
                    scrollOffset++;
                }
                break;
        }
    }
}
