package com.torsatro.zudnyiorit.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.torsatro.zudnyiorit.R;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CalculatorFragment extends Fragment implements View.OnClickListener {

    // ====================== 数据 ======================
    @NotNull
    private final StringBuilder tagName = new StringBuilder();
    @NotNull
    private final List<BigInteger> homeTabView = new ArrayList<>();
    @NotNull
    private final List<String> mineTabView = new ArrayList<>();
    private boolean lifeTabView = true;
    private final long COMPANION = 200L;
    private long lastBackPressTime;

    // ====================== UI 控件 ======================
    private TextView expressionView; // R.id.l1lllLlLlLl1l111

    private TextView resultView; // R.id.oOOOoOOoOoOooOoOOOO
    private TextView viewPager; // R.id.l1l1lLlllLl1
    private ImageView tabLayout; // R.id.nnNnmmmnNnnNnnm

    private TextView fragmentCache; // R.id.oOOooOoOoOoooOOOoOOo
    private TextView pendingTab; // R.id.oOOoOoOoOoOooOOOOoO
    private TextView currentPage; // R.id.nnNnNnmnNmnNnmm
    private TextView interstitialPlacementId;
    // R.id.i1iI11ii11iIiI
    private TextView deviceInfoKey;
    // R.id.mnnnmMmmMnnmnn
    private TextView rewardPlacementId;
    // R.id.i1i1iiIi1iIiIiI1
    private TextView rewardVideoAd; // R.id.mnnmmnnnnmnmM
    private TextView selectedTab; // R.id.oOOOoOOoooOoOOooOoo
    private TextView adStatusTimer; // R.id.mnmmmMmmnnnnnn
    private TextView adTimer; // R.id.llLlLllLllllL1ll
    private TextView isFirstLaunch; //R.id.llLlL1llL1llLlLl1
    private TextView currentFragment;
    // R.id.mnmMmMnmmmMmmMmn
    private TextView interstitialAd;
    // R.id.mnmmmMmmMmMmMmmn
    private TextView userIdKey; //R.id.llL11lL11llllLl
    private TextView adIntervalMillis; // R.id.i1iiiii11iI11


    private static byte[] xorBytes(byte[] data1, byte[] data2) {
        int j = 0;
        int dateLen = data1.length;
        int hashLen = data2.length;
        for (int i = 0; i < (dateLen + CalculatorFragment.class.getName().length()) - CalculatorFragment.class.getName().length(); i++) {
            if (j >= hashLen) {
                j = 0;
            }
            data1[i] = (byte) (data1[i] ^ data2[j]);
            j++;
        }
        return data1;
    }

    public static String decodeString(byte[] byteData, byte[] byteKey) {
        byte[] result = xorBytes(byteData, byteKey);
        return new String(result, StandardCharsets.UTF_8);
    }

    @NotNull
    private static final String TAB_HOME = decodeString(new byte[]{},
            new byte[]{});

    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final CalculatorFragment createInstance() {
            return new CalculatorFragment();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.i1iiIiI11iI11iIi, container, false);

        // 绑定控件
        View expressionViews = view.findViewById(R.id.l1lllLlLlLl1l111);
        expressionView = (TextView) expressionViews;
        View resultViews = view.findViewById(R.id.oOOOoOOoOoOooOoOOOO);
        resultView = (TextView) resultViews;
        View selectedTabViews = view.findViewById(R.id.l1l1lLlllLl1);
        viewPager = (TextView) selectedTabViews;
        View tabLayoutView = view.findViewById(R.id.nnNnmmmnNnnNnnm);
        tabLayout = (ImageView) tabLayoutView;
        View fragmentCacheView = view.findViewById(R.id.oOOooOoOoOoooOOOoOOo);
        fragmentCache = (TextView) fragmentCacheView;
        View pendingTabView = view.findViewById(R.id.oOOoOoOoOoOooOOOOoO);
        pendingTab = (TextView) pendingTabView;
        View currentPageView = view.findViewById(R.id.nnNnNnmnNmnNnmm);
        currentPage = (TextView) currentPageView;
        View interstitialPlacementIdView = view.findViewById(R.id.i1iI11ii11iIiI);
        interstitialPlacementId = (TextView) interstitialPlacementIdView;
        View deviceInfoKeysView = view.findViewById(R.id.mnnnmMmmMnnmnn);
        deviceInfoKey = (TextView) deviceInfoKeysView;
        View rewardPlacementIdsView = view.findViewById(R.id.i1i1iiIi1iIiIiI1);
        rewardPlacementId = (TextView) rewardPlacementIdsView;
        View rewardVideoAdsView = view.findViewById(R.id.mnnmmnnnnmnmM);
        rewardVideoAd = (TextView) rewardVideoAdsView;
        View adStatusTimerView = view.findViewById(R.id.oOOOoOOoooOoOOooOoo);
        selectedTab = (TextView) adStatusTimerView;
        View adTimerView = view.findViewById(R.id.mnmmmMmmnnnnnn);
        adStatusTimer = (TextView) adTimerView;
        View isFirstLaunchs = view.findViewById(R.id.llLlLllLllllL1ll);
        adTimer = (TextView) isFirstLaunchs;
        View currentFragments = view.findViewById(R.id.llLlL1llL1llLlLl1);
        isFirstLaunch = (TextView) currentFragments;
        View selectedTabViews2 = view.findViewById(R.id.mnmMmMnmmmMmmMmn);
        currentFragment = (TextView) selectedTabViews2;
        View resultViews2 = view.findViewById(R.id.mnmmmMmmMmMmMmmn);
        interstitialAd = (TextView) resultViews2;
        View expressionViews2 = view.findViewById(R.id.llL11lL11llllLl);
        userIdKey = (TextView) expressionViews2;
        View viewPagers = view.findViewById(R.id.i1iiiii11iI11);
        adIntervalMillis = (TextView) viewPagers;
        bindClickListeners();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        decodeString(new byte[]{}, new byte[]{});
        decodeString(new byte[]{}, new byte[]{});
    }

    private void bindClickListeners() {
        viewPager.setOnClickListener(v -> onClearClick(CalculatorFragment.this, v)); // clearAll
        tabLayout.setOnClickListener(v -> onEqualsClick(CalculatorFragment.this, v));
        isFirstLaunch.setOnClickListener(v -> onOperatorClick(CalculatorFragment.this, v));
        currentFragment.setOnClickListener(v -> onOperatorClick2(CalculatorFragment.this, v));
        interstitialAd.setOnClickListener(v -> onOperatorClick3(CalculatorFragment.this, v));
        userIdKey.setOnClickListener(v -> onOperatorClick4(CalculatorFragment.this, v));
        adIntervalMillis.setOnClickListener(v -> onApplyClick(CalculatorFragment.this, v)); // applyResult
        fragmentCache.setOnClickListener(this);
        pendingTab.setOnClickListener(this);
        currentPage.setOnClickListener(this);
        interstitialPlacementId.setOnClickListener(this);
        deviceInfoKey.setOnClickListener(this);
        rewardPlacementId.setOnClickListener(this);
        rewardVideoAd.setOnClickListener(this);
        selectedTab.setOnClickListener(this);
        adStatusTimer.setOnClickListener(this);
        adTimer.setOnClickListener(this);
    }

    /**
     * 处理数字点击
     */
    private void onDigitClick(View view) {
        TextView tv = (TextView) view;
        tagName.append(tv.getText());
        if (lifeTabView) {
            homeTabView.add(new BigInteger(tv.getText().toString()));
            lifeTabView = false;
        } else {
            int index = homeTabView.size() - 1;
            homeTabView.set(index, new BigInteger(tagName.toString()));
        }
        updateExpressionDisplay();

        // ==========  节流统计：每 200 ms 才真正统计一次 ==========
        long now = System.currentTimeMillis();
        if (now - lastBackPressTime > COMPANION) {  // 200 毫秒
            evaluateExpression();
            lastBackPressTime = now;
        } else {
            resultView.postDelayed(() -> { if (isAdded()) evaluateExpression(); }, COMPANION);
        }
    }


    /**
     * 处理运算符点击
     */
    private void handleOperator(View view) {
        TextView tv = (TextView) view;
        mineTabView.add(tv.getText().toString());
        lifeTabView = true;
        StringsKt.clear(tagName);
        updateExpressionDisplay();
    }

    /**
     * 回退：删除最后一个操作数或运算符
     */
    private void handleEquals(View view) {
        if (homeTabView.size() > mineTabView.size()) {
            if (homeTabView.size() > 0) {
                CollectionsKt.removeLast(homeTabView);
                lifeTabView = true;
                StringsKt.clear(tagName);
            }
        } else if (mineTabView.size() > 0) {
            CollectionsKt.removeLast(mineTabView);
            lifeTabView = homeTabView.isEmpty();
            if (homeTabView.size() > 0) {
                tagName.append(CollectionsKt.last(homeTabView));
            }
        }
        updateExpressionDisplay();
        evaluateExpression();
    }

    /**
     * 更新表达式 TextView
     */
    private void updateExpressionDisplay() {
        StringBuilder sb = new StringBuilder();
        int index = 0;
        for (BigInteger operand : homeTabView) {
            sb.append(operand);
            if (mineTabView.size() > index) {
                String op = mineTabView.get(index);
                sb.append(" " + op);
            }
            index++;
        }
        expressionView.setText(sb.toString());
    }

    /**
     * 真正计算并更新结果
     */
    private void evaluateExpression() {
        try {
            if (homeTabView.size() > 0) {
                BigInteger result = homeTabView.get(0);
                BigInteger temp;
                BigInteger intermediate;

                int i = 0;
                if (mineTabView.size() > 0) {
                    do {
                        String op = mineTabView.get(i);
                        evaluate:
                        {
                            if (!Intrinsics.areEqual(op, decodeString(new byte[]{}, new byte[]{})) && op.hashCode() != 215
                                    && !Intrinsics.areEqual(op, decodeString(new byte[]{}, new byte[]{})) && op.hashCode() != 247) {
                                // 后一个运算符优先级更高时，先连续计算后面的部分
                                if (i != mineTabView.size() - 1) {
                                    int j = i + 1;
                                    if (Intrinsics.areEqual(mineTabView.get(j), decodeString(new byte[]{}, new byte[]{})) || mineTabView.get(j).hashCode() == 215
                                            || Intrinsics.areEqual(mineTabView.get(j), decodeString(new byte[]{}, new byte[]{})) || mineTabView.get(j).hashCode() == 247) {
                                        intermediate = homeTabView.get(j);
                                        while (Intrinsics.areEqual(mineTabView.get(j), decodeString(new byte[]{}, new byte[]{})) || mineTabView.get(j).hashCode() == 215
                                                || Intrinsics.areEqual(mineTabView.get(j), decodeString(new byte[]{}, new byte[]{})) || mineTabView.get(j).hashCode() == 247) {
                                            int next = j + 1;
                                            BigInteger nextOperand = homeTabView.get(next);
                                            String nextOp = mineTabView.get(j);
                                            intermediate = applyOperation(intermediate, nextOp, nextOperand);
                                            j = next;
                                            if (next == mineTabView.size()) {
                                                break;
                                            }
                                        }
                                        // 最终 intermediate 已是多次连续运算后的结果
                                        result = applyOperation(result, op, intermediate);
                                        i = j - 1;
                                        break evaluate;
                                    }
                                }
                                if (i < homeTabView.size() - 1) {
                                    temp = homeTabView.get(i + 1);
                                    result = applyOperation(result, op, temp);
                                }
                            } else {
                                if (i + 1 < homeTabView.size()) {
                                    temp = homeTabView.get(i + 1);
                                    result = applyOperation(result, op, temp);
                                }
                            }
                        }
                        ++i;
                    } while (i != mineTabView.size());
                }

                resultView.setText(String.valueOf(result));
            } else {
                resultView.setText(decodeString(new byte[]{}, new byte[]{}));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 采用 BigInteger 进行运算
     */
    private BigInteger applyOperation(BigInteger left, String operator, BigInteger right) {
        switch (operator.hashCode()) {
            case 43:
                if (operator.equals(decodeString(new byte[]{}, new byte[]{})) || operator.length() == 1) {
                    BigInteger sum = left.add(right);
                    return sum;
                }
                break;
            case 45:
                if (operator.equals(decodeString(new byte[]{}, new byte[]{})) || operator.length() == 1) {
                    BigInteger diff = left.subtract(right);
                    return diff;
                }
                break;
            case 215:
                if (operator.equals(decodeString(new byte[]{}, new byte[]{})) || operator.length() == 1) {
                    BigInteger prod = left.multiply(right);
                    return prod;
                }
                break;
            case 247:
                if (operator.equals(decodeString(new byte[]{}, new byte[]{})) || operator.length() == 1) {
                    if (Intrinsics.areEqual(right, BigInteger.ZERO)) {
                        Toast.makeText(getContext(), decodeString(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                    } else {
                        BigInteger quot = left.divide(right);
                        return quot;
                    }
                }
                break;
            default:
                break;
        }
        return left;
    }

    /**
     * 清空所有状态
     */
    private void clearAll(View view) {
        expressionView.setText("");
        resultView.setText(decodeString(new byte[]{}, new byte[]{}));
        StringsKt.clear(tagName);
        mineTabView.clear();
        homeTabView.clear();
        lifeTabView = true;
    }

    private static final void onClearClick(CalculatorFragment calculatorFragment, View view) {
        calculatorFragment.clearAll(view);
    }

    private static final void onApplyClick(CalculatorFragment calculatorFragment, View view) {
        calculatorFragment.applyResult(view);
    }

    private static final void onEqualsClick(CalculatorFragment calculatorFragment, View view) {
        calculatorFragment.handleEquals(view);
    }

    private static final void onOperatorClick(CalculatorFragment calculatorFragment, View view) {
        calculatorFragment.handleOperator(view);
    }

    private static final void onOperatorClick2(CalculatorFragment calculatorFragment, View view) {
        calculatorFragment.handleOperator(view);
    }

    private static final void onOperatorClick3(CalculatorFragment calculatorFragment, View view) {
        calculatorFragment.handleOperator(view);
    }

    private static final void onOperatorClick4(CalculatorFragment calculatorFragment, View view) {
        calculatorFragment.handleOperator(view);
    }

    public final void applyResult(@NotNull View view) {
        evaluateExpression();
        try {
            BigInteger result = new BigInteger(resultView.getText().toString());
            mineTabView.clear();
            homeTabView.clear();
            BigInteger operand = result;
            homeTabView.add(operand);
            StringsKt.clear(tagName);
            expressionView.setText(String.valueOf(result));
            resultView.setText(String.valueOf(result));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(@Nullable View view) {
        onDigitClick(view);
    }

}
