package net.welnovel.game.view.touch;

import android.view.MotionEvent;

import net.welnovel.game.sound.SoundManager;
import net.welnovel.ui.Widget;

/**
 * Widget that plays the browse sound whenever it handles a touch.
 */
public abstract class PrimaryTouchView extends Widget {

	/**
	 * Only touches the base widget reports as handled play the sound. The handled flag is returned
	 * unchanged, so event dispatch is the same as in the base class.
	 */
	@Override
	public boolean onTouch(MotionEvent event) {
		boolean isTouched = super.onTouch(event);
		if(isTouched){
			SoundManager.playSoundIfEnabled(SoundManager.browseSoundId);
		}
		return isTouched;
	}

}
