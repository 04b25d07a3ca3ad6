/*
 * Shows a vertical list of videos for one category named in the launching intent, and lets the
 * user close the screen or open an item. onCreate reads the extras, binds the views and adapter in
 * initViews, then starts loadDanceData; that order matters because the title is shown in initViews
 * and results go into the adapter. loadDanceData fires three page requests whose callbacks share
 * one list and counter. When all three have answered, deliverDanceList posts the merged list to
 * the main thread, where items with a repeated URL are dropped and at most 60 reach the adapter.
 */
package com.valratra.im.uikit.internal.preview;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.service.DownloadActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.entity.DanceBean;
import com.torsatro.zudnyiorit.ui.main.adapter.HomeVideoAdapter;
import com.umeng.message.UmengNotifyClickActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.DanceRepository;

/**
 * 视频预览页
 */
public final class VideoPreviewActivity extends UmengNotifyClickActivity {
    public static final @NotNull String categoryExtraKey = decode(new byte[]{}, new byte[]{});
    public static final @NotNull String titleExtraKey = decode(new byte[]{}, new byte[]{});
    public static final @NotNull VideoPreviewActivity$Companion Companion = new VideoPreviewActivity$Companion(null);
    public TextView titleView;
    public ImageView closeButton;
    public RecyclerView recyclerView;
    public HomeVideoAdapter adapter;
    /**
     * Results from this loader's callbacks reach the views only through mainHandler, which runs
     * them on the main looper.
     */
    public final @NotNull DanceRepository loader = DanceRepository.Companion.getInstance();
    public final @NotNull Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Replaced in onCreate by the intent extra or a decoded fallback, so neither is ever null.
     */
    public @NotNull String categoryId = "";
    public @NotNull String title = "";

    public static String decode(byte[] data, byte[] key) {
        byte[] decoded = xor(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key
    public static byte[] xor(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
        // Runs data.length times because the class-name lengths cancel; the key restarts from
        // index zero when it runs out.
        while (index < VideoPreviewActivity.class.getName().length() + length
                - VideoPreviewActivity.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        return data;
    }

    /**
     * Must run after setContentView, because each findViewById looks in activity_video_preview. A
     * missing id fails checkNotNullExpressionValue with an exception.
     */
    public final void initViews() {
        View view = this.findViewById(R.id.title_text);
        Intrinsics.checkNotNullExpressionValue(view, decode(new byte[]{}, new byte[]{}));
        this.titleView = (TextView) view;
        view = this.findViewById(R.id.close_button);
        Intrinsics.checkNotNullExpressionValue(view, decode(new byte[]{}, new byte[]{}));
        this.closeButton = (ImageView) view;
        view = this.findViewById(R.id.video_list);
        Intrinsics.checkNotNullExpressionValue(view, decode(new byte[]{}, new byte[]{}));
        this.recyclerView = (RecyclerView) view;
        TextView titleView = this.titleView;
        if (titleView == null) {
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // after it is never reached. The same guard repeats for each field below.
            Intrinsics.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
            titleView = null;
        }

        titleView.setText(this.title);
        ImageView closeButton = this.closeButton;
        if (closeButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
            closeButton = null;
        }

        closeButton.setOnClickListener(clicked -> initViews$lambda$0(this, clicked));
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
            recyclerView = null;
        }

        // The layout manager and adapter are set before any load starts, so a later setList always
        // has a target.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new HomeVideoAdapter();
        recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
            recyclerView = null;
        }

        HomeVideoAdapter videoAdapter = this.adapter;
        if (videoAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
            videoAdapter = null;
        }

        recyclerView.setAdapter(videoAdapter);
        videoAdapter = this.adapter;
        if (videoAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
            videoAdapter = null;
        }

        // A tap looks up the adapter item at that position and opens DownloadActivity for it.
        videoAdapter.setOnItemClickListener((clickedAdapter, itemView, position) ->
                initViews$lambda$1(this, clickedAdapter, itemView, position));
    }

    // Requests three pages of 60 items; the results are shown once every page has answered
    public final void loadDanceData() {
        this.showMessage(decode(new byte[]{}, new byte[]{}) + this.title + decode(new byte[]{}, new byte[]{}));
        ArrayList dances = new ArrayList<>();
        Ref.IntRef counter = new Ref.IntRef();
        int pageIndex = 1;

        while (true) {
            // Each pass creates a new callback, but all three wrap the same dances list and
            // counter. Answers for pages 1, 2 and 3 can therefore come back in any order and still
            // merge into one list. The expectedPages value of 3 must match the number of pages
            // requested here.
            this.loader.loadPage(this, pageIndex, 60, this.categoryId,
                    new VideoPreviewActivity$loadDanceData$1(dances, counter, 3, this));
            // Requests pages 1, 2 and 3, then stops after the third.
            if (pageIndex == 3) {
                return;
            }

            ++pageIndex;
        }
    }

    public final void showDanceList(List<DanceBean> dances) {
        // Posting makes the adapter update run on the main looper, whatever thread the loader
        // callback used.
        this.mainHandler.post(() -> showDanceList$lambda$2(dances, this));
    }

    public final void showEmptyList() {
        this.mainHandler.post(() -> showEmptyList$lambda$3(this));
    }

    public final void showMessage(String message) {
    }

    /**
     * Static entry point the page callback uses to reach showDanceList.
     */
    public static final void deliverDanceList(VideoPreviewActivity activity, List dances) {
        activity.showDanceList(dances);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_video_preview);
        // A missing extra falls back to a decoded default instead of null.
        String extra = this.getIntent().getStringExtra(decode(new byte[]{}, new byte[]{}));
        this.categoryId = extra == null ? decode(new byte[]{}, new byte[]{}) : extra;
        extra = this.getIntent().getStringExtra(decode(new byte[]{}, new byte[]{}));
        this.title = extra == null ? decode(new byte[]{}, new byte[]{}) : extra;
        // initViews shows the title, so both extras must be read before it.
        this.initViews();
        this.loadDanceData();
    }

    public static final void initViews$lambda$0(VideoPreviewActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, decode(new byte[]{}, new byte[]{}));
        activity.finish();
    }

    public static final void initViews$lambda$1(VideoPreviewActivity activity, BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(activity, decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(adapter, decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(view, decode(new byte[]{}, new byte[]{}));
        BaseQuickAdapter videoAdapter = activity.adapter;
        if (videoAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
            videoAdapter = null;
        }
        // The position indexes the list last passed to setList.
        DanceBean dance = (DanceBean) videoAdapter.getItem(position);
        DownloadActivity.companion.launch(activity, dance);
    }

    // Drops items with a repeated URL and keeps at most 60
    public static final void showDanceList$lambda$2(List dances, VideoPreviewActivity activity) {
        Intrinsics.checkNotNullParameter(dances, decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(activity, decode(new byte[]{}, new byte[]{}));
        HashSet seen = new HashSet<>();
        ArrayList filtered = new ArrayList<>();
        for (Object element : dances) {
            // HashSet.add returns false for a URL already seen, so only the first item with each
            // URL is kept, in arrival order.
            if (seen.add(((DanceBean) element).getUrl())) {
                filtered.add(element);
            }
        }

        // Example: three pages of 60 give up to 180 items; if 150 of them have distinct URLs, only
        // the first 60 of those are shown.
        List finalList = CollectionsKt.take(CollectionsKt.toList(filtered), 60);
        BaseQuickAdapter videoAdapter = activity.adapter;
        if (videoAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
            videoAdapter = null;
        }

        // setList replaces the adapter's whole content with a mutable copy of the trimmed list.
        videoAdapter.setList(CollectionsKt.toMutableList(finalList));
        activity.showMessage(decode(new byte[]{}, new byte[]{}) + finalList.size() + decode(new byte[]{}, new byte[]{}));
    }

    public static final void showEmptyList$lambda$3(VideoPreviewActivity activity) {
        Intrinsics.checkNotNullParameter(activity, decode(new byte[]{}, new byte[]{}));
        activity.showMessage(decode(new byte[]{}, new byte[]{}));
        // An empty list clears whatever the adapter showed before.
        List emptyList = CollectionsKt.toList(CollectionsKt.listOf(new DanceBean[]{}));
        BaseQuickAdapter videoAdapter = activity.adapter;
        if (videoAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
            videoAdapter = null;
        }

        videoAdapter.setList(CollectionsKt.toMutableList(emptyList));
    }
}
