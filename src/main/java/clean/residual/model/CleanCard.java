/*
 * Mutable record for one clean card: id, title, subtitle, timestamp, count, enabled and checked
 * flags, and a click callback. The constructor sets everything except checked and listener. Those
 * start as false and null and are set through the chaining with- methods.
 */
package clean.residual.model;

public class CleanCard {
    public int id;
    public String title;
    public String subtitle;
    public long timestamp;
    public int count;
    public boolean enabled;
    public boolean checked;
    public OnCardClickListener listener;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public CleanCard(int id, String title, String subtitle, long timestamp, int count, boolean enabled) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.timestamp = timestamp;
        this.count = count;
        this.enabled = enabled;
    }

    public CleanCard withId(int id) {
        this.id = id;
        return this;
    }

    public CleanCard withTitle(String title) {
        this.title = title;
        return this;
    }

    public CleanCard withSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public CleanCard withTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public CleanCard withChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    public CleanCard withListener(OnCardClickListener listener) {
        this.listener = listener;
        return this;
    }


    /**
     * Callback with no arguments, stored in listener. Callers decide when to invoke it.
     */
    public interface OnCardClickListener {
        void onClick();
    }
}
