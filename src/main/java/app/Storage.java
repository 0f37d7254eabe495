package app;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * Keeps the saved game and the score in the record store
 */
public final class Storage {

	/** Whether a game is saved */
	public static boolean hasSaved = false;

	/** The saved game's level, hours, minutes and seconds */
	public static int savedLevel, savedHours, savedMinutes, savedSeconds;

	/** Names of the score's values */
	public static String[] labels = {"Score", "Hours", "Minutes", "Seconds"};

	/** The last finished game's score and time */
	public static int[] values = new int[labels.length];

	/** The MainScreen object reference. */
	private MainScreen mainScreen;

	/**
	 * Constructor
	 * @param mainScreen The (<code>MainScreen</code>) to return to once a game is finished
	 */
	public Storage(MainScreen mainScreen) {
		this.mainScreen = mainScreen;
	}

	/**
	 * Writes the saved game
	 * @param saved whether a game is saved
	 * @param level the level reached
	 * @param hours the hours played
	 * @param minutes the minutes played
	 * @param seconds the seconds played
	 */
	public final void write(boolean saved, int level, int hours, int minutes, int seconds) {
		// The record is five ints, 20 bytes: saved flag, level, hours, minutes, seconds.
		writeRecord("saved", new int[] {saved ? 1 : 0, level, hours, minutes, seconds});
	}

	/**
	 * Reads the saved game back
	 */
	public final void checkSaved() {
		// With no record all five are zero, so hasSaved is false and savedLevel is 0.
		int[] saved = readRecord("saved", 5);
		hasSaved = saved[0] == 1;
		savedLevel = saved[1];
		savedHours = saved[2];
		savedMinutes = saved[3];
		savedSeconds = saved[4];
	}

	/**
	 * Stores the finished game's score and time, and returns to the main menu
	 */
	public final void saveProgress() {
		// Four ints, 16 bytes, in the order of labels. Saving also ends the game through
		// returnToMenu.
		writeRecord("score", new int[] {Progress.score, Progress.hours, Progress.minutes, Progress.seconds});
		mainScreen.gameScreen.returnToMenu();
	}

	/**
	 * Reads the score into the values
	 */
	public final void loadInfo() {
		// Replaces values with a new array. A store with no record gives all zeros.
		values = readRecord("score", labels.length);
	}

	/**
	 * Writes the numbers as the first record of the named record store
	 */
	private void writeRecord(String name, int[] numbers) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			for (int i = 0; i < numbers.length; i++) out.writeInt(numbers[i]);
			byte[] record = bytes.toByteArray();

			RecordStore store = RecordStore.openRecordStore(name, true);
			// Each store holds one record. In a new store the first add gets id 1, and later
			// writes overwrite id 1.
			if (store.getNumRecords() == 0) store.addRecord(record, 0, record.length);
			else store.setRecord(1, record, 0, record.length);
			store.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the numbers of the named record store's record; zeros when there is none
	 */
	private int[] readRecord(String name, int count) {
		int[] numbers = new int[count];
		try {
			// Opening with create set makes an empty store on the first read, so reading never
			// fails for a missing store.
			RecordStore store = RecordStore.openRecordStore(name, true);
			if (store.getNumRecords() > 0) {
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
				// A record shorter than count ints throws EOFException. It is caught, so the ints
				// already read are kept and the rest stay zero.
				for (int i = 0; i < count; i++) numbers[i] = in.readInt();
			}
			store.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return numbers;
	}
}
