/*
 * Shows one success case in a web fragment and times how long it stays resumed. Timing starts in
 * onResume and is reported in onPause, keyed by a fixed category label and the item id.
 */
package app.success.cases;

import android.os.Bundle;

import com.garsadex.pom.module.web.AgentWebFragment;

import app.analytics.EventTracker;

public class TelroVanDetailFragment extends AgentWebFragment {
    public int itemId;

    public TelroVanDetailFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // itemId stays 0 when there are no arguments, and Bundle.getInt also returns 0 when the
        // key is absent.
        if (getArguments() != null)
            itemId = getArguments().getInt("id");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the timing that onResume started and passes the inherited page title along with
        // the id.
        EventTracker.trackContentTime(getContext(),"\u6210\u529f\u6848\u4f8b",itemId,title);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.startContentTiming("\u6210\u529f\u6848\u4f8b",itemId);
    }
}
