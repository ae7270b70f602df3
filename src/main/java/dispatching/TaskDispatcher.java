/*
 * Empty class with no fields or methods.
 */
package dispatching;

public class TaskDispatcher {}
