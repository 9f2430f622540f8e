package unnamed;

import android.graphics.Paint;
import android.graphics.PointF;

import java.util.Vector;

/**
 * Points of one stroke in insertion order, with its paint and style code.
 */
public class PenStroke implements ShapeModel {
    public Paint paint;
    public int style;
    public Vector<PointF> points = new Vector<PointF>();
    
    
}
