/*
 * Holds shared static resources: the app name, two small monospace fonts, a per-level count table,
 * and the menu and about strings that the menus and screens read directly.
 */
package app;

import javax.microedition.lcdui.Font;

/**
 * Holds all the common resources
 */
public final class Resources {

	/** Name of the Application */
    public static String appName = "Valentine Fun!";

    /** Font Setting constants **/
    public static final Font plainFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public static final Font boldFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    /**
     * Twelve values in ascending order, from 2 up to 18.
     */
    public static int[] picksPerLevel = {2, 3, 4, 5, 6, 7, 8, 10, 12, 14, 16, 18};

    /** MainMenu Strings */
    public static final String[] menuItems = new String[]{"Play", "Score", "About", "Help", "Exit"};
    /** GameMenu Strings */
    public static final String[] gameMenuItems = new String[]{"Resume", "New Game"};
    
    /**
     * Built once when the class loads, so a later change to appName does not reach this text.
     */
    public static final String aboutText = new StringBuffer(" \n ").append(appName)
    										.append(" \n Licence Version 2.0").append(" \n Powered by Sample Studio")
    										.append(" \n ").append(" \n Email: info@samplestudio.example")
    										.append(" \n Support: support@samplestudio.example").append(" \n Sales: sales@samplestudio.example")
    										.append(" \n ").append(" \n Copyright(c) 2009-2011").append(" \n All Rights Reserved")
    										.append(" \n www.samplestudio.example").append("  \n   \n   ").toString();
}
