/*
 * Removes a pair of cells chosen by BoardSolver.findFallbackHint and plays a fade at each cell's
 * former position. onFire clears both cells and restarts the fades. draw advances the fades and
 * records when the end fade reports done. tryFire then stops the effect, and stop asks the board
 * to update its flow direction.
 */
package net.welnovel.game.flow;

import android.graphics.Canvas;
import android.graphics.Point;

import java.util.ArrayList;

import net.welnovel.game.board.BoardSolver;
import net.welnovel.game.board2.Board;
import net.welnovel.game.board2.Cell;
import net.welnovel.a.a.sprite.Fade;
import net.welnovel.a.a.effect.Effect;
import net.welnovel.game.messaging.MessageSender;
import net.welnovel.game.core.assets.Sprites;
import net.welnovel.game.sound.SoundManager;

/** Clears a hinted pair of cells and plays a fade animation on both. */
public class PathConnector extends Effect {
   private Fade startTrail;
   private Fade endTrail;
   private Point startPoint;
   private Point endPoint;
   private Board board;
   /**
    * This flag takes the end trail's draw result; draw stops painting once it is true, and tryFire
    * uses it to stop the effect.
    */
   private boolean finished;
   /**
    * The renderer is assigned only in reset, so reset must run before the first draw.
    */
   private MessageSender renderer;

   public PathConnector(Board board) {
      super(board);
      this.board = board;
      this.startTrail = new Fade();
      this.endTrail = new Fade();
   }

   public void draw(Canvas canvas) {
      if(this.running && !this.finished) {
         this.renderer.drawAnimation(canvas, 0, this.startTrail, this.startPoint.x, this.startPoint.y, false);
         // Only the end trail decides completion; the start trail's result is discarded.
         this.finished = this.renderer.drawAnimation(canvas, 0, this.endTrail, this.endPoint.x, this.endPoint.y, false);
      }

   }

   @Override
   protected void onFire() {
      ArrayList hint = BoardSolver.findFallbackHint(this.board.getValues());
      // With no hint, nothing is cleared and the effect ends at once.
      if(hint == null) {
         this.stop();
      } else {
         // Only the first two hint points are used. Each is an x, y pair passed to getCell, and
         // the cell's top-left pixel is saved before its value is cleared.
         Cell cell = this.board.getCell(((Point)hint.get(0)).x, ((Point)hint.get(0)).y);
         this.startPoint = new Point(cell.left, cell.top);
         cell.setValue(-1);
         cell = this.board.getCell(((Point)hint.get(1)).x, ((Point)hint.get(1)).y);
         this.endPoint = new Point(cell.left, cell.top);
         cell.setValue(-1);
         this.finished = false;
         this.startTrail.reset();
         this.endTrail.reset();
         SoundManager.playSoundIfEnabled(SoundManager.bellSoundId);
      }
   }

   @Override
   public void reset() {
      super.reset();
      this.renderer = Sprites.trailSprite;
   }

   @Override
   public void stop() {
      super.stop();
      // Every stop, including the early one with no hint, refreshes the board's flow direction.
      this.board.updateFlowDirection();
   }

   @Override
   public void tryFire() {
      super.tryFire();
      if(this.running && this.finished) {
         this.stop();
      }

   }
}
