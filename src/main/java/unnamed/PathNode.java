/*
 * Forms a chain of nodes from a root to a nested value. depth counts steps from the root, which
 * has depth 0. toString renders the chain as a path: "$" for the root, ".key" for ordinary keys
 * and "[n]" for Integer keys. For example, root → "items" → 0 gives "$.items[0]".
 */
package unnamed;

import java.lang.reflect.Type;

public class PathNode {
        public final int depth;
        public final Object key;
        public final PathNode parent;
        public Object value;
        public Type type;
        public transient String cachedString;



        public PathNode(PathNode parent, Object value, Object key) {
            this.parent = parent;
            this.value = value;
            this.key = key;
            this.depth = parent == null ? 0 : parent.depth + 1;
        }

        @Override
        public String toString() {
            // The path is built once and cached; parent and key are final, so the cached string
            // cannot go stale, though the transient field is left out of Java serialization.
            if (cachedString == null) {
                if (parent == null) {
                    cachedString = "$";
                } else {
                    StringBuilder builder = new StringBuilder();

                    if (key instanceof Integer) {
                        builder.append(parent.toString());
                        builder.append("[");
                        builder.append(key);
                        builder.append("]");
                    } else {
                        builder.append(parent.toString());
                        builder.append(".");
                        builder.append(key);
                    }

                    cachedString = builder.toString();
                }
            }
            return cachedString;
        }
    }
