// Stand-in for OkGo's model.Progress (not served): transfer state reported to callbacks.
package com.lzy.okgo.model;

public class Progress {
    public long currentSize;
    public long totalSize = -1;
    public long speed;
    public float fraction;
}
