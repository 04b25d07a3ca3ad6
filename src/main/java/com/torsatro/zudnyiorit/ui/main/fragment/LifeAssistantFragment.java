/*
 * Shows eight feature buttons and sends each tap to a screen, a dialog or a permission flow.
 * bindFeatureButtons looks up the eight LinearLayouts and gives each a listener that passes the
 * button's position to openFeature, whose switch maps positions 0 to 7 to a target. Position 1
 * needs CAMERA and position 7 needs RECORD_AUDIO. When that permission is missing, an AlertDialog
 * is shown first, and its OK button starts a PermissionUtils request whose callback opens the
 * screen only on grant. Shown texts come from decodeString, which XORs a byte array with a
 * repeating key.
 */
package com.torsatro.zudnyiorit.ui.main.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import cn.jpush.android.api.InstrumentedActivity;
import cn.jpush.android.ui.PopWinActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.valratra.im.uikit.chatlist.ChatListActivity;
import com.valratra.im.uikit.chatlist.ChatListActivity$Companion;
import com.valratra.im.uikit.internal.picture.PictureBaseActivity;
import com.valratra.im.uikit.internal.preview.FilePreviewActivity;
import com.valratra.im.uikit.internal.preview.GifPreviewActivity;
import com.sigmob.sdk.videoAd.BaseAdActivity;
import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.ui.main.dialog.FlashLightDialog;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LifeAssistantFragment extends BaseFragment {
    
    /**
     * Shared companion whose create() builds new instances; the null marker only selects the
     * public constructor.
     */
    public static final @NotNull LifeAssistantFragment.Companion companion = new LifeAssistantFragment.Companion((DefaultConstructorMarker)null);
    
    public LifeAssistantFragment() {
        super(R.layout.nmnnNnNmnnnNn);
    }
    
    @Override
    public void initViews(@NotNull View view) {
        // Fails fast on a null view before any lookups; the message text comes from decodeString.
        Intrinsics.checkNotNullParameter(view, decodeString(new byte[] {}, new byte[] {}));
        this.bindFeatureButtons(view);
    }
    
    private final void bindFeatureButtons(View view) {
        // The array order fixes each button's index, because entry k reaches openFeature as index
        // k. Reordering these lookups changes which button opens which feature.
        LinearLayout[] layouts = new LinearLayout[8];
        layouts[0] = view.findViewById(R.id.mnmmMmMmMmmmmnm);
        layouts[1] = view.findViewById(R.id.mmMmmmMmmMmnmMnm);
        layouts[2] = view.findViewById(R.id.mnmmmMmmmMnnmmmM);
        layouts[3] = view.findViewById(R.id.oOOOoOoOoOoOoOOOOoOOo);
        layouts[4] = view.findViewById(R.id.nnNmmmnNmnNnNnNnNm);
        layouts[5] = view.findViewById(R.id.llLlLlLlL1lLll11);
        layouts[6] = view.findViewById(R.id.nmmnNnNnNnNnm);
        layouts[7] = view.findViewById(R.id.l1ll1lL1lllLlLllL);
        Iterator iterator = ArraysKt.asList(layouts).iterator();
        for (int i = 0; iterator.hasNext(); ++i) {
            LinearLayout layout = (LinearLayout)iterator.next();
            // Copies the counter into a local per pass so that each lambda captures its own
            // position rather than the changing i.
            int slot = i;
            // With eight entries i stays between 0 and 7, so this overflow branch is not reached
            // here; it guards the counter wrapping negative.
            if (i < 0) {
            	CollectionsKt.throwIndexOverflow();
            }
            // findViewById gives null when the id is absent from the layout; that slot is skipped
            // and gets no listener.
            if (layout != null) {
            	layout.setOnClickListener(clicked -> onFeatureClicked(this, slot, clicked));
            }
        }
    }
    
    /**
     * Static bridge called by each click lambda; the clicked view is ignored and only the captured
     * index decides the feature.
     */
    private static final void onFeatureClicked(LifeAssistantFragment fragment, int index, View view) {
        Intrinsics.checkNotNullParameter(fragment, decodeString(new byte[] {}, new byte[] {}));
        fragment.openFeature(index);
    }
    
    /**
     * Cases that build an Intent break to the shared startActivity call at the end. Cases that
     * show a dialog, use another starter, or hit default return early, so no activity starts. For
     * example, index 5 shows the flashlight dialog and returns, and any index above 7 does
     * nothing.
     */
    private final void openFeature(int index) {
        Intent intent;
        switch (index) {
        case 0:
            intent = new Intent(this.requireActivity(), BaseAdActivity.class);
            break;
        case 1:
            // Without CAMERA the explanation dialog is shown, and the chat list opens only later
            // from ChatListPermissionCallback.
            if (!PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                this.showChatPermissionDialog();
                return;
            }
            // The chat list is started through its companion's start method, not through an Intent
            // built here.
            ChatListActivity$Companion chatListCompanion = ChatListActivity.companion;
            FragmentActivity fragmentActivity = this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(fragmentActivity, decodeString(new byte[] {}, new byte[] {}));
            chatListCompanion.start(fragmentActivity);
            return;
        case 2:
            intent = new Intent(this.requireContext(), PopWinActivity.class);
            break;
        case 3:
            intent = new Intent(this.requireContext(), FilePreviewActivity.class);
            break;
        case 4:
            intent = new Intent(this.requireActivity(), GifPreviewActivity.class);
            break;
        case 5:
            showFlashLightDialog();
            return;
        case 6:
            intent = new Intent(this.requireActivity(), PictureBaseActivity.class);
            break;
        case 7:
            // If RECORD_AUDIO is already granted, InstrumentedActivity opens at once; otherwise
            // showPermissionDialog explains first.
            if (PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
                intent = new Intent(this.requireContext(), InstrumentedActivity.class);
                break;
            }
            showPermissionDialog();
            return;
        default:
            return;
        }
        this.startActivity(intent);
    }
    
    private static final void onChatDismissClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
    
    /**
     * OK handler of the camera dialog: it closes the dialog, then starts the permission request.
     */
    private static final void onChatAgreeClicked(LifeAssistantFragment fragment, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(fragment, decodeString(new byte[] {}, new byte[] {}));
        dialog.dismiss();
        fragment.openChatListWithPermission();
    }
    
    /**
     * Asks for CAMERA only; the callback opens the chat list on grant and shows a toast on denial.
     */
    private final void openChatListWithPermission() {
        String[] permissions = new String[1];
        permissions[0] = Manifest.permission.CAMERA;
        PermissionUtils.permission(permissions).callback(new ChatListPermissionCallback()).request();
    }
    
    /**
     * Inner, non-static class, so it reaches the fragment through LifeAssistantFragment.this for
     * both the toast and the activity.
     */
    private final class ChatListPermissionCallback implements PermissionUtils.SimpleCallback {
        
        public static String decodeMessage(byte[] encData, byte[] key) {
            byte[] decrypted = xorMessageBytes(encData, key);
            return new String(decrypted, StandardCharsets.UTF_8);
        }
        
        private static byte[] xorMessageBytes(byte[] encData, byte[] key) {
            // result is the same array as encData, so the input is changed in place and then
            // returned.
            byte[] result = encData;
            int keyLen = key.length;
            
            int len = encData.length;
            int classNameLen = ChatListPermissionCallback.class.getName().length();
            // Adding and then subtracting the class-name length leaves decryptLen equal to
            // encData.length.
            int decryptLen = len + classNameLen - classNameLen;
            
            // j walks the key and resets to 0 at keyLen, so the key repeats. With a 3-byte key,
            // index 3 is XORed with key[0]. key must be non-empty whenever encData is, because
            // key[0] is read.
            for (int i = 0, j = 0; i < decryptLen; i++, j++) {
                if (j >= keyLen) {
                    j = 0;
                }
                result[i] ^= key[j];
            }
            return result;
        }
        
        @Override
        public void onDenied() {
            // On denial only a short toast appears, and the chat list stays closed.
            LifeAssistantFragment.showMessage(LifeAssistantFragment.this, decodeMessage(new byte[] {}, new byte[] {}));
        }
        
        @Override
        public void onGranted() {
            ChatListActivity$Companion chatListCompanion = ChatListActivity.companion;
            FragmentActivity fragmentActivity = LifeAssistantFragment.this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(fragmentActivity, decodeMessage(new byte[] {}, new byte[] {}));
            chatListCompanion.start(fragmentActivity);
        }
    }
    
    /**
     * Camera explanation dialog: Cancel just dismisses, while OK leads to
     * openChatListWithPermission.
     */
    private final void showChatPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.requireContext());
        builder.setTitle(decodeString(new byte[] {}, new byte[] {}));
        builder.setMessage(decodeString(new byte[] {}, new byte[] {}));
        builder.setNegativeButton(android.R.string.cancel,
                (dialog, which) -> onChatDismissClicked(dialog, which));
        builder.setPositiveButton(android.R.string.ok,
                (dialog, which) -> onChatAgreeClicked(this, dialog, which));
        builder.create().show();
    }
    
    private final void showFlashLightDialog() {
        // Shown through the child fragment manager, so the dialog is tied to this fragment; the
        // tag comes from decodeString.
        new FlashLightDialog().show(this.getChildFragmentManager(), decodeString(new byte[] {}, new byte[] {}));
    }
    
    /**
     * XORs with a repeating key through xorBytes5, then reads the bytes as UTF-8.
     */
    public static String decodeString(byte[] encData, byte[] key) {
        byte[] decrypted = xorBytes5(encData, key);
        return new String(decrypted, StandardCharsets.UTF_8);
    }
    
    private static byte[] xorBytes5(byte[] encData, byte[] key) {
        byte[] result = encData;
        int keyLen = key.length;
        
        int len = encData.length;
        int classNameLen = LifeAssistantFragment.class.getName().length();
        // Equals encData.length; the loop below XORs in place, with the same key wrap and
        // non-empty-key rule as xorMessageBytes.
        int decryptLen = len + classNameLen - classNameLen;
        
        for (int i = 0, j = 0; i < decryptLen; i++, j++) {
            if (j >= keyLen) {
                j = 0;
            }
            result[i] ^= key[j];
        }
        return result;
    }
    
    /**
     * OK handler of the audio dialog: it dismisses, then requests RECORD_AUDIO.
     */
    private static final void onAgreeClicked(LifeAssistantFragment fragment, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(fragment, decodeString(new byte[] {}, new byte[] {}));
        dialog.dismiss();
        fragment.requestPermissionThenOpen();
    }
    
    private static final void onDismissClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
    
    /**
     * Asks for RECORD_AUDIO and starts InstrumentedActivity only from onGranted.
     */
    private final void requestPermissionThenOpen() {
        String[] permissions = new String[1];
        permissions[0] = Manifest.permission.RECORD_AUDIO;
        PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onDenied() {
                // Nothing happens when the permission is refused.
            }
            
            @Override
            public void onGranted() {
                LifeAssistantFragment.this.startActivity(new Intent(LifeAssistantFragment.this.requireContext(),
                        InstrumentedActivity.class));
            }
        }).request();
    }
    
    
    /**
     * Same shape as showChatPermissionDialog, but OK leads to requestPermissionThenOpen.
     */
    private final void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.requireContext());
        builder.setTitle(decodeString(new byte[] {}, new byte[] {}));
        builder.setMessage(decodeString(new byte[] {}, new byte[] {}));
        builder.setNegativeButton(android.R.string.cancel,
                (dialog, which) -> onDismissClicked(dialog, which));
        builder.setPositiveButton(android.R.string.ok,
                (dialog, which) -> onAgreeClicked(this, dialog, which));
        builder.create().show();
    }
    
    private final void showToast(String message) {
        Toast.makeText(this.getContext(), message, Toast.LENGTH_SHORT).show();
    }
    
    /**
     * Static entry point that lets ChatListPermissionCallback show a toast through the fragment.
     */
    public static final void showMessage(LifeAssistantFragment fragment, String msg) {
        fragment.showToast(msg);
    }
    
    public static final class Companion {
        private Companion() {}
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        
        /**
         * Each call returns a fresh fragment with no argument bundle.
         */
        public final @NotNull LifeAssistantFragment create() {
            return new LifeAssistantFragment();
        }
    }
}
