/*
 * Text shape with position, size, stroke width, color and text, converted to and from JSON with
 * one-letter keys. parseList and toJsonArray convert whole lists for MemoFile's text block, and
 * joinTexts joins the texts into one comma-separated string.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TextMemo implements ShapeModel {
    public static final String TAG = "MemoShapeModel";

    public static final String KEY_X = "x";
    public static final String KEY_Y = "y";
    public static final String KEY_W = "w";
    public static final String KEY_H = "h";
    public static final String KEY_S = "s";
    public static final String KEY_C = "c";
    public static final String KEY_T = "t";

    public int left;
    public int top;
    public int width;
    public int height;
    public int strokeWidth;
    public int color;
    public String text;
    /**
     * Neither written by toJson nor read from JSON, so it is lost across a save and load.
     */
    public String name;

    public TextMemo() {}

    /**
     * Every key must be present; getInt or getString throws JSONException when one is missing.
     */
    public TextMemo(JSONObject jsonObject) throws JSONException {
        this.left        = jsonObject.getInt(KEY_X);
        this.top         = jsonObject.getInt(KEY_Y);
        this.width       = jsonObject.getInt(KEY_W);
        this.height      = jsonObject.getInt(KEY_H);
        this.color       = jsonObject.getInt(KEY_C);
        this.strokeWidth = jsonObject.getInt(KEY_S);
        this.text        = jsonObject.getString(KEY_T);
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(KEY_X, this.left);
        jsonObject.put(KEY_Y, this.top);
        jsonObject.put(KEY_W, this.width);
        jsonObject.put(KEY_H, this.height);
        jsonObject.put(KEY_S, this.strokeWidth);
        jsonObject.put(KEY_C, this.color);
        jsonObject.put(KEY_T, this.text);
        return jsonObject;
    }

    /**
     * Null or empty input gives null, while "[]" gives an empty list; a malformed element throws,
     * and no partial list is returned.
     */
    public static List<TextMemo> parseList(String json) throws JSONException {
        if(json == null || "".equals(json))
            return null;
        Log.v(TAG, "json : " + json);
        JSONArray jsonArray = new JSONArray(json);
        List<TextMemo> shapes = new ArrayList<TextMemo>();
        int len = jsonArray.length();
        for (int idx=0;idx<len;idx++){
            shapes.add(new TextMemo(jsonArray.getJSONObject(idx)));
        }
        return shapes;
    }

    /**
     * A null list writes "[]", so saving with no shapes still yields a parseable array.
     */
    public static String toJsonArray(List<TextMemo> shapes) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        if (shapes != null)
            for(TextMemo shape : shapes)
                jsonArray.put(shape.toJson());
        Log.v(TAG, "saveJson : " + jsonArray.toString());
        return jsonArray.toString();
    }

    /**
     * Example: texts "a" and "b" give "a,b"; the last comma is removed, a null text appears as
     * "null", and no shapes give an empty string.
     */
    public static String joinTexts(List<TextMemo> shapes){
        StringBuilder sb = new StringBuilder();
        if (shapes != null)
            for (TextMemo shape: shapes)
                sb.append(shape.text + ",");
        if (sb.length() > 0)
            sb.delete(sb.length() - 1, sb.length());
        return sb.toString();
    }
}
