/*
 * Reads a file in 1024-byte blocks and feeds each block to a FileData for digit, line-break and
 * word counting, then joins its four inner results with three external values taken from file
 * size, image type and directory entry count into a seven-value Spectrum. The latest Spectrum is
 * kept in a field that getResult returns. The name helpers split file names on dots, and printFile
 * and analyzeSampleFile only build and print diagnostic text.
 */
package zaltatix.games.worke.model.engine;

import zaltatix.games.worke.model.Spectrum;
import zaltatix.games.worke.util.Misc;
import zaltatix.games.worke.util.Settings;

import eu.medsea.mimeutil.MimeUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

public class FileManager
{
  protected Spectrum spectrum;

  // FileManager is also an object to hold static data
  public static final long KB = 1024;
  public static final long MB = KB * KB;
  public static final long GB = KB * MB;
  public static final String IMAGE_TYPE = "image";

  public static final Pattern P_DOT  = Pattern.compile("\\.");
  public static final Pattern P_BACK = Pattern.compile("\\\\");
  protected static final String leadingName = "FileManager - ";

  /**
   * Registers the magic-based MIME detector that analyzeFormat relies on; it runs again for each
   * new instance.
   */
  public FileManager ()
  {
      // register MimeMagic driver
      MimeUtil.registerMimeDetector("eu.medsea.mimeutil.detector.MagicMimeMimeDetector");
  }

  /**
     * Analyzes a given file and returns a Spectrum built from 7 values: three
     * external state results followed by four inner state results. The resulting
     * Spectrum is also kept in the property "spectrum".
     *
     * @param file
     * The file to be analyzed
     * @return
     * The resulting Spectrum, or null if the file could not be opened or read
     */
    public Spectrum analyze (java.io.File file)
    {
	return analyze(file, 1d, 0d);
    }

    public Spectrum analyze (java.io.File file, double idleIndex, double dayIndex)
    {
        BufferedInputStream bis = null;
	// The name searched for in the words is the text before the first dot, so "report.final.txt"
	// gives "report".
	String file_name = getFileName(file);
	FileData data = new FileData(file_name);

	long start_time = System.currentTimeMillis();

	try
	{
	    FileInputStream fis = new FileInputStream(file);
	    bis = new BufferedInputStream(fis);
	}
	catch (Exception ex)
	{
	    if (Settings.DEBUG)
                System.err.println(leadingName+"File not found");
            if (Settings.VERBOSE)
                ex.printStackTrace();
	    // An unopenable file returns null before any counting happens, and the spectrum field
	    // keeps its previous value.
	    return null;
        }

        try
        {
            int count, buf_len = 1024;
            byte[] line = new byte[buf_len];
            // read returns -1 at end of stream, which ends the loop; with a non-zero length it
            // never returns 0.
            while ((count = bis.read(line, 0, buf_len)) > 0)
            {
		StringBuffer textChunk = new StringBuffer();
		// The whole buffer is appended, not just count bytes, and each byte is cast to char with
		// sign extension, so bytes above 127 become chars from 0xFF80 up.
		for (byte cb : line) textChunk.append((char) cb);
		// Each block is scanned separately, so a word split across two blocks is seen as two
		// tokens, and line-break distances restart at each block because countDigits starts its
		// last position at zero on every call.
		data.countDigits(line);
		data.countWords(textChunk.toString());

		// fresh buffer for the next block
		line = new byte[buf_len];
	    }
        }
        catch (Exception ex)
        {
            if (Settings.DEBUG)
                System.err.println(leadingName+"Error writing log file "+file.getName());
            if (Settings.VERBOSE)
                ex.printStackTrace();
            // A read error yields null too, like a file that cannot be opened.
            return null;
        }
        finally
        {
            try
            {
                // bis is non-null here, because a failed open has already returned.
                bis.close();
            }
            catch (Exception bex)
            {
                bex.printStackTrace();
            }
        }
	// getResults is called only after every block is counted, since it derives averages and ratios
	// from the accumulated totals.
	double[] results = data.getResults();
	double[] external = getExternalData(file);
	long total_time = System.currentTimeMillis() - start_time;
	// truncates values to the normalized range (between 0.0d and 1.0d)
	for (int i = 0; i < external.length; i++)
	{
	    // Clamping keeps every value inside 0.0 to 1.0 whatever the normalizing helper returns.
	    if (external[i] < 0) external[i] = 0;
	    else if (external[i] > 1) external[i] = 1;
	}
	for (int i = 0; i < results.length; i++)
	{
	    if (results[i] < 0) results[i] = 0;
	    else if (results[i] > 1) results[i] = 1;
	}
	if (Settings.VERBOSE)
	    data.printDoubleArrays(external, results, total_time);

	// Order is the three external values first, then M, I, L and A, matching the labels printed by
	// printDoubleArrays.
	double[] arr = new double[] { external[0], external[1], external[2],
				      results[0], results[1], results[2], results[3] };
	spectrum = new Spectrum(arr);
	return spectrum;
    }

    public double[] getExternalData (File file)
    {
	double[] result = new double[3];
	String path = Misc.getCanonicalPath(file);
	// Counts the entries listed at the path that Misc.getCanonicalPath returns.
	long file_qtty = new File(path).list().length;
	long file_size = file.length();
	boolean file_type = analyzeFormat(file);
	System.out.println(leadingName+"Image type      : "+file_type);
	System.out.println(leadingName+"Folder files    : "+file_qtty+" files");
	System.out.println(leadingName+"File size       : "+file_size+" bytes");
	long reference;
	// Images are measured against a reference 1024 times smaller than other files, so an image of
	// a given size scores higher than a non-image of the same size.
	if (file_type)
	    reference = Settings.MAX_SIZE * KB;
	else
	    reference = Settings.MAX_SIZE * MB;
	result[0] = Misc.normalizeLongs(file_size, reference); // size comparison depends on type (image or other)
	// The middle external value is a fixed 0.01 for every file.
	result[1] = 0.01;
	result[2] = Misc.normalizeLongs(file_qtty, Settings.MAX_FILES);
	return result;
    }

    public boolean analyzeFormat (File file)
    {
	boolean type = false;
        try
        {
	    // Compares the first five characters of the detected type collection's string form with
	    // "image", so "image/png" gives true; a string shorter than five characters throws, which
	    // is caught and leaves false.
	    type = MimeUtil.getMimeTypes(file).toString().substring(0, 5).equals(IMAGE_TYPE);
        }
        catch (Exception ex)
        {
	    if (Settings.DEBUG)
		System.err.println(leadingName+"Format not found");
	    if (Settings.VERBOSE)
		ex.printStackTrace();
        }
	return type;
    }

    public Spectrum getResult ()
    {
	return spectrum;
    }

    public String getFileName (File target)
    {
	String[] tokens = getFileTokens(target);
	// Returns the first dot-separated token, or null for a null file.
	if (tokens != null && tokens.length > 0)
	    return tokens[0];
	else
	    return null;
    }

    public String getFileExtension (File target)
    {
	String[] tokens = getFileTokens(target);
	// An extension needs at least two tokens, so a name without a dot gives null.
	if (tokens != null && tokens.length > 1)
	    return tokens[tokens.length-1];
	else
	    return null;
    }

    public String[] getFileTokens (File target)
    {
	if (target != null)
	{
	    String[] tokens = null;
	    String name = target.getName();
	    if (name != null)
	    {
		// Pattern.split drops trailing empty strings, so "notes." yields only "notes" and
		// getFileExtension returns null.
		tokens = P_DOT.split(name);
	    }
	    return tokens;
	}
	else
	    return null;
    }

    public StringBuffer printFile (File file)
    {
	int dirs = 0;
	String sep = " ";
	StringBuffer fdir = new StringBuffer("");
	StringBuffer info = new StringBuffer("\nFILE INFORMATION:\n\n");
	StringBuffer fdisk = new StringBuffer("\nSYSTEM INFORMATION:\n\n");
	try
	{
	    info.append("File object           : "+file+"\n");
	    info.append("File name             : "+file.getName()+"\n");
	    info.append("File simple name      : "+getFileName(file)+"\n");
	    info.append("File file extension   : "+getFileExtension(file)+"\n");
	    info.append("Type                  : "+((file.isFile())? "f":"-"));
	    info.append(""+((file.isDirectory())? "d":"-"));
	    info.append(""+((file.isHidden())? "h":"-")+"\n");
	    info.append("Permissions           : "+((file.canRead())? "r":"-"));
	    info.append(""+((file.canWrite())? "w":"-"));
	    info.append(""+((file.canExecute())? "x":"-")+"\n");
	    info.append("Path                  : "+file.getPath()+" (");
	    info.append("absolute: "+file.isAbsolute()+")\n");
	    info.append("Absolute path         : "+file.getAbsolutePath()+"\n");
	    info.append("Canonical path        : "+file.getCanonicalPath()+"\n");
	    info.append("Parent                : "+file.getParent()+"\n");
	    info.append("Total space           : "+(file.getTotalSpace() / GB)+" GB \n");
	    info.append("Usable space          : "+(file.getUsableSpace() / GB)+" GB \n");
	    info.append("Hash code             : "+file.hashCode()+"\n");
	    info.append("Last Modified         : "+new Date(file.lastModified())+"\n");
	    info.append("Medium date           : "+Misc.getMediumDate(file.lastModified())+"\n");
	    info.append("Short date            : "+Misc.getShortDate(file.lastModified())+"\n");
	    info.append("Length                : "+(file.length() / KB)+" KB \n");
	    // list returns null unless the file is a directory, so dirs stays 0 for a plain file.
	    String[] files = file.list();
	    File[] files_disk = File.listRoots();
	    if (files != null)
	    {
		for (String fpath : files)
		{
		    dirs ++;
		    fdir.append(fpath + sep);
		}
	    }
	    if (files_disk != null)
	    {
		for (File root : files_disk)
		{
		    fdisk.append(root.getPath() + " ");
		}
	    }
	}
	catch (IOException ex)
	{
	    // An IOException, from getCanonicalPath for example, stops adding lines, but the text
	    // gathered so far is still printed and returned.
	    ex.printStackTrace();
	}
	System.out.println(info.toString());

	// directory parsing
	int max_col = 80;
	int tab = 3;
	System.out.println("DIRECTORY INFORMATION: ("+dirs+")\n");
	// Misc.formatList lays the space-separated entry names out in rows no wider than max_col,
	// using tab as spacing.
	String[] dir_table = Misc.formatList(fdir.toString(), sep, tab, max_col);
	for (String dir : dir_table)
	    System.out.println(dir);
	// disk space parsing
	System.out.println(fdisk.toString());

	System.out.println();
	// Only the file information block is returned; directory and disk listings are printed but not
	// included.
	return info;
    }

    public void analyzeSampleFile ()
    {
	String text = "";
	byte[] bts = new byte[] { 112, 114, 111, 118, 97, 13, 116, 101, 115, 116, 13, 112, 114, 111, 118, 97, 13 };
	for (int i=0; i < bts.length; i++) text += ((char) bts[i]);
	// The same byte array and its text are fed three times to one FileData, so every counter
	// accumulates across the passes before the report is built.
	FileData data = new FileData("prova");
	for (int i=0; i < 3; i++)
        {
            data.countDigits(bts);
            data.countWords(text);
        }
	System.out.println();
	// The text length is passed as the total char count that the report shows next to the non-zero
	// character count.
	data.printReport(text.length(), 3);
    }
}
