// Stand-in for the Heyzap SDK, an outside social and ad service that no registry here serves.
// It holds only the member that the app calls and reaches no service: it logs the call and returns.
package com.heyzap.sdk;

import android.content.Context;
import android.util.Log;

public class HeyzapLib {

	public static void load(Context context) {
		Log.i("HeyzapLib", "load " + context.getPackageName());
	}
}
