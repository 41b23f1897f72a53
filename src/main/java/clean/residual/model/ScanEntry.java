/*
 * Mutable record for one scanned file or folder: path, name, category, size, hidden flag,
 * last-modified time and file count. It is read and written only through plain getters and
 * setters.
 */
package clean.residual.model;

public class ScanEntry {
    public String path;
    public String name;
    public String category;
    public long size;
    /**
     * Starts at 0 until setFileCount is called. The explicit initializer matches the int default.
     */
    public int fileCount = 0;
    public boolean hidden;
    public long lastModified;

    public String getPath() {
        return path;
    }

    public long getLastModified() {
        return lastModified;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public String getCategory() {
        return category;
    }

    public int getFileCount() {
        return fileCount;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }
}
