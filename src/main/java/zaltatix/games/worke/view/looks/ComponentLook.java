/*
 * Holds what a component needs to draw itself: images loaded from a numbered file series, an
 * on/off icon pair, or colours and borders, plus a font and optional sizes and parameters. Each
 * constructor fills only its own group of fields and leaves the rest null. Setters then adjust
 * font, label colour, hover border, image sizes and parameters. Getters hand back the stored
 * objects and arrays as they are, not copies.
 */
package zaltatix.games.worke.view.looks;

import zaltatix.games.worke.util.Misc;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.plaf.basic.BasicBorders;

/**
* 
*	This set of objects provides with a set of images to be used as JPanel backgrounds and
*   components look. Each component provided from this group of objects supplies with the 
*   images and references required to draw the addon to the components in a custom setup.
*/
public class ComponentLook {

	protected 	Font 					font;
	protected 	String 					baseName;
	// array of images: built from a base name, an image count and a file extension
	protected	Image[] 				images;
	// we might need the images dimensions sometimes
	protected	int[]					ima_dims;
	// or we can just need an icon
	protected	ImageIcon				icon_on;
	protected	ImageIcon				icon_off;
	protected	Color 					background;
	protected	Color 					label_color;
	protected 	BasicBorders.ButtonBorder border;
	protected 	BasicBorders.ButtonBorder border_on;
	// optional parameters needed in some contexts
	protected 	double[]				parameters;
	protected 	static String 			JPEG = "jpg";
	protected 	static String 			PNG = "png";

	protected	static String			leadingName   = "ComponentLook - ";
	
	/**
	 * Loads count images named baseName_index.extension; for example "menu", "png", 3 loads
	 * menu_0.png, menu_1.png and menu_2.png.
	 */
	public ComponentLook(String baseName, String extension, int count){
		this.baseName = baseName;
		this.background	= Color.WHITE;
		this.images = new Image[count];
		String path = "/resources/images/";
		for(int cnt = 0; cnt < count; cnt++){
			this.images[cnt] = Misc.getImage(path, baseName + "_" + cnt + "." + extension);
		}
	}
	
	/**
	 * Loads the images first, then replaces the white default background.
	 */
	public ComponentLook(String baseName, int count, String extension, Color background){
		this(baseName, extension, count);
		this.background = background;
	}
	
	/**
	 * Sets only the icon pair, so images and background stay null.
	 */
	public ComponentLook(String baseName, String icon_off_name){
		this.baseName = baseName;
		this.icon_on = Misc.getImageIcon(null, baseName);
		this.icon_off = Misc.getImageIcon(null, icon_off_name);
	}
	
	public ComponentLook(String baseName, int count, String extension, Color background, Font font){
		this(baseName, count, extension, background);
		this.font = font;
	}
	
	/**
	 * border_on starts as the plain border, so on and off look the same until setBorderOn is
	 * called.
	 */
	public ComponentLook(	Color background,
							BasicBorders.ButtonBorder border){
		this.background = background;
		this.border = border;
		border_on = border;
	}
	
	/**
	 * Looks 0 to 3 use jpg and 4 to 7 use png; any other index falls back to jpg.
	 */
	public static String getFileFormat(int look){
		switch(look){
			case 0:
				return JPEG;
			case 1:
				return JPEG;
			case 2:
				return JPEG;
			case 3:
				return JPEG;
			case 4:
				return PNG;
			case 5:
				return PNG;
			case 6:
				return PNG;
			case 7:
				return PNG;
		}
		return JPEG;
	}
	
	/**
	 * Any index outside 0 to 7 gets Courier 10 instead of failing.
	 */
	public void setFont(int look){
		switch(look){
			case 0:
				this.font = new Font("Tahoma", Font.PLAIN, 11);
				break;
			case 1:
				this.font = new Font("Verdana", Font.PLAIN, 10);
				break;
			case 2:
				this.font = new Font("Tahoma", Font.PLAIN, 11);
				break;
			case 3:
				this.font = new Font("Tahoma", Font.PLAIN, 11);
				break;
			case 4:
				this.font = new Font("Tahoma", Font.PLAIN, 11);
				break;
			case 5:
				this.font = new Font("Tahoma", Font.PLAIN, 11);
				break;
			case 6:
				this.font = new Font("Tahoma", Font.PLAIN, 13);
				break;
			case 7:
				this.font = new Font("Tahoma", Font.PLAIN, 13);
				break;
			default:
				this.font = new Font("Courier", Font.PLAIN, 10);
				break;
		}
	}
	
	public void setParameters(double[] parameters){
		this.parameters = parameters;
	}
	
	/**
	 * Keeps the caller's array itself, so later changes to that array show through here.
	 */
	public void setImagesDimensions(int[] dims){
		this.ima_dims = dims;
	}
	
	public void setLabelColor(Color color){
		this.label_color = color;
	}
	
	public void setBorderOn( BasicBorders.ButtonBorder border){
		this.border_on = border;
	}
	
 	/**
 	 * Stores a one-entry array, so readers of getImagesDimensions must check its length before
 	 * reading a height.
 	 */
 	public void setImagesDimensions(int width){
		this.ima_dims = new int[1];
		this.ima_dims[0] = width;
	}
	
 	public void setImagesDimensions(int width, int height){
		this.ima_dims = new int[2];
		this.ima_dims[0] = width;
		this.ima_dims[1] = height;
	}
	
	/**
	 * True only when both icons are set, which only the icon-pair constructor does.
	 */
	public boolean hasIcons(){
		return ((icon_on != null) && (icon_off != null));
	}
	
	public Font getFont(){
		return font;
	}
	
	public String getBaseName(){
		return baseName;
	}
	
	public Image[] getImages(){
		return images;
	}
	
	public int[] getImagesDimensions(){
		return ima_dims;
	}
	
	public ImageIcon getIconOn(){
		return icon_on;
	}
	
	public ImageIcon getIconOff(){
		return icon_off;
	}
	
	public Color getBackground(){
		return background;
	}
	
	public BasicBorders.ButtonBorder getBorder(){
		return border;
	}
	
	public BasicBorders.ButtonBorder getBorderOn(){
		return border_on;
	}
	
	public Color getLabelColor(){
		return label_color;
	}
	
	public double[] getParameters(){
		return parameters;
	}
}
