package sdk.module;

/**
 * Stand-in for the config SDK's ModuleItem, which app.provider names as a type; the SDK is not served.
 */
public interface ModuleItem {
}
