package L1;

import java.util.Set;
import java.util.UUID;

public class M_2 {
    public final UUID id;
    public final L_2 state;
    public final Set<String> tags;
    public final i_2 output;
    public final i_2 progress;
    public final int runAttemptCount;
    public final int generation;
    public final Object constraints;
    public final long initialDelay;
    public final K_2 periodicity;
    public final long nextRunTime;
    public final int stopReason;

    public M_2(UUID id, L_2 state, Set<String> tags, i_2 output, i_2 progress, int runAttemptCount, int generation,
               Object constraints, long initialDelay, K_2 periodicity, long nextRunTime, int stopReason) {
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
