package drawing;

import model.ShapeGroupData;

/**
 * Content that rewrites shape data before it becomes a path. ShapeContent hands these to its shape
 * animation.
 */
public interface PathContentModifier extends Content {

  ShapeGroupData modifyShape(ShapeGroupData shape);
}
