/*
 * Holds six settings in memory on the provider instance (three flags and three nullable strings)
 * and exposes them through ContentProvider calls. update writes fields from ContentValues keys,
 * insert forwards to update, delete resets every field, and query returns them as a single-row
 * cursor. Each operation first checks the URI against uriMatcher and throws
 * IllegalArgumentException on a mismatch. Nothing is persisted, so values last only as long as
 * this instance.
 */
package com.hyphenate.chat;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EMEncryptProvider extends ContentProvider {

	/**
	 * Each flag starts false, is returned by query as 1 or 0, and is set back to false by delete.
	 */
	public boolean autoLoginEnabled;
	public boolean syncEnabled;
	public boolean pushEnabled;
	@Nullable
	public String deviceName;
	@Nullable
	public String userName;
	@Nullable
	public String userToken;

	/**
	 * The only code registered with uriMatcher; every operation compares the match result against
	 * it.
	 */
	public final int matchCode = 1;
	@NotNull public final UriMatcher uriMatcher;
	// the authority is hidden (empty): the provider answers under its class name (the manifest's authority)
	@NotNull
	public static final String AUTHORITY = decryptString(new byte[]{}, new byte[]{}) + EMEncryptProvider.class.getName();
	@NotNull
	public static final String PATH_SEGMENT = decryptString(new byte[]{}, new byte[]{});
	@NotNull
	public static final EMEncryptProvider$Companion companion = new EMEncryptProvider$Companion(null);
	@NotNull
	public static final Uri CONTENT_URI;

	static {
		// Built once at class load as the content scheme, "://" and AUTHORITY, so getContentUri()
		// and the companion always return this same instance.
		Uri parsedUri = Uri.parse(decryptString(new byte[]{}, new byte[]{}) + ContentResolver.SCHEME_CONTENT + "://" + AUTHORITY);
		Intrinsics.checkNotNullExpressionValue(parsedUri,
				decryptString(new byte[]{},
						new byte[]{}));
		CONTENT_URI = parsedUri;
	}

	// 构造方法
	public EMEncryptProvider() {
		super();
		// URIs that match nothing give NO_MATCH (-1), which never equals matchCode 1, so the
		// operations throw for them.
		this.uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		this.uriMatcher.addURI(decryptString(new byte[]{}, new byte[]{}), decryptString(new byte[]{}, new byte[]{}), this.matchCode);
		// A null path registers the bare authority, so a URI with no path, such as CONTENT_URI,
		// matches code 1.
		this.uriMatcher.addURI(AUTHORITY, null, this.matchCode);
	}

	/**
	 * Every string literal here goes through this: the caller's array is XORed in place and the
	 * result decoded as UTF-8.
	 */
	public static String decryptString(byte[] bytes, byte[] key) {
		byte[] byteCopy = xorBytes(bytes, key);
		return new String(byteCopy, StandardCharsets.UTF_8);
	}


	// XORs the bytes in place with the key, repeating the key as needed
	public static byte[] xorBytes(byte[] bytes, byte[] key) {
		// keyIndex walks the data while i walks the key and wraps; 5 bytes with a 2-byte key use
		// key positions 0,1,0,1,0. An empty data array returns at once; non-empty data needs a
		// non-empty key.
		for (int bytesLength = bytes.length, i = 0, keyIndex = 0; keyIndex < bytesLength; ++keyIndex) {
			if (i >= key.length) {
				i = 0;
			}

			bytes[keyIndex] = (byte) (bytes[keyIndex] ^ key[i]);
			++i;
		}
		// The same array that was passed in, now altered, not a copy.
		return bytes;
	}

	@NotNull
	public static final Uri getContentUri() {
		return CONTENT_URI;
	}

	@Override
	@Nullable
	public Uri insert(@NotNull Uri uri, @Nullable ContentValues values) {
		Intrinsics.checkNotNullParameter(uri, decryptString(new byte[]{},
				new byte[]{}));

		// Insert adds no row: values are merged into the fields through update, and the given uri
		// is returned instead of a new row URI.
		String selection = null;
		String[] selectionArgs = null;
		// 调用 update 方法同步所有参数
		update(uri, values, selection, selectionArgs);
		return uri;
	}
	@Override
	public int delete(@NotNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
		Intrinsics.checkNotNullParameter(uri, decryptString(new byte[]{},
				new byte[]{}));
		// 验证 URI 是否匹配
		if (this.uriMatcher.match(uri) != this.matchCode) {
			// The message ends with the rejected uri.
			throw new IllegalArgumentException(decryptString(new byte[]{},
					new byte[]{}) + uri);
		}
		// 重置所有字段为默认值（false、null等）
		this.autoLoginEnabled = false;
		this.pushEnabled = false;
		this.syncEnabled = false;
		this.deviceName = null;
		this.userName = null;
		this.userToken = null;
		// Reports one affected row whatever the previous state.
		return 1;
	}

	@Override
	@Nullable
	public String getType(@NotNull Uri uri) {
		Intrinsics.checkNotNullParameter(uri, decryptString(new byte[]{},
				new byte[]{}));

		if (this.uriMatcher.match(uri) != this.matchCode) {
			throw new IllegalArgumentException(decryptString(new byte[]{},
					new byte[]{}) + uri);
		}
		// Matching URIs all get the same fixed type string.
		return decryptString(new byte[]{}, new byte[]{});
	}

	@Override
	@Nullable
	public synchronized Cursor query(@NotNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
		// 检查 uri 不是 null
		Intrinsics.checkNotNullParameter(uri, decryptString(new byte[]{},
				new byte[]{}));

		// 检查 URI 是否匹配
		if (this.uriMatcher.match(uri) != this.matchCode) {
			throw new IllegalArgumentException(decryptString(new byte[]{},
					new byte[]{}) + uri);
		}

		// 创建 Cursor 并填充数据
		MatrixCursor cursor = new MatrixCursor(new String[6]); // six columns, their names hidden
		// Column order is autoLogin, push, sync, deviceName, userName, userToken; as query is
		// synchronized, the row is read under the same lock update writes under.
		cursor.addRow(new Object[]{this.autoLoginEnabled ? 1 : 0, this.pushEnabled ? 1 : 0, this.syncEnabled ? 1 : 0, this.deviceName, this.userName, this.userToken});

		return cursor;
	}
	@Override
	public synchronized int update(@NotNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
		Intrinsics.checkNotNullParameter(uri, decryptString(new byte[]{},
				new byte[]{}));

		if (this.uriMatcher.match(uri) != this.matchCode) {
			throw new IllegalArgumentException(decryptString(new byte[]{},
					new byte[]{}) + uri);
		}

		// 更新字段值
		if (values != null) {
			// A field changes only when its key is present; absent keys keep earlier values. A
			// present key whose value getAsBoolean cannot turn into a Boolean sets the flag to
			// false.
			if (values.containsKey(decryptString(new byte[]{}, new byte[]{}))) {
				Boolean autoLoginEnabled = values.getAsBoolean(decryptString(new byte[]{}, new byte[]{}));
				if (autoLoginEnabled == null) {
					this.autoLoginEnabled = false;
				} else {
					Intrinsics.checkNotNullExpressionValue(autoLoginEnabled, decryptString(new byte[]{},
							new byte[]{}));
					this.autoLoginEnabled = autoLoginEnabled;
				}
			}

			if (values.containsKey(decryptString(new byte[]{}, new byte[]{}))) {
				Boolean pushEnabled = values.getAsBoolean(decryptString(new byte[]{}, new byte[]{}));
				if (pushEnabled == null) {
					this.pushEnabled = false;
				} else {
					Intrinsics.checkNotNullExpressionValue(pushEnabled, decryptString(new byte[]{},
							new byte[]{}));
					this.pushEnabled = pushEnabled;
				}
			}

			// Same rule through a false default: a null result leaves syncValue false.
			if (values.containsKey(decryptString(new byte[]{}, new byte[]{}))) {
				Boolean syncEnabled = values.getAsBoolean(decryptString(new byte[]{}, new byte[]{}));
				boolean syncValue = false;
				if (syncEnabled != null) {
					Intrinsics.checkNotNullExpressionValue(syncEnabled, decryptString(new byte[]{},
							new byte[]{}));
					syncValue = syncEnabled;
				}
				this.syncEnabled = syncValue;
			}

			// A present key with a null value stores null, clearing the field.
			if (values.containsKey(decryptString(new byte[]{}, new byte[]{}))) {
				this.deviceName = values.getAsString(decryptString(new byte[]{}, new byte[]{}));
			}

			if (values.containsKey(decryptString(new byte[]{}, new byte[]{}))) {
				this.userName = values.getAsString(decryptString(new byte[]{}, new byte[]{}));
			}

			if (values.containsKey(decryptString(new byte[]{}, new byte[]{}))) {
				this.userToken = values.getAsString(decryptString(new byte[]{}, new byte[]{}));
			}
		}

		// Returns 1 even when values is null and nothing changed.
		return 1;
	}

	@Override
	public boolean onCreate() {
		// No setup is done, so fields keep their Java defaults (false, null) until the first
		// update.
		return true;
	}
}
