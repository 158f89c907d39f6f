package zaltatix.games.worke.view.looks;

import zaltatix.games.worke.util.Settings;

import java.awt.Color;

import javax.swing.plaf.basic.BasicBorders;

/**
*   Several components of the game require a condition similar to press - release/ over -  out event.
*   Let's think of them as buttons. In order to create colour, borders and images effects 
*   disclosed for each action, this class will provide with useful special shared Objects.
*/
public class ButtonLook {
	
	/**
	 * The looks are built once, on the first request, and the same instances are shared by every
	 * caller.
	 */
	protected static ComponentLook[]		looks;
	public static Color DEF_COLOR   	= Color.WHITE;
	public static Color GRAY_COLOR   	= new Color(235, 235, 235);
	public static Color CYAN_COLOR   	= new Color(240, 245, 250);
	public static Color ORANGE_COLOR 	= new Color(239, 117, 68);
	public static BasicBorders.ButtonBorder DEF_BORDER  	= new BasicBorders.ButtonBorder(DEF_COLOR,  DEF_COLOR,  DEF_COLOR,  DEF_COLOR);
	public static BasicBorders.ButtonBorder GRAY_BORDER 	= new BasicBorders.ButtonBorder(GRAY_COLOR,  GRAY_COLOR,  GRAY_COLOR,  GRAY_COLOR);
	public static BasicBorders.ButtonBorder CYAN_BORDER 	= new BasicBorders.ButtonBorder(CYAN_COLOR,  CYAN_COLOR,  CYAN_COLOR,  CYAN_COLOR);
	public static BasicBorders.ButtonBorder ORANGE_BORDER 	= new BasicBorders.ButtonBorder(ORANGE_COLOR,ORANGE_COLOR,ORANGE_COLOR,ORANGE_COLOR);

	protected static String leadingName  = "ButtonLook - ";
	
	/**
	 * laf must be between 0 and Settings.LAFS - 1. Every look keeps DEF_BORDER as its normal
	 * border, and only the highlighted border and label colour vary. Looks 4, 6 and 7 get cyan,
	 * orange and gray. All others stay white.
	 */
	public static ComponentLook getButtonLook(int laf){
		if(looks == null){
			looks = new ComponentLook[Settings.LAFS];
			
			for(int i = 0; i < Settings.LAFS; i++){
				looks[i] = new ComponentLook(DEF_COLOR, DEF_BORDER);
				looks[i].setFont(i);
				if(i < 4){
					looks[i].setBorderOn(DEF_BORDER);
					looks[i].setLabelColor(DEF_COLOR);
				}else if(i == 4){
					looks[i].setBorderOn(CYAN_BORDER);
					looks[i].setLabelColor(CYAN_COLOR);
				}else if(i == 6){
					looks[i].setBorderOn(ORANGE_BORDER);
					looks[i].setLabelColor(ORANGE_COLOR);
				}else if(i == 7){
					looks[i].setBorderOn(GRAY_BORDER);
					looks[i].setLabelColor(GRAY_COLOR);
				}else{
					looks[i].setBorderOn(DEF_BORDER);
					looks[i].setLabelColor(DEF_COLOR);
				}
			}
		}
		return looks[laf];
	}

	
	/**
	 * Only looks 4 and 6 draw the shadow bar.
	 */
	public static boolean drawShadowBar(int laf){
		switch(laf){
			case 4:
				return true;
			case 6:
				return true;
			default:
				return false;
		}
	}

}
