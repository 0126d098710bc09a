package com.quarelin.BabyBurgersMania;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start: Robolectric hosts the game. Launches BurgerActivity, runs the main looper for
 * -Dseconds (5 by default) and prints each layer of the running scene and the text of its labels.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	@Test
	public void play() {
		// One hour of media: Robolectric's player doubles its events at each turn of a looping sound.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		Robolectric.buildActivity(BurgerActivity.class).setup();
		// Long.getLong reads the system property "seconds", falling back to 5.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.getLong("seconds", 5)));
		print(CCDirector.sharedDirector().getRunningScene(), "");
	}

	void print(CCNode node, String indent) {
		// Menus are layers too, but they get no heading; their children are still printed.
		if (node instanceof CCLayer && !(node instanceof CCMenu)) {
			System.out.println(indent + node.getClass().getSimpleName());
			indent += "  ";
		} else if (node instanceof CCLabel) {
			System.out.println(indent + "\"" + ((CCLabel) node).getString() + "\"");
		}
		for (CCNode child : node.getChildren())
			if (child.getVisible())
				print(child, indent);
	}
}
