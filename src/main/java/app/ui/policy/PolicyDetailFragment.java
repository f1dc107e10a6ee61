package app.ui.policy;

import android.os.Bundle;

import com.garsadex.pom.module.web.AgentWebFragment;

import app.analytics.EventTracker;

public class PolicyDetailFragment extends AgentWebFragment {
    public Integer policyId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments or a missing "id" key both give 0.
        policyId = getArguments() == null ? 0 : getArguments().getInt("id");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the time since onResume started the timer, tagged with the policy id and
        // the current url.
        EventTracker.trackContentTime(getContext(), "渠道政策", policyId, url);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.startContentTiming("渠道政策", policyId);
    }
}
