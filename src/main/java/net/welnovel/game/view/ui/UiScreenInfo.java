/*
 * An empty subclass of ScreenInfo that inherits everything and adds no members.
 */
package net.welnovel.game.view.ui;

import net.welnovel.screen.ScreenInfo;

public class UiScreenInfo extends ScreenInfo {
}
