// Stand-in for Fragmentation's show/hide action: shows one fragment of a FragmentManager and hides the other given one, or every other one when that is null; run by TransactionDelegate.enqueue.
package me.yokeyword.fragmentation;

import androidx.fragment.app.FragmentManager;

public class ShowHideAction {
    public final ISupportFragment show, hide;

    public ShowHideAction(TransactionDelegate transactionDelegate, FragmentManager fragmentManager, ISupportFragment show, ISupportFragment hide) {
        this.show = show;
        this.hide = hide;
    }
}
