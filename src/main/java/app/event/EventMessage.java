/*
 * An event code with an optional payload; the one-argument constructor leaves the payload null.
 */
package app.event;

public class EventMessage {
    public final int code;
    public final Object data;

    public EventMessage(int code) {
        this(code, null);
    }

    public EventMessage(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}
