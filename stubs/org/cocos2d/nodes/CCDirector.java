// Stand-in for the cocos2d-android engine: runs the scenes and drives the scheduler from the main looper; it renders nothing.
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import org.cocos2d.layers.CCScene;

public class CCDirector {
	private static final CCDirector shared = new CCDirector();
	private static final long FRAME_MS = 1000 / 60;

	private Activity activity;
	private CCScene runningScene;
	private Handler handler;
	private long lastTick;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			handler.postDelayed(this, FRAME_MS);
			long now = SystemClock.uptimeMillis();
			float dt = (now - lastTick) / 1000f;
			lastTick = now;
			CCScheduler.shared.tick(dt);
		}
	};

	public static CCDirector sharedDirector() {
		return shared;
	}

	/** Keeps the view's activity and starts the frame loop afresh. */
	public void attachInView(View view) {
		activity = (Activity) view.getContext();
		if (handler != null)
			handler.removeCallbacks(frame);
		handler = new Handler(Looper.getMainLooper());
		lastTick = SystemClock.uptimeMillis();
		handler.postDelayed(frame, FRAME_MS);
	}

	public Activity getActivity() {
		return activity;
	}

	public void runWithScene(CCScene scene) {
		replaceScene(scene);
	}

	/** The scene that is replaced is cleaned up. */
	public void replaceScene(CCScene scene) {
		if (runningScene != null)
			runningScene.cleanup();
		// Takes effect at once, where the engine's director switches to the new scene on its next
		// frame.
		runningScene = scene;
	}

	public CCScene getRunningScene() {
		return runningScene;
	}

	public void end() {
		replaceScene(null);
		CCScheduler.shared.clear();
		if (handler != null)
			handler.removeCallbacks(frame);
	}
}
