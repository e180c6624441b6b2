/*
 * Base for animated, touchable buttons. An ACTION_DOWN inside bounds while visible and enabled
 * switches to the activated state and sets the owner's needsUpdate, which blocks touches and style
 * changes on every widget sharing that owner. release fires onClick only once draw has reported
 * the press animation done, then restores the generic state and clears the flag. init must run
 * before draw or onTouch, since it sets painter and bounds.
 */
package net.welnovel.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import net.welnovel.a.a.sprite.Animation;
import net.welnovel.a.a.sprite.Fade;
import net.welnovel.a.a.state.Resettable;
import net.welnovel.a.a.text.TextLayer;

abstract public class Widget
{
	protected Resettable owner;

	protected Rect bounds;

	protected boolean repeatable;

	protected TextLayer label = null;

	protected int genericState;
	protected int activatedState;
	protected int state;
	protected boolean drawn;
	public int x;
	public int y;
	public boolean visible = true;
	public boolean enabled = true;

	private void lockOwner()
	{
		if (owner != null)
			owner.needsUpdate = true;
	}

	private void unlockOwner()
	{
		if (owner != null)
			owner.needsUpdate = false;
	}

	private boolean isOwnerLocked()
	{
		return owner != null ? owner.needsUpdate : false;
	}

	private boolean pressed;

	protected Fade tracker = new Fade();

	public abstract void onClick();

	protected Animation painter;

	protected void setPosition(final int x, final int y, final int align)
	{
		this.x = x;
		this.y = y;
		// Bounds come from frame 0 of the current state, moved to x,y; the align argument is
		// unused.
		bounds = painter.getRect(state, 0);
		bounds.offset(x, y);
	}

	public void draw(final Canvas canvas)
	{
		if (visible)
		{
			// drawn keeps drawAnimation's result for the current state and tracker, and release
			// waits on it.
			drawn = painter.drawAnimation(canvas, state, tracker, x, y, repeatable);
			if (label != null)
				label.draw(canvas);
		}
	}

	public void setLabel(final TextLayer label)
	{
		this.label = label;
	}

	public void init(final Resettable owner, final Animation animation, final int state, final int activated, final boolean repeatable, final int x, final int y, final int align)
	{
		this.owner = owner;
		// The style goes first because setPosition takes bounds from the painter that setStyle
		// assigns.
		setStyle(animation, state, activated, repeatable);
		setPosition(x, y, align);
		pressed = false;
		drawn = false;
	}

	public void setStyle(final Animation animation, final int state, final int activated, final boolean repeatable)
	{
		// While the owner is locked, the change is dropped without notice.
		if (!isOwnerLocked())
		{
			painter = animation;
			genericState = state;
			activatedState = activated;
			this.repeatable = repeatable;
			this.state = genericState;
		}
	}

	public boolean onTouch(final MotionEvent event)
	{
		if (!isOwnerLocked())
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				final int tx = (int) event.getX();
				final int ty = (int) event.getY();
				final boolean enable = visible & enabled;
				if (bounds.contains(tx, ty) & enable)
				{
					state = activatedState;
					tracker.reset();
					drawn = false;
					pressed = true;
					lockOwner();
					return true;
				}
			}
		return false;
	}

	public Rect getBounds()
	{
		return bounds;
	}

	public void release()
	{
		// Until the press animation has been drawn through, release does nothing and the widget
		// stays pressed, so it must be called again later for the click to fire.
		if (pressed & drawn)
		{
			pressed = false;
			state = genericState;
			tracker.reset();
			unlockOwner();
			onClick();
		}
	}
}
