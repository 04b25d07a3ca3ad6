package cn.veltelio;

import java.nio.charset.StandardCharsets;

import unnamed.iiIiIiIiIiiiIiI1;
import unnamed.iiIiiIiIiii1iIiI;
import unnamed.l111lLllLllLlLl1;
import unnamed.l11lL11lllllL1;
import unnamed.l1lLlLl1llll11;
import unnamed.l1lLlllL1lL11lLl;
import unnamed.mmMmmMmmMnmnnnmM;
import unnamed.mmMmmMmnmMmMmnmMmM;
import unnamed.mnmMmMmMmmmmm;
import unnamed.nmnNnNnnmmnnnN;

final class WebViewActivity$onResume$1 extends l1lLlLl1llll11 implements nmnNnNnnmmnnnN<iiIiIiIiIiiiIiI1, mmMmmMmmMnmnnnmM<? super mnmMmMmMmmmmm>, Object> {
    public int label;
    public final WebViewActivity activity;

    // XORs the data in place with the repeating key.
    public static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int keyIndex = 0;
        for (int i = 0; i < dataLen + WebViewActivity$onResume$1.class.getName().length() - WebViewActivity$onResume$1.class.getName().length(); i++) {
            if (keyIndex >= keyLen) {
                keyIndex = 0;
            }
            data[i] = (byte)(data[i] ^ key[keyIndex]);
            keyIndex++;
        }
        return data;
    }

    public static String decryptString(byte[] encrypted, byte[] key) {
        byte[] decrypted = xorBytes(encrypted, key);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    public WebViewActivity$onResume$1(WebViewActivity webViewActivity, mmMmmMmmMnmnnnmM<? super WebViewActivity$onResume$1> continuation) {
        super(2, (mmMmmMmmMnmnnnmM) continuation);
        this.activity = webViewActivity;
    }

    @Override
    @l11lL11lllllL1
    public final mmMmmMmmMnmnnnmM<mnmMmMmMmmmmm> create(@l111lLllLllLlLl1 Object obj, @l11lL11lllllL1 mmMmmMmmMnmnnnmM<?> continuation) {
        return (mmMmmMmmMnmnnnmM<mnmMmMmMmmmmm>) (mmMmmMmmMnmnnnmM) new WebViewActivity$onResume$1(this.activity, (mmMmmMmmMnmnnnmM) continuation);
    }

    @Override
    @l111lLllLllLlLl1
    public final Object invoke(@l11lL11lllllL1 iiIiIiIiIiiiIiI1 coroutineScope, @l111lLllLllLlLl1 mmMmmMmmMnmnnnmM<? super mnmMmMmMmmmmm> continuation) {
        return ((WebViewActivity$onResume$1) (Object) create(coroutineScope, continuation)).invokeSuspend(mnmMmMmMmmmmm.iiI1iii1iIiI1);
    }

    @Override
    @l111lLllLllLlLl1
    public final Object invokeSuspend(@l11lL11lllllL1 Object obj) {
        Object coroutineSuspended = l1lLlllL1lL11lLl.oOOooOoOOooOooOooo();
        switch (this.label) {
            case 0:
                iiIiiIiIiii1iIiI.nmnmnnnnNmnNnNnNm(obj);
                this.label = 1;
                // Waits five seconds before refreshing.
                if (mmMmmMmnmMmMmnmMmM.iiI1iii1iIiI1(5000L, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                iiIiiIiIiii1iIiI.nmnmnnnnNmnNnNnNm(obj);
                break;
            default:
                throw new IllegalStateException(decryptString(new byte[]{}, new byte[]{}));
        }
        WebViewActivity.refreshHomeTabs(this.activity);
        WebViewActivity.loadAdsIfNeeded(this.activity);
        return mnmMmMmMmmmmm.iiI1iii1iIiI1;
    }
}
