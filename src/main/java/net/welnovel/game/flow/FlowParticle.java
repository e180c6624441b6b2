/*
 * Carries one tile's color from its source cell to its target in fixed pixel steps, then writes
 * the color into the target on arrival.
 */
package net.welnovel.game.flow;

import net.welnovel.game.config.LayoutConfig;
import net.welnovel.game.board2.Cell;

class FlowParticle {
   public int color;
   private int direction;
   final FlowEmitter owner;
   /**
    * Both coordinates start at the source cell's top-left corner, and the direction decides which
    * of the two changes.
    */
   public int pixelX;
   public int pixelY;
   private Cell target;

   public FlowParticle(FlowEmitter owner, Cell source, Cell target, int direction) {
      this.owner = owner;
      this.direction = direction;
      this.color = source.getValue();
      this.pixelX = source.left;
      this.pixelY = source.top;
      this.target = target;
   }

   /** Moves a third of a cell toward the target. */
   public void advance() {
      // The step is cellSize / 3 rounded down, for example 16 px for a 50 px cell, so the last
      // step can pass the target. reachedTarget therefore uses <= or >= rather than equality. An
      // unknown direction leaves the particle still.
      switch(this.direction) {
      case 16:
         this.pixelY -= LayoutConfig.cellSize / 3;
         return;
      case 256:
         this.pixelX += LayoutConfig.cellSize / 3;
         return;
      case 4096:
         this.pixelY += LayoutConfig.cellSize / 3;
         return;
      case 65536:
         this.pixelX -= LayoutConfig.cellSize / 3;
         return;
      default:
      }
   }

   public Cell getTarget() {
      return this.target;
   }

   /** Returns true and hands the color to the target once it has been reached. */
   public boolean reachedTarget() {
      boolean reached = false;
      // Case 16 has no return of its own and falls into default, which returns the flag set above.
      // The other cases return true on arrival and false otherwise, and so does an unknown
      // direction.
      switch(this.direction) {
      case 16:
         if(this.pixelY <= this.target.top) {
            reached = true;
            this.target.setValue(this.color);
         }
      default:
         return reached;
      case 256:
         if(this.pixelX >= this.target.left) {
            this.target.setValue(this.color);
            return true;
         }
         break;
      case 4096:
         if(this.pixelY >= this.target.top) {
            this.target.setValue(this.color);
            return true;
         }
         break;
      case 65536:
         if(this.pixelX <= this.target.left) {
            this.target.setValue(this.color);
            return true;
         }
      }

      return false;
   }
}
