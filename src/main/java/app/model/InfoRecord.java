/*
 * Mutable record pairing an integer status and four strings with an IndexListener payload. The
 * fields are public and mirrored by getters and setters that do no validation.
 */
package app.model;

import app.clean.result.model.IndexListener;

public class InfoRecord {

    /**
     * Defaults to 0 until setStatus is called, and no range is enforced.
     */
    public int status;

    public String title;

    public String subtitle;

    public String summary;

    public String detail;

    /**
     * Holds a reference to a listener object rather than plain data, so a live record keeps that
     * listener reachable. It stays null until setPayload is called.
     */
    public IndexListener payload;

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getStatus() {
        return status;
    }

    public IndexListener getPayload() {
        return payload;
    }

    public String getTitle() {
        return title;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDetail() {
        return detail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPayload(IndexListener payload) {
        this.payload = payload;
    }

    public String getSummary() {
        return summary;
    }

}
