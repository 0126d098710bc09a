// Stand-in for the cocos2d-android engine: its sound engine, which the game only fetches; it plays nothing.
package org.cocos2d.sound;

public class SoundEngine {
	private static final SoundEngine shared = new SoundEngine();

	public static SoundEngine sharedEngine() {
		return shared;
	}
}
