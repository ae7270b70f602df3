package Y3;

public enum C_2 { CAMERA_STATE, ZOOM_STATE }
