// Stand-in for the cocos2d-android engine: a progress bar node that keeps its image size, type and percentage.
package org.cocos2d.actions;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCTextureCache;

public class CCProgressTimer extends CCNode {
	private int type;
	private float percentage;

	public static CCProgressTimer progress(String file) {
		CCProgressTimer timer = new CCProgressTimer();
		timer.setContentSize(CCTextureCache.sharedTextureCache().addImage(file));
		timer.setAnchorPoint(0.5f, 0.5f);
		return timer;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setPercentage(float percentage) {
		this.percentage = percentage;
	}

	public float getPercentage() {
		return percentage;
	}
}
