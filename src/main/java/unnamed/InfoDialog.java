/*
 * A dialog that shows the news_help_dialog layout and closes when its close view is tapped.
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AppCompatDialog;

import com.torsatro.zudnyiorit.R;

import org.jetbrains.annotations.NotNull;

// Help dialog of the news page (InfoFragment's help icon); its button closes it.
public final class InfoDialog extends AppCompatDialog {

    public InfoDialog(@NotNull Activity activity) {
        super(activity);
        setContentView(R.layout.news_help_dialog);
        // The lookup works only because setContentView ran first; if the layout lacked this id,
        // findViewById would return null and this line would throw.
        findViewById(R.id.news_help_close).setOnClickListener(v -> dismiss());
    }
}
