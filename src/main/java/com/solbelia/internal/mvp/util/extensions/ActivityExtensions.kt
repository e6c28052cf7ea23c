/*
 * Swaps a fragment into an activity's container view in one committed transaction, optionally
 * recording the swap on the back stack.
 */
package com.solbelia.internal.mvp.util.extensions

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

fun AppCompatActivity.replaceFragment(
    @IdRes frameId: Int, fragment: Fragment,
    addToBackStack: Boolean = false
) {
    return supportFragmentManager.inTransaction {
        replace(frameId, fragment)

        if (addToBackStack) {
            // The entry is named by the fragment's class simple name, so pressing Back undoes this
            // replacement.
            addToBackStack(fragment.javaClass.simpleName)
        }
    }
}

private inline fun FragmentManager.inTransaction(action: FragmentTransaction.() -> Unit) {
    val fragmentTransaction = beginTransaction()
    fragmentTransaction.action()
    fragmentTransaction.commit()
}
