// Stand-in for the cocos2d-android engine: repeats an action forever (kept, not played).
package org.cocos2d.actions.base;

public class CCRepeatForever extends CCAction {
	CCRepeatForever(CCAction action) {
		super(action);
	}

	public static CCRepeatForever action(CCAction action) {
		return new CCRepeatForever(action);
	}
}
