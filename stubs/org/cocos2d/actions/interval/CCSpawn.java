// Stand-in for the cocos2d-android engine: runs actions together (kept, not played).
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;

public class CCSpawn extends CCAction {
	CCSpawn(Object... args) {
		super(args);
	}

	public static CCSpawn actions(CCAction... actions) {
		return new CCSpawn((Object[]) actions);
	}
}
