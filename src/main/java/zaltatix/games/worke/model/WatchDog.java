package zaltatix.games.worke.model;

import zaltatix.games.worke.util.Settings;

import java.io.File;
import java.io.FileInputStream;

/**
 * <b>WatchDog.java</b><br>
 * <p>
 * It is a simple thread that steps on the game
 * calling the WorkModel stepModel() method.
 */

public class WatchDog extends Thread
{

	private WorkModel model;

	protected boolean running= true;
	
	private long sleepTime;
		
	protected String leadingName;
		
	WatchDog(WorkModel model,int time)
	{		
		this.model= model;
		
		//seconds
		sleepTime= time * 1000;
		
		String s= "WatchDog:" + this.getId();
		setName(s);	
		
		leadingName= s + " - ";
	}
	
	/**
	 * First check if the graphic component has created the hidden file
	 * 
	 * if it doesn't find then it assume that is has been closed 
	 * so open it.
	 * 
	 * Do this fast and make no noise.
	 *
	 */
	
	@Override
	public void run()
	{		
		// A hidden file left from an earlier run is removed; while the GUI is visible its absence
		// changes nothing.
		boolean deleted= deleteHiddenFile();

		if (Settings.VERBOSE)
		{
			int sec= (int)(sleepTime/1000);
			System.out.println(leadingName + "Started with timeout: " + sec + " s");
			
			if (deleted)
			{
				System.out.println(leadingName + "Cleaned up files");
			}
		}
		
		while (running)
		{		
			// sleeps the time
			try 
			{
				// An interrupt only cuts the sleep short; the loop stops solely on running.
				sleep(sleepTime);
			} 
			catch (InterruptedException e) 
			{
				System.err.println(leadingName + "Error while sleeping");
			}
			
			//now check for the file
			try 
			{
				// The file exists while the GUI is hidden; once it is gone, restoreGUI brings the
				// GUI back.
				if (! checkHiddenFile())
				{
					model.restoreGUI();
				}
			}		
		   catch (Exception e) 
			{
			  System.err.println(leadingName + "Error ckeckin file");
			}
					
			//do not forget ...
			model.stepModel();
		}
	}
	
    /**
     * Checks the existence of the worke hidden file.
     * 
     * @return if the file exists and can be opened for reading
     */    
    public boolean checkHiddenFile() 
    {
	   try 
	   {
		    // Relative to the working directory, like the file WorkModel.hide writes.
		    File hiddenFile= new File(Settings.HIDDEN);
		      
		    FileInputStream in=new FileInputStream(hiddenFile);
		    in.close();
		    
		    return true;
	   } 
	   catch (Exception e) 
	   {
		    return false;
	   }
    }


	/**
	 * Delete the HiddenFile.
	 * 
	 * @return if the file has been deleted successfully.
	 */
	
    public boolean deleteHiddenFile() 
    {
	   try 
	   {
		    File hiddenFile = new File(Settings.HIDDEN);
		      
		    return hiddenFile.delete();
	   } 
	   catch (Exception e) 
	   {
	   	System.err.println(leadingName + "Error removing file");
		    return false;
	   }

    }
    
	public void terminate()
	{
		try
		{
			if (this.isAlive())
			{
				running= false;
			}
			
			// Waits at most 500 ms, which may end before the loop leaves a 1 s sleep.
			join(500);
		}
		catch (InterruptedException e)
		{
			System.err.println(leadingName + "Terminated!");
		}
	}
	
	public void setSleepTime (int sec)
	{
		// Seconds to milliseconds, e.g. 5 gives 5000; the product is computed in int before
		// widening to long.
		sleepTime = sec * 1000;	
		if (Settings.VERBOSE)
			System.out.println(leadingName + "Set time: " + sec + " s");
	}
	
}
