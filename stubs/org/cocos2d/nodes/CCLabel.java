// Stand-in for the cocos2d-android engine: a text label that keeps its text, font, size, colour and opacity; it draws nothing.
package org.cocos2d.nodes;

import org.cocos2d.types.ccColor3B;

public class CCLabel extends CCSprite {
	private String text;
	private String font;
	private float fontSize;
	private ccColor3B color = ccColor3B.ccc3(255, 255, 255);
	private int opacity = 255;

	public static CCLabel makeLabel(String text, String font, float fontSize) {
		CCLabel label = new CCLabel();
		label.text = text;
		label.font = font;
		label.fontSize = fontSize;
		return label;
	}

	public void setString(String text) {
		this.text = text;
	}

	public String getString() {
		return text;
	}

	public void setColor(ccColor3B color) {
		this.color = color;
	}

	public void setOpacity(int opacity) {
		this.opacity = opacity;
	}
}
