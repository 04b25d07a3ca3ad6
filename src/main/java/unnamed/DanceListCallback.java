/*
 * Turns a list API response into beans for a repository callback. A 200 code with data maps each
 * item to a bean and reports the list with the total, and any other response becomes an error
 * carrying ErrorHandler's message. Transport failures are reported to ErrorHandler and passed on
 * as an error whose message comes from the context, then the exception, then a decoded fallback.
 * The XOR helpers decode byte arrays in place with a repeating key.
 */
package unnamed;

import android.content.Context;

import com.torsatro.zudnyiorit.entity.ApiResponse;
import com.torsatro.zudnyiorit.entity.DanceBean;
import com.torsatro.zudnyiorit.entity.DanceItem;
import com.torsatro.zudnyiorit.entity.DanceListResponse;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * 舞蹈列表回调
 * 处理舞蹈列表接口返回，统一处理业务错误和系统错误
 */
public final class DanceListCallback implements Callback<ApiResponse<DanceListResponse>> {

    final DanceRepository.DanceCallback<List<DanceBean>> callback;
    final Context context;

    public DanceListCallback(DanceRepository.DanceCallback<List<DanceBean>> callback, Context context) {
        this.callback = callback;
        this.context = context;
    }
    
    /**
     * XORs each data byte with the key, wrapping the key index back to 0, and writes the result
     * into data itself. For example, 5 data bytes and a 2-byte key use key indexes 0, 1, 0, 1, 0.
     * Non-empty data needs a non-empty key.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        String INSTANCE = DanceListCallback.class.getName();
        int INSTANCELength = INSTANCE.length();
        int loopLimit = dataLen + INSTANCELength - INSTANCELength;
        int keyIndex = 0;
        for (int i = 0; i < loopLimit; i++) {
            if (keyIndex >= keyLen) keyIndex = 0;
            data[i] = (byte) (data[i] ^ key[keyIndex]);
            keyIndex++;
        }
        return data;
    }

    public static String xorDecodeToString(byte[] data, byte[] key) {
        byte[] out = xorBytes(data, key);
        return new String(out, StandardCharsets.UTF_8);
    }

    @Override
    public void onSuccess(@NotNull ApiResponse<DanceListResponse> response) {
        if (response.getCode() == 200 && response.getData() != null) {
            Iterable<DanceItem> items = response.getData().getList();
            // Presizes the list to the item count when items is a collection, otherwise to 10.
            List<DanceBean> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (DanceItem item : items) {
                list.add(item.toDanceBean());
            }
            callback.onLoaded(list, response.getData().getTotal());
        } else {
            String errorMessage = ErrorHandler.INSTANCE.errorMessage(response.getCode(), response.getMessage());
            callback.onError(new Exception(errorMessage));
        }
    }

    @Override
    public void onFailure(@NotNull Exception exception) {
        final ErrorHandler errorHandler = ErrorHandler.INSTANCE;
        errorHandler.report(xorDecodeToString(new byte[]{}, new byte[]{}), exception);
        String errorMessage = null;
        if (context != null) {
            errorMessage = errorHandler.messageFor(context, exception);
        }
        // Covers both a missing context and a context lookup that produced no message.
        if (errorMessage == null) {
            errorMessage = exception.getMessage();
            if (errorMessage == null) {
                errorMessage = xorDecodeToString(new byte[]{}, new byte[]{});
            }
        }
        callback.onError(new Exception(errorMessage));
    }
}
