// Stand-in for the cocos2d-android engine: a layer, a node that keeps whether it takes touches.
package org.cocos2d.layers;

import org.cocos2d.nodes.CCNode;

public class CCLayer extends CCNode {
	private boolean touchEnabled;

	/**
	 * Only keeps the flag; the engine's layer also joins or leaves the touch dispatcher when it is
	 * running.
	 */
	public void setIsTouchEnabled(boolean enabled) {
		touchEnabled = enabled;
	}
}
