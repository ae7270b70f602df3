/*
 * Empty frame type with no fields or methods.
 */
package capture;

public class Frame {}
