/*
 * Builds an Android colour filter that rotates hue by a number of degrees. It uses a 4x5 colour
 * matrix that is applied after whatever transform a passed-in matrix already holds.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

public class HueRotateFilters {

    public static ColorFilter hueRotateFilter(float rotation) {
        ColorMatrix matrix = new ColorMatrix();
        applyHueRotate(matrix, rotation);
        return new ColorMatrixColorFilter(matrix);
    }

    public static void applyHueRotate(ColorMatrix matrix, float rotation) {
        // Degrees are clamped to [-180, 180] and then turned into radians: 90 gives π/2, and 270
        // is clamped to 180, giving π.
        rotation = clamp(rotation, 180f) / 180f * (float) Math.PI;
        // A rotation of zero leaves the matrix unchanged.
        if (rotation == 0) {
            return;
        }
        float cosRadians = (float) Math.cos(rotation);
        float sinRadians = (float) Math.sin(rotation);
        float lumR = 0.213f;
        float lumG = 0.715f;
        float lumB = 0.072f;
        float[] m = new float[20];
        // At rotation 0, cos is 1 and sin is 0, so the diagonal terms become 1 and all other terms
        // 0, which is the identity. Each RGB row mixes the lum weights with cos and sin shares.
        m[0] = lumR + cosRadians * (1 - lumR) + sinRadians * (-lumR);
        m[1] = lumG + cosRadians * (-lumG) + sinRadians * (-lumG);
        m[2] = lumB + cosRadians * (-lumB) + sinRadians * (1 - lumB);
        m[3] = m[4] = 0;
        m[5] = lumR + cosRadians * (-lumR) + sinRadians * (0.143f);
        m[6] = lumG + cosRadians * (1 - lumG) + sinRadians * (0.140f);
        m[7] = lumB + cosRadians * (-lumB) + sinRadians * (-0.283f);
        m[8] = m[9] = 0;
        m[10] = lumR + cosRadians * (-lumR) + sinRadians * (-(1 - lumR));
        m[11] = lumG + cosRadians * (-lumG) + sinRadians * (lumG);
        m[12] = lumB + cosRadians * (1 - lumB) + sinRadians * (lumB);
        m[13] = m[14] = 0;
        m[15] = m[16] = m[17] = 0;
        // Alpha passes through unchanged, and every offset column entry is 0.
        m[18] = 1;
        m[19] = 0;
        // postConcat applies this hue step after any transforms already in matrix.
        matrix.postConcat(new ColorMatrix(m));
    }

    protected static float clamp(float value, float limit) {
        return Math.min(limit, Math.max(-limit, value));
    }
}
