/*
 * Event object that carries one boolean flag as its payload.
 */
package app.event.model;

public class FlagEvent {
    public boolean flag;

    public FlagEvent(boolean flag) {
        this.flag = flag;
    }
}
