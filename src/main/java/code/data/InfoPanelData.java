package code.data;

/**
 * Panel text plus a hidden flag that can be changed later.
 */
public interface InfoPanelData {
    String getText();

    boolean isHidden();

    void setHidden(boolean hidden);
}
