/*
 * Declares a checked exception built from a message alone.
 */
package unnamed;

public class MessageException extends Exception {

  public static final long serialVersionUID = 1L;

  public MessageException(String message) {
    super(message);
  }
}
