/*
 * Collects clip, source, link URI and extras in public fields. build returns this same mutable
 * object, so a later setter call also changes a payload that was already built.
 */
package content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/** Below API 31 the builder itself is the payload. */
public class LegacyContentBuilder implements ContentBuilder {
  /**
   * Clip and source have no setter, so callers assign these public fields directly.
   */
  public ClipData clip;
  public int source;
  public Uri linkUri;
  public Bundle extras;

  public void setLinkUri(Uri linkUri) {
    this.linkUri = linkUri;
  }

  public void setExtras(Bundle extras) {
    this.extras = extras;
  }

  public Object build() {
    return this;
  }
}
