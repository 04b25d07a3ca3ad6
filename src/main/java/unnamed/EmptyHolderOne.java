package unnamed;

// 空占位类
public final class EmptyHolderOne {
}
