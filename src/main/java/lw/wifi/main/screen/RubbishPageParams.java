package lw.wifi.main.screen;

/**
 * What a clean page is opened with; the pages take their defaults.
 */
public class RubbishPageParams {
}
