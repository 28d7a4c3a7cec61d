package unnamed;

import android.app.Application;

/**
 * Application base: opens the preference store before the app's own start-up reads or writes it.
 */
public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        PrefsStore.init(this);
    }
}
