package net.welnovel.game.scene;

import net.welnovel.game.GameView;
import net.welnovel.game.view.touch.PrimaryTouchView;

/**
 * Back button for the play scene — switches the game view to scene 6 when tapped.
 */
class BackButtonListener extends PrimaryTouchView {
    final PlayScene owner;

    BackButtonListener(PlayScene playScene) {
        owner = playScene;
    }

    /**
     * Only the scene index changes; the scene switch itself happens wherever sceneIndex is read.
     */
    @Override
    public void onClick() {
        GameView.sceneIndex = 6;
    }
}
