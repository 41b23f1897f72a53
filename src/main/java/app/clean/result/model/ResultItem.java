package app.clean.result.model;

/**
 * 结果的Model
 */
public class ResultItem {

    public int iconRes;
    public int titleRes;
    public int actionRes;
    public int descRes;
    public int requestCode;
    public IndexListener listener;

    public ResultItem(int descRes,int titleRes, int iconRes,int requestCode,IndexListener listener) {
        this.descRes = descRes;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.listener = listener;
        this.requestCode = requestCode;
    }

    public ResultItem(int actionRes) {
        this.actionRes = actionRes;
    }

    public int getActionRes() {
        return iconRes;
    }

    public int getDescRes() {
        return titleRes;
    }

    public int getTitleRes() {
        return descRes;
    }

    public int getIconRes() {
        return actionRes;
    }

    public IndexListener getListener() {
        return listener;
    }

    public int getRequestCode() {
        return requestCode;
    }


    public ResultItem setActionRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public ResultItem setDescRes(int titleRes) {
        this.titleRes = titleRes;
        return this;
    }

    public ResultItem setTitleRes(int descRes) {
        this.descRes = descRes;
        return this;
    }

    public ResultItem setIconRes(int actionRes) {
        this.actionRes = actionRes;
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
