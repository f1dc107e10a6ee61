// Stand-in for Fragmentation's FragmentAnimator: the fragment's own animations, applied by TransactionDelegate when it is started (enter), popped (exit), shown again after the fragment above it pops (popEnter) and covered by a new one (popExit).
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
    public final int enter, exit, popEnter, popExit;

    public FragmentAnimator(int enter, int exit) {
        this(enter, exit, 0, 0);
    }

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }
}
