/*
 * Supplies the toolbar for ToolbarMvpFragment screens. inflateToolbarLayout builds layout_toolbar,
 * keeps its title, help and close views in fields, and makes the navigation icon act as Back on
 * the host activity. setHelpVisible, setCloseVisible and setTitle use those fields, so they only
 * work after inflateToolbarLayout has run.
 */
package app.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.garsadex.pom.R;

import app.presenter.Presenter;
import app.view.ToolbarMvpFragment;

public abstract class BaseToolbarFragment<T extends Presenter> extends ToolbarMvpFragment<T> {
    public Toolbar toolbar2;
    public TextView titleView2;
    public ImageView helpButton;
    public ImageView closeButton;

    @Override
    public View inflateToolbarLayout(LayoutInflater inflater, ViewGroup view) {
        // attachToRoot is false, so the layout comes back unattached for the caller to place.
        View toolbarLayout = inflater.inflate(R.layout.layout_toolbar, view, false);
        titleView2 = toolbarLayout.findViewById(R.id.tv_title2);
        toolbar2 = toolbarLayout.findViewById(R.id.toolbar2);
        helpButton = toolbarLayout.findViewById(R.id.iv_help);
        closeButton = toolbarLayout.findViewById(R.id.iv_close);

        toolbar2.setNavigationOnClickListener(v -> {
            // The fragment may be detached when the click arrives; getActivity() is then null and
            // the click does nothing.
            if ( null != getActivity() ) {
                getActivity().onBackPressed();
            }
        });

        return toolbarLayout;
    }

    public void setHelpVisible(boolean helpVisible) {
        // GONE rather than INVISIBLE, so a hidden button takes no space in the toolbar.
        helpButton.setVisibility(helpVisible ? View.VISIBLE : View.GONE);
    }

    public void setCloseVisible(boolean closeVisible) {
        closeButton.setVisibility(closeVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitle(int titleId) {
        titleView2.setText(getString(titleId));
    }
}
