/*
 * Shows a tabbed list of content channels with a help icon. onCreateView inflates the tab and
 * pager views, creates a CpuChannelListManager with this fragment as its listener, and asks it for
 * the channel list. When the list arrives, each channel becomes a NewsFragment page behind a tab
 * named after it, and the pager setup is posted to the pager. A null or empty list, or an error,
 * schedules another request after 1500 ms, and retries continue until shouldLoadChannels turns
 * false. Tapping the help image opens an InfoDialog.
 */
package com.torsatro.zudnyiorit.ui.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobads.sdk.api.CpuChannelListManager;
import com.baidu.mobads.sdk.api.CpuChannelResponse;
import com.google.android.material.tabs.TabLayout;
import com.torsatro.zudnyiorit.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.InfoDialog;

public final class InfoFragment extends Fragment implements CpuChannelListManager.CpuChannelListListener {
    public static final @NotNull Companion Companion = new Companion(null);
    private @Nullable TabLayout tabLayout;
    private @Nullable ViewPager viewPager;
    private @Nullable CpuChannelListManager channelListManager;
    private @Nullable ImageView helpImage;
    private final @NotNull String sourceKey = decodeString(new byte[]{}
            ,new byte[]{});
    /**
     * Stays true until a non-empty channel list has been turned into pages; loadChannelList does
     * nothing once it is false, which stops the retry loop.
     */
    private boolean shouldLoadChannels = true;

    public static final class Companion {

        private Companion() {
            
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a fragment with no arguments; all its state comes from its own lifecycle.
         */
        public final @NotNull InfoFragment newInstance() {
            return new InfoFragment();
        }
    }

    /**
     * requireActivity throws if the fragment is not attached to an activity, so this only works
     * while the fragment is attached.
     */
    private static final void showInfoDialog(InfoFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, decodeString(new byte[]{}
                ,new byte[]{}));
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, decodeString(new byte[]{}
                ,new byte[]{}));
        new InfoDialog(activity).show();
    }

    /**
     * channelListManager must already be set by onCreateView, or the not-null check throws.
     * Retries posted after a successful load stop here because shouldLoadChannels is then false.
     */
    private final void loadChannelList() {
        if (this.shouldLoadChannels) {
            CpuChannelListManager manager = this.channelListManager;
            Intrinsics.checkNotNull(manager);
            manager.loadChannelList(decodeString(new byte[]{}
                    ,new byte[]{}), decodeString(new byte[]{}
                    ,new byte[]{}));
        }
    }

    /**
     * Runs from the delayed retry posted in onChannelListLoaded, so each failed or empty load
     * leads to at most one new request.
     */
    private static final void retryLoadChannelList(InfoFragment fragment) {

        Intrinsics.checkNotNullParameter(fragment, decodeString(new byte[]{}
                ,new byte[]{}));
        fragment.loadChannelList();
    }

    /**
     * Changes the input array in place and returns that same array, repeating the key as needed;
     * for example, input {0x41} with key {0x01} becomes {0x40}.
     */
    private static byte[] xorBytes(byte[] input, byte[] key) {
        int n = input.length;
        int m = key.length;
        // The added and subtracted class-name lengths cancel, so the loop covers exactly
        // input.length bytes; j goes back to 0 at the key length so the key repeats.
        for (int i = 0, j = 0; i < n + InfoFragment.class.getName().length() - InfoFragment.class.getName().length(); i++, j++) {
            if (j >= m) {
                j = 0;
            }
            input[i] ^= key[j];
        }
        return input;
    }

    /**
     * Reads the XOR result as UTF-8; because the input array itself is changed, the same array
     * cannot be decoded twice.
     */
    public static String decodeString(byte[] input, byte[] key) {
        byte[] result = xorBytes(input, key);
        return new String(result, StandardCharsets.UTF_8);
    }

    /**
     * Each view is null-checked separately, so the adapter is still attached if the tab layout is
     * missing, and tabs are linked only when their view exists.
     */
    private static final void setupViewPager(InfoFragment fragment, List fragments, List titles) {

        Intrinsics.checkNotNullParameter(fragment, decodeString(new byte[]{}
                ,new byte[]{}));
        Intrinsics.checkNotNullParameter(fragments, decodeString(new byte[]{}
                ,new byte[]{}));
        Intrinsics.checkNotNullParameter(titles, decodeString(new byte[]{}
                ,new byte[]{}));
        // Uses the child fragment manager so the channel pages are nested inside this fragment's
        // lifecycle.
        ChannelPagerAdapter pagerAdapter = new ChannelPagerAdapter(fragment.getChildFragmentManager(), fragments, titles);
        ViewPager pager = fragment.viewPager;
        if (pager != null) {
            pager.setAdapter(pagerAdapter);
        }
        TabLayout tabs = fragment.tabLayout;
        if (tabs != null) {
            // setupWithViewPager makes one tab per adapter page and takes each tab's label from
            // getPageTitle.
            tabs.setupWithViewPager(fragment.viewPager);
        }
        ViewPager listenedPager = fragment.viewPager;
        if (listenedPager != null) {
            ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                }
            };
            listenedPager.addOnPageChangeListener(pageChangeListener);
        }
    }

    @Override
    public void onAttach(@NotNull Context context) {

        Intrinsics.checkNotNullParameter(context, decodeString(new byte[]{}
                ,new byte[]{}));
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public @Nullable View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, decodeString(new byte[]{}
                ,new byte[]{}));
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.llLlLlLl111l1llL, container, false);
        this.tabLayout = view.findViewById(R.id.mmMmMnmMmMmmMmmm);
        this.viewPager = view.findViewById(R.id.l1lLllllLlL11llL);
        this.helpImage = view.findViewById(R.id.nnNnNnmnNmnNnnNn);
        decodeString(new byte[]{}
                ,new byte[]{});
        // Gets the application context so the manager does not keep a reference to the activity.
        this.channelListManager = new CpuChannelListManager(requireContext().getApplicationContext(), this);
        ImageView help = this.helpImage;
        if (help != null) {
            help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InfoFragment.showInfoDialog(InfoFragment.this, v);
                }
            });
        }
        // Reset to true so that a newly created view loads the channels again, even after an
        // earlier load finished.
        this.shouldLoadChannels = true;
        loadChannelList();
        return view;
    }

    @Override
    public void onChannelListLoaded(@Nullable List<CpuChannelResponse> list) {
        String countText = decodeString(new byte[]{}
                ,new byte[]{}) + (list != null ? Integer.valueOf(list.size()) : null);
        // Only a list with at least one channel builds pages; a null list, whether from an error
        // or a failed load, goes on to the retry branch below.
        if (list != null && list.size() >= 1) {
            int count = list.size();
            List<String> titles = new ArrayList<>();
            List<Fragment> fragments = new ArrayList<>();
            if (count > 0) {
                // Cleared before the pages are built so that any retry still waiting becomes a
                // no-op.
                this.shouldLoadChannels = false;
                for (int i = 0; i < count; i++) {
                    CpuChannelResponse channel = list.get(i);
                    int channelId = channel.getChannelId();
                    String channelName = channel.getChannelName();
                    NewsFragment newsFragment = new NewsFragment();
                    Bundle arguments = new Bundle();
                    // NewsFragment reads its channel id from an int argument keyed by its own
                    // class name.
                    arguments.putInt(NewsFragment.class.getName(), channelId);
                    newsFragment.setArguments(arguments);
                    fragments.add(newsFragment);
                    Intrinsics.checkNotNullExpressionValue(channelName, decodeString(new byte[]{}
                            ,new byte[]{}));
                    titles.add(channelName);
                }
            }
            if (this.viewPager != null) {
                final ViewPager pager = this.viewPager;
                if (pager != null) {
                    // Setting up the adapter runs as a runnable posted to the pager, so it happens
                    // on the pager's UI thread after the current callback returns.
                    pager.post(new Runnable() {
                        @Override
                        public final void run() {
                            InfoFragment.setupViewPager(InfoFragment.this, fragments, titles);
                        }
                    });
                    return;
                }
                return;
            }
            return;
        }
        // Retries only while the pager view exists; without it nothing is scheduled and loading
        // stops.
        if (this.viewPager != null) {
            final ViewPager retryPager = this.viewPager;
            if (retryPager != null) {
                // Waits 1500 ms before asking again, so failures do not flood the manager with
                // requests.
                retryPager.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        InfoFragment.retryLoadChannelList(InfoFragment.this);
                    }
                }, 1500L);
            }
        }
    }

    @Override
    public void onChannelListError(@Nullable String message, int code) {
        String errorText = decodeString(new byte[]{}
                ,new byte[]{}) + message + decodeString(new byte[]{}
                ,new byte[]{}) + code;
        // Sends errors through the same path as a null list, so they get the same 1500 ms retry.
        onChannelListLoaded(null);
    }

    /**
     * Serves pages from two lists that run in parallel: fragments.get(i) is the page and
     * titles.get(i) is its tab label.
     */
    public static final class ChannelPagerAdapter extends FragmentPagerAdapter {

        private final @NotNull List<Fragment> fragments;

        private final @NotNull List<String> titles;

        public ChannelPagerAdapter(@Nullable FragmentManager fragmentManager, @NotNull List<? extends Fragment> fragments, @NotNull List<String> titles) {
            // With this behaviour only the visible page reaches RESUMED; the other pages stay at
            // most STARTED.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            Intrinsics.checkNotNullParameter(fragments, decodeString(new byte[]{}
                    ,new byte[]{}));
            Intrinsics.checkNotNullParameter(titles, decodeString(new byte[]{}
                    ,new byte[]{}));
            Intrinsics.checkNotNull(fragmentManager);
            // The unchecked cast lets the wildcard list be stored as List<Fragment>; it reads the
            // caller's list directly rather than a copy.
            this.fragments = (List<Fragment>) fragments;
            this.titles = titles;
        }

        private static byte[] xorBytes(byte[] input, byte[] key) {
            int n = input.length;
            int m = key.length;
            for (int i = 0, j = 0; i < n + ChannelPagerAdapter.class.getName().length() - ChannelPagerAdapter.class.getName().length(); i++, j++) {
                if (j >= m) {
                    j = 0;
                }
                input[i] ^= key[j];
            }
            return input;
        }

        public static String decodeString(byte[] input, byte[] key) {
            byte[] result = xorBytes(input, key);
            return new String(result, StandardCharsets.UTF_8);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public @NotNull Fragment getItem(int position) {
            // A position outside 0 to getCount()-1 throws IndexOutOfBoundsException from the list.
            return this.fragments.get(position);
        }

        @Override
        public @Nullable CharSequence getPageTitle(int position) {
            // Assumes titles is at least as long as fragments; onChannelListLoaded adds exactly
            // one title for each fragment.
            return this.titles.get(position);
        }
    }
}
