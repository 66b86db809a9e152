/*
 * The file annotation names the class, so Java callers reach these functions as static methods of
 * ViewExtensionsKt.
 */
@file:JvmName("ViewExtensionsKt")

package com.samsung.android.sure.merchant.customerhub.util

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.Toast

/**
 * Small view helpers the Customer Hub screens call: show makes a view visible, hide removes it from
 * the layout (GONE), and showToast shows a short toast.
 */
fun show(view: View) {
    view.visibility = View.VISIBLE
}

fun hide(view: View) {
    view.visibility = View.GONE
}

fun showToast(context: Context, message: String?) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/** The duration is a Toast length; a gravity other than 0 places the toast there. */
fun Context.showToast(message: String?, duration: Int = Toast.LENGTH_SHORT, gravity: Int = 0) {
    // This function has no JvmOverloads annotation, so Java callers get no shorter overloads and
    // must pass all three values.
    val toast = Toast.makeText(this, message, duration)
    if (gravity != 0) {
        toast.setGravity(gravity, 0, 0)
    }
    toast.show()
}

/** The field's text as a string, without surrounding spaces. */
fun getTextValue(editText: EditText): String = editText.text.toString().trim()
