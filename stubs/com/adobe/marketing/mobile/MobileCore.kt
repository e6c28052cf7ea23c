// Stand-in for Adobe Experience Platform's MobileCore (com.adobe.marketing.mobile): only the
// members this app calls. Nothing is sent; the calls are kept in memory.
package com.adobe.marketing.mobile

/**
 * Records each trackState/trackAction call, newest last, so a test can read what was reported.
 */
object MobileCore {

    /** One reported call: "state" or "action", its name and its context data. */
    data class Call(val kind: String, val name: String?, val data: Map<String, String>?)

    private const val MAX_CALLS = 200

    val calls: MutableList<Call> = mutableListOf()

    @JvmStatic
    fun trackState(state: String?, contextData: Map<String, String>?) = record(Call("state", state, contextData))

    @JvmStatic
    fun trackAction(action: String?, contextData: Map<String, String>?) = record(Call("action", action, contextData))

    private fun record(call: Call) {
        synchronized(calls) {
            calls.add(call)
            if (calls.size > MAX_CALLS) calls.removeAt(0)
        }
    }
}
