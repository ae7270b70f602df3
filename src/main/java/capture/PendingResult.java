/*
 * Empty class with no fields or methods.
 */
package capture;

public class PendingResult {}
