/*
 * Declares one method that returns the states object, typed E_2.
 */
package impl;

import androidx.lifecycle.E_2;

public interface CameraInfoSource {
  E_2 states();
}
