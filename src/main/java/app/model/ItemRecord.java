/*
 * Plain mutable record of four strings and an enabled flag. The fields are public, so the getters
 * and setters add no checks and can be bypassed.
 */
package app.model;

public class ItemRecord {

    public String label;

    public String text;

    public String hint;

    public String link;

    /**
     * Defaults to false, so a new record starts disabled until setEnabled(true) is called.
     */
    public boolean enabled;

    public String getLabel() {
        return label;
    }

    public String getText() {
        return text;
    }

    public String getHint() {
        return hint;
    }

    public String getLink() {
        return link;
    }

    public boolean getEnabled() {
        return enabled;
    }


    public void setLabel(String label) {
        this.label = label;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
