// Stand-in for the cocos2d-android engine: a node of the scene tree, with its timers and actions; it draws nothing.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.actions.CCActionManager;
import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class CCNode {
	private CCNode parent;
	private final ArrayList<CCNode> children = new ArrayList<>();
	private int zOrder;
	private int tag;
	private CGPoint position = CGPoint.ccp(0, 0);
	private CGPoint anchorPoint = CGPoint.ccp(0, 0);
	private CGSize contentSize = CGSize.make(0, 0);
	private float scaleX = 1, scaleY = 1;
	private boolean visible = true;

	public void addChild(CCNode child) {
		addChild(child, 0);
	}

	/** Children stay sorted by z order; a child joins the end of those with its z. */
	public void addChild(CCNode child, int z) {
		child.parent = this;
		child.zOrder = z;
		int i = 0;
		while (i < children.size() && children.get(i).zOrder <= z)
			i++;
		children.add(i, child);
	}

	public void removeChild(CCNode child, boolean cleanup) {
		if (children.remove(child)) {
			child.parent = null;
			if (cleanup)
				child.cleanup();
		}
	}

	public void removeFromParentAndCleanup(boolean cleanup) {
		if (parent != null)
			parent.removeChild(this, cleanup);
	}

	public void reorderChild(CCNode child, int z) {
		children.remove(child);
		addChild(child, z);
	}

	public List<CCNode> getChildren() {
		return children;
	}

	public CCNode getParent() {
		return parent;
	}

	/** Drops the timers and actions of this node and of its children. */
	public void cleanup() {
		stopAllActions();
		CCScheduler.shared.unscheduleAll(this);
		for (CCNode child : children)
			child.cleanup();
	}

	/** In the running scene, where the engine runs a node's timers. */
	boolean isRunning() {
		CCNode root = this;
		while (root.parent != null)
			root = root.parent;
		return root == CCDirector.sharedDirector().getRunningScene();
	}

	public void schedule(String selector) {
		schedule(selector, 0);
	}

	/** Calls this node's public method selector(float dt) once each interval. */
	public void schedule(String selector, float interval) {
		CCScheduler.shared.schedule(this, selector, interval);
	}

	public void unschedule(String selector) {
		CCScheduler.shared.unschedule(this, selector);
	}

	public void pauseSchedulerAndActions() {
		CCScheduler.shared.pause(this, true);
	}

	public void resumeSchedulerAndActions() {
		CCScheduler.shared.pause(this, false);
	}

	public void runAction(CCAction action) {
		CCActionManager.sharedManager().addAction(action, this);
	}

	public void stopAllActions() {
		CCActionManager.sharedManager().removeAllActions(this);
	}

	public void setPosition(float x, float y) {
		position = CGPoint.ccp(x, y);
	}

	public void setPosition(CGPoint point) {
		setPosition(point.x, point.y);
	}

	public CGPoint getPosition() {
		return position;
	}

	public void setAnchorPoint(float x, float y) {
		anchorPoint = CGPoint.ccp(x, y);
	}

	public void setAnchorPoint(CGPoint point) {
		setAnchorPoint(point.x, point.y);
	}

	public void setContentSize(CGSize size) {
		contentSize = size;
	}

	public void setScale(float scale) {
		scaleX = scaleY = scale;
	}

	public void setScaleX(float scale) {
		scaleX = scale;
	}

	public void setScaleY(float scale) {
		scaleY = scale;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean getVisible() {
		return visible;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public int getTag() {
		return tag;
	}

	/** The box in the parent's space, from position, anchor point, content size and scale. */
	public CGRect getBoundingBox() {
		float width = contentSize.width * scaleX;
		float height = contentSize.height * scaleY;
		return CGRect.make(position.x - anchorPoint.x * width, position.y - anchorPoint.y * height, width, height);
	}
}
