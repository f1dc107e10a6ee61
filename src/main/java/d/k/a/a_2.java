package d.k.a;

import com.orhanobut.logger.FormatStrategy;

/**
 * Forwards each log call to the strategy. A null strategy is rejected when the object is built.
 */
public abstract class a_2 implements c_2 {
    public final FormatStrategy a;

    public a_2(FormatStrategy strategy) {
        if (strategy == null) throw new NullPointerException();
        this.a = strategy;
    }

    @Override
    public void a(int level, String tag, String msg) {
        a.log(level, tag, msg);
    }
}
