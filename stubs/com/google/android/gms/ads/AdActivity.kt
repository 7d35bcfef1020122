// Stand-in for Google Mobile Ads' fullscreen ad activity (the SDK is not available here); the app
// only checks whether the current activity is one.
package com.google.android.gms.ads

import android.app.Activity

class AdActivity : Activity()
