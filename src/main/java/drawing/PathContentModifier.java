/*
 * Drawing content that maps one ShapeData to another.
 */
package drawing;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.ShapeData;

public interface PathContentModifier extends Content {

  ShapeData modifyShape(ShapeData shape);
}
