/*
 * Menu-screen button whose click only sets the shared GameView.sceneIndex to 2, leaving board
 * state and scores as they are.
 */
package net.welnovel.game.board.panel;

import net.welnovel.game.GameView;
import net.welnovel.game.view.touch.PrimaryTouchView;

class BoardModeAction extends PrimaryTouchView {

        final MenuScreen owner;

        BoardModeAction(MenuScreen owner) {
            this.owner = owner;
        }

        @Override
        public void onClick() {
            GameView.sceneIndex = 2;
        }
    }
