// Stand-in for AndEngine's MenuScene: a touch goes to its modal child scene if it has one,
// otherwise a touch down on the topmost visible item under it is a click on that item.
package org.anddev.andengine.entity.scene.menu;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.input.touch.TouchEvent;

public class MenuScene extends CameraScene implements Scene.IOnSceneTouchListener {
	private final ArrayList<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;

	public MenuScene(final Camera pCamera) {
		super(1, pCamera);
		this.setOnSceneTouchListener(this);
	}

	public void addMenuItem(final IMenuItem pMenuItem) {
		this.mMenuItems.add(pMenuItem);
		this.getTopLayer().addEntity(pMenuItem);
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
		this.mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
		// This stub clicks on touch down and keeps no selected item, while AndEngine's menu scene
		// selects an item on touch down and calls the listener on touch up.
		if(pSceneTouchEvent.getAction() != TouchEvent.ACTION_DOWN || this.mOnMenuItemClickListener == null) {
			return false;
		}
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		for(int i = this.mMenuItems.size() - 1; i >= 0; i--) {
			final IMenuItem menuItem = this.mMenuItems.get(i);
			if(menuItem.isVisible() && x >= menuItem.getX() && x < menuItem.getX() + menuItem.getWidth()
					&& y >= menuItem.getY() && y < menuItem.getY() + menuItem.getHeight()) {
				return this.mOnMenuItemClickListener.onMenuItemClicked(this, menuItem, x - menuItem.getX(), y - menuItem.getY());
			}
		}
		return false;
	}

	public interface IOnMenuItemClickListener {
		public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY);
	}
}
