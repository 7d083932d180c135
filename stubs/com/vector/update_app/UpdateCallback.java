// Stand-in for the customised UpdateAppUtils library (not served): the hooks of checkNewApp2; requestHttp fetches the version information itself.
package com.vector.update_app;

public abstract class UpdateCallback {
    public void onBefore() {
    }

    public void onAfter() {
    }

    public void noNewApp(String error) {
    }

    public abstract void requestHttp(Action<UpdateAppBean> success, Action<String> error);
}
