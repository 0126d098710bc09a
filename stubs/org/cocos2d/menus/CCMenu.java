// Stand-in for the cocos2d-android engine: a menu, a layer that holds its items as children.
package org.cocos2d.menus;

import org.cocos2d.layers.CCLayer;

public class CCMenu extends CCLayer {
	public static CCMenu menu(CCMenuItem... items) {
		CCMenu menu = new CCMenu();
		menu.setIsTouchEnabled(true);
		for (CCMenuItem item : items)
			menu.addChild(item);
		return menu;
	}
}
