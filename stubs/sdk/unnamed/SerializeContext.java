package unnamed;

/** Where in the object graph a JsonWriter is (fastjson's serial context); nothing reads a member of it. */
public class SerializeContext {
}
