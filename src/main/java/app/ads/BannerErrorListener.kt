package app.ads

import b.f.b.b.a.b_2
import b.f.b.b.a.j_2

/**
 * Forwards banner load errors with their code and load success to the given AdCallback.
 */
class BannerErrorListener(private val callback: AdManager.AdCallback) : b_2() {
    override fun d(adError: j_2) {
        callback.onError(adError.a)
    }

    override fun h() {
        callback.onLoaded()
    }
}
