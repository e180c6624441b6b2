/*
 * Empty subclass of Screen that adds no fields, methods or behaviour.
 */
package net.welnovel.game.view.base;

import net.welnovel.a.a.screen.Screen;

public class BaseScreen extends Screen{
	
}
