/*
 * Compacts tiles toward one side of the board and animates each moved tile as a particle sliding
 * into its new cell. onFire first scans for gaps and reassigns values on the board right away, so
 * later scans see the result. It then blanks every target until its particle arrives. tryFire
 * advances particles, retires the ones that have landed, and stops the effect once none remain;
 * draw paints each particle between cells. The sprites are assigned only in reset, so reset must
 * run before the first draw.
 */
package net.welnovel.game.flow;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.Iterator;

import net.welnovel.game.board2.Board;
import net.welnovel.game.board2.Cell;
import net.welnovel.game.messaging.MessageSender;
import net.welnovel.game.core.assets.Sprites;
import net.welnovel.a.a.effect.Effect;

/** Slides the remaining tiles into empty cells in the configured direction. */
public class FlowEmitter extends Effect {
   /**
    * The direction code is copied into every particle spawned afterwards and starts at 4096;
    * onFire and FlowParticle handle only 16, 256, 4096 and 65536, and any other value moves
    * nothing.
    */
   private int direction;
   private MessageSender baseSprite;
   private MessageSender pieceSprite;
   /**
    * Holds the particles still in flight; onFire adds to it and tryFire removes each one as it
    * reaches its cell.
    */
   private ArrayList particles;
   private Board board;

   public FlowEmitter(Board board) {
      super(board);
      this.direction = 4096;
      this.board = board;
      this.particles = new ArrayList();
   }

   /**
    * The particle reads the source's color before the source is cleared. Moving the value at once
    * makes the rest of the scan treat the source as a gap and the target as filled.
    */
   private void spawnParticle(Cell source, Cell target) {
      FlowParticle particle = new FlowParticle(this, source, target, this.direction);
      this.particles.add(particle);
      source.setValue(-1);
      target.setValue(particle.color);
      target.setSelected(false);
   }

   public void draw(Canvas canvas) {
      if(this.running) {
         Iterator iterator = this.particles.iterator();

         while(iterator.hasNext()) {
            FlowParticle particle = (FlowParticle)iterator.next();
            // The tile's value doubles as the frame index of the piece sprite, which is drawn over
            // frame 0 of the base sprite.
            this.baseSprite.drawFrame(canvas, 0, particle.pixelX, particle.pixelY);
            this.pieceSprite.drawFrame(canvas, particle.color, particle.pixelX, particle.pixelY);
         }

      }
   }

   @Override
   protected void onFire() {
      int i;
      int j;
      // For each empty cell, pull in the nearest tile from the opposite side of the direction.
      switch(this.direction) {
      // With 16, each gap takes the first tile found at a higher second index, and border indices
      // are never touched. For example, inner values 3, -1, -1, 5 become 3, 5, -1, -1: once 5
      // fills the first gap, its old spot becomes a gap with nothing beyond it.
      case 16:
         for(i = 1; i < Board.rowCount - 1; ++i) {
            for(j = 1; j < Board.columnCount - 1; ++j) {
               if(this.board.getCell(i, j).getValue() == -1) {
                  for(int k = j + 1; k < Board.columnCount - 1; ++k) {
                     if(this.board.getCell(i, k).getValue() > -1) {
                        this.spawnParticle(this.board.getCell(i, k), this.board.getCell(i, j));
                        break;
                     }
                  }
               }
            }
         }
         break;
      // With 256, each line is scanned along the first index from its high end, and gaps pull the
      // nearest tile from a lower index, so tiles pack toward high first indices.
      case 256:
         for(i = 1; i < Board.columnCount - 1; ++i) {
            for(j = Board.rowCount - 2; j > 0; --j) {
               if(this.board.getCell(j, i).getValue() == -1) {
                  for(int k = j - 1; k > 0; --k) {
                     if(this.board.getCell(k, i).getValue() > -1) {
                        this.spawnParticle(this.board.getCell(k, i), this.board.getCell(j, i));
                        break;
                     }
                  }
               }
            }
         }
         break;
      // 4096 mirrors 16: tiles pack toward high second indices and are pulled from lower ones.
      case 4096:
         for(i = 1; i < Board.rowCount - 1; ++i) {
            for(j = Board.columnCount - 2; j > 0; --j) {
               if(this.board.getCell(i, j).getValue() == -1) {
                  for(int k = j - 1; k > 0; --k) {
                     if(this.board.getCell(i, k).getValue() > -1) {
                        this.spawnParticle(this.board.getCell(i, k), this.board.getCell(i, j));
                        break;
                     }
                  }
               }
            }
         }
         break;
      // 65536 mirrors 256: tiles pack toward low first indices.
      case 65536:
         for(i = 1; i < Board.columnCount - 1; ++i) {
            for(j = 1; j < Board.rowCount - 1; ++j) {
               if(this.board.getCell(j, i).getValue() == -1) {
                  for(int k = j + 1; k < Board.rowCount - 1; ++k) {
                     if(this.board.getCell(k, i).getValue() > -1) {
                        this.spawnParticle(this.board.getCell(k, i), this.board.getCell(j, i));
                        break;
                     }
                  }
               }
            }
         }
      }

      // Targets stay empty until their particle arrives.
      Iterator iterator = this.particles.iterator();

      // This loop runs only after all scanning, so the scans above still count each target as
      // filled.
      while(iterator.hasNext()) {
         FlowParticle particle = (FlowParticle)iterator.next();
         particle.getTarget().setValue(-1);
      }

   }

   @Override
   public void reset() {
      super.reset();
      this.baseSprite = Sprites.routeSprite;
      this.pieceSprite = Sprites.pieceSprite;
   }

   /**
    * The new direction applies from the next onFire, because particles already spawned keep their
    * own copy.
    */
   public void setDirection(int direction) {
      this.direction = direction;
   }

   @Override
   public void tryFire() {
      super.tryFire();
      if(this.running) {
         Iterator iterator = this.particles.iterator();

         while(iterator.hasNext()) {
            FlowParticle particle = (FlowParticle)iterator.next();
            // Each tick moves every particle a third of a cell, so a tile travelling two cells
            // needs about six ticks.
            particle.advance();
         }

         // Removing from the end keeps the indices of entries not yet checked stable.
         for(int i = this.particles.size() - 1; i >= 0; --i) {
            if(((FlowParticle)this.particles.get(i)).reachedTarget()) {
               this.particles.remove(i);
            }
         }

         // An effect whose onFire moved nothing also ends here, since its list is empty.
         if(this.particles.isEmpty()) {
            this.stop();
         }

      }
   }
}
