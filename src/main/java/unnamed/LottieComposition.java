/*
 * Holds one parsed animation: its bounds, frame range and rate, layer tree, precomp layer lists,
 * images, font data and markers, plus the warnings and render counts gathered while it is used. A
 * loader fills every data field in a single init call, after which the getters return those fields
 * directly. getMarker, hasImages, getPrecomps, getLayerForId and toString dereference those
 * fields, so init must run before them. LegacyFactory is a static layer over
 * LottieCompositionFactory that adds cancellation to callback-based loads.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;

import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.RestrictTo;
import androidx.annotation.WorkerThread;
import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import com.airbnb.lottie.Cancellable;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.model.FontCharacter;
import com.airbnb.lottie.model.Marker;
import com.airbnb.lottie.model.layer.Layer;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Logger;
import com.airbnb.lottie.utils.MiscUtils;

@SuppressWarnings("unused")
public class LottieComposition {
  public final PerformanceTracker performanceTracker = new PerformanceTracker();
  /**
   * A set, so a message added many times is kept once, though addWarning still logs every call.
   */
  public final HashSet<String> warnings = new HashSet<>();
  public Map<String, List<Layer>> precomps;
  public Map<String, LottieImageAsset> images;
  public SparseArrayCompat<FontCharacter> characters;
  public Map<String, FontEntry> fonts;
  /**
   * Set only through setPerformanceTrackingEnabled; enablePerformanceTracking switches the tracker
   * instead and leaves this flag as it is.
   */
  public boolean performanceTrackingEnabled;

  public Rect bounds;
  public float startFrame, endFrame;
  public float frameRate;
  public List<Layer> layers;
  public List<Marker> markers;
  public LongSparseArray<Layer> layerMap;
  /**
   * Running total fed by incrementRenderCount; nothing in this class resets it.
   */
  public int renderCount = 0;

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public void setPerformanceTrackingEnabled(boolean performanceTrackingEnabled) {
    this.performanceTrackingEnabled = performanceTrackingEnabled;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public boolean isPerformanceTrackingEnabled() {
    return performanceTrackingEnabled;
  }

  public List<Layer> getLayers() {
    return layers;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public void incrementRenderCount(int count) { renderCount += count;}

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public void addWarning(String message) {
    Logger.warning(message);
    warnings.add(message);
  }

  /**
   * Scans markers in list order and returns the first whose matchesName accepts the name, or null
   * when none does or the list is empty.
   */
  @Nullable
  public Marker getMarker(String markerName) {
    final int size = markers.size();
    for (int i = 0; i < size; i++) {
      final Marker marker = markers.get(i);
      if (marker.matchesName(markerName)) {
        return marker;
      }
    }
    return null;
  }

  public boolean hasImages() {
    return !images.isEmpty();
  }

  public float getFrameRate() {
    return frameRate;
  }

  public float getEndFrame() {
    return endFrame;
  }

  @SuppressWarnings("WeakerAccess")
  @Nullable
  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public List<Layer> getPrecomps(String id) {
    return precomps.get(id);
  }

  /**
   * Copies the set into a fresh list, so callers can change the result without touching the stored
   * warnings; the order follows HashSet iteration, not insertion.
   */
  public ArrayList<String> getWarnings() {
    String[] stringSet = new String[warnings.size()];
    warnings.toArray(stringSet);
    return new ArrayList<>(Arrays.asList(stringSet));
  }

  public Rect getBounds() {
    return bounds;
  }

  public Map<String, FontEntry> getFonts() {
    return fonts;
  }

  public List<Marker> getMarkers() {
    return markers;
  }

  public float getDurationFrames() {
    return endFrame - startFrame;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public Layer getLayerForId(long id) {
    return layerMap.get(id);
  }

  public float getStartFrame() {
    return startFrame;
  }

  /**
   * Frames over frame rate gives seconds, scaled to milliseconds and cut to a whole number by the
   * long cast before widening back to float; e.g. frames 0 to 100 at 30 fps gives 3333.33 and
   * returns 3333.0. With a zero frame rate the float division gives infinity or NaN, which the
   * cast turns into Long.MAX_VALUE or 0.
   */
  public float getDurationMs() {
    return (long) (getDurationFrames() / frameRate * 1000);
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public int getRenderCount() {
    return renderCount;
  }

  public Map<String, LottieImageAsset> getImages() {
    return images;
  }

  public void enablePerformanceTracking(boolean enable) {
    performanceTracker.setEnabled(enable);
  }

  public SparseArrayCompat<FontCharacter> getCharacters() {
    return characters;
  }

  /**
   * Maps a frame to its fraction of the range: start 10, end 110, frame 60 gives 0.5; frames
   * outside the range give values below 0 or above 1, and equal start and end give NaN or
   * infinity.
   */
  public float getProgressForFrame(float frame) {
    return (frame - startFrame) / (endFrame - startFrame);
  }

  /**
   * Inverse of getProgressForFrame by linear interpolation: with start 10 and end 110, progress
   * 0.5 gives frame 60.
   */
  public float getFrameForProgress(float value) {
    return MiscUtils.lerp(startFrame, endFrame, value);
  }

  public PerformanceTracker getPerformanceTracker() {
    return performanceTracker;
  }

  /**
   * Stores the given references as they are, so later changes to those collections show through
   * the getters.
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public void init(
      Rect bounds, float startFrame, float endFrame, float frameRate,
      List<Layer> layers, LongSparseArray<Layer> layerMap, Map<String, List<Layer>> precomps,
      Map<String, LottieImageAsset> images, SparseArrayCompat<FontCharacter> characters, Map<String, FontEntry> fonts,
      List<Marker> markers) {
    this.bounds = bounds;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
    this.frameRate = frameRate;
    this.layers = layers;
    this.layerMap = layerMap;
    this.precomps = precomps;
    this.images = images;
    this.characters = characters;
    this.fonts = fonts;
    this.markers = markers;
  }

  /**
   * Appends each top-level layer's tab-indented description under one header line.
   */
  @Override public String toString() {
    final StringBuilder sb = new StringBuilder("LottieComposition:\n");
    for (Layer layer : layers) {
      sb.append(layer.toString("\t"));
    }
    return sb.toString();
  }

  /**
   * Each Sync method blocks on the factory call and returns the result's value, which may be null;
   * the other methods register a CancellableListener and hand it back as the cancel handle.
   */
  @Deprecated
  public static class LegacyFactory {
    @Deprecated
    @Nullable
    @WorkerThread
    public static LottieComposition fromAssetSync(Context context, String fileName) {
      return LottieCompositionFactory.fromAssetSync(context, fileName).getValue();
    }

    @Deprecated
    @Nullable
    @WorkerThread
    public static LottieComposition fromInputStreamSync(InputStream stream) {
      return LottieCompositionFactory.fromJsonInputStreamSync(stream, null).getValue();
    }

    /**
     * The flag only triggers a warning; the stream is passed on the same way either way.
     */
    @Deprecated
    @Nullable
    @WorkerThread
    public static LottieComposition fromInputStreamSync(InputStream stream, boolean close) {
      if (close) {
        Logger.warning("Lottie now auto-closes input stream!");
      }
      return LottieCompositionFactory.fromJsonInputStreamSync(stream, null).getValue();
    }

    @Deprecated
    public static Cancellable fromInputStream(InputStream stream, LottieListener loadedListener) {
      CancellableListener listener = new CancellableListener(loadedListener);
      LottieCompositionFactory.fromJsonInputStream(stream, null).addListener(listener);
      return listener;
    }

    @Deprecated
    public static Cancellable fromAssetFileName(Context context, String fileName, LottieListener loadedListener) {
      CancellableListener listener = new CancellableListener(loadedListener);
      LottieCompositionFactory.fromAsset(context, fileName).addListener(listener);
      return listener;
    }

    @Deprecated
    @Nullable
    @WorkerThread
    public static LottieComposition fromJsonSync(Resources res, JSONObject json) {
      return LottieCompositionFactory.fromJsonSync(json, null).getValue();
    }

    @Deprecated
    public static Cancellable fromJsonReader(JsonReader reader, LottieListener loadedListener) {
      CancellableListener listener = new CancellableListener(loadedListener);
      LottieCompositionFactory.fromJsonReader(reader, null).addListener(listener);
      return listener;
    }

    @Deprecated
    public static Cancellable fromJsonString(String json, LottieListener loadedListener) {
      CancellableListener listener = new CancellableListener(loadedListener);
      LottieCompositionFactory.fromJsonString(json, null).addListener(listener);
      return listener;
    }

    @Deprecated
    @Nullable
    @WorkerThread
    public static LottieComposition fromJsonStringSync(String json) {
      return LottieCompositionFactory.fromJsonStringSync(json, null).getValue();
    }

    @Deprecated
    public static Cancellable fromRawRes(Context context, @RawRes int resId, LottieListener loadedListener) {
      CancellableListener listener = new CancellableListener(loadedListener);
      LottieCompositionFactory.fromRawRes(context, resId).addListener(listener);
      return listener;
    }

    @Deprecated
    @Nullable
    @WorkerThread
    public static LottieComposition fromJsonReaderSync(JsonReader reader) {
      return LottieCompositionFactory.fromJsonReaderSync(reader, null).getValue();
    }

    /**
     * cancel only sets a flag and does not touch the load itself; it just makes onResult drop the
     * result.
     */
    public static final class CancellableListener implements com.airbnb.lottie.LottieListener<LottieComposition>, Cancellable {
      public final LottieListener delegate;
      public boolean cancelled = false;

      public CancellableListener(LottieListener delegate) {
        this.delegate = delegate;
      }

      @Override public void cancel() {
        this.cancelled = true;
      }

      /**
       * A result arriving after cancel is dropped silently; before that, every result, null
       * included, goes to onCompositionLoaded.
       */
      @Override public void onResult(@Nullable LottieComposition composition) {
        if (this.cancelled) {
          return;
        }
        this.delegate.onCompositionLoaded(composition);
      }
    }
  }
}
