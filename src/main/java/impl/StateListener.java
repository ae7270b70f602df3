/*
 * Extends F_2 without adding members of its own.
 */
package impl;

import androidx.lifecycle.F_2;

public interface StateListener extends F_2 {}
