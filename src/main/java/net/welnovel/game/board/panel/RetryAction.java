package net.welnovel.game.board.panel;

import net.welnovel.game.board.BoardController;
import net.welnovel.game.board2.ScoreBoard;
import net.welnovel.game.menu.MenuController;
import net.welnovel.game.services.analytics.Analytics;
import net.welnovel.game.view.touch.PrimaryTouchView;

class RetryAction extends PrimaryTouchView {

        final ResultPanel owner;

        RetryAction(ResultPanel owner) {
            this.owner = owner;
        }

        /**
         * Goes back to the first screen and logs the retry together with the current level.
         */
        @Override
        public void onClick() {
            BoardController.setState(0);
            Analytics.sendEvent(MenuController.getCell(10), MenuController.getCell(12)
                    , String.valueOf(ScoreBoard.getLevel()));
        }
    }
