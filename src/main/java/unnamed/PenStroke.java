package unnamed;

import android.graphics.Paint;
import android.graphics.PointF;

import java.util.Vector;

/**
 * Points of one stroke in insertion order, with its paint and width.
 */
public class PenStroke implements ShapeModel {
    public Paint paint;
    public int width;
    public Vector<PointF> points = new Vector<PointF>();
    
    
}
