// Stand-in for the cocos2d-android engine: keeps each node's actions; nothing plays them, since nothing renders.
package org.cocos2d.actions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCActionManager {
	private static final CCActionManager shared = new CCActionManager();
	private final HashMap<CCNode, List<CCAction>> actions = new HashMap<>();

	public static CCActionManager sharedManager() {
		return shared;
	}

	public void addAction(CCAction action, CCNode target) {
		actions.computeIfAbsent(target, t -> new ArrayList<>()).add(action);
	}

	public void removeAllActions(CCNode target) {
		actions.remove(target);
	}

	public void removeAllActions() {
		actions.clear();
	}
}
