/*
 * Gives static-style access to the provider's content URI by forwarding to
 * EMEncryptProvider.getContentUri(); the marker constructor only chains to the private one.
 */
package com.hyphenate.chat;

import android.net.Uri;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class EMEncryptProvider$Companion {
	private EMEncryptProvider$Companion() {};

	@NotNull
	public final Uri getContentUri() {
		return EMEncryptProvider.getContentUri();
	}

	public EMEncryptProvider$Companion(DefaultConstructorMarker $constructor_marker) {
		this();
	}
}
