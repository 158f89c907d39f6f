package zaltatix.games.worke.model;

import zaltatix.games.worke.WorkManager;
import zaltatix.games.worke.model.engine.FileLoader;
import zaltatix.games.worke.model.engine.FileManager;
import zaltatix.games.worke.model.units.Unit;
import zaltatix.games.worke.model.units.UnitList;
import zaltatix.games.worke.util.FileHandler;
import zaltatix.games.worke.util.Settings;

import java.io.File;
import java.io.FileOutputStream;

/**
 * <b>WorkModel.java</b><br>
 * <p>
 * Actual model of the game, separated from the GUI (WorkFrame).
 */
public class WorkModel extends WorkManager
{
  private Game 		the_game;
  
  private FileManager	fileManager;  
   
  private WatchDog     watchDog;
  
  private FileLoader fileLoader;
  
  public boolean visible= true;
  
  /**
   * -1 means no unit is selected.
   */
  public int sel_unit=- 1; //the selected unit
  
  protected static final String leadingName= "WorkModel - ";
  
  /**
   * Constructor starts the watchdog thread and creates the game.
   *
   */
  public WorkModel()
  {
  	fileManager= new FileManager();
  	    
    // Game's constructor may call chooseTarget on this object while the_game is still null.
    the_game= new Game(this); //with his own list (it also load the saved game)
    
    // Started once the game exists; its first stepModel call comes after its first 1 s sleep.
    watchDog= new WatchDog(this, 1); //every sec
    watchDog.start();
  }
  
  /**
   * Step the model and also the game inside.
   * <p>
   * This is called directly by the <code>WatchDog</code>.
   */
  public void stepModel()
  {
    Unit unit = the_game.getTarget();
    
    if (unit != null)
    {
      // One time unit per watchdog tick, so each call counts about one second of work.
      unit.spendTime(1);
	   inform();
    }
    
    the_game.stepGame();  
  }  
  
  /**
   * Simply create the worke.foo to notify the hiding
   * of the frame.
   */
  
  public void hide()
  {
  	try 
  	{
	    // The file's existence tells WatchDog the GUI is hidden; visible turns false only if the
	    // write succeeds.
	    FileOutputStream fos=new FileOutputStream (Settings.HIDDEN);
	    
	    fos.write(0);
	    fos.close();
	    
		visible= false;
	 } 
	 catch (Exception e) 
	 {
		if (Settings.VERBOSE)
		{
			e.printStackTrace();
		}
		
		if (Settings.DEBUG) System.err.println(leadingName + " impossible to hide the GUI");
	 } 
  }
    
 /**
  * Call this when restoring the GUI.
  *
  */
	public void restoreGUI()
	{	
		// inform is sent only on the change from hidden to visible, so repeated WatchDog calls
		// stay quiet.
		if (!visible)
		{
			visible= true;
			inform();
		}
	}
  
  /**
   * Create a new <code>FileLoader</code> for the file and start it.
   * @see getFileManager()
   * @see Game
   * @see FileLoader
   * 
   * @param f the file to consider
   * @param mood the mood to considr for file loading
   */
  
  public void chooseTarget(File f, int mood)
  {
  	// A new loader on every call; the field refers only to the latest one.
  	fileLoader= new FileLoader(this);
  	fileLoader.setMood(mood);
  	fileLoader.setTarget(f);
  	fileLoader.start();
  	
  	inform();
  }
  
  /**
   * Include a new file in the unitList.<br>
   * 
   * You start with a <code>File</code>, then measures are taken,
   * an unit is created on it and is put into the main list.
   * <p>
   * So do:<br>
   * <code> 
   * 	Unit n= new Unit(f, s);
   * </code>
   * 
   * @param f the file to add
   * @param mood the mood to use while looking at the file 
   */
  
  public void addTarget(File f, int mood)
  {
  	//(1) first of all update the list with the current unit
  	the_game.updateUnitsList();
  	
  	//(2) get the measures for the file ..
  	Spectrum s= fileManager.getResult();  

  	//(3) create the unit (MUST be done)
    Unit n= new Unit(f, s);        
  	
    //(4) add the unit
    Unit o= the_game.addTarget(n);
    
    // For a file already listed, the existing unit becomes the target and the new spectrum s is
    // dropped.
    if (o != null)//already exist
    {
    	 n= o;
    }
  	
    //(5) inform the new state
  	inform();
  	
  	//(6) Now set target
  	the_game.setTarget(n, mood);
  	
  	if (Settings.VERBOSE)
  	{			
	   System.out.println(leadingName + "Added file: " + f + " (" + n.getCode() + "-" + mood +")");
  	}
  }  
  
  /**
   * remove a file from the unitList
   * 
   * @param f the file to remove
   * @return false if the file is the current target
   */
  public boolean removeTarget(File f)
  {
  	// Built from the file alone to serve as the key for equals and the list removal.
  	Unit unit= new Unit(f);
  	
  	//if we try to remove the actual unit cancel an action
  	Unit target= the_game.getTarget();
  	// The current target cannot be removed; false is returned without informing.
  	if (target != null && target.equals(unit))
  	{
  		return false;
  	}

  	//remove
  	Unit u= the_game.removeTarget(unit);
  	// -1 marks a file that was not in the list; used only for the log.
  	int id= (u != null) ? u.getCode() : -1;
  	
    //(5) inform the new state
  	inform();  		
    
    if (Settings.VERBOSE)
  	{
  	  System.out.println(leadingName + "Removed file: " + f + " (" + id + ") unit=" + u);  		
  	}
    
    return true;
  }
     
  /**
   * Save all the stuff.
   */
  
  public void saveModel()
  {	
  	if (Settings.DEBUG)
  		System.out.println(leadingName + "Saving");
    
	  // The work directory is checked before saving.
	  FileHandler.getInstance().checkPath(Settings.WORK_DIR);
  	
  	the_game.saveGame();
  }
  
  /**
   * Exit the game.
   * <p>
   * Kills the <code>WatchDog</code> and
   * exit the application.
   */
  public void quit()
  {
  	if (Settings.DEBUG) System.out.println(leadingName + "Exiting ...");
    
    //kills the watchDog
    watchDog.terminate();
	
    // quit does not save; saveModel must be called first for the data to persist.
    System.exit(0); //return 0
  }
  
  /**
   * Methods to manage selection on the MAIN LIST unit.
   * <p>
   * selectUnit() has to be invoked by a click event on a list.
   * @see WorkFrame
   */
  public void selectUnit(int n)
  {
  	sel_unit= n;
  }
  
  /**
   * Returns the file that corresponds to the selected
   * unit in the frame unit list.
   *
   * @return the file that corresponds to the selected unit.
   */
  public File getSelectedUnit()
  {
  	File f= null;
  	
  	if (sel_unit < 0) return null;
  	
  	Unit u= the_game.getTarget(sel_unit);
  	
  	if (u==null)
  	{
  		// A stale index is cleared so later calls return null at once.
  		sel_unit=- 1;
  	}
  	else
  	{
  	  f= u.getFile();
  	}
  	  
  	return f;
  }  
  
  //---------------------------------------------------------
  // GETTERS AND SETTERS ...
  //---------------------------------------------------------
  
  /**
   * Get the Game.
   * @return the game model.
   */
  public Game getGame()
  {
    return the_game;	
  }  
  
  /**
   * Get the FileManager.
   * @return the file manager model.
   */
  public FileManager getFileManager()
  {
    return fileManager;	
  }  
  
  public FileLoader getFileLoader()
  {
    return fileLoader;	
  }  
  
  /**
   * Return the unit actually under the game human gaze..
   * @return the current unit
   * @see Unit
   */
  public Unit getTarget()
  {
  	return the_game.getTarget();
  }
  
  /**
   * Get the whole UNIT list
   * @return the list of units.
   */
  
  public UnitList getUnitsList()
  {
  	return the_game.getUnitsList();
  }
  
	public boolean hasVisibleView()
	{
		return visible;
	}   
}
