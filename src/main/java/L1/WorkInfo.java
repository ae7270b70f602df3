/*
 * Immutable snapshot of one unit of work: its id, state, tags, output and progress data, attempt
 * and generation counts, constraints, scheduling timings and stop reason. The constructor sets
 * each field once and keeps the given Set and Data references as they are, so later changes to
 * those objects show through the snapshot.
 */
package L1;

import java.util.Set;
import java.util.UUID;

public class WorkInfo {
    public final UUID id;
    public final WorkState state;
    public final Set<String> tags;
    public final Data output;
    public final Data progress;
    public final int runAttemptCount;
    public final int generation;
    /**
     * Typed as Object, so a reader must cast it to whatever type was stored.
     */
    public final Object constraints;
    public final long initialDelay;
    public final Periodicity periodicity;
    public final long nextRunTime;
    public final int stopReason;

    public WorkInfo(UUID id, WorkState state, Set<String> tags, Data output, Data progress, int runAttemptCount, int generation,
               Object constraints, long initialDelay, Periodicity periodicity, long nextRunTime, int stopReason) {
        this.id = id;
        this.state = state;
        this.tags = tags;
        this.output = output;
        this.progress = progress;
        this.runAttemptCount = runAttemptCount;
        this.generation = generation;
        this.constraints = constraints;
        this.initialDelay = initialDelay;
        this.periodicity = periodicity;
        this.nextRunTime = nextRunTime;
        this.stopReason = stopReason;
    }
}
