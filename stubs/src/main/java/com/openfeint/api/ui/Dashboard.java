// Stand-in for OpenFeint's dashboard screen: a plain Activity.
package com.openfeint.api.ui;

import android.app.Activity;

public class Dashboard extends Activity {
}
