package zaltatix.games.worke.model;

import zaltatix.games.worke.model.human.Human;
import zaltatix.games.worke.model.units.Unit;
import zaltatix.games.worke.model.units.UnitList;
import zaltatix.games.worke.util.FileHandler;
import zaltatix.games.worke.util.Misc;

import java.io.File;

/**
 * <b>Game.java</b><br>
 * <p>
 * Actual model of the game, separated from the GUI (WorkFrame).
 */

public class Game 
{
	/**
	 * Used by loadGame to restart loading on the saved target.
	 */
	private WorkModel model;
	
	//this is the equivalent of the single player
	private Human the_human;
	
	//this is the target unit
	private Unit unit;
	
	//this is the unit list 
	private UnitList units_list;	

	public static final String SAVE_NAME = "game.sav";
	
	protected static final String leadingName = "Game - ";

	//
	//constructor
	//   
	Game(WorkModel model)
	{
		this.model = model;
		
		units_list= new UnitList();
		
		// loadGame may call model.chooseTarget, so model and units_list must already be assigned
		// when it runs.
		loadGame();
	}
	
	/**
	 * Save the actual unit and the human data to file.
	 */
	public void saveGame()
	{
		// Push the current target's changes into the list first, or its latest state would not be
		// written.
		updateUnitsList();
		units_list.saveUnits();
				
		FileHandler.getInstance().saveData(the_human.serialize(), SAVE_NAME);
	}

	/**
	 * Load the (possibly) saved list of units and humans.
	 * <p>
	 * Create an empty human otherwise.
	 */
	public void loadGame()
	{
		//load the units
		units_list.loadUnits();
		// The saved position is looked up in the list as ordered here, so this ordering must
		// happen before getTarget(pos).
		units_list.orderNow(0);

		//now get human data
		String[] data= FileHandler.getInstance().loadData(SAVE_NAME);

		if (data==null)
		{
			the_human = new Human();
		}
		else
		{
			the_human = new Human(data);
						
			// Field 4 of the saved human data holds the target's list position and its mood,
			// joined by Human.pattern.
			String[] targetData= Human.pattern.split(data[4]);

			int pos= Misc.getIntValue(targetData, 0);
			int mood= Misc.getIntValue(targetData, 1);

			// A game saved without a target, or with a target no longer listed, loads none.
			Unit selected= getTarget(pos);
			if (selected != null)
			{
				File file= selected.getFile();
			
				model.chooseTarget(file, mood);
			}
		}	
	}
	
	/**
	 * Step the game.
	 * <p>
	 * The Human actually does things each time this is called.
	 */
	public void stepGame()
	{
		the_human.stepHuman();
	}

	/**
	 * Update the UnitsList with the current target unit.
	 * <p>
	 * Do this when a spectrum or some of the data has been updated. 
	 */
	public void updateUnitsList()
	{
		// unit stays null until setTarget is first called, so nothing is replaced before that.
		if (unit!=null)
		{
			units_list.replaceUnit(unit);
		}
	}
	
	/**
	 * Set a new target unit to the game and its corresponding mood.
	 * <p>
	 * @param unit the new unit to work on
	 * @param mood the mood to use on the unit
	 * 
	 * @see Unit 
	 */
	public void setTarget(Unit unit, int mood)
	{
		// Kept here so updateUnitsList and saveGame write this unit back into the list.
		this.unit = unit;
		
		//now set it
		the_human.setTarget(unit, mood);
	}
	
	/**
	 * Include a new unit in the list.
	 * <p>
	 * return null if new, the corresponding if exists already.<br>
	 * 
	 * @param u the unit to include
	 * @return  the corresponding unit if the include has failed
	 */
	public Unit addTarget(Unit u)
	{
		return units_list.addUnit(u);
	}
	
	/**
	 * Remove an existing unit from the list.
	 * <p>
	 * return null if nonexistent.
	 * 
	 * @param u the unit to remove
	 * @return  the removed unit
	 */
	public Unit removeTarget(Unit u)
	{
		return units_list.removeUnit(u);
	}

	/**
	 * Get a reference to the human model.
	 * @return  a pointer to the human model
	 * 
	 * @see Human
	 */
	public Human getHuman()
	{
		return the_human;
	}
	
	/**
	 * Return a reference to the unit currently under action.
	 * @return current unit
	 */
	public Unit getTarget()
	{
		return unit;
	}
	
	//gets a unit from the unit list
	//returns null if problems occour
	public Unit getTarget(int i)
	{
		return units_list.getUnit(i);
	}
	
	public UnitList getUnitsList()
	{
		return units_list;
	}
		
}
