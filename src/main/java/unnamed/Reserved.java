package unnamed;

public final class Reserved {
}
