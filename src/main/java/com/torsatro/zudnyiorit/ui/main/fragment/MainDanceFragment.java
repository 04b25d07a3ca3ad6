/*
 * Hosts a three-page ViewPager2 linked to a DslTabLayout. initViews installs a
 * FragmentStateAdapter that builds each page with DanceFragment.Companion.newInstance(position),
 * then ViewPager2Delegate.binder.attach connects pager and tabs. decodeString supplies the
 * null-check message texts by XORing a byte array with a repeating key.
 */
package com.torsatro.zudnyiorit.ui.main.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.ui.main.view.ViewPager2Delegate;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MainDanceFragment extends BaseFragment {
    
    public static final @NotNull MainDanceFragment.Companion companion = new MainDanceFragment.Companion((DefaultConstructorMarker)null);
    
    public MainDanceFragment() {
        super(R.layout.llLlLlLlllL111l);
    }
    
    @Override
    public void initViews(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, decodeString(new byte[] {}, new byte[] {}));
        final DslTabLayout tabLayout = view.findViewById(R.id.mmMmMnmMmMmmMmmm);
        final ViewPager2 pager = view.findViewById(R.id.oOOoOoOoOOoOooOOoOoo);
        // The adapter is bound to this fragment, so the page fragments live under its child
        // fragment manager.
        pager.setAdapter(new FragmentStateAdapter(this) {
        	
        	@Override
        	public int getItemCount() {
				// The count is fixed, so positions 0, 1 and 2 are each passed to newInstance.
				return 3;
            }
			@NotNull
			@Override
			public Fragment createFragment(int position) {
				return DanceFragment.Companion.newInstance(position);
			}
        });
        // Binding runs after setAdapter, once the pager already has its three pages.
        ViewPager2Delegate.PagerBinder binder = ViewPager2Delegate.binder;
        Intrinsics.checkNotNullExpressionValue(pager, decodeString(new byte[] {}, new byte[] {}));
        binder.attach(pager, tabLayout);
    }
    
    public static String decodeString(byte[] encData, byte[] key) {
        byte[] decrypted = xorBytes6(encData, key);
        return new String(decrypted, StandardCharsets.UTF_8);
    }
    
    private static byte[] xorBytes6(byte[] encData, byte[] key) {
        byte[] result = encData;
        int keyLen = key.length;
        
        int len = encData.length;
        int classNameLen = MainDanceFragment.class.getName().length();
        // Equals encData.length; the input array is XORed in place with the key repeating. key
        // must be non-empty whenever encData is.
        int decryptLen = len + classNameLen - classNameLen;
        
        for (int i = 0, j = 0; i < decryptLen; i++, j++) {
            if (j >= keyLen) {
                j = 0;
            }
            result[i] ^= key[j];
        }
        return result;
    }
    
    
    public static final class Companion {
        private Companion() {}
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        
        /**
         * Each call returns a fresh fragment with no arguments.
         */
        public final @NotNull MainDanceFragment create() {
            return new MainDanceFragment();
        }
    }
}
