/*
 * Shows a list of dance videos with several entry views that open the video preview page.
 * initViews sets up the RecyclerView and adapter, wires the entries, then starts one repository
 * request per keyword, each with a HomeFragment$DanceLoadCallback sharing one list and counter.
 * After all have answered, the combined list is posted to the main-thread handler, de-duplicated
 * by url, shuffled, cut to at most 15 and set on the adapter, or replaced by the empty placeholder
 * if nothing remains. Tapping an item opens DownloadActivity with it. adapter is assigned in
 * initRecyclerView, so that must run before results or clicks arrive.
 */
package com.torsatro.zudnyiorit.ui.main.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.service.DownloadActivity;
import cn.jpush.android.service.DownloadActivity$Companion;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valratra.im.uikit.internal.preview.VideoPreviewActivity;
import com.valratra.im.uikit.internal.preview.VideoPreviewActivity$Companion;
import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.entity.DanceBean;
import com.torsatro.zudnyiorit.ui.main.adapter.HomeVideoAdapter;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;

import unnamed.DanceRepository;

/**
 * 首页 Fragment
 * 
 * 涉及功能：
 * 1. 按关键词加载舞蹈数据（每个关键词 20 条），按 url 去重后最多展示 15 条
 * 2. RecyclerView 列表展示
 * 3. 多个跳转入口（打开视频预览页）
 */
public final class HomeFragment extends BaseFragment {
    /**
     * Single instance through which newInstance is reached.
     */
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Assigned in initRecyclerView; each reader checks it and throws an uninitialized-property
     * exception if it is still null.
     */
    private HomeVideoAdapter adapter;
    /**
     * Size of the list last handed to the adapter, written by applyDanceResults and
     * loadEmptyPlaceholder.
     */
    private int itemCount;
    private RecyclerView recyclerView;

    /**
     * 资源加载仓库
     */
    @NotNull
    private final DanceRepository repository = DanceRepository.Companion.getInstance();

    /**
     * 主线程 Handler
     */
    @NotNull
    private final Handler handler = new Handler(Looper.getMainLooper());

    public HomeFragment() {
        // Passes the layout resource to BaseFragment, which inflates it.
        super(R.layout.l1llLllLlLl1l1lL);
    }

    /**
     * 伴生对象，用于创建 Fragment 实例
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final HomeFragment newInstance() {
            return new HomeFragment();
        }
    }

    /**
     * 初始化视图
     * 
     * 设置:
     * 1. RecyclerView 适配器
     * 2. 多个点击事件监听
     * 3. 启动数据加载
     */
    @Override
    public void initViews(@NotNull View view) {
        // The order matters: the adapter must exist before fetchDances starts, because its
        // callbacks end in applyDanceResults or loadEmptyPlaceholder, which write to the adapter.
        Intrinsics.checkNotNullParameter(view, xorDecodeString(new byte[]{}, new byte[]{}));
        initRecyclerView(view);
        bindClickListeners(view);
        fetchDances();
    }

    /**
     * 绑定各入口的点击事件，点击后打开视频预览页
     */
    private final void bindClickListeners(View view) {
        // Each entry is looked up separately and skipped when the layout lacks it, so a missing
        // view costs only that one listener.
        LinearLayout bannerEntry = view.findViewById(R.id.nmnnNmmmmmnNnn);
        if (bannerEntry != null) {
            bannerEntry.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    HomeFragment.onVideoBannerClicked(HomeFragment.this, view);
                }
            });
        }
        LinearLayout hotEntry = view.findViewById(R.id.nnNnnNnmnmmnNmn);
        if (hotEntry != null) {
            hotEntry.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    HomeFragment.onVideoHotClicked(HomeFragment.this, view);
                }
            });
        }
        LinearLayout coverEntry = view.findViewById(R.id.l11l1lLlLll1l1);
        if (coverEntry != null) {
            coverEntry.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    HomeFragment.onVideoCoverClicked(HomeFragment.this, view);
                }
            });
        }
        LinearLayout listEntry = view.findViewById(R.id.oOOOoooOOooOOoooOo);
        if (listEntry != null) {
            listEntry.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    HomeFragment.onVideoListClicked(HomeFragment.this, view);
                }
            });
        }
        TextView newEntry = view.findViewById(R.id.mnnmmnmMmMnmMmMn);
        if (newEntry != null) {
            newEntry.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    HomeFragment.onVideoNewClicked(HomeFragment.this, view);
                }
            });
        }
        TextView titleEntry = view.findViewById(R.id.nmmmnNnmmnNnNnNm);
        if (titleEntry != null) {
            titleEntry.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    HomeFragment.onVideoTitleClicked(HomeFragment.this, view);
                }
            });
        }
        TextView recommendEntry = view.findViewById(R.id.nmnNnNnmnNnNnmnnN);
        if (recommendEntry != null) {
            recommendEntry.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    HomeFragment.onVideoRecommendClicked(HomeFragment.this, view);
                }
            });
        }
        TextView moreEntry = view.findViewById(R.id.mnmMmmmmMmmMnnn);
        if (moreEntry != null) {
            moreEntry.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    HomeFragment.onVideoMoreClicked(HomeFragment.this, view);
                }
            });
        }
    }

    /**
     * Like the other seven entry handlers, it launches VideoPreviewActivity with the attached
     * context and two decoded string arguments; requireContext throws if the fragment is not
     * attached when the click arrives.
     */
    private static final void onVideoHotClicked(HomeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, xorDecodeString(new byte[]{}, new byte[]{}));
        VideoPreviewActivity$Companion companion = VideoPreviewActivity.Companion;
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, xorDecodeString(new byte[]{}, new byte[]{}));
        companion.launch(context, xorDecodeString(new byte[]{}, new byte[]{}), xorDecodeString(new byte[]{}, new byte[]{}));
    }

    private static final void onVideoBannerClicked(HomeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, xorDecodeString(new byte[]{}, new byte[]{}));
        VideoPreviewActivity$Companion companion = VideoPreviewActivity.Companion;
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, xorDecodeString(new byte[]{}, new byte[]{}));
        companion.launch(context, xorDecodeString(new byte[]{}, new byte[]{}), xorDecodeString(new byte[]{}, new byte[]{}));
    }

    private static final void onVideoCoverClicked(HomeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, xorDecodeString(new byte[]{}, new byte[]{}));
        VideoPreviewActivity$Companion companion = VideoPreviewActivity.Companion;
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, xorDecodeString(new byte[]{}, new byte[]{}));
        companion.launch(context, xorDecodeString(new byte[]{}, new byte[]{}), xorDecodeString(new byte[]{}, new byte[]{}));
    }

    private static final void onVideoListClicked(HomeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, xorDecodeString(new byte[]{}, new byte[]{}));
        VideoPreviewActivity$Companion companion = VideoPreviewActivity.Companion;
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, xorDecodeString(new byte[]{}, new byte[]{}));
        companion.launch(context, xorDecodeString(new byte[]{}, new byte[]{}), xorDecodeString(new byte[]{}, new byte[]{}));
    }

    private static final void onVideoNewClicked(HomeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, xorDecodeString(new byte[]{}, new byte[]{}));
        VideoPreviewActivity$Companion companion = VideoPreviewActivity.Companion;
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, xorDecodeString(new byte[]{}, new byte[]{}));
        companion.launch(context, xorDecodeString(new byte[]{}, new byte[]{}), xorDecodeString(new byte[]{}, new byte[]{}));
    }

    private static final void onVideoTitleClicked(HomeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, xorDecodeString(new byte[]{}, new byte[]{}));
        VideoPreviewActivity$Companion companion = VideoPreviewActivity.Companion;
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, xorDecodeString(new byte[]{}, new byte[]{}));
        companion.launch(context, xorDecodeString(new byte[]{}, new byte[]{}), xorDecodeString(new byte[]{}, new byte[]{}));
    }

    private static final void onVideoRecommendClicked(HomeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, xorDecodeString(new byte[]{}, new byte[]{}));
        VideoPreviewActivity$Companion companion = VideoPreviewActivity.Companion;
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, xorDecodeString(new byte[]{}, new byte[]{}));
        companion.launch(context, xorDecodeString(new byte[]{}, new byte[]{}), xorDecodeString(new byte[]{}, new byte[]{}));
    }

    private static final void onVideoMoreClicked(HomeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, xorDecodeString(new byte[]{}, new byte[]{}));
        VideoPreviewActivity$Companion companion = VideoPreviewActivity.Companion;
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, xorDecodeString(new byte[]{}, new byte[]{}));
        companion.launch(context, xorDecodeString(new byte[]{}, new byte[]{}), xorDecodeString(new byte[]{}, new byte[]{}));
    }

    private final void initRecyclerView(View view) {
        // The found view is checked for null before the cast, so a layout without this id fails
        // here with a null-check exception instead of later.
        View found = view.findViewById(R.id.iiIi11iIii11ii);
        Intrinsics.checkNotNullExpressionValue(found, xorDecodeString(new byte[]{}, new byte[]{}));
        RecyclerView recyclerView = (RecyclerView) found;
        this.recyclerView = recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{}, new byte[]{}));
            recyclerView = null;
        }
        // A LinearLayoutManager lays the items out as a single scrolling column.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A fresh adapter is created on every call, replacing any earlier one together with its
        // items.
        this.adapter = new HomeVideoAdapter();
        RecyclerView recycler = this.recyclerView;
        if (recycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{}, new byte[]{}));
            recycler = null;
        }
        HomeVideoAdapter homeVideoAdapter = this.adapter;
        if (homeVideoAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{}, new byte[]{}));
            homeVideoAdapter = null;
        }
        recycler.setAdapter(homeVideoAdapter);
        HomeVideoAdapter clickAdapter = this.adapter;
        if (clickAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{}, new byte[]{}));
            clickAdapter = null;
        }
        // The listener forwards the clicked position to onAdapterItemClick, which reads the item
        // back from this fragment's adapter.
        clickAdapter.setOnItemClickListener((itemAdapter, itemView, position) -> onAdapterItemClick(this, itemAdapter, itemView, position));
    }

    /**
     * 适配器项点击事件
     * 
     * 打开 DownloadActivity
     */
    private static final void onAdapterItemClick(HomeFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(fragment, xorDecodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(adapter, xorDecodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(view, xorDecodeString(new byte[]{}, new byte[]{}));
        HomeVideoAdapter homeVideoAdapter = fragment.adapter;
        if (homeVideoAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{}, new byte[]{}));
            homeVideoAdapter = null;
        }
        // The item at the clicked position in the adapter's current list, which applyDanceResults
        // last replaced, is what DownloadActivity receives.
        DanceBean item = homeVideoAdapter.getItem(position);
        DownloadActivity$Companion companion = DownloadActivity.companion;
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, xorDecodeString(new byte[]{}, new byte[]{}));
        companion.launch(context, item);
    }

    private final void fetchDances() {
        // A message is shown before any request starts.
        showMessage(xorDecodeString(new byte[]{}, new byte[]{}));
        // These three objects are shared by every callback of this load, so results from all
        // keywords collect in one list.
        ArrayList<DanceBean> dances = new ArrayList<>();
        Ref.IntRef counter = new Ref.IntRef();
        // One request is made per keyword; with no keywords, no request and no callback runs, and
        // the adapter keeps what it had.
        List<String> keywords = CollectionsKt.listOf(new String[]{});
        for (String keyword : keywords) {
            // Each request asks for 20 items starting at 1, per the class comment's per-keyword
            // count, so 3 keywords yield up to 60 items before de-duplication.
            repository.loadDances(getContext(), 1, 20, keyword, new HomeFragment$DanceLoadCallback(dances, counter, keywords, this));
        }
    }

    private final void postDanceList(List<DanceBean> list) {
        // Posting to the main-looper handler keeps adapter updates on the UI thread whatever
        // thread the callback answered on.
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                HomeFragment.applyDanceResults(list, HomeFragment.this);
            }
        });
    }

    /**
     * For example, 3 keywords returning 60 items with 50 distinct urls give 50 items, shuffled, of
     * which 15 are shown and itemCount becomes 15; with only 10 distinct urls all 10 are shown.
     */
    private static final void applyDanceResults(List list, HomeFragment fragment) {
        List limitedList;
        Intrinsics.checkNotNullParameter(list, xorDecodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(fragment, xorDecodeString(new byte[]{}, new byte[]{}));
        HashSet seen = new HashSet();
        Collection distinct = new ArrayList();
        // 按 url 去重
        for (Object element : list) {
            DanceBean dance = (DanceBean) element;
            // HashSet.add returns false for a url already seen, so only the first item with each
            // url is kept, in the order received; items whose url is null all share one key.
            if (seen.add(dance.getUrl())) {
                distinct.add(element);
            }
        }
        // shuffled returns a new list in random order, so which 15 items appear can change from
        // one load to the next.
        Iterable transformed = CollectionsKt.shuffled(distinct);
        // take keeps at most 15 items and returns fewer when the list is shorter.
        limitedList = CollectionsKt.take(transformed, 15);
        fragment.itemCount = limitedList.size();
        HomeVideoAdapter homeVideoAdapter = fragment.adapter;
        if (homeVideoAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{}, new byte[]{}));
            homeVideoAdapter = null;
        }
        // A mutable copy is handed to the adapter, which replaces its whole list.
        homeVideoAdapter.setList(CollectionsKt.toMutableList(limitedList));
        fragment.refreshView();
        // An empty result after de-duplication shows a message and falls back to the empty
        // placeholder instead of the count message.
        if (limitedList.isEmpty()) {
            fragment.showMessage(xorDecodeString(new byte[]{}, new byte[]{}));
            fragment.loadEmptyPlaceholder();
            return;
        }
        // The success message embeds the number of items shown between two decoded strings.
        fragment.showMessage(xorDecodeString(new byte[]{}, new byte[]{}) + limitedList.size() + xorDecodeString(new byte[]{}, new byte[]{}));
    }

    /**
     * Entry point used by HomeFragment$DanceLoadCallback to hand over the combined list, which is
     * posted to the handler rather than applied directly.
     */
    public static final void dispatchList(HomeFragment fragment, List list) {
        fragment.postDanceList(list);
    }

    /**
     * Called from the callback's posted runnable, so it runs on the main looper.
     */
    public static final void resetAdapter(HomeFragment fragment) {
        fragment.loadEmptyPlaceholder();
    }

    /**
     * Exposes the main-looper handler so the callback can post its reset onto the UI thread.
     */
    public static final Handler getHandler(HomeFragment fragment) {
        return fragment.handler;
    }

    /**
     * Replaces the adapter's items with an empty list and sets itemCount to 0.
     */
    private final void loadEmptyPlaceholder() {
        List list = CollectionsKt.listOf(new DanceBean[]{});
        HomeVideoAdapter homeVideoAdapter = this.adapter;
        if (homeVideoAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorDecodeString(new byte[]{}, new byte[]{}));
            homeVideoAdapter = null;
        }
        homeVideoAdapter.setList(CollectionsKt.toMutableList(list));
        this.itemCount = list.size();
        refreshView();
    }

    private final void refreshView() {
        getView();
    }

    private final void showMessage(String message) {
        getContext();
    }

    /**
     * XORs bytes in place with the key repeated cyclically; the class-name lengths cancel, so the
     * loop covers exactly bytes.length entries.
     */
    private static byte[] xorBytes(byte[] bytes, byte[] key) {
        int len = bytes.length;
        int keyLen = key.length;
        int i = 0;
        int j = 0;
        while (i < len + HomeFragment.class.getName().length() - HomeFragment.class.getName().length()) {
            if (j >= keyLen) j = 0;
            bytes[i] ^= key[j];
            i++;
            j++;
        }
        return bytes;
    }

    /**
     * The bytes are XORed in place and then decoded as UTF-8.
     */
    public static String xorDecodeString(byte[] encryptedBytes, byte[] key) {
        return new String(xorBytes(encryptedBytes, key), StandardCharsets.UTF_8);
    }
}
