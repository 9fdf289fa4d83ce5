/*
 * CAM16 viewing conditions for one fixed environment, computed once at class load into DEFAULT.
 * The white point, the background luminance and the conversion matrix come from ViewModelCreator.
 * The stored factors are the white point's chromatic adaptation (rgbD), the luminance adaptation
 * fl and its fourth root, the background ratio n with its z and nbb terms, and the white's
 * achromatic response aw. The constructor keeps the rgbD array as given, without copying it.
 */
package unnamed;

public final class ViewingConditions 
{
  public final float aw;
  public final float c;
  public final float fLRoot;
  public final float fl;
  public final float n;
  public final float nbb;
  public final float nc;
  public final float[] rgbD;
  public final float z;
  public final float ncb;
	
  public ViewingConditions(final float n, final float aw, final float nbb, final float ncb, final float c, final float nc, final float[] rgbD, final float fl, final float fLRoot, final float z)
  {
	 this.n = n;
	 this.aw = aw;
	 this.nbb = nbb;
	 this.ncb = ncb;
	 this.c = c;
	 this.nc = nc;
	 this.rgbD = rgbD;
	 this.fl = fl;
	 this.fLRoot = fLRoot;
	 this.z = z;
  }
  
  public static final ViewingConditions DEFAULT;

  static 
  {
	  final float[] whitePoint = ViewModelCreator.whitePoint;
	  // The adapting luminance is scaled from ViewModelCreator's background luminance; backgroundY
	  // is read again for n below.
	  final float adaptingLuminance = (float)(ViewModelCreator.backgroundY() * 63.66197723675813D / 100.0D);
	  final float[][] matrix = ViewModelCreator.rgbMatrix;

	  // White point in the RGB space of the matrix.
	  final float wx = whitePoint[0];
	  final float wy = whitePoint[1];
	  final float wz = whitePoint[2];
	  final float[] row0 = matrix[0];
	  // Each channel of the white point is the dot product of one matrix row with its X, Y and Z.
	  final float rW = row0[2] * wz + (row0[1] * wy + row0[0] * wx);
	  final float[] row1 = matrix[1];
	  final float gW = row1[2] * wz + (row1[1] * wy + row1[0] * wx);
	  final float[] row2 = matrix[2];
	  final float bW = wz * row2[2] + (wy * row2[1] + wx * row2[0]);

	  // Degree of adaptation, clamped to [0, 1].
	  float degree = (1.0F - (float)Math.exp((-adaptingLuminance - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
	  final double degreeValue = degree;
	  // The clamp tests the value as a double; large luminances push the degree toward 1 and very
	  // low ones push it lower.
	  if (degreeValue > 1.0D) {
		  degree = 1.0F;
	  } else if (degreeValue < 0.0D) {
		  degree = 0.0F;
	  }

	  // At degree 1 each channel is scaled so the white reaches 100; for example, rW 95 gives
	  // 100/95, about 1.053. At degree 0 every factor is 1.
	  final float[] rgbD = new float[]{
		  100.0F / rW * degree + 1.0F - degree,
		  100.0F / gW * degree + 1.0F - degree,
		  100.0F / bW * degree + 1.0F - degree
	  };

	  // Luminance-level adaptation factor.
	  final float k = 1.0F / (5.0F * adaptingLuminance + 1.0F);
	  // With luminance near 0, k is near 1 and k4 near 1, so fl tends to 0; larger luminances
	  // drive k4 toward 0 and leave the cube-root term.
	  final float k4 = k * k * k * k;
	  final float k4F = 1.0F - k4;
	  final float fl = 0.1F * k4F * k4F * (float)Math.cbrt(adaptingLuminance * 5.0D) + k4 * adaptingLuminance;

	  // n is the background's luminance relative to the white's. For example, n = 0.2 gives z of
	  // about 1.48 + 0.447 = 1.927 and nbb of about 0.725 / 0.725 = 1.0.
	  final float n = ViewModelCreator.backgroundY() / whitePoint[1];
	  final double nValue = n;
	  final float z = (float)Math.sqrt(nValue) + 1.48F;
	  final float nbb = 0.725F / (float)Math.pow(nValue, 0.2D);

	  // Each adapted white channel is compressed with a 0.42 power and then mapped through 400x /
	  // (x + 27.13), which stays below 400.
	  final float[] rgbAFactors = new float[]{
		  (float)Math.pow(rgbD[0] * fl * rW / 100.0D, 0.42D),
		  (float)Math.pow(rgbD[1] * fl * gW / 100.0D, 0.42D),
		  (float)Math.pow(rgbD[2] * fl * bW / 100.0D, 0.42D)
	  };

	  final float[] rgbA = new float[]{
		  rgbAFactors[0] * 400.0F / (rgbAFactors[0] + 27.13F),
		  rgbAFactors[1] * 400.0F / (rgbAFactors[1] + 27.13F),
		  400.0F * rgbAFactors[2] / (rgbAFactors[2] + 27.13F)
	  };

	  // The white's achromatic response weights red twice, green once and blue at 0.05, then
	  // scales the sum by nbb.
	  final float aw = (rgbA[2] * 0.05F + (rgbA[0] * 2.0F + rgbA[1])) * nbb;

	  // nbb also fills the ncb slot, c and nc are fixed at 0.69 and 1.0, and fLRoot is the fourth
	  // root of fl.
	  DEFAULT = 
			  new ViewingConditions(n, aw, nbb, nbb, 0.69F, 1.0F, rgbD, fl, (float)Math.pow(fl, 0.25D), z);
  }

}
