// Plain stand-in for the ads SDK, which no registry here serves: it keeps what the app hands it,
// shows no ad and fetches nothing. Only the members that the app calls are here.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View

object MobileAds {
    /** The app id given to the last initialize call, or null before any. */
    var appId: String? = null

    @JvmStatic
    fun initialize(context: Context, appId: String) {
        this.appId = appId
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}

/** A banner's place in a layout: a plain View that keeps the request it was asked to load. */
class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Absent from the real AdView; tests read it to confirm loadAd ran.
     */
    var request: AdRequest? = null

    fun loadAd(request: AdRequest) {
        this.request = request
    }
}
