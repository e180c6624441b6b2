/*
 * Menu-screen button that restarts play: setState(0) resets the play scene and shows it. An
 * analytics event is then sent, built from MenuController entries 11 and 12 and the current level
 * as text.
 */
package net.welnovel.game.board.panel;

import net.welnovel.game.board.BoardController;
import net.welnovel.game.board2.ScoreBoard;
import net.welnovel.game.menu.MenuController;
import net.welnovel.game.services.analytics.Analytics;
import net.welnovel.game.view.touch.PrimaryTouchView;

class MenuAction extends PrimaryTouchView {

        final MenuScreen owner;

        MenuAction(MenuScreen owner) {
            this.owner = owner;
        }

        @Override
        public void onClick() {
            BoardController.setState(0);
            Analytics.sendEvent(MenuController.getCell(11), MenuController.getCell(12)
                    , String.valueOf(ScoreBoard.getLevel()));
        }
    }
