package unnamed;

/** What a ContentFactory makes to draw its model (Lottie's Content); nothing calls a member of it. */
public interface Renderer {
}
