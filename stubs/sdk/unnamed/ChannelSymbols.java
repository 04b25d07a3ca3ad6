package unnamed;

/** The results a channel offer gives (kotlinx-coroutines' OFFER_SUCCESS and OFFER_FAILED symbols). */
public final class ChannelSymbols {
    public static final NamedValue OFFER_SUCCESS = new NamedValue("OFFER_SUCCESS");
    public static final NamedValue OFFER_FAILED = new NamedValue("OFFER_FAILED");
}
