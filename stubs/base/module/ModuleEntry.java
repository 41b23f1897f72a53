package base.module;

/**
 * Stand-in for the config SDK's ModuleEntry, which app.provider names as a type; the SDK is not served.
 */
public interface ModuleEntry {
}
