package net.welnovel.game.view.touch;

import android.view.MotionEvent;

import net.welnovel.game.sound.SoundManager;
import net.welnovel.ui.Widget;

/**
 * Widget that plays the browse sound, even when muted, whenever it handles a touch.
 */
public abstract class SecondaryTouchView extends Widget {

	/**
	 * Unlike the primary variant, this plays the browse sound whether effects are on or off. It
	 * returns the base result unchanged.
	 */
	@Override
	public boolean onTouch(MotionEvent event) {
		boolean isTouched = super.onTouch(event);
		if(isTouched){
			SoundManager.playSound(SoundManager.browseSoundId);
		}
		return isTouched;
	}

}
