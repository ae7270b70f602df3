/*
 * Names the two kinds of object a TypedObservable can carry: camera state or zoom state.
 */
package Y3;

public enum ObservableType { CAMERA_STATE, ZOOM_STATE }
