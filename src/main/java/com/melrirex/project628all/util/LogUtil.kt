/*
 * Wraps android.util.Log so that each call is dropped unless the shared IS_DEBUG flag, false by
 * default, has been set to true. The two i overloads also prefix the message with the name of the
 * calling method, which methodName reads from the current thread's stack trace.
 */
package com.melrirex.project628all.util

import android.util.Log

/** Log日志工具 */
class LogUtil {
    companion object {
        private const val TAG = "LogUtil"

        @JvmField
        var IS_DEBUG = false

        @JvmStatic
        fun d(tag: String, msg: String) {
            if (IS_DEBUG) Log.d("$tag", "$msg")
        }

        @JvmStatic
        fun i(tag: String, msg: String) {
            if (IS_DEBUG) Log.i("$tag", methodName() + " --- " + msg)
        }

        @JvmStatic
        fun i(tag: String, valueName: String, value: Any, mean: String) {
            if (IS_DEBUG) Log.i("$tag", "${methodName()} ---$mean--- $valueName = $value")
        }

        @JvmStatic
        fun w(tag: String, msg: String) {
            if (IS_DEBUG) Log.w("$tag", "$msg")
        }

        @JvmStatic
        fun e(tag: String, msg: String) {
            if (IS_DEBUG) Log.e("$tag", "$msg")
        }

        @JvmStatic
        fun v(tag: String, msg: String) {
            if (IS_DEBUG) Log.v("$tag", "$msg")
        }

        @JvmStatic
        fun e(throwable: Throwable) {
            // Logs under this class's own TAG because no tag is passed, and attaches the throwable
            // so that its stack trace is printed.
            if (IS_DEBUG) Log.e(TAG, TAG + " --- Message = " + throwable.message, throwable)
        }

        @JvmStatic
        fun e(tag: String, msg: String, throwable: Throwable?) {
            if (IS_DEBUG) Log.e("$tag", "$msg", throwable)
        }

        /** @return 获取调用此类的方法名 */
        private fun methodName(): String {
            val thread = Thread.currentThread()
            val stackTraceElement = thread.stackTrace
            // The fixed index assumes an exact call depth between the caller and here, so adding a
            // wrapper method between them changes which name is reported.
            val methodStackElement = stackTraceElement[4]
            var methodName = methodStackElement.methodName
            // If frame 4 is still an i frame, for example a static bridge generated by @JvmStatic,
            // it steps one frame further out to reach the real caller.
            if ("i" == methodName) {
                val methodStackElementNew = stackTraceElement[5]
                methodName = methodStackElementNew.methodName
            }
            return methodName
        }
    }

}
