package unnamed;

public final class EmptyHolderTwo {
}
