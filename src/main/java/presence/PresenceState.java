/*
 * Bundles an atomic stopped flag, which starts false, with the id cache, source and deferred value
 * passed to the constructor. Only the flag is created here; the other three are shared references.
 */
package presence;

import java.util.concurrent.atomic.AtomicBoolean;
import lazy.DeferredValue;
import pipe.IdCache;
import pipe.PresenceSource;

public class PresenceState {
  public final AtomicBoolean stopped = new AtomicBoolean();
  public final IdCache idCache;
  public final PresenceSource source;
  public final DeferredValue lazySource;

  public PresenceState(IdCache idCache, PresenceSource source, DeferredValue lazySource) {
    this.idCache = idCache;
    this.source = source;
    this.lazySource = lazySource;
  }
}
