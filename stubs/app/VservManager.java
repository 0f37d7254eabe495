/*
 * Stand-in for the Vserv ad SDK's VservManager. The ad service is not rebuilt:
 * this shows no ad, and hands on as the SDK does once its ad is closed, to the
 * game at the start and to the end of the MIDlet at the end.
 */
package app;

import java.util.Hashtable;

public class VservManager {

	/** The midlet that the ads are shown for */
	private StartMidlet midlet;

	/**
	 * @param midlet The (<code>StartMidlet</code>) that the ads are shown for
	 * @param config The ad settings, which no ad reads here
	 */
	public VservManager(StartMidlet midlet, Hashtable config) {
		this.midlet = midlet;
	}

	/**
	 * Shows no ad and starts the game
	 */
	public void showAtStart() {
		midlet.constructorMainApp();
		midlet.startMainApp();
	}

	/**
	 * Shows no ad and ends the MIDlet
	 */
	public void showAtEnd() {
		midlet.notifyDestroyed();
	}
}
