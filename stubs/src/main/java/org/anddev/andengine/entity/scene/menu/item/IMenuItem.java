// Stand-in for AndEngine's IMenuItem: a shape in a menu with an id.
package org.anddev.andengine.entity.scene.menu.item;

import org.anddev.andengine.entity.shape.IShape;

public interface IMenuItem extends IShape {
	public int getID();
}
