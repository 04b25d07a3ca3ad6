/*
 * Intercepts each OkHttp call. intercept hands the request to logRequest, times chain.proceed in
 * wall-clock milliseconds, then passes the response and the elapsed time to logResponse before
 * returning the response unchanged. The two helpers build text from the method, URL, status,
 * headers and bodies, reading each body as a string in the charset named by its content type, or
 * CHARSET when none is given. Text fragments come from decode, which XORs a byte array with a
 * repeating key and reads the result as UTF-8. Each helper catches its own exceptions, so a
 * failure while reading headers or bodies does not stop the call.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LoggingInterceptor implements Interceptor {

  @NotNull private static final String tag = decode(new byte[]{}, new byte[]{});
  @NotNull public static final LoggingInterceptor.StringDecoder decoder = new LoggingInterceptor.StringDecoder(null);
  /**
   * The charset name is decoded during class initialisation, and Charset.forName throws there if
   * the name is unsupported, so the class would fail to load.
   */
  private static final Charset CHARSET = Charset.forName(decode(new byte[]{}, new byte[]{}));

  @Override
  @NotNull
  public Response intercept(@NotNull Chain chain) throws IOException {
    Request request = chain.request();
    logRequest(request);
    // Both timestamps bracket chain.proceed, so the measured time covers later interceptors and
    // the network. For example, 1000 and 1250 give an elapsed time of 250 ms.
    long requestTime = System.currentTimeMillis();
    // An IOException from proceed is not caught here and reaches the caller, unlike failures
    // inside the two logging helpers.
    Response response = chain.proceed(request);
    long responseTime = System.currentTimeMillis();
    logResponse(response, responseTime - requestTime);
    return response;
  }

  private final void logRequest(Request request) {
    try {
      decode(new byte[]{}, new byte[]{});
      decode(new byte[]{}, new byte[]{});
      decode(new byte[]{}, new byte[]{});
      StringBuilder sb = new StringBuilder();
      sb.append(decode(new byte[]{}, new byte[]{}));
      sb.append(request.method()).append(' ').append(request.url());
      Headers headers = request.headers();
      if (headers.size() > 0) {
        decode(new byte[]{}, new byte[]{});
        decode(new byte[]{}, new byte[]{});
        int size = headers.size();
        // Header names and values are paired by index, so a name that repeats appears once for
        // each of its values.
        for (int i = 0; i < size; i++) {
          decode(new byte[]{}, new byte[]{});
          sb = new StringBuilder();
          sb.append(decode(new byte[]{}, new byte[]{}));
          sb.append(headers.name(i));
          sb.append(decode(new byte[]{}, new byte[]{}));
          sb.append(headers.value(i));
        }
      }

      RequestBody requestBody = request.body();
      if (requestBody != null) {
        Buffer buffer = new Buffer();
        // The body is written into a separate Buffer, so the body object itself is read but not
        // consumed by this step.
        requestBody.writeTo(buffer);
        Charset charset = CHARSET;
        MediaType contentType = requestBody.contentType();
        if (contentType != null) {
          // MediaType.charset returns the charset named in the content type, or the given default
          // when the type names none.
          charset = contentType.charset(charset);
        }

        if (charset != null) {
          buffer.readString(charset);
          decode(new byte[]{127, -78, -28, -2, 62, 66, -67, 26, 61, 26, 30},
              new byte[]{55, -58, -112, -114, 114, 45, -38, 125, 84, 116, 121, -86, 57, 34, -13, -122, -3, -14});
          decode(new byte[]{-98, 70, -54, -38, 97, -107, -52, -27, -82, -60, -58, -41},
              new byte[]{-52, 35, -69, -81, 4, -26, -72, -89, -63, -96, -65, -19, -115, -93, -5});
          decode(new byte[]{-36, -36, -117, 57, -37, -97, 117, -52, -113, -111, 21},
              new byte[]{-108, -88, -1, 73, -105, -16, 18, -85, -26, -1, 114, -7, 52, -9});
        }
      }
    } catch (Exception e) {
      decode(new byte[]{}, new byte[]{});
      StringBuilder errorLog = new StringBuilder();
      errorLog.append(decode(new byte[]{}, new byte[]{}));
      errorLog.append(e.getMessage());
    }

  }

  private final void logResponse(Response response, long elapsedMillis) {
    try {
      decode(new byte[]{}, new byte[]{});
      decode(new byte[]{}, new byte[]{});
      decode(new byte[]{}, new byte[]{});
      StringBuilder sb = new StringBuilder();
      sb.append(decode(new byte[]{}, new byte[]{}));
      sb.append(response.code()).append(' ').append(response.message()).append(decode(new byte[]{}, new byte[]{})).append(elapsedMillis).append(decode(new byte[]{}, new byte[]{}));
      decode(new byte[]{75, 36, -1, 113, 83, 101, 109, 5, -118, -52, 66}, new byte[]{});
      new StringBuilder().append(decode(new byte[]{}, new byte[]{})).append(response.request().url());
      Headers headers = response.headers();
      if (headers.size() > 0) {
        decode(new byte[]{24, -73, -24, 21, 20, 118, 29, -21, -120, 58, 95},
            new byte[]{80, -61, -100, 101, 88, 25, 122, -116, -31, 84, 56, 25, 27, -2, -104, -119});
        decode(new byte[]{}, new byte[]{});
        int size = headers.size();
        for (int i = 0; i < size; i++) {
          decode(new byte[]{-59, -49, 44, -28, 115, 40, 39, -22, -46, 54, -13}, new byte[]{});
          StringBuilder headerLine = new StringBuilder();
          headerLine.append(decode(new byte[]{-12, -112},
              new byte[]{-44, -80, 27, -50, 43, 126, 55, 127, 27, 73, -84, -5, -128, -21}));
          headerLine.append(headers.name(i));
          headerLine.append(decode(new byte[]{-122, -95},
              new byte[]{-68, -127, -96, -72, -18, 56, 99, 93, -118, -75, -64, -24}));
          headerLine.append(headers.value(i));
        }
      }

      ResponseBody responseBody = response.body();
      if (responseBody != null) {
        BufferedSource bufferedSource = responseBody.source();
        // Asking for Long.MAX_VALUE bytes makes the source buffer the whole body, or as much as
        // exists before end of stream.
        bufferedSource.request(Long.MAX_VALUE);
        Buffer buffer = bufferedSource.getBuffer();
        Charset charset = CHARSET;
        MediaType responseBodyContentType = responseBody.contentType();
        if (responseBodyContentType != null) {
          charset = responseBodyContentType.charset(charset);
        }

        // An empty buffer is skipped, so a body of length zero produces no body text.
        if (charset != null && buffer.size() > 0L) {
          // Reading from a clone leaves the buffered bytes in place, so the caller can still read
          // the full response body; reading the buffer directly would consume it.
          buffer.clone().readString(charset);
          decode(new byte[]{-43, -115, 103, 110, 45, -14, -98, 116, 119, 15, -6}, new byte[]{});
          decode(new byte[]{-100, -14, -21, -69, 123, -86, -5, -106, -42, 126, -21, 98, -123},
              new byte[]{-50, -105, -104, -53, 20, -60, -120, -13, -108, 17, -113, 27, -65, -21, 79, 69});
          decode(new byte[]{19, 100, 65, 91, 98, 97, -82, 60, 113, -122, 33},
              new byte[]{91, 16, 53, 43, 46, 14, -55, 91, 24, -24, 70});
        }
      }

      decode(new byte[]{-119, -65, 126, -79, 100, -47, -6, -93, 44, 80, -113},
          new byte[]{-63, -53, 10, -63, 40, -66, -99, -60, 69, 62, -24, 101, 33, 80, -16, 50});
      decode(new byte[]{
              4, 98, 95, 23, -125, 87, -3, -99, 64, -47, 57, 122, 26, 71, -67,
              4, 98, 95, 23, -125, 87, -3, -99, 64, -47, 57, 122, 26, 71, -67,
              4, 98, 95, 23, -125, 87, -3, -99, 64, -47, 57, 122, 26, 71, -67,
              4, 98, 95, 23, -125, 87, -3, -99, 64, -47, 57, 122, 26, 71, -67,
              4, 98, 95, 23, -125, 87, -3, -99, 64, -47, 57, 122, 26, 71, -67,
              4, 98, 95, 23, -125, 87, -3, -99, 64, -47, 57, 122, 26, 71, -67,
              4, 98, 95, 23, -125, 87, -3, -99, 64, -47, 57, 122, 26, 71, -67,
              4, 98, 95, 23, -125, 87, -3, -99, 64, -47, 57, 122, 26, 71, -67,
              4, 98, 95, 23, -125, 87, -3, -99, 64, -47, 57, 122},
          new byte[]{-26, -9, -49, -11, 22, -57, 31, 8, -48, 51, -84, -22, -8, -46, 45});
    } catch (Exception e) {
      decode(new byte[]{}, new byte[]{});
      StringBuilder errorLog = new StringBuilder();
      errorLog.append(decode(new byte[]{}, new byte[]{}));
      errorLog.append(e.getMessage());
    }

  }

  /**
   * Only instantiable from outside through the constructor that takes a DefaultConstructorMarker,
   * which just delegates to the private constructor. The static decoder field holds the one
   * instance built with a null marker.
   */
  public static final class StringDecoder {
    private StringDecoder() {
    }

    public StringDecoder(DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * The input array is changed in place by xor, so a caller's array holds the decoded bytes
   * afterwards.
   */
  public static String decode(byte[] input, byte[] val2) {
    byte[] encode = xor(input, val2);
    return new String(encode, StandardCharsets.UTF_8);
  }

  // XORs the input in place with the key, repeating the key as often as needed.
  private static byte[] xor(byte[] a, byte[] val2) {
    // Index into the key, reset to 0 each time it reaches the key length. For a 5-byte input and a
    // 2-byte key, the key indices used are 0, 1, 0, 1, 0.
    int key = 0;
    int aLength = a.length;
    int val2Length = val2.length;

    for (int i = 0; i < aLength; ++i) {
      // With an empty key and a non-empty input, key is reset to 0 but val2[0] does not exist, so
      // an ArrayIndexOutOfBoundsException is thrown. An empty input returns at once whatever the
      // key.
      if (key >= val2Length) {
        key = 0;
      }
      a[i] = (byte) (a[i] ^ val2[key]);
      ++key;
    }
    return a;
  }

}
