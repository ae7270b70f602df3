package content;

import android.net.Uri;
import android.os.Bundle;

/** Builds the payload that {@link ContentCommitter#performReceiveContent} takes. */
public interface ContentBuilder {
  void setLinkUri(Uri linkUri);

  void setExtras(Bundle extras);

  Object build();
}
