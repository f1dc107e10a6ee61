package app.event.model;

/**
 * 用于传递空事件
 */
public class EmptyEvent {
}
