// Stand-in for the cocos2d-android engine: a sprite, sized by its image; it draws nothing.
package org.cocos2d.nodes;

public class CCSprite extends CCNode {
	public CCSprite() {
		setAnchorPoint(0.5f, 0.5f);
	}

	public static CCSprite sprite(String file) {
		CCSprite sprite = new CCSprite();
		sprite.setContentSize(CCTextureCache.sharedTextureCache().addImage(file));
		return sprite;
	}
}
