package android.support.v4.app;

/** Stub of the pre-AndroidX support FragmentActivity, for Glide 3.7.0's with(...) overloads. */
public class FragmentActivity extends android.app.Activity {
}
