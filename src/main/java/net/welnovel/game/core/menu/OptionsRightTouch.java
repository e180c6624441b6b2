/*
 * Flips the effect flag through GameController.toggleSfx, which also saves it, when super.onTouch
 * accepts a touch. onClick reads the flag and restyles menu.sfxButton with the matching 16/17
 * pair.
 */
package net.welnovel.game.core.menu;

import android.view.MotionEvent;

import net.welnovel.game.core.GameController;
import net.welnovel.game.core.assets.Sprites;
import net.welnovel.game.view.touch.PrimaryTouchView;

/**
 * Effect toggle.
 */
class OptionsRightTouch extends PrimaryTouchView {
	final OptionsMenu menu;
	OptionsRightTouch(OptionsMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onClick() {
		int inactive, active;
		if( GameController.isSfxOn() ) {
			inactive = 16;	active = 17;
		} else {
			active = 16; inactive = 17;
		}
		menu.sfxButton.setStyle(Sprites.buttonSheet, inactive, active, false);
	}

	@Override
	public boolean onTouch(MotionEvent e){
		// The flag changes only when the base handler returns true, so touches it rejects leave it
		// alone.
		boolean result = super.onTouch(e);
		if( result ) {
			GameController.toggleSfx();
		}
		return result;
	}
}
