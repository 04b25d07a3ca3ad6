/*
 * Shows two grids of app entries and, when an entry is tapped, opens that entry's URL through an
 * Intent, but only if a particular package is installed on the device. onCreateView inflates the
 * layout, stores both RecyclerView references and then calls setupRecyclerViews, which needs both
 * fields set and otherwise throws. Each grid gets its own adapter, built from a list and a click
 * callback. The two callbacks share the same install check through isAppInstalled and
 * isPackageInstalled. Every string the code uses is produced at run time by XOR-ing a byte array
 * with a cycling key and decoding the result as UTF-8.
 */
package com.torsatro.zudnyiorit.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsatro.zudnyiorit.entity.VestJumpApp;
import com.torsatro.zudnyiorit.ui.main.adapter.VestJumpAppAdapter;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VestJumpAppFragment extends Fragment {
    /**
     * Static holder that exposes newFragment; the fragment is built by plain construction, with no
     * arguments Bundle.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * onCreateView assigns both grids before setupRecyclerViews reads them; a null here means the
     * view was never created, and setup then throws.
     */
    private RecyclerView secondRecyclerView;
    private RecyclerView firstRecyclerView;

    /**
     * Returns false for a null context or an empty name without querying. getPackageInfo throws
     * NameNotFoundException for a package that is not installed, and the catch turns that into
     * false, so true means the lookup succeeded and returned info.
     */
    private final boolean isPackageInstalled(Context context, String packageName) {
        boolean installed = false;
        if (context == null || TextUtils.isEmpty(packageName) || TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            Intrinsics.checkNotNull(packageName);
            // GET_ACTIVITIES also fills the activity list of the returned info; only the non-null
            // result matters here.
            if (packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES
            ) != null) {
                installed = true;
            }
            return installed;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Builds both adapters with their click callbacks, then gives each RecyclerView a four-column
     * vertical grid and its adapter. Both fields must already be assigned, because a null one
     * makes the Kotlin intrinsic throw before any view is touched.
     */
    private final void setupRecyclerViews() {
        List<VestJumpApp> apps = getJumpApps();
        List<VestJumpApp> altApps = getAltJumpApps();
        // Click callback for the first grid; passing 1 to super marks it as a one-argument Kotlin
        // function object.
        final class LaunchAppActionA extends Lambda implements Function1 {
            public LaunchAppActionA() {
                super(1);
            }

            /**
             * XORs data in place with the key repeated cyclically and returns the same array. The
             * loop bound adds and subtracts the class name length, which cancels to data.length.
             * Example: data {1,2,3} with key {5,6} gives {4,4,6}. Non-empty data with an empty key
             * fails with ArrayIndexOutOfBoundsException at key[0].
             */
            private static byte[] xorBytes(byte[] data, byte[] key) {
                int dataLength = data.length;
                int keyLength = key.length;
                int index = 0;
                int keyIndex = 0;
                while (index < LaunchAppActionA.class.getName().length() + dataLength
                        - LaunchAppActionA.class.getName().length()) {
                    if (keyIndex >= keyLength) {
                        keyIndex = 0;
                    }
                    data[index] ^= key[keyIndex];
                    index++;
                    keyIndex++;
                }
                return data;
            }

            public static String xorToString(byte[] bytes, byte[] key) {
                byte[] result = xorBytes(bytes, key);
                return new String(result, StandardCharsets.UTF_8);
            }

            @Override
            public Object invoke(Object value) {
                onAppClicked((VestJumpApp) value);
                return Unit.INSTANCE;
            }

            /**
             * The package that is probed is derived independently of the clicked entry; only the
             * Intent's data URI comes from app.getUrl(). If the package is present, the Intent is
             * started from the hosting activity, and skipped when getActivity returns null because
             * the fragment is detached. Otherwise a short toast is shown instead.
             */
            public final void onAppClicked(@NotNull VestJumpApp app) {
                Intrinsics.checkNotNullParameter(app,
                        xorToString(new byte[]{}, new byte[]{}));
                String packageName = xorToString(new byte[]{}, new byte[]{});
                VestJumpAppFragment fragment = VestJumpAppFragment.this;
                if (VestJumpAppFragment.isAppInstalled(fragment, fragment.getActivity(), packageName)) {
                    Intent intent = new Intent(xorToString(new byte[]{}, new byte[]{}));
                    intent.setData(Uri.parse(app.getUrl()));
                    Context activity = VestJumpAppFragment.this.getActivity();
                    if (activity != null) {
                        activity.startActivity(intent);
                    }
                } else {
                    Toast.makeText(VestJumpAppFragment.this.getContext(),
                            xorToString(new byte[]{}, new byte[]{}),
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
        VestJumpAppAdapter adapter = new VestJumpAppAdapter(apps, new LaunchAppActionA());
        // Same behaviour as LaunchAppActionA, attached to the second grid's adapter; it keeps its
        // own copy of the XOR helpers.
        final class LaunchAppActionB extends Lambda implements Function1 {
            public LaunchAppActionB() {
                super(1);
            }

            /**
             * Identical to LaunchAppActionA's xorBytes: an in-place cyclic XOR over exactly
             * data.length bytes.
             */
            private static byte[] xorBytes(byte[] data, byte[] key) {
                int dataLength = data.length;
                int keyLength = key.length;
                int index = 0;
                int keyIndex = 0;
                while (index < LaunchAppActionB.class.getName().length() + dataLength
                        - LaunchAppActionB.class.getName().length()) {
                    if (keyIndex >= keyLength) {
                        keyIndex = 0;
                    }
                    data[index] ^= key[keyIndex];
                    index++;
                    keyIndex++;
                }
                return data;
            }

            public static String xorToString(byte[] bytes, byte[] key) {
                byte[] result = xorBytes(bytes, key);
                return new String(result, StandardCharsets.UTF_8);
            }

            @Override
            public Object invoke(Object value) {
                onAppClicked((VestJumpApp) value);
                return Unit.INSTANCE;
            }

            public final void onAppClicked(@NotNull VestJumpApp app) {
                Intrinsics.checkNotNullParameter(app,
                        xorToString(new byte[]{}, new byte[]{}));
                String packageName = xorToString(new byte[]{}, new byte[]{});
                VestJumpAppFragment fragment = VestJumpAppFragment.this;
                if (VestJumpAppFragment.isAppInstalled(fragment, fragment.getActivity(), packageName)) {
                    Intent intent = new Intent(xorToString(new byte[]{}, new byte[]{}));
                    intent.setData(Uri.parse(app.getUrl()));
                    Context activity = VestJumpAppFragment.this.getActivity();
                    if (activity != null) {
                        activity.startActivity(intent);
                    }
                } else {
                    Toast.makeText(VestJumpAppFragment.this.getContext(),
                            xorToString(new byte[]{}, new byte[]{}),
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
        VestJumpAppAdapter altAdapter = new VestJumpAppAdapter(altApps, new LaunchAppActionB());
        RecyclerView firstRecycler = this.firstRecyclerView;
        RecyclerView secondTarget = null;
        // throwUninitializedPropertyAccessException always throws, so the null assignment after it
        // is never reached; the check gives a named error instead of a NullPointerException.
        if (firstRecycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
            firstRecycler = null;
        }
        // Four columns, vertical scrolling, not reversed.
        firstRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4,
                RecyclerView.VERTICAL, false));
        RecyclerView firstForAdapter = this.firstRecyclerView;
        if (firstForAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
            firstForAdapter = null;
        }
        firstForAdapter.setAdapter(adapter);
        RecyclerView secondRecycler = this.secondRecyclerView;
        if (secondRecycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
            secondRecycler = null;
        }
        secondRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4,
                RecyclerView.VERTICAL, false));
        RecyclerView secondForAdapter = this.secondRecyclerView;
        // Only the non-null case reaches secondTarget; the null case throws, so secondTarget is
        // never null at setAdapter.
        if (secondForAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
        } else {
            secondTarget = secondForAdapter;
        }
        secondTarget.setAdapter(altAdapter);
    }

    /**
     * Wraps the array in a read-only list for the second adapter; the array literal has no
     * entries, so this adapter receives no items.
     */
    private final List<VestJumpApp> getAltJumpApps() {
        VestJumpApp[] apps = {};
        return CollectionsKt.listOf(apps);
    }

    /**
     * Same construction for the first grid's list, also from an empty array literal.
     */
    private final List<VestJumpApp> getJumpApps() {
        VestJumpApp[] apps = {};
        return CollectionsKt.listOf(apps);
    }

    /**
     * Static bridge that lets the local callback classes reach the private isPackageInstalled; it
     * only forwards, so a null fragment throws NullPointerException.
     */
    public static final boolean isAppInstalled(VestJumpAppFragment fragment, Context context, String packageName) {
        return fragment.isPackageInstalled(context, packageName);
    }

    /**
     * Inflates without attaching to container, since the parent attaches the returned view. It
     * looks up both RecyclerViews, checks that each lookup is non-null, and only then runs
     * setupRecyclerViews, which depends on the fields being set.
     */
    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater,
                xorToString(new byte[]{}, new byte[]{}));
        View view = inflater.inflate(com.torsatro.zudnyiorit.R.layout.oOOoOoOooooooOoOOoOo, container,
                false);
        View firstView = view.findViewById(com.torsatro.zudnyiorit.R.id.llLlLlLlLll1lL1l1);
        Intrinsics.checkNotNullExpressionValue(firstView, xorToString(new byte[]{}, new byte[]{}));
        this.firstRecyclerView = (RecyclerView) firstView;
        View secondView = view.findViewById(com.torsatro.zudnyiorit.R.id.llLlL1l1l111);
        Intrinsics.checkNotNullExpressionValue(secondView, xorToString(new byte[]{}, new byte[]{}));
        this.secondRecyclerView = (RecyclerView) secondView;
        setupRecyclerViews();
        return view;
    }

    /**
     * Fragment-level copy of the same cyclic XOR used by the callback classes. It overwrites the
     * input array, so a caller passing a shared array sees it changed.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;

        while (index < VestJumpAppFragment.class.getName().length() +
                dataLength -
                VestJumpAppFragment.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }

            data[index] = (byte) (data[index] ^ key[keyIndex]);
            index++;
            keyIndex++;
        }

        return data;
    }

    /**
     * Decodes the XOR result as UTF-8; the input array is modified along the way.
     */
    public static String xorToString(byte[] bytes, byte[] key) {
        // 异或运算
        byte[] result = xorBytes(bytes, key);
        // 转换为字符串
        return new String(result, java.nio.charset.StandardCharsets.UTF_8);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker-taking constructor only delegates to the private one; the static field above
         * uses it with null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns a new instance on each call, with no arguments Bundle attached.
         */
        @NotNull
        public final VestJumpAppFragment newFragment() {
            return new VestJumpAppFragment();
        }
    }
}
