package unnamed;

public final class EmptyHolderOne {
}
