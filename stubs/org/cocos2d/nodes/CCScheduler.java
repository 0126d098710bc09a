// Stand-in for the cocos2d-android engine: the timers that call nodes' methods by name as the director's clock advances.
package org.cocos2d.nodes;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashSet;

class CCScheduler {
	static final CCScheduler shared = new CCScheduler();

	private static class Timer {
		CCNode target;
		String selector;
		float interval;
		float elapsed;
	}

	private final ArrayList<Timer> timers = new ArrayList<>();
	private final HashSet<CCNode> paused = new HashSet<>();

	private Timer find(CCNode target, String selector) {
		for (Timer t : timers)
			if (t.target == target && t.selector.equals(selector))
				return t;
		return null;
	}

	/** A selector that is scheduled already keeps its timer and takes the new interval. */
	void schedule(CCNode target, String selector, float interval) {
		Timer t = find(target, selector);
		if (t == null) {
			t = new Timer();
			t.target = target;
			t.selector = selector;
			timers.add(t);
		}
		t.interval = interval;
	}

	void unschedule(CCNode target, String selector) {
		timers.remove(find(target, selector));
	}

	void unscheduleAll(CCNode target) {
		timers.removeIf(t -> t.target == target);
		paused.remove(target);
	}

	void pause(CCNode target, boolean pause) {
		if (pause)
			paused.add(target);
		else
			paused.remove(target);
	}

	/** Timers that a call adds or removes take effect at once: each timer is checked before it fires. */
	void tick(float dt) {
		for (Timer t : new ArrayList<>(timers)) {
			if (!timers.contains(t) || paused.contains(t.target) || !t.target.isRunning())
				continue;
			t.elapsed += dt;
			if (t.elapsed < t.interval)
				continue;
			float elapsed = t.elapsed;
			t.elapsed = 0;
			try {
				t.target.getClass().getMethod(t.selector, float.class).invoke(t.target, elapsed);
			} catch (InvocationTargetException e) {
				throw new RuntimeException(e.getCause());
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("no method " + t.selector + "(float)", e);
			}
		}
	}

	void clear() {
		timers.clear();
		paused.clear();
	}
}
