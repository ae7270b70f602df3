/*
 * Lists the two states a unit of work can report: queued or running.
 */
package L1;

public enum WorkState { ENQUEUED, RUNNING }
