// Stand-in for the cocos2d-android engine: a button that moves through its items each time it is activated.
package org.cocos2d.menus;

public class CCMenuItemToggle extends CCMenuItem {
	private CCMenuItem[] items;
	private int selectedIndex;

	public static CCMenuItemToggle item(Object target, String selector, CCMenuItem... items) {
		CCMenuItemToggle toggle = new CCMenuItemToggle();
		toggle.target = target;
		toggle.selector = selector;
		toggle.items = items;
		return toggle;
	}

	@Override
	public void activate() {
		selectedIndex = (selectedIndex + 1) % items.length;
		super.activate();
	}
}
