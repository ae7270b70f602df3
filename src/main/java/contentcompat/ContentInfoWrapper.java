/*
 * Forwards a permission request and reads of the description, content URI and link URI to a
 * wrapped InputContentInfo; unwrap returns that same platform object.
 */
package contentcompat;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/** IME content info, backed by the platform object. */
public class ContentInfoWrapper {
  private final InputContentInfo info;

  public ContentInfoWrapper(InputContentInfo info) {
    this.info = info;
  }

  /**
   * Forwards to the platform call, which grants this app access to the content URI that
   * getContentUri returns.
   */
  public void requestPermission() {
    info.requestPermission();
  }

  /**
   * Returns the wrapped object itself, not a copy, typed as Object for callers that pass it on.
   */
  public Object unwrap() {
    return info;
  }

  public ClipDescription getDescription() {
    return info.getDescription();
  }

  public Uri getContentUri() {
    return info.getContentUri();
  }

  public Uri getLinkUri() {
    return info.getLinkUri();
  }
}
