// Stand-in for the cocos2d-android engine: scales a node (kept, not played).
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;

public class CCScaleBy extends CCAction {
	CCScaleBy(Object... args) {
		super(args);
	}

	public static CCScaleBy action(float duration, float scaleX, float scaleY) {
		return new CCScaleBy(duration, scaleX, scaleY);
	}
}
