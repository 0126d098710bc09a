// Stand-in for the cocos2d-android engine: an action keeps its arguments and is never played, since nothing renders.
package org.cocos2d.actions.base;

public class CCAction {
	protected final Object[] args;

	protected CCAction(Object... args) {
		this.args = args;
	}
}
