package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;

public final class DrawNodeGroup extends DrawNode {
   public final ArrayList children;
   public final Matrix matrix;

   public DrawNodeGroup(ArrayList children, Matrix matrix) {
      super();
      this.children = children;
      this.matrix = matrix;
   }

   @Override
   public final void draw(Matrix parentMatrix, DrawContext drawContext, int drawFilter, Canvas canvas) {
      ArrayList children = this.children;
      int size = children.size();
      Matrix combined = new Matrix(parentMatrix);
      combined.preConcat(this.matrix);

      // Children draw in list order, so later ones paint over earlier ones, and each receives this
      // group's matrix combined with the parent matrix; the size is read once, so children added during the loop are not
      // drawn.
      for (int index = 0; index < size; index++) {
         ((DrawNode)children.get(index)).draw(combined, drawContext, drawFilter, canvas);
      }

   }
}
