/*
 * An empty Activity subclass that adds nothing to Activity.
 */
package admob.libs;

import android.app.Activity;

public class MyLibActivity extends Activity {

}
