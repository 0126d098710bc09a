// Stand-in for the cocos2d-android engine: one frame of an animation, an image's size.
package org.cocos2d.nodes;

import org.cocos2d.types.CGSize;

public class CCSpriteFrame {
	final CGSize size;

	CCSpriteFrame(CGSize size) {
		this.size = size;
	}
}
