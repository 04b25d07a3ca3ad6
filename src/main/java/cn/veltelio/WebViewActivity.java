/*
 * Hosts a four-tab main screen that swaps fragments in one container and loads interstitial and
 * rewarded video ads, with background coroutines for ad status and uploads. onCreate runs init,
 * which inflates the layout, binds the tab frames, sets their icons and labels, starts the
 * ad-status coroutines and wires the tab clicks, ending on the home tab. Each show*Tab call goes
 * through showFragment, which tracks the visible fragment in currentFragment. onResume re-checks
 * ad status and, depending on stored preferences, starts further coroutines. onDestroy detaches
 * the ad listeners and cancels the status timer.
 */
package cn.veltelio;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.ui.main.fragment.HomeFragment;
import com.torsatro.zudnyiorit.ui.main.fragment.LifeAssistantFragment;
import com.torsatro.zudnyiorit.ui.main.fragment.MineFragment;
import com.torsatro.zudnyiorit.ui.main.fragment.VideoTutorialFragment;
import com.umeng.message.UmengNotifyClickActivity;

import java.nio.charset.StandardCharsets;
import java.util.Timer;

import me.jessyan.autosize.AutoSizeConfig;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AdTracker;
import unnamed.AppInitializer;
import unnamed.AppPreferences;
import unnamed.ImmersionBarHelper;
import unnamed.PushManager;

public final class WebViewActivity extends UmengNotifyClickActivity {
    public static final int INDEX_FIRST = 0;
    public static final int INDEX_SECOND = 1;

    @NotNull
    public final String tagName = decodeString(new byte[0], new byte[0]);
    @NotNull
    public final SparseArray<Fragment> fragmentCache = new SparseArray<>();
    public boolean isFirstLaunch = true;
    @NotNull
    public final String deviceInfoKey = decodeString(new byte[0], new byte[0]);
    @NotNull
    public final String userIdKey = decodeString(new byte[0], new byte[0]);
    /**
     * Five minutes expressed in milliseconds: 5 * 60 * 1000 = 300000.
     */
    public final long adIntervalMillis = 5 * 60 * 1000L;

    /**
     * Set by findTabViews; initView, setupTabClickListeners and every show*Tab method dereference
     * these four frames, so they must be bound first.
     */
    public FrameLayout homeTabView;
    public FrameLayout videoTabView;
    public FrameLayout lifeTabView;
    public FrameLayout mineTabView;
    public ConstraintLayout rootLayout;

    public int selectedTab;
    public int pendingTab;

    /**
     * Overwritten on every loadInterstitialAd call, so it always refers to the most recently
     * requested interstitial.
     */
    @Nullable
    public String interstitialPlacementId;
    @Nullable
    public ATInterstitial interstitialAd;
    @Nullable
    public String rewardPlacementId;
    /**
     * Replaced by each loadRewardedVideoAd call; onDestroy clears the listeners only on the latest
     * instance.
     */
    @Nullable
    public ATRewardVideoAd rewardVideoAd;

    /**
     * The only timer that onDestroy cancels.
     */
    @Nullable
    public Timer adStatusTimer;
    @Nullable
    public Timer adTimer;

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public int currentPage;
    /**
     * Starts at 0, so the first back press always lands in the toast branch, because the current
     * time is far more than 2000 ms past the epoch.
     */
    public long lastBackPressTime;

    /**
     * The fragment showFragment hides on the next tab switch; null until the first tab is shown.
     */
    @Nullable
    public Fragment currentFragment;

    @NotNull
    public static final String DECODED_LABEL = WebViewActivity.decodeString(new byte[0], new byte[0]);
    @NotNull
    public static final WebViewActivity$Companion Companion = new WebViewActivity$Companion(null);

    // XORs the data in place with the key, repeating the key as needed.
    public static byte[] xorDecode(byte[] data, byte[] keyBytes) {
        int dataLength = data.length;
        // The class-name lengths cancel out, so the loop bound is exactly data.length.
        int threshold = WebViewActivity.class.getName().length() + dataLength - WebViewActivity.class.getName().length();
        int dataIndex = 0;
        int keyIndex = 0;
        // With data of length 5 and a key of length 2, key indices run 0, 1, 0, 1, 0 as the key
        // repeats.
        while (dataIndex < threshold) {
            // A non-empty key is required whenever data is non-empty; an empty key would make
            // keyBytes[0] out of bounds on the first pass. Empty data skips the loop and returns
            // at once.
            if (keyIndex >= keyBytes.length) {
                keyIndex = 0;
            }
            // Writes into the caller's array, so the input bytes are replaced by the result.
            data[dataIndex] = (byte) (data[dataIndex] ^ keyBytes[keyIndex]);
            dataIndex++;
            keyIndex++;
        }
        return data;
    }

    public static String decodeString(byte[] data, byte[] keyBytes) {
        // Decodes the XORed bytes as UTF-8; the data array is modified as a side effect.
        return new String(xorDecode(data, keyBytes), StandardCharsets.UTF_8);
    }

    @Override
    @NotNull
    public String getTAG() {
        // Supplies the tag the push-click base activity asks for, taken from a field set at
        // construction.
        return this.tagName;
    }

    /**
     * Static bridges that let the separate listener and coroutine classes call these methods and
     * read the two ad fields.
     */
    public static final void access$loadRewardedVideoAd(WebViewActivity activity, String placementId) {
        activity.loadRewardedVideoAd(placementId);
    }

    public static final void access$loadInterstitialAd(WebViewActivity activity, String placementId) {
        activity.loadInterstitialAd(placementId);
    }

    public static final void access$loadRewardAdStatus(WebViewActivity activity) {
        activity.loadRewardAdStatus();
    }

    public static final void access$uploadDeviceInfo(WebViewActivity activity) {
        activity.uploadDeviceInfo();
    }

    public static final void access$launchStateCoroutine(WebViewActivity activity) {
        activity.launchStateCoroutine();
    }

    public static final void access$uploadIfLoggedIn(WebViewActivity activity) {
        activity.uploadIfLoggedIn();
    }

    public static final ATInterstitial access$getInterstitialAd(WebViewActivity activity) {
        return activity.interstitialAd;
    }

    public static final ATRewardVideoAd access$getRewardVideoAd(WebViewActivity activity) {
        return activity.rewardVideoAd;
    }

    /**
     * Click bodies for the four tab frames; each one only switches to its tab.
     */
    public static final void setupTabClickListeners$lambda$0(WebViewActivity activity, View view) {
        activity.showHomeTab();
    }

    public static final void setupTabClickListeners$lambda$1(WebViewActivity activity, View view) {
        activity.showVideoTab();
    }

    public static final void setupTabClickListeners$lambda$2(WebViewActivity activity, View view) {
        activity.showLifeTab();
    }

    public static final void setupTabClickListeners$lambda$3(WebViewActivity activity, View view) {
        activity.showMineTab();
    }

    public final void init() {
        // The layout must be inflated before findTabViews, or the findViewById calls cannot find
        // the tab frames.
        setContentView(R.layout.l1llLlLlll111lL);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).navigationBarDarkIcon(true)
                .fitsSystemWindows(false).init();
        findTabViews();
        initView();
        // Starts coroutines on GlobalScope, so they are not tied to this activity's lifecycle.
        initAdStatus();
        // Runs after initView and finishes by showing the home tab, so the screen opens on that
        // tab.
        setupTabClickListeners();
        ImmersionBarHelper.applyStatusBar(this);
        // The app initializer and push setup run only when the stored flag is true; otherwise init
        // just builds the UI.
        Boolean initFlag = AppPreferences.getInstance().getInitFlag();
        if (initFlag) {
            AppInitializer.init(this);
            PushManager.init(this);
        }
    }

    public final void initView() {
        // Lets fragments set their own AndroidAutoSize adaptation. The tab frames below share
        // child ids, so each lookup is scoped to its own frame.
        AutoSizeConfig.getInstance().setCustomFragment(true);
        ((ImageView) this.homeTabView.findViewById(R.id.l1111lLll11llL))
                .setImageDrawable(getDrawable(R.drawable.nmmmmmnNmn));
        ((TextView) this.homeTabView.findViewById(R.id.oOoOoooOoOooOOooOoO))
                .setText(decodeString(new byte[0], new byte[0]));
        ((ImageView) this.videoTabView.findViewById(R.id.l1111lLll11llL))
                .setImageDrawable(getDrawable(R.drawable.oOoOooOoooOooOOooo));
        ((TextView) this.videoTabView.findViewById(R.id.oOoOoooOoOooOOooOoO))
                .setText(decodeString(new byte[0], new byte[0]));
        ((ImageView) this.lifeTabView.findViewById(R.id.l1111lLll11llL))
                .setImageDrawable(getDrawable(R.drawable.iiIiii1iiIiiii));
        ((TextView) this.lifeTabView.findViewById(R.id.oOoOoooOoOooOOooOoO))
                .setText(decodeString(new byte[0], new byte[0]));
        ((ImageView) this.mineTabView.findViewById(R.id.l1111lLll11llL))
                .setImageDrawable(getDrawable(R.drawable.llLlLllL1lLl111));
        ((TextView) this.mineTabView.findViewById(R.id.oOoOoooOoOooOOooOoO))
                .setText(decodeString(new byte[0], new byte[0]));
    }

    public final void findTabViews() {
        this.homeTabView = findViewById(R.id.iiIiIiiI1iIiiIiIii);
        this.videoTabView = findViewById(R.id.mnmnmMmMmMmMnnmM);
        this.lifeTabView = findViewById(R.id.l1l1lL11lLlLl);
        this.mineTabView = findViewById(R.id.mnmnnmmMmMnmmn);
    }

    public final void loadInterstitialAd(String placementId) {
        // Applies the status bar, reports the request, and records the placement before the new ad
        // object replaces the old reference.
        ImmersionBarHelper.applyStatusBar(this);
        AdTracker.reportAd(null, placementId, decodeString(new byte[0], new byte[0]), decodeString(new byte[0], new byte[0]));
        this.interstitialPlacementId = placementId;
        ATInterstitial interstitial = new ATInterstitial(this, this.interstitialPlacementId);
        this.interstitialAd = interstitial;
        // The listener is attached before load(), so load callbacks reach it.
        interstitial.setAdListener(new WebViewActivity$loadInterstitialAd$1(this, placementId));
        interstitial.load();
    }

    public final void loadRewardAdStatus() {
        // A new IO-dispatcher scope is created per call; nothing in this class holds or cancels
        // it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WebViewActivity$loadRewardAdStatus$1(this, null));
    }

    /**
     * Mirrors loadInterstitialAd but builds a rewarded video ad and its own listener class.
     */
    public final void loadRewardedVideoAd(String placementId) {
        ImmersionBarHelper.applyStatusBar(this);
        AdTracker.reportAd(null, placementId, decodeString(new byte[0], new byte[0]), decodeString(new byte[0], new byte[0]));
        this.rewardPlacementId = placementId;
        ATRewardVideoAd rewardVideo = new ATRewardVideoAd(this, placementId);
        this.rewardVideoAd = rewardVideo;
        rewardVideo.setAdListener(new WebViewActivity$loadRewardedVideoAd$1(this, placementId));
        rewardVideo.load();
    }

    public final void showFragment(Class<? extends Fragment> cls, String tag) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // An earlier fragment with this tag is reused and shown, so each tab's fragment is
            // created at most once and keeps its state.
            Fragment existingFragment = getSupportFragmentManager().findFragmentByTag(tag);
            Fragment fragment = this.currentFragment;
            if (fragment != null) {
                // The old fragment is hidden in the same transaction; if it is the same as the
                // target it is hidden and then shown, leaving it visible.
                transaction.hide(fragment);
            }
            if (existingFragment != null) {
                transaction.show(existingFragment);
            } else {
                // Creates the fragment reflectively, so each tab class needs an accessible
                // no-argument constructor.
                transaction.add(R.id.l111lLlLllLlL1l, cls.newInstance(), tag);
            }
            // commitNow runs the transaction synchronously, which is why the next
            // findFragmentByTag already sees the added fragment.
            transaction.commitNow();
            this.currentFragment = getSupportFragmentManager().findFragmentByTag(tag);
        } catch (Throwable throwable) {
            // Rethrows reflection or transaction failures unchanged, checked exceptions included,
            // without wrapping them.
            throw rethrow(throwable);
        }
    }

    public final void launchStateCoroutine() {
        // Launched on GlobalScope, so it keeps running after the activity finishes.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WebViewActivity$launchStateCoroutine$1(null));
    }

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms exits. Example: a press at 10000 shows the toast and
        // stores 10000; a press at 11500 (gap 1500) finishes, while one at 12500 (gap 2500) shows
        // the toast again and resets the time.
        if (System.currentTimeMillis() - this.lastBackPressTime < 2000) {
            finish();
        } else {
            Toast.makeText(this, R.string.mmMmMmMmMmMnmmMmMmM, Toast.LENGTH_SHORT).show();
            this.lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Everything in init depends on super.onCreate having run first.
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels only the status timer; adTimer is left as it is.
        if (this.adStatusTimer != null) {
            this.adStatusTimer.cancel();
        }
        // Nulling the listeners on the SDK ad objects drops their references back to this
        // activity, so late ad callbacks no longer reach it.
        if (this.interstitialAd != null) {
            this.interstitialAd.setAdSourceStatusListener(null);
            this.interstitialAd.setAdDownloadListener(null);
            this.interstitialAd.setAdListener(null);
        }
        if (this.rewardVideoAd != null) {
            this.rewardVideoAd.setAdSourceStatusListener(null);
            this.rewardVideoAd.setAdDownloadListener(null);
            this.rewardVideoAd.setAdListener(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Ad status is re-fetched on every resume, not just at creation.
        getAdStatus();
        Boolean flagOne = AppPreferences.getInstance().getFlagOne();
        if (flagOne) {
            // A non-empty cached string selects the reward-status and state coroutines; an empty
            // one selects the onResume$1 coroutine instead.
            if (!"".equals(AppPreferences.getInstance().getCachedString())) {
                loadRewardAdStatus();
                launchStateCoroutine();
            } else {
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WebViewActivity$onResume$1(this, null));
            }
        }
    }

    public final void getAdStatus() {
        // Like loadRewardAdStatus, each call creates a fresh IO scope.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WebViewActivity$getAdStatus$1(this, null));
    }

    public final void uploadDeviceInfo() {
        try {
            // The launch returns at once, so the timestamp is stored before the upload has
            // finished and whatever the upload's outcome.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WebViewActivity$uploadDeviceInfo$1(null));
            // Stores the current time under deviceInfoKey. Exceptions from the launch or the write
            // are swallowed, so the call never fails.
            AppPreferences.getInstance().putLongValue(this.deviceInfoKey, System.currentTimeMillis());
        } catch (Exception ignored) {
        }
    }

    public final void initAdStatus() {
        GlobalScope scope = GlobalScope.INSTANCE;
        // The three coroutines are launched together and may run concurrently, with no order among
        // them.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WebViewActivity$initAdStatus$1(this, null));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WebViewActivity$initAdStatus$2(this, null));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WebViewActivity$initAdStatus$3(this, null));
    }

    public final void setupTabClickListeners() {
        // Each anonymous listener forwards to its static lambda method with the enclosing
        // activity.
        this.homeTabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WebViewActivity.setupTabClickListeners$lambda$0(WebViewActivity.this, view);
            }
        });
        this.videoTabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WebViewActivity.setupTabClickListeners$lambda$1(WebViewActivity.this, view);
            }
        });
        this.lifeTabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WebViewActivity.setupTabClickListeners$lambda$2(WebViewActivity.this, view);
            }
        });
        this.mineTabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WebViewActivity.setupTabClickListeners$lambda$3(WebViewActivity.this, view);
            }
        });
        showHomeTab();
    }

    public final void showHomeTab() {
        // The fragment tag is a decoded prefix plus the class name, so showFragment can find this
        // tab's fragment again.
        showFragment(HomeFragment.class, decodeString(new byte[0], new byte[0]) + HomeFragment.class.getName());
        // dispatchSetSelected also updates the frame's children, so the icon and label both change
        // their selected state.
        this.homeTabView.dispatchSetSelected(true);
        this.videoTabView.dispatchSetSelected(false);
        this.lifeTabView.dispatchSetSelected(false);
        this.mineTabView.dispatchSetSelected(false);
    }

    public final void showLifeTab() {
        showFragment(LifeAssistantFragment.class, decodeString(new byte[0], new byte[0]) + LifeAssistantFragment.class.getName());
        this.homeTabView.dispatchSetSelected(false);
        this.videoTabView.dispatchSetSelected(false);
        this.lifeTabView.dispatchSetSelected(true);
        this.mineTabView.dispatchSetSelected(false);
    }

    public final void showMineTab() {
        showFragment(MineFragment.class, decodeString(new byte[0], new byte[0]) + MineFragment.class.getName());
        this.homeTabView.dispatchSetSelected(false);
        this.videoTabView.dispatchSetSelected(false);
        this.lifeTabView.dispatchSetSelected(false);
        this.mineTabView.dispatchSetSelected(true);
    }

    public final void showVideoTab() {
        // Clears the other frames before marking this one; the same four-way selection is repeated
        // in every show*Tab.
        showFragment(VideoTutorialFragment.class, decodeString(new byte[0], new byte[0]) + VideoTutorialFragment.class.getName());
        this.homeTabView.dispatchSetSelected(false);
        this.lifeTabView.dispatchSetSelected(false);
        this.videoTabView.dispatchSetSelected(true);
        this.mineTabView.dispatchSetSelected(false);
    }

    public final void uploadIfLoggedIn() {
        // Reports only when the cached string is non-empty, the same test onResume uses.
        if (!"".equals(AppPreferences.getInstance().getCachedString())) {
            AdTracker.report(decodeString(new byte[0], new byte[0]));
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is inferred as RuntimeException at the call site, callers need not declare the
        // checked exception, and the declared return type lets them write throw rethrow(...).
        throw (T) thrown;
    }
}
