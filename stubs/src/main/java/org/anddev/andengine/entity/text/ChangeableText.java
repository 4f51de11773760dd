// Stand-in for AndEngine's ChangeableText: a Text that can be set again.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class ChangeableText extends Text {
	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText, final int pCharactersMaximum) {
		super(pX, pY, pFont, pText, HorizontalAlign.CENTER);
	}

	public void setText(final String pText) {
		this.updateText(pText);
	}
}
