/*
 * Holds no state or methods; its public constructor, given a DefaultConstructorMarker, only calls
 * the private one.
 */
package cn.veltelio;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WebViewActivity$Companion {
    private WebViewActivity$Companion() {
    }

    public WebViewActivity$Companion(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
