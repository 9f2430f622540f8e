package unnamed;

/**
 * One entry of PaintingWorld's action list: a stroke, a text, an image or a background change.
 */
public interface ShapeModel {
}
