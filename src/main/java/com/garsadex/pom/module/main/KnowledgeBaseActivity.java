/*
 * Reuses the AgentWebActivity host but supplies a ProductIntroFragment as its content.
 */
package com.garsadex.pom.module.main;

import android.os.Bundle;

import app.industry.ProductIntroFragment;

import com.garsadex.pom.module.web.AgentWebActivity;
import me.yokeyword.fragmentation.ISupportFragment;

public class KnowledgeBaseActivity extends AgentWebActivity {
    @Override
    public ISupportFragment createFragment() {
        // Passes the launching intent's extras on unchanged; if the intent has no extras, the
        // fragment gets null arguments.
        Bundle bundle = getIntent().getExtras();
        ProductIntroFragment fragment = new ProductIntroFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
