/*
 * Runs one file analysis on its own thread through the model's FileManager and, when a Spectrum
 * comes back, adds the file with its mood to the model. setTarget and setMood must be called
 * before start, since run reads both fields. complete turns true once analyze returns, even with a
 * null Spectrum, and stays false if analysis throws.
 */
package zaltatix.games.worke.model.engine;

import zaltatix.games.worke.model.Spectrum;
import zaltatix.games.worke.model.WorkModel;
import zaltatix.games.worke.util.Settings;

import java.io.File;

/**
 * Thread that loads a file and adds a target to WorkModel's
 * target list.
 *
 */
public class FileLoader extends Thread
{
    private WorkModel model;
    private File file;
    private int mood;
    private Spectrum spectrum;
    protected boolean complete;
    protected String leadingName;

    public FileLoader (WorkModel model)
    {
	this.model = model;
	complete = false;
	String name = "FileLoader:"+getId();
	this.setName(name);
	leadingName = name + " - ";
    }

    @Override
    public void run ()
    {
	complete = false;
	FileManager fm = model.getFileManager();
	try
	{
	    if (Settings.VERBOSE)
		System.out.println(leadingName+"Running");
	    spectrum = fm.analyze(file);
	    complete = true;
	    if (spectrum != null)
	    {
		model.addTarget(file, mood);
	    }
	}
	catch (Exception ex)
	{
	    // Any exception ends the run here, so the target is never added and complete stays false.
	    System.err.println(leadingName+"Error analyzing file: "+file);
	}
    }

    public void setTarget (File target)
    {
	this.file = target;
    }

    public void setMood (int mood)
    {
	this.mood = mood;
    }

    public boolean isComplete ()
    {
	return complete;
    }

    public int getMood ()
    {
	return mood;
    }
}
