package zaltatix.games.worke.model.units;

import java.awt.Color;

/**
 * Base of everything the Human can work on: a code that identifies it in its list, a short name
 * and the colour it is drawn with.
 */
public abstract class Target
{
	protected int
		code;				// identifier in the list
	protected String
		name;				// short name
	protected Color
		color;				// drawing colour

	public int getCode()
	{
		return code;
	}// end getCode()

	public void setCode(int code)
	{
		this.code = code;
	}// end setCode(int)

	public String getName()
	{
		return name;
	}// end getName()

	public void setName(String name)
	{
		this.name = name;
	}// end setName(String)

	public void setColor(Color color)
	{
		this.color = color;
	}// end setColor(Color)

}// end class Target
