/*
 * Makes, but does not show, a two-button AlertDialog; the caller takes it from Builder.asConfirm
 * and calls show itself.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

// A two-button confirm dialog on AlertDialog: OK runs onConfirm, Cancel runs onCancel.
public final class ConfirmDialog {
    private ConfirmDialog() {
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Both listeners must be non-null, because each is called without a check when its button
         * is pressed. Closing the dialog by back press or an outside tap calls neither.
         */
        public AlertDialog asConfirm(CharSequence title, CharSequence content,
                                     OnConfirmListener confirmListener, OnCancelListener cancelListener) {
            return new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(content)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> confirmListener.onConfirm())
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> cancelListener.onCancel())
                    .create();
        }
    }
}
