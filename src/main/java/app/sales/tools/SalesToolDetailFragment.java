/*
 * Shows one sales tool in a web fragment and times how long it stays resumed. Timing starts in
 * onResume and is reported in onPause, keyed by a fixed category label and the tool id.
 */
package app.sales.tools;

import android.os.Bundle;

import com.garsadex.pom.module.web.AgentWebFragment;

import app.analytics.EventTracker;

public class SalesToolDetailFragment extends AgentWebFragment {

    public int toolId;

    public SalesToolDetailFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // toolId stays 0 when there are no arguments, and Bundle.getInt also returns 0 when the
        // key is absent.
        if (getArguments() != null)
            toolId = getArguments().getInt("id");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the timing that onResume started and passes the inherited page title along with
        // the id.
        EventTracker.trackContentTime(getContext(),"\u9500\u552e\u5de5\u5177",toolId,title);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.startContentTiming("\u9500\u552e\u5de5\u5177",toolId);
    }
}
