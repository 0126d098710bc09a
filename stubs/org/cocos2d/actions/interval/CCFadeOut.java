// Stand-in for the cocos2d-android engine: fades a node out (kept, not played).
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;

public class CCFadeOut extends CCAction {
	CCFadeOut(Object... args) {
		super(args);
	}

	public static CCFadeOut action(float duration) {
		return new CCFadeOut(duration);
	}
}
