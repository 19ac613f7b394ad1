package app.norbedor.ui

import android.content.Context

/**
 * Posts one error report under the tag, the way every screen does, and answers whether it went
 * through.
 */
fun sendErrorReport(tag: String, context: Context, message: String): Boolean =
    ErrorReportTask(tag, context, message, null).invokeSuspend(Unit) as Boolean
