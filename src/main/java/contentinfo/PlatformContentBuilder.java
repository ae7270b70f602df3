/*
 * Wraps a platform ContentInfo.Builder made from a clip and source; the two setters forward to it,
 * and build returns a platform ContentInfo.
 */
package contentinfo;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import content.ContentBuilder;

/** API 31 and later: the payload is a platform {@link ContentInfo}. */
public class PlatformContentBuilder implements ContentBuilder {
  private final ContentInfo.Builder builder;

  public PlatformContentBuilder(ClipData clip, int source) {
    builder = new ContentInfo.Builder(clip, source);
  }

  public void setLinkUri(Uri linkUri) {
    builder.setLinkUri(linkUri);
  }

  public void setExtras(Bundle extras) {
    builder.setExtras(extras);
  }

  /**
   * Each call makes a separate ContentInfo from the builder's current settings, unlike the legacy
   * builder, which returns itself.
   */
  public Object build() {
    return builder.build();
  }
}
