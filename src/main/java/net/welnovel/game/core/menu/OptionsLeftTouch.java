package net.welnovel.game.core.menu;

import android.view.MotionEvent;

import net.welnovel.game.core.GameController;
import net.welnovel.game.core.assets.Sprites;
import net.welnovel.game.sound.SoundManager;
import net.welnovel.game.view.touch.SecondaryTouchView;

/**
 * Music toggle; the flag flips in onTouch and the look updates in onClick; turning music off
 * stops the music that is playing.
 */
class OptionsLeftTouch extends SecondaryTouchView {
	final OptionsMenu menu;
	OptionsLeftTouch(OptionsMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onClick() {
		// Matches the style choice in OptionsMenu so a redraw looks the same.
		int inactive, active;
		if( GameController.isMusicOn() ) {
			inactive = 16;	active = 17;
		} else {
			active = 16; inactive = 17;
			// The music that is playing stops at once.
			SoundManager.stopMusic();
		}
		menu.musicButton.setStyle(Sprites.buttonSheet, inactive, active, false);
	}

	@Override
	public boolean onTouch(MotionEvent e){
		boolean result = super.onTouch(e);
		if( result ) {
			// Flips only when the base class reports a handled touch; every such touch saves the
			// flags.
			GameController.toggleMusic();
		}
		return result;
	}
}
