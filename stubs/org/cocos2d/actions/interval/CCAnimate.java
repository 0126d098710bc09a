// Stand-in for the cocos2d-android engine: animates a sprite (kept, not played).
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.actions.base.CCAction;

public class CCAnimate extends CCAction {
	CCAnimate(Object... args) {
		super(args);
	}

	public static CCAnimate action(CCAnimation animation) {
		return new CCAnimate(animation);
	}
}
