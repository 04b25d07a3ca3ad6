/*
 * Receives a result object together with the RequestInfo it belongs to.
 */
package unnamed;

public interface ResultCallback {
   void onResult(RequestInfo info, Object result);
}
