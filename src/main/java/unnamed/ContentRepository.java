/*
 * Reads the bundled power_saving raw resource as UTF-8 text and maps its JSON onto a ContentBean
 * with Gson. Each getContent call opens and parses the resource again, through the application
 * context that App holds.
 */
package unnamed;

import com.google.gson.Gson;
import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.entity.ContentBean;
import com.torsatro.zudnyiorit.init.App;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

// The power-saving page's content, read from the data file the app ships (res/raw/power_saving.json).
public final class ContentRepository {
    public static final Companion Companion = new Companion();

    private ContentRepository() {
    }

    public static final class Companion {
        private Companion() {
        }

        public ContentBean getContent() {
            try (Reader reader = new InputStreamReader(App.Companion.getAppContext().getResources()
                    .openRawResource(R.raw.power_saving), StandardCharsets.UTF_8)) {
                // A resource holding no JSON at all makes Gson return null. Either way, the
                // try-with-resources closes the reader.
                return new Gson().fromJson(reader, ContentBean.class);
            } catch (IOException e) {
                // Read and close failures surface unchecked, so callers handle no checked
                // exception.
                throw new UncheckedIOException(e);
            }
        }
    }
}
