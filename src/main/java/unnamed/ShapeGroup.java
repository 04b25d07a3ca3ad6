/*
 * Describes a named, optionally hidden group of child shape factories and builds its renderer on
 * demand. createContent hands this whole group, along with the drawable and layer, to a new
 * GroupRenderer. The child list is kept as passed in, not copied.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * A named group of shape definitions.
 */
public class ShapeGroup implements ContentFactory {

  public final String name;
  public final boolean hidden;
  public final List<ContentFactory> shapes;

  public ShapeGroup(String name, List<ContentFactory> shapes, boolean hidden) {
    this.name = name;
    this.shapes = shapes;
    this.hidden = hidden;
  }

  @Override public Renderer createContent(LottieDrawable drawable, BaseLayer layer) {
    return new GroupRenderer(drawable, layer, this);
  }

  public List<ContentFactory> getShapes() {
    return shapes;
  }

  public boolean isHidden() {
    return hidden;
  }

  public String getName() {
    return name;
  }

  @Override public String toString() {
    // Lists each child through its own toString inside the braces.
    return "ShapeGroup{" +
        "name='" + name + "'" +
        " Shapes: " + Arrays.toString(shapes.toArray()) +
        '}';
  }
}
