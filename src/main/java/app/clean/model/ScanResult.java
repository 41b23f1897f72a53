package app.clean.model;

/**
 * What a scan hands its ResultListener; nothing reads a member of it.
 */
public class ScanResult {
}
