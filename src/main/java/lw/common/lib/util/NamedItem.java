/*
 * A plain holder of a name and a byte size; the size has a getter but no setter, so it is set
 * through the public field.
 */
package lw.common.lib.util;

/**
 * An item shown by its name and size.
 */
public class NamedItem {
    public String name;
    public long size;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }
}
