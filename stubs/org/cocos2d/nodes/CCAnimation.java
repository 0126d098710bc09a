// Stand-in for the cocos2d-android engine: a named list of frames loaded from image files.
package org.cocos2d.nodes;

import java.util.ArrayList;

public class CCAnimation {
	private final String name;
	private final float delay;
	private final ArrayList<CCSpriteFrame> frames = new ArrayList<>();

	private CCAnimation(String name, float delay) {
		this.name = name;
		this.delay = delay;
	}

	public static CCAnimation animation(String name, float delay) {
		return new CCAnimation(name, delay);
	}

	public void addFrame(String file) {
		frames.add(CCSpriteFrameCache.sharedSpriteFrameCache().addFrame(file));
	}

	public ArrayList<CCSpriteFrame> frames() {
		return frames;
	}
}
