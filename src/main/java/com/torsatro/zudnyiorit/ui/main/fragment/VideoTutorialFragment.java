/*
 * Shows a two-column grid of dance videos under four tab buttons, and switches between the grid
 * and an empty-state panel depending on what the repository returns. initViews must run first: it
 * binds the tab views, the RecyclerView with its adapter, and the empty panel, then loads tab 0. A
 * tab click goes through selectTab, which restyles the tabs, stores currentTab and calls
 * loadCurrentTab; that chooses a keyword search for tabs 0 to 2 or a plain load for tab 3. Each
 * request gets a fresh callback that posts its answer to the main thread and drops it if
 * currentTab has changed since. Tapping a grid item hands its DanceBean to DownloadActivity's
 * companion launcher.
 */
package com.torsatro.zudnyiorit.ui.main.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.service.DownloadActivity;
import cn.jpush.android.service.DownloadActivity$Companion;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.entity.DanceBean;
import com.torsatro.zudnyiorit.ui.main.adapter.VideoGridAdapter;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import unnamed.DanceRepository;

public final class VideoTutorialFragment extends BaseFragment {
   @NotNull
   public static final VideoTutorialFragment.Companion Companion = new VideoTutorialFragment.Companion((DefaultConstructorMarker)null);
   @NotNull
   private final DanceRepository danceApi = DanceRepository.Companion.getInstance();
   @NotNull
   private final Handler mainHandler = new Handler(Looper.getMainLooper());
   /**
    * The four tab views are set in bindTabs; clicks map home to 0, video to 1, mine to 2 and life
    * to 3.
    */
   private TextView homeTabView;
   private TextView videoTabView;
   private TextView mineTabView;
   private TextView lifeTabView;
   private RecyclerView recyclerView;
   private VideoGridAdapter videoAdapter;
   /**
    * Index 0 to 3 of the selected tab; as an int field it starts at 0, so the first load is tab 0.
    * Callbacks compare against it to discard stale answers.
    */
   private int currentTab;
   /**
    * Title and empty panel are set in bindEmpty and read only by showEmptyState and showList.
    */
   private TextView titleView;
   private ConstraintLayout emptyLayout;

   public VideoTutorialFragment() {
      super(R.layout.fragment_video_tutorial);
   }

   @Override
   public void initViews(@NotNull View view) {
      // Kotlin's parameter check throws NullPointerException if view is null.
      Intrinsics.checkNotNullParameter(view, xorToString(new byte[]{}, new byte[]{}));
      // All three binds come before loadCurrentTab because the answer handlers read the adapter,
      // list, title and empty panel, and reading any of them unbound throws.
      this.bindTabs(view);
      this.bindRecycler(view);
      this.bindEmpty(view);
      // Tab 0 is loaded directly; going through selectTab(0, ...) would return early because
      // currentTab is already 0.
      this.loadCurrentTab();
   }

   private final void bindTabs(View view) {
      View homeView = view.findViewById(R.id.tv_tab_home);
      // Throws if findViewById returned null, that is if the id is absent from the inflated
      // layout.
      Intrinsics.checkNotNullExpressionValue(homeView, xorToString(new byte[]{}, new byte[]{}));
      this.homeTabView = (TextView)homeView;
      View videoView = view.findViewById(R.id.tv_tab_video);
      Intrinsics.checkNotNullExpressionValue(videoView, xorToString(new byte[]{}, new byte[]{}));
      this.videoTabView = (TextView)videoView;
      View mineView = view.findViewById(R.id.tv_tab_mine);
      Intrinsics.checkNotNullExpressionValue(mineView, xorToString(new byte[]{}, new byte[]{}));
      this.mineTabView = (TextView)mineView;
      View lifeView = view.findViewById(R.id.tv_tab_life);
      Intrinsics.checkNotNullExpressionValue(lifeView, xorToString(new byte[]{}, new byte[]{}));
      this.lifeTabView = (TextView)lifeView;
      View homeTab = this.homeTabView;
      View lifeTab = null;
      // Kotlin lateinit guard: throwUninitializedPropertyAccessException always throws, so the
      // null assignment after it never runs. The same pattern repeats throughout the class.
      if (homeTab == null) {
         Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
         homeTab = null;
      }

      homeTab.setOnClickListener(clicked -> onHomeTabClick(this, clicked));
      View videoTab = this.videoTabView;
      if (videoTab == null) {
         Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
         videoTab = null;
      }

      videoTab.setOnClickListener(clicked -> onVideoTabClick(this, clicked));
      View mineTab = this.mineTabView;
      if (mineTab == null) {
         Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
         mineTab = null;
      }

      mineTab.setOnClickListener(clicked -> onMineTabClick(this, clicked));
      View currentLifeTab = this.lifeTabView;
      if (currentLifeTab == null) {
         Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
      } else {
         lifeTab = currentLifeTab;
      }

      lifeTab.setOnClickListener(clicked -> onLifeTabClick(this, clicked));
   }

   private final void bindRecycler(View view) {
      View found = view.findViewById(R.id.rv_videos);
      Intrinsics.checkNotNullExpressionValue(found, xorToString(new byte[]{}, new byte[]{}));
      RecyclerView list = (RecyclerView)found;
      this.recyclerView = list;
      BaseQuickAdapter clickAdapter = null;
      if (list == null) {
         Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
         list = null;
      }

      // Two columns per row.
      list.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
      this.videoAdapter = new VideoGridAdapter();
      RecyclerView recycler = this.recyclerView;
      if (recycler == null) {
         Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
         recycler = null;
      }

      VideoGridAdapter adapter = this.videoAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
         adapter = null;
      }

      recycler.setAdapter(adapter);
      BaseQuickAdapter currentAdapter = this.videoAdapter;
      if (currentAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
      } else {
         clickAdapter = currentAdapter;
      }

      // The adapter forwards item taps with the tapped position to onItemClick.
      clickAdapter.setOnItemClickListener((itemAdapter, itemView, position) -> onItemClick(this, itemAdapter, itemView, position));
   }

   /**
    * Builds a new callback per request so each one remembers the tab that was current when it was
    * created.
    */
   private final DanceRepository.Callback<List<DanceBean>> getDanceCallback() {
      return new DanceRepository.Callback<List<DanceBean>>() {
         // the tab this request was made for; a later tab's answer is the one shown
         private final int tab = VideoTutorialFragment.this.currentTab;

         // Same decoding as the outer xorToString, repeated so this class's static helpers can
         // call it.
         public static String xorToString(byte[] data, byte[] key) {
            byte[] decoded = xorBytes(data, key);
            return new String(decoded, StandardCharsets.UTF_8);
         }

         // XORs data in place with the repeating key
         private static byte[] xorBytes(byte[] data, byte[] key) {
            int dataLength = data.length;
            int keyLength = key.length;
            int keyIndex = 0;
            // The two class-name terms cancel, so the loop runs exactly data.length times; with
            // empty data it does nothing.
            for (int i = 0; i < dataLength + VideoTutorialFragment.class.getName().length() - VideoTutorialFragment.class.getName().length(); i++) {
                // The key wraps around: with 5 data bytes and a 2-byte key the key indices used
                // are 0, 1, 0, 1, 0. A non-empty data array with an empty key throws
                // ArrayIndexOutOfBoundsException.
                if (keyIndex >= keyLength) keyIndex = 0;
                data[i] = (byte) (data[i] ^ key[keyIndex++]);
            }
            return data;
         }

         // Runs on the main thread after the tab check has passed.
         private static void deliverResult(List list, VideoTutorialFragment fragment) {
            Intrinsics.checkNotNullParameter(list, xorToString(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(fragment, xorToString(new byte[]{}, new byte[]{}));
            Collection collection = list;
            if (!collection.isEmpty()) {
               BaseQuickAdapter adapter = fragment.videoAdapter;
               if (adapter == null) {
                  Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
                  adapter = null;
               }

               // The grid gets a mutable copy of the received list, then the list is made visible.
               adapter.setList(CollectionsKt.toMutableList(collection));
               fragment.showList();
            } else {
               // An empty result is shown the same way as a failure.
               fragment.showEmptyState();
            }
         }

         // The exception itself is not inspected; any failure just shows the empty panel.
         private static void deliverFailure(VideoTutorialFragment fragment) {
            Intrinsics.checkNotNullParameter(fragment, xorToString(new byte[]{}, new byte[]{}));
            fragment.showEmptyState();
         }

         @Override
         public void onSuccess(@NotNull List<DanceBean> list, int total) {
            Intrinsics.checkNotNullParameter(list, xorToString(new byte[]{}, new byte[]{}));
            Handler handler = VideoTutorialFragment.this.mainHandler;
            VideoTutorialFragment fragment = VideoTutorialFragment.this;
            // The tab check runs when the runnable executes, not when onSuccess is called. For
            // example, if the user taps tab 1 and then tab 2 before tab 1's answer arrives, that
            // answer sees currentTab 2 and is dropped.
            handler.post(() -> { if (tab == fragment.currentTab) deliverResult(list, fragment); });
         }

         @Override
         public void onFailure(@NotNull Exception e) {
            Intrinsics.checkNotNullParameter(e, xorToString(new byte[]{}, new byte[]{}));
            Handler handler = VideoTutorialFragment.this.mainHandler;
            VideoTutorialFragment fragment = VideoTutorialFragment.this;
            handler.post(() -> { if (tab == fragment.currentTab) deliverFailure(fragment); });
         }

         @Override
         public void onFinish() {
         }
      };
   }

   /**
    * Returns one string per tab index 0 to 3 and a fallback for any other value; used only to
    * build the empty-state title.
    */
   private final String getTabTitle(int tab) {
      String title;
      switch (tab) {
         case 0:
            title = xorToString(new byte[]{}, new byte[]{});
            break;
         case 1:
            title = xorToString(new byte[]{}, new byte[]{});
            break;
         case 2:
            title = xorToString(new byte[]{}, new byte[]{});
            break;
         case 3:
            title = xorToString(new byte[]{}, new byte[]{});
            break;
         default:
            title = xorToString(new byte[]{}, new byte[]{});
      }

      return title;
   }

   /**
    * Puts the current tab's title into the title view, hides the grid and shows the empty panel,
    * the inverse of showList.
    */
   private final void showEmptyState() {
      String title = this.getTabTitle(this.currentTab);
      TextView titleText = this.titleView;
      View empty = null;
      if (titleText == null) {
         Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
         titleText = null;
      }

      // The text has three parts, with the tab title in the middle.
      titleText.setText(xorToString(new byte[]{}, new byte[]{}) + title + xorToString(new byte[]{}, new byte[]{}));
      View list = this.recyclerView;
      if (list == null) {
         Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
         list = null;
      }

      // GONE also takes the grid out of layout, so the empty panel can use its space.
      list.setVisibility(View.GONE);
      View emptyView = this.emptyLayout;
      if (emptyView == null) {
         Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
      } else {
         empty = emptyView;
      }

      empty.setVisibility(View.VISIBLE);
   }

   /**
    * Looks up the tapped position in the fragment's own adapter rather than the one passed in,
    * then launches the download screen for that item.
    */
   private static final void onItemClick(VideoTutorialFragment fragment, BaseQuickAdapter adapter, View view, int position) {
      Intrinsics.checkNotNullParameter(fragment, xorToString(new byte[]{}, new byte[]{}));
      Intrinsics.checkNotNullParameter(adapter, xorToString(new byte[]{}, new byte[]{}));
      Intrinsics.checkNotNullParameter(view, xorToString(new byte[]{}, new byte[]{}));
      BaseQuickAdapter gridAdapter = fragment.videoAdapter;
      if (gridAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
         gridAdapter = null;
      }

      // The cast assumes every adapter item is a DanceBean, which holds because only DanceBean
      // lists are ever given to setList.
      DanceBean item = (DanceBean)gridAdapter.getItem(position);
      DownloadActivity$Companion launcher = DownloadActivity.companion;
      // requireContext throws IllegalStateException if the fragment is no longer attached.
      Context context = fragment.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, xorToString(new byte[]{}, new byte[]{}));
      launcher.launch(context, item);
   }

   private final void selectTab(int index, TextView tabView) {
      // Tapping the tab that is already selected neither restyles nor reloads anything.
      if (this.currentTab == index) {
         return;
      }

      // Array order matches the tab indices 0 to 3.
      TextView[] tabs = new TextView[4];
      TextView homeTab = this.homeTabView;
      if (homeTab == null) {
         Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
         homeTab = null;
      }

      tabs[0] = homeTab;
      TextView videoTab = this.videoTabView;
      if (videoTab == null) {
         Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
         videoTab = null;
      }

      tabs[1] = videoTab;
      TextView mineTab = this.mineTabView;
      if (mineTab == null) {
         Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
         mineTab = null;
      }

      tabs[2] = mineTab;
      TextView lifeTab = this.lifeTabView;
      if (lifeTab == null) {
         Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
         lifeTab = null;
      }

      tabs[3] = lifeTab;
      // reset every tab to the unselected look, then highlight the chosen one
      for (TextView tab : CollectionsKt.listOf(tabs)) {
         tab.setBackgroundResource(R.drawable.bg_tab_normal);
         tab.setTextColor(this.getResources().getColor(R.color.tab_text_normal, null));
      }

      tabView.setBackgroundResource(R.drawable.bg_tab_selected);
      tabView.setTextColor(this.getResources().getColor(R.color.tab_text_selected, null));
      // currentTab is updated before loading, so the new callback captures the new index and any
      // answer still pending for the old tab is dropped.
      this.currentTab = index;
      this.loadCurrentTab();
   }

   /**
    * Binds the empty panel and the title view inside it.
    */
   private final void bindEmpty(View view) {
      View found = view.findViewById(R.id.layout_empty);
      Intrinsics.checkNotNullExpressionValue(found, xorToString(new byte[]{}, new byte[]{}));
      this.emptyLayout = (ConstraintLayout)found;
      View title = view.findViewById(R.id.tv_title);
      Intrinsics.checkNotNullExpressionValue(title, xorToString(new byte[]{}, new byte[]{}));
      this.titleView = (TextView)title;
   }

   /**
    * Shows the grid and hides the empty panel; called only after a non-empty list has been set.
    */
   private final void showList() {
      View list = this.recyclerView;
      View empty = null;
      if (list == null) {
         Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
         list = null;
      }

      list.setVisibility(View.VISIBLE);
      View emptyView = this.emptyLayout;
      if (emptyView == null) {
         Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
      } else {
         empty = emptyView;
      }

      empty.setVisibility(View.GONE);
   }

   /**
    * Tabs 0 to 2 and the default case run a keyword search; tab 3 runs a separate load without a
    * keyword.
    */
   private final void loadCurrentTab() {
      String keyword;
      switch (this.currentTab) {
         case 0:
            keyword = xorToString(new byte[]{}, new byte[]{});
            break;
         case 1:
            keyword = xorToString(new byte[]{}, new byte[]{});
            break;
         case 2:
            keyword = xorToString(new byte[]{}, new byte[]{});
            break;
         case 3:
            this.loadLifeTab();
            return;
         default:
            // The fallback keyword is used only for an index outside 0 to 3; the shown code only
            // ever sets currentTab to values from 0 to 3.
            keyword = xorToString(new byte[]{}, new byte[]{});
      }

      this.loadVideos(keyword);
   }

   private final void requestContext(String text) {
      this.getContext();
   }

   private final void loadCategory() {
      danceApi.loadDancesByCategory(this.getContext(), xorToString(new byte[]{}, new byte[]{}), 1, this.getDanceCallback());
   }

   private final void loadSecondaryCategory() {
      danceApi.loadDancesByCategory(this.getContext(), xorToString(new byte[]{}, new byte[]{}), 1, this.getDanceCallback());
   }

   /**
    * Click handler for tab 0. checkNotNull throws on a null view before the cast, and the cast
    * holds because the listener is set on a TextView. The other three handlers follow the same
    * pattern.
    */
   private static final void onHomeTabClick(VideoTutorialFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, xorToString(new byte[]{}, new byte[]{}));
      Intrinsics.checkNotNull(view, xorToString(new byte[]{}, new byte[]{}));
      fragment.selectTab(0, (TextView)view);
   }

   private static final void onVideoTabClick(VideoTutorialFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, xorToString(new byte[]{}, new byte[]{}));
      Intrinsics.checkNotNull(view, xorToString(new byte[]{}, new byte[]{}));
      fragment.selectTab(1, (TextView)view);
   }

   private final void loadVideos(String keyword) {
      // Passes the context, the fixed values 1 and 200, the keyword and a fresh callback to
      // searchDances; getContext can return null when the fragment is detached.
      danceApi.searchDances(this.getContext(), 1, 200, keyword, this.getDanceCallback());
   }

   private final void loadLifeTab() {
      // Passes the context, the fixed value 1 and a fresh callback to loadDances.
      danceApi.loadDances(this.getContext(), 1, this.getDanceCallback());
   }

   private static final void onLifeTabClick(VideoTutorialFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, xorToString(new byte[]{}, new byte[]{}));
      Intrinsics.checkNotNull(view, xorToString(new byte[]{}, new byte[]{}));
      fragment.selectTab(3, (TextView)view);
   }

   private static final void onMineTabClick(VideoTutorialFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, xorToString(new byte[]{}, new byte[]{}));
      Intrinsics.checkNotNull(view, xorToString(new byte[]{}, new byte[]{}));
      fragment.selectTab(2, (TextView)view);
   }

   /**
    * XORs the bytes and decodes the result as UTF-8. The caller's data array is changed in place.
    */
   public static String xorToString(byte[] data, byte[] key) {
      byte[] decoded = xorBytes(data, key);
      return new String(decoded, StandardCharsets.UTF_8);
   }

   // XORs data in place with the repeating key
   private static byte[] xorBytes(byte[] data, byte[] key) {
      int dataLength = data.length;
      int keyLength = key.length;
      int i = 0;
      int keyIndex = 0;
      // The class-name terms cancel, so the loop visits each data index once.
      while (i < VideoTutorialFragment.class.getName().length() + dataLength - VideoTutorialFragment.class.getName().length()) {
         if (keyIndex >= keyLength) {
            keyIndex = 0;
         }
         // XOR reverses itself: running the same key over the result a second time restores the
         // original bytes.
         data[i] ^= key[keyIndex];
         i++;
         keyIndex++;
      }
      return data;
   }

   public static final class Companion {
      private Companion() {
      }

      @NotNull
      public final VideoTutorialFragment getInstance() {
         return new VideoTutorialFragment();
      }

      /**
       * The marker argument is ignored; this constructor only delegates to the private one.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
