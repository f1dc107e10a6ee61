/*
 * Event object that carries one String text as its payload.
 */
package app.event.model;

public class TextEvent {
    public String text;

    public TextEvent(String text){
        this.text = text;
    }
}
