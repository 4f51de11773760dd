// Stand-in for AndEngine's Text: a line of text whose size comes from its font. It draws nothing.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class Text extends Shape {
	private final Font mFont;
	private String mText;

	public Text(final float pX, final float pY, final Font pFont, final String pText, final HorizontalAlign pHorizontalAlign) {
		super(pX, pY, pFont.getStringWidth(pText), pFont.getLineHeight());
		this.mFont = pFont;
		this.mText = pText;
	}

	public String getText() {
		return this.mText;
	}

	protected void updateText(final String pText) {
		this.mText = pText;
		this.setWidth(this.mFont.getStringWidth(pText));
	}
}
