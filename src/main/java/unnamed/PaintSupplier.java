package unnamed;

import android.graphics.Paint;

/**
 * Supplies a Paint and an int color. Implementations decide how the two relate.
 */
public  interface PaintSupplier {
  public Paint getPaint();
  public int getColor();
}
