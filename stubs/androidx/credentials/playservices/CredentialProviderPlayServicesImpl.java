// Stand-in for androidx.credentials.playservices.CredentialProviderPlayServicesImpl (outside code): only what this project calls.
package androidx.credentials.playservices;

import android.util.Log;
import credentials.CredentialCallback;
import credentials.CredentialHandler;
import credentials.RequestHandle;
import v4.ValueRef;

/** Plain: each bridge only logs which one was called and with what. */
public final class CredentialProviderPlayServicesImpl {
  private static final String TAG = "CredProviderStandIn";

  public static void $r8$lambda$AS0yfz0pVQO1Ewzm5zGeHqWtm6I(RequestHandle handle, Exception error) {
    Log.i(TAG, "AS0yfz0p: " + handle + ", " + error);
  }

  public static void $r8$lambda$EfEsA0oxTYc7AqOZZSNy2cLCz_o(RequestHandle handle, ValueRef ref) {
    Log.i(TAG, "EfEsA0ox: " + handle + ", " + (ref == null ? null : ref.value));
  }

  public static void $r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc(CredentialCallback callback, Object value) {
    Log.i(TAG, "wNyRQU4F: " + callback + ", " + value);
  }

  public static void $r8$lambda$NQbSk4pvJcM237tlhW3qXRMIF0Y(CredentialHandler handler, Object value) {
    Log.i(TAG, "NQbSk4pv: " + handler + ", " + value);
  }
}
