/*
 * Runs an integer calculator screen: digit keys build the current number and operator keys append
 * their own label text to a list of operators, kept beside a list of BigInteger operands. After
 * each change, evaluateExpression folds the two lists into one result, handling multiply and
 * divide before add and subtract, and shows it. Digit input triggers evaluation at most once per
 * 200 ms; later presses schedule a delayed evaluation. The equals key collapses the lists into a
 * single operand holding the result, and the clear key resets all state. Operator labels are
 * matched by their hash codes and by strings that decodeString XOR-decodes from byte arrays.
 */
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
    private final StringBuilder currentNumber = new StringBuilder();
    @NotNull
    private final List<BigInteger> operands = new ArrayList<>();
    @NotNull
    private final List<String> operators = new ArrayList<>();
    /**
     * When true, the next digit adds a new operand instead of extending the last one.
     */
    private boolean startNewOperand = true;
    private final long EVALUATE_INTERVAL_MILLIS = 200L;
    /**
     * Starts at 0, so the first digit press always evaluates at once.
     */
    private long lastEvaluateTime;

    // ====================== UI 控件 ======================
    private TextView expressionView; // R.id.l1lllLlLlLl1l111

    private TextView resultView; // R.id.oOOOoOOoOoOooOoOOOO
    private TextView clearKey; // R.id.l1l1lLlllLl1
    private ImageView backspaceKey; // R.id.nnNnmmmnNnnNnnm

    private TextView digit0Key; // R.id.oOOooOoOoOoooOOOoOOo
    private TextView digit1Key; // R.id.oOOoOoOoOoOooOOOOoO
    private TextView digit2Key; // R.id.nnNnNnmnNmnNnmm
    private TextView digit3Key;
    // R.id.i1iI11ii11iIiI
    private TextView digit4Key;
    // R.id.mnnnmMmmMnnmnn
    private TextView digit5Key;
    // R.id.i1i1iiIi1iIiIiI1
    private TextView digit6Key; // R.id.mnnmmnnnnmnmM
    private TextView digit7Key; // R.id.oOOOoOOoooOoOOooOoo
    private TextView digit8Key; // R.id.mnmmmMmmnnnnnn
    private TextView digit9Key; // R.id.llLlLllLllllL1ll
    private TextView plusKey; //R.id.llLlL1llL1llLlLl1
    private TextView minusKey;
    // R.id.mnmMmMnmmmMmmMmn
    private TextView timesKey;
    // R.id.mnmmmMmmMmMmMmmn
    private TextView divideKey; //R.id.llL11lL11llllLl
    private TextView equalsKey; // R.id.i1iiiii11iI11


    /**
     * XORs data1 in place with data2 repeated cyclically and returns the same array. The
     * class-name length is added and then subtracted, so the loop runs data1.length times; with 5
     * data bytes and a 2-byte key, the key indexes go 0, 1, 0, 1, 0.
     */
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

    /**
     * The input array is overwritten by the XOR before its bytes are read as UTF-8.
     */
    public static String decodeString(byte[] byteData, byte[] byteKey) {
        byte[] result = xorBytes(byteData, byteKey);
        return new String(result, StandardCharsets.UTF_8);
    }

    /**
     * Computed once, during class initialization.
     */
    @NotNull
    private static final String DECODED_LABEL = decodeString(new byte[]{},
            new byte[]{});

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Holds the factory method, so callers can get a new fragment with no arguments.
     */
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
        // The views must be bound before bindClickListeners runs, since it dereferences every key
        // field.
        View view = inflater.inflate(R.layout.i1iiIiI11iI11iIi, container, false);

        // 绑定控件
        expressionView = view.findViewById(R.id.l1lllLlLlLl1l111);
        resultView = view.findViewById(R.id.oOOOoOOoOoOooOoOOOO);
        clearKey = view.findViewById(R.id.l1l1lLlllLl1);
        backspaceKey = view.findViewById(R.id.nnNnmmmnNnnNnnm);
        digit0Key = view.findViewById(R.id.oOOooOoOoOoooOOOoOOo);
        digit1Key = view.findViewById(R.id.oOOoOoOoOoOooOOOOoO);
        digit2Key = view.findViewById(R.id.nnNnNnmnNmnNnmm);
        digit3Key = view.findViewById(R.id.i1iI11ii11iIiI);
        digit4Key = view.findViewById(R.id.mnnnmMmmMnnmnn);
        digit5Key = view.findViewById(R.id.i1i1iiIi1iIiIiI1);
        digit6Key = view.findViewById(R.id.mnnmmnnnnmnmM);
        digit7Key = view.findViewById(R.id.oOOOoOOoooOoOOooOoo);
        digit8Key = view.findViewById(R.id.mnmmmMmmnnnnnn);
        digit9Key = view.findViewById(R.id.llLlLllLllllL1ll);
        plusKey = view.findViewById(R.id.llLlL1llL1llLlLl1);
        minusKey = view.findViewById(R.id.mnmMmMnmmmMmmMmn);
        timesKey = view.findViewById(R.id.mnmmmMmmMmMmMmmn);
        divideKey = view.findViewById(R.id.llL11lL11llllLl);
        equalsKey = view.findViewById(R.id.i1iiiii11iI11);
        bindClickListeners();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        decodeString(new byte[]{}, new byte[]{});
        decodeString(new byte[]{}, new byte[]{});
    }

    /**
     * The four operator keys all go to handleOperator, which stores the key's visible text, so
     * applyOperation's dispatch depends on how those keys are labelled. Digit keys share this
     * fragment's onClick.
     */
    private void bindClickListeners() {
        clearKey.setOnClickListener(v -> onClearClick(CalculatorFragment.this, v)); // clearAll
        backspaceKey.setOnClickListener(v -> onBackspaceClick(CalculatorFragment.this, v));
        plusKey.setOnClickListener(v -> onPlusClick(CalculatorFragment.this, v));
        minusKey.setOnClickListener(v -> onMinusClick(CalculatorFragment.this, v));
        timesKey.setOnClickListener(v -> onTimesClick(CalculatorFragment.this, v));
        divideKey.setOnClickListener(v -> onDivideClick(CalculatorFragment.this, v));
        equalsKey.setOnClickListener(v -> onEqualsClick(CalculatorFragment.this, v)); // applyResult
        digit0Key.setOnClickListener(this);
        digit1Key.setOnClickListener(this);
        digit2Key.setOnClickListener(this);
        digit3Key.setOnClickListener(this);
        digit4Key.setOnClickListener(this);
        digit5Key.setOnClickListener(this);
        digit6Key.setOnClickListener(this);
        digit7Key.setOnClickListener(this);
        digit8Key.setOnClickListener(this);
        digit9Key.setOnClickListener(this);
    }

    /**
     * 处理数字点击
     */
    private void onDigitClick(View view) {
        // The key label is parsed as a BigInteger, so a non-digit label throws
        // NumberFormatException, which is not caught here.
        TextView tv = (TextView) view;
        currentNumber.append(tv.getText());
        if (startNewOperand) {
            operands.add(new BigInteger(tv.getText().toString()));
            startNewOperand = false;
        } else {
            // Reparses the whole buffer rather than shifting the old value, so leading zeros
            // simply vanish: "0" then "7" stores 7.
            int index = operands.size() - 1;
            operands.set(index, new BigInteger(currentNumber.toString()));
        }
        updateExpressionDisplay();

        // ==========  节流统计：每 200 ms 才真正统计一次 ==========
        long now = System.currentTimeMillis();
        // A press within 200 ms of the last immediate evaluation posts a delayed one instead.
        // lastEvaluateTime is updated only on the immediate path. The isAdded check skips the work
        // if the fragment has been detached before the post fires.
        if (now - lastEvaluateTime > EVALUATE_INTERVAL_MILLIS) {  // 200 毫秒
            evaluateExpression();
            lastEvaluateTime = now;
        } else {
            resultView.postDelayed(() -> { if (isAdded()) evaluateExpression(); }, EVALUATE_INTERVAL_MILLIS);
        }
    }


    /**
     * 处理运算符点击
     */
    private void handleOperator(View view) {
        TextView tv = (TextView) view;
        // No check is made for a missing operand, so two operator presses in a row add two
        // operators.
        operators.add(tv.getText().toString());
        startNewOperand = true;
        // Clearing the buffer makes the next digit start from scratch instead of extending the
        // previous operand.
        StringsKt.clear(currentNumber);
        updateExpressionDisplay();
    }

    /**
     * 回退：删除最后一个操作数或运算符
     */
    private void handleBackspace(View view) {
        // More operands than operators means the last entry is a number, and backspace removes
        // that whole number, not one digit.
        if (operands.size() > operators.size()) {
            if (operands.size() > 0) {
                CollectionsKt.removeLast(operands);
                startNewOperand = true;
                StringsKt.clear(currentNumber);
            }
        } else if (operators.size() > 0) {
            // After removing an operator, the last operand's digits go back into the buffer, so
            // typing resumes on it: "12 +" then backspace then 3 gives 123.
            CollectionsKt.removeLast(operators);
            startNewOperand = operands.isEmpty();
            if (operands.size() > 0) {
                currentNumber.append(CollectionsKt.last(operands));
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
        // A trailing operator is printed after the last operand, because index runs over operands:
        // [12, 3] with [+, ×] shows "12 +3 ×".
        for (BigInteger operand : operands) {
            sb.append(operand);
            if (operators.size() > index) {
                String op = operators.get(index);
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
            if (operands.size() > 0) {
                // Folds left to right starting from the first operand. An operator is
                // high-priority when its hash code is 215 or 247 (the cases applyOperation
                // multiplies and divides on) or it equals a decoded string.
                BigInteger result = operands.get(0);
                BigInteger temp;
                BigInteger intermediate;

                int i = 0;
                if (operators.size() > 0) {
                    do {
                        String op = operators.get(i);
                        evaluate:
                        {
                            // The current operator is low-priority here. If the next operator is
                            // high-priority, the whole run of high-priority operations is folded
                            // first.
                            if (!Intrinsics.areEqual(op, decodeString(new byte[]{}, new byte[]{})) && op.hashCode() != 215
                                    && !Intrinsics.areEqual(op, decodeString(new byte[]{}, new byte[]{})) && op.hashCode() != 247) {
                                // 后一个运算符优先级更高时，先连续计算后面的部分
                                if (i != operators.size() - 1) {
                                    int j = i + 1;
                                    if (Intrinsics.areEqual(operators.get(j), decodeString(new byte[]{}, new byte[]{})) || operators.get(j).hashCode() == 215
                                            || Intrinsics.areEqual(operators.get(j), decodeString(new byte[]{}, new byte[]{})) || operators.get(j).hashCode() == 247) {
                                        // For 2 + 3 × 4 the operands are [2, 3, 4] and the
                                        // operators are [+, ×]. intermediate goes from 3 to 12, j
                                        // reaches 2 and the loop breaks, then result = 2 + 12 =
                                        // 14.
                                        intermediate = operands.get(j);
                                        while (Intrinsics.areEqual(operators.get(j), decodeString(new byte[]{}, new byte[]{})) || operators.get(j).hashCode() == 215
                                                || Intrinsics.areEqual(operators.get(j), decodeString(new byte[]{}, new byte[]{})) || operators.get(j).hashCode() == 247) {
                                            int next = j + 1;
                                            BigInteger nextOperand = operands.get(next);
                                            String nextOp = operators.get(j);
                                            intermediate = applyOperation(intermediate, nextOp, nextOperand);
                                            j = next;
                                            // Stops before operators.get(j) is read at j ==
                                            // operators.size(), which would be out of range.
                                            if (next == operators.size()) {
                                                break;
                                            }
                                        }
                                        // 最终 intermediate 已是多次连续运算后的结果
                                        result = applyOperation(result, op, intermediate);
                                        // Set one below the last consumed operator, so the ++i
                                        // below resumes right after the folded run.
                                        i = j - 1;
                                        break evaluate;
                                    }
                                }
                                // A trailing operator with no right operand is skipped, leaving
                                // the result unchanged: [2] with [+] gives 2.
                                if (i < operands.size() - 1) {
                                    temp = operands.get(i + 1);
                                    result = applyOperation(result, op, temp);
                                }
                            } else {
                                if (i + 1 < operands.size()) {
                                    temp = operands.get(i + 1);
                                    result = applyOperation(result, op, temp);
                                }
                            }
                        }
                        ++i;
                    } while (i != operators.size());
                }

                // Any exception is only printed, so the result view then keeps its previous text.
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
        // For a one-character operator, hashCode equals that character's code, so the length check
        // together with the case label identifies the key.
        switch (operator.hashCode()) {
            case 43:
                if (operator.equals(decodeString(new byte[]{}, new byte[]{})) || operator.length() == 1) {
                    return left.add(right);
                }
                break;
            case 45:
                if (operator.equals(decodeString(new byte[]{}, new byte[]{})) || operator.length() == 1) {
                    return left.subtract(right);
                }
                break;
            case 215:
                if (operator.equals(decodeString(new byte[]{}, new byte[]{})) || operator.length() == 1) {
                    return left.multiply(right);
                }
                break;
            case 247:
                if (operator.equals(decodeString(new byte[]{}, new byte[]{})) || operator.length() == 1) {
                    // A zero divisor shows a toast and falls through to return left unchanged, so
                    // 8 ÷ 0 yields 8.
                    if (Intrinsics.areEqual(right, BigInteger.ZERO)) {
                        Toast.makeText(getContext(), decodeString(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                    } else {
                        // BigInteger division truncates toward zero: 7 ÷ 2 gives 3 and -7 ÷ 2
                        // gives -3.
                        return left.divide(right);
                    }
                }
                break;
            default:
                break;
        }
        // Unknown operators also return the left operand unchanged.
        return left;
    }

    /**
     * 清空所有状态
     */
    private void clearAll(View view) {
        // Resets the lists and the buffer together, so display and state stay aligned.
        expressionView.setText("");
        resultView.setText(decodeString(new byte[]{}, new byte[]{}));
        StringsKt.clear(currentNumber);
        operators.clear();
        operands.clear();
        startNewOperand = true;
    }

    /**
     * These static helpers receive the fragment explicitly and forward the view to the instance
     * handler.
     */
    private static final void onClearClick(CalculatorFragment fragment, View view) {
        fragment.clearAll(view);
    }

    private static final void onEqualsClick(CalculatorFragment fragment, View view) {
        fragment.applyResult(view);
    }

    private static final void onBackspaceClick(CalculatorFragment fragment, View view) {
        fragment.handleBackspace(view);
    }

    private static final void onPlusClick(CalculatorFragment fragment, View view) {
        fragment.handleOperator(view);
    }

    private static final void onMinusClick(CalculatorFragment fragment, View view) {
        fragment.handleOperator(view);
    }

    private static final void onTimesClick(CalculatorFragment fragment, View view) {
        fragment.handleOperator(view);
    }

    private static final void onDivideClick(CalculatorFragment fragment, View view) {
        fragment.handleOperator(view);
    }

    public final void applyResult(@NotNull View view) {
        // The on-screen result is evaluated first and then parsed back. If that text is not an
        // integer, the catch leaves every list untouched.
        evaluateExpression();
        try {
            BigInteger result = new BigInteger(resultView.getText().toString());
            // Collapses the state to a single operand, so the next operator continues from the
            // result.
            operators.clear();
            operands.clear();
            operands.add(result);
            StringsKt.clear(currentNumber);
            expressionView.setText(String.valueOf(result));
            resultView.setText(String.valueOf(result));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(@Nullable View view) {
        // Only the digit keys are registered with this listener, so every call here is a digit
        // press.
        onDigitClick(view);
    }

}
