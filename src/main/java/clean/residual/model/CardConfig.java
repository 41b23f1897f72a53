/*
 * Describes one card by resource ids for title, subtitle, icon, button and color, plus text,
 * summary, tag, level, an enabled flag and an index callback. Every create overload ends in the
 * ten-argument form and fills absent string arguments with empty strings. The overload decides the
 * enabled flag: the overloads that take an int level set enabled to true, and the others set it to
 * false with level 0. The with- setters return the config, so a caller can chain a listener after
 * create.
 */
package clean.residual.model;

/**
 * 卡片配置
 */
public class CardConfig {
    public int titleRes;
    public int subtitleRes;
    public int iconRes;
    public int buttonRes;
    public String text;
    public int colorRes;
    public String summary;
    public String tag;
    public int level;
    /**
     * Stored only here. The owner of the card calls it with an index.
     */
    public IndexCallback listener;
    public boolean enabled;

    public int getTitleRes() {
        return titleRes;
    }

    public void setTitleRes(int res) {
        this.titleRes = res;
    }

    public int getSubtitleRes() {
        return subtitleRes;
    }

    public void setSubtitleRes(int res) {
        this.subtitleRes = res;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int res) {
        this.iconRes = res;
    }

    public int getButtonRes() {
        return buttonRes;
    }

    public void setButtonRes(int res) {
        this.buttonRes = res;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getColorRes() {
        return colorRes;
    }

    public void setColorRes(int res) {
        this.colorRes = res;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTag() {
        return tag;
    }

    public int getLevel() {
        return level;
    }

    public IndexCallback getListener() {
        return listener;
    }

    public CardConfig withListener(IndexCallback callback) {
        this.listener = callback;
        return this;
    }

    public CardConfig withLevel(int level) {
        this.level = level;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public CardConfig withEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public CardConfig withTag(String tag) {
        this.tag = tag;
        return this;
    }

    public static CardConfig create(int titleRes, int subtitleRes, int iconRes,
                                    int buttonRes, int colorRes) {
        // Empty text, then continues down the chain of overloads.
        return create(titleRes, subtitleRes, iconRes, buttonRes, "", colorRes);
    }

    public static CardConfig create(int titleRes, int subtitleRes, int iconRes,
                                    int buttonRes, String text, int colorRes) {
        // The literal "" selects the String-summary overload, not the int-level one, so this path
        // ends with enabled false and level 0.
        return create(titleRes, subtitleRes, iconRes, buttonRes, text, colorRes, "");
    }

    public static CardConfig create(int titleRes, int subtitleRes, int iconRes,
                                    int buttonRes, String text, int colorRes, int level) {
        // Passing a level turns the card on: enabled is true, with an empty summary and tag.
        return create(titleRes, subtitleRes, iconRes, buttonRes, text, colorRes, "", "", true, level);
    }

    public static CardConfig create(int titleRes, int subtitleRes, int iconRes,
                                    int buttonRes, String text, int colorRes, String summary) {
        // Without a level the card is off, with level 0 and an empty tag.
        return create(titleRes, subtitleRes, iconRes, buttonRes, text, colorRes, summary, "", false, 0);
    }

    public static CardConfig create(int titleRes, int subtitleRes, int iconRes,
                                    int buttonRes, String text, int colorRes,
                                    String summary, String tag) {
        return create(titleRes, subtitleRes, iconRes, buttonRes, text, colorRes, summary, tag, false, 0);
    }

    public static CardConfig create(int titleRes, int subtitleRes, int iconRes,
                                    int buttonRes, String text, int colorRes,
                                    String summary, String tag, int level) {
        return create(titleRes, subtitleRes, iconRes, buttonRes, text, colorRes, summary, tag, true, level);
    }

    /**
     * Stores every argument as given. The setters and with- methods here only assign, so mixing
     * them changes nothing.
     */
    public static CardConfig create(int titleRes, int subtitleRes, int iconRes, int buttonRes,
                                    String text, int colorRes, String summary, String tag,
                                    boolean enabled, int level) {
        CardConfig config = new CardConfig();
        config.setTitleRes(titleRes);
        config.setSubtitleRes(subtitleRes);
        config.setIconRes(iconRes);
        config.setButtonRes(buttonRes);
        config.setText(text);
        config.setColorRes(colorRes);
        config.setSummary(summary);
        config.withTag(tag);
        config.withEnabled(enabled);
        config.withLevel(level);
        return config;
    }
}
