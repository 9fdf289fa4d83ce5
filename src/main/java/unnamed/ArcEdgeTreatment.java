/*
 * Draws an edge as two straight segments meeting at a point on the center line, scaled by a radius
 * that the constructor stores 0.001 smaller.
 */
package unnamed;

public final class ArcEdgeTreatment extends JsonBodyConverter {
   public final float radius;

   public ArcEdgeTreatment(float radius) {
      super(0);
      this.radius = radius - 0.001f;
   }

   @Override
   public final void getEdgePath(float length, float center, float interpolation, OutlinePath shapePath) {
      // Half-width and vertical offset both equal r/√2; for r≈10 they are ≈7.07, so the apex lands
      // at y≈-4.14 and both end points at y≈2.93.
      float chordHalfLength = (float) ((Math.sqrt(2.0d) * this.radius) / 2.0d);
      float verticalOffset = (float) Math.sqrt(Math.pow(radius, 2.0d) - Math.pow(chordHalfLength, 2.0d));
      shapePath.reset(center - chordHalfLength, (-((float) ((Math.sqrt(2.0d) * this.radius) - this.radius))) + verticalOffset, 270.0f, 0.0f);
      shapePath.lineTo(center, -((float) ((Math.sqrt(2.0d) * this.radius) - this.radius)));
      shapePath.lineTo(center + chordHalfLength, (-((float) ((Math.sqrt(2.0d) * this.radius) - this.radius))) + verticalOffset);
   }
}
