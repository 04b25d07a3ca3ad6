package unnamed;

public final class EmptyHolderThree {
}
