// Stand-in for the cocos2d-android engine: blinks a node (kept, not played).
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;

public class CCBlink extends CCAction {
	CCBlink(Object... args) {
		super(args);
	}

	public static CCBlink action(float duration, int blinks) {
		return new CCBlink(duration, blinks);
	}
}
