package app.ui.policy;

import android.os.Bundle;

import com.garsadex.pom.module.web.AgentWebFragment;

import app.analytics.EventTracker;

public class PolicyFragment extends AgentWebFragment {
    public Integer title2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments or a missing "id" key both give 0.
        title2 = getArguments() == null ? 0 : (int) getArguments().getInt("id");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the time since onResume started the timer, tagged with the title and the current
        // url.
        EventTracker.trackContentTime(getContext(), "渠道政策", title2, url);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.startContentTiming("渠道政策", title2);
    }
}
