// Stand-in for the cocos2d-android engine: fades a node in (kept, not played).
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;

public class CCFadeIn extends CCAction {
	CCFadeIn(Object... args) {
		super(args);
	}

	public static CCFadeIn action(float duration) {
		return new CCFadeIn(duration);
	}
}
