/*
 * Animates the removal of a matched pair. The route given to setRoute is a list of corner points
 * whose first and last entries are the two cells to clear. onFire records both endpoint colors,
 * clears those cells, and expands the corners into a cell-by-cell path with a sprite frame for
 * each interior cell. draw paints the endpoints and the path while both colors are set. When
 * tryFire's timer runs out, it stops the effect, extends the progress bar and checks for game
 * over; since stop and reset clear the route, setRoute must be called before each fire.
 */
package net.welnovel.game.flow;

import android.graphics.Canvas;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.Iterator;

import net.welnovel.game.GameView;
import net.welnovel.game.board.BoardController;
import net.welnovel.game.board2.Board;
import net.welnovel.game.config.LayoutConfig;
import net.welnovel.game.messaging.MessageSender;
import net.welnovel.game.core.assets.Sprites;
import net.welnovel.game.sound.SoundManager;
import net.welnovel.game.menu.MenuController;
import net.welnovel.game.view.ui.UiScreenInfo;
import net.welnovel.game.services.analytics.Analytics;
import net.welnovel.a.a.sprite.Fade;
import net.welnovel.a.a.effect.Effect;

/** Draws the connecting route between two matched cells and then clears them. */
public class RouteDrawer extends Effect {
   /**
    * This counter is shared across instances and zeroed by every constructor, so onFire sends its
    * analytics event only on the fire that follows the first stop.
    */
   private static int stopCount = 0;
   private ArrayList cells;
   private Fade startTrail;
   private Fade endTrail;
   private Point startPos = new Point();
   private Point endPos = new Point();
   /**
    * Holds the colors of the two endpoints, or -1 when idle; draw paints only while both are zero
    * or more.
    */
   private int[] endpointColors;
   private ArrayList route;
   private MessageSender segmentSprite;
   private MessageSender endpointSprite;
   private Board board;
   /**
    * This array and turnTypes run parallel to cells. Indices 0 and the last stay unset because the
    * endpoints are drawn separately, and both arrays are null when the path has two cells or
    * fewer.
    */
   private Point[] pathPoints;

   private int timer;
   private int[] turnTypes;

   public RouteDrawer(Board board) {
      super(board);
      this.endpointColors = new int[2];
      this.board = board;
      this.cells = new ArrayList();
      stopCount = 0;
      this.startTrail = new Fade();
      this.endTrail = new Fade();
   }

   /**
    * Appends from, then the cells strictly between, then to along from's row. The endpoint checks
    * stop a corner shared by two segments from being added twice.
    */
   private void addHorizontalSegment(Point from, Point to) {
      int y = from.y;
      if(!this.containsPoint(this.cells, from)) {
         this.cells.add(from);
      }

      int min = Math.min(from.x, to.x);
      int max = Math.max(from.x, to.x);

      for(int x = min + 1; x < max; ++x) {
         this.cells.add(new Point(x, y));
      }

      if(!this.containsPoint(this.cells, to)) {
         this.cells.add(to);
      }

   }

   /**
    * Works like addHorizontalSegment, with x held fixed and y stepping instead.
    */
   private void addVerticalSegment(Point from, Point to) {
      int x = from.x;
      if(!this.containsPoint(this.cells, from)) {
         this.cells.add(from);
      }

      int min = Math.min(from.y, to.y);
      int max = Math.max(from.y, to.y);

      for(int y = min + 1; y < max; ++y) {
         this.cells.add(new Point(x, y));
      }

      if(!this.containsPoint(this.cells, to)) {
         this.cells.add(to);
      }

   }

   /**
    * For example, corners (1,1), (1,4), (3,4) give cells (1,1), (1,2), (1,3), (1,4), (2,4), (3,4),
    * with (1,4) added only once.
    */
   private void buildPath(ArrayList corners) {
      this.cells.clear();
      // These arrays are cleared first so that a short path cannot keep the turns of an earlier
      // route.
      this.turnTypes = null;
      this.pathPoints = null;
      Point previous = (Point)corners.get(0);
      int i = 1;

      while(true) {
         if(i >= corners.size()) {
            this.computeTurns(corners);
            return;
         }

         Point current = (Point)corners.get(i);
         // Equal x means a vertical segment; any other pair becomes a horizontal run along the
         // first corner's y.
         if(previous.x == current.x) {
            this.addVerticalSegment(previous, current);
         } else {
            this.addHorizontalSegment(previous, current);
         }

         ++i;
         previous = current;
      }
   }

   private boolean containsPoint(ArrayList points, Point target) {
      Iterator iterator = points.iterator();

      Point point;
      do {
         if(!iterator.hasNext()) {
            return false;
         }

         point = (Point)iterator.next();
      } while(point.x != target.x || point.y != target.y);

      return true;
   }

   private void computeTurns(ArrayList corners) {
      // Two cells or fewer means adjacent endpoints with no interior, so no arrays are built and
      // draw skips the path.
      if(this.cells.size() > 2) {
         this.turnTypes = new int[this.cells.size()];
         this.pathPoints = new Point[this.cells.size()];

         // Straight pieces get frame 11 (vertical) or 10 (horizontal); corners are resolved below.
         for(int i = 1; i < this.turnTypes.length - 1; ++i) {
            Point cell = (Point)this.cells.get(i);
            int x = Board.originX + cell.x * LayoutConfig.cellSize;
            int y = Board.originY + cell.y * LayoutConfig.cellSize;
            this.pathPoints[i] = new Point(x, y);
            if(this.containsPoint(corners, cell)) {
               this.turnTypes[i] = -1;
            } else if(cell.x == ((Point)this.cells.get(i - 1)).x) {
               this.turnTypes[i] = 11;
            } else {
               this.turnTypes[i] = 10;
            }
         }

         // This pass replaces the corners left at -1 by the first pass, and since turnType returns
         // only 6 to 9, no -1 remains. For example, previous (1,3), corner (1,4), next (2,4) gives
         // 7.
         for(int i = 1; i < this.turnTypes.length - 1; ++i) {
            if(this.turnTypes[i] == -1) {
               this.turnTypes[i] = this.turnType((Point)this.cells.get(i - 1), (Point)this.cells.get(i), (Point)this.cells.get(i + 1));
            }
         }

      }
   }

   public void draw(Canvas canvas) {
      if(this.running && this.endpointColors[0] >= 0 && this.endpointColors[1] >= 0) {
         this.segmentSprite.drawAnimation(canvas, 1, this.startTrail, this.startPos.x, this.startPos.y, true);
         this.segmentSprite.drawFrame(canvas, 5, this.startPos.x, this.startPos.y);
         this.endpointSprite.drawFrame(canvas, this.endpointColors[0], this.startPos.x, this.startPos.y);
         this.segmentSprite.drawAnimation(canvas, 1, this.endTrail, this.endPos.x, this.endPos.y, true);
         this.segmentSprite.drawFrame(canvas, 5, this.endPos.x, this.endPos.y);
         this.endpointSprite.drawFrame(canvas, this.endpointColors[1], this.endPos.x, this.endPos.y);
         if(this.turnTypes != null) {
            for(int i = 1; i < this.pathPoints.length - 1; ++i) {
               this.segmentSprite.drawFrame(canvas, this.turnTypes[i], this.pathPoints[i].x, this.pathPoints[i].y);
            }
         }
      }

   }

   @Override
   protected void onFire() {
      // The endpoint colors are saved before the cells are cleared, so draw can still show both
      // pieces.
      Point point = (Point)this.route.get(0);
      this.endpointColors[0] = this.board.getCell(point.x, point.y).getValue();
      this.board.getCell(point.x, point.y).setValue(-1);
      // The pixel position is the origin plus index times cellSize; for example, index 3 with a 40
      // px cell lands 120 px from the origin.
      this.startPos.x = Board.originX + point.x * LayoutConfig.cellSize;
      this.startPos.y = point.y * LayoutConfig.cellSize + Board.originY;
      point = (Point)this.route.get(this.route.size() - 1);
      this.endpointColors[1] = this.board.getCell(point.x, point.y).getValue();
      this.board.getCell(point.x, point.y).setValue(-1);
      this.endPos.x = Board.originX + point.x * LayoutConfig.cellSize;
      this.endPos.y = point.y * LayoutConfig.cellSize + Board.originY;
      this.buildPath(this.route);
      // This sets the lifetime in ticks, which tryFire counts down.
      this.timer = 20;
      SoundManager.playSoundIfEnabled(SoundManager.bellSoundId);
      if(stopCount == 1) {
         Analytics.sendEvent(UiScreenInfo.getDeviceName(), MenuController.getCell(14),
                 GameView.getLoadPercent() + "." + GameView.getFps());
      }

   }

   @Override
   public void reset() {
      super.reset();
      this.segmentSprite = Sprites.routeSprite;
      this.endpointSprite = Sprites.pieceSprite;
      this.endpointColors[0] = -1;
      this.endpointColors[1] = -1;
      this.route = null;
   }

   public void setRoute(ArrayList route) {
      this.route = route;
   }

   @Override
   public void stop() {
      super.stop();
      this.endpointColors[0] = -1;
      this.endpointColors[1] = -1;
      this.route = null;
      this.board.updateFlowDirection();
      stopCount++;
   }

   @Override
   public void tryFire() {
      super.tryFire();
      if(this.running) {
         // Starting from 20, the 21st running tick brings the timer to -1 and ends the effect.
         --this.timer;
         // Stopping first clears the route and colors before the time bonus and game-over check.
         if(this.timer < 0) {
            this.stop();
            BoardController.getPlayScene().getProgressBar().extend();
            this.board.checkGameOver();
         }

      }
   }

   /** Picks the sprite frame for the corner at {@code current}. */
   private int turnType(Point previous, Point current, Point next) {
      // Only the direction into the corner and the side the path leaves on are compared, and 7 is
      // the result when no other branch applies. For example, coming in from a lower x and leaving
      // toward a larger y gives 9.
      int type = 7;
      if(previous.x == current.x) {
         if(previous.y < current.y) {
            if(current.x >= next.x) {
               type = 6;
            }
         } else if(current.x < next.x) {
            type = 8;
         } else {
            type = 9;
         }
      } else if(previous.x < current.x) {
         if(current.y < next.y) {
            type = 9;
         } else {
            type = 6;
         }
      } else if(current.y < next.y) {
         type = 8;
      }

      return type;
   }
}
