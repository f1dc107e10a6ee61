package app.context;

import android.content.Context;

/**
 * Holds the context the preferences are read through.
 */
public class ContextAware {

    public Context context;

    public ContextAware(Context context) {
        this.context = context;
    }
}
