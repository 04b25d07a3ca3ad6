/*
 * An exception that wraps a cause and tags it with one of three kinds, IO, generic or runtime,
 * plus an extra int code. The static factories pair each kind with the matching cause type. Each
 * typed getter checks the kind with Preconditions.checkState before casting the cause, so for
 * factory-built instances calling the wrong getter throws IllegalStateException rather than
 * ClassCastException.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import com.google.common.base.Preconditions;

public final class TypedException extends Exception {
  public final int type;
  public static final int TYPE_IO = 0;
  public static final int TYPE_GENERIC = 1;
  public static final int TYPE_RUNTIME = 2;
  /**
   * Set only through ofGeneric or the public constructor; ofIo and ofRuntime store -1.
   */
  public final int extraCode;

  public static TypedException ofIo(IOException e) {
    return new TypedException(TYPE_IO, null, e, -1);
  }

  public static TypedException ofGeneric(Exception e, int extraCode) {
    return new TypedException(TYPE_GENERIC, null, e, extraCode);
  }

  public static TypedException ofRuntime(RuntimeException e) {
    return new TypedException(TYPE_RUNTIME, null, e, -1);
  }

  public TypedException(int type, String message, Throwable cause, int extraCode) {
    super(message, cause);
    this.type = type;
    this.extraCode = extraCode;
  }

  public RuntimeException getRuntimeCause() {
    Preconditions.checkState(type == TYPE_RUNTIME);
    return (RuntimeException) getCause();
  }

  public IOException getIoCause() {
    Preconditions.checkState(type == TYPE_IO);
    return (IOException) getCause();
  }

  public Exception getGenericCause() {
    Preconditions.checkState(type == TYPE_GENERIC);
    return (Exception) getCause();
  }

  /**
   * Has source retention, so it is used only for compile-time checks and does not appear in class
   * files.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface ErrorType {}
}
