package unnamed;

import android.graphics.Paint;

/**
 * Supplies the pen Paint and the pen style (a PenStyleContentView mode) it goes with.
 */
public  interface PaintSupplier {
  public Paint getPaint();
  public int getPenStyle();
}
