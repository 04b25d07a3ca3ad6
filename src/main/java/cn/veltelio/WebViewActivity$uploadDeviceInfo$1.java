package cn.veltelio;

import java.nio.charset.StandardCharsets;

import unnamed.DeviceInfoProvider;
import unnamed.ReportClient;
import unnamed.iiIiIiIiIiiiIiI1;
import unnamed.iiIiiIiIiii1iIiI;
import unnamed.l111lLllLllLlLl1;
import unnamed.l11lL11lllllL1;
import unnamed.l1lLlLl1llll11;
import unnamed.l1lLlllL1lL11lLl;
import unnamed.mmMmmMmmMnmnnnmM;
import unnamed.mnmMmMmMmmmmm;
import unnamed.nmnNnNnnmmnnnN;

final class WebViewActivity$uploadDeviceInfo$1 extends l1lLlLl1llll11 implements nmnNnNnnmmnnnN<iiIiIiIiIiiiIiI1, mmMmmMmmMnmnnnmM<? super mnmMmMmMmmmmm>, Object> {
    public int label;

    // XORs the data in place with the repeating key.
    public static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int keyIndex = 0;
        for (int i = 0; i < dataLen + WebViewActivity$uploadDeviceInfo$1.class.getName().length() - WebViewActivity$uploadDeviceInfo$1.class.getName().length(); i++) {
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

    public WebViewActivity$uploadDeviceInfo$1(mmMmmMmmMnmnnnmM<? super WebViewActivity$uploadDeviceInfo$1> continuation) {
        super(2, (mmMmmMmmMnmnnnmM) continuation);
    }

    @Override
    @l11lL11lllllL1
    public final mmMmmMmmMnmnnnmM<mnmMmMmMmmmmm> create(@l111lLllLllLlLl1 Object obj, @l11lL11lllllL1 mmMmmMmmMnmnnnmM<?> continuation) {
        return (mmMmmMmmMnmnnnmM<mnmMmMmMmmmmm>) (mmMmmMmmMnmnnnmM) new WebViewActivity$uploadDeviceInfo$1((mmMmmMmmMnmnnnmM) continuation);
    }

    @Override
    @l111lLllLllLlLl1
    public final Object invoke(@l11lL11lllllL1 iiIiIiIiIiiiIiI1 coroutineScope, @l111lLllLllLlLl1 mmMmmMmmMnmnnnmM<? super mnmMmMmMmmmmm> continuation) {
        return ((WebViewActivity$uploadDeviceInfo$1) (Object) create(coroutineScope, continuation)).invokeSuspend(mnmMmMmMmmmmm.iiI1iii1iIiI1);
    }

    @Override
    @l111lLllLllLlLl1
    public final Object invokeSuspend(@l11lL11lllllL1 Object obj) {
        l1lLlllL1lL11lLl.oOOooOoOOooOooOooo();
        switch (this.label) {
            case 0:
                iiIiiIiIiii1iIiI.nmnmnnnnNmnNnNnNm(obj);
                ReportClient.uploadDeviceInfo(DeviceInfoProvider.getDeviceInfo(false));
                return mnmMmMmMmmmmm.iiI1iii1iIiI1;
            default:
                throw new IllegalStateException(decryptString(new byte[]{}, new byte[]{}));
        }
    }
}
