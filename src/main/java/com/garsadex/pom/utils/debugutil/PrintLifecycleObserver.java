/*
 * A debug observer that writes one line to the "Lifecycle" log tag for each lifecycle event it is
 * annotated for: create, start, resume, pause and stop. To use it, register an instance on a
 * Lifecycle with addObserver, and the framework then calls the matching method as each event is
 * dispatched. No state is kept between calls.
 */
package com.garsadex.pom.utils.debugutil;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class PrintLifecycleObserver implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreated(){
        Log.d("Lifecycle", String.format("Lifecycle(%s) --> onCreated", new Object[]{null}));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(){
        Log.d("Lifecycle", String.format("Lifecycle(%s) --> onStart", new Object[]{null}));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(){
        Log.d("Lifecycle", String.format("Lifecycle(%s) --> onResume", new Object[]{null}));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(){
        Log.d("Lifecycle", String.format("Lifecycle(%s) --> onPause", new Object[]{null}));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(){
        Log.d("Lifecycle", String.format("Lifecycle(%s) --> onStop", new Object[]{null}));
    }

}
