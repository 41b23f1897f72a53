/*
 * Holds the icon, title, description and action resource ids, a request code and an optional click
 * listener for one result entry. Each setter returns the same object, so calls can be chained
 * after any constructor.
 */
package app.clean.result.model;

/**
 * 结果的Model
 */
public class ResultItem {

    public int iconRes;
    public int titleRes;
    public int actionRes;
    public int descRes;
    /**
     * Neither constructor assigns this, so it stays 0 unless setRequestCode is called.
     */
    public int requestCode;
    /**
     * May be null when built with the no-argument or single-argument constructor.
     */
    public IndexListener listener;

    /**
     * The argument order is icon, title, description, then action, which is not the field order.
     */
    public ResultItem(int iconRes,int titleRes, int descRes,int actionRes,IndexListener listener) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.descRes = descRes;
        this.listener = listener;
        this.actionRes = actionRes;
    }

    /**
     * Every field except actionRes keeps its default of 0 or null.
     */
    public ResultItem(int actionRes) {
        this.actionRes = actionRes;
    }

    public int getActionRes() {
        return actionRes;
    }

    public int getDescRes() {
        return descRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public IndexListener getListener() {
        return listener;
    }

    public int getRequestCode() {
        return requestCode;
    }


    public ResultItem setActionRes(int actionRes) {
        this.actionRes = actionRes;
        return this;
    }

    public ResultItem setDescRes(int descRes) {
        this.descRes = descRes;
        return this;
    }

    public ResultItem setTitleRes(int titleRes) {
        this.titleRes = titleRes;
        return this;
    }

    public ResultItem setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public ResultItem setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public ResultItem() {
    }

    public ResultItem setListener(IndexListener listener) {
        this.listener = listener;
        return this;
    }
}
