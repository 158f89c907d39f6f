/*
 * Draws a string as a glyph outline, tracing the outline in the outline colour and then filling it
 * with the foreground colour. The simple method keeps whatever stroke the Graphics2D already has.
 * The stroked method installs a BasicStroke of the stored width first and leaves it set on the
 * graphics. font and the colours must be set before either method is called.
 */
package zaltatix.games.worke.view.graphics;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;

public class ALabel {

	public Font font;
	public String text;
	/**
	 * Outline width in pixels, used only by stroked; the default is 1.5.
	 */
	public float stroke;
	public Color outline;
	public Color foreground;
	public Color background;

	public ALabel(String txt) {
		this.text = txt;
		this.stroke = 1.5f;
	}

	public ALabel(String txt, float stroke) {
		this.text = txt;
		this.stroke = stroke;
	}

	public void simple(Graphics2D g2d, int x, int y) {
		FontRenderContext frc = g2d.getFontRenderContext();
		// TextLayout rejects a null font or an empty string, so text must be non-empty and font
		// set first.
		TextLayout textLayout = new TextLayout(text, font, frc);

		AffineTransform transform = AffineTransform.getTranslateInstance(x, y);

		Shape outline = textLayout.getOutline(transform);
		g2d.setColor(this.outline);
		// Drawing before filling lets the fill cover the inner half of the stroke, so only the
		// outer half shows as the border.
		g2d.draw(outline);
		g2d.setColor(foreground);
		g2d.fill(outline);
	}

	public void stroked(Graphics2D g2d, int x, int y) {
		FontRenderContext frc = g2d.getFontRenderContext();
		AttributedString attributedString = new AttributedString(text);
		// Applies the font to the whole string, from index 0 up to text.length().
		attributedString.addAttribute(TextAttribute.FONT, font, 0,
				text.length());
		AttributedCharacterIterator attributedIterator = attributedString
				.getIterator();
		TextLayout textLayout = new TextLayout(attributedIterator, frc);

		AffineTransform transform = AffineTransform.getTranslateInstance(x, y);

		Shape textOutline = textLayout.getOutline(transform);
		g2d.setColor(outline);
		// This stroke stays on g2d after the call returns.
		g2d.setStroke(new BasicStroke(stroke));
		g2d.draw(textOutline);
		g2d.setColor(foreground);
		g2d.fill(textOutline);
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	public void setStroke(float stroke) {
		this.stroke = stroke;
	}

	public void setOutline(Color outline) {
		this.outline = outline;
	}

	public void setForeground(Color foreground) {
		this.foreground = foreground;
	}

	public void setBackground(Color background) {
		this.background = background;
	}

}
