// Stand-in for the customised UpdateAppUtils library (not served): a one-argument callback.
package com.vector.update_app;

public interface Action<T> {
    void onAction(T t);
}
