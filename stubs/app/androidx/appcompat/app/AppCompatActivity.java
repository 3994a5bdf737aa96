// Stand-in for androidx.appcompat, which no registry here serves: the screens use only what a plain Activity has.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
