package android.support.v4.app;

import android.os.Bundle;

/**
 * Stand-in for the old support library's Fragment, which ARouter 1.5.2 was built against and
 * Maven Central does not serve. ARouter's annotation processor needs the type to exist and its
 * navigation checks for it; the app's fragments are AndroidX ones, so nothing is ever one of these.
 */
public class Fragment {
    public Bundle arguments;

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }
}
