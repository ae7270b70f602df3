/*
 * Class f_2 declares no fields or methods.
 */
package i4;

public class f_2 {}
