/*
 * Class j_2 declares no fields or methods.
 */
package m2;

public class j_2 {}
