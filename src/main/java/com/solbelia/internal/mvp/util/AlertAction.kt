/*
 * Pairs a button label with the listener run when it is pressed.
 */
package com.solbelia.internal.mvp.util

import android.content.DialogInterface

class AlertAction(val title: String, val clickAction: DialogInterface.OnClickListener)
