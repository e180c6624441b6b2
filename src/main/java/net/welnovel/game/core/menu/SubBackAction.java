/*
 * Back button action for SubMenu: a click sets the scene index to 8, the same as BackAction.
 */
package net.welnovel.game.core.menu;

import net.welnovel.game.GameView;
import net.welnovel.game.view.touch.PrimaryTouchView;

class SubBackAction extends PrimaryTouchView {
	final SubMenu menu;
	SubBackAction(SubMenu menu) {
		this.menu = menu;
	}
	@Override
	public void onClick() {
		GameView.sceneIndex = 8;
	}
}
