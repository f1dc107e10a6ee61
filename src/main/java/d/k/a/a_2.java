package d.k.a;

/**
 * Forwards each log call to the strategy. A null strategy is rejected when the object is built.
 */
public abstract class a_2 implements c_2 {
    public final b_2 a;

    public a_2(b_2 strategy) {
        if (strategy == null) throw new NullPointerException();
        this.a = strategy;
    }

    @Override
    public void a(int level, String tag, String msg) {
        a.a(level, tag, msg);
    }
}
