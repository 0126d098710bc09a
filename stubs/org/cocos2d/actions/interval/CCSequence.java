// Stand-in for the cocos2d-android engine: runs actions one after another (kept, not played).
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;

public class CCSequence extends CCAction {
	CCSequence(Object... args) {
		super(args);
	}

	public static CCSequence actions(CCAction... actions) {
		return new CCSequence((Object[]) actions);
	}
}
