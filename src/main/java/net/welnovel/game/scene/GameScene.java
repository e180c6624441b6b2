package net.welnovel.game.scene;

import net.welnovel.a.a.state.Resettable;

/**
 * Abstract base class for all game scenes.
 */
public abstract class GameScene extends Resettable {
}
