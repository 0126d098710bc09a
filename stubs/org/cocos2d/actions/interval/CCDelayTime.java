// Stand-in for the cocos2d-android engine: waits (kept, not played).
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;

public class CCDelayTime extends CCAction {
	CCDelayTime(Object... args) {
		super(args);
	}

	public static CCDelayTime action(float duration) {
		return new CCDelayTime(duration);
	}
}
