// Stand-in for Fragmentation's FragmentAnimator (obfuscated g.b.a.z.b_2): the fragment's own animations, applied by r when it is started (enter), popped (exit), shown again after the fragment above it pops (popEnter) and covered by a new one (popExit).
package g.b.a.z;

public class b_2 {
    public final int enter, exit, popEnter, popExit;

    public b_2(int enter, int exit) {
        this(enter, exit, 0, 0);
    }

    public b_2(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }
}
