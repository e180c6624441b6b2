/*
 * Ordered list of widgets sharing one owner, drawn in insertion order. Touches go to the children
 * in that order until one accepts, and releaseChildren lets every child fire its click. bounds
 * grows to the union of each added child's bounds and is not shrunk by clearChildren.
 */
package net.welnovel.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Iterator;

import net.welnovel.a.a.state.Resettable;

public class WidgetGroup
{
	/**
	 * Holds Widget items only.
	 */
	protected ArrayList<Widget> children;

	private Rect bounds;

	protected Resettable owner = null;

	public WidgetGroup(final Resettable owner)
	{
		this.owner = owner;
		children = new ArrayList<Widget>();
		bounds = new Rect();
	}

	public void clearChildren()
	{
		children.clear();
	}

	public void drawChildren(final Canvas canvas)
	{
		Widget child;
		final Iterator<Widget> it = children.iterator();
		while (it.hasNext())
		{
			child = it.next();
			child.draw(canvas);
		}
	}

	public void addChild(final Widget button)
	{
		this.children.add(button);
		// The child must already have bounds from init, since they are read here.
		bounds.union(button.getBounds());
	}

	public boolean dispatchTouch(final MotionEvent event)
	{
		boolean result = false;
		Widget child;
		final Iterator<Widget> itr = children.iterator();
		while (itr.hasNext())
		{
			child = itr.next();
			// The first child that accepts ends the loop, so earlier children win where bounds
			// overlap.
			result = child.onTouch(event);
			if (result)
				break;
		}
		return result;
	}

	public void releaseChildren()
	{
		Widget child;
		final Iterator<Widget> itr = children.iterator();
		while (itr.hasNext())
		{
			child = itr.next();
			child.release();
		}
	}
}
