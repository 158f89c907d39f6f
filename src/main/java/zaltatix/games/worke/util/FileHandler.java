/*
 * Reads and writes plain text files, one array element per line, under the work folder inside the
 * user folder, and creates missing folders along a slash-separated path. Paths are built from
 * Settings, and failures are printed to standard error only when Settings.DEBUG is set, never
 * thrown to the caller. A lazily created shared instance gives callers access.
 */
package zaltatix.games.worke.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class FileHandler {

	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static FileHandler singleton;

	public static final char fp = File.separatorChar;

	/**
	 * Splits checkPath input on forward slashes, whatever the platform separator fp is.
	 */
	public static final Pattern p_slash = Pattern.compile("/");

	protected static final String leadingName = "FileHandler - ";

	public static FileHandler getInstance() {
		if (singleton == null)
			singleton = new FileHandler();
		return singleton;
	}

	/**
	 * Overwrites the file at USER_DIR/WORK_DIR/file, since FileWriter is opened without append,
	 * writing each element followed by the platform line ending from newLine. If the file can't be
	 * opened nothing is written; a write error stops the loop, but the writer is still closed.
	 */
	public void saveData(String[] data, String file) {
		// Open file
		String path = Settings.USER_DIR + fp + Settings.WORK_DIR + fp + file;
		BufferedWriter out = null;
		try {
			out = new BufferedWriter(new FileWriter(path));
		} catch (Exception ex) {
			if (Settings.DEBUG)
				System.err.println(leadingName + "Error opening file " + path);
			return;
		}
		// Write a string array
		try {
			for (String line : data) {
				out.write(line);
				out.newLine();
			}
		} catch (IOException ex) {
			if (Settings.DEBUG)
				System.err.println(leadingName + "Error writing file " + path);
		} finally {
			try {
				out.close();
			} catch (IOException ex) {
				if (Settings.DEBUG)
					System.err.println(leadingName + "Error saving (finally) ");
			}
		}
	}

	/**
	 * Returns each line of USER_DIR/WORK_DIR/file without its terminator, or null if the file
	 * can't be opened; an empty file gives an empty array, and a read error returns the lines read
	 * so far.
	 */
	public String[] loadData(String file) {
		// Open file
		String path = Settings.USER_DIR + fp + Settings.WORK_DIR + fp + file;
		BufferedReader in = null;
		ArrayList data = new ArrayList();
		try {
			in = new BufferedReader(new FileReader(path));
		} catch (Exception ex) {
			if (Settings.DEBUG)
				System.err.println(leadingName + "Error opening file " + path);
			return null;
		}
		// Read the string array
		String line;
		try {
			while ((line = in.readLine()) != null)
				data.add(line);
		} catch (IOException ex) {
			if (Settings.DEBUG)
				System.err.println(leadingName + "Error loading data from file " + path);
		} finally {
			try {
				in.close();
			} catch (IOException ex) {
				if (Settings.DEBUG)
					System.err.println(leadingName + "Error loading (finally) ");
			}
		}
		return (String[]) data.toArray(new String[data.size()]);
	}

	/**
	 * Creates each missing slash-separated segment of path under USER_DIR. Existing folders match
	 * by exact name, and the result is always true.
	 */
	public boolean checkPath(String path) {
		String parent = Settings.USER_DIR;
		String[] dirs;
		// Split the path
		dirs = p_slash.split(path);
		// For "a/b", the first pass looks for a in USER_DIR and the second for b in USER_DIR/a,
		// because parent grows by one segment per pass.
		for (int i = 0; i < dirs.length; i++) {
			boolean exists = false;
			// Check if the dir exists in this folder.
			String[] folders = new File(parent).list();
			for (String dir : folders)
				if (dir.equals(dirs[i])) {
					exists = true;
					break;
				}
			// If not, create it.
			parent = parent + fp + dirs[i];
			File cdir = new File(parent);
			if (!exists) {
				// mkdir creates only this one level, which is why segments are handled in order
				// from the root down.
				cdir.mkdir();
				if (Settings.VERBOSE)
					System.out.println("FileHandler - " + "Mkdir: " + cdir);
			} else {
				if (Settings.VERBOSE)
					System.out.println("FileHandler - " + "Reused dir: " + cdir);
			}
		}
		return true;
	}

}
