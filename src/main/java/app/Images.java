package app;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Provides access to various image required through application
 */
public final class Images {

    //Menu Images
    public static Image menuBarFocus;
    public static Image menuBar;
    public static Image background,transparent;

    //Common Images
    public static Image pauseIcon;
    public static Image appIcon;

    //Game images
    public static Image flower;
    public static Image incorrectIcon;
    public static Image correctIcon;

    //Resized images
    public static Image flowerSmall;
    public static Image incorrectSmall;
    public static Image correctSmall;

    public static Image flowerTiny;
    public static Image incorrectTiny;
    public static Image correctTiny;

    /**
     * App Images
     */
    {
        // This is an instance initializer, so it runs on every new Images() and reloads all the
        // static fields; until one instance is created, every field here stays null.
        try {
            background = Image.createImage("/background.png");
            menuBarFocus = Image.createImage("/menubar1.png");
            menuBar = Image.createImage("/menubar.png");
            transparent = Image.createImage("/trans.png");

            appIcon = Image.createImage("/icon.png");
            // Menu sizes its top bar from this icon's height, so the 25 px scale gives a 26 px
            // bar.
            appIcon = scaleImage(appIcon, 25, 25);

            //Games's Images

            Image.createImage("/game/animation.png");
            pauseIcon = Image.createImage("/game/Pause.png");

            flower = Image.createImage("/game/flower.png");
            incorrectIcon = Image.createImage("/game/incorrect.png");
            correctIcon = Image.createImage("/game/correct.png");

            // Small variants are 8 px less per side and Tiny variants 12 px less, e.g. 40x40 gives
            // 32x32 and 28x28. Each source must be larger than 12 px on each side for both sizes
            // to be positive.
            flowerSmall = scaleImage(flower, flower.getWidth() - 8, flower.getHeight() - 8);
            incorrectSmall = scaleImage(incorrectIcon, incorrectIcon.getWidth() - 8, incorrectIcon.getHeight() - 8);
            correctSmall = scaleImage(correctIcon, correctIcon.getWidth() - 8, correctIcon.getHeight() - 8);

            flowerTiny = scaleImage(flower, flower.getWidth() - 12, flower.getHeight() - 12);
            incorrectTiny = scaleImage(incorrectIcon, incorrectIcon.getWidth() - 12, incorrectIcon.getHeight() - 12);
            correctTiny = scaleImage(correctIcon, correctIcon.getWidth() - 12, correctIcon.getHeight() - 12);
        } catch (IOException e) {
			// Loading stops at the first missing resource, and every field assigned after it stays
			// null.
			e.printStackTrace();
		}
    }

    /**
     * Scales the image using "get rgb" method
     * @param source source imgae to be scaled
     * @param targetWidth target width for the scalled image
     * @param targetHeight target height for the scalled image
     * @return  Image object corresponding to the scaled source image
     */
    private static Image scaleImage(Image source, int targetWidth, int targetHeight) {
        /** Handling null source images */
        if (source == null) {
            // A null source yields a blank mutable image of the requested size instead of failing.
            return Image.createImage(targetWidth, targetHeight);
        }

        int sourceHeight = source.getHeight();
        int sourceWidth = source.getWidth();

        if (sourceHeight == targetHeight && sourceWidth == targetWidth) {
            // Returns the same object, not a copy, when no resizing is needed.
            return source;
        }

        Image scaled;
        int[] rgbSource, rgbDest;

        // Getting the original image array rgb values
        rgbSource = new int[sourceHeight * sourceWidth];
        source.getRGB(rgbSource, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);

        // Arrange the values for scaled image
        rgbDest = new int[targetWidth * targetHeight];
        int count = 0;
        int step = 0;

        for (int i = 0; i < targetHeight; i++) {
            count = i * targetWidth;
            // Nearest-neighbour sampling: the source row is i * sourceHeight / targetHeight,
            // truncated. With 40 rows scaled to 32, row 31 samples row 38 (1240 / 32).
            step = (i * sourceHeight / targetHeight) * sourceWidth;

            for (int j = 0; j < targetWidth; j++) {
                rgbDest[count + j] = rgbSource[step + ((j * sourceWidth) / targetWidth)];
            }
        }

        // true keeps the alpha channel, so transparent pixels stay transparent.
        scaled = Image.createRGBImage(rgbDest, targetWidth, targetHeight, true);
        System.gc();
        return scaled;
    }
}
