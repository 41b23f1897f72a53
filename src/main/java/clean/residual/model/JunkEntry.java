/*
 * Plain holder for one scanned item: a name, a file path and a count. It is filled through the
 * full constructor, or through the empty one and the setters.
 */
package clean.residual.model;

/**
 * 扫描项
 */
public class JunkEntry {
    public String name;
    public String path;
    public int count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public JunkEntry(String name, String path, int count) {
        this.name = name;
        this.path = path;
        this.count = count;
    }

    public JunkEntry() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
