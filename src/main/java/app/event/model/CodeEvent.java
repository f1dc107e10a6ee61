/*
 * Event object that carries one int code as its payload.
 */
package app.event.model;

public class CodeEvent {
    public int code;

    public CodeEvent(int code) {
        this.code = code;
    }
}
