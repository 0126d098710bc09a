// Stand-in for the cocos2d-android engine: a menu item that calls its target's method by name when it is activated.
package org.cocos2d.menus;

import java.lang.reflect.InvocationTargetException;

import org.cocos2d.nodes.CCNode;

public class CCMenuItem extends CCNode {
	protected Object target;
	protected String selector;

	protected CCMenuItem() {
		setAnchorPoint(0.5f, 0.5f);
	}

	/** The engine's way of firing a button: the target's public method selector(Object sender). */
	public void activate() {
		if (target == null)
			return;
		try {
			target.getClass().getMethod(selector, Object.class).invoke(target, this);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("no method " + selector + "(Object)", e);
		}
	}
}
