/*
 * Stand-in for the support library's ActionBarActivity, which this build does not take in:
 * a plain Activity, as Show calls only Activity's members. The framework theme gives the action bar.
 */
package android.support.v7.app;

import android.app.Activity;

public class ActionBarActivity extends Activity {
}
