/*
 * A residual entry that stores its name and size through NamedItem and keeps its path list as
 * given, without copying it; select starts false.
 */
package clean.residual.model;

import java.util.List;

import lw.common.lib.util.NamedItem;

/**
 * 残余扫描结果：名称、大小、文件路径与是否选中
 */
public class ResidualScanResult extends NamedItem {
    public final List<String> paths;
    public boolean select;

    public ResidualScanResult(String name, long size, List<String> paths) {
        setName(name);
        this.size = size;
        this.paths = paths;
    }

    public List<String> getPaths() {
        return paths;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
