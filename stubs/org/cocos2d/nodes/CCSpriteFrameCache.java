// Stand-in for the cocos2d-android engine: the sprite frames loaded so far, by file name.
package org.cocos2d.nodes;

import java.util.HashMap;

public class CCSpriteFrameCache {
	private static final CCSpriteFrameCache shared = new CCSpriteFrameCache();
	private final HashMap<String, CCSpriteFrame> frames = new HashMap<>();

	public static CCSpriteFrameCache sharedSpriteFrameCache() {
		return shared;
	}

	public CCSpriteFrame spriteFrameByName(String name) {
		return frames.get(name);
	}

	CCSpriteFrame addFrame(String file) {
		return frames.computeIfAbsent(file, f -> new CCSpriteFrame(CCTextureCache.sharedTextureCache().addImage(f)));
	}

	public void removeAllSpriteFrames() {
		frames.clear();
	}
}
