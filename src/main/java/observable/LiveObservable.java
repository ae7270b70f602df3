/*
 * Holds one E_2 instance, created with the object, in a final field.
 */
package observable;

import androidx.lifecycle.E_2;

public class LiveObservable {
  public final E_2 liveData = new E_2();
}
