// Stand-in for androidx.work.impl.WorkDatabase_Impl (outside code, the Room database class): plain, nothing is called on it.
package androidx.work.impl;

public class WorkDatabase_Impl {}
