// Stand-in for the cocos2d-android engine: a button made of images, sized by its normal image; it draws nothing.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCTextureCache;

public class CCMenuItemImage extends CCMenuItem {
	public static CCMenuItemImage item(String normal, String selected) {
		return item(normal, selected, null, null);
	}

	public static CCMenuItemImage item(String normal, String selected, Object target, String selector) {
		return item(normal, selected, normal, target, selector);
	}

	public static CCMenuItemImage item(String normal, String selected, String disabled, Object target, String selector) {
		CCTextureCache cache = CCTextureCache.sharedTextureCache();
		CCMenuItemImage item = new CCMenuItemImage();
		item.setContentSize(cache.addImage(normal));
		cache.addImage(selected);
		cache.addImage(disabled);
		item.target = target;
		item.selector = selector;
		return item;
	}
}
