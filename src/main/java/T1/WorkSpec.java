/*
 * Mutable record of one unit of work's stored fields: identity, state, tags, data, attempt
 * counters, and the timings used for scheduling and backoff.
 */
package T1;

import L1.WorkState;
import L1.Data;
import java.util.ArrayList;
import java.util.List;

public class WorkSpec {
    public String id;
    public WorkState state;
    /**
     * Tags and progress start as empty lists; progress is a list, whereas WorkInfo holds a single
     * Data.
     */
    public List<String> tags = new ArrayList<>();
    public Data output;
    public List<Data> progress = new ArrayList<>();
    public int runAttemptCount;
    public int generation;
    public Object constraints;
    public long initialDelay;
    public long intervalDuration;
    public long flexDuration;
    public int backoffPolicy;
    public long backoffDelayDuration;
    public long lastEnqueueTime;
    public int periodCount;
    public long nextScheduleTimeOverride;
    public int stopReason;
}
