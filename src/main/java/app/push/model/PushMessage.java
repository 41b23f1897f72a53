/*
 * Plain mutable fields with no checks; each one stays zero or null until it is set.
 */
package app.push.model;

/**
 * What a local notification shows and opens.
 */
public class PushMessage {
    public int type;
    public String title;
    public String content;
    public String subText;
    public String param;
    public Class<?> activityClass;
    public int icon;
    public long firstTime;
}
