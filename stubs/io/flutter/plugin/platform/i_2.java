// Stand-in for io.flutter.plugin.platform.i_2 (outside code): plain, only the no-arg constructor is called.
package io.flutter.plugin.platform;

public class i_2 {}
