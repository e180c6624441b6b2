/*
 * Result-panel button that completes the level with the panel's star count, returns to a freshly
 * reset play scene and logs an event with the level read afterwards.
 */
package net.welnovel.game.board.panel;

import net.welnovel.game.board.BoardController;
import net.welnovel.game.board2.ScoreBoard;
import net.welnovel.game.menu.MenuController;
import net.welnovel.game.services.analytics.Analytics;
import net.welnovel.game.view.touch.PrimaryTouchView;

class NextLevelAction extends PrimaryTouchView {

        final ResultPanel owner;

        NextLevelAction(ResultPanel owner) {
            this.owner = owner;
        }

        /**
         * Records the stars before the state change and before reading the level for the
         * event.
         */
        @Override
        public void onClick() {
            // stars is read from the owning panel, which setStars has already clamped to 0..2.
            ScoreBoard.completeLevel(owner.stars);
            BoardController.setState(0);
            Analytics.sendEvent(MenuController.getCell(10), MenuController.getCell(13)
                    , String.valueOf(ScoreBoard.getLevel()));
        }
    }
