package unnamed;

import android.content.Context;

import androidx.collection.LongSparseArray;

import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.LottieTask;
import com.airbnb.lottie.model.Font;
import com.airbnb.lottie.model.layer.Layer;
import com.airbnb.lottie.parser.moshi.JsonReader;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Loads a composition with the Lottie library and carries it into this package's LottieComposition,
 * under the names LottieComposition.LegacyFactory calls.
 */
public final class LottieCompositionFactory {
    public static LottieResult<LottieComposition> fromAssetSync(Context context, String fileName) {
        return of(com.airbnb.lottie.LottieCompositionFactory.fromAssetSync(context, fileName));
    }

    /**
     * Each call makes a new task without a cache key, while the library's fromAsset shares a
     * cached task per asset.
     */
    public static LottieTask<LottieComposition> fromAsset(Context context, String fileName) {
        return new LottieTask<>(() -> fromAssetSync(context, fileName));
    }

    public static LottieTask<LottieComposition> fromRawRes(Context context, int rawRes) {
        return new LottieTask<>(() -> of(com.airbnb.lottie.LottieCompositionFactory.fromRawResSync(context, rawRes)));
    }

    public static LottieResult<LottieComposition> fromJsonInputStreamSync(InputStream stream, String cacheKey) {
        return of(com.airbnb.lottie.LottieCompositionFactory.fromJsonInputStreamSync(stream, cacheKey));
    }

    public static LottieTask<LottieComposition> fromJsonInputStream(InputStream stream, String cacheKey) {
        return new LottieTask<>(() -> fromJsonInputStreamSync(stream, cacheKey));
    }

    public static LottieResult<LottieComposition> fromJsonSync(JSONObject json, String cacheKey) {
        return of(com.airbnb.lottie.LottieCompositionFactory.fromJsonSync(json, cacheKey));
    }

    public static LottieResult<LottieComposition> fromJsonStringSync(String json, String cacheKey) {
        return of(com.airbnb.lottie.LottieCompositionFactory.fromJsonStringSync(json, cacheKey));
    }

    public static LottieTask<LottieComposition> fromJsonString(String json, String cacheKey) {
        return new LottieTask<>(() -> fromJsonStringSync(json, cacheKey));
    }

    public static LottieResult<LottieComposition> fromJsonReaderSync(JsonReader reader, String cacheKey) {
        return of(com.airbnb.lottie.LottieCompositionFactory.fromJsonReaderSync(reader, cacheKey));
    }

    public static LottieTask<LottieComposition> fromJsonReader(JsonReader reader, String cacheKey) {
        return new LottieTask<>(() -> fromJsonReaderSync(reader, cacheKey));
    }

    /** The library's composition as a LottieComposition; its layers and precomps are looked up in the library's. */
    static LottieResult<LottieComposition> of(LottieResult<com.airbnb.lottie.LottieComposition> result) {
        com.airbnb.lottie.LottieComposition source = result.getValue();
        if (source == null) {
            return new LottieResult<>(result.getException());
        }
        // Only get(long) reaches the library's composition; size, keys and other LongSparseArray
        // reads see an empty array.
        LongSparseArray<Layer> layerMap = new LongSparseArray<Layer>() {
            @Override
            public Layer get(long id) {
                return source.layerModelForId(id);
            }
        };
        Map<String, List<Layer>> precomps = new AbstractMap<String, List<Layer>>() {
            @Override
            public List<Layer> get(Object id) {
                return source.getPrecomps((String) id);
            }

            // Iteration, size and containsKey see no entries; only get reaches the library's
            // precomps.
            @Override
            public Set<Entry<String, List<Layer>>> entrySet() {
                return Collections.emptySet();
            }
        };
        // the library keeps a font's ascent to itself, so the entry's ascent stays 0
        Map<String, FontEntry> fonts = new HashMap<>();
        for (Map.Entry<String, Font> entry : source.getFonts().entrySet()) {
            Font font = entry.getValue();
            fonts.put(entry.getKey(), new FontEntry(font.getFamily(), font.getStyle(), font.getName(), 0f));
        }
        LottieComposition composition = new LottieComposition();
        composition.init(source.getBounds(), source.getStartFrame(), source.getEndFrame(), source.getFrameRate(),
                source.getLayers(), layerMap, precomps, source.getImages(), source.getCharacters(), fonts,
                source.getMarkers());
        return new LottieResult<>(composition);
    }
}
