// Stand-in for the cocos2d-android engine: moves a node (kept, not played).
package org.cocos2d.actions.interval;

import org.cocos2d.types.CGPoint;
import org.cocos2d.actions.base.CCAction;

public class CCMoveBy extends CCAction {
	CCMoveBy(Object... args) {
		super(args);
	}

	public static CCMoveBy action(float duration, CGPoint delta) {
		return new CCMoveBy(duration, delta);
	}
}
