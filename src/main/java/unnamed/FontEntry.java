/*
 * Holds one font's family, style, file name and ascent, all fixed at construction, plus a Typeface
 * that starts null and can be set or replaced later. The getters only return the fields, which are
 * also public.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class FontEntry {
    public final String familyName;
    public final String styleName;
    public final String fileName;
    public final float ascent;
    /**
     * Null until setTypeface is called, and the only field that can change after construction.
     */
    @Nullable
    public Typeface typeface;

    public FontEntry(
            String familyName,
            String styleName,
            String fileName,
            float ascent
    ) {
        this.familyName = familyName;
        this.styleName = styleName;
        this.fileName = fileName;
        this.ascent = ascent;
    }

    public String getFamilyName() {
        return this.familyName;
    }

    public String getStyleName() {
        return this.styleName;
    }

    public String getFileName() {
        return this.fileName;
    }

    public float getAscent() {
        return this.ascent;
    }

    @Nullable
    public Typeface getTypeface() {
        return this.typeface;
    }

    public void setTypeface(@Nullable Typeface typeface) {
        this.typeface = typeface;
    }
}
